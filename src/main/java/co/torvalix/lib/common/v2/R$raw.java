/*
 * Maps each raw resource name to an integer ID, which Android calls such as
 * Resources.openRawResource take to read the bundled file as a stream.
 */
package co.torvalix.lib.common.v2;

public final class R$raw {
    /**
     * These IDs share the upper 16 bits 0x7f13 and count up by one per field, from 0x7f130000 to
     * 0x7f13000d.
     */
    public static int ayp_youtube_player = 0x7f130000;
    public static int charles_certificate = 0x7f130001;
    public static int l00_loading_00 = 0x7f130002;
    public static int l00_loading_01 = 0x7f130003;
    public static int license = 0x7f130004;
    public static int license_cpu_features = 0x7f130005;
    public static int license_libvidstab = 0x7f130006;
    public static int license_x264 = 0x7f130007;
    public static int license_x265 = 0x7f130008;
    public static int license_xvidcore = 0x7f130009;
    public static int ps_click_music = 0x7f13000a;
    public static int ring_captain_call = 0x7f13000b;
    public static int source = 0x7f13000c;
    public static int success = 0x7f13000d;

    private R$raw() {
    }
}
