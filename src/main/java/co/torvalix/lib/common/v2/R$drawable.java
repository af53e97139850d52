/*
 * Maps 1559 drawable names to int values, one public static int field per name, running from
 * 0x7f080028 for the first field to 0x7f08063e for the last. Each field's value is exactly one
 * more than the value of the field declared before it. Declaration order therefore equals numeric
 * order, no two fields share a value, and an int in that span maps back to exactly one name. There
 * are no methods. The fields are not final, so they are not compile-time constants: their values
 * are assigned when the class is initialized, readers fetch them at run time, and they cannot
 * serve as switch case labels.
 */
package co.torvalix.lib.common.v2;

/**
 * The dollar sign is an ordinary identifier character here, so this is a top-level class whose
 * simple name is R$drawable. In source, the expression R.drawable would instead mean a member
 * named drawable inside a type named R. Every member is static, and the first active use of any
 * field initializes the class, which assigns all 1559 values at once.
 */
public final class R$drawable {
  /**
   * The lowest value in the class. A field's value follows from its zero-based position k among
   * the fields as 0x7f080028 + k. For example, abc_btn_default_mtrl_shape sits at position 8, so
   * it holds 0x7f080028 + 8 = 0x7f080030. The 79 abc_ fields fill 0x7f080028 through 0x7f080076
   * without a gap.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080028;

  public static int abc_action_bar_item_background_material = 0x7f080029;

  /**
   * The abc_btn_ run has 13 fields, from 0x7f08002a to 0x7f080036. Names that differ only by a
   * trailing _anim, such as abc_btn_check_material (0x7f08002b) and abc_btn_check_material_anim
   * (0x7f08002c), are separate entries with adjacent values. Each must be referenced by its own
   * full name.
   */
  public static int abc_btn_borderless_material = 0x7f08002a;

  public static int abc_btn_check_material = 0x7f08002b;

  public static int abc_btn_check_material_anim = 0x7f08002c;

  /**
   * The numeric suffix is part of the name and is not an offset. abc_btn_check_to_on_mtrl_000 is
   * 0x7f08002d and the _015 field below is 0x7f08002e: the suffixes differ by 15, but the values
   * differ by 1.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002d;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002e;

  public static int abc_btn_colored_material = 0x7f08002f;

  public static int abc_btn_default_mtrl_shape = 0x7f080030;

  /**
   * The radio pair repeats the check pattern four steps higher. abc_btn_radio_material is
   * 0x7f080031, or abc_btn_check_material plus 6, because the two check transition fields and the
   * colored and shape fields sit in between.
   */
  public static int abc_btn_radio_material = 0x7f080031;

  public static int abc_btn_radio_material_anim = 0x7f080032;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080033;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080034;

  /**
   * As with the check pair, the suffixes 00001 and 00012 tell nothing about the values. These two
   * fields are 0x7f080035 and 0x7f080036, one apart.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080035;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080036;

  public static int abc_cab_background_internal_bg = 0x7f080037;

  public static int abc_cab_background_top_material = 0x7f080038;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f080039;

  public static int abc_control_background_material = 0x7f08003a;

  public static int abc_dialog_material_background = 0x7f08003b;

  public static int abc_edit_text_material = 0x7f08003c;

  /**
   * The abc_ic_ run holds 13 fields, from 0x7f08003d (abc_ic_ab_back_material) to 0x7f080049
   * (abc_ic_voice_search_api_material). Related names like abc_ic_search_api_material and
   * abc_ic_go_search_api_material are not adjacent, so one cannot be derived from the other by a
   * fixed step.
   */
  public static int abc_ic_ab_back_material = 0x7f08003d;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003e;

  public static int abc_ic_clear_material = 0x7f08003f;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080040;

  public static int abc_ic_go_search_api_material = 0x7f080041;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080042;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080043;

  public static int abc_ic_menu_overflow_material = 0x7f080044;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080045;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080046;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080047;

  public static int abc_ic_search_api_material = 0x7f080048;

  public static int abc_ic_voice_search_api_material = 0x7f080049;

  /**
   * Dark and light variants are listed as adjacent pairs, dark first.
   * abc_item_background_holo_dark is 0x7f08004a and the light one is 0x7f08004b. The same
   * dark-then-light order recurs in the abc_list_ pairs below.
   */
  public static int abc_item_background_holo_dark = 0x7f08004a;

  public static int abc_item_background_holo_light = 0x7f08004b;

  /**
   * The abc_list_ run has 12 fields, from 0x7f08004c to 0x7f080057. Within the four dark/light
   * pairs the light value is the dark value plus one. For example, abc_list_selector_holo_dark is
   * 0x7f080056 and abc_list_selector_holo_light is 0x7f080057.
   */
  public static int abc_list_divider_material = 0x7f08004c;

  public static int abc_list_divider_mtrl_alpha = 0x7f08004d;

  public static int abc_list_focused_holo = 0x7f08004e;

  public static int abc_list_longpressed_holo = 0x7f08004f;

  public static int abc_list_pressed_holo_dark = 0x7f080050;

  public static int abc_list_pressed_holo_light = 0x7f080051;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f080052;

  public static int abc_list_selector_background_transition_holo_light = 0x7f080053;

  public static int abc_list_selector_disabled_holo_dark = 0x7f080054;

  public static int abc_list_selector_disabled_holo_light = 0x7f080055;

  public static int abc_list_selector_holo_dark = 0x7f080056;

  public static int abc_list_selector_holo_light = 0x7f080057;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080058;

  public static int abc_popup_background_mtrl_mult = 0x7f080059;

  public static int abc_ratingbar_indicator_material = 0x7f08005a;

  public static int abc_ratingbar_material = 0x7f08005b;

  public static int abc_ratingbar_small_material = 0x7f08005c;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005d;

  /**
   * Another suffix pair that is not an offset. _000 is 0x7f08005e and _005 is 0x7f08005f.
   */
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005e;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005f;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080060;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f080061;

  public static int abc_seekbar_thumb_material = 0x7f080062;

  public static int abc_seekbar_tick_mark_material = 0x7f080063;

  public static int abc_seekbar_track_material = 0x7f080064;

  public static int abc_spinner_mtrl_am_alpha = 0x7f080065;

  public static int abc_spinner_textfield_background_material = 0x7f080066;

  public static int abc_star_black_48dp = 0x7f080067;

  public static int abc_star_half_black_48dp = 0x7f080068;

  public static int abc_switch_thumb_material = 0x7f080069;

  public static int abc_switch_track_mtrl_alpha = 0x7f08006a;

  public static int abc_tab_indicator_material = 0x7f08006b;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f08006c;

  public static int abc_text_cursor_material = 0x7f08006d;

  public static int abc_text_select_handle_left_mtrl = 0x7f08006e;

  public static int abc_text_select_handle_middle_mtrl = 0x7f08006f;

  public static int abc_text_select_handle_right_mtrl = 0x7f080070;

  /**
   * The abc_textfield_ run has five fields, from 0x7f080071 to 0x7f080075. The plain default and
   * activated entries come before the search variants.
   */
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080071;

  public static int abc_textfield_default_mtrl_alpha = 0x7f080072;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080073;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080074;

  public static int abc_textfield_search_material = 0x7f080075;

  /**
   * The last abc_ field and the end of the first 79-value block at 0x7f080076. The next field,
   * avd_hide_password, continues at 0x7f080077.
   */
  public static int abc_vector_test = 0x7f080076;

  /**
   * The two avd_ fields are 0x7f080077 (hide) and 0x7f080078 (show), listed in that order. Both
   * are distinct from the m3_avd_ pair much further down at 0x7f080599 and 0x7f08059a.
   */
  public static int avd_hide_password = 0x7f080077;

  public static int avd_show_password = 0x7f080078;

  /**
   * The btn_ run holds eight fields. Four btn_checkbox_ fields span 0x7f080079 to 0x7f08007c,
   * followed by four btn_radio_ fields from 0x7f08007d to 0x7f080080. The resting states and the
   * transitions between them each get their own value.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f080079;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007a;

  public static int btn_checkbox_unchecked_mtrl = 0x7f08007b;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08007c;

  public static int btn_radio_off_mtrl = 0x7f08007d;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08007e;

  public static int btn_radio_on_mtrl = 0x7f08007f;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080080;

  /**
   * circle_background opens six unprefixed names, from 0x7f080081 to 0x7f080086, ending with
   * dark_radius_10dp. That last field is distinct from radius_10dp at 0x7f080621 despite the
   * shared ending.
   */
  public static int circle_background = 0x7f080081;

  public static int color_30_bottom_radius_7 = 0x7f080082;

  public static int color_dark_50 = 0x7f080083;

  /**
   * The two compat_splash_screen fields are adjacent, at 0x7f080084 and 0x7f080085. The
   * _no_icon_background variant comes second.
   */
  public static int compat_splash_screen = 0x7f080084;

  public static int compat_splash_screen_no_icon_background = 0x7f080085;

  public static int dark_radius_10dp = 0x7f080086;

  /**
   * The design_ run has five fields, from 0x7f080087 to 0x7f08008b. design_ic_visibility and
   * design_ic_visibility_off are adjacent, at 0x7f080088 and 0x7f080089.
   */
  public static int design_fab_background = 0x7f080087;

  public static int design_ic_visibility = 0x7f080088;

  public static int design_ic_visibility_off = 0x7f080089;

  public static int design_password_eye = 0x7f08008a;

  public static int design_snackbar_background = 0x7f08008b;

  /**
   * The exo_ block has 79 fields, from 0x7f08008c to 0x7f0800da, the same count as the abc_ block.
   * The first 14 are exo_controls_ fields, ending at exo_controls_vr (0x7f080099).
   */
  public static int exo_controls_fastforward = 0x7f08008c;

  public static int exo_controls_fullscreen_enter = 0x7f08008d;

  public static int exo_controls_fullscreen_exit = 0x7f08008e;

  public static int exo_controls_next = 0x7f08008f;

  public static int exo_controls_pause = 0x7f080090;

  /**
   * Near-identical play names carry five different values across the exo_ groups:
   * exo_controls_play 0x7f080091, exo_ic_play_circle_filled 0x7f0800a4, exo_icon_play 0x7f0800b2,
   * exo_notification_play 0x7f0800bf, and exo_styled_controls_play 0x7f0800ce. Which one applies
   * depends on the full name.
   */
  public static int exo_controls_play = 0x7f080091;

  public static int exo_controls_previous = 0x7f080092;

  public static int exo_controls_repeat_all = 0x7f080093;

  public static int exo_controls_repeat_off = 0x7f080094;

  public static int exo_controls_repeat_one = 0x7f080095;

  public static int exo_controls_rewind = 0x7f080096;

  public static int exo_controls_shuffle_off = 0x7f080097;

  public static int exo_controls_shuffle_on = 0x7f080098;

  public static int exo_controls_vr = 0x7f080099;

  /**
   * exo_edit_mode_logo is a lone entry at 0x7f08009a between the exo_controls_ and exo_ic_ runs.
   * It breaks any arithmetic that spans those two groups.
   */
  public static int exo_edit_mode_logo = 0x7f08009a;

  /**
   * The exo_ic_ run holds 17 fields, from 0x7f08009b to 0x7f0800ab. It includes both
   * exo_ic_fullscreen_enter (0x7f0800a1) and exo_ic_fullscreen_exit (0x7f0800a2), which are
   * distinct from the exo_controls_ and exo_icon_ fullscreen fields.
   */
  public static int exo_ic_audiotrack = 0x7f08009b;

  public static int exo_ic_check = 0x7f08009c;

  public static int exo_ic_chevron_left = 0x7f08009d;

  public static int exo_ic_chevron_right = 0x7f08009e;

  public static int exo_ic_default_album_image = 0x7f08009f;

  public static int exo_ic_forward = 0x7f0800a0;

  public static int exo_ic_fullscreen_enter = 0x7f0800a1;

  public static int exo_ic_fullscreen_exit = 0x7f0800a2;

  public static int exo_ic_pause_circle_filled = 0x7f0800a3;

  public static int exo_ic_play_circle_filled = 0x7f0800a4;

  public static int exo_ic_rewind = 0x7f0800a5;

  public static int exo_ic_settings = 0x7f0800a6;

  public static int exo_ic_skip_next = 0x7f0800a7;

  public static int exo_ic_skip_previous = 0x7f0800a8;

  public static int exo_ic_speed = 0x7f0800a9;

  /**
   * The two subtitle fields are an off/on pair with off first: 0x7f0800aa and 0x7f0800ab.
   */
  public static int exo_ic_subtitle_off = 0x7f0800aa;

  public static int exo_ic_subtitle_on = 0x7f0800ab;

  /**
   * The exo_icon_ run has 16 fields, from 0x7f0800ac to 0x7f0800bb. Its repeat_all, repeat_off,
   * repeat_one order, at 0x7f0800b4 to 0x7f0800b6, mirrors the exo_controls_ run, where the same
   * three names sit at 0x7f080093 to 0x7f080095.
   */
  public static int exo_icon_circular_play = 0x7f0800ac;

  public static int exo_icon_fastforward = 0x7f0800ad;

  public static int exo_icon_fullscreen_enter = 0x7f0800ae;

  public static int exo_icon_fullscreen_exit = 0x7f0800af;

  public static int exo_icon_next = 0x7f0800b0;

  public static int exo_icon_pause = 0x7f0800b1;

  public static int exo_icon_play = 0x7f0800b2;

  public static int exo_icon_previous = 0x7f0800b3;

  public static int exo_icon_repeat_all = 0x7f0800b4;

  public static int exo_icon_repeat_off = 0x7f0800b5;

  public static int exo_icon_repeat_one = 0x7f0800b6;

  public static int exo_icon_rewind = 0x7f0800b7;

  public static int exo_icon_shuffle_off = 0x7f0800b8;

  public static int exo_icon_shuffle_on = 0x7f0800b9;

  public static int exo_icon_stop = 0x7f0800ba;

  public static int exo_icon_vr = 0x7f0800bb;

  /**
   * The eight exo_notification_ fields span 0x7f0800bc to 0x7f0800c3. exo_notification_small_icon
   * at 0x7f0800c2 sits between previous/rewind and stop.
   */
  public static int exo_notification_fastforward = 0x7f0800bc;

  public static int exo_notification_next = 0x7f0800bd;

  public static int exo_notification_pause = 0x7f0800be;

  public static int exo_notification_play = 0x7f0800bf;

  public static int exo_notification_previous = 0x7f0800c0;

  public static int exo_notification_rewind = 0x7f0800c1;

  public static int exo_notification_small_icon = 0x7f0800c2;

  public static int exo_notification_stop = 0x7f0800c3;

  /**
   * exo_rounded_rectangle is a single entry at 0x7f0800c4. It separates the notification run from
   * the styled controls run.
   */
  public static int exo_rounded_rectangle = 0x7f0800c4;

  /**
   * The exo_styled_controls_ run is the largest exo_ subgroup, with 22 fields from 0x7f0800c5 to
   * 0x7f0800da. It ends the exo_ block. The overflow_hide and overflow_show pair (0x7f0800cb,
   * 0x7f0800cc) appears only in this run.
   */
  public static int exo_styled_controls_audiotrack = 0x7f0800c5;

