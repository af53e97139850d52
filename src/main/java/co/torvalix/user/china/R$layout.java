/*
 * Maps each layout name to a fixed int id, one public static field per layout. Each value packs
 * three parts: 0x7f in the top byte, 0x0d in the next byte, and an entry index in the low 16 bits.
 * The entries are listed in ASCII order of their names. The index starts at 0 and rises by exactly
 * one per field, so the 439 fields cover 0x0000 through 0x01b6 with no gaps or duplicates. There
 * is no other state and no methods; callers only read these fields, typically handing a value to
 * the Android resource APIs that look up and inflate the matching layout.
 */
package co.torvalix.user.china;

/**
 * Acts purely as a namespace of static int ids: final so it cannot be subclassed, with a private
 * constructor so it is never instantiated. The fields are not declared final, so they are not
 * compile-time constants and javac does not inline their values into callers. Every use reads the
 * field at run time, which is why a switch over these names would not compile, since case labels
 * need constant expressions.
 */
public final class R$layout {
  /**
   * First entry in name order and index 0, so its value is just the shared prefix 0x7f0d0000. In
   * decimal that is 127 × 16777216 + 13 × 65536 = 2130706432 + 851968 = 2131558400. The top byte
   * 0x7f is below 0x80, so the sign bit stays clear and every id here is a positive int.
   */
  public static int abc_action_bar_title_item = 0x7f0d0000;

  /**
   * Each following field is one more than the field before it, so any entry's index can be read
   * straight from the low four hex digits. Here 0x0001 is the second entry; the low 16 bits change
   * while the 0x7f0d high half stays the same throughout the table.
   */
  public static int abc_action_bar_up_container = 0x7f0d0001;

  public static int abc_action_menu_item_layout = 0x7f0d0002;

  public static int abc_action_menu_layout = 0x7f0d0003;

  public static int abc_action_mode_bar = 0x7f0d0004;

  public static int abc_action_mode_close_item_material = 0x7f0d0005;

  public static int abc_activity_chooser_view = 0x7f0d0006;

  public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

  public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

  public static int abc_alert_dialog_material = 0x7f0d0009;

  public static int abc_alert_dialog_title_material = 0x7f0d000a;

  public static int abc_cascading_menu_item_layout = 0x7f0d000b;

  public static int abc_dialog_title_material = 0x7f0d000c;

  public static int abc_expanded_menu_layout = 0x7f0d000d;

  public static int abc_list_menu_item_checkbox = 0x7f0d000e;

  public static int abc_list_menu_item_icon = 0x7f0d000f;

  public static int abc_list_menu_item_layout = 0x7f0d0010;

  public static int abc_list_menu_item_radio = 0x7f0d0011;

  public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

  public static int abc_popup_menu_item_layout = 0x7f0d0013;

  public static int abc_screen_content_include = 0x7f0d0014;

  public static int abc_screen_simple = 0x7f0d0015;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

  public static int abc_screen_toolbar = 0x7f0d0017;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

  public static int abc_search_view = 0x7f0d0019;

  public static int abc_select_dialog_material = 0x7f0d001a;

  public static int abc_tooltip = 0x7f0d001b;

  /**
   * The abc_ run ends at index 0x1b, and activity_assets takes 0x1c, which is 28 in decimal. That
   * fits 28 earlier fields (0 through 27), confirming the count-equals-index rule that the whole
   * table keeps.
   */
  public static int activity_assets = 0x7f0d001c;

  public static int activity_feed_tag = 0x7f0d001d;

  public static int activity_fullscreen_video_preview = 0x7f0d001e;

  public static int activity_set_user_intro = 0x7f0d001f;

  public static int activity_setting_dialog = 0x7f0d0020;

  public static int bottom_sheet_compose = 0x7f0d0021;

  public static int bottom_sheet_dialog_draw = 0x7f0d0022;

  public static int bottom_sheet_dialog_what_close = 0x7f0d0023;

  public static int clip_video_item_layout = 0x7f0d0024;

  public static int custom_dialog = 0x7f0d0025;

  public static int custom_video = 0x7f0d0026;

  public static int design_bottom_navigation_item = 0x7f0d0027;

  public static int design_bottom_sheet_dialog = 0x7f0d0028;

  public static int design_layout_snackbar = 0x7f0d0029;

  public static int design_layout_snackbar_include = 0x7f0d002a;

