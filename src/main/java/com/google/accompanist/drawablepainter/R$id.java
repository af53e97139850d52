/*
 * Holds int identifiers for view ids and tags, grouped in a final class that is used only through
 * its static fields. Callers pass these ints to Android resource and view APIs instead of literal
 * numbers. The fields are public and not final, so an assignment from any code would change the
 * value that every later reader sees.
 */
package com.google.accompanist.drawablepainter;

public final class R$id {
    /**
     * Private, so the class is only a namespace and is never instantiated.
     */
    private R$id() {
    }

    /**
     * The thirty-two accessibility_custom_action fields, 0 through 31, are listed in string order
     * of their names, so 10 to 19 come before 2. Their values rise by one in that listed order, so
     * the suffix is not the offset from _0. For example, _2 is 2131361829, twelve above _0.
     */
    public static int accessibility_custom_action_0 = 2131361817;
    public static int accessibility_custom_action_1 = 2131361818;
    public static int accessibility_custom_action_10 = 2131361819;
    public static int accessibility_custom_action_11 = 2131361820;
    public static int accessibility_custom_action_12 = 2131361821;
    public static int accessibility_custom_action_13 = 2131361822;
    public static int accessibility_custom_action_14 = 2131361823;
    public static int accessibility_custom_action_15 = 2131361824;
    public static int accessibility_custom_action_16 = 2131361825;
    public static int accessibility_custom_action_17 = 2131361826;
    public static int accessibility_custom_action_18 = 2131361827;
    public static int accessibility_custom_action_19 = 2131361828;
    public static int accessibility_custom_action_2 = 2131361829;
    public static int accessibility_custom_action_20 = 2131361830;
    public static int accessibility_custom_action_21 = 2131361831;
    public static int accessibility_custom_action_22 = 2131361832;
    public static int accessibility_custom_action_23 = 2131361833;
    public static int accessibility_custom_action_24 = 2131361834;
    public static int accessibility_custom_action_25 = 2131361835;
    public static int accessibility_custom_action_26 = 2131361836;
    public static int accessibility_custom_action_27 = 2131361837;
    public static int accessibility_custom_action_28 = 2131361838;
    public static int accessibility_custom_action_29 = 2131361839;
    public static int accessibility_custom_action_3 = 2131361840;
    public static int accessibility_custom_action_30 = 2131361841;
    public static int accessibility_custom_action_31 = 2131361842;
    public static int accessibility_custom_action_4 = 2131361843;
    public static int accessibility_custom_action_5 = 2131361844;
    public static int accessibility_custom_action_6 = 2131361845;
    public static int accessibility_custom_action_7 = 2131361846;
    public static int accessibility_custom_action_8 = 2131361847;
    public static int accessibility_custom_action_9 = 2131361848;
    /**
     * The tag ids below are not contiguous with the action ids or with each other. No id can be
     * derived from another by adding a fixed offset, so each must be read from its own field.
     */
    public static int androidx_compose_ui_view_composition_context = 2131361911;
    public static int compose_view_saveable_id_tag = 2131362029;
    public static int consume_window_insets_tag = 2131362033;
    public static int hide_in_inspector_tag = 2131362314;
    public static int inspection_slot_table_set = 2131362369;
    public static int wrapped_composition_tag = 2131363736;
}