  public static int exo_styled_controls_check = 0x7f0800c6;

  public static int exo_styled_controls_fastforward = 0x7f0800c7;

  public static int exo_styled_controls_fullscreen_enter = 0x7f0800c8;

  public static int exo_styled_controls_fullscreen_exit = 0x7f0800c9;

  public static int exo_styled_controls_next = 0x7f0800ca;

  public static int exo_styled_controls_overflow_hide = 0x7f0800cb;

  public static int exo_styled_controls_overflow_show = 0x7f0800cc;

  public static int exo_styled_controls_pause = 0x7f0800cd;

  public static int exo_styled_controls_play = 0x7f0800ce;

  public static int exo_styled_controls_previous = 0x7f0800cf;

  public static int exo_styled_controls_repeat_all = 0x7f0800d0;

  public static int exo_styled_controls_repeat_off = 0x7f0800d1;

  public static int exo_styled_controls_repeat_one = 0x7f0800d2;

  public static int exo_styled_controls_rewind = 0x7f0800d3;

  public static int exo_styled_controls_settings = 0x7f0800d4;

  public static int exo_styled_controls_shuffle_off = 0x7f0800d5;

  public static int exo_styled_controls_shuffle_on = 0x7f0800d6;

  public static int exo_styled_controls_speed = 0x7f0800d7;

  public static int exo_styled_controls_subtitle_off = 0x7f0800d8;

  public static int exo_styled_controls_subtitle_on = 0x7f0800d9;

  public static int exo_styled_controls_vr = 0x7f0800da;

  /**
   * The three focus_ fields are ordered failed, focused, focusing, at 0x7f0800db, 0x7f0800dc and
   * 0x7f0800dd.
   */
  public static int focus_failed = 0x7f0800db;

  public static int focus_focused = 0x7f0800dc;

  public static int focus_focusing = 0x7f0800dd;

  /**
   * The four torvalix_icon_ fields span 0x7f0800de to 0x7f0800e1. They sit between focus_ and ic_,
   * so the listing is not in strict alphabetical order, and finding a name here needs a text
   * search rather than an expected position.
   */
  public static int torvalix_icon_copy = 0x7f0800de;

  public static int torvalix_icon_more = 0x7f0800df;

  public static int torvalix_icon_reply = 0x7f0800e0;

  public static int torvalix_icon_trans = 0x7f0800e1;

  /**
   * The ic_ run has 19 fields, from 0x7f0800e2 to 0x7f0800f4. Among its ic_call_ fields, each _low
   * variant directly follows its base name: ic_call_answer is 0x7f0800e4 and ic_call_answer_low is
   * 0x7f0800e5.
   */
  public static int ic_100tb = 0x7f0800e2;

  public static int ic_arrow_back_black_24 = 0x7f0800e3;

  public static int ic_call_answer = 0x7f0800e4;

  public static int ic_call_answer_low = 0x7f0800e5;

  public static int ic_call_answer_video = 0x7f0800e6;

  public static int ic_call_answer_video_low = 0x7f0800e7;

  public static int ic_call_decline = 0x7f0800e8;

  public static int ic_call_decline_low = 0x7f0800e9;

  public static int ic_clear_black_24 = 0x7f0800ea;

  public static int ic_clock_black_24dp = 0x7f0800eb;

  public static int ic_keyboard_black_24dp = 0x7f0800ec;

  /**
   * Three ic_m3_chip_ fields (0x7f0800ed to 0x7f0800ef) come before four ic_mtrl_ fields
   * (0x7f0800f0 to 0x7f0800f3). Both groups include a checked-circle entry with a different value.
   */
  public static int ic_m3_chip_check = 0x7f0800ed;

  public static int ic_m3_chip_checked_circle = 0x7f0800ee;

  public static int ic_m3_chip_close = 0x7f0800ef;

  public static int ic_mtrl_checked_circle = 0x7f0800f0;

  public static int ic_mtrl_chip_checked_black = 0x7f0800f1;

  public static int ic_mtrl_chip_checked_circle = 0x7f0800f2;

  public static int ic_mtrl_chip_close_circle = 0x7f0800f3;

  public static int ic_search_black_24 = 0x7f0800f4;

  /**
   * icon_background, at 0x7f0800f5, is the last field before the l00_ block. The ic_ and icon_
   * prefixes are separate groups despite the shared start.
   */
  public static int icon_background = 0x7f0800f5;

  /**
   * The l00_ block has 336 fields, from 0x7f0800f6 to 0x7f080245. Its four l00_anim_ fields come
   * first, ending at l00_anim_success (0x7f0800f9).
   */
  public static int l00_anim_failed = 0x7f0800f6;

  public static int l00_anim_loading = 0x7f0800f7;

  public static int l00_anim_loading_country = 0x7f0800f8;

  public static int l00_anim_success = 0x7f0800f9;

  /**
   * The l00_back_circle_ run has 15 fields, from 0x7f0800fa to 0x7f080108. The digit groups in
   * these names are plain text. l00_back_circle_01_00_06 follows l00_back_circle_00_16 by string
   * order and is 0x7f0800fd, not a value computed from its digits.
   */
  public static int l00_back_circle_00 = 0x7f0800fa;

  public static int l00_back_circle_00_06 = 0x7f0800fb;

  public static int l00_back_circle_00_16 = 0x7f0800fc;

  public static int l00_back_circle_01_00_06 = 0x7f0800fd;

  public static int l00_back_circle_01_12 = 0x7f0800fe;

  public static int l00_back_circle_03_04 = 0x7f0800ff;

  public static int l00_back_circle_03_08 = 0x7f080100;

  public static int l00_back_circle_03_08_00 = 0x7f080101;

  public static int l00_back_circle_03_13 = 0x7f080102;

  public static int l00_back_circle_03_16 = 0x7f080103;

  public static int l00_back_circle_04_10 = 0x7f080104;

  public static int l00_back_circle_04_20 = 0x7f080105;

  public static int l00_back_circle_10_16 = 0x7f080106;

  public static int l00_back_circle_17_31_05 = 0x7f080107;

  public static int l00_back_circle_25_08 = 0x7f080108;

  /**
   * Five further l00_back_ fields run from 0x7f080109 to 0x7f08010d. After them come five
   * checked/enabled circle fields, from 0x7f08010e to 0x7f080112.
   */
  public static int l00_back_dot_tip = 0x7f080109;

  public static int l00_back_mission_daily = 0x7f08010a;

  public static int l00_back_progress_00 = 0x7f08010b;

  public static int l00_back_progress_01 = 0x7f08010c;

  public static int l00_back_share_pop_00 = 0x7f08010d;

  public static int l00_checked_circle_0300_16 = 0x7f08010e;

  public static int l00_enabled_circle_00 = 0x7f08010f;

  public static int l00_enabled_circle_01 = 0x7f080110;

  public static int l00_enabled_circle_0306_08 = 0x7f080111;

  public static int l00_enabled_circle_0306_16 = 0x7f080112;

  /**
   * l00_icon_back_00, at 0x7f080113, directly precedes the country run. The country run therefore
   * starts one value higher, at 0x7f080114.
   */
  public static int l00_icon_back_00 = 0x7f080113;

  /**
   * The l00_icon_country_ run has 273 fields, from 0x7f080114 (ad) to 0x7f080224 (zw). The set of
   * suffixes is fixed by this listing. Looking up "l00_icon_country_" plus a suffix with
   * Class.getField succeeds only for suffixes listed here and throws NoSuchFieldException for any
   * other.
   */
  public static int l00_icon_country_ad = 0x7f080114;

  public static int l00_icon_country_ae = 0x7f080115;

  public static int l00_icon_country_af = 0x7f080116;

  public static int l00_icon_country_ag = 0x7f080117;

  public static int l00_icon_country_ai = 0x7f080118;

  public static int l00_icon_country_al = 0x7f080119;

  public static int l00_icon_country_am = 0x7f08011a;

  public static int l00_icon_country_ao = 0x7f08011b;

  public static int l00_icon_country_aq = 0x7f08011c;

  public static int l00_icon_country_ar = 0x7f08011d;

  public static int l00_icon_country_as = 0x7f08011e;

  public static int l00_icon_country_at = 0x7f08011f;

  public static int l00_icon_country_au = 0x7f080120;

  public static int l00_icon_country_aw = 0x7f080121;

  public static int l00_icon_country_ax = 0x7f080122;

  public static int l00_icon_country_az = 0x7f080123;

  public static int l00_icon_country_ba = 0x7f080124;

  public static int l00_icon_country_bb = 0x7f080125;

  public static int l00_icon_country_bd = 0x7f080126;

  public static int l00_icon_country_be = 0x7f080127;

  public static int l00_icon_country_bf = 0x7f080128;

  public static int l00_icon_country_bg = 0x7f080129;

  public static int l00_icon_country_bh = 0x7f08012a;

  public static int l00_icon_country_bi = 0x7f08012b;

  public static int l00_icon_country_bj = 0x7f08012c;

  public static int l00_icon_country_bl = 0x7f08012d;

  public static int l00_icon_country_bm = 0x7f08012e;

  public static int l00_icon_country_bn = 0x7f08012f;

  public static int l00_icon_country_bo = 0x7f080130;

  public static int l00_icon_country_br = 0x7f080131;

  public static int l00_icon_country_bs = 0x7f080132;

  public static int l00_icon_country_bt = 0x7f080133;

  public static int l00_icon_country_bv = 0x7f080134;

  public static int l00_icon_country_bw = 0x7f080135;

  public static int l00_icon_country_by = 0x7f080136;

  public static int l00_icon_country_bz = 0x7f080137;

  public static int l00_icon_country_ca = 0x7f080138;

  public static int l00_icon_country_cc = 0x7f080139;

  public static int l00_icon_country_cd = 0x7f08013a;

  public static int l00_icon_country_cf = 0x7f08013b;

  public static int l00_icon_country_cg = 0x7f08013c;

  public static int l00_icon_country_ch = 0x7f08013d;

  public static int l00_icon_country_ci = 0x7f08013e;

  public static int l00_icon_country_ck = 0x7f08013f;

  public static int l00_icon_country_cl = 0x7f080140;

  public static int l00_icon_country_cm = 0x7f080141;

  public static int l00_icon_country_cn = 0x7f080142;

  public static int l00_icon_country_co = 0x7f080143;

  public static int l00_icon_country_cr = 0x7f080144;

  /**
   * l00_icon_country_cs, at 0x7f080145, has no counterpart in the l10_icon_country_l_ run further
   * down. This is one reason the two country runs cannot be matched by a fixed offset.
   */
  public static int l00_icon_country_cs = 0x7f080145;

  public static int l00_icon_country_cu = 0x7f080146;

  public static int l00_icon_country_cv = 0x7f080147;

  public static int l00_icon_country_cw = 0x7f080148;

  public static int l00_icon_country_cx = 0x7f080149;

  public static int l00_icon_country_cy = 0x7f08014a;

  public static int l00_icon_country_cz = 0x7f08014b;

  public static int l00_icon_country_da = 0x7f08014c;

  public static int l00_icon_country_de = 0x7f08014d;

  public static int l00_icon_country_dj = 0x7f08014e;

  public static int l00_icon_country_dk = 0x7f08014f;

  public static int l00_icon_country_dm = 0x7f080150;

  public static int l00_icon_country_do = 0x7f080151;

  public static int l00_icon_country_dz = 0x7f080152;

  public static int l00_icon_country_ec = 0x7f080153;

  public static int l00_icon_country_ee = 0x7f080154;

  public static int l00_icon_country_eg = 0x7f080155;

  public static int l00_icon_country_eh = 0x7f080156;

  public static int l00_icon_country_el = 0x7f080157;

  public static int l00_icon_country_en = 0x7f080158;

  public static int l00_icon_country_er = 0x7f080159;

  public static int l00_icon_country_es = 0x7f08015a;

  public static int l00_icon_country_et = 0x7f08015b;

  public static int l00_icon_country_eu = 0x7f08015c;

  public static int l00_icon_country_fa = 0x7f08015d;

  public static int l00_icon_country_fi = 0x7f08015e;

  /**
   * fil is the only three-letter suffix in this run. It sits between fi (0x7f08015e) and fj
   * (0x7f080160), taking 0x7f08015f in plain string order.
   */
  public static int l00_icon_country_fil = 0x7f08015f;

  public static int l00_icon_country_fj = 0x7f080160;

  public static int l00_icon_country_fk = 0x7f080161;

  public static int l00_icon_country_fm = 0x7f080162;

  public static int l00_icon_country_fo = 0x7f080163;

  public static int l00_icon_country_fr = 0x7f080164;

  public static int l00_icon_country_ga = 0x7f080165;

  public static int l00_icon_country_gb = 0x7f080166;

  public static int l00_icon_country_gd = 0x7f080167;

  public static int l00_icon_country_ge = 0x7f080168;

  public static int l00_icon_country_gf = 0x7f080169;

  public static int l00_icon_country_gg = 0x7f08016a;

  public static int l00_icon_country_gh = 0x7f08016b;

  public static int l00_icon_country_gi = 0x7f08016c;

  public static int l00_icon_country_gl = 0x7f08016d;

  public static int l00_icon_country_gm = 0x7f08016e;

  public static int l00_icon_country_gn = 0x7f08016f;

  public static int l00_icon_country_gp = 0x7f080170;

  public static int l00_icon_country_gq = 0x7f080171;

  public static int l00_icon_country_gr = 0x7f080172;

  public static int l00_icon_country_gs = 0x7f080173;

  public static int l00_icon_country_gt = 0x7f080174;

  public static int l00_icon_country_gu = 0x7f080175;

  public static int l00_icon_country_gw = 0x7f080176;

  public static int l00_icon_country_gy = 0x7f080177;

  public static int l00_icon_country_he = 0x7f080178;

  public static int l00_icon_country_hi = 0x7f080179;

  public static int l00_icon_country_hk = 0x7f08017a;

  public static int l00_icon_country_hm = 0x7f08017b;

  public static int l00_icon_country_hn = 0x7f08017c;

  public static int l00_icon_country_hr = 0x7f08017d;

  public static int l00_icon_country_ht = 0x7f08017e;

  public static int l00_icon_country_hu = 0x7f08017f;

  public static int l00_icon_country_hy = 0x7f080180;

  public static int l00_icon_country_id = 0x7f080181;

  public static int l00_icon_country_ie = 0x7f080182;

  public static int l00_icon_country_il = 0x7f080183;

  public static int l00_icon_country_im = 0x7f080184;

  public static int l00_icon_country_in = 0x7f080185;

  public static int l00_icon_country_io = 0x7f080186;

  public static int l00_icon_country_iq = 0x7f080187;

  public static int l00_icon_country_ir = 0x7f080188;

  public static int l00_icon_country_is = 0x7f080189;

  public static int l00_icon_country_it = 0x7f08018a;

  public static int l00_icon_country_ja = 0x7f08018b;

  public static int l00_icon_country_je = 0x7f08018c;

  public static int l00_icon_country_jm = 0x7f08018d;

  public static int l00_icon_country_jo = 0x7f08018e;

  public static int l00_icon_country_jp = 0x7f08018f;

  public static int l00_icon_country_jv = 0x7f080190;

  public static int l00_icon_country_ka = 0x7f080191;