  public static int design_layout_tab_icon = 0x7f0d002b;

  public static int design_layout_tab_text = 0x7f0d002c;

  public static int design_menu_item_action_area = 0x7f0d002d;

  public static int design_navigation_item = 0x7f0d002e;

  public static int design_navigation_item_header = 0x7f0d002f;

  public static int design_navigation_item_separator = 0x7f0d0030;

  public static int design_navigation_item_subheader = 0x7f0d0031;

  public static int design_navigation_menu = 0x7f0d0032;

  public static int design_navigation_menu_item = 0x7f0d0033;

  public static int design_text_input_end_icon = 0x7f0d0034;

  public static int design_text_input_start_icon = 0x7f0d0035;

  public static int dialog_clip_caption_tip_layout = 0x7f0d0036;

  public static int dialog_compose_layout = 0x7f0d0037;

  public static int dialog_compose_round_layout = 0x7f0d0038;

  public static int dialog_paly_list_detail_layout = 0x7f0d0039;

  public static int dialog_paly_list_full_layout = 0x7f0d003a;

  /**
   * Index 0x3b, which is 59. The exo_ names sort after dialog_paly_ because 'e' comes after 'd',
   * and they run consecutively through 0x45 before feeling_ takes 0x46.
   */
  public static int exo_list_divider = 0x7f0d003b;

  public static int exo_player_control_view = 0x7f0d003c;

  public static int exo_player_view = 0x7f0d003d;

  public static int exo_styled_player_control_ffwd_button = 0x7f0d003e;

  public static int exo_styled_player_control_rewind_button = 0x7f0d003f;

  public static int exo_styled_player_control_view = 0x7f0d0040;

  public static int exo_styled_player_view = 0x7f0d0041;

  public static int exo_styled_settings_list = 0x7f0d0042;

  public static int exo_styled_settings_list_item = 0x7f0d0043;

  public static int exo_styled_sub_settings_list_item = 0x7f0d0044;

  public static int exo_track_selection_dialog = 0x7f0d0045;

  public static int feeling_item_big_view_layout = 0x7f0d0046;

  public static int fragment_admin = 0x7f0d0047;

  public static int full_round_compose_layout = 0x7f0d0048;

  public static int full_round_shadow_compose_layout = 0x7f0d0049;

  public static int full_transparent_compose_layout = 0x7f0d004a;

  public static int full_white_compose_layout = 0x7f0d004b;

  public static int item_fragment = 0x7f0d004c;

  /**
   * Index 0x4d, which is 77. The l00_, l10_ and l11_ groups follow one another because the digit
   * characters compare in ASCII order: '0' (0x30) comes before '1' (0x31) in the second position,
   * and then the third character decides between l10_ and l11_.
   */
  public static int l00_activity_picture_crop = 0x7f0d004d;

  public static int l00_dialog_progress = 0x7f0d004e;

  public static int l00_include_list_recycler = 0x7f0d004f;

  public static int l00_include_top_bar = 0x7f0d0050;

  public static int l00_pop_camera_album = 0x7f0d0051;

  public static int l10_activity_list = 0x7f0d0052;

  public static int l10_activity_vip_web = 0x7f0d0053;

  public static int l10_activity_web = 0x7f0d0054;

  public static int l10_activity_web_title = 0x7f0d0055;

  public static int l10_dialog_affirm = 0x7f0d0056;

  public static int l10_dialog_affirm_or_cancel = 0x7f0d0057;

  public static int l10_dialog_affirm_or_cancel_by_apply = 0x7f0d0058;

  public static int l10_dialog_affirm_or_cancel_vip_open = 0x7f0d0059;

  public static int l10_dialog_app_score = 0x7f0d005a;

  public static int l10_dialog_bottom_affirm = 0x7f0d005b;

  public static int l10_dialog_by_crew_exile = 0x7f0d005c;

  public static int l10_dialog_language_fire_light = 0x7f0d005d;

  public static int l10_dialog_language_level_up = 0x7f0d005e;

  public static int l10_dialog_language_native = 0x7f0d005f;

  public static int l10_dialog_notice_permission = 0x7f0d0060;

  public static int l10_fragment_list = 0x7f0d0061;

  public static int l10_include_top_bar = 0x7f0d0062;

  public static int l10_item_invalid = 0x7f0d0063;

