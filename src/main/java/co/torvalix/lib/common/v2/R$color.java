/*
 * Holds a fixed table of named int values, one public static field per name, inside a final class
 * whose only constructor is private, so callers read the values as static fields and never create
 * an instance. Nothing here computes or looks anything up; each field is assigned a literal once
 * when the class is initialized. The fields are listed alphabetically with case ignored, while the
 * values rise in case-sensitive order, so names starting with capital letters hold the lowest
 * values. Because the fields are not final, Java does not treat them as compile-time constants:
 * callers read them at run time instead of compiling the literal into their own code, and callers
 * cannot use them as case labels in a switch statement.
 */
package co.torvalix.lib.common.v2;

/**
 * Marked final so the class cannot be subclassed. The dollar sign is a legal Java identifier
 * character, so source code refers to the fields as R$color.white, R$color.m3_tabs_text_color and
 * so on.
 */
public final class R$color {

    /**
     * The private constructor is never called inside the class, so no instance exists. Every field
     * is static and is reached through the class name.
     */
    private R$color() {}

    /**
     * The value order breaks from the listing order here. This is the lowest lowercase name at
     * 2131099737, while capitalized names such as COLOR_3BB7F9 (2131099648) and L10Color99
     * (2131099736) sit below it even though they appear much further down. The abc_ names run from
     * 2131099737 to abc_tint_switch_track at 2131099761.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099737;

    public static int abc_background_cache_hint_selector_material_light = 2131099738;

    public static int abc_btn_colored_borderless_text_material = 2131099739;

    public static int abc_btn_colored_text_material = 2131099740;

    public static int abc_color_highlight_material = 2131099741;

    public static int abc_decor_view_status_guard = 2131099742;

    public static int abc_decor_view_status_guard_light = 2131099743;

    public static int abc_hint_foreground_material_dark = 2131099744;

    public static int abc_hint_foreground_material_light = 2131099745;

    public static int abc_primary_text_disable_only_material_dark = 2131099746;

    public static int abc_primary_text_disable_only_material_light = 2131099747;

    public static int abc_primary_text_material_dark = 2131099748;

    public static int abc_primary_text_material_light = 2131099749;

    public static int abc_search_url_text = 2131099750;

    public static int abc_search_url_text_normal = 2131099751;

    public static int abc_search_url_text_pressed = 2131099752;

    public static int abc_search_url_text_selected = 2131099753;

    public static int abc_secondary_text_material_dark = 2131099754;

    public static int abc_secondary_text_material_light = 2131099755;

    public static int abc_tint_btn_checkable = 2131099756;

    public static int abc_tint_default = 2131099757;

    public static int abc_tint_edittext = 2131099758;

    public static int abc_tint_seek_thumb = 2131099759;

    public static int abc_tint_spinner = 2131099760;

    public static int abc_tint_switch_track = 2131099761;

    /**
     * accent_material_dark and accent_material_light hold 2131099762 and 2131099763. The _dark and
     * _light suffixes mark separate fields that share a stem, and the same pattern repeats in many
     * groups below.
     */
    public static int accent_material_dark = 2131099762;

    public static int accent_material_light = 2131099763;

    /**
     * The two androidx_core_ names follow the accent pair directly at 2131099764 and 2131099765,
     * in line with alphabetical order by name.
     */
    public static int androidx_core_ripple_material_light = 2131099764;

    public static int androidx_core_secondary_text_default_material_light = 2131099765;

    /**
     * In the background_ names, background_floating_ (2131099766, 2131099767) sorts before
     * background_material_ (2131099768, 2131099769) because "f" precedes "m".
     */
    public static int background_floating_material_dark = 2131099766;

    public static int background_floating_material_light = 2131099767;

    public static int background_material_dark = 2131099768;

    public static int background_material_light = 2131099769;

    /**
     * The bright_foreground_ names take six values from 2131099770 to 2131099775. Within them, the
     * disabled and inverse variants sort ahead of the plain bright_foreground_material_ pair
     * because their extra word comes before "material" in alphabetical order.
     */
    public static int bright_foreground_disabled_material_dark = 2131099770;

    public static int bright_foreground_disabled_material_light = 2131099771;

    public static int bright_foreground_inverse_material_dark = 2131099772;

    public static int bright_foreground_inverse_material_light = 2131099773;

    public static int bright_foreground_material_dark = 2131099774;

    public static int bright_foreground_material_light = 2131099775;

    public static int button_material_dark = 2131099776;

    public static int button_material_light = 2131099777;

    /**
     * The two call_notification_ names hold 2131099778 and 2131099779. A caller that needs one of
     * them must use the exact field name, since no other field shares these values.
     */
    public static int call_notification_answer_color = 2131099778;

    public static int call_notification_decline_color = 2131099779;

    /**
     * The cardview_ names take four values from 2131099780 to 2131099783. The background pair
     * sorts before the shadow pair by name.
     */
    public static int cardview_dark_background = 2131099780;

    public static int cardview_light_background = 2131099781;

    public static int cardview_shadow_end_color = 2131099782;

    public static int cardview_shadow_start_color = 2131099783;

    public static int clip_shadow_color = 2131099784;

    /**
     * The color_ group runs from color_10_black at 2131099785 to color_white_50 at 2131099850.
     * Names with hex-like or numeric tails are ordered as strings, not numbers, and capital
     * letters come before lowercase ones: color_4A494A is 2131099796, color_4A4A4A is 2131099797
     * and color_4a4a4a is 2131099799.
     */
    public static int color_10_black = 2131099785;

    public static int color_1a000000 = 2131099786;

    public static int color_1c2b63 = 2131099787;

    /**
     * Names that differ only in letter case are separate Java fields with different values. For
     * example, color_E7FFFB (2131099813) and color_e7fffb (2131099831) are distinct, so typing the
     * wrong case compiles without error but yields the other value.
     */
    public static int color_2ED49C = 2131099788;

    public static int color_3023ae = 2131099789;

    public static int color_30_000000 = 2131099790;

    public static int color_343434 = 2131099791;

    public static int color_3d3d3d = 2131099792;

    public static int color_40_black = 2131099793;

    /**
     * color_43C6FC (2131099795) follows color_40_black (2131099793). Within the same leading
     * digit, the comparison goes on character by character, so "0_" sorts before "3C".
     */
    public static int color_43C6FC = 2131099795;

    public static int color_4A494A = 2131099796;

    /**
     * Here case matters again: color_4A4A4A holds 2131099797, and the lowercase spelling two lines
     * below holds 2131099799.
     */
    public static int color_4A4A4A = 2131099797;

    /**
     * The lowercase twin of color_4A4A4A has a value two higher, 2131099799. Callers must keep
     * whichever spelling they mean.
     */
    public static int color_4a4a4a = 2131099799;

    public static int color_4e88e3 = 2131099800;

    public static int color_50_black = 2131099801;

    public static int color_51B6FF = 2131099802;

    public static int color_52CAB6 = 2131099803;

    public static int color_591B85 = 2131099804;

    public static int color_60_black = 2131099805;

    public static int color_7AC14E = 2131099807;

    public static int color_858585 = 2131099809;

    public static int color_9785FF = 2131099810;

    public static int color_9b9b9b = 2131099812;

    /**
     * Pairs with color_e7fffb further down: the uppercase name holds 2131099813, the lowercase one
     * holds 2131099831.
     */
    public static int color_E7FFFB = 2131099813;

    public static int color_F3E4FF = 2131099814;

    public static int color_F3F4F9 = 2131099815;

    /**
     * Three similar names sit here, color_F8C23A (2131099816), color_F8C53F (2131099817) and
     * color_F8CC3A (2131099818). A fourth, color_f8c23a, holds 2131099837, so the names differ by
     * one character or by case alone.
     */
    public static int color_F8C23A = 2131099816;

    public static int color_F8C53F = 2131099817;

    public static int color_F8CC3A = 2131099818;

    public static int color_FC5743 = 2131099819;

    public static int color_FCB643 = 2131099820;

    public static int color_FF5289 = 2131099821;

    public static int color_FFEBEB = 2131099822;

    /**
     * The plain word names color_black, color_blue, color_green, color_grey, color_red and
     * color_white are ordered among the hex-like names purely by their characters. color_black
     * (2131099823) sorts after color_FFEBEB (2131099822) because lowercase letters rank above
     * uppercase.
     */
    public static int color_black = 2131099823;

    public static int color_blue = 2131099824;

    public static int color_d0021b = 2131099825;

    public static int color_d3dbf9 = 2131099826;

    public static int color_d5d5d5 = 2131099827;

    public static int color_dark_50 = 2131099828;

    public static int color_dddddd = 2131099829;

    public static int color_e6e7ef = 2131099830;

    public static int color_e7fffb = 2131099831;

    /**
     * color_eaedf6 (2131099832) has a capitalized counterpart, COLOR_EAEDF6, with the much lower
     * value 2131099649. The prefix case as well as the tail decides which field is read.
     */
    public static int color_eaedf6 = 2131099832;

    public static int color_ededed = 2131099833;

    public static int color_f0ffffff = 2131099834;

    public static int color_f5f5f5 = 2131099835;

    public static int color_f6f7fa = 2131099836;

    /**
     * The lowercase twin of color_F8C23A, holding 2131099837 against the uppercase one's
     * 2131099816.
     */
    public static int color_f8c23a = 2131099837;

    public static int color_ffbebebe = 2131099838;

    public static int color_ffc86dd7 = 2131099839;

    public static int color_ffefd0 = 2131099841;

    public static int color_green = 2131099842;

    public static int color_grey = 2131099843;

    /**
     * color_main (2131099844) and color_main_30 (2131099845) are separate fields. The _30 suffix
     * is part of the name, and neither value is derived from the other in this class.
     */
    public static int color_main = 2131099844;

