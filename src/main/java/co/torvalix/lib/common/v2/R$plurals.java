/*
 * Holds integer IDs for three plurals resources, each passed with a quantity to
 * Resources.getQuantityString to pick the matching string form.
 */
package co.torvalix.lib.common.v2;

public final class R$plurals {
    public static int exo_controls_fastforward_by_amount_description = 0x7f120000;
    public static int exo_controls_rewind_by_amount_description = 0x7f120001;
    public static int mtrl_badge_content_description = 0x7f120002;

    private R$plurals() {
    }
}