  public static int l10_item_language_text = 0x7f0d0064;

  public static int l10_item_loading = 0x7f0d0065;

  public static int l10_pop_dialog_upload_success = 0x7f0d0066;

  public static int l10_pop_language_level = 0x7f0d0067;

  public static int l10_pop_language_level_up = 0x7f0d0068;

  public static int l10_pop_network_error = 0x7f0d0069;

  public static int l10_view_auto_line = 0x7f0d006a;

  public static int l10_view_dialog_cover = 0x7f0d006b;

  public static int l10_view_user_info_name = 0x7f0d006c;

  public static int l11_include_media_play = 0x7f0d006d;

  public static int l11_view_exoplayer2 = 0x7f0d006e;

  public static int l11_view_video_mirror = 0x7f0d006f;

  public static int l11_view_video_player = 0x7f0d0070;

  public static int l11_view_video_preview = 0x7f0d0071;

  public static int l11_view_video_thumbnail = 0x7f0d0072;

  public static int l11_view_video_thumbnail_item = 0x7f0d0073;

  /**
   * Index 0x74, which is 116. The m11_ group starts here and runs without a break to 0xb1 (177),
   * so it holds 177 − 116 + 1 = 62 entries.
   */
  public static int m11_activity_account_security = 0x7f0d0074;

  public static int m11_activity_bind_social = 0x7f0d0075;

  public static int m11_activity_feedback = 0x7f0d0076;

  public static int m11_activity_feedback_list = 0x7f0d0077;

  public static int m11_activity_login = 0x7f0d0078;

  public static int m11_activity_patron_list = 0x7f0d0079;

  public static int m11_activity_setting = 0x7f0d007a;

  public static int m11_activity_setting_study = 0x7f0d007b;

  public static int m11_activity_user_prepare = 0x7f0d007c;

  public static int m11_activity_youtube_clip = 0x7f0d007d;

  public static int m11_dialog_account_delete = 0x7f0d007e;

  public static int m11_dialog_agreement_zh = 0x7f0d007f;

  public static int m11_dialog_app_update = 0x7f0d0080;

  public static int m11_dialog_country = 0x7f0d0081;

  public static int m11_dialog_location_cover_selected = 0x7f0d0082;

  public static int m11_dialog_user_gender = 0x7f0d0083;

  public static int m11_dialog_withdraw_selected = 0x7f0d0084;

  public static int m11_fragment_login_mobile = 0x7f0d0085;

  public static int m11_fragment_login_three = 0x7f0d0086;

  public static int m11_fragment_mobile_country = 0x7f0d0087;

  public static int m11_fragment_prepare_step_avatar = 0x7f0d0088;

  public static int m11_fragment_prepare_step_country = 0x7f0d0089;

  public static int m11_fragment_prepare_step_name = 0x7f0d008a;

  public static int m11_fragment_recharge = 0x7f0d008b;

  public static int m11_fragment_recharge_root = 0x7f0d008c;

  public static int m11_fragment_security_account = 0x7f0d008d;

  public static int m11_fragment_security_country = 0x7f0d008e;

  public static int m11_fragment_security_mobile = 0x7f0d008f;

  public static int m11_fragment_security_withdraw_account = 0x7f0d0090;

  public static int m11_fragment_security_withdraw_bankcard = 0x7f0d0091;

  public static int m11_fragment_setting = 0x7f0d0092;

  public static int m11_fragment_setting_about = 0x7f0d0093;

  public static int m11_fragment_setting_info = 0x7f0d0094;

  public static int m11_fragment_setting_info_avatar = 0x7f0d0095;

  public static int m11_fragment_setting_info_country = 0x7f0d0096;

  public static int m11_fragment_setting_info_intro = 0x7f0d0097;

  public static int m11_fragment_setting_info_nickname = 0x7f0d0098;

  public static int m11_fragment_setting_interface_lang = 0x7f0d0099;

  /**
   * Here prepare comes before present, and present before preset. The shared prefix "pre" is
   * decided by the next letter ('p' before 's'), and then "prese" is decided by 'n' before 't'.
   * Names are compared character by character, not by length or meaning.
   */
  public static int m11_fragment_user_prepare = 0x7f0d009a;

  public static int m11_fragment_user_prepare_root = 0x7f0d009b;

  public static int m11_fragment_user_present_root = 0x7f0d009c;