  public static int l00_icon_country_ke = 0x7f080192;

  public static int l00_icon_country_kg = 0x7f080193;

  public static int l00_icon_country_kh = 0x7f080194;

  public static int l00_icon_country_ki = 0x7f080195;

  public static int l00_icon_country_km = 0x7f080196;

  public static int l00_icon_country_kn = 0x7f080197;

  public static int l00_icon_country_ko = 0x7f080198;

  public static int l00_icon_country_kp = 0x7f080199;

  public static int l00_icon_country_kr = 0x7f08019a;

  public static int l00_icon_country_kw = 0x7f08019b;

  public static int l00_icon_country_ky = 0x7f08019c;

  public static int l00_icon_country_kz = 0x7f08019d;

  public static int l00_icon_country_la = 0x7f08019e;

  public static int l00_icon_country_lb = 0x7f08019f;

  public static int l00_icon_country_lc = 0x7f0801a0;

  public static int l00_icon_country_li = 0x7f0801a1;

  public static int l00_icon_country_lk = 0x7f0801a2;

  public static int l00_icon_country_lo = 0x7f0801a3;

  public static int l00_icon_country_lr = 0x7f0801a4;

  public static int l00_icon_country_ls = 0x7f0801a5;

  public static int l00_icon_country_lt = 0x7f0801a6;

  public static int l00_icon_country_lu = 0x7f0801a7;

  public static int l00_icon_country_lv = 0x7f0801a8;

  public static int l00_icon_country_ly = 0x7f0801a9;

  public static int l00_icon_country_ma = 0x7f0801aa;

  public static int l00_icon_country_mc = 0x7f0801ab;

  public static int l00_icon_country_md = 0x7f0801ac;

  public static int l00_icon_country_me = 0x7f0801ad;

  public static int l00_icon_country_mf = 0x7f0801ae;

  public static int l00_icon_country_mg = 0x7f0801af;

  public static int l00_icon_country_mh = 0x7f0801b0;

  public static int l00_icon_country_mk = 0x7f0801b1;

  public static int l00_icon_country_ml = 0x7f0801b2;

  public static int l00_icon_country_mm = 0x7f0801b3;

  public static int l00_icon_country_mn = 0x7f0801b4;

  public static int l00_icon_country_mo = 0x7f0801b5;

  public static int l00_icon_country_mp = 0x7f0801b6;

  public static int l00_icon_country_mq = 0x7f0801b7;

  public static int l00_icon_country_mr = 0x7f0801b8;

  public static int l00_icon_country_ms = 0x7f0801b9;

  public static int l00_icon_country_mt = 0x7f0801ba;

  public static int l00_icon_country_mu = 0x7f0801bb;

  public static int l00_icon_country_mv = 0x7f0801bc;

  public static int l00_icon_country_mw = 0x7f0801bd;

  public static int l00_icon_country_mx = 0x7f0801be;

  public static int l00_icon_country_my = 0x7f0801bf;

  public static int l00_icon_country_mz = 0x7f0801c0;

  public static int l00_icon_country_na = 0x7f0801c1;

  public static int l00_icon_country_nb = 0x7f0801c2;

  public static int l00_icon_country_nc = 0x7f0801c3;

  public static int l00_icon_country_ne = 0x7f0801c4;

  public static int l00_icon_country_nf = 0x7f0801c5;

  public static int l00_icon_country_ng = 0x7f0801c6;

  public static int l00_icon_country_ni = 0x7f0801c7;

  public static int l00_icon_country_nl = 0x7f0801c8;

  public static int l00_icon_country_no = 0x7f0801c9;

  public static int l00_icon_country_np = 0x7f0801ca;

  public static int l00_icon_country_nr = 0x7f0801cb;

  public static int l00_icon_country_nu = 0x7f0801cc;

  public static int l00_icon_country_nz = 0x7f0801cd;

  public static int l00_icon_country_om = 0x7f0801ce;

  public static int l00_icon_country_pa = 0x7f0801cf;

  public static int l00_icon_country_pe = 0x7f0801d0;

  public static int l00_icon_country_pf = 0x7f0801d1;

  public static int l00_icon_country_pg = 0x7f0801d2;

  public static int l00_icon_country_ph = 0x7f0801d3;

  public static int l00_icon_country_pk = 0x7f0801d4;

  public static int l00_icon_country_pl = 0x7f0801d5;

  public static int l00_icon_country_pm = 0x7f0801d6;

  public static int l00_icon_country_pn = 0x7f0801d7;

  public static int l00_icon_country_pr = 0x7f0801d8;

  public static int l00_icon_country_ps = 0x7f0801d9;

  public static int l00_icon_country_pt = 0x7f0801da;

  public static int l00_icon_country_pw = 0x7f0801db;

  public static int l00_icon_country_py = 0x7f0801dc;

  public static int l00_icon_country_qa = 0x7f0801dd;

  public static int l00_icon_country_re = 0x7f0801de;

  public static int l00_icon_country_ro = 0x7f0801df;

  public static int l00_icon_country_rs = 0x7f0801e0;

  public static int l00_icon_country_ru = 0x7f0801e1;

  public static int l00_icon_country_rw = 0x7f0801e2;

  public static int l00_icon_country_sa = 0x7f0801e3;

  public static int l00_icon_country_sb = 0x7f0801e4;

  public static int l00_icon_country_sc = 0x7f0801e5;

  public static int l00_icon_country_sd = 0x7f0801e6;

  public static int l00_icon_country_se = 0x7f0801e7;

  public static int l00_icon_country_sg = 0x7f0801e8;

  public static int l00_icon_country_sh = 0x7f0801e9;

  public static int l00_icon_country_si = 0x7f0801ea;

  public static int l00_icon_country_sj = 0x7f0801eb;

  public static int l00_icon_country_sk = 0x7f0801ec;

  public static int l00_icon_country_sl = 0x7f0801ed;

  public static int l00_icon_country_sm = 0x7f0801ee;

  public static int l00_icon_country_sn = 0x7f0801ef;

  public static int l00_icon_country_so = 0x7f0801f0;

  public static int l00_icon_country_sr = 0x7f0801f1;

  public static int l00_icon_country_ss = 0x7f0801f2;

  public static int l00_icon_country_st = 0x7f0801f3;

  public static int l00_icon_country_su = 0x7f0801f4;

  public static int l00_icon_country_sv = 0x7f0801f5;

  public static int l00_icon_country_sw = 0x7f0801f6;

  public static int l00_icon_country_sx = 0x7f0801f7;

  public static int l00_icon_country_sy = 0x7f0801f8;

  public static int l00_icon_country_sz = 0x7f0801f9;

  public static int l00_icon_country_ta = 0x7f0801fa;

  public static int l00_icon_country_tc = 0x7f0801fb;

  public static int l00_icon_country_td = 0x7f0801fc;

  public static int l00_icon_country_te = 0x7f0801fd;

  public static int l00_icon_country_tf = 0x7f0801fe;

  public static int l00_icon_country_tg = 0x7f0801ff;

  public static int l00_icon_country_th = 0x7f080200;

  public static int l00_icon_country_tj = 0x7f080201;

  public static int l00_icon_country_tk = 0x7f080202;

  public static int l00_icon_country_tl = 0x7f080203;

  public static int l00_icon_country_tm = 0x7f080204;

  public static int l00_icon_country_tn = 0x7f080205;

  public static int l00_icon_country_to = 0x7f080206;

  public static int l00_icon_country_tr = 0x7f080207;

  public static int l00_icon_country_tt = 0x7f080208;

  public static int l00_icon_country_tv = 0x7f080209;

  public static int l00_icon_country_tw = 0x7f08020a;

  public static int l00_icon_country_tz = 0x7f08020b;

  public static int l00_icon_country_ua = 0x7f08020c;

  public static int l00_icon_country_ug = 0x7f08020d;

  public static int l00_icon_country_uk = 0x7f08020e;

  public static int l00_icon_country_um = 0x7f08020f;

  public static int l00_icon_country_ur = 0x7f080210;

  /**
   * l00_icon_country_us is 0x7f080211. The l10_icon_country_l_us counterpart is 0x7f08038f, a gap
   * of 382. For ad the gap is 404 (0x7f0802a8 - 0x7f080114), so the distance between the two runs
   * is not constant.
   */
  public static int l00_icon_country_us = 0x7f080211;

  public static int l00_icon_country_uy = 0x7f080212;

  public static int l00_icon_country_uz = 0x7f080213;

  public static int l00_icon_country_va = 0x7f080214;

  public static int l00_icon_country_vc = 0x7f080215;

  public static int l00_icon_country_ve = 0x7f080216;

  public static int l00_icon_country_vg = 0x7f080217;

  public static int l00_icon_country_vi = 0x7f080218;

  public static int l00_icon_country_vn = 0x7f080219;

  public static int l00_icon_country_vu = 0x7f08021a;

  public static int l00_icon_country_wf = 0x7f08021b;

  public static int l00_icon_country_ws = 0x7f08021c;

  public static int l00_icon_country_ye = 0x7f08021d;

  public static int l00_icon_country_yt = 0x7f08021e;

  public static int l00_icon_country_yu = 0x7f08021f;

  public static int l00_icon_country_za = 0x7f080220;

  public static int l00_icon_country_zh = 0x7f080221;

  public static int l00_icon_country_zm = 0x7f080222;

  public static int l00_icon_country_zu = 0x7f080223;

  public static int l00_icon_country_zw = 0x7f080224;

  /**
   * The l00_icon_failed_ series holds six fields, 00 to 05, from 0x7f080225 to 0x7f08022a. Here
   * the two-digit suffix equals the offset from failed_00, so failed_04 is 0x7f080225 + 4 =
   * 0x7f080229.
   */
  public static int l00_icon_failed_00 = 0x7f080225;

  public static int l00_icon_failed_01 = 0x7f080226;

  public static int l00_icon_failed_02 = 0x7f080227;

  public static int l00_icon_failed_03 = 0x7f080228;

  public static int l00_icon_failed_04 = 0x7f080229;

  public static int l00_icon_failed_05 = 0x7f08022a;

  /**
   * The nine l00_icon_loading_ fields, 00 to 08, span 0x7f08022b to 0x7f080233. For example,
   * loading_00 + 3 = 0x7f08022e, which is exactly loading_03. Such arithmetic holds only inside
   * this adjacent run.
   */
  public static int l00_icon_loading_00 = 0x7f08022b;

  public static int l00_icon_loading_01 = 0x7f08022c;

  public static int l00_icon_loading_02 = 0x7f08022d;

  public static int l00_icon_loading_03 = 0x7f08022e;

  public static int l00_icon_loading_04 = 0x7f08022f;

  public static int l00_icon_loading_05 = 0x7f080230;

  public static int l00_icon_loading_06 = 0x7f080231;

  public static int l00_icon_loading_07 = 0x7f080232;

  public static int l00_icon_loading_08 = 0x7f080233;

  /**
   * l00_icon_share_logo, at 0x7f080234, sits between the loading and success series. loading_08
   * (0x7f080233) and success_00 (0x7f080235) therefore differ by 2, not 1.
   */
  public static int l00_icon_share_logo = 0x7f080234;

  /**
   * The nine l00_icon_success_ fields, 00 to 08, span 0x7f080235 to 0x7f08023d. Like the loading
   * run, success_n equals 0x7f080235 + n for n from 0 to 8.
   */
  public static int l00_icon_success_00 = 0x7f080235;

  public static int l00_icon_success_01 = 0x7f080236;

  public static int l00_icon_success_02 = 0x7f080237;

  public static int l00_icon_success_03 = 0x7f080238;

  public static int l00_icon_success_04 = 0x7f080239;

  public static int l00_icon_success_05 = 0x7f08023a;

  public static int l00_icon_success_06 = 0x7f08023b;

  public static int l00_icon_success_07 = 0x7f08023c;

  public static int l00_icon_success_08 = 0x7f08023d;

  /**
   * The l00_img_default_ suffixes start at 1, not 0. The value is therefore 0x7f08023d + n, giving
   * 0x7f08023e for _1 and 0x7f080241 for _4.
   */
  public static int l00_img_default_1 = 0x7f08023e;

  public static int l00_img_default_2 = 0x7f08023f;

  public static int l00_img_default_3 = 0x7f080240;

  public static int l00_img_default_4 = 0x7f080241;

  /**
   * The four l00_selected_ fields, from 0x7f080242 to 0x7f080245, close the l00_ block. The next
   * value, 0x7f080246, opens the l10_ block.
   */
  public static int l00_selected_back_0301 = 0x7f080242;

  public static int l00_selected_circle_00 = 0x7f080243;

  public static int l00_selected_circle_0300_16 = 0x7f080244;

  public static int l00_selected_circle_0306_13 = 0x7f080245;

  /**
   * The l10_ block is the largest, with 450 fields from 0x7f080246 to 0x7f080407. It opens with
   * seven l10_9png_ fields: back_00 to back_04 at 0x7f080246 to 0x7f08024a, then shadow_00 and
   * shadow_01 at 0x7f08024b and 0x7f08024c.
   */
  public static int l10_9png_back_00 = 0x7f080246;

  public static int l10_9png_back_01 = 0x7f080247;

  public static int l10_9png_back_02 = 0x7f080248;

  public static int l10_9png_back_03 = 0x7f080249;

  public static int l10_9png_back_04 = 0x7f08024a;

  public static int l10_9png_shadow_00 = 0x7f08024b;

  public static int l10_9png_shadow_01 = 0x7f08024c;

  /**
   * The l10_back_circle_ run holds 37 fields, from 0x7f08024d to 0x7f080271, ordered by the text
   * of the suffix. For example, l10_back_circle_0909_13 (0x7f08026a) comes before entries whose
   * suffix starts with a letter or an 8.
   */
  public static int l10_back_circle_0001_04 = 0x7f08024d;

  public static int l10_back_circle_0001_06 = 0x7f08024e;

  public static int l10_back_circle_0001_13 = 0x7f08024f;

  public static int l10_back_circle_0002_06 = 0x7f080250;

  public static int l10_back_circle_0002_13 = 0x7f080251;

  public static int l10_back_circle_0002_35 = 0x7f080252;

  public static int l10_back_circle_0101_10 = 0x7f080253;

  public static int l10_back_circle_0101_16 = 0x7f080254;

  public static int l10_back_circle_0102_03 = 0x7f080255;

  public static int l10_back_circle_0102_10 = 0x7f080256;

  public static int l10_back_circle_0106_10 = 0x7f080257;

  public static int l10_back_circle_0111_06 = 0x7f080258;

  public static int l10_back_circle_0193_06 = 0x7f080259;

  public static int l10_back_circle_0201_06 = 0x7f08025a;

  public static int l10_back_circle_0202_03 = 0x7f08025b;

  public static int l10_back_circle_0202_06 = 0x7f08025c;

  public static int l10_back_circle_0202_10 = 0x7f08025d;

  public static int l10_back_circle_0202_13 = 0x7f08025e;

  public static int l10_back_circle_0202_20 = 0x7f08025f;

  public static int l10_back_circle_0202_35 = 0x7f080260;

  public static int l10_back_circle_0303_07 = 0x7f080261;

  public static int l10_back_circle_0303_13 = 0x7f080262;

