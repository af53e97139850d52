/*
 * Holds integer IDs for five XML resources, each of which Resources.getXml can open as an
 * XmlResourceParser.
 */
package co.torvalix.lib.common.v2;

public final class R$xml {
    public static int l00_provider_paths = 0x7f170000;
    public static int m12_feed_main_top_bar_scene = 0x7f170001;
    public static int m12_feed_task_top_scene = 0x7f170002;
    public static int network_config = 0x7f170003;
    public static int ps_file_paths = 0x7f170004;

    private R$xml() {
    }
}