  public static int m11_fragment_user_preset = 0x7f0d009d;

  public static int m11_include_map_location = 0x7f0d009e;

  public static int m11_item_country = 0x7f0d009f;

  public static int m11_item_country_mobile = 0x7f0d00a0;

  public static int m11_item_feedback = 0x7f0d00a1;

  public static int m11_item_interface_lang = 0x7f0d00a2;

  public static int m11_item_language_setting_title = 0x7f0d00a3;

  public static int m11_item_language_study = 0x7f0d00a4;

  public static int m11_item_language_title = 0x7f0d00a5;

  public static int m11_item_recharge_product = 0x7f0d00a6;

  public static int m11_item_transaction = 0x7f0d00a7;

  public static int m11_item_transaction_null = 0x7f0d00a8;

  public static int m11_item_transaction_title = 0x7f0d00a9;

  public static int m11_item_transaction_withdraw = 0x7f0d00aa;

  public static int m11_item_user_follow = 0x7f0d00ab;

  public static int m11_item_user_patron = 0x7f0d00ac;

  public static int m11_item_user_patron_top = 0x7f0d00ad;

  public static int m11_view_interested_lang = 0x7f0d00ae;

  public static int m11_view_language_action = 0x7f0d00af;

  public static int m11_view_language_info = 0x7f0d00b0;

  public static int m11_view_present_gift = 0x7f0d00b1;

  /**
   * Index 0xb2, which is 178, opens the m12_ group, the largest run in the table. It continues up
   * to m12_view_translation_text at 0x149 (329), so m12_ with the underscore spans 329 − 178 + 1 =
   * 152 entries.
   */
  public static int m12_activity_app_main = 0x7f0d00b2;

  public static int m12_activity_contribute_history = 0x7f0d00b3;

  public static int m12_activity_contribute_history_trans = 0x7f0d00b4;

  public static int m12_activity_contribute_task = 0x7f0d00b5;

  public static int m12_activity_contribute_translate = 0x7f0d00b6;

  public static int m12_activity_dialog_create = 0x7f0d00b7;

  public static int m12_activity_dialog_create_upload = 0x7f0d00b8;

  public static int m12_activity_dialog_detail = 0x7f0d00b9;

  public static int m12_activity_dialog_share = 0x7f0d00ba;

  public static int m12_activity_dialog_trans_detail = 0x7f0d00bb;

  public static int m12_activity_issue_detail = 0x7f0d00bc;

  public static int m12_activity_learn_detail = 0x7f0d00bd;

  public static int m12_activity_read_after = 0x7f0d00be;

  public static int m12_activity_read_after_rating = 0x7f0d00bf;

  public static int m12_activity_read_after_share = 0x7f0d00c0;

  public static int m12_activity_read_after_share_end = 0x7f0d00c1;

  public static int m12_activity_read_after_upload = 0x7f0d00c2;

  public static int m12_activity_topic_detail = 0x7f0d00c3;

  public static int m12_activity_video_clip = 0x7f0d00c4;

  public static int m12_dialog_bottom_tip = 0x7f0d00c5;

  public static int m12_dialog_comment_input = 0x7f0d00c6;

  public static int m12_dialog_contribute_trans = 0x7f0d00c7;

  public static int m12_dialog_draft_save_affirm = 0x7f0d00c8;

  public static int m12_dialog_intro_edit = 0x7f0d00c9;

  public static int m12_dialog_lang_list = 0x7f0d00ca;

  public static int m12_dialog_read_after_record_select = 0x7f0d00cb;

  public static int m12_dialog_recognize_nul = 0x7f0d00cc;

  public static int m12_dialog_record_lang = 0x7f0d00cd;

  public static int m12_dialog_record_permission = 0x7f0d00ce;

  public static int m12_dialog_sd_permission = 0x7f0d00cf;

  public static int m12_dialog_upload_affirm = 0x7f0d00d0;

  public static int m12_fragment_clip_cover = 0x7f0d00d1;

  public static int m12_fragment_comment_input = 0x7f0d00d2;

  public static int m12_fragment_contribute_list = 0x7f0d00d3;

  public static int m12_fragment_dialog_create_permission = 0x7f0d00d4;

  public static int m12_fragment_dialog_create_record = 0x7f0d00d5;

  public static int m12_fragment_dialog_create_state = 0x7f0d00d6;