    public static int color_main_30 = 2131099845;

    public static int color_red = 2131099846;

    public static int color_splash_zh = 2131099847;

    /**
     * color_transparent (2131099848) is not the same field as transparent (2131100624) or
     * ps_color_transparent (2131100606). Each holds its own literal.
     */
    public static int color_transparent = 2131099848;

    public static int color_white = 2131099849;

    public static int color_white_50 = 2131099850;

    /**
     * Listed here because the listing ignores case, but COLOR_3BB7F9 holds 2131099648, the
     * smallest value in the class. Capitalized names outrank every lowercase name in the value
     * order.
     */
    public static int COLOR_3BB7F9 = 2131099648;

    /**
     * COLOR_EAEDF6 is 2131099649, directly after COLOR_3BB7F9, and differs from color_eaedf6
     * (2131099832) only in the case of its prefix.
     */
    public static int COLOR_EAEDF6 = 2131099649;

    /**
     * The design_ group runs from 2131099851 to design_snackbar_background_color at 2131099888.
     */
    public static int design_bottom_navigation_shadow_color = 2131099851;

    public static int design_box_stroke_color = 2131099852;

    /**
     * The design_dark_default_color_ names (2131099853 to 2131099865) come before
     * design_default_color_ (2131099866 to 2131099878) because "dark" sorts ahead of "default".
     * Each dark name has a same-suffix counterpart in the second run.
     */
    public static int design_dark_default_color_background = 2131099853;

    public static int design_dark_default_color_error = 2131099854;

    public static int design_dark_default_color_on_background = 2131099855;

    public static int design_dark_default_color_on_error = 2131099856;

    public static int design_dark_default_color_on_primary = 2131099857;

    public static int design_dark_default_color_on_secondary = 2131099858;

    public static int design_dark_default_color_on_surface = 2131099859;

    public static int design_dark_default_color_primary = 2131099860;

    public static int design_dark_default_color_primary_dark = 2131099861;

    public static int design_dark_default_color_primary_variant = 2131099862;

    public static int design_dark_default_color_secondary = 2131099863;

    public static int design_dark_default_color_secondary_variant = 2131099864;

    public static int design_dark_default_color_surface = 2131099865;

    /**
     * The design_default_color_ run has the same thirteen suffixes as the dark run above, in the
     * same order, with each value 13 higher. For example, design_dark_default_color_background is
     * 2131099853 and design_default_color_background is 2131099866.
     */
    public static int design_default_color_background = 2131099866;

    public static int design_default_color_error = 2131099867;

    public static int design_default_color_on_background = 2131099868;

    public static int design_default_color_on_error = 2131099869;

    public static int design_default_color_on_primary = 2131099870;

    public static int design_default_color_on_secondary = 2131099871;

    public static int design_default_color_on_surface = 2131099872;

    public static int design_default_color_primary = 2131099873;

    public static int design_default_color_primary_dark = 2131099874;

    public static int design_default_color_primary_variant = 2131099875;

    public static int design_default_color_secondary = 2131099876;

    public static int design_default_color_secondary_variant = 2131099877;

    public static int design_default_color_surface = 2131099878;

    public static int design_error = 2131099879;

    /**
     * The design_fab_ names take seven values from 2131099880 to 2131099886. The three shadow
     * names sort before the four stroke names.
     */
    public static int design_fab_shadow_end_color = 2131099880;

    public static int design_fab_shadow_mid_color = 2131099881;

    public static int design_fab_shadow_start_color = 2131099882;

    public static int design_fab_stroke_end_inner_color = 2131099883;

    public static int design_fab_stroke_end_outer_color = 2131099884;

    public static int design_fab_stroke_top_inner_color = 2131099885;

    public static int design_fab_stroke_top_outer_color = 2131099886;

    public static int design_icon_tint = 2131099887;

    public static int design_snackbar_background_color = 2131099888;

    /**
     * The dim_foreground_ names hold four values from 2131099889 to 2131099892. Within them, the
     * disabled pair precedes the plain pair by name.
     */
    public static int dim_foreground_disabled_material_dark = 2131099889;

    public static int dim_foreground_disabled_material_light = 2131099890;

    public static int dim_foreground_material_dark = 2131099891;

    public static int dim_foreground_material_light = 2131099892;

    public static int error_color_material_dark = 2131099893;

    public static int error_color_material_light = 2131099894;

    /**
     * The exo_ names take eight values from 2131099895 to 2131099902. exo_white (2131099901) is
     * separate from the other white-named fields elsewhere in the class.
     */
    public static int exo_black_opacity_60 = 2131099895;

    public static int exo_black_opacity_70 = 2131099896;

    public static int exo_bottom_bar_background = 2131099897;

    public static int exo_edit_mode_background_color = 2131099898;

    public static int exo_error_message_background_color = 2131099899;

    public static int exo_styled_error_message_background = 2131099900;

    public static int exo_white = 2131099901;

    public static int exo_white_opacity_70 = 2131099902;

    public static int foreground_material_dark = 2131099903;

    public static int foreground_material_light = 2131099904;

    /**
     * frame_bar_color holds 2131099905, between the foreground_material_ pair and the
     * highlighted_text_material_ pair, purely by alphabetical position.
     */
    public static int frame_bar_color = 2131099905;

    public static int highlighted_text_material_dark = 2131099906;

    public static int highlighted_text_material_light = 2131099907;

    /**
     * The lowercase l00_ names hold 2131099908 to 2131099917, far above the capitalized L00 names
     * (2131099650 to 2131099700). The same letters in a different case select a different block.
     */
    public static int l00_checked_0003 = 2131099908;

    /**
     * The digit tails such as 0003 and 0300 are compared as strings, so l00_checked_0003
     * (2131099908) precedes l00_checked_0300 (2131099909).
     */
    public static int l00_checked_0300 = 2131099909;

    public static int l00_selected_0003 = 2131099910;

    public static int l00_selected_0005 = 2131099911;

    public static int l00_selected_0010 = 2131099912;

    public static int l00_selected_0100 = 2131099913;

    public static int l00_selected_0105 = 2131099914;

    public static int l00_selected_0300 = 2131099915;

    public static int l00_selected_0301 = 2131099916;

    public static int l00_selected_1101 = 2131099917;

    /**
     * The L00Color block starts at 2131099650, just after the two COLOR_ names, and ends with
     * L00Color90 at 2131099686. The number in a name does not give its value: L00Color29 is
     * 2131099679 and L00Color31 is 2131099680.
     */
    public static int L00Color00 = 2131099650;

    public static int L00Color01 = 2131099651;

    public static int L00Color02 = 2131099652;

    public static int L00Color03 = 2131099653;

    public static int L00Color04 = 2131099654;

    public static int L00Color05 = 2131099655;

    public static int L00Color06 = 2131099656;

    public static int L00Color07 = 2131099657;

    public static int L00Color08 = 2131099658;

    public static int L00Color09 = 2131099659;

    public static int L00Color10 = 2131099660;

    public static int L00Color11 = 2131099661;

    public static int L00Color12 = 2131099662;

    public static int L00Color13 = 2131099663;

    public static int L00Color14 = 2131099664;

    public static int L00Color15 = 2131099665;

    public static int L00Color16 = 2131099666;

    public static int L00Color17 = 2131099667;

    public static int L00Color18 = 2131099668;

    public static int L00Color19 = 2131099669;

    public static int L00Color20 = 2131099670;

    public static int L00Color21 = 2131099671;

    public static int L00Color22 = 2131099672;

    public static int L00Color23 = 2131099673;

    public static int L00Color24 = 2131099674;

    public static int L00Color25 = 2131099675;

    public static int L00Color26 = 2131099676;

    public static int L00Color27 = 2131099677;

    public static int L00Color28 = 2131099678;

    public static int L00Color29 = 2131099679;

    public static int L00Color31 = 2131099680;

    public static int L00Color32 = 2131099681;

    public static int L00Color33 = 2131099682;

    /**
     * The L00Color names jump from 33 to 51 and from 53 to 90, yet the values keep rising by one:
     * L00Color33 is 2131099682, L00Color51 is 2131099683 and L00Color90 is 2131099686.
     */
    public static int L00Color51 = 2131099683;

    public static int L00Color52 = 2131099684;

    public static int L00Color53 = 2131099685;

    public static int L00Color90 = 2131099686;

    /**
     * The L00Text names follow directly at 2131099687 to 2131099700. As with L00Color, the value
     * rises by one per name whatever the name's number, so L00Text01 (2131099688) is followed by
     * L00Text03 (2131099689).
     */
    public static int L00Text00 = 2131099687;

    public static int L00Text01 = 2131099688;

    public static int L00Text03 = 2131099689;

    public static int L00Text04 = 2131099690;

    public static int L00Text05 = 2131099691;

    public static int L00Text06 = 2131099692;

    public static int L00Text07 = 2131099693;

    public static int L00Text08 = 2131099694;

    public static int L00Text10 = 2131099695;

    public static int L00Text11 = 2131099696;

    public static int L00Text12 = 2131099697;

    public static int L00Text13 = 2131099698;

    public static int L00Text14 = 2131099699;

    public static int L00Text22 = 2131099700;

    /**
     * The L10Color block runs from 2131099701 to 2131099736. Names with an underscore suffix sort
     * right after their base: L10Color00 is 2131099701, L10Color00_40 is 2131099702 and
     * L10Color00_60 is 2131099703.
     */
    public static int L10Color00 = 2131099701;

    public static int L10Color00_40 = 2131099702;

    public static int L10Color00_60 = 2131099703;

    /**
     * L10Color01 carries three suffixed siblings (_30, _60, _80) at 2131099705 to 2131099707. Each
     * is an independent field, not computed from L10Color01's 2131099704.
     */
    public static int L10Color01 = 2131099704;