  public static int l10_back_circle_0303_35 = 0x7f080263;

  public static int l10_back_circle_0505_08 = 0x7f080264;

  public static int l10_back_circle_0505_10 = 0x7f080265;

  public static int l10_back_circle_0505_13 = 0x7f080266;

  public static int l10_back_circle_0601_05 = 0x7f080267;

  public static int l10_back_circle_0808_10 = 0x7f080268;

  public static int l10_back_circle_0904_05 = 0x7f080269;

  public static int l10_back_circle_0909_13 = 0x7f08026a;

  public static int l10_back_circle_3bb7f9 = 0x7f08026b;

  public static int l10_back_circle_8989_03 = 0x7f08026c;

  public static int l10_back_circle_8989_05 = 0x7f08026d;

  public static int l10_back_circle_8989_10 = 0x7f08026e;

  public static int l10_back_circle_9898_06 = 0x7f08026f;

  public static int l10_back_circle_9999_06 = 0x7f080270;

  public static int l10_back_circle_f5f5f5 = 0x7f080271;

  /**
   * Eleven more l10_back_ fields follow the circles, from 0x7f080272 (l10_back_dot_03) to
   * 0x7f08027c (l10_back_top_left_00). After them come four enable fields (0x7f08027d to
   * 0x7f080280) and five gradient fields (0x7f080281 to 0x7f080285).
   */
  public static int l10_back_dot_03 = 0x7f080272;

  public static int l10_back_language_level_buff = 0x7f080273;

  public static int l10_back_language_level_dot = 0x7f080274;

  public static int l10_back_progress_language = 0x7f080275;

  public static int l10_back_rating_bar_00 = 0x7f080276;

  public static int l10_back_rating_bar_10 = 0x7f080277;

  public static int l10_back_shape = 0x7f080278;

  public static int l10_back_switch_thumb_00 = 0x7f080279;

  public static int l10_back_switch_track_00 = 0x7f08027a;

  public static int l10_back_switch_track_01 = 0x7f08027b;

  public static int l10_back_top_left_00 = 0x7f08027c;

  public static int l10_enable_01_16 = 0x7f08027d;

  public static int l10_enable_circle_02_08 = 0x7f08027e;

  public static int l10_enable_circle_02_13 = 0x7f08027f;

  public static int l10_enable_circle_02_35 = 0x7f080280;

  public static int l10_gradient_bar_00 = 0x7f080281;

  public static int l10_gradient_bar_02 = 0x7f080282;

  public static int l10_gradient_bar_high_00 = 0x7f080283;

  public static int l10_gradient_lang_item_00 = 0x7f080284;

  public static int l10_gradient_lang_item_01 = 0x7f080285;

  /**
   * The l10_icon_ group spans 358 fields, from 0x7f080286 to 0x7f0803eb, including the country
   * run. Most series here use 00 as their first suffix.
   */
  public static int l10_icon_app_score_00 = 0x7f080286;

  public static int l10_icon_app_score_01 = 0x7f080287;

  public static int l10_icon_arrow_down_00 = 0x7f080288;

  public static int l10_icon_arrow_down_01 = 0x7f080289;

  public static int l10_icon_arrow_left_00 = 0x7f08028a;

  /**
   * l10_icon_arrow_right_ runs 00 to 05 at 0x7f08028b to 0x7f080290. Only arrow_right has a full
   * six-member series; arrow_left has just _00, at 0x7f08028a.
   */
  public static int l10_icon_arrow_right_00 = 0x7f08028b;

  public static int l10_icon_arrow_right_01 = 0x7f08028c;

  public static int l10_icon_arrow_right_02 = 0x7f08028d;

  public static int l10_icon_arrow_right_03 = 0x7f08028e;

  public static int l10_icon_arrow_right_04 = 0x7f08028f;

  public static int l10_icon_arrow_right_05 = 0x7f080290;

  public static int l10_icon_arrow_up_00 = 0x7f080291;

  public static int l10_icon_arrow_up_01 = 0x7f080292;

  public static int l10_icon_arrow_up_02 = 0x7f080293;

  public static int l10_icon_audio_00 = 0x7f080294;

  public static int l10_icon_back_left_00 = 0x7f080295;

  public static int l10_icon_back_left_01 = 0x7f080296;

  public static int l10_icon_back_left_02 = 0x7f080297;

  public static int l10_icon_back_left_03 = 0x7f080298;

  public static int l10_icon_back_left_04 = 0x7f080299;

  public static int l10_icon_chat_00 = 0x7f08029a;

  /**
   * The l10_icon_checked_ suffixes 00, 01 and 10 map to consecutive values 0x7f08029b, 0x7f08029c
   * and 0x7f08029d. The suffix 10 stands for the third entry, not the eleventh.
   */
  public static int l10_icon_checked_00 = 0x7f08029b;

  public static int l10_icon_checked_01 = 0x7f08029c;

  public static int l10_icon_checked_10 = 0x7f08029d;

  public static int l10_icon_clock_00 = 0x7f08029e;

  public static int l10_icon_clock_01 = 0x7f08029f;

  /**
   * l10_icon_close_ runs 00 to 05 at 0x7f0802a0 to 0x7f0802a5, so close_n = 0x7f0802a0 + n within
   * this run.
   */
  public static int l10_icon_close_00 = 0x7f0802a0;

  public static int l10_icon_close_01 = 0x7f0802a1;

  public static int l10_icon_close_02 = 0x7f0802a2;

  public static int l10_icon_close_03 = 0x7f0802a3;

  public static int l10_icon_close_04 = 0x7f0802a4;

  public static int l10_icon_close_05 = 0x7f0802a5;

  public static int l10_icon_comment_00 = 0x7f0802a6;

  public static int l10_icon_comment_01 = 0x7f0802a7;

  /**
   * The l10_icon_country_l_ run has 248 fields, from 0x7f0802a8 (ad) to 0x7f08039f (zw). That is
   * 25 fewer than the l00_ country run. A suffix present in one run can be absent from the other,
   * for example cs, which exists only under l00_.
   */
  public static int l10_icon_country_l_ad = 0x7f0802a8;

  public static int l10_icon_country_l_ae = 0x7f0802a9;

  public static int l10_icon_country_l_af = 0x7f0802aa;

  public static int l10_icon_country_l_ag = 0x7f0802ab;

  public static int l10_icon_country_l_ai = 0x7f0802ac;

  public static int l10_icon_country_l_al = 0x7f0802ad;

  public static int l10_icon_country_l_am = 0x7f0802ae;

  public static int l10_icon_country_l_ao = 0x7f0802af;

  public static int l10_icon_country_l_aq = 0x7f0802b0;

  public static int l10_icon_country_l_ar = 0x7f0802b1;

  public static int l10_icon_country_l_as = 0x7f0802b2;

  public static int l10_icon_country_l_at = 0x7f0802b3;

  public static int l10_icon_country_l_au = 0x7f0802b4;

  public static int l10_icon_country_l_aw = 0x7f0802b5;

  public static int l10_icon_country_l_ax = 0x7f0802b6;

  public static int l10_icon_country_l_az = 0x7f0802b7;

  public static int l10_icon_country_l_ba = 0x7f0802b8;

  public static int l10_icon_country_l_bb = 0x7f0802b9;

  public static int l10_icon_country_l_bd = 0x7f0802ba;

  public static int l10_icon_country_l_be = 0x7f0802bb;

  public static int l10_icon_country_l_bf = 0x7f0802bc;

  public static int l10_icon_country_l_bg = 0x7f0802bd;

  public static int l10_icon_country_l_bh = 0x7f0802be;

  public static int l10_icon_country_l_bi = 0x7f0802bf;

  public static int l10_icon_country_l_bj = 0x7f0802c0;

  public static int l10_icon_country_l_bl = 0x7f0802c1;

  public static int l10_icon_country_l_bm = 0x7f0802c2;

  public static int l10_icon_country_l_bn = 0x7f0802c3;

  public static int l10_icon_country_l_bo = 0x7f0802c4;

  public static int l10_icon_country_l_br = 0x7f0802c5;

  public static int l10_icon_country_l_bs = 0x7f0802c6;

  public static int l10_icon_country_l_bt = 0x7f0802c7;

  public static int l10_icon_country_l_bv = 0x7f0802c8;

  public static int l10_icon_country_l_bw = 0x7f0802c9;

  public static int l10_icon_country_l_by = 0x7f0802ca;

  public static int l10_icon_country_l_bz = 0x7f0802cb;

  public static int l10_icon_country_l_ca = 0x7f0802cc;

  public static int l10_icon_country_l_cc = 0x7f0802cd;

  public static int l10_icon_country_l_cd = 0x7f0802ce;

  public static int l10_icon_country_l_cf = 0x7f0802cf;

  public static int l10_icon_country_l_cg = 0x7f0802d0;

  public static int l10_icon_country_l_ch = 0x7f0802d1;

  public static int l10_icon_country_l_ci = 0x7f0802d2;

  public static int l10_icon_country_l_ck = 0x7f0802d3;

  public static int l10_icon_country_l_cl = 0x7f0802d4;

  public static int l10_icon_country_l_cm = 0x7f0802d5;

  public static int l10_icon_country_l_cn = 0x7f0802d6;

  public static int l10_icon_country_l_co = 0x7f0802d7;

  public static int l10_icon_country_l_cr = 0x7f0802d8;

  public static int l10_icon_country_l_cu = 0x7f0802d9;

  public static int l10_icon_country_l_cv = 0x7f0802da;

  public static int l10_icon_country_l_cw = 0x7f0802db;

  public static int l10_icon_country_l_cx = 0x7f0802dc;

  public static int l10_icon_country_l_cy = 0x7f0802dd;

  public static int l10_icon_country_l_cz = 0x7f0802de;

  public static int l10_icon_country_l_de = 0x7f0802df;

  public static int l10_icon_country_l_dj = 0x7f0802e0;

  public static int l10_icon_country_l_dk = 0x7f0802e1;

  public static int l10_icon_country_l_dm = 0x7f0802e2;

  public static int l10_icon_country_l_do = 0x7f0802e3;

  public static int l10_icon_country_l_dz = 0x7f0802e4;

  public static int l10_icon_country_l_ec = 0x7f0802e5;

  public static int l10_icon_country_l_ee = 0x7f0802e6;

  public static int l10_icon_country_l_eg = 0x7f0802e7;

  public static int l10_icon_country_l_eh = 0x7f0802e8;

  public static int l10_icon_country_l_er = 0x7f0802e9;

  public static int l10_icon_country_l_es = 0x7f0802ea;

  public static int l10_icon_country_l_et = 0x7f0802eb;

  public static int l10_icon_country_l_fi = 0x7f0802ec;

  public static int l10_icon_country_l_fj = 0x7f0802ed;

  public static int l10_icon_country_l_fk = 0x7f0802ee;

  public static int l10_icon_country_l_fm = 0x7f0802ef;

  public static int l10_icon_country_l_fo = 0x7f0802f0;

  public static int l10_icon_country_l_fr = 0x7f0802f1;

  public static int l10_icon_country_l_ga = 0x7f0802f2;

  public static int l10_icon_country_l_gb = 0x7f0802f3;

  public static int l10_icon_country_l_gd = 0x7f0802f4;

  public static int l10_icon_country_l_ge = 0x7f0802f5;

  public static int l10_icon_country_l_gf = 0x7f0802f6;

  public static int l10_icon_country_l_gg = 0x7f0802f7;

  public static int l10_icon_country_l_gh = 0x7f0802f8;

  public static int l10_icon_country_l_gi = 0x7f0802f9;

  public static int l10_icon_country_l_gl = 0x7f0802fa;

  public static int l10_icon_country_l_gm = 0x7f0802fb;

  public static int l10_icon_country_l_gn = 0x7f0802fc;

  public static int l10_icon_country_l_gp = 0x7f0802fd;

  public static int l10_icon_country_l_gq = 0x7f0802fe;

  public static int l10_icon_country_l_gr = 0x7f0802ff;

  public static int l10_icon_country_l_gs = 0x7f080300;

  public static int l10_icon_country_l_gt = 0x7f080301;

  public static int l10_icon_country_l_gu = 0x7f080302;

  public static int l10_icon_country_l_gw = 0x7f080303;

  public static int l10_icon_country_l_gy = 0x7f080304;

  public static int l10_icon_country_l_hk = 0x7f080305;

  public static int l10_icon_country_l_hm = 0x7f080306;

  public static int l10_icon_country_l_hn = 0x7f080307;

  public static int l10_icon_country_l_hr = 0x7f080308;

  public static int l10_icon_country_l_ht = 0x7f080309;

  public static int l10_icon_country_l_hu = 0x7f08030a;

  public static int l10_icon_country_l_id = 0x7f08030b;

  public static int l10_icon_country_l_ie = 0x7f08030c;

  public static int l10_icon_country_l_il = 0x7f08030d;

  public static int l10_icon_country_l_im = 0x7f08030e;

  public static int l10_icon_country_l_in = 0x7f08030f;

  public static int l10_icon_country_l_io = 0x7f080310;

  public static int l10_icon_country_l_iq = 0x7f080311;

  public static int l10_icon_country_l_ir = 0x7f080312;

  public static int l10_icon_country_l_is = 0x7f080313;

  public static int l10_icon_country_l_it = 0x7f080314;

  public static int l10_icon_country_l_je = 0x7f080315;

  public static int l10_icon_country_l_jm = 0x7f080316;

  public static int l10_icon_country_l_jo = 0x7f080317;

  public static int l10_icon_country_l_jp = 0x7f080318;

  public static int l10_icon_country_l_ke = 0x7f080319;

  public static int l10_icon_country_l_kg = 0x7f08031a;

  public static int l10_icon_country_l_kh = 0x7f08031b;

  public static int l10_icon_country_l_ki = 0x7f08031c;

  public static int l10_icon_country_l_km = 0x7f08031d;

  public static int l10_icon_country_l_kn = 0x7f08031e;

  public static int l10_icon_country_l_kp = 0x7f08031f;

  public static int l10_icon_country_l_kr = 0x7f080320;

  public static int l10_icon_country_l_kw = 0x7f080321;

  public static int l10_icon_country_l_ky = 0x7f080322;

  public static int l10_icon_country_l_kz = 0x7f080323;

  public static int l10_icon_country_l_la = 0x7f080324;

  public static int l10_icon_country_l_lb = 0x7f080325;

  public static int l10_icon_country_l_lc = 0x7f080326;

  public static int l10_icon_country_l_li = 0x7f080327;

  public static int l10_icon_country_l_lk = 0x7f080328;

  public static int l10_icon_country_l_lr = 0x7f080329;

  public static int l10_icon_country_l_ls = 0x7f08032a;

  public static int l10_icon_country_l_lt = 0x7f08032b;

  public static int l10_icon_country_l_lu = 0x7f08032c;

  public static int l10_icon_country_l_lv = 0x7f08032d;

  public static int l10_icon_country_l_ly = 0x7f08032e;

  public static int l10_icon_country_l_ma = 0x7f08032f;

  public static int l10_icon_country_l_mc = 0x7f080330;

  public static int l10_icon_country_l_md = 0x7f080331;

  public static int l10_icon_country_l_me = 0x7f080332;

  public static int l10_icon_country_l_mf = 0x7f080333;