  public static int m12_fragment_dialog_detail_content = 0x7f0d00d7;

  public static int m12_fragment_dialog_detail_info = 0x7f0d00d8;

  public static int m12_fragment_dialog_detail_media = 0x7f0d00d9;

  public static int m12_fragment_dialog_preview_cover = 0x7f0d00da;

  public static int m12_fragment_dialog_preview_sentence = 0x7f0d00db;

  public static int m12_fragment_dialog_trans_comment = 0x7f0d00dc;

  public static int m12_fragment_dialog_trans_detail = 0x7f0d00dd;

  public static int m12_fragment_feed = 0x7f0d00de;

  public static int m12_fragment_feed_main = 0x7f0d00df;

  public static int m12_fragment_feed_main_top_bar = 0x7f0d00e0;

  public static int m12_fragment_read_after_rating_comment = 0x7f0d00e1;

  public static int m12_fragment_read_after_record = 0x7f0d00e2;

  public static int m12_fragment_read_after_sentence = 0x7f0d00e3;

  public static int m12_fragment_record_audio = 0x7f0d00e4;

  public static int m12_fragment_record_sentence_edit = 0x7f0d00e5;

  public static int m12_fragment_record_video = 0x7f0d00e6;

  public static int m12_fragment_youtube_clip_video = 0x7f0d00e7;

  public static int m12_include_comment_input = 0x7f0d00e8;

  public static int m12_include_comment_input_button = 0x7f0d00e9;

  public static int m12_include_comment_input_button_new = 0x7f0d00ea;

  public static int m12_include_contribute_done = 0x7f0d00eb;

  public static int m12_include_contribute_null = 0x7f0d00ec;

  public static int m12_include_contribute_ranking_rule = 0x7f0d00ed;

  public static int m12_include_contribute_task_top = 0x7f0d00ee;

  public static int m12_include_contribute_translation_history = 0x7f0d00ef;

  public static int m12_include_dialog_detail_action = 0x7f0d00f0;

  public static int m12_include_dialog_detail_extend = 0x7f0d00f1;

  public static int m12_include_dialog_media = 0x7f0d00f2;

  public static int m12_include_dialog_media_player = 0x7f0d00f3;

  public static int m12_include_dialog_share_logo = 0x7f0d00f4;

  public static int m12_include_dialog_share_sentence = 0x7f0d00f5;

  public static int m12_include_read_after_cover = 0x7f0d00f6;

  public static int m12_include_read_after_sentence = 0x7f0d00f7;

  public static int m12_include_read_after_share_end = 0x7f0d00f8;

  public static int m12_include_read_after_share_logo = 0x7f0d00f9;

  public static int m12_include_read_after_tip = 0x7f0d00fa;

  public static int m12_include_read_after_user = 0x7f0d00fb;

  public static int m12_include_video_clip = 0x7f0d00fc;

  public static int m12_item_clip_video_caption = 0x7f0d00fd;

  public static int m12_item_comment = 0x7f0d00fe;

  public static int m12_item_comment_input_at_user = 0x7f0d00ff;

  public static int m12_item_comment_input_quote_sentence = 0x7f0d0100;

  public static int m12_item_comment_input_quote_title = 0x7f0d0101;

  public static int m12_item_compose = 0x7f0d0102;

  public static int m12_item_contribute_feedback = 0x7f0d0103;

  public static int m12_item_contribute_feedback_history = 0x7f0d0104;

  public static int m12_item_contribute_read_after = 0x7f0d0105;

  public static int m12_item_contribute_read_after_history = 0x7f0d0106;

  public static int m12_item_contribute_topic = 0x7f0d0107;

  public static int m12_item_contribute_topic_dialog = 0x7f0d0108;

  public static int m12_item_contribute_topic_history = 0x7f0d0109;

  public static int m12_item_contribute_topic_none = 0x7f0d010a;

  public static int m12_item_contribute_translate = 0x7f0d010b;

  public static int m12_item_contribute_translate_sentence = 0x7f0d010c;

  public static int m12_item_contribute_translate_sentence_play = 0x7f0d010d;

  public static int m12_item_contribute_translation_history = 0x7f0d010e;

  public static int m12_item_detail_liked_more = 0x7f0d010f;

  public static int m12_item_detail_liked_user = 0x7f0d0110;

  public static int m12_item_detail_patrons_more = 0x7f0d0111;