    public static int L10Color01_30 = 2131099705;

    public static int L10Color01_60 = 2131099706;

    public static int L10Color01_80 = 2131099707;

    public static int L10Color02 = 2131099708;

    public static int L10Color02_40 = 2131099709;

    public static int L10Color03 = 2131099710;

    public static int L10Color03_30 = 2131099711;

    public static int L10Color04 = 2131099712;

    public static int L10Color05 = 2131099713;

    public static int L10Color06 = 2131099714;

    public static int L10Color07 = 2131099715;

    public static int L10Color08 = 2131099716;

    public static int L10Color08_40 = 2131099717;

    public static int L10Color09 = 2131099718;

    public static int L10Color09_80 = 2131099719;

    public static int L10Color10 = 2131099720;

    public static int L10Color11 = 2131099721;

    public static int L10Color12 = 2131099722;

    public static int L10Color13 = 2131099723;

    public static int L10Color14 = 2131099724;

    public static int L10Color15 = 2131099725;

    public static int L10Color16 = 2131099726;

    /**
     * The L10Color numbers jump from 16 to 89, while the values stay consecutive: L10Color16 is
     * 2131099726 and L10Color89 is 2131099727.
     */
    public static int L10Color89 = 2131099727;

    public static int L10Color91 = 2131099728;

    public static int L10Color92 = 2131099729;

    public static int L10Color93 = 2131099730;

    public static int L10Color94 = 2131099731;

    public static int L10Color95 = 2131099732;

    public static int L10Color96 = 2131099733;

    public static int L10Color97 = 2131099734;

    public static int L10Color98 = 2131099735;

    /**
     * L10Color99 holds 2131099736, one below the first lowercase value,
     * abc_background_cache_hint_selector_material_dark at 2131099737.
     */
    public static int L10Color99 = 2131099736;

    /**
     * The lowercase l10_ names hold 2131099918 to 2131099928 and are unrelated in value to the
     * capitalized L10Color block.
     */
    public static int l10_checked_0103 = 2131099918;

    /**
     * l10_color_fire_buff (2131099919) sits between l10_checked_0103 and l10_enable_02 only
     * because of alphabetical position.
     */
    public static int l10_color_fire_buff = 2131099919;

    public static int l10_enable_02 = 2131099920;

    public static int l10_enable_03 = 2131099921;

    public static int l10_selected_0102 = 2131099922;

    public static int l10_selected_0103 = 2131099923;

    public static int l10_selected_0106 = 2131099924;

    public static int l10_selected_0203 = 2131099925;

    public static int l10_selected_0206 = 2131099926;

    public static int l10_selected_0306 = 2131099927;

    public static int l10_selected_0806 = 2131099928;

    /**
     * The m3_ group starts here at 2131099930 and ends with m3_tonal_button_ripple_color_selector
     * at 2131100341, the largest prefix group in the class.
     */
    public static int m3_appbar_overlay_color = 2131099930;

    public static int m3_assist_chip_icon_tint_color = 2131099931;

    public static int m3_assist_chip_stroke_color = 2131099932;

    public static int m3_button_background_color_selector = 2131099933;

    public static int m3_button_foreground_color_selector = 2131099934;

    public static int m3_button_outline_color_selector = 2131099935;

    public static int m3_button_ripple_color = 2131099936;

    public static int m3_button_ripple_color_selector = 2131099937;

    public static int m3_calendar_item_disabled_text = 2131099938;

    public static int m3_calendar_item_stroke_color = 2131099939;

    public static int m3_card_foreground_color = 2131099940;

    public static int m3_card_ripple_color = 2131099941;

    public static int m3_card_stroke_color = 2131099942;

    public static int m3_checkbox_button_icon_tint = 2131099943;

    public static int m3_checkbox_button_tint = 2131099944;

    public static int m3_chip_assist_text_color = 2131099945;

    public static int m3_chip_background_color = 2131099946;

    public static int m3_chip_ripple_color = 2131099947;

    public static int m3_chip_stroke_color = 2131099948;

    public static int m3_chip_text_color = 2131099949;

    /**
     * The m3_dark_ names (2131099950 to 2131099954) sort before m3_default_ (2131099955,
     * 2131099956) and, much further on, before m3_dynamic_ (2131099957 onward), by alphabetical
     * position alone.
     */
    public static int m3_dark_default_color_primary_text = 2131099950;

    public static int m3_dark_default_color_secondary_text = 2131099951;

    public static int m3_dark_highlighted_text = 2131099952;

    public static int m3_dark_hint_foreground = 2131099953;

    public static int m3_dark_primary_text_disable_only = 2131099954;

    public static int m3_default_color_primary_text = 2131099955;

    public static int m3_default_color_secondary_text = 2131099956;

    /**
     * The m3_dynamic_dark_ and m3_dynamic_ text names mirror the m3_dark_ and m3_ text names
     * above. They are separate fields with their own values, for example
     * m3_dynamic_hint_foreground 2131099965 against m3_hint_foreground 2131099974.
     */
    public static int m3_dynamic_dark_default_color_primary_text = 2131099957;

    public static int m3_dynamic_dark_default_color_secondary_text = 2131099958;

    public static int m3_dynamic_dark_highlighted_text = 2131099959;

    public static int m3_dynamic_dark_hint_foreground = 2131099960;

    public static int m3_dynamic_dark_primary_text_disable_only = 2131099961;

    public static int m3_dynamic_default_color_primary_text = 2131099962;

    public static int m3_dynamic_default_color_secondary_text = 2131099963;

    public static int m3_dynamic_highlighted_text = 2131099964;

    public static int m3_dynamic_hint_foreground = 2131099965;

    public static int m3_dynamic_primary_text_disable_only = 2131099966;

    public static int m3_efab_ripple_color_selector = 2131099967;

    public static int m3_elevated_chip_background_color = 2131099968;

    public static int m3_fab_efab_background_color_selector = 2131099969;

    public static int m3_fab_efab_foreground_color_selector = 2131099970;

    public static int m3_fab_ripple_color_selector = 2131099971;

    public static int m3_filled_icon_button_container_color_selector = 2131099972;

    public static int m3_highlighted_text = 2131099973;

    public static int m3_hint_foreground = 2131099974;

    public static int m3_icon_button_icon_color_selector = 2131099975;

    public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131099976;

    public static int m3_navigation_bar_item_with_indicator_label_tint = 2131099977;

    public static int m3_navigation_bar_ripple_color_selector = 2131099978;

    public static int m3_navigation_item_background_color = 2131099979;

    public static int m3_navigation_item_icon_tint = 2131099980;

    public static int m3_navigation_item_ripple_color = 2131099981;

    public static int m3_navigation_item_text_color = 2131099982;

    public static int m3_navigation_rail_item_with_indicator_icon_tint = 2131099983;

    public static int m3_navigation_rail_item_with_indicator_label_tint = 2131099984;

    public static int m3_navigation_rail_ripple_color_selector = 2131099985;

    public static int m3_popupmenu_overlay_color = 2131099986;

    public static int m3_primary_text_disable_only = 2131099987;

    public static int m3_radiobutton_button_tint = 2131099988;

    public static int m3_radiobutton_ripple_tint = 2131099989;

    /**
     * The m3_ref_palette_ names span 2131099990 (m3_ref_palette_black) to 2131100156
     * (m3_ref_palette_white). Black and white bracket the toned sub-groups only because of
     * alphabetical order.
     */
    public static int m3_ref_palette_black = 2131099990;

    /**
     * Tone numbers in these names sort as strings, not as numbers: neutral0 is 2131099991,
     * neutral10 is 2131099992, neutral100 is 2131099993 and neutral12 is 2131099994. A caller
     * scanning for a tone should search by exact name rather than by position.
     */
    public static int m3_ref_palette_dynamic_neutral0 = 2131099991;

    public static int m3_ref_palette_dynamic_neutral10 = 2131099992;

    public static int m3_ref_palette_dynamic_neutral100 = 2131099993;

    public static int m3_ref_palette_dynamic_neutral12 = 2131099994;

    public static int m3_ref_palette_dynamic_neutral17 = 2131099995;

    public static int m3_ref_palette_dynamic_neutral20 = 2131099996;

    public static int m3_ref_palette_dynamic_neutral22 = 2131099997;

    public static int m3_ref_palette_dynamic_neutral24 = 2131099998;

    public static int m3_ref_palette_dynamic_neutral30 = 2131099999;

    /**
     * Following string order, dynamic_neutral4 (2131100000) comes after dynamic_neutral30
     * (2131099999), and dynamic_neutral6 (2131100003) after dynamic_neutral50.
     */
    public static int m3_ref_palette_dynamic_neutral4 = 2131100000;

    public static int m3_ref_palette_dynamic_neutral40 = 2131100001;

    public static int m3_ref_palette_dynamic_neutral50 = 2131100002;

    public static int m3_ref_palette_dynamic_neutral6 = 2131100003;

    public static int m3_ref_palette_dynamic_neutral60 = 2131100004;

    public static int m3_ref_palette_dynamic_neutral70 = 2131100005;

    public static int m3_ref_palette_dynamic_neutral80 = 2131100006;

    public static int m3_ref_palette_dynamic_neutral87 = 2131100007;

    public static int m3_ref_palette_dynamic_neutral90 = 2131100008;

    public static int m3_ref_palette_dynamic_neutral92 = 2131100009;

    public static int m3_ref_palette_dynamic_neutral94 = 2131100010;

    public static int m3_ref_palette_dynamic_neutral95 = 2131100011;

    public static int m3_ref_palette_dynamic_neutral96 = 2131100012;

    public static int m3_ref_palette_dynamic_neutral98 = 2131100013;