  public static int l10_icon_country_l_mg = 0x7f080334;

  public static int l10_icon_country_l_mh = 0x7f080335;

  public static int l10_icon_country_l_mk = 0x7f080336;

  public static int l10_icon_country_l_ml = 0x7f080337;

  public static int l10_icon_country_l_mm = 0x7f080338;

  public static int l10_icon_country_l_mn = 0x7f080339;

  public static int l10_icon_country_l_mo = 0x7f08033a;

  public static int l10_icon_country_l_mp = 0x7f08033b;

  public static int l10_icon_country_l_mq = 0x7f08033c;

  public static int l10_icon_country_l_mr = 0x7f08033d;

  public static int l10_icon_country_l_ms = 0x7f08033e;

  public static int l10_icon_country_l_mt = 0x7f08033f;

  public static int l10_icon_country_l_mu = 0x7f080340;

  public static int l10_icon_country_l_mv = 0x7f080341;

  public static int l10_icon_country_l_mw = 0x7f080342;

  public static int l10_icon_country_l_mx = 0x7f080343;

  public static int l10_icon_country_l_my = 0x7f080344;

  public static int l10_icon_country_l_mz = 0x7f080345;

  public static int l10_icon_country_l_na = 0x7f080346;

  public static int l10_icon_country_l_nc = 0x7f080347;

  public static int l10_icon_country_l_ne = 0x7f080348;

  public static int l10_icon_country_l_nf = 0x7f080349;

  public static int l10_icon_country_l_ng = 0x7f08034a;

  public static int l10_icon_country_l_ni = 0x7f08034b;

  public static int l10_icon_country_l_nl = 0x7f08034c;

  public static int l10_icon_country_l_no = 0x7f08034d;

  public static int l10_icon_country_l_np = 0x7f08034e;

  public static int l10_icon_country_l_nr = 0x7f08034f;

  public static int l10_icon_country_l_nu = 0x7f080350;

  public static int l10_icon_country_l_nz = 0x7f080351;

  public static int l10_icon_country_l_om = 0x7f080352;

  public static int l10_icon_country_l_pa = 0x7f080353;

  public static int l10_icon_country_l_pe = 0x7f080354;

  public static int l10_icon_country_l_pf = 0x7f080355;

  public static int l10_icon_country_l_pg = 0x7f080356;

  public static int l10_icon_country_l_ph = 0x7f080357;

  public static int l10_icon_country_l_pk = 0x7f080358;

  public static int l10_icon_country_l_pl = 0x7f080359;

  public static int l10_icon_country_l_pm = 0x7f08035a;

  public static int l10_icon_country_l_pn = 0x7f08035b;

  public static int l10_icon_country_l_pr = 0x7f08035c;

  public static int l10_icon_country_l_ps = 0x7f08035d;

  public static int l10_icon_country_l_pt = 0x7f08035e;

  public static int l10_icon_country_l_pw = 0x7f08035f;

  public static int l10_icon_country_l_py = 0x7f080360;

  public static int l10_icon_country_l_qa = 0x7f080361;

  public static int l10_icon_country_l_re = 0x7f080362;

  public static int l10_icon_country_l_ro = 0x7f080363;

  public static int l10_icon_country_l_rs = 0x7f080364;

  public static int l10_icon_country_l_ru = 0x7f080365;

  public static int l10_icon_country_l_rw = 0x7f080366;

  public static int l10_icon_country_l_sa = 0x7f080367;

  public static int l10_icon_country_l_sb = 0x7f080368;

  public static int l10_icon_country_l_sc = 0x7f080369;

  public static int l10_icon_country_l_sd = 0x7f08036a;

  public static int l10_icon_country_l_se = 0x7f08036b;

  public static int l10_icon_country_l_sg = 0x7f08036c;

  public static int l10_icon_country_l_sh = 0x7f08036d;

  public static int l10_icon_country_l_si = 0x7f08036e;

  public static int l10_icon_country_l_sj = 0x7f08036f;

  public static int l10_icon_country_l_sk = 0x7f080370;

  public static int l10_icon_country_l_sl = 0x7f080371;

  public static int l10_icon_country_l_sm = 0x7f080372;

  public static int l10_icon_country_l_sn = 0x7f080373;

  public static int l10_icon_country_l_so = 0x7f080374;

  public static int l10_icon_country_l_sr = 0x7f080375;

  public static int l10_icon_country_l_ss = 0x7f080376;

  public static int l10_icon_country_l_st = 0x7f080377;

  public static int l10_icon_country_l_sv = 0x7f080378;

  public static int l10_icon_country_l_sx = 0x7f080379;

  public static int l10_icon_country_l_sy = 0x7f08037a;

  public static int l10_icon_country_l_sz = 0x7f08037b;

  public static int l10_icon_country_l_tc = 0x7f08037c;

  public static int l10_icon_country_l_td = 0x7f08037d;

  public static int l10_icon_country_l_tf = 0x7f08037e;

  public static int l10_icon_country_l_tg = 0x7f08037f;

  public static int l10_icon_country_l_th = 0x7f080380;

  public static int l10_icon_country_l_tj = 0x7f080381;

  public static int l10_icon_country_l_tk = 0x7f080382;

  public static int l10_icon_country_l_tl = 0x7f080383;

  public static int l10_icon_country_l_tm = 0x7f080384;

  public static int l10_icon_country_l_tn = 0x7f080385;

  public static int l10_icon_country_l_to = 0x7f080386;

  public static int l10_icon_country_l_tr = 0x7f080387;

  public static int l10_icon_country_l_tt = 0x7f080388;

  public static int l10_icon_country_l_tv = 0x7f080389;

  public static int l10_icon_country_l_tw = 0x7f08038a;

  public static int l10_icon_country_l_tz = 0x7f08038b;

  public static int l10_icon_country_l_ua = 0x7f08038c;

  public static int l10_icon_country_l_ug = 0x7f08038d;

  public static int l10_icon_country_l_um = 0x7f08038e;

  public static int l10_icon_country_l_us = 0x7f08038f;

  public static int l10_icon_country_l_uy = 0x7f080390;

  public static int l10_icon_country_l_uz = 0x7f080391;

  public static int l10_icon_country_l_va = 0x7f080392;

  public static int l10_icon_country_l_vc = 0x7f080393;

  public static int l10_icon_country_l_ve = 0x7f080394;

  public static int l10_icon_country_l_vg = 0x7f080395;

  public static int l10_icon_country_l_vi = 0x7f080396;

  public static int l10_icon_country_l_vn = 0x7f080397;

  public static int l10_icon_country_l_vu = 0x7f080398;

  public static int l10_icon_country_l_wf = 0x7f080399;

  public static int l10_icon_country_l_ws = 0x7f08039a;

  public static int l10_icon_country_l_ye = 0x7f08039b;

  public static int l10_icon_country_l_yt = 0x7f08039c;

  public static int l10_icon_country_l_za = 0x7f08039d;

  public static int l10_icon_country_l_zm = 0x7f08039e;

  public static int l10_icon_country_l_zw = 0x7f08039f;

  /**
   * After the country run, l10_icon_ resumes at 0x7f0803a0 with the diamond pair, which is
   * 0x7f08039f (country zw) plus one.
   */
  public static int l10_icon_diamond_00 = 0x7f0803a0;

  public static int l10_icon_diamond_01 = 0x7f0803a1;

  public static int l10_icon_edit_00 = 0x7f0803a2;

  public static int l10_icon_event_trophy_00 = 0x7f0803a3;

  public static int l10_icon_event_trophy_01 = 0x7f0803a4;

  public static int l10_icon_fire_00 = 0x7f0803a5;

  public static int l10_icon_fire_01 = 0x7f0803a6;

  public static int l10_icon_fire_02 = 0x7f0803a7;

  public static int l10_icon_fire_calendar = 0x7f0803a8;

  public static int l10_icon_fire_calendar_01 = 0x7f0803a9;

  public static int l10_icon_follow_00 = 0x7f0803aa;

  public static int l10_icon_follow_01 = 0x7f0803ab;

  public static int l10_icon_follow_02 = 0x7f0803ac;

  public static int l10_icon_gender_00 = 0x7f0803ad;

  public static int l10_icon_gender_01 = 0x7f0803ae;

  public static int l10_icon_hand_down_00 = 0x7f0803af;

  public static int l10_icon_hand_up_00 = 0x7f0803b0;

  public static int l10_icon_issue_00 = 0x7f0803b1;

  public static int l10_icon_language_cert_00 = 0x7f0803b2;

  public static int l10_icon_level_up = 0x7f0803b3;

  /**
   * The liked suffixes 00, 01, 10 and 11 take four consecutive values, 0x7f0803b4 to 0x7f0803b7.
   * liked_10 is liked_00 + 2, not + 10.
   */
  public static int l10_icon_liked_00 = 0x7f0803b4;

  public static int l10_icon_liked_01 = 0x7f0803b5;

  public static int l10_icon_liked_10 = 0x7f0803b6;

  public static int l10_icon_liked_11 = 0x7f0803b7;

  public static int l10_icon_media_audio_00 = 0x7f0803b8;

  public static int l10_icon_media_pause_00 = 0x7f0803b9;

  public static int l10_icon_media_play_00 = 0x7f0803ba;

  public static int l10_icon_media_play_01 = 0x7f0803bb;

  public static int l10_icon_media_video_00 = 0x7f0803bc;

  public static int l10_icon_more_00 = 0x7f0803bd;

  public static int l10_icon_more_01 = 0x7f0803be;

  public static int l10_icon_more_02 = 0x7f0803bf;

  public static int l10_icon_more_03 = 0x7f0803c0;

  public static int l10_icon_more_04 = 0x7f0803c1;

  public static int l10_icon_point_00 = 0x7f0803c2;

  public static int l10_icon_point_01 = 0x7f0803c3;

  public static int l10_icon_question_00 = 0x7f0803c4;

  public static int l10_icon_question_01 = 0x7f0803c5;

  /**
   * The rating suffixes 00, 01, 10, 11, 12 and 20 take the six consecutive values 0x7f0803c6 to
   * 0x7f0803cb. rating_20 is therefore rating_00 + 5.
   */
  public static int l10_icon_rating_00 = 0x7f0803c6;

  public static int l10_icon_rating_01 = 0x7f0803c7;

  public static int l10_icon_rating_10 = 0x7f0803c8;

  public static int l10_icon_rating_11 = 0x7f0803c9;

  public static int l10_icon_rating_12 = 0x7f0803ca;

  public static int l10_icon_rating_20 = 0x7f0803cb;

  public static int l10_icon_read_00 = 0x7f0803cc;

  public static int l10_icon_read_01 = 0x7f0803cd;

  public static int l10_icon_referral_00 = 0x7f0803ce;

  public static int l10_icon_search_00 = 0x7f0803cf;

  public static int l10_icon_selected_00 = 0x7f0803d0;

  public static int l10_icon_selected_01 = 0x7f0803d1;

  public static int l10_icon_share_00 = 0x7f0803d2;

  public static int l10_icon_share_01 = 0x7f0803d3;

  /**
   * The six l10_icon_share_to_ fields span 0x7f0803d4 to 0x7f0803d9. The spelling of
   * share_to_repot is part of the field's name and must be matched exactly when referenced.
   */
  public static int l10_icon_share_to_black = 0x7f0803d4;

  public static int l10_icon_share_to_chat = 0x7f0803d5;

  public static int l10_icon_share_to_copy = 0x7f0803d6;

  public static int l10_icon_share_to_delete = 0x7f0803d7;

  public static int l10_icon_share_to_more = 0x7f0803d8;

  public static int l10_icon_share_to_repot = 0x7f0803d9;

  public static int l10_icon_star_00 = 0x7f0803da;

  public static int l10_icon_star_01 = 0x7f0803db;

  public static int l10_icon_success_00 = 0x7f0803dc;

  public static int l10_icon_tip_00 = 0x7f0803dd;

  public static int l10_icon_tip_01 = 0x7f0803de;

  public static int l10_icon_top_00 = 0x7f0803df;

  public static int l10_icon_top_01 = 0x7f0803e0;

  /**
   * The nine l10_icon_warn_ fields, 00 to 08, span 0x7f0803e1 to 0x7f0803e9. For example, warn_05
   * = 0x7f0803e1 + 5 = 0x7f0803e6.
   */
  public static int l10_icon_warn_00 = 0x7f0803e1;

  public static int l10_icon_warn_01 = 0x7f0803e2;

  public static int l10_icon_warn_02 = 0x7f0803e3;

  public static int l10_icon_warn_03 = 0x7f0803e4;

  public static int l10_icon_warn_04 = 0x7f0803e5;

  public static int l10_icon_warn_05 = 0x7f0803e6;

  public static int l10_icon_warn_06 = 0x7f0803e7;

  public static int l10_icon_warn_07 = 0x7f0803e8;

  public static int l10_icon_warn_08 = 0x7f0803e9;

  public static int l10_icon_wifi_00 = 0x7f0803ea;

  public static int l10_icon_wifi_01 = 0x7f0803eb;

  /**
   * The ten l10_img_ fields span 0x7f0803ec to 0x7f0803f5. Paired variants are adjacent: launcher
   * and launcher_zh are 0x7f0803ed and 0x7f0803ee, and logo_cn and logo_en are 0x7f0803f0 and
   * 0x7f0803f1.
   */
  public static int l10_img_done_00 = 0x7f0803ec;

  public static int l10_img_launcher = 0x7f0803ed;

  public static int l10_img_launcher_zh = 0x7f0803ee;

  public static int l10_img_level_up = 0x7f0803ef;

  public static int l10_img_logo_cn = 0x7f0803f0;

  public static int l10_img_logo_en = 0x7f0803f1;

  public static int l10_img_none_data_00 = 0x7f0803f2;

  public static int l10_img_notice_00 = 0x7f0803f3;

  public static int l10_img_user_avatar_00 = 0x7f0803f4;

  public static int l10_img_user_avatar_01 = 0x7f0803f5;

  /**
   * The l10_selected_ run has 16 fields, from 0x7f0803f6 to 0x7f080405. Digit-suffixed names come
   * first, then word-suffixed ones, in plain string order.
   */
  public static int l10_selected_0200_10 = 0x7f0803f6;

  public static int l10_selected_0200_20 = 0x7f0803f7;

  public static int l10_selected_0201_16 = 0x7f0803f8;

  public static int l10_selected_0201_20 = 0x7f0803f9;

  public static int l10_selected_0201_22 = 0x7f0803fa;

  public static int l10_selected_0301_13 = 0x7f0803fb;

  public static int l10_selected_0306_03 = 0x7f0803fc;

  public static int l10_selected_0306_04 = 0x7f0803fd;

  public static int l10_selected_bottom_bar_03_20 = 0x7f0803fe;

  public static int l10_selected_box_00 = 0x7f0803ff;

  public static int l10_selected_fire = 0x7f080400;

  public static int l10_selected_follow = 0x7f080401;

  public static int l10_selected_page_dot_0106_03 = 0x7f080402;

  public static int l10_selected_page_dot_0204_05 = 0x7f080403;

  public static int l10_selected_page_dot_03_05 = 0x7f080404;

  public static int l10_selected_streak_day = 0x7f080405;

