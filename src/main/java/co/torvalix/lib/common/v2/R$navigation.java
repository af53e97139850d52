/*
 * Holds integer IDs for three navigation resources, read as static fields since the constructor is
 * private.
 */
package co.torvalix.lib.common.v2;

public final class R$navigation {
    public static int m12_dialog_create_preview = 0x7f110004;
    public static int m12_dialog_create_record = 0x7f110005;
    public static int m12_dialog_trans_detail = 0x7f110006;

    private R$navigation() {
    }
}