    public static int m3_ref_palette_dynamic_neutral99 = 2131100014;

    /**
     * The dynamic_neutral_variant names hold a shorter tone set than dynamic_neutral: only 0, 10,
     * 100, 20 through 90, 95 and 99, without 4, 6, 12 or 17. Asking for
     * m3_ref_palette_dynamic_neutral_variant12 fails to compile.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0 = 2131100015;

    public static int m3_ref_palette_dynamic_neutral_variant10 = 2131100016;

    public static int m3_ref_palette_dynamic_neutral_variant100 = 2131100017;

    public static int m3_ref_palette_dynamic_neutral_variant20 = 2131100018;

    public static int m3_ref_palette_dynamic_neutral_variant30 = 2131100019;

    public static int m3_ref_palette_dynamic_neutral_variant40 = 2131100020;

    public static int m3_ref_palette_dynamic_neutral_variant50 = 2131100021;

    public static int m3_ref_palette_dynamic_neutral_variant60 = 2131100022;

    public static int m3_ref_palette_dynamic_neutral_variant70 = 2131100023;

    public static int m3_ref_palette_dynamic_neutral_variant80 = 2131100024;

    public static int m3_ref_palette_dynamic_neutral_variant90 = 2131100025;

    public static int m3_ref_palette_dynamic_neutral_variant95 = 2131100026;

    public static int m3_ref_palette_dynamic_neutral_variant99 = 2131100027;

    /**
     * The dynamic_primary, dynamic_secondary and dynamic_tertiary runs each hold the same thirteen
     * tones (0, 10, 100, 20 to 90, 95, 99) in 13 consecutive values. For example, dynamic_primary0
     * is 2131100028 and dynamic_secondary0 is 2131100041.
     */
    public static int m3_ref_palette_dynamic_primary0 = 2131100028;

    public static int m3_ref_palette_dynamic_primary10 = 2131100029;

    public static int m3_ref_palette_dynamic_primary100 = 2131100030;

    public static int m3_ref_palette_dynamic_primary20 = 2131100031;

    public static int m3_ref_palette_dynamic_primary30 = 2131100032;

    public static int m3_ref_palette_dynamic_primary40 = 2131100033;

    public static int m3_ref_palette_dynamic_primary50 = 2131100034;

    public static int m3_ref_palette_dynamic_primary60 = 2131100035;

    public static int m3_ref_palette_dynamic_primary70 = 2131100036;

    public static int m3_ref_palette_dynamic_primary80 = 2131100037;

    public static int m3_ref_palette_dynamic_primary90 = 2131100038;

    public static int m3_ref_palette_dynamic_primary95 = 2131100039;

    public static int m3_ref_palette_dynamic_primary99 = 2131100040;

    public static int m3_ref_palette_dynamic_secondary0 = 2131100041;

    public static int m3_ref_palette_dynamic_secondary10 = 2131100042;

    public static int m3_ref_palette_dynamic_secondary100 = 2131100043;

    public static int m3_ref_palette_dynamic_secondary20 = 2131100044;

    public static int m3_ref_palette_dynamic_secondary30 = 2131100045;

    public static int m3_ref_palette_dynamic_secondary40 = 2131100046;

    public static int m3_ref_palette_dynamic_secondary50 = 2131100047;

    public static int m3_ref_palette_dynamic_secondary60 = 2131100048;

    public static int m3_ref_palette_dynamic_secondary70 = 2131100049;

    public static int m3_ref_palette_dynamic_secondary80 = 2131100050;

    public static int m3_ref_palette_dynamic_secondary90 = 2131100051;

    public static int m3_ref_palette_dynamic_secondary95 = 2131100052;

    public static int m3_ref_palette_dynamic_secondary99 = 2131100053;

    public static int m3_ref_palette_dynamic_tertiary0 = 2131100054;

    public static int m3_ref_palette_dynamic_tertiary10 = 2131100055;

    public static int m3_ref_palette_dynamic_tertiary100 = 2131100056;

    public static int m3_ref_palette_dynamic_tertiary20 = 2131100057;

    public static int m3_ref_palette_dynamic_tertiary30 = 2131100058;

    public static int m3_ref_palette_dynamic_tertiary40 = 2131100059;

    public static int m3_ref_palette_dynamic_tertiary50 = 2131100060;

    public static int m3_ref_palette_dynamic_tertiary60 = 2131100061;

    public static int m3_ref_palette_dynamic_tertiary70 = 2131100062;

    public static int m3_ref_palette_dynamic_tertiary80 = 2131100063;

    public static int m3_ref_palette_dynamic_tertiary90 = 2131100064;

    public static int m3_ref_palette_dynamic_tertiary95 = 2131100065;

    public static int m3_ref_palette_dynamic_tertiary99 = 2131100066;

    /**
     * The error tones start a non-dynamic run at 2131100067. No dynamic_error name exists in this
     * class, so code that switches between dynamic and fixed palettes by name has nothing to
     * switch to for error.
     */
    public static int m3_ref_palette_error0 = 2131100067;

    public static int m3_ref_palette_error10 = 2131100068;

    public static int m3_ref_palette_error100 = 2131100069;

    public static int m3_ref_palette_error20 = 2131100070;

    public static int m3_ref_palette_error30 = 2131100071;

    public static int m3_ref_palette_error40 = 2131100072;

    public static int m3_ref_palette_error50 = 2131100073;

    public static int m3_ref_palette_error60 = 2131100074;

    public static int m3_ref_palette_error70 = 2131100075;

    public static int m3_ref_palette_error80 = 2131100076;

    public static int m3_ref_palette_error90 = 2131100077;

    public static int m3_ref_palette_error95 = 2131100078;

    public static int m3_ref_palette_error99 = 2131100079;

    /**
     * The non-dynamic neutral run repeats the tone set of dynamic_neutral, including 4, 6, 12, 17,
     * 22, 24, 87, 92, 94, 96 and 98, at values 2131100080 to 2131100103.
     */
    public static int m3_ref_palette_neutral0 = 2131100080;

    public static int m3_ref_palette_neutral10 = 2131100081;

    public static int m3_ref_palette_neutral100 = 2131100082;

    public static int m3_ref_palette_neutral12 = 2131100083;

    public static int m3_ref_palette_neutral17 = 2131100084;

    public static int m3_ref_palette_neutral20 = 2131100085;

    public static int m3_ref_palette_neutral22 = 2131100086;

    public static int m3_ref_palette_neutral24 = 2131100087;

    public static int m3_ref_palette_neutral30 = 2131100088;

    public static int m3_ref_palette_neutral4 = 2131100089;

    public static int m3_ref_palette_neutral40 = 2131100090;

    public static int m3_ref_palette_neutral50 = 2131100091;

    public static int m3_ref_palette_neutral6 = 2131100092;

    public static int m3_ref_palette_neutral60 = 2131100093;

    public static int m3_ref_palette_neutral70 = 2131100094;

    public static int m3_ref_palette_neutral80 = 2131100095;

    public static int m3_ref_palette_neutral87 = 2131100096;

    public static int m3_ref_palette_neutral90 = 2131100097;

    public static int m3_ref_palette_neutral92 = 2131100098;

    public static int m3_ref_palette_neutral94 = 2131100099;

    public static int m3_ref_palette_neutral95 = 2131100100;

    public static int m3_ref_palette_neutral96 = 2131100101;

    public static int m3_ref_palette_neutral98 = 2131100102;

    public static int m3_ref_palette_neutral99 = 2131100103;

    public static int m3_ref_palette_neutral_variant0 = 2131100104;

    public static int m3_ref_palette_neutral_variant10 = 2131100105;

    public static int m3_ref_palette_neutral_variant100 = 2131100106;

    public static int m3_ref_palette_neutral_variant20 = 2131100107;

    public static int m3_ref_palette_neutral_variant30 = 2131100108;

    public static int m3_ref_palette_neutral_variant40 = 2131100109;

    public static int m3_ref_palette_neutral_variant50 = 2131100110;

    public static int m3_ref_palette_neutral_variant60 = 2131100111;

    public static int m3_ref_palette_neutral_variant70 = 2131100112;

    public static int m3_ref_palette_neutral_variant80 = 2131100113;

    public static int m3_ref_palette_neutral_variant90 = 2131100114;

    public static int m3_ref_palette_neutral_variant95 = 2131100115;

    public static int m3_ref_palette_neutral_variant99 = 2131100116;

    /**
     * The primary, secondary and tertiary runs each use 13 consecutive values. primary0 is
     * 2131100117, secondary0 is 2131100130 and tertiary0 is 2131100143, so a same-tone name in the
     * next run is 13 higher.
     */
    public static int m3_ref_palette_primary0 = 2131100117;

    public static int m3_ref_palette_primary10 = 2131100118;

    public static int m3_ref_palette_primary100 = 2131100119;

    public static int m3_ref_palette_primary20 = 2131100120;

    public static int m3_ref_palette_primary30 = 2131100121;

    public static int m3_ref_palette_primary40 = 2131100122;

    public static int m3_ref_palette_primary50 = 2131100123;

    public static int m3_ref_palette_primary60 = 2131100124;

    public static int m3_ref_palette_primary70 = 2131100125;

    public static int m3_ref_palette_primary80 = 2131100126;

    public static int m3_ref_palette_primary90 = 2131100127;

    public static int m3_ref_palette_primary95 = 2131100128;

    public static int m3_ref_palette_primary99 = 2131100129;

    public static int m3_ref_palette_secondary0 = 2131100130;

    public static int m3_ref_palette_secondary10 = 2131100131;

    public static int m3_ref_palette_secondary100 = 2131100132;

    public static int m3_ref_palette_secondary20 = 2131100133;

    public static int m3_ref_palette_secondary30 = 2131100134;

