/*
 * Two sizing constants: Wrap (ordinal 0) and Expand (ordinal 1).
 */
package co.torvalix.lib.common.v2.ui.material;

public enum SizeMode {
    Wrap,

    Expand
}
