/*
 * Six main-axis alignment constants, with ordinals 0 to 5 in declaration order.
 */
package co.torvalix.lib.common.v2.ui.material;

public enum MainAxisAlignment {
    Center,

    Start,

    End,

    SpaceEvenly,

    SpaceBetween,

    SpaceAround

}
