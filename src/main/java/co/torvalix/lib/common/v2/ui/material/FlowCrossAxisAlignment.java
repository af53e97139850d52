/*
 * Three cross-axis alignment constants, with ordinals Center 0, Start 1, End 2.
 */
package co.torvalix.lib.common.v2.ui.material;

public enum FlowCrossAxisAlignment {
    Center,

    Start,

    End
}
