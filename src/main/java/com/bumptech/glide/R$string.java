/*
 * Maps string-resource names to integer identifiers, one public static field each, so other code
 * can name a string by referring to a field here instead of writing a raw number. The class holds
 * only these values and has no behaviour of its own.
 */
package com.bumptech.glide;

public final class R$string {
    /**
     * The private constructor stops anyone from creating an instance, since every member is static
     * and is read through the class name.
     */
    private R$string() {}

    /**
     * These fields are not final, so a reader gets whatever value the field holds at runtime
     * rather than a copy fixed when it was compiled.
     */
    public static int abc_action_bar_home_description = 0x7f140007;
    public static int abc_action_bar_up_description = 0x7f140008;
    public static int abc_action_menu_overflow_description = 0x7f140009;
    public static int abc_action_mode_done = 0x7f14000a;
    public static int abc_activity_chooser_view_see_all = 0x7f14000b;
    public static int abc_activitychooserview_choose_application = 0x7f14000c;
    public static int abc_capital_off = 0x7f14000d;
    public static int abc_capital_on = 0x7f14000e;
    public static int abc_menu_alt_shortcut_label = 0x7f14000f;
    public static int abc_menu_ctrl_shortcut_label = 0x7f140010;
    public static int abc_menu_delete_shortcut_label = 0x7f140011;
    public static int abc_menu_enter_shortcut_label = 0x7f140012;
    public static int abc_menu_function_shortcut_label = 0x7f140013;
    public static int abc_menu_meta_shortcut_label = 0x7f140014;
    public static int abc_menu_shift_shortcut_label = 0x7f140015;
    public static int abc_menu_space_shortcut_label = 0x7f140016;
    public static int abc_menu_sym_shortcut_label = 0x7f140017;
    public static int abc_prepend_shortcut_label = 0x7f140018;
    public static int abc_search_hint = 0x7f140019;
    public static int abc_searchview_description_clear = 0x7f14001a;
    public static int abc_searchview_description_query = 0x7f14001b;
    public static int abc_searchview_description_search = 0x7f14001c;
    public static int abc_searchview_description_submit = 0x7f14001d;
    public static int abc_searchview_description_voice = 0x7f14001e;
    public static int abc_shareactionprovider_share_with = 0x7f14001f;
    public static int abc_shareactionprovider_share_with_application = 0x7f140020;
    public static int abc_toolbar_collapse_description = 0x7f140021;
    /**
     * These two identifiers fall outside the consecutive run above. Each field stands alone, so
     * adding or removing one does not shift any other value.
     */
    public static int search_menu_title = 0x7f14085d;
    public static int status_bar_notification_info_overflow = 0x7f1408a9;
}