    public static int m3_ref_palette_secondary40 = 2131100135;

    public static int m3_ref_palette_secondary50 = 2131100136;

    public static int m3_ref_palette_secondary60 = 2131100137;

    public static int m3_ref_palette_secondary70 = 2131100138;

    public static int m3_ref_palette_secondary80 = 2131100139;

    public static int m3_ref_palette_secondary90 = 2131100140;

    public static int m3_ref_palette_secondary95 = 2131100141;

    public static int m3_ref_palette_secondary99 = 2131100142;

    public static int m3_ref_palette_tertiary0 = 2131100143;

    public static int m3_ref_palette_tertiary10 = 2131100144;

    public static int m3_ref_palette_tertiary100 = 2131100145;

    public static int m3_ref_palette_tertiary20 = 2131100146;

    public static int m3_ref_palette_tertiary30 = 2131100147;

    public static int m3_ref_palette_tertiary40 = 2131100148;

    public static int m3_ref_palette_tertiary50 = 2131100149;

    public static int m3_ref_palette_tertiary60 = 2131100150;

    public static int m3_ref_palette_tertiary70 = 2131100151;

    public static int m3_ref_palette_tertiary80 = 2131100152;

    public static int m3_ref_palette_tertiary90 = 2131100153;

    public static int m3_ref_palette_tertiary95 = 2131100154;

    public static int m3_ref_palette_tertiary99 = 2131100155;

    public static int m3_ref_palette_white = 2131100156;

    public static int m3_selection_control_ripple_color_selector = 2131100157;

    public static int m3_simple_item_ripple_color = 2131100158;

    public static int m3_slider_active_track_color = 2131100159;

    public static int m3_slider_halo_color = 2131100160;

    public static int m3_slider_inactive_track_color = 2131100161;

    public static int m3_slider_thumb_color = 2131100162;

    public static int m3_switch_thumb_tint = 2131100163;

    public static int m3_switch_track_tint = 2131100164;

    /**
     * The m3_sys_color_dark_ run holds 2131100165 to 2131100198 and includes the error,
     * error_container, on_error and on_error_container names.
     */
    public static int m3_sys_color_dark_background = 2131100165;

    public static int m3_sys_color_dark_error = 2131100166;

    public static int m3_sys_color_dark_error_container = 2131100167;

    public static int m3_sys_color_dark_inverse_on_surface = 2131100168;

    public static int m3_sys_color_dark_inverse_primary = 2131100169;

    public static int m3_sys_color_dark_inverse_surface = 2131100170;

    public static int m3_sys_color_dark_on_background = 2131100171;

    public static int m3_sys_color_dark_on_error = 2131100172;

    public static int m3_sys_color_dark_on_error_container = 2131100173;

    public static int m3_sys_color_dark_on_primary = 2131100174;

    public static int m3_sys_color_dark_on_primary_container = 2131100175;

    public static int m3_sys_color_dark_on_secondary = 2131100176;

    public static int m3_sys_color_dark_on_secondary_container = 2131100177;

    public static int m3_sys_color_dark_on_surface = 2131100178;

    public static int m3_sys_color_dark_on_surface_variant = 2131100179;

    public static int m3_sys_color_dark_on_tertiary = 2131100180;

    public static int m3_sys_color_dark_on_tertiary_container = 2131100181;

    public static int m3_sys_color_dark_outline = 2131100182;

    public static int m3_sys_color_dark_outline_variant = 2131100183;

    public static int m3_sys_color_dark_primary = 2131100184;

    public static int m3_sys_color_dark_primary_container = 2131100185;

    public static int m3_sys_color_dark_secondary = 2131100186;

    public static int m3_sys_color_dark_secondary_container = 2131100187;

    public static int m3_sys_color_dark_surface = 2131100188;

    public static int m3_sys_color_dark_surface_bright = 2131100189;

    public static int m3_sys_color_dark_surface_container = 2131100190;

    public static int m3_sys_color_dark_surface_container_high = 2131100191;

    public static int m3_sys_color_dark_surface_container_highest = 2131100192;

    public static int m3_sys_color_dark_surface_container_low = 2131100193;

    public static int m3_sys_color_dark_surface_container_lowest = 2131100194;

    public static int m3_sys_color_dark_surface_dim = 2131100195;

    public static int m3_sys_color_dark_surface_variant = 2131100196;

    public static int m3_sys_color_dark_tertiary = 2131100197;

    public static int m3_sys_color_dark_tertiary_container = 2131100198;

    /**
     * The m3_sys_color_dynamic_dark_ run (2131100199 to 2131100228) has the same surface, primary,
     * secondary and tertiary names as the dark run but no error names.
     * m3_sys_color_dynamic_dark_error fails to compile.
     */
    public static int m3_sys_color_dynamic_dark_background = 2131100199;

    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100200;

    public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100201;

    public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100202;

    public static int m3_sys_color_dynamic_dark_on_background = 2131100203;

    public static int m3_sys_color_dynamic_dark_on_primary = 2131100204;

    public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100205;

    public static int m3_sys_color_dynamic_dark_on_secondary = 2131100206;

    public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100207;

    public static int m3_sys_color_dynamic_dark_on_surface = 2131100208;

    public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100209;

    public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100210;

    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100211;

    public static int m3_sys_color_dynamic_dark_outline = 2131100212;

    public static int m3_sys_color_dynamic_dark_outline_variant = 2131100213;

    public static int m3_sys_color_dynamic_dark_primary = 2131100214;

    public static int m3_sys_color_dynamic_dark_primary_container = 2131100215;

    public static int m3_sys_color_dynamic_dark_secondary = 2131100216;

    public static int m3_sys_color_dynamic_dark_secondary_container = 2131100217;

    public static int m3_sys_color_dynamic_dark_surface = 2131100218;

    public static int m3_sys_color_dynamic_dark_surface_bright = 2131100219;

    public static int m3_sys_color_dynamic_dark_surface_container = 2131100220;

    public static int m3_sys_color_dynamic_dark_surface_container_high = 2131100221;

    public static int m3_sys_color_dynamic_dark_surface_container_highest = 2131100222;

    public static int m3_sys_color_dynamic_dark_surface_container_low = 2131100223;

    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100224;

    public static int m3_sys_color_dynamic_dark_surface_dim = 2131100225;

    public static int m3_sys_color_dynamic_dark_surface_variant = 2131100226;

    public static int m3_sys_color_dynamic_dark_tertiary = 2131100227;

    public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100228;

    /**
     * The m3_sys_color_dynamic_light_ run (2131100229 to 2131100258) matches the dynamic dark run
     * name for name, with each value 30 higher. For example, dynamic_dark_background is 2131100199
     * and dynamic_light_background is 2131100229.
     */
    public static int m3_sys_color_dynamic_light_background = 2131100229;

    public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100230;

    public static int m3_sys_color_dynamic_light_inverse_primary = 2131100231;

    public static int m3_sys_color_dynamic_light_inverse_surface = 2131100232;

    public static int m3_sys_color_dynamic_light_on_background = 2131100233;

    public static int m3_sys_color_dynamic_light_on_primary = 2131100234;

    public static int m3_sys_color_dynamic_light_on_primary_container = 2131100235;

    public static int m3_sys_color_dynamic_light_on_secondary = 2131100236;

    public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100237;

    public static int m3_sys_color_dynamic_light_on_surface = 2131100238;

    public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100239;

    public static int m3_sys_color_dynamic_light_on_tertiary = 2131100240;

    public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100241;

    public static int m3_sys_color_dynamic_light_outline = 2131100242;

    public static int m3_sys_color_dynamic_light_outline_variant = 2131100243;

    public static int m3_sys_color_dynamic_light_primary = 2131100244;

    public static int m3_sys_color_dynamic_light_primary_container = 2131100245;

    public static int m3_sys_color_dynamic_light_secondary = 2131100246;

    public static int m3_sys_color_dynamic_light_secondary_container = 2131100247;

    public static int m3_sys_color_dynamic_light_surface = 2131100248;

    public static int m3_sys_color_dynamic_light_surface_bright = 2131100249;

    public static int m3_sys_color_dynamic_light_surface_container = 2131100250;

    public static int m3_sys_color_dynamic_light_surface_container_high = 2131100251;

    public static int m3_sys_color_dynamic_light_surface_container_highest = 2131100252;

    public static int m3_sys_color_dynamic_light_surface_container_low = 2131100253;

    public static int m3_sys_color_dynamic_light_surface_container_lowest = 2131100254;

    public static int m3_sys_color_dynamic_light_surface_dim = 2131100255;

    public static int m3_sys_color_dynamic_light_surface_variant = 2131100256;

    public static int m3_sys_color_dynamic_light_tertiary = 2131100257;

    public static int m3_sys_color_dynamic_light_tertiary_container = 2131100258;

    /**
     * The m3_sys_color_dynamic_ fixed-role names (2131100259 to 2131100270) sort after
     * dynamic_light_ because "on_" and "primary_" follow "light_" alphabetically. They have no
     * dark or light word in their names.
     */
    public static int m3_sys_color_dynamic_on_primary_fixed = 2131100259;

    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100260;

    public static int m3_sys_color_dynamic_on_secondary_fixed = 2131100261;

    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100262;

    public static int m3_sys_color_dynamic_on_tertiary_fixed = 2131100263;

    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100264;

    public static int m3_sys_color_dynamic_primary_fixed = 2131100265;

    public static int m3_sys_color_dynamic_primary_fixed_dim = 2131100266;

    public static int m3_sys_color_dynamic_secondary_fixed = 2131100267;

    public static int m3_sys_color_dynamic_secondary_fixed_dim = 2131100268;

    public static int m3_sys_color_dynamic_tertiary_fixed = 2131100269;

    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100270;