  public static int m12_item_detail_patrons_user = 0x7f0d0112;

  public static int m12_item_dialog_comment = 0x7f0d0113;

  public static int m12_item_dialog_comment_bottom = 0x7f0d0114;

  public static int m12_item_dialog_comment_reply_more = 0x7f0d0115;

  public static int m12_item_dialog_comment_title = 0x7f0d0116;

  public static int m12_item_dialog_compose = 0x7f0d0117;

  public static int m12_item_dialog_play_list = 0x7f0d0118;

  public static int m12_item_dialog_read_after = 0x7f0d0119;

  public static int m12_item_dialog_read_after_event = 0x7f0d011a;

  public static int m12_item_dialog_read_after_rule = 0x7f0d011b;

  public static int m12_item_dialog_recommend = 0x7f0d011c;

  public static int m12_item_dialog_recommend_title = 0x7f0d011d;

  public static int m12_item_dialog_sentence = 0x7f0d011e;

  public static int m12_item_feed_language_tab = 0x7f0d011f;

  public static int m12_item_home_banner = 0x7f0d0120;

  public static int m12_item_home_banner_web = 0x7f0d0121;

  public static int m12_item_home_dialog_learn = 0x7f0d0122;

  public static int m12_item_home_dialog_pack = 0x7f0d0123;

  public static int m12_item_home_dialog_user = 0x7f0d0124;

  public static int m12_item_home_streak = 0x7f0d0125;

  public static int m12_item_horizontal_dialog_learn = 0x7f0d0126;

  public static int m12_item_horizontal_dialog_pack_reading = 0x7f0d0127;

  public static int m12_item_horizontal_dialog_user = 0x7f0d0128;

  public static int m12_item_horizontal_last_more = 0x7f0d0129;

  public static int m12_item_issue_detail = 0x7f0d012a;

  public static int m12_item_issue_user = 0x7f0d012b;

  public static int m12_item_progress_preview = 0x7f0d012c;

  public static int m12_item_read_after_share_message = 0x7f0d012d;

  public static int m12_item_record_lang = 0x7f0d012e;

  public static int m12_item_record_lang_user = 0x7f0d012f;

  public static int m12_item_speech_text = 0x7f0d0130;

  public static int m12_item_the_glory_item = 0x7f0d0131;

  public static int m12_item_the_recommend = 0x7f0d0132;

  public static int m12_item_topic_detail = 0x7f0d0133;

  public static int m12_item_topic_dialog = 0x7f0d0134;

  public static int m12_item_topic_dialog_learn = 0x7f0d0135;

  public static int m12_item_translation = 0x7f0d0136;

  public static int m12_item_translation_comment_title = 0x7f0d0137;

  public static int m12_item_translation_title = 0x7f0d0138;

  public static int m12_item_translation_title_tail = 0x7f0d0139;

  public static int m12_item_user_at = 0x7f0d013a;

  public static int m12_item_user_feling = 0x7f0d013b;

  public static int m12_item_user_liked = 0x7f0d013c;

  public static int m12_item_user_patrons = 0x7f0d013d;

  public static int m12_item_video_album = 0x7f0d013e;

  public static int m12_pop_comment_quote_word_tip = 0x7f0d013f;

  public static int m12_pop_copy_and_trans = 0x7f0d0140;

  public static int m12_pop_detail_event_tip = 0x7f0d0141;

  public static int m12_pop_dialog_present_tip = 0x7f0d0142;

  public static int m12_pop_guide_tip = 0x7f0d0143;

  public static int m12_pop_record_video_filter = 0x7f0d0144;

  public static int m12_pop_tooltip = 0x7f0d0145;

  public static int m12_view_dialog_media = 0x7f0d0146;

  public static int m12_view_dialog_word = 0x7f0d0147;

  public static int m12_view_translation_more = 0x7f0d0148;

  public static int m12_view_translation_text = 0x7f0d0149;

  /**
   * Index 0x14a, which is 330. This name has no underscore after m12, yet it sorts after every
   * m12_ entry because '_' (0x5F) is lower than 'r' (0x72) in ASCII. For that reason it sits at
   * the tail of the m12 group rather than among the other read_after names.
   */
  public static int m12read_after_bottom_status = 0x7f0d014a;