  /**
   * The two l10_top_circle_ fields, 0x7f080406 and 0x7f080407, end the l10_ block. The next value
   * opens the l11_ block.
   */
  public static int l10_top_circle_0101_14 = 0x7f080406;

  public static int l10_top_circle_0101_26 = 0x7f080407;

  /**
   * The l11_ block has 29 fields, from 0x7f080408 to 0x7f080424. l11_anim_recognizing at
   * 0x7f080408 is separate from the numbered recognizing icons.
   */
  public static int l11_anim_recognizing = 0x7f080408;

  public static int l11_back_filter_dot = 0x7f080409;

  public static int l11_back_filter_style_frame = 0x7f08040a;

  public static int l11_back_progress_filter = 0x7f08040b;

  public static int l11_back_progress_filter_dot = 0x7f08040c;

  public static int l11_back_progress_media = 0x7f08040d;

  public static int l11_back_progress_media_dot = 0x7f08040e;

  /**
   * The l11_icon_recognizing_ series starts at 01 and runs to 19, covering 19 fields. The value is
   * 0x7f08040e + n, so _01 is 0x7f08040f and _19 is 0x7f08040e + 19 = 0x7f080421.
   */
  public static int l11_icon_recognizing_01 = 0x7f08040f;

  public static int l11_icon_recognizing_02 = 0x7f080410;

  public static int l11_icon_recognizing_03 = 0x7f080411;

  public static int l11_icon_recognizing_04 = 0x7f080412;

  public static int l11_icon_recognizing_05 = 0x7f080413;

  public static int l11_icon_recognizing_06 = 0x7f080414;

  public static int l11_icon_recognizing_07 = 0x7f080415;

  public static int l11_icon_recognizing_08 = 0x7f080416;

  public static int l11_icon_recognizing_09 = 0x7f080417;

  public static int l11_icon_recognizing_10 = 0x7f080418;

  public static int l11_icon_recognizing_11 = 0x7f080419;

  public static int l11_icon_recognizing_12 = 0x7f08041a;

  public static int l11_icon_recognizing_13 = 0x7f08041b;

  public static int l11_icon_recognizing_14 = 0x7f08041c;

  public static int l11_icon_recognizing_15 = 0x7f08041d;

  public static int l11_icon_recognizing_16 = 0x7f08041e;

  public static int l11_icon_recognizing_17 = 0x7f08041f;

  public static int l11_icon_recognizing_18 = 0x7f080420;

  public static int l11_icon_recognizing_19 = 0x7f080421;

  /**
   * The video pause and play pair sits at 0x7f080422 and 0x7f080423. l11_selected_back_filter
   * follows at 0x7f080424 and ends the l11_ block.
   */
  public static int l11_icon_video_pause = 0x7f080422;

  public static int l11_icon_video_play = 0x7f080423;

  public static int l11_selected_back_filter = 0x7f080424;

  /**
   * The m11_ block has 93 fields, from 0x7f080425 to 0x7f080481. Its m11_back_ entries run from
   * 0x7f080426 to 0x7f080430.
   */
  public static int m11_anim_playing_00 = 0x7f080425;

  public static int m11_back_country_mobile = 0x7f080426;

  public static int m11_back_interested_rank = 0x7f080427;

  public static int m11_back_language = 0x7f080428;

  public static int m11_back_level_complete = 0x7f080429;

  /**
   * The four login background fields sit together at 0x7f08042a to 0x7f08042d. In order, they are
   * facebook, google, mobile and wechat.
   */
  public static int m11_back_login_facebook = 0x7f08042a;

  public static int m11_back_login_google = 0x7f08042b;

  public static int m11_back_login_mobile = 0x7f08042c;

  public static int m11_back_login_wechat = 0x7f08042d;

  public static int m11_back_patron_top = 0x7f08042e;

  public static int m11_back_progress_level = 0x7f08042f;

  public static int m11_back_user_avatar = 0x7f080430;

  /**
   * The three m11_checked_sex_ fields, 00 to 02, span 0x7f080431 to 0x7f080433. They come before
   * the m11_icon_ run.
   */
  public static int m11_checked_sex_00 = 0x7f080431;

  public static int m11_checked_sex_01 = 0x7f080432;

  public static int m11_checked_sex_02 = 0x7f080433;

  /**
   * The m11_icon_ run has 66 fields, from 0x7f080434 to 0x7f080475. Currency-like suffix groups
   * are scattered through it by string order rather than kept together, for example cny at
   * 0x7f080434 and usd at 0x7f08046f.
   */
  public static int m11_icon_cny_00 = 0x7f080434;

  public static int m11_icon_cny_01 = 0x7f080435;

  public static int m11_icon_comment_00 = 0x7f080436;

  /**
   * The five diamond_get_ fields span 0x7f080437 to 0x7f08043b. The two diamond_use_ fields follow
   * at 0x7f08043c and 0x7f08043d, so diamond_use_00 is diamond_get_00 + 5.
   */
  public static int m11_icon_diamond_get_00 = 0x7f080437;

  public static int m11_icon_diamond_get_01 = 0x7f080438;

  public static int m11_icon_diamond_get_02 = 0x7f080439;

  public static int m11_icon_diamond_get_03 = 0x7f08043a;

  public static int m11_icon_diamond_get_04 = 0x7f08043b;

  public static int m11_icon_diamond_use_00 = 0x7f08043c;

  public static int m11_icon_diamond_use_01 = 0x7f08043d;

  public static int m11_icon_down_00 = 0x7f08043e;

  public static int m11_icon_edit_00 = 0x7f08043f;

  public static int m11_icon_edit_01 = 0x7f080440;

  public static int m11_icon_edit_02 = 0x7f080441;

  public static int m11_icon_facebook_00 = 0x7f080442;

  public static int m11_icon_feedback_01 = 0x7f080443;

  public static int m11_icon_feedback_02 = 0x7f080444;

  public static int m11_icon_feedback_add = 0x7f080445;

  public static int m11_icon_gender_00 = 0x7f080446;

  public static int m11_icon_gift_00 = 0x7f080447;

  public static int m11_icon_gift_refresh = 0x7f080448;

  public static int m11_icon_krw_00 = 0x7f080449;

  public static int m11_icon_language_01 = 0x7f08044a;

  public static int m11_icon_liked_00 = 0x7f08044b;

  public static int m11_icon_liked_01 = 0x7f08044c;

  public static int m11_icon_local_mark = 0x7f08044d;

  public static int m11_icon_location_00 = 0x7f08044e;

  public static int m11_icon_location_01 = 0x7f08044f;

  public static int m11_icon_logo_00 = 0x7f080450;

  public static int m11_icon_mine_00 = 0x7f080451;

  public static int m11_icon_mine_02 = 0x7f080452;

  public static int m11_icon_minus = 0x7f080453;

  public static int m11_icon_mobile_00 = 0x7f080454;

  public static int m11_icon_mobile_arrow = 0x7f080455;

  public static int m11_icon_move = 0x7f080456;

  public static int m11_icon_patron_top = 0x7f080457;

  public static int m11_icon_plus = 0x7f080458;

  public static int m11_icon_point_get_00 = 0x7f080459;

  public static int m11_icon_point_use_00 = 0x7f08045a;

  public static int m11_icon_prepare_success = 0x7f08045b;

  public static int m11_icon_refresh_00 = 0x7f08045c;

  /**
   * The plain m11_icon_setting field, at 0x7f08045d, precedes 14 suffixed setting fields from
   * 0x7f08045e (about) to 0x7f08046b (switch), making 15 setting entries in all.
   */
  public static int m11_icon_setting = 0x7f08045d;

  public static int m11_icon_setting_about = 0x7f08045e;

  public static int m11_icon_setting_cache = 0x7f08045f;

  public static int m11_icon_setting_diamond = 0x7f080460;

  public static int m11_icon_setting_email = 0x7f080461;

  public static int m11_icon_setting_feedback = 0x7f080462;

  public static int m11_icon_setting_info = 0x7f080463;

  public static int m11_icon_setting_interface = 0x7f080464;

  public static int m11_icon_setting_lang_learn = 0x7f080465;

  public static int m11_icon_setting_lang_native = 0x7f080466;

  public static int m11_icon_setting_notification = 0x7f080467;

  public static int m11_icon_setting_point = 0x7f080468;

  public static int m11_icon_setting_referrer = 0x7f080469;

  public static int m11_icon_setting_security = 0x7f08046a;

  public static int m11_icon_setting_switch = 0x7f08046b;

  public static int m11_icon_top_00 = 0x7f08046c;

  public static int m11_icon_top_01 = 0x7f08046d;

  public static int m11_icon_up_00 = 0x7f08046e;

  public static int m11_icon_usd_00 = 0x7f08046f;

  public static int m11_icon_usd_01 = 0x7f080470;

  /**
   * The four m11_icon_video_play_ fields, 00 to 03, span 0x7f080471 to 0x7f080474.
   * m11_icon_wechat_00 at 0x7f080475 ends the m11_icon_ run.
   */
  public static int m11_icon_video_play_00 = 0x7f080471;

  public static int m11_icon_video_play_01 = 0x7f080472;

  public static int m11_icon_video_play_02 = 0x7f080473;

  public static int m11_icon_video_play_03 = 0x7f080474;

  public static int m11_icon_wechat_00 = 0x7f080475;

  /**
   * The seven m11_img_ fields span 0x7f080476 to 0x7f08047c. Within them, onboarding_1 to _3 take
   * 0x7f080478 to 0x7f08047a, and onboarding_heart follows at 0x7f08047b.
   */
  public static int m11_img_info_cover_00 = 0x7f080476;

  public static int m11_img_net_err = 0x7f080477;

  public static int m11_img_onboarding_1 = 0x7f080478;

  public static int m11_img_onboarding_2 = 0x7f080479;

  public static int m11_img_onboarding_3 = 0x7f08047a;

  public static int m11_img_onboarding_heart = 0x7f08047b;

  public static int m11_img_world_map = 0x7f08047c;

  /**
   * The five m11_selected_ fields, from 0x7f08047d to 0x7f080481, close the m11_ block.
   */
  public static int m11_selected_feedback_00 = 0x7f08047d;

  public static int m11_selected_interested = 0x7f08047e;

  public static int m11_selected_liked_00 = 0x7f08047f;

  public static int m11_selected_recharge_product = 0x7f080480;

  public static int m11_selected_top = 0x7f080481;

  /**
   * The m12_ block has 235 fields, from 0x7f080482 to 0x7f08056c. Its two anim_playing_ entries
   * are 0x7f080482 and 0x7f080483.
   */
  public static int m12_anim_playing_00 = 0x7f080482;

  public static int m12_anim_playing_01 = 0x7f080483;

  /**
   * The m12_back_ run holds 30 fields, from 0x7f080484 to 0x7f0804a1. Inside it, back_progress_00
   * to _04 take 0x7f08048e to 0x7f080492.
   */
  public static int m12_back_contribute_done = 0x7f080484;

  public static int m12_back_contribute_top = 0x7f080485;

  public static int m12_back_feed_space_border = 0x7f080486;

  public static int m12_back_feed_space_star = 0x7f080487;

  public static int m12_back_feed_topic = 0x7f080488;

  public static int m12_back_home_switch = 0x7f080489;

  public static int m12_back_issue = 0x7f08048a;

  public static int m12_back_issue_join = 0x7f08048b;

  public static int m12_back_last_more_item = 0x7f08048c;

  public static int m12_back_media_mask_06 = 0x7f08048d;

  public static int m12_back_progress_00 = 0x7f08048e;

  public static int m12_back_progress_01 = 0x7f08048f;

  public static int m12_back_progress_02 = 0x7f080490;

  public static int m12_back_progress_03 = 0x7f080491;

  public static int m12_back_progress_04 = 0x7f080492;

  public static int m12_back_ranking_patron = 0x7f080493;

  public static int m12_back_read_after_status = 0x7f080494;

  public static int m12_back_record_action = 0x7f080495;

  public static int m12_back_record_cancel = 0x7f080496;

  public static int m12_back_record_read = 0x7f080497;

  public static int m12_back_record_reply = 0x7f080498;

  public static int m12_back_record_tip = 0x7f080499;

  public static int m12_back_record_white = 0x7f08049a;

  public static int m12_back_remove_warning = 0x7f08049b;

  public static int m12_back_speech_text_playing = 0x7f08049c;

  public static int m12_back_speech_text_preview = 0x7f08049d;

  public static int m12_back_status_right = 0x7f08049e;

  public static int m12_back_thumb_02 = 0x7f08049f;

  public static int m12_back_thumb_03 = 0x7f0804a0;

  public static int m12_back_thumb_preview = 0x7f0804a1;

  /**
   * m12_dot_red_03 (0x7f0804a2) and m12_enabled_input_status (0x7f0804a3) sit between the back_
   * and icon_ runs.
   */
  public static int m12_dot_red_03 = 0x7f0804a2;

  public static int m12_enabled_input_status = 0x7f0804a3;

  /**
   * The m12_icon_ run is the largest icon group here, with 156 fields from 0x7f0804a4 to
   * 0x7f08053f.
   */
  public static int m12_icon_add_00 = 0x7f0804a4;

  public static int m12_icon_add_01 = 0x7f0804a5;

  public static int m12_icon_album_thum = 0x7f0804a6;

  public static int m12_icon_arrow_down_00 = 0x7f0804a7;

  public static int m12_icon_arrow_down_01 = 0x7f0804a8;

  public static int m12_icon_arrow_down_02 = 0x7f0804a9;

  public static int m12_icon_arrow_extend_00 = 0x7f0804aa;

  public static int m12_icon_arrow_extend_01 = 0x7f0804ab;

  public static int m12_icon_arrow_up_00 = 0x7f0804ac;

  public static int m12_icon_arrow_up_02 = 0x7f0804ad;

  /**
   * The m12_icon_audio_ series has six fields, 00 to 05, at 0x7f0804ae to 0x7f0804b3. The camera
   * series 00 to 03 follows immediately at 0x7f0804b4 to 0x7f0804b7.
   */
  public static int m12_icon_audio_00 = 0x7f0804ae;

  public static int m12_icon_audio_01 = 0x7f0804af;

  public static int m12_icon_audio_02 = 0x7f0804b0;

  public static int m12_icon_audio_03 = 0x7f0804b1;

  public static int m12_icon_audio_04 = 0x7f0804b2;

  public static int m12_icon_audio_05 = 0x7f0804b3;

  public static int m12_icon_camera_00 = 0x7f0804b4;

  public static int m12_icon_camera_01 = 0x7f0804b5;

  public static int m12_icon_camera_02 = 0x7f0804b6;

  public static int m12_icon_camera_03 = 0x7f0804b7;

  public static int m12_icon_challenge_00 = 0x7f0804b8;

  public static int m12_icon_clip_left = 0x7f0804b9;

  public static int m12_icon_clip_right = 0x7f0804ba;

  public static int m12_icon_comment_00 = 0x7f0804bb;

  public static int m12_icon_comment_01 = 0x7f0804bc;

  /**
   * The twelve m12_icon_contribute_ fields span 0x7f0804bd to 0x7f0804c8. contribute_01 has no _00
   * partner, and the tip series starts at _01 (0x7f0804c4).
   */
  public static int m12_icon_contribute_01 = 0x7f0804bd;

