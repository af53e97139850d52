/*
 * Two orientation constants: Horizontal (ordinal 0) and Vertical (ordinal 1).
 */
package co.torvalix.lib.common.v2.ui.material;

public enum LayoutOrientation {
    Horizontal,

    Vertical
}
