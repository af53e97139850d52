/*
 * Holds the integer resource ID for one menu, ucrop_menu_activity.
 */
package co.torvalix.lib.common.v2;

public final class R$menu {
    public static int ucrop_menu_activity = 0x7f0f0000;

    private R$menu() {
    }
}