  public static int m12_icon_contribute_comment_00 = 0x7f0804be;

  public static int m12_icon_contribute_comment_01 = 0x7f0804bf;

  public static int m12_icon_contribute_rate_00 = 0x7f0804c0;

  public static int m12_icon_contribute_rate_01 = 0x7f0804c1;

  public static int m12_icon_contribute_record_00 = 0x7f0804c2;

  public static int m12_icon_contribute_record_01 = 0x7f0804c3;

  public static int m12_icon_contribute_tip_01 = 0x7f0804c4;

  public static int m12_icon_contribute_tip_02 = 0x7f0804c5;

  public static int m12_icon_contribute_tip_03 = 0x7f0804c6;

  public static int m12_icon_contribute_trans_00 = 0x7f0804c7;

  public static int m12_icon_contribute_trans_01 = 0x7f0804c8;

  public static int m12_icon_create_camera = 0x7f0804c9;

  public static int m12_icon_create_mic = 0x7f0804ca;

  public static int m12_icon_detail_back = 0x7f0804cb;

  public static int m12_icon_dialog_original = 0x7f0804cc;

  public static int m12_icon_dialog_tip_00 = 0x7f0804cd;

  public static int m12_icon_dialog_tip_01 = 0x7f0804ce;

  public static int m12_icon_dialog_tip_02 = 0x7f0804cf;

  public static int m12_icon_download_00 = 0x7f0804d0;

  public static int m12_icon_edit_00 = 0x7f0804d1;

  public static int m12_icon_edit_01 = 0x7f0804d2;

  public static int m12_icon_event_tip_arrow_00 = 0x7f0804d3;

  public static int m12_icon_event_tip_arrow_01 = 0x7f0804d4;

  public static int m12_icon_gift_00 = 0x7f0804d5;

  public static int m12_icon_gift_01 = 0x7f0804d6;

  public static int m12_icon_gift_02 = 0x7f0804d7;

  public static int m12_icon_gift_03 = 0x7f0804d8;

  public static int m12_icon_guide_down_00 = 0x7f0804d9;

  public static int m12_icon_guide_up_00 = 0x7f0804da;

  public static int m12_icon_hide_00 = 0x7f0804db;

  public static int m12_icon_hide_01 = 0x7f0804dc;

  public static int m12_icon_input_audio = 0x7f0804dd;

  public static int m12_icon_input_delete = 0x7f0804de;

  public static int m12_icon_input_quote = 0x7f0804df;

  public static int m12_icon_input_submit = 0x7f0804e0;

  public static int m12_icon_input_text = 0x7f0804e1;

  public static int m12_icon_issue_00 = 0x7f0804e2;

  /**
   * The like_down_ fields, 00 to 03, take 0x7f0804e3 to 0x7f0804e6, and the like_up_ fields, 00 to
   * 03, take 0x7f0804e7 to 0x7f0804ea. For each n, like_up_n = like_down_n + 4.
   */
  public static int m12_icon_like_down_00 = 0x7f0804e3;

  public static int m12_icon_like_down_01 = 0x7f0804e4;

  public static int m12_icon_like_down_02 = 0x7f0804e5;

  public static int m12_icon_like_down_03 = 0x7f0804e6;

  public static int m12_icon_like_up_00 = 0x7f0804e7;

  public static int m12_icon_like_up_01 = 0x7f0804e8;

  public static int m12_icon_like_up_02 = 0x7f0804e9;

  public static int m12_icon_like_up_03 = 0x7f0804ea;

  /**
   * The ten m12_icon_liked_ fields, 00 to 09, span 0x7f0804eb to 0x7f0804f4, so liked_n =
   * 0x7f0804eb + n.
   */
  public static int m12_icon_liked_00 = 0x7f0804eb;

  public static int m12_icon_liked_01 = 0x7f0804ec;

  public static int m12_icon_liked_02 = 0x7f0804ed;

  public static int m12_icon_liked_03 = 0x7f0804ee;

  public static int m12_icon_liked_04 = 0x7f0804ef;

  public static int m12_icon_liked_05 = 0x7f0804f0;

  public static int m12_icon_liked_06 = 0x7f0804f1;

  public static int m12_icon_liked_07 = 0x7f0804f2;

  public static int m12_icon_liked_08 = 0x7f0804f3;

  public static int m12_icon_liked_09 = 0x7f0804f4;

  public static int m12_icon_line_00 = 0x7f0804f5;

  public static int m12_icon_live_make = 0x7f0804f6;

  public static int m12_icon_menu_00 = 0x7f0804f7;

  /**
   * The mic suffixes 00 to 04 and then 10 and 11 take seven consecutive values, 0x7f0804f8 to
   * 0x7f0804fe. mic_10 is therefore mic_00 + 5.
   */
  public static int m12_icon_mic_00 = 0x7f0804f8;

  public static int m12_icon_mic_01 = 0x7f0804f9;

  public static int m12_icon_mic_02 = 0x7f0804fa;

  public static int m12_icon_mic_03 = 0x7f0804fb;

  public static int m12_icon_mic_04 = 0x7f0804fc;

  public static int m12_icon_mic_10 = 0x7f0804fd;

  public static int m12_icon_mic_11 = 0x7f0804fe;

  public static int m12_icon_more_02 = 0x7f0804ff;

  public static int m12_icon_msg_00 = 0x7f080500;

  public static int m12_icon_pause_01 = 0x7f080501;

  public static int m12_icon_permission_allow = 0x7f080502;

  public static int m12_icon_permission_camera = 0x7f080503;

  public static int m12_icon_permission_mic = 0x7f080504;

  /**
   * m12_icon_play_ starts at 01, so play_n = 0x7f080504 + n, giving 0x7f080505 for _01 and
   * 0x7f080508 for _04.
   */
  public static int m12_icon_play_01 = 0x7f080505;

  public static int m12_icon_play_02 = 0x7f080506;

  public static int m12_icon_play_03 = 0x7f080507;

  public static int m12_icon_play_04 = 0x7f080508;

  /**
   * The playing suffixes 00 to 03 and 10 to 12 take seven consecutive values, 0x7f080509 to
   * 0x7f08050f. playing_10 is playing_00 + 4.
   */
  public static int m12_icon_playing_00 = 0x7f080509;

  public static int m12_icon_playing_01 = 0x7f08050a;

  public static int m12_icon_playing_02 = 0x7f08050b;

  public static int m12_icon_playing_03 = 0x7f08050c;

  public static int m12_icon_playing_10 = 0x7f08050d;

  public static int m12_icon_playing_11 = 0x7f08050e;

  public static int m12_icon_playing_12 = 0x7f08050f;

  public static int m12_icon_ranking_00 = 0x7f080510;

  public static int m12_icon_reads_audio_00 = 0x7f080511;

  public static int m12_icon_reads_video_00 = 0x7f080512;

  /**
   * The record fields run 00 to 03 at 0x7f080513 to 0x7f080516. Then come record_del, the three
   * record_filter_ entries and record_tip_00, ending at 0x7f08051b.
   */
  public static int m12_icon_record_00 = 0x7f080513;

  public static int m12_icon_record_01 = 0x7f080514;

  public static int m12_icon_record_02 = 0x7f080515;

  public static int m12_icon_record_03 = 0x7f080516;

  public static int m12_icon_record_del = 0x7f080517;

  public static int m12_icon_record_filter_beauty = 0x7f080518;

  public static int m12_icon_record_filter_compare = 0x7f080519;

  public static int m12_icon_record_filter_style = 0x7f08051a;

  public static int m12_icon_record_tip_00 = 0x7f08051b;

  public static int m12_icon_refresh_00 = 0x7f08051c;

  public static int m12_icon_refresh_01 = 0x7f08051d;

  public static int m12_icon_replay_00 = 0x7f08051e;

  public static int m12_icon_reply_00 = 0x7f08051f;

  public static int m12_icon_reset_00 = 0x7f080520;

  public static int m12_icon_review_lock = 0x7f080521;

  public static int m12_icon_search_00 = 0x7f080522;

  public static int m12_icon_search_01 = 0x7f080523;

  /**
   * The share entries run from 0x7f080524 (m12_icon_share) through share_20 to _23, then four
   * share_logo variants ending at 0x7f08052c. m12_icon_share_to_save follows at 0x7f08052d.
   */
  public static int m12_icon_share = 0x7f080524;

  public static int m12_icon_share_20 = 0x7f080525;

  public static int m12_icon_share_21 = 0x7f080526;

  public static int m12_icon_share_22 = 0x7f080527;

  public static int m12_icon_share_23 = 0x7f080528;

  public static int m12_icon_share_logo = 0x7f080529;

  public static int m12_icon_share_logo_cn = 0x7f08052a;

  public static int m12_icon_share_logo_end = 0x7f08052b;

  public static int m12_icon_share_logo_end_cn = 0x7f08052c;

  public static int m12_icon_share_to_save = 0x7f08052d;

  /**
   * The pron and trans switch fields are off/on pairs with off first, at 0x7f08052e to 0x7f080531.
   */
  public static int m12_icon_switch_pron_off = 0x7f08052e;

  public static int m12_icon_switch_pron_on = 0x7f08052f;

  public static int m12_icon_switch_trans_off = 0x7f080530;

  public static int m12_icon_switch_trans_on = 0x7f080531;

  /**
   * The four tab pairs (assets, contribute, feed, message) take 0x7f080532 to 0x7f080539. In each
   * pair the _01 value is the _00 value plus one.
   */
  public static int m12_icon_tab_assets_00 = 0x7f080532;

  public static int m12_icon_tab_assets_01 = 0x7f080533;

  public static int m12_icon_tab_contribute_00 = 0x7f080534;

  public static int m12_icon_tab_contribute_01 = 0x7f080535;

  public static int m12_icon_tab_feed_00 = 0x7f080536;

  public static int m12_icon_tab_feed_01 = 0x7f080537;

  public static int m12_icon_tab_message_00 = 0x7f080538;

  public static int m12_icon_tab_message_01 = 0x7f080539;

  public static int m12_icon_to_top_00 = 0x7f08053a;

  public static int m12_icon_tooltip = 0x7f08053b;

  public static int m12_icon_upload_00 = 0x7f08053c;

  public static int m12_icon_video_switch_00 = 0x7f08053d;

  public static int m12_icon_video_switch_01 = 0x7f08053e;

  public static int m12_icon_wifi_err = 0x7f08053f;

  /**
   * The ten m12_img_ fields span 0x7f080540 to 0x7f080549. m12_loading_bar_anim_00 follows at
   * 0x7f08054a.
   */
  public static int m12_img_challenge_00 = 0x7f080540;

  public static int m12_img_challenge_01 = 0x7f080541;

  public static int m12_img_comment_none = 0x7f080542;

  public static int m12_img_dialog_create_captions = 0x7f080543;

  public static int m12_img_dialog_create_learn = 0x7f080544;

  public static int m12_img_dialog_create_native = 0x7f080545;

  public static int m12_img_read_after = 0x7f080546;

  public static int m12_img_reads_none = 0x7f080547;

  public static int m12_img_share_dialog = 0x7f080548;

  public static int m12_img_share_dialog_success = 0x7f080549;

  public static int m12_loading_bar_anim_00 = 0x7f08054a;

  /**
   * The m12_selected_ run has 34 fields, from 0x7f08054b to 0x7f08056c, and ends the m12_ block.
   */
  public static int m12_selected_audio_00 = 0x7f08054b;

  public static int m12_selected_audio_01 = 0x7f08054c;

  public static int m12_selected_audio_02 = 0x7f08054d;

  public static int m12_selected_extend_00 = 0x7f08054e;

  public static int m12_selected_gift_00 = 0x7f08054f;

  public static int m12_selected_gift_01 = 0x7f080550;

  public static int m12_selected_hide_00 = 0x7f080551;

  public static int m12_selected_home_switch_refresh = 0x7f080552;

  public static int m12_selected_home_switch_tab = 0x7f080553;

  public static int m12_selected_home_top_level = 0x7f080554;

  public static int m12_selected_like_down_00 = 0x7f080555;

  public static int m12_selected_like_down_01 = 0x7f080556;

  public static int m12_selected_like_up_00 = 0x7f080557;

  public static int m12_selected_like_up_01 = 0x7f080558;

  /**
   * selected_liked_ has no _01. The suffixes 00, 02, 03 and 04 map to 0x7f080559, 0x7f08055a,
   * 0x7f08055b and 0x7f08055c, so liked_02 is liked_00 + 1.
   */
  public static int m12_selected_liked_00 = 0x7f080559;

  public static int m12_selected_liked_02 = 0x7f08055a;

  public static int m12_selected_liked_03 = 0x7f08055b;

  public static int m12_selected_liked_04 = 0x7f08055c;

  /**
   * The three selected_permission_ fields, camera, mic and sd, are adjacent at 0x7f08055d to
   * 0x7f08055f.
   */
  public static int m12_selected_permission_camera = 0x7f08055d;

  public static int m12_selected_permission_mic = 0x7f08055e;

  public static int m12_selected_permission_sd = 0x7f08055f;

  /**
   * The five selected_play_ fields, 00 to 04, span 0x7f080560 to 0x7f080564, so play_n =
   * 0x7f080560 + n.
   */
  public static int m12_selected_play_00 = 0x7f080560;

  public static int m12_selected_play_01 = 0x7f080561;

  public static int m12_selected_play_02 = 0x7f080562;

  public static int m12_selected_play_03 = 0x7f080563;

  public static int m12_selected_play_04 = 0x7f080564;

  public static int m12_selected_record_00 = 0x7f080565;

  public static int m12_selected_record_01 = 0x7f080566;

  public static int m12_selected_switch_pron = 0x7f080567;

  public static int m12_selected_switch_pron_white = 0x7f080568;

  public static int m12_selected_switch_trans = 0x7f080569;

  public static int m12_selected_switch_trans_white = 0x7f08056a;

  public static int m12_selected_translation_back = 0x7f08056b;

  public static int m12_selected_video_switch = 0x7f08056c;

  /**
   * The m13_ block has 43 fields, from 0x7f08056d to 0x7f080597, all named m13_icon_.
   */
  public static int m13_icon_chat_00 = 0x7f08056d;

  public static int m13_icon_chat_01 = 0x7f08056e;

  public static int m13_icon_chat_clock_00 = 0x7f08056f;

  public static int m13_icon_chat_gift_01 = 0x7f080570;

  public static int m13_icon_chat_gift_10 = 0x7f080571;

  /**
   * The five chat_input_more_ fields are adjacent at 0x7f080572 to 0x7f080576.
   */
  public static int m13_icon_chat_input_more_camera = 0x7f080572;

  public static int m13_icon_chat_input_more_dialog = 0x7f080573;

  public static int m13_icon_chat_input_more_gift = 0x7f080574;

  public static int m13_icon_chat_input_more_photo = 0x7f080575;

  public static int m13_icon_chat_input_more_reads = 0x7f080576;

  public static int m13_icon_chat_mute_00 = 0x7f080577;

  public static int m13_icon_chat_recall_00 = 0x7f080578;

  public static int m13_icon_done = 0x7f080579;

  public static int m13_icon_input_emoj = 0x7f08057a;

  public static int m13_icon_input_keyboard = 0x7f08057b;