    /**
     * The m3_sys_color_light_ run holds 2131100271 to 2131100304. Like the dark run, it has error
     * names, and the names match the dark run one for one with each value 106 higher:
     * dark_background is 2131100165 and light_background is 2131100271.
     */
    public static int m3_sys_color_light_background = 2131100271;

    public static int m3_sys_color_light_error = 2131100272;

    public static int m3_sys_color_light_error_container = 2131100273;

    public static int m3_sys_color_light_inverse_on_surface = 2131100274;

    public static int m3_sys_color_light_inverse_primary = 2131100275;

    public static int m3_sys_color_light_inverse_surface = 2131100276;

    public static int m3_sys_color_light_on_background = 2131100277;

    public static int m3_sys_color_light_on_error = 2131100278;

    public static int m3_sys_color_light_on_error_container = 2131100279;

    public static int m3_sys_color_light_on_primary = 2131100280;

    public static int m3_sys_color_light_on_primary_container = 2131100281;

    public static int m3_sys_color_light_on_secondary = 2131100282;

    public static int m3_sys_color_light_on_secondary_container = 2131100283;

    public static int m3_sys_color_light_on_surface = 2131100284;

    public static int m3_sys_color_light_on_surface_variant = 2131100285;

    public static int m3_sys_color_light_on_tertiary = 2131100286;

    public static int m3_sys_color_light_on_tertiary_container = 2131100287;

    public static int m3_sys_color_light_outline = 2131100288;

    public static int m3_sys_color_light_outline_variant = 2131100289;

    public static int m3_sys_color_light_primary = 2131100290;

    public static int m3_sys_color_light_primary_container = 2131100291;

    public static int m3_sys_color_light_secondary = 2131100292;

    public static int m3_sys_color_light_secondary_container = 2131100293;

    public static int m3_sys_color_light_surface = 2131100294;

    public static int m3_sys_color_light_surface_bright = 2131100295;

    public static int m3_sys_color_light_surface_container = 2131100296;

    public static int m3_sys_color_light_surface_container_high = 2131100297;

    public static int m3_sys_color_light_surface_container_highest = 2131100298;

    public static int m3_sys_color_light_surface_container_low = 2131100299;

    public static int m3_sys_color_light_surface_container_lowest = 2131100300;

    public static int m3_sys_color_light_surface_dim = 2131100301;

    public static int m3_sys_color_light_surface_variant = 2131100302;

    public static int m3_sys_color_light_tertiary = 2131100303;

    public static int m3_sys_color_light_tertiary_container = 2131100304;

    /**
     * The non-dynamic fixed-role names (2131100305 to 2131100316) mirror the dynamic fixed-role
     * run with the same twelve suffixes, each value 46 higher: dynamic_on_primary_fixed is
     * 2131100259 and on_primary_fixed is 2131100305.
     */
    public static int m3_sys_color_on_primary_fixed = 2131100305;

    public static int m3_sys_color_on_primary_fixed_variant = 2131100306;

    public static int m3_sys_color_on_secondary_fixed = 2131100307;

    public static int m3_sys_color_on_secondary_fixed_variant = 2131100308;

    public static int m3_sys_color_on_tertiary_fixed = 2131100309;

    public static int m3_sys_color_on_tertiary_fixed_variant = 2131100310;

    public static int m3_sys_color_primary_fixed = 2131100311;

    public static int m3_sys_color_primary_fixed_dim = 2131100312;

    public static int m3_sys_color_secondary_fixed = 2131100313;

    public static int m3_sys_color_secondary_fixed_dim = 2131100314;

    public static int m3_sys_color_tertiary_fixed = 2131100315;

    public static int m3_sys_color_tertiary_fixed_dim = 2131100316;

    /**
     * The m3_tabs_ names come in base and _secondary pairs. Each _secondary field is one above its
     * base, for example m3_tabs_text_color at 2131100321 and m3_tabs_text_color_secondary at
     * 2131100322.
     */
    public static int m3_tabs_icon_color = 2131100317;

    public static int m3_tabs_icon_color_secondary = 2131100318;

    public static int m3_tabs_ripple_color = 2131100319;

    public static int m3_tabs_ripple_color_secondary = 2131100320;

    public static int m3_tabs_text_color = 2131100321;

    public static int m3_tabs_text_color_secondary = 2131100322;

    public static int m3_text_button_background_color_selector = 2131100323;

    public static int m3_text_button_foreground_color_selector = 2131100324;

    public static int m3_text_button_ripple_color_selector = 2131100325;

    public static int m3_textfield_filled_background_color = 2131100326;

    public static int m3_textfield_indicator_text_color = 2131100327;

    public static int m3_textfield_input_text_color = 2131100328;

    public static int m3_textfield_label_color = 2131100329;

    public static int m3_textfield_stroke_color = 2131100330;

    /**
     * The m3_timepicker_ names hold ten values from 2131100331 to 2131100340. The
     * secondary_text_button pair sorts between display_text_color and time_input_stroke_color.
     */
    public static int m3_timepicker_button_background_color = 2131100331;

    public static int m3_timepicker_button_ripple_color = 2131100332;

    public static int m3_timepicker_button_text_color = 2131100333;

    public static int m3_timepicker_clock_text_color = 2131100334;

    public static int m3_timepicker_display_background_color = 2131100335;

    public static int m3_timepicker_display_ripple_color = 2131100336;

    public static int m3_timepicker_display_text_color = 2131100337;

    public static int m3_timepicker_secondary_text_button_ripple_color = 2131100338;

    public static int m3_timepicker_secondary_text_button_text_color = 2131100339;

    public static int m3_timepicker_time_input_stroke_color = 2131100340;

    public static int m3_tonal_button_ripple_color_selector = 2131100341;

    /**
     * The material_ group spans 2131100342 to material_timepicker_modebutton_tint at 2131100497.
     * It does not overlap the m3_ group or the mtrl_ group.
     */
    public static int material_blue_grey_800 = 2131100342;

    public static int material_blue_grey_900 = 2131100343;

    public static int material_blue_grey_950 = 2131100344;

    public static int material_cursor_color = 2131100345;

    public static int material_deep_teal_200 = 2131100346;

    public static int material_deep_teal_500 = 2131100347;

    public static int material_divider_color = 2131100348;

    /**
     * The material_dynamic_neutral names hold a shorter tone set than
     * m3_ref_palette_dynamic_neutral: no 4, 6, 12, 17, 22, 24, 87, 92, 94, 96 or 98. They use the
     * same string order, so material_dynamic_neutral100 (2131100351) precedes
     * material_dynamic_neutral20 (2131100352).
     */
    public static int material_dynamic_neutral0 = 2131100349;

    public static int material_dynamic_neutral10 = 2131100350;

    public static int material_dynamic_neutral100 = 2131100351;

    public static int material_dynamic_neutral20 = 2131100352;

    public static int material_dynamic_neutral30 = 2131100353;

    public static int material_dynamic_neutral40 = 2131100354;

    public static int material_dynamic_neutral50 = 2131100355;

    public static int material_dynamic_neutral60 = 2131100356;

    public static int material_dynamic_neutral70 = 2131100357;

    public static int material_dynamic_neutral80 = 2131100358;

    public static int material_dynamic_neutral90 = 2131100359;

    public static int material_dynamic_neutral95 = 2131100360;

    public static int material_dynamic_neutral99 = 2131100361;

    public static int material_dynamic_neutral_variant0 = 2131100362;

    public static int material_dynamic_neutral_variant10 = 2131100363;

    public static int material_dynamic_neutral_variant100 = 2131100364;

    public static int material_dynamic_neutral_variant20 = 2131100365;

    public static int material_dynamic_neutral_variant30 = 2131100366;

    public static int material_dynamic_neutral_variant40 = 2131100367;

    public static int material_dynamic_neutral_variant50 = 2131100368;

    public static int material_dynamic_neutral_variant60 = 2131100369;

    public static int material_dynamic_neutral_variant70 = 2131100370;

    public static int material_dynamic_neutral_variant80 = 2131100371;

    public static int material_dynamic_neutral_variant90 = 2131100372;

    public static int material_dynamic_neutral_variant95 = 2131100373;

    public static int material_dynamic_neutral_variant99 = 2131100374;

    public static int material_dynamic_primary0 = 2131100375;

    public static int material_dynamic_primary10 = 2131100376;

    public static int material_dynamic_primary100 = 2131100377;

    public static int material_dynamic_primary20 = 2131100378;

    public static int material_dynamic_primary30 = 2131100379;

    public static int material_dynamic_primary40 = 2131100380;

    public static int material_dynamic_primary50 = 2131100381;

    public static int material_dynamic_primary60 = 2131100382;

    public static int material_dynamic_primary70 = 2131100383;

    public static int material_dynamic_primary80 = 2131100384;

    public static int material_dynamic_primary90 = 2131100385;

    public static int material_dynamic_primary95 = 2131100386;

    public static int material_dynamic_primary99 = 2131100387;

    public static int material_dynamic_secondary0 = 2131100388;

    public static int material_dynamic_secondary10 = 2131100389;

    public static int material_dynamic_secondary100 = 2131100390;

    public static int material_dynamic_secondary20 = 2131100391;

    public static int material_dynamic_secondary30 = 2131100392;

    public static int material_dynamic_secondary40 = 2131100393;

    public static int material_dynamic_secondary50 = 2131100394;

    public static int material_dynamic_secondary60 = 2131100395;

    public static int material_dynamic_secondary70 = 2131100396;

    public static int material_dynamic_secondary80 = 2131100397;

    public static int material_dynamic_secondary90 = 2131100398;

    public static int material_dynamic_secondary95 = 2131100399;

    public static int material_dynamic_secondary99 = 2131100400;

    public static int material_dynamic_tertiary0 = 2131100401;

