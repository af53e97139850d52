/*
 * Holds the integer ids of the application's mipmap image resources, one public static int per
 * resource, so other code can pass an image by number instead of by name. Each value follows the
 * Android resource id layout: the package byte 0x7f, then the type byte 0x10, then a 16-bit entry
 * index. The entries run without gaps from 0x0000 to 0x01d3, in the same order that the field
 * names sort as text. The class has no methods, and every use is a plain static read such as
 * R$mipmap.app_logo.
 */
package co.torvalix.china;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. It acts purely as a namespace for 468 fields, which are entries 0x000 through
 * 0x1d3 inclusive.
 */
public final class R$mipmap {
  /**
   * This is the first entry, index 0x0000 under the prefix 0x7f10. Any field's entry index is its
   * value minus 0x7f100000, and that index also equals the field's position in this list counting
   * from zero. The fields are not final, so Java never folds them into callers as compile-time
   * constants. Each use reads the static field at run time, and none can serve as a switch case
   * label.
   */
  public static int acc_suspended_xl_purple = 0x7f100000;
  /**
   * The entry index is 0x7f100001 - 0x7f100000 = 1, the second field in sort order.
   */
  public static int app_logo = 0x7f100001;
  public static int arrow_down_triangle_m_gray = 0x7f100002;
  public static int arrow_up_s_circle_green = 0x7f100003;
  public static int arrow_up_xxs_green = 0x7f100004;
  public static int banner_captaincall = 0x7f100005;
  public static int banner_diamonds = 0x7f100006;
  public static int banner_patrons = 0x7f100007;
  public static int banner_points = 0x7f100008;
  /**
   * The beauty_ run covers entries 0x09 to 0x0e (9 to 14). beauty_brow_height precedes
   * beauty_brow_space because plain character order compares 'h' before 's'.
   */
  public static int beauty_brow_height = 0x7f100009;
  public static int beauty_brow_space = 0x7f10000a;
  public static int beauty_brow_thick = 0x7f10000b;
  public static int beauty_eye_height = 0x7f10000c;
  public static int beauty_face_threed = 0x7f10000d;
  public static int beauty_lip_thick = 0x7f10000e;
  /**
   * The call_ run spans 0x0f to 0x16, which is 15 to 22 and eight fields. call_camera_off (0x10)
   * precedes call_camera_on (0x11) because 'f' sorts before 'n'.
   */
  public static int call_camera_flip = 0x7f10000f;
  public static int call_camera_off = 0x7f100010;
  public static int call_camera_on = 0x7f100011;
  public static int call_guide_img1 = 0x7f100012;
  public static int call_guide_img2 = 0x7f100013;
  public static int call_guide_img3 = 0x7f100014;
  public static int call_mic_off = 0x7f100015;
  public static int call_mic_on = 0x7f100016;
  public static int camera_xxxs_white_80 = 0x7f100017;
  public static int chatting_opt_dialog = 0x7f100018;
  public static int check_bg_s_grey = 0x7f100019;
  public static int check_bg_s_purple = 0x7f10001a;
  public static int check_circle_xl_green = 0x7f10001b;
  public static int check_m_green = 0x7f10001c;
  public static int check_m_purple = 0x7f10001d;
  public static int close_m_circle_red_full = 0x7f10001e;
  public static int close_s_circle_red = 0x7f10001f;
  /**
   * The common_ run spans 0x20 to 0xaf, which is 32 to 175 and 144 fields. Its entries therefore
   * start at index 32 and end at 175 in the list position.
   */
  public static int common_add_circle_s_purple = 0x7f100020;
  public static int common_ai_green_m = 0x7f100021;
  public static int common_ai_white_m = 0x7f100022;
  public static int common_arrow_circle_left_blue_xxl = 0x7f100023;
  public static int common_arrow_circle_right_blue_xxl = 0x7f100024;
  public static int common_arrow_down_l_grey = 0x7f100025;
  public static int common_arrow_down_l_purple = 0x7f100026;
  public static int common_arrow_left_l_yellow = 0x7f100027;
  public static int common_arrow_mutual_s_white = 0x7f100028;
  public static int common_arrow_right_l_grey = 0x7f100029;
  public static int common_arrow_right_l_orange = 0x7f10002a;
  public static int common_arrow_right_l_white = 0x7f10002b;
  public static int common_arrow_right_l_yellow = 0x7f10002c;
  public static int common_arrow_right_m_white = 0x7f10002d;
  public static int common_arrow_right_xs_purple = 0x7f10002e;
  public static int common_arrow_right_xs_white = 0x7f10002f;
  public static int common_arrow_up_l_grey = 0x7f100030;
  /**
   * common_arrow_xs_right_grey (0x31) comes after common_arrow_up_l_grey (0x30) because 'x' sorts
   * after 'u'. Order is by characters alone, not by size, colour or direction in the name.
   */
  public static int common_arrow_xs_right_grey = 0x7f100031;
  /**
   * A name sorts directly after its own prefix. So _grey_light_2 takes 0x32, one past
   * common_arrow_xs_right_grey at 0x31, and ahead of the _purple variant at 0x33.
   */
  public static int common_arrow_xs_right_grey_light_2 = 0x7f100032;
  public static int common_arrow_xs_right_purple = 0x7f100033;
  public static int common_arrow_xs_right_yellow = 0x7f100034;
  public static int common_badge_l_purple = 0x7f100035;
  public static int common_bar_black20 = 0x7f100036;
  public static int common_block_s_grey = 0x7f100037;
  public static int common_book_l_white = 0x7f100038;
  public static int common_book_line_blue_xl = 0x7f100039;
  public static int common_book_line_blue_xs = 0x7f10003a;
  public static int common_book_line_white_s = 0x7f10003b;
  public static int common_book_line_white_xl_al50 = 0x7f10003c;
  public static int common_book_white_s = 0x7f10003d;
  public static int common_bubble_s_white = 0x7f10003e;
  public static int common_call_m_green = 0x7f10003f;
  public static int common_call_m_white = 0x7f100040;
  public static int common_call_s_black = 0x7f100041;
  public static int common_call_s_white = 0x7f100042;
  public static int common_call_xxl_white = 0x7f100043;
  public static int common_camera_m_white = 0x7f100044;
  public static int common_camera_off_l_grey = 0x7f100045;
  public static int common_camera_off_m_white = 0x7f100046;
  public static int common_camera_s_black = 0x7f100047;
  public static int common_camera_s_white_outline = 0x7f100048;
  public static int common_camera_topic_s_black = 0x7f100049;
  public static int common_captain_l_purple = 0x7f10004a;
  public static int common_captain_s_white = 0x7f10004b;
  public static int common_captions_s_grey = 0x7f10004c;
  public static int common_check_bold_xs_blue = 0x7f10004d;
  /**
   * common_check_bold_xs_blue (0x4d) precedes common_check_bold_xs_white (0x4e) by the colour
   * word's first letter. The check_circle and check_s entries follow at 0x4f and 0x50.
   */
  public static int common_check_bold_xs_white = 0x7f10004e;
  public static int common_check_circle_s_purple = 0x7f10004f;
  public static int common_check_s_white = 0x7f100050;
  public static int common_clock_l_white = 0x7f100051;
  public static int common_clock_m_white = 0x7f100052;
  public static int common_close_bold_xs_white = 0x7f100053;
  public static int common_close_m_circle_black50 = 0x7f100054;
  public static int common_disabled_m_white = 0x7f100055;
  public static int common_dot_xs_red = 0x7f100056;
  public static int common_download_m_white = 0x7f100057;
  public static int common_edit_l_white = 0x7f100058;
  public static int common_edit_s_grey = 0x7f100059;
  public static int common_edit_s_purple = 0x7f10005a;
  public static int common_edit_s_white = 0x7f10005b;
  public static int common_edit_xs_white = 0x7f10005c;
  public static int common_expand_l_white = 0x7f10005d;
  public static int common_filter_m_grey = 0x7f10005e;
  public static int common_filter_m_white = 0x7f10005f;
  public static int common_flip_m_white = 0x7f100060;
  public static int common_fontsize_xs_grey = 0x7f100061;
  public static int common_gift_xs_grey = 0x7f100062;
  /**
   * common_gift_xxs (0x63) follows common_gift_xs_grey (0x62) because "xs_" sorts before "xxs":
   * '_' is 0x5f and 'x' is 0x78.
   */
  public static int common_gift_xxs = 0x7f100063;
  public static int common_hangup_m_white = 0x7f100064;
  public static int common_heart_golden_s = 0x7f100065;
  public static int common_heart_golden_xs = 0x7f100066;
  public static int common_heart_red_xxs = 0x7f100067;
  public static int common_heart_s_grey = 0x7f100068;
  public static int common_heart_s_red = 0x7f100069;
  public static int common_hourglass_l_white = 0x7f10006a;
  public static int common_light_grey_s = 0x7f10006b;
  public static int common_light_xs_white = 0x7f10006c;
  public static int common_list_gift_grey = 0x7f10006d;
  public static int common_list_heart_grey = 0x7f10006e;
  public static int common_list_heart_white = 0x7f10006f;
  public static int common_list_mic_grey = 0x7f100070;
  public static int common_lock_m_white = 0x7f100071;
  public static int common_lock_s_grey = 0x7f100072;
  public static int common_lock_xs_white = 0x7f100073;
  public static int common_lock_xxs_white = 0x7f100074;
  public static int common_mic_l_white = 0x7f100075;
  public static int common_mic_m_white = 0x7f100076;
  /**
   * common_mic_m_white_full (0x77) directly follows common_mic_m_white (0x76) because a string
   * sorts before any longer string that starts with it.
   */
  public static int common_mic_m_white_full = 0x7f100077;
  public static int common_mic_off_m_white = 0x7f100078;
  public static int common_minus_circle_m_grey = 0x7f100079;
  public static int common_more_m_white = 0x7f10007a;
  public static int common_pause_m_white = 0x7f10007b;
  public static int common_pause_s_white = 0x7f10007c;
  public static int common_peple2_l_white = 0x7f10007d;
  public static int common_phone_down_s_red = 0x7f10007e;
  public static int common_phone_miss_grey_xxs = 0x7f10007f;
  public static int common_phonetic_xs_grey = 0x7f100080;
  public static int common_photo_xs_grey = 0x7f100081;
  public static int common_pin_slash_s_grey = 0x7f100082;
  public static int common_pinned_s_grey = 0x7f100083;
  public static int common_play_l_white = 0x7f100084;
  public static int common_play_s_white = 0x7f100085;
  public static int common_play_xs_grey = 0x7f100086;
  public static int common_playlist_m_grey = 0x7f100087;
  public static int common_playlist_xs_grey = 0x7f100088;
  public static int common_plus_circle_m_circle = 0x7f100089;
  public static int common_plus_circle_m_grey = 0x7f10008a;
  public static int common_plus_m_white = 0x7f10008b;
  public static int common_plus_s_white = 0x7f10008c;
  public static int common_point_s_orange = 0x7f10008d;
  public static int common_point_xs_orange = 0x7f10008e;
  public static int common_point_xs_white = 0x7f10008f;
  public static int common_pop_close_gray = 0x7f100090;
  public static int common_put_away_l_white = 0x7f100091;
  public static int common_question_grey = 0x7f100092;
  public static int common_question_m_white = 0x7f100093;
  public static int common_refresh_l_purple = 0x7f100094;
  public static int common_refresh_s_green = 0x7f100095;
  public static int common_replay_m_white = 0x7f100096;
  public static int common_replay_s_purple = 0x7f100097;
  public static int common_revise_xs_grey = 0x7f100098;
  public static int common_self_video_s_grey = 0x7f100099;
  public static int common_setting_s_grey = 0x7f10009a;
  public static int common_share_s_grey = 0x7f10009b;
  /**
   * common_share_s_grey_android is entry 0x9c = 156, immediately after common_share_s_grey at
   * 0x9b. The xs pair repeats the same layout at 0x9d and 0x9e.
   */
  public static int common_share_s_grey_android = 0x7f10009c;
  public static int common_share_xs_grey = 0x7f10009d;
  public static int common_share_xs_grey_android = 0x7f10009e;
  public static int common_star_s_grey = 0x7f10009f;
  public static int common_star_s_yellow = 0x7f1000a0;
  public static int common_stop_m_white = 0x7f1000a1;
  public static int common_suspicious_m_red = 0x7f1000a2;
  public static int common_tag_s_grey = 0x7f1000a3;
  public static int common_text_m_white = 0x7f1000a4;
  public static int common_translate_s_grey = 0x7f1000a5;
  public static int common_translate_xs_grey = 0x7f1000a6;
  public static int common_trash_s_red = 0x7f1000a7;
  public static int common_undo_s_green = 0x7f1000a8;
  public static int common_undo_s_puple = 0x7f1000a9;
  public static int common_vip_l_white = 0x7f1000aa;
  public static int common_vip_l_yellow = 0x7f1000ab;
  public static int common_vip_xs_yellow = 0x7f1000ac;
  public static int common_vip_xxs_circle_yellow = 0x7f1000ad;
  public static int common_warning_red_i = 0x7f1000ae;
  /**
   * This is the last common_ entry, at 0xaf = 175. The next entry, contri_camera_1, starts one
   * higher at 0xb0.
   */
  public static int common_whiteboard_m_white = 0x7f1000af;
  /**
   * The contri_ run spans 0xb0 to 0xb4 (176 to 180). The create_ and default_ fields continue at
   * 0xb5 through 0xb7.
   */
  public static int contri_camera_1 = 0x7f1000b0;
  public static int contri_comments = 0x7f1000b1;
  public static int contri_mimic_feedback = 0x7f1000b2;
  public static int contri_translate = 0x7f1000b3;
  public static int contri_youtube = 0x7f1000b4;
  public static int create_filp = 0x7f1000b5;
  public static int create_filter = 0x7f1000b6;
  public static int default_img_list = 0x7f1000b7;
  public static int dialog_comment_arrow = 0x7f1000b8;
  public static int dialog_comment_arrow_white = 0x7f1000b9;
  /**
   * The dialog_ entries span 0xb8 to 0xc0. dialog_video_audio_mute (0xba) sorts before _unmute
   * (0xbb) because 'm' precedes 'u'.
   */
  public static int dialog_video_audio_mute = 0x7f1000ba;
  public static int dialog_video_audio_unmute = 0x7f1000bb;
  public static int dialog_video_bubble_grey = 0x7f1000bc;
  public static int dialog_video_gift_grey = 0x7f1000bd;
  public static int dialog_video_gift_sent_gift_noshadow = 0x7f1000be;
  public static int dialog_video_like_grey = 0x7f1000bf;
  public static int dialog_video_liked_pink_noshadow = 0x7f1000c0;
  /**
   * diamond_xs is 0xc1 = 193. It sits after the dialog_ run because "diam" sorts after "dial" ('m'
   * > 'l').
   */
  public static int diamond_xs = 0x7f1000c1;
  public static int discovery_serach = 0x7f1000c2;
  public static int dot_green = 0x7f1000c3;
  public static int eye_hide_s_grey = 0x7f1000c4;
  public static int eye_show_s_grey = 0x7f1000c5;
  /**
   * The feed_ entries span 0xc6 to 0xd2. The feedback_ fields follow because "feed_" sorts before
   * "feedb": '_' (0x5f) is below 'b' (0x62).
   */
  public static int feed_common_arrow_xs_down_purple = 0x7f1000c6;
  public static int feed_common_arrow_xs_right_white_light = 0x7f1000c7;
  public static int feed_common_list_bubble_grey = 0x7f1000c8;
  public static int feed_common_list_like_grey = 0x7f1000c9;
  public static int feed_common_list_unlike_grey = 0x7f1000ca;
  public static int feed_common_top_xxs_white = 0x7f1000cb;
  public static int feed_follow_along = 0x7f1000cc;
  public static int feed_icon_search = 0x7f1000cd;
  public static int feed_more = 0x7f1000ce;
  public static int feed_trans = 0x7f1000cf;
  public static int feed_translate_icon_top = 0x7f1000d0;
  public static int feed_video = 0x7f1000d1;
  public static int feed_videolist_mic_white = 0x7f1000d2;
  /**
   * The feedback_ run holds 20 fields at 0xd3 to 0xe6. It is made of five groups of four variants,
   * in the order base, _small, _xs, _xxs_round. Variant k of group g therefore has index 0xd3 + 4g
   * + k. For example, feedback_voice_xs has g = 4 and k = 2, giving 0xd3 + 18 = 0xe5.
   */
  public static int feedback_cute = 0x7f1000d3;
  public static int feedback_cute_small = 0x7f1000d4;
  public static int feedback_cute_xs = 0x7f1000d5;
  public static int feedback_cute_xxs_round = 0x7f1000d6;
  public static int feedback_expressive = 0x7f1000d7;
  public static int feedback_expressive_small = 0x7f1000d8;
  public static int feedback_expressive_xs = 0x7f1000d9;
  public static int feedback_expressive_xxs_round = 0x7f1000da;
  public static int feedback_funny = 0x7f1000db;
  public static int feedback_funny_small = 0x7f1000dc;
  public static int feedback_funny_xs = 0x7f1000dd;
  public static int feedback_funny_xxs_round = 0x7f1000de;
  public static int feedback_pronunciation = 0x7f1000df;
  public static int feedback_pronunciation_small = 0x7f1000e0;
  public static int feedback_pronunciation_xs = 0x7f1000e1;
  public static int feedback_pronunciation_xxs_round = 0x7f1000e2;
  public static int feedback_voice = 0x7f1000e3;
  public static int feedback_voice_small = 0x7f1000e4;
  public static int feedback_voice_xs = 0x7f1000e5;
  public static int feedback_voice_xxs_round = 0x7f1000e6;
  public static int giftbox_red = 0x7f1000e7;
  public static int hand_like_xs_purple = 0x7f1000e8;
  /**
   * ic_video_clip_framebar_left (0xe9) and _right (0xea) form an adjacent pair, ordered by 'l'
   * before 'r'.
   */
  public static int ic_video_clip_framebar_left = 0x7f1000e9;
  public static int ic_video_clip_framebar_right = 0x7f1000ea;
  public static int icon_login_google = 0x7f1000eb;
  public static int icon_trophy_orange_xxl = 0x7f1000ec;
  /**
   * img is entry 0xed = 237. It falls between the icon_ fields and the l10_ fields because "img"
   * sorts after "icon" and before "l10".
   */
  public static int img = 0x7f1000ed;
  /**
   * The l10_ names use zero-padded two-digit suffixes, so text order matches numeric order.
   * back_0n is 0xee + n, and clock_0n is 0xf3 + n. close_0n is 0xf5 + n; for example, close_05 =
   * 0xfa.
   */
  public static int l10_icon_back_00 = 0x7f1000ee;
  public static int l10_icon_back_01 = 0x7f1000ef;
  public static int l10_icon_back_02 = 0x7f1000f0;
  public static int l10_icon_back_03 = 0x7f1000f1;
  public static int l10_icon_back_04 = 0x7f1000f2;
  public static int l10_icon_clock_00 = 0x7f1000f3;
  public static int l10_icon_clock_01 = 0x7f1000f4;
  public static int l10_icon_close_00 = 0x7f1000f5;
  public static int l10_icon_close_01 = 0x7f1000f6;
  public static int l10_icon_close_02 = 0x7f1000f7;
  public static int l10_icon_close_03 = 0x7f1000f8;
  public static int l10_icon_close_04 = 0x7f1000f9;
  public static int l10_icon_close_05 = 0x7f1000fa;
  /**
   * The l11_ run spans 0xfb to 0x156, which is 92 fields. The beauty icons take 0xfb to 0x115, and
   * the filter icons follow from 0x116.
   */
  public static int l11_icon_beauty_brighten = 0x7f1000fb;
  public static int l11_icon_beauty_brighteyes = 0x7f1000fc;
  public static int l11_icon_beauty_canthus = 0x7f1000fd;
  public static int l11_icon_beauty_cheekbones = 0x7f1000fe;
  public static int l11_icon_beauty_chin = 0x7f1000ff;
  public static int l11_icon_beauty_eye_circle = 0x7f100100;
  public static int l11_icon_beauty_eye_enlarging = 0x7f100101;
  public static int l11_icon_beauty_eye_rotate = 0x7f100102;
  public static int l11_icon_beauty_eye_space = 0x7f100103;
  public static int l11_icon_beauty_forehead = 0x7f100104;
  public static int l11_icon_beauty_long_nose = 0x7f100105;
  public static int l11_icon_beauty_lower_aw = 0x7f100106;
  public static int l11_icon_beauty_mouth = 0x7f100107;
  public static int l11_icon_beauty_narrow = 0x7f100108;
  public static int l11_icon_beauty_nose = 0x7f100109;
  public static int l11_icon_beauty_philtrum = 0x7f10010a;
  public static int l11_icon_beauty_red = 0x7f10010b;
  public static int l11_icon_beauty_remove_nasolabial_folds = 0x7f10010c;
  public static int l11_icon_beauty_remove_pouch = 0x7f10010d;
  public static int l11_icon_beauty_sharpen = 0x7f10010e;
  public static int l11_icon_beauty_short = 0x7f10010f;
  public static int l11_icon_beauty_small = 0x7f100110;
  public static int l11_icon_beauty_smile = 0x7f100111;
  public static int l11_icon_beauty_smooth = 0x7f100112;
  public static int l11_icon_beauty_thinning = 0x7f100113;
  public static int l11_icon_beauty_v = 0x7f100114;
  public static int l11_icon_beauty_whitening = 0x7f100115;
  public static int l11_icon_filter_reset = 0x7f100116;
  /**
   * Within each filter style, the suffix number gives no direct formula for the id. The ids follow
   * list position only: bailiang_1 through _7 happen to map to 0x117 + (n - 1), ending at 0x11d.
   */
  public static int l11_icon_filter_style_bailiang_1 = 0x7f100117;
  public static int l11_icon_filter_style_bailiang_2 = 0x7f100118;
  public static int l11_icon_filter_style_bailiang_3 = 0x7f100119;
  public static int l11_icon_filter_style_bailiang_4 = 0x7f10011a;
  public static int l11_icon_filter_style_bailiang_5 = 0x7f10011b;
  public static int l11_icon_filter_style_bailiang_6 = 0x7f10011c;
  public static int l11_icon_filter_style_bailiang_7 = 0x7f10011d;
  /**
   * The fennen_ suffixes jump from 3 to 5 while the ids stay consecutive: fennen_3 is 0x120 and
   * fennen_5 is 0x121. An id cannot be computed as base plus suffix.
   */
  public static int l11_icon_filter_style_fennen_1 = 0x7f10011e;
  public static int l11_icon_filter_style_fennen_2 = 0x7f10011f;
  public static int l11_icon_filter_style_fennen_3 = 0x7f100120;
  public static int l11_icon_filter_style_fennen_5 = 0x7f100121;
  public static int l11_icon_filter_style_fennen_6 = 0x7f100122;
  public static int l11_icon_filter_style_fennen_7 = 0x7f100123;
  public static int l11_icon_filter_style_fennen_8 = 0x7f100124;
  /**
   * The suffixes sort as text, not as numbers. That is why gexing_10 (0x126) and gexing_11 (0x127)
   * fall between gexing_1 (0x125) and gexing_2 (0x128).
   */
  public static int l11_icon_filter_style_gexing_1 = 0x7f100125;
  public static int l11_icon_filter_style_gexing_10 = 0x7f100126;
  public static int l11_icon_filter_style_gexing_11 = 0x7f100127;
  public static int l11_icon_filter_style_gexing_2 = 0x7f100128;
  public static int l11_icon_filter_style_gexing_3 = 0x7f100129;
  public static int l11_icon_filter_style_gexing_4 = 0x7f10012a;
  public static int l11_icon_filter_style_gexing_5 = 0x7f10012b;
  public static int l11_icon_filter_style_gexing_7 = 0x7f10012c;
  public static int l11_icon_filter_style_heibai_1 = 0x7f10012d;
  public static int l11_icon_filter_style_heibai_2 = 0x7f10012e;
  public static int l11_icon_filter_style_heibai_3 = 0x7f10012f;
  public static int l11_icon_filter_style_heibai_4 = 0x7f100130;
  /**
   * The same text ordering applies here: lengsediao_11 (0x132) sits between lengsediao_1 (0x131)
   * and lengsediao_2 (0x133).
   */
  public static int l11_icon_filter_style_lengsediao_1 = 0x7f100131;
  public static int l11_icon_filter_style_lengsediao_11 = 0x7f100132;
  public static int l11_icon_filter_style_lengsediao_2 = 0x7f100133;
  public static int l11_icon_filter_style_lengsediao_3 = 0x7f100134;
  public static int l11_icon_filter_style_lengsediao_4 = 0x7f100135;
  public static int l11_icon_filter_style_lengsediao_7 = 0x7f100136;
  public static int l11_icon_filter_style_lengsediao_8 = 0x7f100137;
  public static int l11_icon_filter_style_natural_1 = 0x7f100138;
  public static int l11_icon_filter_style_natural_2 = 0x7f100139;
  public static int l11_icon_filter_style_natural_3 = 0x7f10013a;
  public static int l11_icon_filter_style_natural_4 = 0x7f10013b;
  public static int l11_icon_filter_style_natural_5 = 0x7f10013c;
  public static int l11_icon_filter_style_natural_6 = 0x7f10013d;
  public static int l11_icon_filter_style_natural_7 = 0x7f10013e;
  public static int l11_icon_filter_style_natural_8 = 0x7f10013f;
  public static int l11_icon_filter_style_nuansediao_1 = 0x7f100140;
  public static int l11_icon_filter_style_nuansediao_2 = 0x7f100141;
  /**
   * l11_icon_filter_style_original is 0x142. It sits between the nuansediao_ and peach_ groups
   * because 'o' falls between 'n' and 'p'.
   */
  public static int l11_icon_filter_style_original = 0x7f100142;
  public static int l11_icon_filter_style_peach_1 = 0x7f100143;
  public static int l11_icon_filter_style_peach_2 = 0x7f100144;
  public static int l11_icon_filter_style_peach_3 = 0x7f100145;
  public static int l11_icon_filter_style_peach_4 = 0x7f100146;
  public static int l11_icon_filter_style_peach_5 = 0x7f100147;
  public static int l11_icon_filter_style_peach_6 = 0x7f100148;
  public static int l11_icon_filter_style_peach_7 = 0x7f100149;
  public static int l11_icon_filter_style_peach_8 = 0x7f10014a;
  /**
   * The texture_gray_ group runs 1 through 8 without gaps at 0x14b to 0x152. Here texture_gray_n =
   * 0x14a + n; for example, _8 gives 0x152.
   */
  public static int l11_icon_filter_style_texture_gray_1 = 0x7f10014b;
  public static int l11_icon_filter_style_texture_gray_2 = 0x7f10014c;
  public static int l11_icon_filter_style_texture_gray_3 = 0x7f10014d;
  public static int l11_icon_filter_style_texture_gray_4 = 0x7f10014e;
  public static int l11_icon_filter_style_texture_gray_5 = 0x7f10014f;
  public static int l11_icon_filter_style_texture_gray_6 = 0x7f100150;
  public static int l11_icon_filter_style_texture_gray_7 = 0x7f100151;
  public static int l11_icon_filter_style_texture_gray_8 = 0x7f100152;
  /**
   * The xiaoqingxin_ suffixes 1, 3, 4 and 6 map to the consecutive ids 0x153 through 0x156. This
   * is the last l11_ entry block.
   */
  public static int l11_icon_filter_style_xiaoqingxin_1 = 0x7f100153;
  public static int l11_icon_filter_style_xiaoqingxin_3 = 0x7f100154;
  public static int l11_icon_filter_style_xiaoqingxin_4 = 0x7f100155;
  public static int l11_icon_filter_style_xiaoqingxin_6 = 0x7f100156;
  /**
   * The lang_flag_ run spans 0x157 to 0x198, which is 66 fields. The suffixes have two or three
   * letters and sort as text.
   */
  public static int lang_flag_af = 0x7f100157;
  public static int lang_flag_am = 0x7f100158;
  public static int lang_flag_ar = 0x7f100159;
  public static int lang_flag_az = 0x7f10015a;
  public static int lang_flag_bg = 0x7f10015b;
  public static int lang_flag_bn = 0x7f10015c;
  public static int lang_flag_ca = 0x7f10015d;
  public static int lang_flag_cs = 0x7f10015e;
  public static int lang_flag_da = 0x7f10015f;
  public static int lang_flag_de = 0x7f100160;
  public static int lang_flag_el = 0x7f100161;
  public static int lang_flag_en = 0x7f100162;
  public static int lang_flag_es = 0x7f100163;
  public static int lang_flag_eu = 0x7f100164;
  public static int lang_flag_fa = 0x7f100165;
  public static int lang_flag_fi = 0x7f100166;
  /**
   * lang_flag_fil (0x167) comes right after lang_flag_fi (0x166) because a prefix sorts first. It
   * also comes before lang_flag_fr (0x168) because 'i' is lower than 'r'.
   */
  public static int lang_flag_fil = 0x7f100167;
  public static int lang_flag_fr = 0x7f100168;
  public static int lang_flag_gl = 0x7f100169;
  public static int lang_flag_gu = 0x7f10016a;
  public static int lang_flag_he = 0x7f10016b;
  public static int lang_flag_hi = 0x7f10016c;
  public static int lang_flag_hr = 0x7f10016d;
  public static int lang_flag_hu = 0x7f10016e;
  public static int lang_flag_hy = 0x7f10016f;
  public static int lang_flag_id = 0x7f100170;
  public static int lang_flag_is = 0x7f100171;
  public static int lang_flag_it = 0x7f100172;
  public static int lang_flag_ja = 0x7f100173;
  public static int lang_flag_jv = 0x7f100174;
  public static int lang_flag_ka = 0x7f100175;
  public static int lang_flag_km = 0x7f100176;
  public static int lang_flag_kn = 0x7f100177;
  public static int lang_flag_ko = 0x7f100178;
  public static int lang_flag_lo = 0x7f100179;
  public static int lang_flag_lt = 0x7f10017a;
  public static int lang_flag_lv = 0x7f10017b;
  public static int lang_flag_ml = 0x7f10017c;
  public static int lang_flag_mr = 0x7f10017d;
  public static int lang_flag_ms = 0x7f10017e;
  public static int lang_flag_nb = 0x7f10017f;
  public static int lang_flag_ne = 0x7f100180;
  public static int lang_flag_nl = 0x7f100181;
  public static int lang_flag_pl = 0x7f100182;
  public static int lang_flag_pt = 0x7f100183;
  public static int lang_flag_ro = 0x7f100184;
  public static int lang_flag_ru = 0x7f100185;
  public static int lang_flag_si = 0x7f100186;
  public static int lang_flag_sk = 0x7f100187;
  public static int lang_flag_sl = 0x7f100188;
  public static int lang_flag_sq = 0x7f100189;
  public static int lang_flag_sr = 0x7f10018a;
  public static int lang_flag_su = 0x7f10018b;
  public static int lang_flag_sv = 0x7f10018c;
  public static int lang_flag_sw = 0x7f10018d;
  public static int lang_flag_ta = 0x7f10018e;
  public static int lang_flag_te = 0x7f10018f;
  public static int lang_flag_th = 0x7f100190;
  public static int lang_flag_tl = 0x7f100191;
  public static int lang_flag_tr = 0x7f100192;
  public static int lang_flag_uk = 0x7f100193;
  public static int lang_flag_ur = 0x7f100194;
  public static int lang_flag_vi = 0x7f100195;
  public static int lang_flag_yu = 0x7f100196;
  public static int lang_flag_zh = 0x7f100197;
  /**
   * This is the last lang_flag_ entry, 0x198 = 408. The launch_logo_ pair that follows takes 0x199
   * and 0x19a.
   */
  public static int lang_flag_zu = 0x7f100198;
  public static int launch_logo_cn = 0x7f100199;
  public static int launch_logo_hibee = 0x7f10019a;
  /**
   * locke_l_green_bg (0x19b) precedes locke_m_white_bg (0x19c) by the size letter, 'l' before 'm'.
   */
  public static int locke_l_green_bg = 0x7f10019b;
  public static int locke_m_white_bg = 0x7f10019c;
  /**
   * The m12_ run spans 0x19d to 0x1a0. The mimic_ fields follow at 0x1a1 and 0x1a2 because 'i'
   * sorts after '1' (0x31).
   */
  public static int m12_icon_detail_back = 0x7f10019d;
  public static int m12_icon_liked_red_bg = 0x7f10019e;
  public static int m12_icon_liked_unlike_white_border = 0x7f10019f;
  public static int m12_icon_record_camera = 0x7f1001a0;
  public static int mimic_check_purple = 0x7f1001a1;
  public static int mimic_feedback = 0x7f1001a2;
  public static int more_xxs_gray = 0x7f1001a3;
  public static int mypage_follow = 0x7f1001a4;
  public static int mypage_tooltip_question = 0x7f1001a5;
  /**
   * The onboarding_ entries take 0x1a6 to 0x1aa, ordered ear, eye, mouth, noon, sun purely
   * alphabetically.
   */
  public static int onboarding_ear = 0x7f1001a6;
  public static int onboarding_eye = 0x7f1001a7;
  public static int onboarding_mouth = 0x7f1001a8;
  public static int onboarding_noon = 0x7f1001a9;
  public static int onboarding_sun = 0x7f1001aa;
  public static int peple2_m_grey = 0x7f1001ab;
  public static int peple2_m_white = 0x7f1001ac;
  /**
   * The permisison_ fields (0x1ad to 0x1af) sort before the permission_ fields (0x1b0 to 0x1b2).
   * The two names first differ at their seventh character, where 'i' is lower than 's'.
   */
  public static int permisison_camera_grey = 0x7f1001ad;
  public static int permisison_mic_grey = 0x7f1001ae;
  public static int permisison_push_grey = 0x7f1001af;
  public static int permission_check = 0x7f1001b0;
  public static int permission_storage = 0x7f1001b1;
  public static int permission_storage_on = 0x7f1001b2;
  public static int person2_s_white = 0x7f1001b3;
  /**
   * For each phonetic_, translation_ and tab_ pair, the "off" form precedes the "on" form: "off" <
   * "on" because 'f' < 'n'.
   */
  public static int phonetic_off_white_l = 0x7f1001b4;
  public static int phonetic_on_white_l = 0x7f1001b5;
  public static int plus_s_grey = 0x7f1001b6;
  public static int plus_s_purple = 0x7f1001b7;
  /**
   * The suffixes are zero-padded, so pop_vip_dialog_0n = 0x1b7 + n. For example, _05 gives 0x1bc,
   * and the run ends with _07 at 0x1be.
   */
  public static int pop_vip_dialog_01 = 0x7f1001b8;
  public static int pop_vip_dialog_02 = 0x7f1001b9;
  public static int pop_vip_dialog_03 = 0x7f1001ba;
  public static int pop_vip_dialog_04 = 0x7f1001bb;
  public static int pop_vip_dialog_05 = 0x7f1001bc;
  public static int pop_vip_dialog_06 = 0x7f1001bd;
  public static int pop_vip_dialog_07 = 0x7f1001be;
  /**
   * These are three frames per colour. The green frame k is 0x1bf + k and the purple frame k is
   * 0x1c2 + k. For example, purple_2 is 0x1c4.
   */
  public static int repeat_speaker_s_green_0 = 0x7f1001bf;
  public static int repeat_speaker_s_green_1 = 0x7f1001c0;
  public static int repeat_speaker_s_green_2 = 0x7f1001c1;
  public static int repeat_speaker_s_purple_0 = 0x7f1001c2;
  public static int repeat_speaker_s_purple_1 = 0x7f1001c3;
  public static int repeat_speaker_s_purple_2 = 0x7f1001c4;
  public static int setting_vip = 0x7f1001c5;
  public static int setting_xs_light_grey = 0x7f1001c6;
  public static int star_xs_white_full = 0x7f1001c7;
  /**
   * Each tab_ icon has its _on form immediately after it, so the _on id is the plain id plus one.
   * For example, tab_home is 0x1c8 and tab_home_on is 0x1c9.
   */
  public static int tab_home = 0x7f1001c8;
  public static int tab_home_on = 0x7f1001c9;
  public static int tab_search = 0x7f1001ca;
  public static int tab_search_on = 0x7f1001cb;
  public static int tab_vocab = 0x7f1001cc;
  public static int tab_vocab_on = 0x7f1001cd;
  public static int trainer_form_edit = 0x7f1001ce;
  /**
   * translation_off_white_l is 0x1cf, translation_on_gray_m is 0x1d0 and translation_on_white_l is
   * 0x1d1. Within the "on" forms, the colour word orders the entries, 'g' before 'w'.
   */
  public static int translation_off_white_l = 0x7f1001cf;
  public static int translation_on_gray_m = 0x7f1001d0;
  public static int translation_on_white_l = 0x7f1001d1;
  public static int vocab_right = 0x7f1001d2;
  /**
   * This is the last and highest entry, 0x1d3 = 467. The fields therefore number 467 + 1 = 468,
   * with no index above this one.
   */
  public static int web_refresh_purple = 0x7f1001d3;

  /**
   * The private constructor stops any other class from creating instances. Since the class is also
   * final and has no other constructor, R$mipmap.<field> is the only way to reach these values.
   */
  private R$mipmap() {}
}
