/*
 * Holds int identifiers for string resources, with the same names and values as the
 * drawablepainter package's string fields.
 */
package com.google.accompanist.pager.indicators;

public final class R$string {
    /**
     * Private, so the class exists only as a holder of static fields.
     */
    private R$string() {
    }

    /**
     * Values increase with the alphabetical order of the names; range_end and range_start, for
     * example, differ by one.
     */
    public static int close_drawer = 2132017559;
    public static int close_sheet = 2132017560;
    public static int default_error_message = 2132018000;
    public static int default_popup_window_title = 2132018001;
    public static int dropdown_menu = 2132018089;
    public static int in_progress = 2132018379;
    public static int indeterminate = 2132018383;
    public static int navigation_menu = 2132018789;
    public static int not_selected = 2132018790;
    public static int off = 2132018802;
    public static int on = 2132018804;
    public static int range_end = 2132019196;
    public static int range_start = 2132019197;
    public static int selected = 2132019302;
    public static int tab = 2132019390;
    public static int template_percent = 2132019399;
}