    public static int material_dynamic_tertiary10 = 2131100402;

    public static int material_dynamic_tertiary100 = 2131100403;

    public static int material_dynamic_tertiary20 = 2131100404;

    public static int material_dynamic_tertiary30 = 2131100405;

    public static int material_dynamic_tertiary40 = 2131100406;

    public static int material_dynamic_tertiary50 = 2131100407;

    public static int material_dynamic_tertiary60 = 2131100408;

    public static int material_dynamic_tertiary70 = 2131100409;

    public static int material_dynamic_tertiary80 = 2131100410;

    public static int material_dynamic_tertiary90 = 2131100411;

    public static int material_dynamic_tertiary95 = 2131100412;

    public static int material_dynamic_tertiary99 = 2131100413;

    /**
     * String order applies to the grey steps too: material_grey_100 (2131100414) and
     * material_grey_300 (2131100415) come before material_grey_50 (2131100416), and
     * material_grey_850 (2131100419) before material_grey_900.
     */
    public static int material_grey_100 = 2131100414;

    public static int material_grey_300 = 2131100415;

    public static int material_grey_50 = 2131100416;

    public static int material_grey_600 = 2131100417;

    public static int material_grey_800 = 2131100418;

    public static int material_grey_850 = 2131100419;

    public static int material_grey_900 = 2131100420;

    /**
     * The four material_harmonized_color_ names hold 2131100421 to 2131100424. The plain suffix
     * sorts before _container, and error sorts before on_error.
     */
    public static int material_harmonized_color_error = 2131100421;

    public static int material_harmonized_color_error_container = 2131100422;

    public static int material_harmonized_color_on_error = 2131100423;

    public static int material_harmonized_color_on_error_container = 2131100424;

    /**
     * The material_on_ names group by background, primary and surface, three fields each
     * (disabled, emphasis_high_type, emphasis_medium), at 2131100425 to 2131100433, with
     * material_on_surface_stroke at 2131100434.
     */
    public static int material_on_background_disabled = 2131100425;

    public static int material_on_background_emphasis_high_type = 2131100426;

    public static int material_on_background_emphasis_medium = 2131100427;

    public static int material_on_primary_disabled = 2131100428;

    public static int material_on_primary_emphasis_high_type = 2131100429;

    public static int material_on_primary_emphasis_medium = 2131100430;

    public static int material_on_surface_disabled = 2131100431;

    public static int material_on_surface_emphasis_high_type = 2131100432;

    public static int material_on_surface_emphasis_medium = 2131100433;

    public static int material_on_surface_stroke = 2131100434;

    /**
     * The double underscore in material_personalized__highlighted_text is part of the name and
     * sorts before every material_personalized_color_ name. Its value, 2131100435, is the first of
     * the personalized run.
     */
    public static int material_personalized__highlighted_text = 2131100435;

    public static int material_personalized__highlighted_text_inverse = 2131100436;

    /**
     * The material_personalized_color_ run spans 2131100437 to 2131100482 and includes the inverse
     * and disable_only text names at its end.
     */
    public static int material_personalized_color_background = 2131100437;

    public static int material_personalized_color_control_activated = 2131100438;

    public static int material_personalized_color_control_highlight = 2131100439;

    public static int material_personalized_color_control_normal = 2131100440;

    public static int material_personalized_color_error = 2131100441;

    public static int material_personalized_color_error_container = 2131100442;

    public static int material_personalized_color_on_background = 2131100443;

    public static int material_personalized_color_on_error = 2131100444;

    public static int material_personalized_color_on_error_container = 2131100445;

    public static int material_personalized_color_on_primary = 2131100446;

    public static int material_personalized_color_on_primary_container = 2131100447;

    public static int material_personalized_color_on_secondary = 2131100448;

    public static int material_personalized_color_on_secondary_container = 2131100449;

    public static int material_personalized_color_on_surface = 2131100450;

    public static int material_personalized_color_on_surface_inverse = 2131100451;

    public static int material_personalized_color_on_surface_variant = 2131100452;

    public static int material_personalized_color_on_tertiary = 2131100453;

    public static int material_personalized_color_on_tertiary_container = 2131100454;

    public static int material_personalized_color_outline = 2131100455;

    public static int material_personalized_color_outline_variant = 2131100456;

    public static int material_personalized_color_primary = 2131100457;

    public static int material_personalized_color_primary_container = 2131100458;

    public static int material_personalized_color_primary_inverse = 2131100459;

    public static int material_personalized_color_primary_text = 2131100460;

    public static int material_personalized_color_primary_text_inverse = 2131100461;

    public static int material_personalized_color_secondary = 2131100462;

    public static int material_personalized_color_secondary_container = 2131100463;

    public static int material_personalized_color_secondary_text = 2131100464;

    public static int material_personalized_color_secondary_text_inverse = 2131100465;

    public static int material_personalized_color_surface = 2131100466;

    public static int material_personalized_color_surface_bright = 2131100467;

    public static int material_personalized_color_surface_container = 2131100468;

    public static int material_personalized_color_surface_container_high = 2131100469;

    public static int material_personalized_color_surface_container_highest = 2131100470;

    public static int material_personalized_color_surface_container_low = 2131100471;

    public static int material_personalized_color_surface_container_lowest = 2131100472;

    public static int material_personalized_color_surface_dim = 2131100473;

    public static int material_personalized_color_surface_inverse = 2131100474;

    public static int material_personalized_color_surface_variant = 2131100475;

    public static int material_personalized_color_tertiary = 2131100476;

    public static int material_personalized_color_tertiary_container = 2131100477;

    public static int material_personalized_color_text_hint_foreground_inverse = 2131100478;

    public static int material_personalized_color_text_primary_inverse = 2131100479;

    public static int material_personalized_color_text_primary_inverse_disable_only = 2131100480;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100481;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100482;

    public static int material_personalized_hint_foreground = 2131100483;

    public static int material_personalized_hint_foreground_inverse = 2131100484;

    public static int material_personalized_primary_inverse_text_disable_only = 2131100485;

    public static int material_personalized_primary_text_disable_only = 2131100486;

    /**
     * The material_slider_ names hold 2131100487 to 2131100492 and are separate from the
     * m3_slider_ names (2131100159 to 2131100162).
     */
    public static int material_slider_active_tick_marks_color = 2131100487;

    public static int material_slider_active_track_color = 2131100488;

    public static int material_slider_halo_color = 2131100489;

    public static int material_slider_inactive_tick_marks_color = 2131100490;

    public static int material_slider_inactive_track_color = 2131100491;

    public static int material_slider_thumb_color = 2131100492;

    public static int material_timepicker_button_background = 2131100493;

    public static int material_timepicker_button_stroke = 2131100494;

    public static int material_timepicker_clock_text_color = 2131100495;

    public static int material_timepicker_clockface = 2131100496;

    public static int material_timepicker_modebutton_tint = 2131100497;

    /**
     * The mtrl_ group spans 2131100498 (mtrl_btn_bg_color_selector) to 2131100552
     * (mtrl_textinput_hovered_box_stroke_color).
     */
    public static int mtrl_btn_bg_color_selector = 2131100498;

    public static int mtrl_btn_ripple_color = 2131100499;

    public static int mtrl_btn_stroke_color_selector = 2131100500;

    public static int mtrl_btn_text_btn_bg_color_selector = 2131100501;

    public static int mtrl_btn_text_btn_ripple_color = 2131100502;

    public static int mtrl_btn_text_color_disabled = 2131100503;

    public static int mtrl_btn_text_color_selector = 2131100504;

    public static int mtrl_btn_transparent_bg_color = 2131100505;

    public static int mtrl_calendar_item_stroke_color = 2131100506;

    public static int mtrl_calendar_selected_range = 2131100507;

    public static int mtrl_card_view_foreground = 2131100508;

    public static int mtrl_card_view_ripple = 2131100509;

    public static int mtrl_chip_background_color = 2131100510;

    public static int mtrl_chip_close_icon_tint = 2131100511;

    public static int mtrl_chip_surface_color = 2131100512;

    public static int mtrl_chip_text_color = 2131100513;

    public static int mtrl_choice_chip_background_color = 2131100514;

    public static int mtrl_choice_chip_ripple_color = 2131100515;

    public static int mtrl_choice_chip_text_color = 2131100516;

    public static int mtrl_error = 2131100517;

    public static int mtrl_fab_bg_color_selector = 2131100518;

    public static int mtrl_fab_icon_text_color_selector = 2131100519;

    public static int mtrl_fab_ripple_color = 2131100520;

    public static int mtrl_filled_background_color = 2131100521;

    public static int mtrl_filled_icon_tint = 2131100522;

    public static int mtrl_filled_stroke_color = 2131100523;

    public static int mtrl_indicator_text_color = 2131100524;

    /**
     * The mtrl_navigation_bar_ names, taking the four values 2131100525 to 2131100528, are
     * distinct from the mtrl_navigation_item_ names, taking three values from 2131100529 to
     * 2131100531.
     */
    public static int mtrl_navigation_bar_colored_item_tint = 2131100525;

    public static int mtrl_navigation_bar_colored_ripple_color = 2131100526;

    public static int mtrl_navigation_bar_item_tint = 2131100527;

    public static int mtrl_navigation_bar_ripple_color = 2131100528;

    public static int mtrl_navigation_item_background_color = 2131100529;

    public static int mtrl_navigation_item_icon_tint = 2131100530;

    public static int mtrl_navigation_item_text_color = 2131100531;

    public static int mtrl_on_primary_text_btn_text_color_selector = 2131100532;

    public static int mtrl_on_surface_ripple_color = 2131100533;

    public static int mtrl_outlined_icon_tint = 2131100534;

    public static int mtrl_outlined_stroke_color = 2131100535;