  /**
   * Index 0x14b, which is 331. The only m13_ entry, placed just after the m12 group since the
   * third character '3' outranks '2'.
   */
  public static int m13_pop_in_app_push = 0x7f0d014b;

  /**
   * Index 0x14c, which is 332. The m3_ names come after m13_ because the comparison at the second
   * character is '3' against '1', and '1' (0x31) is lower. A name with a shorter number can still
   * land later in the table.
   */
  public static int m3_alert_dialog = 0x7f0d014c;

  public static int m3_alert_dialog_actions = 0x7f0d014d;

  public static int m3_alert_dialog_title = 0x7f0d014e;

  public static int m3_auto_complete_simple_item = 0x7f0d014f;

  public static int m3_side_sheet_dialog = 0x7f0d0150;

  public static int material_chip_input_combo = 0x7f0d0151;

  public static int material_clock_display = 0x7f0d0152;

  public static int material_clock_display_divider = 0x7f0d0153;

  public static int material_clock_period_toggle = 0x7f0d0154;

  public static int material_clock_period_toggle_land = 0x7f0d0155;

  public static int material_clockface_textview = 0x7f0d0156;

  public static int material_clockface_view = 0x7f0d0157;

  public static int material_radial_view_group = 0x7f0d0158;

  public static int material_textinput_timepicker = 0x7f0d0159;

  public static int material_time_chip = 0x7f0d015a;

  public static int material_time_input = 0x7f0d015b;

  public static int material_timepicker = 0x7f0d015c;

  public static int material_timepicker_dialog = 0x7f0d015d;

  public static int material_timepicker_textinput_display = 0x7f0d015e;

  /**
   * Index 0x15f, which is 351. The mtrl_ entries follow the material_ ones because 'a' sorts
   * before 't' at the second character, and mtrl_ runs through 0x17e (382).
   */
  public static int mtrl_alert_dialog = 0x7f0d015f;

  public static int mtrl_alert_dialog_actions = 0x7f0d0160;

  public static int mtrl_alert_dialog_title = 0x7f0d0161;

  public static int mtrl_alert_select_dialog_item = 0x7f0d0162;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0163;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0164;

  public static int mtrl_auto_complete_simple_item = 0x7f0d0165;

  public static int mtrl_calendar_day = 0x7f0d0166;

  public static int mtrl_calendar_day_of_week = 0x7f0d0167;

  public static int mtrl_calendar_days_of_week = 0x7f0d0168;

  public static int mtrl_calendar_horizontal = 0x7f0d0169;

  public static int mtrl_calendar_month = 0x7f0d016a;

  public static int mtrl_calendar_month_labeled = 0x7f0d016b;

  public static int mtrl_calendar_month_navigation = 0x7f0d016c;

  public static int mtrl_calendar_months = 0x7f0d016d;

  public static int mtrl_calendar_vertical = 0x7f0d016e;

  public static int mtrl_calendar_year = 0x7f0d016f;

  public static int mtrl_layout_snackbar = 0x7f0d0170;

  public static int mtrl_layout_snackbar_include = 0x7f0d0171;

  public static int mtrl_navigation_rail_item = 0x7f0d0172;

  public static int mtrl_picker_actions = 0x7f0d0173;

  public static int mtrl_picker_dialog = 0x7f0d0174;

  public static int mtrl_picker_fullscreen = 0x7f0d0175;

  public static int mtrl_picker_header_dialog = 0x7f0d0176;

  public static int mtrl_picker_header_fullscreen = 0x7f0d0177;

  public static int mtrl_picker_header_selection_text = 0x7f0d0178;

  public static int mtrl_picker_header_title_text = 0x7f0d0179;

  public static int mtrl_picker_header_toggle = 0x7f0d017a;

  public static int mtrl_picker_text_input_date = 0x7f0d017b;

  public static int mtrl_picker_text_input_date_range = 0x7f0d017c;

  public static int mtrl_search_bar = 0x7f0d017d;

  public static int mtrl_search_view = 0x7f0d017e;

  /**
   * Index 0x17f, which is 383. The notification_ entries occupy 0x17f through 0x18d (397), 15
   * consecutive ids, all sharing the same 0x7f0d high half as every other field.
   */
  public static int notification_action = 0x7f0d017f;

  public static int notification_action_tombstone = 0x7f0d0180;

  public static int notification_media_action = 0x7f0d0181;