  public static int m13_icon_input_more = 0x7f08057c;

  public static int m13_icon_input_send = 0x7f08057d;

  public static int m13_icon_logo = 0x7f08057e;

  public static int m13_icon_logo_transparent = 0x7f08057f;

  public static int m13_icon_members_00 = 0x7f080580;

  /**
   * The message suffixes 12, 14, 15, 22 to 26, 33 to 35, 53, 60 and 65 to 68 are not contiguous.
   * The 17 fields still take consecutive values from 0x7f080581 to 0x7f080591, so message_68 is
   * 0x7f080591, not message_12 + 56.
   */
  public static int m13_icon_message_12 = 0x7f080581;

  public static int m13_icon_message_14 = 0x7f080582;

  public static int m13_icon_message_15 = 0x7f080583;

  public static int m13_icon_message_22 = 0x7f080584;

  public static int m13_icon_message_23 = 0x7f080585;

  public static int m13_icon_message_24 = 0x7f080586;

  public static int m13_icon_message_25 = 0x7f080587;

  public static int m13_icon_message_26 = 0x7f080588;

  public static int m13_icon_message_33 = 0x7f080589;

  public static int m13_icon_message_34 = 0x7f08058a;

  public static int m13_icon_message_35 = 0x7f08058b;

  public static int m13_icon_message_53 = 0x7f08058c;

  public static int m13_icon_message_60 = 0x7f08058d;

  public static int m13_icon_message_65 = 0x7f08058e;

  public static int m13_icon_message_66 = 0x7f08058f;

  public static int m13_icon_message_67 = 0x7f080590;

  public static int m13_icon_message_68 = 0x7f080591;

  /**
   * The notice fields 00, 01 and off take 0x7f080592 to 0x7f080594. present_reply and the two push
   * fields end the m13_ block at 0x7f080597.
   */
  public static int m13_icon_notice_00 = 0x7f080592;

  public static int m13_icon_notice_01 = 0x7f080593;

  public static int m13_icon_notice_off = 0x7f080594;

  public static int m13_icon_present_reply = 0x7f080595;

  public static int m13_icon_push_00 = 0x7f080596;

  public static int m13_icon_push_01 = 0x7f080597;

  /**
   * The eleven m3_ fields span 0x7f080598 to 0x7f0805a2. Four of them are m3_tabs_ entries, from
   * 0x7f08059f to 0x7f0805a2.
   */
  public static int m3_appbar_background = 0x7f080598;

  public static int m3_avd_hide_password = 0x7f080599;

  public static int m3_avd_show_password = 0x7f08059a;

  public static int m3_password_eye = 0x7f08059b;

  public static int m3_popupmenu_background_overlay = 0x7f08059c;

  public static int m3_radiobutton_ripple = 0x7f08059d;

  public static int m3_selection_control_ripple = 0x7f08059e;

  public static int m3_tabs_background = 0x7f08059f;

  public static int m3_tabs_line_indicator = 0x7f0805a0;

  public static int m3_tabs_rounded_line_indicator = 0x7f0805a1;

  public static int m3_tabs_transparent_background = 0x7f0805a2;

  /**
   * The ten material_ fields span 0x7f0805a3 to 0x7f0805ac. The first is material_cursor_drawable,
   * and nine material_ic_ fields follow.
   */
  public static int material_cursor_drawable = 0x7f0805a3;

  public static int material_ic_calendar_black_24dp = 0x7f0805a4;

  public static int material_ic_clear_black_24dp = 0x7f0805a5;

  public static int material_ic_edit_black_24dp = 0x7f0805a6;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0805a7;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0805a8;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0805a9;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0805aa;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0805ab;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0805ac;

  /**
   * The mtrl_ block has 37 fields, from 0x7f0805ad to 0x7f0805d1. Ten checkbox fields follow its
   * first entry, from 0x7f0805ae to 0x7f0805b7.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f0805ad;

  public static int mtrl_checkbox_button = 0x7f0805ae;

  public static int mtrl_checkbox_button_checked_unchecked = 0x7f0805af;

  public static int mtrl_checkbox_button_icon = 0x7f0805b0;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0805b1;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0805b2;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0805b3;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0805b4;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0805b5;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0805b6;

  public static int mtrl_checkbox_button_unchecked_checked = 0x7f0805b7;

  public static int mtrl_dialog_background = 0x7f0805b8;

  public static int mtrl_dropdown_arrow = 0x7f0805b9;

  /**
   * The eight mtrl_ic_ fields span 0x7f0805ba to 0x7f0805c1.
   */
  public static int mtrl_ic_arrow_drop_down = 0x7f0805ba;

  public static int mtrl_ic_arrow_drop_up = 0x7f0805bb;

  public static int mtrl_ic_cancel = 0x7f0805bc;

  public static int mtrl_ic_check_mark = 0x7f0805bd;

  public static int mtrl_ic_checkbox_checked = 0x7f0805be;

  public static int mtrl_ic_checkbox_unchecked = 0x7f0805bf;

  public static int mtrl_ic_error = 0x7f0805c0;

  public static int mtrl_ic_indeterminate = 0x7f0805c1;

  public static int mtrl_navigation_bar_item_background = 0x7f0805c2;

  public static int mtrl_popupmenu_background = 0x7f0805c3;

  public static int mtrl_popupmenu_background_overlay = 0x7f0805c4;

  /**
   * The ten mtrl_switch_thumb fields span 0x7f0805c5 to 0x7f0805ce. Word order matters:
   * mtrl_switch_thumb_checked_pressed is 0x7f0805c7, while mtrl_switch_thumb_pressed_checked is
   * 0x7f0805ca.
   */
  public static int mtrl_switch_thumb = 0x7f0805c5;

  public static int mtrl_switch_thumb_checked = 0x7f0805c6;

  public static int mtrl_switch_thumb_checked_pressed = 0x7f0805c7;

  public static int mtrl_switch_thumb_checked_unchecked = 0x7f0805c8;

  public static int mtrl_switch_thumb_pressed = 0x7f0805c9;

  public static int mtrl_switch_thumb_pressed_checked = 0x7f0805ca;

  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0805cb;

  public static int mtrl_switch_thumb_unchecked = 0x7f0805cc;

  public static int mtrl_switch_thumb_unchecked_checked = 0x7f0805cd;

  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0805ce;

  /**
   * The track and track_decoration fields take 0x7f0805cf and 0x7f0805d0.
   * mtrl_tabs_default_indicator follows at 0x7f0805d1 and ends the mtrl_ block.
   */
  public static int mtrl_switch_track = 0x7f0805cf;

  public static int mtrl_switch_track_decoration = 0x7f0805d0;

  public static int mtrl_tabs_default_indicator = 0x7f0805d1;

  public static int navigation_empty_icon = 0x7f0805d2;

  /**
   * The twelve notification_ fields span 0x7f0805d3 to 0x7f0805de.
   * notify_panel_notification_icon_bg follows separately at 0x7f0805df.
   */
  public static int notification_action_background = 0x7f0805d3;

  public static int notification_bg = 0x7f0805d4;

  public static int notification_bg_low = 0x7f0805d5;

  public static int notification_bg_low_normal = 0x7f0805d6;

  public static int notification_bg_low_pressed = 0x7f0805d7;

  public static int notification_bg_normal = 0x7f0805d8;

  public static int notification_bg_normal_pressed = 0x7f0805d9;

  public static int notification_icon_background = 0x7f0805da;

  public static int notification_oversize_large_icon_bg = 0x7f0805db;

  public static int notification_template_icon_bg = 0x7f0805dc;

  public static int notification_template_icon_low_bg = 0x7f0805dd;

  public static int notification_tile_bg = 0x7f0805de;

  public static int notify_panel_notification_icon_bg = 0x7f0805df;

  /**
   * The four picture_ic_ fields span 0x7f0805e0 to 0x7f0805e3. The three flash_ variants are auto,
   * off and on, in that order.
   */
  public static int picture_ic_camera = 0x7f0805e0;

  public static int picture_ic_flash_auto = 0x7f0805e1;

  public static int picture_ic_flash_off = 0x7f0805e2;

  public static int picture_ic_flash_on = 0x7f0805e3;

  /**
   * The ps_ block has 61 fields, from 0x7f0805e4 to 0x7f080620. Its seven ps_btn_ fields run from
   * 0x7f0805e7 to 0x7f0805ed.
   */
  public static int ps_album_bg = 0x7f0805e4;

  public static int ps_anim_progress = 0x7f0805e5;

  public static int ps_audio_placeholder = 0x7f0805e6;

  public static int ps_btn_left_bottom_selector = 0x7f0805e7;

  public static int ps_btn_left_normal = 0x7f0805e8;

  public static int ps_btn_left_select = 0x7f0805e9;

  public static int ps_btn_right_bottom_selector = 0x7f0805ea;

  public static int ps_btn_right_normal = 0x7f0805eb;

  public static int ps_btn_right_select = 0x7f0805ec;

  public static int ps_btn_selector = 0x7f0805ed;

  public static int ps_cancel_default_bg = 0x7f0805ee;

  public static int ps_checkbox_selector = 0x7f0805ef;

  public static int ps_default_num_oval_normal = 0x7f0805f0;

  public static int ps_default_num_oval_selected = 0x7f0805f1;

  public static int ps_default_num_selector = 0x7f0805f2;

  public static int ps_dialog_loading_bg = 0x7f0805f3;

  public static int ps_dialog_shadow = 0x7f0805f4;

  public static int ps_gif_tag = 0x7f0805f5;

  /**
   * The ps_ic_ run holds 26 fields, from 0x7f0805f6 to 0x7f08060f. ps_ic_audio_placeholder
   * (0x7f0805f7) is separate from ps_audio_placeholder (0x7f0805e6).
   */
  public static int ps_ic_audio = 0x7f0805f6;

  public static int ps_ic_audio_placeholder = 0x7f0805f7;

  public static int ps_ic_audio_play = 0x7f0805f8;

  public static int ps_ic_audio_play_cover = 0x7f0805f9;

  public static int ps_ic_audio_stop = 0x7f0805fa;

  public static int ps_ic_back = 0x7f0805fb;

  public static int ps_ic_black_back = 0x7f0805fc;

  public static int ps_ic_camera = 0x7f0805fd;

  public static int ps_ic_default_arrow = 0x7f0805fe;

  public static int ps_ic_delete = 0x7f0805ff;

  public static int ps_ic_editor = 0x7f080600;

  public static int ps_ic_fast_play = 0x7f080601;

  public static int ps_ic_grey_arrow = 0x7f080602;

  public static int ps_ic_no_data = 0x7f080603;

  public static int ps_ic_normal = 0x7f080604;

  public static int ps_ic_normal_back = 0x7f080605;

  public static int ps_ic_placeholder = 0x7f080606;

  public static int ps_ic_preview_selected = 0x7f080607;

  public static int ps_ic_progress = 0x7f080608;

  public static int ps_ic_seek_bar_thumb = 0x7f080609;

  public static int ps_ic_selected = 0x7f08060a;

  public static int ps_ic_shadow_bg = 0x7f08060b;

  public static int ps_ic_slow_audio = 0x7f08060c;

  public static int ps_ic_trans_1px = 0x7f08060d;

  public static int ps_ic_video = 0x7f08060e;

  public static int ps_ic_video_play = 0x7f08060f;

  public static int ps_image_placeholder = 0x7f080610;

  public static int ps_item_select_bg = 0x7f080611;

  public static int ps_layer_progress = 0x7f080612;

  public static int ps_num_oval = 0x7f080613;

  public static int ps_orange_oval = 0x7f080614;

  public static int ps_original_checkbox = 0x7f080615;

  public static int ps_original_wechat_normal = 0x7f080616;

  public static int ps_original_wechat_selected = 0x7f080617;

  public static int ps_preview_checkbox_selector = 0x7f080618;

  public static int ps_preview_gallery_bg = 0x7f080619;

  public static int ps_preview_gallery_frame = 0x7f08061a;

  /**
   * The seek bar thumb normal and pressed fields are adjacent at 0x7f08061b and 0x7f08061c, with
   * the normal state first.
   */
  public static int ps_seek_bar_thumb_normal = 0x7f08061b;

  public static int ps_seek_bar_thumb_pressed = 0x7f08061c;

  public static int ps_select_complete_bg = 0x7f08061d;

  public static int ps_select_complete_normal_bg = 0x7f08061e;

  public static int ps_view_normal = 0x7f08061f;

  public static int ps_view_press = 0x7f080620;

  /**
   * Nine unprefixed names run from 0x7f080621 to 0x7f080629, from radius_10dp to
   * tooltip_frame_light. tooltip_frame_dark and tooltip_frame_light are the last dark/light pair,
   * at 0x7f080628 and 0x7f080629.
   */
  public static int radius_10dp = 0x7f080621;

  public static int recycler_divider = 0x7f080622;

  public static int round_main = 0x7f080623;

  public static int rounded_bottom_sheet = 0x7f080624;

  public static int rounded_bottom_sheet_with_shadow = 0x7f080625;

  public static int setting_asset = 0x7f080626;

  public static int test_level_drawable = 0x7f080627;

  public static int tooltip_frame_dark = 0x7f080628;

  public static int tooltip_frame_light = 0x7f080629;

  /**
   * The ucrop_ block has 21 fields, from 0x7f08062a to 0x7f08063e, and is the last group in the
   * class.
   */
  public static int ucrop_crop = 0x7f08062a;

  public static int ucrop_gallery_bg = 0x7f08062b;

  public static int ucrop_gallery_current = 0x7f08062c;

  /**
   * The eleven ucrop_ic_ fields span 0x7f08062d to 0x7f080637. Each _unselected variant directly
   * follows its base, for example crop 0x7f08062e and crop_unselected 0x7f08062f.
   */
  public static int ucrop_ic_angle = 0x7f08062d;

  public static int ucrop_ic_crop = 0x7f08062e;

  public static int ucrop_ic_crop_unselected = 0x7f08062f;

  public static int ucrop_ic_cross = 0x7f080630;

  public static int ucrop_ic_done = 0x7f080631;

  public static int ucrop_ic_next = 0x7f080632;

  public static int ucrop_ic_reset = 0x7f080633;

  public static int ucrop_ic_rotate = 0x7f080634;

  public static int ucrop_ic_rotate_unselected = 0x7f080635;

  public static int ucrop_ic_scale = 0x7f080636;

  public static int ucrop_ic_scale_unselected = 0x7f080637;

  public static int ucrop_rotate = 0x7f080638;

  public static int ucrop_scale = 0x7f080639;

  public static int ucrop_shadow_upside = 0x7f08063a;

  public static int ucrop_vector_ic_crop = 0x7f08063b;

  public static int ucrop_vector_loader = 0x7f08063c;

  public static int ucrop_vector_loader_animated = 0x7f08063d;

  /**
   * This is the highest value in the class. Every value from 0x7f080028 through 0x7f08063e is
   * taken, so a new entry that must keep all values distinct needs a number outside that span.
   */
  public static int ucrop_wrapper_controls_shape = 0x7f08063e;

  /**
   * With the class final and this constructor private and empty, other classes can neither
   * instantiate nor subclass it. All access goes through the static fields.
   */
  private R$drawable() {
  }
}