    public static int mtrl_popupmenu_overlay_color = 2131100536;

    public static int mtrl_scrim_color = 2131100537;

    public static int mtrl_switch_thumb_icon_tint = 2131100538;

    public static int mtrl_switch_thumb_tint = 2131100539;

    public static int mtrl_switch_track_decoration_tint = 2131100540;

    public static int mtrl_switch_track_tint = 2131100541;

    public static int mtrl_tabs_colored_ripple_color = 2131100542;

    public static int mtrl_tabs_icon_color_selector = 2131100543;

    public static int mtrl_tabs_icon_color_selector_colored = 2131100544;

    public static int mtrl_tabs_legacy_text_color_selector = 2131100545;

    public static int mtrl_tabs_ripple_color = 2131100546;

    public static int mtrl_text_btn_text_color_selector = 2131100547;

    /**
     * The mtrl_textinput_ names hold five values from 2131100548 to 2131100552, ordered by the
     * word after textinput_.
     */
    public static int mtrl_textinput_default_box_stroke_color = 2131100548;

    public static int mtrl_textinput_disabled_color = 2131100549;

    public static int mtrl_textinput_filled_box_default_background_color = 2131100550;

    public static int mtrl_textinput_focused_box_stroke_color = 2131100551;

    public static int mtrl_textinput_hovered_box_stroke_color = 2131100552;

    /**
     * The notification_ names hold three values, 2131100553 to 2131100555.
     * notification_action_color_filter sorts first because "action" precedes "icon".
     */
    public static int notification_action_color_filter = 2131100553;

    public static int notification_icon_bg_color = 2131100554;

    public static int notification_material_background_media_default_color = 2131100555;

    /**
     * picture_color_black (2131100556) and preview_color_select (2131100557) are single fields
     * placed between the notification and primary groups by name.
     */
    public static int picture_color_black = 2131100556;

    public static int preview_color_select = 2131100557;

    /**
     * The primary_ names hold eight values from 2131100558 to 2131100565. primary_dark_material_
     * sorts ahead of primary_material_ because "dark" precedes "material".
     */
    public static int primary_dark_material_dark = 2131100558;

    public static int primary_dark_material_light = 2131100559;

    public static int primary_material_dark = 2131100560;

    public static int primary_material_light = 2131100561;

    public static int primary_text_default_material_dark = 2131100562;

    public static int primary_text_default_material_light = 2131100563;

    public static int primary_text_disabled_material_dark = 2131100564;

    public static int primary_text_disabled_material_light = 2131100565;

    /**
     * progress_color holds 2131100566 and is separate from video_clip_progress_color (2131100655)
     * and ucrop_color_progress_wheel_line (2131100641).
     */
    public static int progress_color = 2131100566;

    /**
     * The ps_ group spans 2131100567 to 2131100609. Its tails mix digits, letters and case, so
     * ps_color_20 (2131100568) precedes ps_color_20c064 (2131100569), and ps_color_529BeA keeps
     * its mixed case as the exact field name.
     */
    public static int ps_color_0077F6 = 2131100567;

    public static int ps_color_20 = 2131100568;

    public static int ps_color_20c064 = 2131100569;

    public static int ps_color_33 = 2131100570;

    public static int ps_color_394a3e = 2131100571;

    public static int ps_color_4d = 2131100572;

    public static int ps_color_4e4d4e = 2131100573;

    public static int ps_color_529BeA = 2131100574;

    public static int ps_color_53575e = 2131100575;

    public static int ps_color_66 = 2131100576;

    public static int ps_color_70 = 2131100577;

    public static int ps_color_80 = 2131100578;

    public static int ps_color_8D57FC = 2131100579;

    public static int ps_color_99_black = 2131100580;

    public static int ps_color_9b = 2131100581;

    /**
     * ps_color_E4E4E4 (2131100582) is followed by ps_color_a83 (2131100583) because uppercase E
     * ranks below lowercase a.
     */
    public static int ps_color_E4E4E4 = 2131100582;

    public static int ps_color_a83 = 2131100583;

    public static int ps_color_aab2bd = 2131100584;

    public static int ps_color_ba3 = 2131100585;

    public static int ps_color_bd = 2131100586;

    public static int ps_color_bfe85d = 2131100587;

    /**
     * ps_color_black, ps_color_blue and ps_color_white are separate from the color_ and ucrop_
     * fields of the same color words. ps_color_white, for example, is 2131100609 and color_white
     * is 2131099849.
     */
    public static int ps_color_black = 2131100588;

    public static int ps_color_blue = 2131100589;

    public static int ps_color_e = 2131100590;

    public static int ps_color_e0ff6100 = 2131100591;

    public static int ps_color_eb = 2131100592;

    public static int ps_color_ec = 2131100593;

    public static int ps_color_f0 = 2131100594;

    public static int ps_color_f2 = 2131100595;

    public static int ps_color_fa = 2131100596;

    public static int ps_color_fa632d = 2131100597;

    public static int ps_color_ff572e = 2131100598;

    public static int ps_color_ffd042 = 2131100599;

    public static int ps_color_ffe85d = 2131100600;

    public static int ps_color_grey = 2131100601;

    public static int ps_color_grey_3e = 2131100602;

    public static int ps_color_half_grey = 2131100603;

    public static int ps_color_half_white = 2131100604;

    public static int ps_color_light_grey = 2131100605;

    /**
     * The three ps_color_transparent names hold 2131100606 to 2131100608. The bare
     * ps_color_transparent sorts before the _e0db and _white variants.
     */
    public static int ps_color_transparent = 2131100606;

    public static int ps_color_transparent_e0db = 2131100607;

    public static int ps_color_transparent_white = 2131100608;

    public static int ps_color_white = 2131100609;

    /**
     * The ripple_material_ pair holds 2131100610 and 2131100611, ahead of the secondary_text_
     * names by alphabetical position.
     */
    public static int ripple_material_dark = 2131100610;

    public static int ripple_material_light = 2131100611;

    public static int secondary_text_default_material_dark = 2131100612;

    public static int secondary_text_default_material_light = 2131100613;

    public static int secondary_text_disabled_material_dark = 2131100614;

    public static int secondary_text_disabled_material_light = 2131100615;

    /**
     * The switch_thumb_ names hold six values from 2131100616 to 2131100621. Within them, the
     * disabled pair precedes the plain pair, and the plain pair precedes the normal pair.
     */
    public static int switch_thumb_disabled_material_dark = 2131100616;

    public static int switch_thumb_disabled_material_light = 2131100617;

    public static int switch_thumb_material_dark = 2131100618;

    public static int switch_thumb_material_light = 2131100619;

    public static int switch_thumb_normal_material_dark = 2131100620;

    public static int switch_thumb_normal_material_light = 2131100621;

    /**
     * tooltip_background_dark (2131100622) and tooltip_background_light (2131100623) follow the
     * switch_thumb_ run.
     */
    public static int tooltip_background_dark = 2131100622;

    public static int tooltip_background_light = 2131100623;

    /**
     * transparent holds 2131100624. It is a different field from color_transparent and
     * ps_color_transparent, so replacing one name with another changes the value read.
     */
    public static int transparent = 2131100624;

    /**
     * The ucrop_ group spans 2131100625 to ucrop_scale_text_view_selector at 2131100652. Numeric
     * tails such as _20 and _80 sort before the word tails.
     */
    public static int ucrop_color_20 = 2131100625;

    public static int ucrop_color_80 = 2131100626;

    public static int ucrop_color_active_aspect_ratio = 2131100627;

    public static int ucrop_color_active_controls_color = 2131100628;

    public static int ucrop_color_black = 2131100629;

    public static int ucrop_color_blaze_orange = 2131100630;

    public static int ucrop_color_crop_background = 2131100631;

    public static int ucrop_color_default_crop_frame = 2131100632;

    public static int ucrop_color_default_crop_grid = 2131100633;

    public static int ucrop_color_default_dimmed = 2131100634;

    public static int ucrop_color_default_logo = 2131100635;

    public static int ucrop_color_divider_line = 2131100636;

    public static int ucrop_color_ebony_clay = 2131100637;

    public static int ucrop_color_heather = 2131100638;

    public static int ucrop_color_inactive_aspect_ratio = 2131100639;

    public static int ucrop_color_inactive_controls_color = 2131100640;

    public static int ucrop_color_progress_wheel_line = 2131100641;

    public static int ucrop_color_statusbar = 2131100642;

    public static int ucrop_color_toolbar = 2131100643;

    public static int ucrop_color_toolbar_widget = 2131100644;

    /**
     * ucrop_color_white (2131100645) sorts before ucrop_color_widget (2131100646) because "whi"
     * precedes "wid".
     */
    public static int ucrop_color_white = 2131100645;

    public static int ucrop_color_widget = 2131100646;

    public static int ucrop_color_widget_active = 2131100647;

    public static int ucrop_color_widget_background = 2131100648;

    public static int ucrop_color_widget_rotate_angle = 2131100649;

    public static int ucrop_color_widget_rotate_mid_line = 2131100650;

    public static int ucrop_color_widget_text = 2131100651;

    public static int ucrop_scale_text_view_selector = 2131100652;

    /**
     * vector_tint_color (2131100653) and vector_tint_theme_color (2131100654) sit just below the
     * last two values.
     */
    public static int vector_tint_color = 2131100653;

    public static int vector_tint_theme_color = 2131100654;

    /**
     * video_clip_progress_color holds 2131100655, one below the largest value.
     */
    public static int video_clip_progress_color = 2131100655;

    /**
     * white holds 2131100656, the largest value in the class. It is unrelated to color_white
     * (2131099849), exo_white, ps_color_white, ucrop_color_white and m3_ref_palette_white.
     */
    public static int white = 2131100656;
}