  public static int notification_media_cancel_action = 0x7f0d0182;

  public static int notification_template_big_media = 0x7f0d0183;

  public static int notification_template_big_media_custom = 0x7f0d0184;

  public static int notification_template_big_media_narrow = 0x7f0d0185;

  public static int notification_template_big_media_narrow_custom = 0x7f0d0186;

  public static int notification_template_custom_big = 0x7f0d0187;

  public static int notification_template_icon_group = 0x7f0d0188;

  public static int notification_template_lines_media = 0x7f0d0189;

  public static int notification_template_media = 0x7f0d018a;

  public static int notification_template_media_custom = 0x7f0d018b;

  public static int notification_template_part_chronometer = 0x7f0d018c;

  public static int notification_template_part_time = 0x7f0d018d;

  public static int picture_camera_view = 0x7f0d018e;

  public static int pop_call = 0x7f0d018f;

  public static int preview_caption_item_layout = 0x7f0d0190;

  /**
   * Index 0x191, which is 401. The ps_ names follow preview_caption_item_layout because 's' sorts
   * after 'r' at the second character, and they continue to 0x1a6 (422).
   */
  public static int ps_activity_container = 0x7f0d0191;

  public static int ps_album_folder_item = 0x7f0d0192;

  public static int ps_alert_dialog = 0x7f0d0193;

  public static int ps_bottom_nav_bar = 0x7f0d0194;

  public static int ps_common_dialog = 0x7f0d0195;

  public static int ps_complete_selected_layout = 0x7f0d0196;

  public static int ps_custom_preview_image = 0x7f0d0197;

  public static int ps_dialog_camera_selected = 0x7f0d0198;

  public static int ps_empty = 0x7f0d0199;

  public static int ps_fragment_preview = 0x7f0d019a;

  public static int ps_fragment_selector = 0x7f0d019b;

  public static int ps_item_grid_audio = 0x7f0d019c;

  public static int ps_item_grid_camera = 0x7f0d019d;

  public static int ps_item_grid_image = 0x7f0d019e;

  public static int ps_item_grid_video = 0x7f0d019f;

  public static int ps_preview_audio = 0x7f0d01a0;

  public static int ps_preview_gallery_item = 0x7f0d01a1;

  public static int ps_preview_image = 0x7f0d01a2;

  public static int ps_preview_video = 0x7f0d01a3;

  public static int ps_remind_dialog = 0x7f0d01a4;

  public static int ps_title_bar = 0x7f0d01a5;

  public static int ps_window_folder = 0x7f0d01a6;

  public static int round_compose_layout = 0x7f0d01a7;

  /**
   * Index 0x1a8, which is 424. This entry and the two below it sort after round_compose_layout and
   * before splash_screen_view. At the second character, 'e' lands before 'p'.
   */
  public static int select_dialog_item_material = 0x7f0d01a8;

  public static int select_dialog_multichoice_material = 0x7f0d01a9;

  public static int select_dialog_singlechoice_material = 0x7f0d01aa;

  public static int splash_screen_view = 0x7f0d01ab;

  public static int support_simple_spinner_dropdown_item = 0x7f0d01ac;

  /**
   * Index 0x1ad, which is 429. The ucrop_ entries take 0x1ad through 0x1b5 (437). Only one field,
   * the last one, comes after them in name order.
   */
  public static int ucrop_activity_multiple = 0x7f0d01ad;

  public static int ucrop_activity_photobox = 0x7f0d01ae;

  public static int ucrop_aspect_ratio = 0x7f0d01af;

  public static int ucrop_controls = 0x7f0d01b0;

  public static int ucrop_fragment_photobox = 0x7f0d01b1;

  public static int ucrop_gallery_adapter_item = 0x7f0d01b2;

  public static int ucrop_layout_rotate_wheel = 0x7f0d01b3;

  public static int ucrop_layout_scale_wheel = 0x7f0d01b4;

  public static int ucrop_view = 0x7f0d01b5;

  /**
   * Last entry, with index 0x1b6 = 438, which makes 439 fields in all. Its full value is
   * 2131558400 + 438 = 2131558838, the largest id in the table and still well inside the positive
   * int range.
   */
  public static int view_torvalix_flag_loading = 0x7f0d01b6;

  /**
   * Private and empty: the class is only a holder of static ids, so no instance is ever needed.
   */
  private R$layout() {}
}
