/*
 * Gives each view ID name in the app an int constant, stored as a public static field. These are
 * the values that Android view lookup, view tag and navigation calls take. The fields are sorted
 * by the char codes of their names, so uppercase letters, digits and underscores compare as plain
 * characters, and each value is one above the value before it, starting at 0x7f0a0000. Under
 * Android's 0xPPTTEEEE resource ID layout, every value shares package byte 0x7f and type byte
 * 0x0a. The low 16 bits count the field's zero-based place in the list. The class holds no other
 * state, needs no call order and is never instantiated.
 */
package co.torvalix.china;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated. Each member is a static int reached as R$id.name. Because no field is final, none
 * is a compile-time constant. Java code that reads one fetches it at run time rather than copying
 * the number into the caller. Such a field also cannot serve as a case label in a switch, which
 * only accepts constant expressions, so callers must compare with if and else.
 */
public final class R$id {
  /**
   * Worked decode of the first value. 0x7f0a0000 is 2131361792 in decimal. The package byte is id
   * >>> 24 = 0x7f = 127, the type byte is (id >>> 16) & 0xff = 0x0a = 10, and the entry is id &
   * 0xffff = 0. The top bit of 0x7f is clear, so the int is positive with no sign trouble in
   * comparisons. Every later value here only adds to the low 16 bits.
   */
  public static int ALT = 0x7f0a0000;

  /**
   * Sits after ALT even though a case-blind sort would give the same result, because the sort
   * compares char codes one by one. At the second character, 'L' (0x4c) is below 't' (0x74), so
   * ALT comes first and this field takes entry 1, giving 2131361793.
   */
  public static int AttractiveVoice = 0x7f0a0001;

  /**
   * BOTTOM_END (entry 2) comes before BOTTOM_START (entry 3). The names match through "BOTTOM_"
   * and are split by 'E' (0x45) against 'S' (0x53). Value 0x7f0a0002 is 2131361794 in decimal.
   */
  public static int BOTTOM_END = 0x7f0a0002;

  public static int BOTTOM_START = 0x7f0a0003;

  /**
   * The order is a char-code order, not a case-blind alphabet. CTRL gets entry 4 and Cute gets
   * entry 5 because 'T' (0x54) is below 'u' (0x75), even though a case-blind sort would also put
   * "ctrl" before "cute".
   */
  public static int CTRL = 0x7f0a0004;

  public static int Cute = 0x7f0a0005;

  public static int Expressive = 0x7f0a0006;

  /**
   * Entry 7 (0x7f0a0007). This and the uppercase block around it are ordinary int constants like
   * every other field. Nothing in the type marks them apart from the lowercase names that follow.
   */
  public static int FUNCTION = 0x7f0a0007;

  public static int Funny = 0x7f0a0008;

  /**
   * Entry 9, value 2131361801. Uppercase runs stay contiguous because every uppercase letter (0x41
   * to 0x5a) sorts below every lowercase one (0x61 to 0x7a).
   */
  public static int META = 0x7f0a0009;

  /**
   * NO_DEBUG takes entry 0x0a = 10 and None takes 0x0b = 11. At the second character, 'O' (0x4f)
   * is below 'o' (0x6f), so the all-caps name comes first. Reading these two the other way round
   * would break the ordering rule that holds across this class.
   */
  public static int NO_DEBUG = 0x7f0a000a;

  public static int None = 0x7f0a000b;

  /**
   * Entry 0x0c = 12, value 2131361804. Each value is 2131361792 plus the entry number. That gives
   * a quick check that a field sits in the right place: 2131361804 - 2131361792 = 12, and there
   * are twelve fields above this one.
   */
  public static int Perfect = 0x7f0a000c;

  /**
   * SHIFT (entry 13) sorts before the SHOW_ group because 'I' (0x49) is below 'O' (0x4f) at the
   * third character.
   */
  public static int SHIFT = 0x7f0a000d;

  /**
   * The three SHOW_ fields take entries 14, 15 and 16 in the order ALL, PATH, PROGRESS. "PA" and
   * "PR" are split by 'A' (0x41) against 'R' (0x52), and "ALL" is lowest of all at its first
   * character.
   */
  public static int SHOW_ALL = 0x7f0a000e;

  public static int SHOW_PATH = 0x7f0a000f;

  public static int SHOW_PROGRESS = 0x7f0a0010;

  /**
   * Entry 0x11 = 17. The hex entry and the decimal place differ once past 9, so count from
   * 0x7f0a0000 rather than from the decimal digits when checking a value.
   */
  public static int SYM = 0x7f0a0011;

  public static int TOP_END = 0x7f0a0012;

  /**
   * The last uppercase-initial name, with entry 0x13 = 19. The next field starts with 'a' (0x61),
   * which is above every uppercase first letter, so the lowercase run begins at entry 20.
   */
  public static int TOP_START = 0x7f0a0013;

  /**
   * Entry 0x14 = 20, one below abl_detail_media at 21. The names split after "abl" on 'D' (0x44)
   * against '_' (0x5f). A camelCase name with an uppercase letter at the split therefore sorts
   * before its underscore twin.
   */
  public static int ablDetailMedia = 0x7f0a0014;

  public static int abl_detail_media = 0x7f0a0015;

  public static int abl_preview_media = 0x7f0a0016;

  /**
   * Entry 0x17 = 23. The value is 2131361815, which fits easily below Integer.MAX_VALUE
   * (2147483647). The package byte 0x7f leaves about 16 million values of room, so no value here
   * overflows.
   */
  public static int accelerate = 0x7f0a0017;

  /**
   * Entry 0x18 = 24. After "accessibility_" the names split on 'a' against 'c', so this field
   * comes before the whole custom_action run.
   */
  public static int accessibility_action_clickable_span = 0x7f0a0018;

  /**
   * Opens a run of 32 names with numeric suffixes 0 to 31. The run holds entries 0x19 to 0x38,
   * that is 25 to 56, and 56 - 25 + 1 = 32. Suffixes are sorted as text, not as numbers, so _0 is
   * 25, _1 is 26, and _10 follows at 27 instead of _2.
   */
  public static int accessibility_custom_action_0 = 0x7f0a0019;

  public static int accessibility_custom_action_1 = 0x7f0a001a;

  /**
   * Entry 0x1b = 27. _10 sits directly after _1 because the text sort sees "1" as a prefix of
   * "10", and a shorter prefix sorts first.
   */
  public static int accessibility_custom_action_10 = 0x7f0a001b;

  public static int accessibility_custom_action_11 = 0x7f0a001c;

  public static int accessibility_custom_action_12 = 0x7f0a001d;

  public static int accessibility_custom_action_13 = 0x7f0a001e;

  public static int accessibility_custom_action_14 = 0x7f0a001f;

  public static int accessibility_custom_action_15 = 0x7f0a0020;

  public static int accessibility_custom_action_16 = 0x7f0a0021;

  public static int accessibility_custom_action_17 = 0x7f0a0022;

  public static int accessibility_custom_action_18 = 0x7f0a0023;

  /**
   * Entry 0x24 = 36. This is the last of the suffixes starting with '1' (_1, _10 to _19). All
   * eleven of them come before _2.
   */
  public static int accessibility_custom_action_19 = 0x7f0a0024;

  /**
   * Entry 0x25 = 37. _2 follows _19 because at the first suffix character '2' (0x32) beats '1'
   * (0x31). The numeric size of the suffix plays no part.
   */
  public static int accessibility_custom_action_2 = 0x7f0a0025;

  public static int accessibility_custom_action_20 = 0x7f0a0026;

  public static int accessibility_custom_action_21 = 0x7f0a0027;

  public static int accessibility_custom_action_22 = 0x7f0a0028;

  public static int accessibility_custom_action_23 = 0x7f0a0029;

  public static int accessibility_custom_action_24 = 0x7f0a002a;

  public static int accessibility_custom_action_25 = 0x7f0a002b;

  public static int accessibility_custom_action_26 = 0x7f0a002c;

  public static int accessibility_custom_action_27 = 0x7f0a002d;

  public static int accessibility_custom_action_28 = 0x7f0a002e;

  /**
   * Entry 0x2f = 47, the last name whose suffix starts with '2'. The next field, _3, takes 0x30 =
   * 48.
   */
  public static int accessibility_custom_action_29 = 0x7f0a002f;

  public static int accessibility_custom_action_3 = 0x7f0a0030;

  /**
   * _30 and _31 take 0x31 = 49 and 0x32 = 50. They sit between _3 and _4, so a number's spot in
   * this run depends on its digits as characters.
   */
  public static int accessibility_custom_action_30 = 0x7f0a0031;

  public static int accessibility_custom_action_31 = 0x7f0a0032;

  public static int accessibility_custom_action_4 = 0x7f0a0033;

  public static int accessibility_custom_action_5 = 0x7f0a0034;

  public static int accessibility_custom_action_6 = 0x7f0a0035;

  public static int accessibility_custom_action_7 = 0x7f0a0036;

  public static int accessibility_custom_action_8 = 0x7f0a0037;

  /**
   * Ends the suffix run at 0x38 = 56. No value in the run repeats, so an int comparison tells any
   * two of the 32 apart.
   */
  public static int accessibility_custom_action_9 = 0x7f0a0038;

  /**
   * Entry 0x39 = 57. "acco" beats "acce" because 'o' (0x6f) is above 'e' (0x65), which places the
   * account names after the accessibility block.
   */
  public static int account_mobile_bind = 0x7f0a0039;

  public static int account_mobile_check = 0x7f0a003a;

  public static int account_mobile_country = 0x7f0a003b;

  public static int account_security = 0x7f0a003c;

  public static int account_withdraw_account = 0x7f0a003d;

  public static int account_withdraw_bankcard = 0x7f0a003e;

  /**
   * Entry 0x3f = 63. The digit '0' (0x30) sorts below 'D' (0x44), '_' and every letter, so action0
   * leads the action names ahead of actionDown at 64.
   */
  public static int action0 = 0x7f0a003f;

  public static int actionDown = 0x7f0a0040;

  /**
   * Entry 0x41 = 65. actionDownUp follows actionDown (64) because a name that extends another as a
   * prefix always sorts right after it. actionUp (66) comes next, since 'U' (0x55) beats 'D'
   * (0x44).
   */
  public static int actionDownUp = 0x7f0a0041;

  public static int actionUp = 0x7f0a0042;

  /**
   * Entry 0x43 = 67. This is the first "action_" name. '_' (0x5f) is above the uppercase 'U' of
   * actionUp, so underscore forms land after camelCase forms that share the same stem.
   */
  public static int action_account_mobile_bind_to_country = 0x7f0a0043;

  public static int action_account_mobile_check_to_country = 0x7f0a0044;

  public static int action_account_withdraw_account_to_check = 0x7f0a0045;

  public static int action_account_withdraw_bankcard_to_check = 0x7f0a0046;

  /**
   * Entry 0x47 = 71. action_bar comes before the seven action_bar_ names that extend it, which run
   * from 72 to 78. Prefixes lead.
   */
  public static int action_bar = 0x7f0a0047;

  public static int action_bar_activity_content = 0x7f0a0048;

  public static int action_bar_container = 0x7f0a0049;

  public static int action_bar_root = 0x7f0a004a;

  public static int action_bar_spinner = 0x7f0a004b;

  public static int action_bar_subtitle = 0x7f0a004c;

  public static int action_bar_title = 0x7f0a004d;

  public static int action_container = 0x7f0a004e;

  public static int action_context_bar = 0x7f0a004f;

  /**
   * Entry 0x50 = 80, value 2131361872. Adding a field anywhere above this point without
   * renumbering would leave two fields with the same value. An int comparison could not tell them
   * apart.
   */
  public static int action_create_preview_sentence_to_cover = 0x7f0a0050;

  public static int action_dialog_create_permission_to_record = 0x7f0a0051;

  public static int action_dialog_create_permission_to_state = 0x7f0a0052;

  public static int action_divider = 0x7f0a0053;

  public static int action_image = 0x7f0a0054;

  public static int action_login_mobile_to_country = 0x7f0a0055;

  public static int action_login_three_to_mobile = 0x7f0a0056;

  public static int action_menu_divider = 0x7f0a0057;

  public static int action_menu_presenter = 0x7f0a0058;

  public static int action_mode_bar = 0x7f0a0059;

  public static int action_mode_bar_stub = 0x7f0a005a;

  public static int action_mode_close_button = 0x7f0a005b;

  public static int action_security_to_mobile_bind = 0x7f0a005c;

  public static int action_security_to_mobile_check = 0x7f0a005d;

  public static int action_security_to_withdraw_account = 0x7f0a005e;

  public static int action_security_to_withdraw_bankcard = 0x7f0a005f;

  public static int action_setting_info_to_country = 0x7f0a0060;

  public static int action_setting_info_to_intro = 0x7f0a0061;

  public static int action_setting_info_to_nickname = 0x7f0a0062;

  public static int action_setting_main_to_about = 0x7f0a0063;

  public static int action_setting_main_to_adminFragment = 0x7f0a0064;

  public static int action_setting_main_to_country = 0x7f0a0065;

  public static int action_setting_main_to_info = 0x7f0a0066;

  public static int action_setting_main_to_interface = 0x7f0a0067;

  public static int action_setting_main_to_intro = 0x7f0a0068;

  public static int action_setting_main_to_nickname = 0x7f0a0069;

  /**
   * Entry 0x6a = 106. The step0, step1 order comes from text order of the names, not from any link
   * between the fields. The values are plain ints with no reference to one another.
   */
  public static int action_step0_to_step1 = 0x7f0a006a;

  public static int action_step1_to_step2 = 0x7f0a006b;

  /**
   * Entry 0x6c = 108. action_text and then action_trans_detail_to_comment (109) come before
   * actions (110), because at the seventh character '_' (0x5f) is below 's' (0x73).
   */
  public static int action_text = 0x7f0a006c;

  public static int action_trans_detail_to_comment = 0x7f0a006d;

  public static int actions = 0x7f0a006e;

  /**
   * Entry 0x6f = 111. "acti" + 'v' beats "acti" + 'o' (the "action" names) because 'v' (0x76) is
   * above 'o' (0x6f).
   */
  public static int activity_chooser_view_content = 0x7f0a006f;

  /**
   * Entry 0x70 = 112. The first name whose second letter is 'd'. Every "ac" name is above it in
   * the list and below it in value.
   */
  public static int add = 0x7f0a0070;

  /**
   * Entry 0x71 = 113, just after add because 'm' (0x6d) is above 'd' (0x64) at the third
   * character, even though the name is longer.
   */
  public static int adminFragment = 0x7f0a0071;

  public static int alertTitle = 0x7f0a0072;

  public static int aligned = 0x7f0a0073;

  public static int all = 0x7f0a0074;

  public static int allStates = 0x7f0a0075;

  public static int always = 0x7f0a0076;

  /**
   * Entry 0x77 = 119. A long name gets no special handling. Only its characters up to the first
   * difference with its neighbours fix its place.
   */
  public static int androidx_compose_ui_view_composition_context = 0x7f0a0077;

  public static int androidx_window_activity_scope = 0x7f0a0078;

  public static int animateToEnd = 0x7f0a0079;

  public static int animateToStart = 0x7f0a007a;

  public static int antiClockwise = 0x7f0a007b;

  public static int anticipate = 0x7f0a007c;

  public static int arc = 0x7f0a007d;

  public static int asConfigured = 0x7f0a007e;

  public static int as_container = 0x7f0a007f;

  /**
   * Entry 0x80 = 128, value 2131361920. The low byte now has its top bit set, but the entry is a
   * 16-bit field inside a 32-bit int, so the value stays positive and nothing wraps.
   */
  public static int async = 0x7f0a0080;

  public static int audio_record = 0x7f0a0081;

  public static int audio_voice = 0x7f0a0082;

  public static int audio_wave_view = 0x7f0a0083;

  public static int audio_wave_view_bottom = 0x7f0a0084;

  public static int audio_wave_view_top = 0x7f0a0085;

  public static int auto = 0x7f0a0086;

  public static int autoComplete = 0x7f0a0087;

  public static int autoCompleteToEnd = 0x7f0a0088;

  public static int autoCompleteToStart = 0x7f0a0089;

  public static int automatic = 0x7f0a008a;

  /**
   * Entry 0x8b = 139. Placed after the "au" names because 'v' (0x76) is above 'u' (0x75) at the
   * second character.
   */
  public static int avi_mitgi = 0x7f0a008b;

  public static int aw_read_after_wave = 0x7f0a008c;

  /**
   * Entry 0x8d = 141. The bare name leads the run of barrier_ names that follow at 142 to 160,
   * since a name that is a prefix of another sorts first.
   */
  public static int barrier = 0x7f0a008d;

  public static int barrier_action_bottom = 0x7f0a008e;

  public static int barrier_avatar = 0x7f0a008f;

  public static int barrier_bottom = 0x7f0a0090;

  public static int barrier_comment_bottom = 0x7f0a0091;

  public static int barrier_count = 0x7f0a0092;

  public static int barrier_info_bottom = 0x7f0a0093;

  public static int barrier_input = 0x7f0a0094;

  public static int barrier_location = 0x7f0a0095;

  public static int barrier_media_bottom = 0x7f0a0096;

  public static int barrier_media_top = 0x7f0a0097;

  public static int barrier_original_bottom = 0x7f0a0098;

  public static int barrier_rate_start = 0x7f0a0099;

  public static int barrier_right = 0x7f0a009a;

  public static int barrier_score_bottom = 0x7f0a009b;

  public static int barrier_score_start = 0x7f0a009c;

  public static int barrier_text_start = 0x7f0a009d;

  public static int barrier_top = 0x7f0a009e;

  public static int barrier_trans = 0x7f0a009f;

  public static int barrier_user = 0x7f0a00a0;

  /**
   * Entry 0xa1 = 161. "bas" follows "bar" since 's' (0x73) is one above 'r' (0x72). That ends the
   * barrier_ run at 160.
   */
  public static int baseline = 0x7f0a00a1;

  public static int beginOnFirstDraw = 0x7f0a00a2;

  public static int beginning = 0x7f0a00a3;

  public static int bestChoice = 0x7f0a00a4;

  public static int blocking = 0x7f0a00a5;

  public static int bottom = 0x7f0a00a6;

  public static int bottom_line = 0x7f0a00a7;

  public static int bottom_nar_bar = 0x7f0a00a8;

  public static int bottom_sheet = 0x7f0a00a9;

  public static int bounce = 0x7f0a00aa;

  public static int bounceBoth = 0x7f0a00ab;

  public static int bounceEnd = 0x7f0a00ac;

  public static int bounceStart = 0x7f0a00ad;

  /**
   * Entry 0xae = 174. Entries 175 to 178 go to bsdCompose, bsdIvClose, bsdIvWhat and bsddCompose.
   * "bsdI" beats "bsdd" only because 'I' (0x49) is below 'd' (0x64), and "bsdl_" at 179 follows
   * since 'l' is above 'd'.
   */
  public static int bscCompose = 0x7f0a00ae;

  public static int bsdCompose = 0x7f0a00af;

  public static int bsdIvClose = 0x7f0a00b0;

  public static int bsdIvWhat = 0x7f0a00b1;

  public static int bsddCompose = 0x7f0a00b2;

  public static int bsdl_iv_close = 0x7f0a00b3;

  public static int bsdl_recycler_view = 0x7f0a00b4;

  public static int bsdl_swipe_refresh_layout = 0x7f0a00b5;

  public static int bsdl_tv_title = 0x7f0a00b6;

  /**
   * Entry 0xb7 = 183. btnCheck and btnOk (184) come before btn_affirm (185), because uppercase
   * letters sort below '_' (0x5f).
   */
  public static int btnCheck = 0x7f0a00b7;

  public static int btnOk = 0x7f0a00b8;

  public static int btn_affirm = 0x7f0a00b9;

  public static int btn_cancel = 0x7f0a00ba;

  public static int btn_commit = 0x7f0a00bb;

  public static int btn_login = 0x7f0a00bc;

  public static int btn_mobile_code = 0x7f0a00bd;

  public static int btn_submit = 0x7f0a00be;

  public static int buttonPanel = 0x7f0a00bf;

  public static int cache_measures = 0x7f0a00c0;

  public static int callMeasure = 0x7f0a00c1;

  public static int cameraPreviewView = 0x7f0a00c2;

  public static int cancel_action = 0x7f0a00c3;

  public static int cancel_button = 0x7f0a00c4;

  public static int capture_layout = 0x7f0a00c5;

  public static int carryVelocity = 0x7f0a00c6;

  public static int cb_agree = 0x7f0a00c7;

  public static int cb_original = 0x7f0a00c8;

  /**
   * Entry 0xc9 = 201. center, centerCrop (202) and centerInside (203) come before
   * center_horizontal (204). The camelCase forms beat the underscore form at the seventh
   * character.
   */
  public static int center = 0x7f0a00c9;

  public static int centerCrop = 0x7f0a00ca;

  public static int centerInside = 0x7f0a00cb;

  public static int center_horizontal = 0x7f0a00cc;

  public static int center_vertical = 0x7f0a00cd;

  public static int chain = 0x7f0a00ce;

  public static int chain2 = 0x7f0a00cf;

  public static int chains = 0x7f0a00d0;

  public static int checkbox = 0x7f0a00d1;

  public static int checked = 0x7f0a00d2;

  public static int chronometer = 0x7f0a00d3;

  public static int circle = 0x7f0a00d4;

  public static int circle_center = 0x7f0a00d5;

  /**
   * Entry 0xd6 = 214. clMiddeParent (214) and clMidmParent (215) split on 'd' against 'm'.
   * cl_nick_name follows at 216 since 'M' (0x4d) is below '_'.
   */
  public static int clMiddeParent = 0x7f0a00d6;

  public static int clMidmParent = 0x7f0a00d7;

  public static int cl_nick_name = 0x7f0a00d8;

  /**
   * Entry 0xd9 = 217. "cle" follows "cl_" because '_' (0x5f) is below 'e' (0x65). That drops
   * clear_text below all three "cl" + uppercase or underscore names.
   */
  public static int clear_text = 0x7f0a00d9;

  public static int clipContainer = 0x7f0a00da;

  public static int clip_horizontal = 0x7f0a00db;

  public static int clip_play_progress_bar = 0x7f0a00dc;

  public static int clip_play_progress_ll = 0x7f0a00dd;

  public static int clip_vertical = 0x7f0a00de;

  public static int clockwise = 0x7f0a00df;

  public static int closest = 0x7f0a00e0;

  public static int coil_request_manager = 0x7f0a00e1;

  public static int collapseActionView = 0x7f0a00e2;

  public static int column = 0x7f0a00e3;

  public static int column_reverse = 0x7f0a00e4;

  public static int compatible = 0x7f0a00e5;

  /**
   * Entry 0xe6 = 230. composeMFycv beats compose_app_main (231) because 'M' is below '_'. The same
   * uppercase-before-underscore rule appears all through this list.
   */
  public static int composeMFycv = 0x7f0a00e6;

  public static int compose_app_main = 0x7f0a00e7;

  public static int compose_challenge_view = 0x7f0a00e8;

  public static int compose_fa = 0x7f0a00e9;

  public static int compose_mfdpc_view = 0x7f0a00ea;

  public static int compose_search_view = 0x7f0a00eb;

  public static int compose_share_view = 0x7f0a00ec;

  public static int compose_view_saveable_id_tag = 0x7f0a00ed;

  public static int compress = 0x7f0a00ee;

  public static int confirm_button = 0x7f0a00ef;

  public static int constraint = 0x7f0a00f0;

  public static int consume_window_insets_tag = 0x7f0a00f1;

  public static int container = 0x7f0a00f2;

  public static int content = 0x7f0a00f3;

  public static int contentPanel = 0x7f0a00f4;

  public static int contiguous = 0x7f0a00f5;

  public static int continuousVelocity = 0x7f0a00f6;

  public static int controls_shadow = 0x7f0a00f7;

  public static int controls_wrapper = 0x7f0a00f8;

  public static int coordinator = 0x7f0a00f9;

  /**
   * Entry 0xfa = 250, value 2131362042. Like every field, it is mutable static state, so code that
   * needs a fixed value should read it where it is used rather than keep its own copy taken early.
   */
  public static int cos = 0x7f0a00fa;

  public static int counterclockwise = 0x7f0a00fb;

  public static int cover_preview = 0x7f0a00fc;

  public static int cover_preview_bg = 0x7f0a00fd;

  public static int cradle = 0x7f0a00fe;

  /**
   * Entry 0xff = 255, the last entry that fits in one byte. The next field moves to 0x100.
   */
  public static int create_permission = 0x7f0a00ff;

  /**
   * Entry 0x100 = 256, value 2131362048. Going past 255 only touches the low 16 bits. The type
   * byte (id >>> 16) & 0xff still gives 0x0a, since that field holds entries up to 0xffff = 65535.
   */
  public static int create_record = 0x7f0a0100;

  public static int create_state = 0x7f0a0101;

  public static int crop_video = 0x7f0a0102;

  public static int ctlMediaView = 0x7f0a0103;

  public static int ctl_media_view = 0x7f0a0104;

  public static int currentState = 0x7f0a0105;

  public static int custom = 0x7f0a0106;

  public static int customPanel = 0x7f0a0107;

  public static int cut = 0x7f0a0108;

  /**
   * Entry 0x109 = 265. cvMIC comes before cvMidc (266) because 'I' (0x49) is below 'i' (0x69).
   * Names that differ only in case are still distinct fields with distinct values.
   */
  public static int cvMIC = 0x7f0a0109;

  public static int cvMidc = 0x7f0a010a;

  public static int date_picker_actions = 0x7f0a010b;

  public static int dcl_compose = 0x7f0a010c;

  public static int decelerate = 0x7f0a010d;

  public static int decelerateAndComplete = 0x7f0a010e;

  public static int decor_content_parent = 0x7f0a010f;

  public static int default_activity_button = 0x7f0a0110;

  public static int deltaRelative = 0x7f0a0111;

  public static int dependency_ordering = 0x7f0a0112;

  public static int design_bottom_sheet = 0x7f0a0113;

  public static int design_menu_item_action_area = 0x7f0a0114;

  public static int design_menu_item_action_area_stub = 0x7f0a0115;

  public static int design_menu_item_text = 0x7f0a0116;

  public static int design_navigation_view = 0x7f0a0117;

  public static int dialog_button = 0x7f0a0118;

  public static int dimensions = 0x7f0a0119;

  public static int direct = 0x7f0a011a;

  public static int disableHome = 0x7f0a011b;

  public static int disableIntraAutoTransition = 0x7f0a011c;

  public static int disablePostScroll = 0x7f0a011d;

  public static int disableScroll = 0x7f0a011e;

  public static int disjoint = 0x7f0a011f;

  /**
   * Entry 0x120 = 288. The five dplfl_ names take 288 to 292 in text order of their suffixes: iv,
   * recycler, swipe, tv_paly, tv_title.
   */
  public static int dplfl_iv_close = 0x7f0a0120;

  public static int dplfl_recycler_view = 0x7f0a0121;

  public static int dplfl_swipe_refresh_layout = 0x7f0a0122;

  public static int dplfl_tv_paly_list_count = 0x7f0a0123;

  public static int dplfl_tv_title = 0x7f0a0124;

  public static int dragAnticlockwise = 0x7f0a0125;

  public static int dragClockwise = 0x7f0a0126;

  public static int dragDown = 0x7f0a0127;

  public static int dragEnd = 0x7f0a0128;

  public static int dragLeft = 0x7f0a0129;

  public static int dragRight = 0x7f0a012a;

  public static int dragStart = 0x7f0a012b;

  public static int dragUp = 0x7f0a012c;

  public static int dropdown_menu = 0x7f0a012d;

  public static int easeIn = 0x7f0a012e;

  public static int easeInOut = 0x7f0a012f;

  public static int easeOut = 0x7f0a0130;

  public static int east = 0x7f0a0131;

  /**
   * Entry 0x132 = 306. edMfycvPreview comes before edge (307) since 'M' (0x4d) is below 'g' (0x67)
   * at the third character.
   */
  public static int edMfycvPreview = 0x7f0a0132;

  public static int edge = 0x7f0a0133;

  public static int edit_query = 0x7f0a0134;

  public static int elastic = 0x7f0a0135;

  public static int embed = 0x7f0a0136;

  public static int end = 0x7f0a0137;

  public static int endToStart = 0x7f0a0138;

  public static int end_padder = 0x7f0a0139;

  public static int enterAlways = 0x7f0a013a;

  public static int enterAlwaysCollapsed = 0x7f0a013b;

  public static int etMFycvDecription = 0x7f0a013c;

  public static int et_bank_code_input = 0x7f0a013d;

  public static int et_code_input = 0x7f0a013e;

  public static int et_country = 0x7f0a013f;

  public static int et_input = 0x7f0a0140;

  public static int et_input_intro = 0x7f0a0141;

  public static int et_input_nickname = 0x7f0a0142;

  public static int et_input_text = 0x7f0a0143;

  public static int et_mobile = 0x7f0a0144;

  public static int et_mobile_code = 0x7f0a0145;

  public static int et_mobile_input = 0x7f0a0146;

  public static int et_name = 0x7f0a0147;

  public static int et_search_input = 0x7f0a0148;

  public static int et_sentence = 0x7f0a0149;

  public static int et_user_code_first_input = 0x7f0a014a;

  public static int et_user_code_last_input = 0x7f0a014b;

  public static int et_user_name_input = 0x7f0a014c;

  public static int exitUntilCollapsed = 0x7f0a014d;

  /**
   * Entry 0x14e = 334. "exo" follows exitUntilCollapsed (333) because 'o' is above 'i'. This
   * starts a block of exo_ names that runs to 0x17e = 382.
   */
  public static int exo_ad_overlay = 0x7f0a014e;

  public static int exo_artwork = 0x7f0a014f;

  public static int exo_audio_track = 0x7f0a0150;

  public static int exo_basic_controls = 0x7f0a0151;

  public static int exo_bottom_bar = 0x7f0a0152;

  public static int exo_buffering = 0x7f0a0153;

  public static int exo_center_controls = 0x7f0a0154;

  public static int exo_check = 0x7f0a0155;

  public static int exo_content_frame = 0x7f0a0156;

  public static int exo_controller = 0x7f0a0157;

  public static int exo_controller_placeholder = 0x7f0a0158;

  public static int exo_controls_background = 0x7f0a0159;

  public static int exo_duration = 0x7f0a015a;

  public static int exo_error_message = 0x7f0a015b;

  public static int exo_extra_controls = 0x7f0a015c;

  public static int exo_extra_controls_scroll_view = 0x7f0a015d;

  public static int exo_ffwd = 0x7f0a015e;

  public static int exo_ffwd_with_amount = 0x7f0a015f;

  public static int exo_fullscreen = 0x7f0a0160;

  public static int exo_icon = 0x7f0a0161;

  public static int exo_main_text = 0x7f0a0162;

  public static int exo_minimal_controls = 0x7f0a0163;

  public static int exo_minimal_fullscreen = 0x7f0a0164;

  public static int exo_next = 0x7f0a0165;

  public static int exo_overflow_hide = 0x7f0a0166;

  public static int exo_overflow_show = 0x7f0a0167;

  public static int exo_overlay = 0x7f0a0168;

  public static int exo_pause = 0x7f0a0169;

  public static int exo_play = 0x7f0a016a;

  public static int exo_play_pause = 0x7f0a016b;

  public static int exo_playback_speed = 0x7f0a016c;

  public static int exo_position = 0x7f0a016d;

  public static int exo_prev = 0x7f0a016e;

  public static int exo_progress = 0x7f0a016f;

  public static int exo_progress_placeholder = 0x7f0a0170;

  public static int exo_repeat_toggle = 0x7f0a0171;

  public static int exo_rew = 0x7f0a0172;

  public static int exo_rew_with_amount = 0x7f0a0173;

  public static int exo_settings = 0x7f0a0174;

  public static int exo_settings_listview = 0x7f0a0175;

  public static int exo_shuffle = 0x7f0a0176;

  public static int exo_shutter = 0x7f0a0177;

  public static int exo_sub_text = 0x7f0a0178;

  public static int exo_subtitle = 0x7f0a0179;

  public static int exo_subtitles = 0x7f0a017a;

  public static int exo_text = 0x7f0a017b;

  public static int exo_time = 0x7f0a017c;

  public static int exo_track_selection_view = 0x7f0a017d;

  public static int exo_vr = 0x7f0a017e;

  public static int expand_activities_button = 0x7f0a017f;

  public static int expanded_menu = 0x7f0a0180;

  /**
   * Entry 0x181 = 385, value 2131362177. To find a field from a value, subtract 2131361792 and
   * count that many fields from the top. 385 fields come before this one.
   */
  public static int fade = 0x7f0a0181;

  public static int fcDetailComment = 0x7f0a0182;

  public static int fcDetailContent = 0x7f0a0183;

  public static int fcl_compose = 0x7f0a0184;

  public static int fcvMaycYoutubeClipVideo = 0x7f0a0185;

  /**
   * Entry 0x186 = 390. fill is followed by fillCenter, fillEnd and fillStart (391 to 393), then
   * fill_horizontal at 394, fill_vertical at 395, and filled at 396. The split character sets the
   * order: uppercase, then '_', then 'e'.
   */
  public static int fill = 0x7f0a0186;

  public static int fillCenter = 0x7f0a0187;

  public static int fillEnd = 0x7f0a0188;

  public static int fillStart = 0x7f0a0189;

  public static int fill_horizontal = 0x7f0a018a;

  public static int fill_vertical = 0x7f0a018b;

  public static int filled = 0x7f0a018c;

  public static int first_image = 0x7f0a018d;

  public static int fit = 0x7f0a018e;

  public static int fitCenter = 0x7f0a018f;

  public static int fitEnd = 0x7f0a0190;

  public static int fitStart = 0x7f0a0191;

  public static int fitToContents = 0x7f0a0192;

  public static int fitXY = 0x7f0a0193;

  public static int fixed = 0x7f0a0194;

  public static int fixed_height = 0x7f0a0195;

  public static int fixed_width = 0x7f0a0196;

  /**
   * Entry 0x197 = 407. The four fl_ names (407 to 410) come before flagImageView at 411 because
   * '_' (0x5f) is below 'a' (0x61) at the third character.
   */
  public static int fl_app_main_root = 0x7f0a0197;

  public static int fl_recharge_root = 0x7f0a0198;

  public static int fl_user_prepare_root = 0x7f0a0199;

  public static int fl_user_present_root = 0x7f0a019a;

  public static int flagImageView = 0x7f0a019b;

  public static int flex_end = 0x7f0a019c;

  public static int flex_start = 0x7f0a019d;

  public static int flip = 0x7f0a019e;

  public static int floating = 0x7f0a019f;

  public static int focus_view = 0x7f0a01a0;

  public static int folder_list = 0x7f0a01a1;

  public static int forever = 0x7f0a01a2;

  /**
   * Entry 0x1a3 = 419. The two fragment + uppercase names come before fragment_container at 421,
   * following the same uppercase-before-underscore rule.
   */
  public static int fragmentClipFragment = 0x7f0a01a3;

  public static int fragmentMfycvTags = 0x7f0a01a4;

  public static int fragment_container = 0x7f0a01a5;

  public static int fragment_container_view_tag = 0x7f0a01a6;

  public static int fragment_feed_learn = 0x7f0a01a7;

  public static int fragment_feed_tags = 0x7f0a01a8;

  public static int fragment_issue_feed = 0x7f0a01a9;

  public static int fragment_media = 0x7f0a01aa;

  public static int fragment_reads_reply = 0x7f0a01ab;

  public static int fragment_sentence = 0x7f0a01ac;

  public static int fragment_sentence_edit = 0x7f0a01ad;

  public static int fragment_top_bar = 0x7f0a01ae;

  public static int frame_left = 0x7f0a01af;

  public static int frame_left_iv = 0x7f0a01b0;

  public static int frame_right = 0x7f0a01b1;

  public static int frame_right_iv = 0x7f0a01b2;

  public static int frost = 0x7f0a01b3;

  public static int frscl_compose = 0x7f0a01b4;

  public static int ftcl_compose = 0x7f0a01b5;

  public static int ftcl_design_bottom_sheet = 0x7f0a01b6;

  public static int fullscreen_header = 0x7f0a01b7;

  public static int ghost_view = 0x7f0a01b8;

  public static int ghost_view_holder = 0x7f0a01b9;

  public static int glide_custom_view_target_tag = 0x7f0a01ba;

  public static int gone = 0x7f0a01bb;

  public static int gp_chat = 0x7f0a01bc;

  public static int gp_fras_top = 0x7f0a01bd;

  public static int gp_post = 0x7f0a01be;

  /**
   * Entry 0x1bf = 447. graph comes before graph_wrap (448) because the shorter name is a prefix of
   * the longer one.
   */
  public static int graph = 0x7f0a01bf;

  public static int graph_wrap = 0x7f0a01c0;

  /**
   * Entry 0x1c1 = 449. groupMicReadAfterView beats the group_ names, which start at 450, since 'M'
   * is below '_'.
   */
  public static int groupMicReadAfterView = 0x7f0a01c1;

  public static int group_affirm = 0x7f0a01c2;

  public static int group_audio = 0x7f0a01c3;

  public static int group_camera = 0x7f0a01c4;

  public static int group_captions = 0x7f0a01c5;

  public static int group_comment = 0x7f0a01c6;

  public static int group_default = 0x7f0a01c7;

  public static int group_divider = 0x7f0a01c8;

  public static int group_end = 0x7f0a01c9;

  public static int group_facebook = 0x7f0a01ca;

  public static int group_follow = 0x7f0a01cb;

  public static int group_gift = 0x7f0a01cc;

  public static int group_google = 0x7f0a01cd;

  public static int group_guide_down = 0x7f0a01ce;

  public static int group_guide_up = 0x7f0a01cf;

  public static int group_info = 0x7f0a01d0;

  public static int group_input = 0x7f0a01d1;

  public static int group_intro = 0x7f0a01d2;

  public static int group_issue_prepare = 0x7f0a01d3;

  public static int group_lang = 0x7f0a01d4;

  public static int group_liked = 0x7f0a01d5;

  public static int group_list = 0x7f0a01d6;

  public static int group_loading = 0x7f0a01d7;

  public static int group_mask = 0x7f0a01d8;

  public static int group_media_mask = 0x7f0a01d9;

  public static int group_mfras_bottom = 0x7f0a01da;

  public static int group_null_data = 0x7f0a01db;

  public static int group_original = 0x7f0a01dc;

  public static int group_patrons = 0x7f0a01dd;

  public static int group_pause = 0x7f0a01de;

  public static int group_present_top = 0x7f0a01df;

  public static int group_preview = 0x7f0a01e0;

  public static int group_rating = 0x7f0a01e1;

  public static int group_record_progress = 0x7f0a01e2;

  public static int group_refresh = 0x7f0a01e3;

  public static int group_reply = 0x7f0a01e4;

  public static int group_retry = 0x7f0a01e5;

  public static int group_reward = 0x7f0a01e6;

  public static int group_sentence = 0x7f0a01e7;

  public static int group_share_tip = 0x7f0a01e8;

  public static int group_show_all = 0x7f0a01e9;

  public static int group_show_map = 0x7f0a01ea;

  public static int group_space = 0x7f0a01eb;

  public static int group_standby = 0x7f0a01ec;

  public static int group_success = 0x7f0a01ed;

  public static int group_switch = 0x7f0a01ee;

  public static int group_text = 0x7f0a01ef;

  public static int group_time_end = 0x7f0a01f0;

  public static int group_time_progress = 0x7f0a01f1;

  public static int group_time_start = 0x7f0a01f2;

  public static int group_title = 0x7f0a01f3;

  public static int group_topic_prepare = 0x7f0a01f4;

  public static int group_topic_prepare_affirm = 0x7f0a01f5;

  public static int group_upload = 0x7f0a01f6;

  public static int group_user = 0x7f0a01f7;

  public static int group_video = 0x7f0a01f8;

  public static int group_video_action = 0x7f0a01f9;

  /**
   * Entry 0x1fa = 506. grouping follows the last group_ name because '_' (0x5f) is below 'i'
   * (0x69). groups (507) then follows grouping since 's' is above 'i'.
   */
  public static int grouping = 0x7f0a01fa;

  public static int groups = 0x7f0a01fb;

  public static int guideline_bottom = 0x7f0a01fc;

  public static int guideline_center = 0x7f0a01fd;

  public static int guideline_edit = 0x7f0a01fe;

  public static int guideline_end = 0x7f0a01ff;

  /**
   * Entry 0x200 = 512, value 2131362304. The entry index now needs ten bits, and the package and
   * type bytes are still unchanged.
   */
  public static int guideline_gender_end = 0x7f0a0200;

  public static int guideline_gender_start = 0x7f0a0201;

  public static int guideline_list = 0x7f0a0202;

  public static int guideline_media = 0x7f0a0203;

  public static int guideline_small_media = 0x7f0a0204;

  public static int guideline_start = 0x7f0a0205;

  public static int guideline_text_end = 0x7f0a0206;

  public static int guideline_top = 0x7f0a0207;

  /**
   * Entry 0x208 = 520. The first name starting with 'h' follows the guideline_ run, which ends at
   * 519.
   */
  public static int hardware = 0x7f0a0208;

  public static int header_title = 0x7f0a0209;

  public static int hide_in_inspector_tag = 0x7f0a020a;

  public static int hideable = 0x7f0a020b;

  public static int home = 0x7f0a020c;

  public static int homeAsUp = 0x7f0a020d;

  public static int home_top_bar_scene_end = 0x7f0a020e;

  public static int home_top_bar_scene_start = 0x7f0a020f;

  public static int honorRequest = 0x7f0a0210;

  public static int horizontal_only = 0x7f0a0211;

  public static int icon = 0x7f0a0212;

  public static int icon_group = 0x7f0a0213;

  public static int ifRoom = 0x7f0a0214;

  public static int ig_original_user_info = 0x7f0a0215;

  public static int ig_user_info = 0x7f0a0216;

  public static int ignore = 0x7f0a0217;

  public static int ignoreRequest = 0x7f0a0218;

  /**
   * Entry 0x219 = 537. image, imageView (538) and image_flash (539) follow the usual order: exact
   * prefix, then uppercase continuation, then underscore continuation.
   */
  public static int image = 0x7f0a0219;

  public static int imageView = 0x7f0a021a;

  public static int image_flash = 0x7f0a021b;

  public static int image_switch = 0x7f0a021c;

  public static int image_view_crop = 0x7f0a021d;

  public static int image_view_logo = 0x7f0a021e;

  public static int image_view_state_aspect_ratio = 0x7f0a021f;

  public static int image_view_state_rotate = 0x7f0a0220;

  public static int image_view_state_scale = 0x7f0a0221;

  public static int immediateStop = 0x7f0a0222;

  /**
   * Entry 0x223 = 547. The three include + uppercase names (547 to 549) come before include_clip
   * at 550.
   */
  public static int includeCommentInput = 0x7f0a0223;

  public static int includeDetailBottomAction = 0x7f0a0224;

  public static int includeMediaActionExtend = 0x7f0a0225;

  public static int include_clip = 0x7f0a0226;

  public static int include_comment = 0x7f0a0227;

  public static int include_comment_input = 0x7f0a0228;

  public static int include_cover = 0x7f0a0229;

  public static int include_done = 0x7f0a022a;

  public static int include_history = 0x7f0a022b;

  public static int include_media = 0x7f0a022c;

  public static int include_null = 0x7f0a022d;

  public static int include_original_media = 0x7f0a022e;

  public static int include_share_end = 0x7f0a022f;

  public static int include_share_logo = 0x7f0a0230;

  public static int include_share_sentence_0 = 0x7f0a0231;

  public static int include_share_sentence_1 = 0x7f0a0232;

  public static int include_share_sentence_2 = 0x7f0a0233;

  public static int include_share_sentence_3 = 0x7f0a0234;

  public static int include_share_user = 0x7f0a0235;

  public static int include_small_media = 0x7f0a0236;

  public static int include_task_top = 0x7f0a0237;

  public static int include_top_bar = 0x7f0a0238;

  public static int include_top_bar_setting_fragment = 0x7f0a0239;

  public static int include_view_media = 0x7f0a023a;

  public static int included = 0x7f0a023b;

  /**
   * Entry 0x23c = 572. "ind" follows "inc" (included, 571) because 'd' is one above 'c'.
   */
  public static int indeterminate = 0x7f0a023c;

  public static int info = 0x7f0a023d;

  public static int info_country = 0x7f0a023e;

  public static int info_intro = 0x7f0a023f;

  public static int info_nickname = 0x7f0a0240;

  public static int inspection_slot_table_set = 0x7f0a0241;

  public static int invisible = 0x7f0a0242;

  public static int inward = 0x7f0a0243;

  public static int is_pooling_container_tag = 0x7f0a0244;

  public static int italic = 0x7f0a0245;

  public static int item_touch_helper_previous_elevation = 0x7f0a0246;

  /**
   * Entry 0x247 = 583. The camelCase iv names run until ivTopRight at 613. iv_action follows at
   * 614, since uppercase sorts below '_'.
   */
  public static int ivAftClose = 0x7f0a0247;

  public static int ivEditor = 0x7f0a0248;

  public static int ivFailed = 0x7f0a0249;

  public static int ivFibvlIcon = 0x7f0a024a;

  public static int ivImage = 0x7f0a024b;

  public static int ivIufIcon = 0x7f0a024c;

  public static int ivLoading = 0x7f0a024d;

  public static int ivMDRLBackTop1 = 0x7f0a024e;

  public static int ivMDRLBackTop2 = 0x7f0a024f;

  public static int ivMFDDCClose = 0x7f0a0250;

  public static int ivMdrlClose = 0x7f0a0251;

  public static int ivMfdpcCover = 0x7f0a0252;

  public static int ivMfycvBack = 0x7f0a0253;

  public static int ivMfycvLoading = 0x7f0a0254;

  public static int ivMfycvLoadingStep1 = 0x7f0a0255;

  public static int ivMfycvPreviewPlayPause = 0x7f0a0256;

  public static int ivMicFeeling = 0x7f0a0257;

  public static int ivMicIsVideo = 0x7f0a0258;

  public static int ivMicItemCute = 0x7f0a0259;

  public static int ivMicItemExpressive = 0x7f0a025a;

  public static int ivMicItemFunny = 0x7f0a025b;

  public static int ivMicItemPron = 0x7f0a025c;

  public static int ivMicItemVoice = 0x7f0a025d;

  public static int ivMicPlayPause = 0x7f0a025e;

  public static int ivMicReadAfter = 0x7f0a025f;

  public static int ivMicReadAfterBg = 0x7f0a0260;

  public static int ivPicture = 0x7f0a0261;

  public static int ivPlay = 0x7f0a0262;

  public static int ivSuccess = 0x7f0a0263;

  public static int ivTopBack = 0x7f0a0264;

  public static int ivTopRight = 0x7f0a0265;

  /**
   * Entry 0x266 = 614, value 2131362406. Opens the longest run of shared-prefix names here, which
   * ends with iv_withdraw_type at 0x347 = 839. That is 226 entries.
   */
  public static int iv_action = 0x7f0a0266;

  public static int iv_action_call = 0x7f0a0267;

  public static int iv_action_more = 0x7f0a0268;

  public static int iv_action_more_dialog = 0x7f0a0269;

  public static int iv_affirm_back = 0x7f0a026a;

  public static int iv_agreement = 0x7f0a026b;

  public static int iv_album = 0x7f0a026c;

  public static int iv_arrow = 0x7f0a026d;

  public static int iv_arrow_icon = 0x7f0a026e;

  public static int iv_audio = 0x7f0a026f;

  public static int iv_audio_back = 0x7f0a0270;

  public static int iv_audio_close = 0x7f0a0271;

  public static int iv_audio_icon = 0x7f0a0272;

  public static int iv_audio_record = 0x7f0a0273;

  public static int iv_audio_start = 0x7f0a0274;

  public static int iv_avatar = 0x7f0a0275;

  public static int iv_back = 0x7f0a0276;

  public static int iv_banner_img = 0x7f0a0277;

  public static int iv_bg = 0x7f0a0278;

  public static int iv_bind_icon = 0x7f0a0279;

  public static int iv_bottom = 0x7f0a027a;

  public static int iv_bottom_mask = 0x7f0a027b;

  public static int iv_camera = 0x7f0a027c;

  public static int iv_camera_allow = 0x7f0a027d;

  public static int iv_camera_flag = 0x7f0a027e;

  public static int iv_camera_icon = 0x7f0a027f;

  public static int iv_chat = 0x7f0a0280;

  public static int iv_clear = 0x7f0a0281;

  public static int iv_clip_end = 0x7f0a0282;

  public static int iv_clip_end_bar = 0x7f0a0283;

  public static int iv_clip_progress = 0x7f0a0284;

  public static int iv_clip_start = 0x7f0a0285;

  public static int iv_clip_start_bar = 0x7f0a0286;

  public static int iv_close = 0x7f0a0287;

  public static int iv_close_mask = 0x7f0a0288;

  public static int iv_close_top = 0x7f0a0289;

  /**
   * Entry 0x28a = 650. Inside the iv_ run the order is still plain char-code order of the full
   * name, so iv_clip_start (645) comes before iv_close (647) by 'i' against 'o'.
   */
  public static int iv_cny_flag = 0x7f0a028a;

  public static int iv_cny_icon = 0x7f0a028b;

  public static int iv_code_request_shade = 0x7f0a028c;

  public static int iv_comment = 0x7f0a028d;

  public static int iv_country = 0x7f0a028e;

  public static int iv_cover = 0x7f0a028f;

  public static int iv_deep_detail = 0x7f0a0290;

  public static int iv_default_back = 0x7f0a0291;

  public static int iv_detail_back = 0x7f0a0292;

  public static int iv_detail_share = 0x7f0a0293;

  public static int iv_diamond_icon = 0x7f0a0294;

  public static int iv_divide_0 = 0x7f0a0295;

  public static int iv_divide_1 = 0x7f0a0296;

  public static int iv_divide_2 = 0x7f0a0297;

  public static int iv_done = 0x7f0a0298;

  public static int iv_event_tip_point = 0x7f0a0299;

  public static int iv_flag = 0x7f0a029a;

  public static int iv_follow = 0x7f0a029b;

  public static int iv_fras_record = 0x7f0a029c;

  public static int iv_gherts = 0x7f0a029d;

  public static int iv_gift = 0x7f0a029e;

  public static int iv_gift_icon = 0x7f0a029f;

  public static int iv_guide_down_hand = 0x7f0a02a0;

  public static int iv_guide_up_hand = 0x7f0a02a1;

  public static int iv_icon = 0x7f0a02a2;

  public static int iv_icon_cny = 0x7f0a02a3;

  public static int iv_icon_country = 0x7f0a02a4;

  public static int iv_icon_gift = 0x7f0a02a5;

  public static int iv_icon_krw = 0x7f0a02a6;

  public static int iv_icon_null = 0x7f0a02a7;

  public static int iv_icon_pause = 0x7f0a02a8;

  public static int iv_icon_point = 0x7f0a02a9;

  public static int iv_icon_usd = 0x7f0a02aa;

  public static int iv_img = 0x7f0a02ab;

  public static int iv_img_captions = 0x7f0a02ac;

  public static int iv_img_learn = 0x7f0a02ad;

  public static int iv_img_native = 0x7f0a02ae;

  public static int iv_input_back = 0x7f0a02af;

  public static int iv_input_mask = 0x7f0a02b0;

  public static int iv_input_submit = 0x7f0a02b1;

  public static int iv_krw_flag = 0x7f0a02b2;

  public static int iv_krw_icon = 0x7f0a02b3;

  public static int iv_label_icon = 0x7f0a02b4;

  public static int iv_liked_icon = 0x7f0a02b5;

  public static int iv_list_back = 0x7f0a02b6;

  public static int iv_list_close = 0x7f0a02b7;

  public static int iv_list_mask = 0x7f0a02b8;

  public static int iv_loading_anim = 0x7f0a02b9;

  public static int iv_loading_back = 0x7f0a02ba;

  public static int iv_logo = 0x7f0a02bb;

  public static int iv_mask = 0x7f0a02bc;

  public static int iv_mask_bottom = 0x7f0a02bd;

  public static int iv_mask_top = 0x7f0a02be;

  public static int iv_media_audio_mute = 0x7f0a02bf;

  public static int iv_media_cover = 0x7f0a02c0;

  public static int iv_media_mask = 0x7f0a02c1;

  public static int iv_media_type = 0x7f0a02c2;

  public static int iv_menu = 0x7f0a02c3;

  public static int iv_mfsi_intro_video = 0x7f0a02c4;

  public static int iv_mic = 0x7f0a02c5;

  public static int iv_mic_allow = 0x7f0a02c6;

  public static int iv_mic_flag = 0x7f0a02c7;

  public static int iv_mic_icon = 0x7f0a02c8;

  public static int iv_mic_liked = 0x7f0a02c9;

  public static int iv_midde_liked = 0x7f0a02ca;

  public static int iv_midtg_play_list = 0x7f0a02cb;

  public static int iv_mihdp_comment = 0x7f0a02cc;

  public static int iv_mihdp_comment_number = 0x7f0a02cd;

  public static int iv_mihdp_gift = 0x7f0a02ce;

  public static int iv_mihdp_gift_number = 0x7f0a02cf;

  public static int iv_mihdp_liked = 0x7f0a02d0;

  public static int iv_mihdp_liked_number = 0x7f0a02d1;

  public static int iv_mihdp_shares = 0x7f0a02d2;

  public static int iv_mihdp_shares_number = 0x7f0a02d3;

  public static int iv_mitd_liked = 0x7f0a02d4;

  public static int iv_mitgi_bg = 0x7f0a02d5;

  public static int iv_mitr_bg = 0x7f0a02d6;

  public static int iv_mitr_user = 0x7f0a02d7;

  public static int iv_mobile_clear = 0x7f0a02d8;

  public static int iv_mobile_shade = 0x7f0a02d9;

  /**
   * Entry 0x2da = 730. To check: 0x2da - 0x266 = 116, so this field is 116 places below iv_action
   * at 614.
   */
  public static int iv_move = 0x7f0a02da;

  public static int iv_name_clear = 0x7f0a02db;

  public static int iv_native_cert = 0x7f0a02dc;

  public static int iv_notice_icon = 0x7f0a02dd;

  public static int iv_notice_icon_right = 0x7f0a02de;

  public static int iv_original_country = 0x7f0a02df;

  public static int iv_original_mask = 0x7f0a02e0;

  public static int iv_original_user = 0x7f0a02e1;

  public static int iv_original_user_avatar = 0x7f0a02e2;

  public static int iv_pause_mask = 0x7f0a02e3;

  public static int iv_pc = 0x7f0a02e4;

  public static int iv_pc_call = 0x7f0a02e5;

  public static int iv_photo = 0x7f0a02e6;

  public static int iv_play_anim = 0x7f0a02e7;

  public static int iv_play_back = 0x7f0a02e8;

  public static int iv_play_fast = 0x7f0a02e9;

  public static int iv_play_icon = 0x7f0a02ea;

  public static int iv_play_root = 0x7f0a02eb;

  public static int iv_play_video = 0x7f0a02ec;

  public static int iv_playing_border = 0x7f0a02ed;

  public static int iv_point = 0x7f0a02ee;

  public static int iv_point_icon = 0x7f0a02ef;

  public static int iv_present_user = 0x7f0a02f0;

  public static int iv_preview_border = 0x7f0a02f1;

  public static int iv_question = 0x7f0a02f2;

  public static int iv_rating_icon = 0x7f0a02f3;

  public static int iv_rating_top_close = 0x7f0a02f4;

  public static int iv_rating_top_mask = 0x7f0a02f5;

  public static int iv_rating_top_share = 0x7f0a02f6;

  public static int iv_rating_user_avatar = 0x7f0a02f7;

  public static int iv_rating_user_country = 0x7f0a02f8;

  public static int iv_read_after = 0x7f0a02f9;

  public static int iv_read_after_audio = 0x7f0a02fa;

  public static int iv_read_after_user_avatar = 0x7f0a02fb;

  public static int iv_read_back = 0x7f0a02fc;

  public static int iv_read_country = 0x7f0a02fd;

  public static int iv_read_user = 0x7f0a02fe;

  public static int iv_reads_star = 0x7f0a02ff;

  /**
   * Entry 0x300 = 768, value 2131362560. Another byte boundary in the low half, with no effect on
   * the package or type bytes.
   */
  public static int iv_recognizing_anim = 0x7f0a0300;

  public static int iv_record = 0x7f0a0301;

  public static int iv_record_del = 0x7f0a0302;

  public static int iv_record_no_read_after = 0x7f0a0303;

  public static int iv_record_pause = 0x7f0a0304;

  public static int iv_record_play = 0x7f0a0305;

  public static int iv_record_reply = 0x7f0a0306;

  public static int iv_recording = 0x7f0a0307;

  public static int iv_refresh = 0x7f0a0308;

  public static int iv_refresh_icon = 0x7f0a0309;

  public static int iv_reward_icon = 0x7f0a030a;

  public static int iv_sd_flag = 0x7f0a030b;

  public static int iv_sd_icon = 0x7f0a030c;

  public static int iv_search_icon = 0x7f0a030d;

  public static int iv_selected_audio = 0x7f0a030e;

  public static int iv_selected_close = 0x7f0a030f;

  public static int iv_selected_flag = 0x7f0a0310;

  public static int iv_selected_video = 0x7f0a0311;

  public static int iv_self_input_back = 0x7f0a0312;

  public static int iv_self_input_icon = 0x7f0a0313;

  public static int iv_sentence_back = 0x7f0a0314;

  public static int iv_sentence_delete = 0x7f0a0315;

  public static int iv_sentence_play = 0x7f0a0316;

  public static int iv_sentence_text = 0x7f0a0317;

  public static int iv_share_action = 0x7f0a0318;

  public static int iv_share_tip_action = 0x7f0a0319;

  public static int iv_share_tip_close = 0x7f0a031a;

  public static int iv_show_all = 0x7f0a031b;

  public static int iv_status = 0x7f0a031c;

  public static int iv_status_down = 0x7f0a031d;

  public static int iv_status_down_back = 0x7f0a031e;

  public static int iv_status_up = 0x7f0a031f;

  public static int iv_status_up_back = 0x7f0a0320;

  public static int iv_success_icon = 0x7f0a0321;

  public static int iv_switch_pron = 0x7f0a0322;

  public static int iv_switch_trans = 0x7f0a0323;

  public static int iv_tans_user_avatar = 0x7f0a0324;

  public static int iv_text_audio = 0x7f0a0325;

  public static int iv_text_quote = 0x7f0a0326;

  public static int iv_text_submit = 0x7f0a0327;

  public static int iv_tip_icon = 0x7f0a0328;

  public static int iv_title_icon = 0x7f0a0329;

  public static int iv_to_top = 0x7f0a032a;

  public static int iv_top_add = 0x7f0a032b;

  public static int iv_top_back = 0x7f0a032c;

  public static int iv_top_close = 0x7f0a032d;

  public static int iv_top_finish_mic = 0x7f0a032e;

  public static int iv_top_icon = 0x7f0a032f;

  public static int iv_top_right = 0x7f0a0330;

  public static int iv_topic_prepare_back = 0x7f0a0331;

  public static int iv_trans_bar = 0x7f0a0332;

  public static int iv_trans_comment = 0x7f0a0333;

  public static int iv_usd_flag = 0x7f0a0334;

  public static int iv_usd_icon = 0x7f0a0335;

  public static int iv_user_avatar = 0x7f0a0336;

  public static int iv_user_avatar_small = 0x7f0a0337;

  public static int iv_user_country = 0x7f0a0338;

  public static int iv_user_icon = 0x7f0a0339;

  public static int iv_user_more = 0x7f0a033a;

  public static int iv_video_camera = 0x7f0a033b;

  public static int iv_video_cover = 0x7f0a033c;

  public static int iv_video_filter_compare = 0x7f0a033d;

  public static int iv_video_filter_style = 0x7f0a033e;

  public static int iv_video_icon = 0x7f0a033f;

  public static int iv_video_mask = 0x7f0a0340;

  public static int iv_video_switch = 0x7f0a0341;

  public static int iv_vote_bar = 0x7f0a0342;

  public static int iv_vote_bottom = 0x7f0a0343;

  public static int iv_vote_mask = 0x7f0a0344;

  public static int iv_warning = 0x7f0a0345;

  public static int iv_withdraw_switch = 0x7f0a0346;

  public static int iv_withdraw_type = 0x7f0a0347;

  /**
   * Entry 0x348 = 840. This is the first 'j' name, right after the last iv_ entry at 839, and
   * shows the iv_ run ends there.
   */
  public static int jumpToEnd = 0x7f0a0348;

  public static int jumpToStart = 0x7f0a0349;

  public static int la_loading = 0x7f0a034a;

  public static int labeled = 0x7f0a034b;

  public static int layout = 0x7f0a034c;

  public static int layout_aspect_ratio = 0x7f0a034d;

  public static int layout_rotate_wheel = 0x7f0a034e;

  public static int layout_scale_wheel = 0x7f0a034f;

  /**
   * Entry 0x350 = 848. left comes before leftToRight (849) because the shorter name is a prefix of
   * the longer one.
   */
  public static int left = 0x7f0a0350;

  public static int leftToRight = 0x7f0a0351;

  public static int legacy = 0x7f0a0352;

  public static int line1 = 0x7f0a0353;

  /**
   * Entry 0x354 = 852, one above line1 at 851. A value tracks the field's place in the list, not
   * the digit in its name.
   */
  public static int line3 = 0x7f0a0354;

  public static int linear = 0x7f0a0355;

  public static int listMode = 0x7f0a0356;

  public static int list_item = 0x7f0a0357;

  /**
   * Entry 0x358 = 856. The camelCase ll names (856 to 870) come before ll_agreement at 871.
   */
  public static int llDaocvOAgree = 0x7f0a0358;

  public static int llMFDDCTop = 0x7f0a0359;

  public static int llMFycvStep1 = 0x7f0a035a;

  public static int llMFycvStep2 = 0x7f0a035b;

  public static int llMFycvStep3 = 0x7f0a035c;

  public static int llMFycvStep4 = 0x7f0a035d;

  public static int llMICReaction = 0x7f0a035e;

  public static int llMIDDAComment = 0x7f0a035f;

  public static int llMIDDAGift = 0x7f0a0360;

  public static int llMIDDALike = 0x7f0a0361;

  public static int llMIDDAShare = 0x7f0a0362;

  public static int llMiddaDeepVocab = 0x7f0a0363;

  public static int llMiddaMic = 0x7f0a0364;

  public static int llMidplMore = 0x7f0a0365;

  public static int llTopVideoInfo = 0x7f0a0366;

  public static int ll_agreement = 0x7f0a0367;

  public static int ll_album = 0x7f0a0368;

  public static int ll_country_lang = 0x7f0a0369;

  public static int ll_dcbiv = 0x7f0a036a;

  public static int ll_fmci_input_normal = 0x7f0a036b;

  public static int ll_fmci_input_send_read_after = 0x7f0a036c;

  public static int ll_history_root = 0x7f0a036d;

  public static int ll_item_lang_learning = 0x7f0a036e;

  public static int ll_mfdpc_top = 0x7f0a036f;

  public static int ll_mfsi_intro_video = 0x7f0a0370;

  public static int ll_mihdp_comment = 0x7f0a0371;

  public static int ll_mihdp_gift = 0x7f0a0372;

  public static int ll_mihdp_hearts = 0x7f0a0373;

  public static int ll_mihdp_sentence_back = 0x7f0a0374;

  public static int ll_mihdp_shares = 0x7f0a0375;

  public static int ll_mitgi_root = 0x7f0a0376;

  public static int ll_mitr_root = 0x7f0a0377;

  public static int ll_mitr_top = 0x7f0a0378;

  public static int ll_pcil_bg = 0x7f0a0379;

  public static int ll_play_menu = 0x7f0a037a;

  public static int ll_sentence_list_dot = 0x7f0a037b;

  public static int ll_trans_dot = 0x7f0a037c;

  /**
   * Entry 0x37d = 893. loading and loading_view (894) are separate fields. Code that confuses the
   * two ints would look up a different ID, because the values differ by one.
   */
  public static int loading = 0x7f0a037d;

  public static int loading_view = 0x7f0a037e;

  public static int locale = 0x7f0a037f;

  public static int login_iv_close = 0x7f0a0380;

  public static int login_mobile = 0x7f0a0381;

  public static int login_mobile_country = 0x7f0a0382;

  public static int login_three = 0x7f0a0383;

  public static int lottie_layer_name = 0x7f0a0384;

  public static int ltr = 0x7f0a0385;

  /**
   * Entry 0x386 = 902. Names that start with 'm' and a digit sort as text: m11 (902), m12 (903 to
   * 905), then m3 (906), because '1' (0x31) is below '3' (0x33).
   */
  public static int m11_user_setting = 0x7f0a0386;

  public static int m12_dialog_create_preview_navigation = 0x7f0a0387;

  public static int m12_dialog_create_record_navigation = 0x7f0a0388;

  public static int m12_read_after_navigation = 0x7f0a0389;

  public static int m3_side_sheet = 0x7f0a038a;

  /**
   * Entry 0x38b = 907. magical follows m3_side_sheet because digit '3' (0x33) is below 'a' (0x61).
   * Every digit sorts below every letter.
   */
  public static int magical = 0x7f0a038b;

  public static int marquee = 0x7f0a038c;

  public static int masked = 0x7f0a038d;

  public static int match_constraint = 0x7f0a038e;

  public static int match_parent = 0x7f0a038f;

  /**
   * Entry 0x390 = 912. The material_ names run from 912 to 931. The clock names come before hour,
   * label, minute, textinput, timepicker and value, in char-code order of the third word.
   */
  public static int material_clock_display = 0x7f0a0390;

  public static int material_clock_display_and_toggle = 0x7f0a0391;

  public static int material_clock_face = 0x7f0a0392;

  public static int material_clock_hand = 0x7f0a0393;

  public static int material_clock_level = 0x7f0a0394;

  public static int material_clock_period_am_button = 0x7f0a0395;

  public static int material_clock_period_pm_button = 0x7f0a0396;

  public static int material_clock_period_toggle = 0x7f0a0397;

  public static int material_hour_text_input = 0x7f0a0398;

  public static int material_hour_tv = 0x7f0a0399;

  public static int material_label = 0x7f0a039a;

  public static int material_minute_text_input = 0x7f0a039b;

  public static int material_minute_tv = 0x7f0a039c;

  public static int material_textinput_timepicker = 0x7f0a039d;

  public static int material_timepicker_cancel_button = 0x7f0a039e;

  public static int material_timepicker_container = 0x7f0a039f;

  public static int material_timepicker_mode_button = 0x7f0a03a0;

  public static int material_timepicker_ok_button = 0x7f0a03a1;

  public static int material_timepicker_view = 0x7f0a03a2;

  public static int material_value_index = 0x7f0a03a3;

  public static int matrix = 0x7f0a03a4;

  public static int media_actions = 0x7f0a03a5;

  public static int media_controller_compat_view_tag = 0x7f0a03a6;

  public static int media_cover = 0x7f0a03a7;

  public static int menu_crop = 0x7f0a03a8;

  public static int menu_loader = 0x7f0a03a9;

  public static int message = 0x7f0a03aa;

  public static int mfsa_include_top_bar = 0x7f0a03ab;

  public static int mfsia_tv_save = 0x7f0a03ac;

  /**
   * Entry 0x3ad = 941. "mic" follows "mfs" because 'i' (0x69) is above 'f' (0x66).
   */
  public static int mictt_mct = 0x7f0a03ad;

  public static int midda_view_root = 0x7f0a03ae;

  public static int middle = 0x7f0a03af;

  public static int mihdp_compoer_view = 0x7f0a03b0;

  public static int mihdp_ss_sentence = 0x7f0a03b1;

  public static int mihdp_tv_sentence_trans = 0x7f0a03b2;

  public static int mihdp_view_media = 0x7f0a03b3;

  public static int mihdu_iv_liked = 0x7f0a03b4;

  public static int mihdu_tv_liked_number = 0x7f0a03b5;

  /**
   * Entry 0x3b6 = 950. mini follows the mihd names because 'n' is above 'h' at the third
   * character.
   */
  public static int mini = 0x7f0a03b6;

  public static int month_grid = 0x7f0a03b7;

  public static int month_navigation_bar = 0x7f0a03b8;

  public static int month_navigation_fragment_toggle = 0x7f0a03b9;

  public static int month_navigation_next = 0x7f0a03ba;

  public static int month_navigation_previous = 0x7f0a03bb;

  public static int month_title = 0x7f0a03bc;

  public static int motion_base = 0x7f0a03bd;

  public static int motion_home_top_bar = 0x7f0a03be;

  /**
   * Entry 0x3bf = 959. The mtrl_ names fill 959 to 981 between the motion names and multiply at
   * 982.
   */
  public static int mtrl_anchor_parent = 0x7f0a03bf;

  public static int mtrl_calendar_day_selector_frame = 0x7f0a03c0;

  public static int mtrl_calendar_days_of_week = 0x7f0a03c1;

  public static int mtrl_calendar_frame = 0x7f0a03c2;

  public static int mtrl_calendar_main_pane = 0x7f0a03c3;

  public static int mtrl_calendar_months = 0x7f0a03c4;

  public static int mtrl_calendar_selection_frame = 0x7f0a03c5;

  public static int mtrl_calendar_text_input_frame = 0x7f0a03c6;

  public static int mtrl_calendar_year_selector_frame = 0x7f0a03c7;

  public static int mtrl_card_checked_layer_id = 0x7f0a03c8;

  public static int mtrl_child_content_container = 0x7f0a03c9;

  public static int mtrl_internal_children_alpha_tag = 0x7f0a03ca;

  public static int mtrl_motion_snapshot_view = 0x7f0a03cb;

  public static int mtrl_picker_fullscreen = 0x7f0a03cc;

  public static int mtrl_picker_header = 0x7f0a03cd;

  public static int mtrl_picker_header_selection_text = 0x7f0a03ce;

  public static int mtrl_picker_header_title_and_selection = 0x7f0a03cf;

  public static int mtrl_picker_header_toggle = 0x7f0a03d0;

  public static int mtrl_picker_text_input_date = 0x7f0a03d1;

  public static int mtrl_picker_text_input_range_end = 0x7f0a03d2;

  public static int mtrl_picker_text_input_range_start = 0x7f0a03d3;

  public static int mtrl_picker_title_text = 0x7f0a03d4;

  public static int mtrl_view_tag_bottom_padding = 0x7f0a03d5;

  public static int multiply = 0x7f0a03d6;

  public static int music_seek_bar = 0x7f0a03d7;

  public static int mvdw_cl_parent = 0x7f0a03d8;

  /**
   * Entry 0x3d9 = 985. The nav_ names come before navigation_ (994 onward) because '_' (0x5f) is
   * below 'i' (0x69) at the fourth character.
   */
  public static int nav_account_security = 0x7f0a03d9;

  public static int nav_controller_view_tag = 0x7f0a03da;

  public static int nav_create_preview = 0x7f0a03db;

  public static int nav_dialog_create = 0x7f0a03dc;

  public static int nav_dialog_trans = 0x7f0a03dd;

  public static int nav_host_fragment_container = 0x7f0a03de;

  public static int nav_user_login = 0x7f0a03df;

  public static int nav_user_prepare = 0x7f0a03e0;

  public static int nav_user_setting = 0x7f0a03e1;

  public static int navigation_bar_item_active_indicator_view = 0x7f0a03e2;

  public static int navigation_bar_item_icon_container = 0x7f0a03e3;

  public static int navigation_bar_item_icon_view = 0x7f0a03e4;

  public static int navigation_bar_item_labels_group = 0x7f0a03e5;

  public static int navigation_bar_item_large_label_view = 0x7f0a03e6;

  public static int navigation_bar_item_small_label_view = 0x7f0a03e7;

  public static int navigation_header_container = 0x7f0a03e8;

  /**
   * Entry 0x3e9 = 1001, value 2131362793. never comes before neverCompleteToEnd and
   * neverCompleteToStart (1002 and 1003) because a prefix leads what extends it.
   */
  public static int never = 0x7f0a03e9;

  public static int neverCompleteToEnd = 0x7f0a03ea;

  public static int neverCompleteToStart = 0x7f0a03eb;

  public static int noScroll = 0x7f0a03ec;

  public static int noState = 0x7f0a03ed;

  public static int none = 0x7f0a03ee;

  public static int normal = 0x7f0a03ef;

  public static int north = 0x7f0a03f0;

  public static int notification_background = 0x7f0a03f1;

  public static int notification_main_column = 0x7f0a03f2;

  public static int notification_main_column_container = 0x7f0a03f3;

  public static int nowrap = 0x7f0a03f4;

  /**
   * Entry 0x3f5 = 1013, value 2131362805. The decimal values shown in comments here are 2131361792
   * plus the entry.
   */
  public static int off = 0x7f0a03f5;

  public static int on = 0x7f0a03f6;

  public static int onInterceptTouchReturnSwipe = 0x7f0a03f7;

  public static int one = 0x7f0a03f8;

  public static int outline = 0x7f0a03f9;

  public static int outward = 0x7f0a03fa;

  public static int oval = 0x7f0a03fb;

  public static int overshoot = 0x7f0a03fc;

  public static int packed = 0x7f0a03fd;

  public static int parallax = 0x7f0a03fe;

  /**
   * Entry 0x3ff = 1023. parentPanel (1024) follows it and moves the entry to 0x400. The change
   * stays inside the low 16 bits.
   */
  public static int parent = 0x7f0a03ff;

  public static int parentPanel = 0x7f0a0400;

  public static int parentRelative = 0x7f0a0401;

  public static int parent_matrix = 0x7f0a0402;

  public static int password_toggle = 0x7f0a0403;

  public static int path = 0x7f0a0404;

  public static int pathRelative = 0x7f0a0405;

  public static int pb_language_progress = 0x7f0a0406;

  public static int pb_loading = 0x7f0a0407;

  public static int pb_progress = 0x7f0a0408;

  public static int pb_progress_preview = 0x7f0a0409;

  public static int pb_read_after_audio = 0x7f0a040a;

  public static int pb_recording = 0x7f0a040b;

  public static int pb_save_progress = 0x7f0a040c;

  public static int pb_trans = 0x7f0a040d;

  /**
   * Entry 0x40e = 1038. "pcv" comes after "pb_" because 'c' (0x63) is above 'b' (0x62) at the
   * second character.
   */
  public static int pcvView = 0x7f0a040e;

  public static int peekHeight = 0x7f0a040f;

  public static int percent = 0x7f0a0410;

  public static int performance = 0x7f0a0411;

  public static int pin = 0x7f0a0412;

  public static int player_video = 0x7f0a0413;

  public static int player_view = 0x7f0a0414;

  public static int pooling_container_listener_holder_tag = 0x7f0a0415;

  public static int position = 0x7f0a0416;

  public static int postLayout = 0x7f0a0417;

  public static int pressed = 0x7f0a0418;

  public static int preview_cover = 0x7f0a0419;

  public static int preview_image = 0x7f0a041a;

  public static int preview_sentence = 0x7f0a041b;

  public static int preview_video = 0x7f0a041c;

  public static int progress = 0x7f0a041d;

  public static int progress_circular = 0x7f0a041e;

  public static int progress_horizontal = 0x7f0a041f;

  /**
   * Entry 0x420 = 1056. The ps_ names run from 1056 to 1071, and radio follows at 1072.
   */
  public static int ps_complete_select = 0x7f0a0420;

  public static int ps_iv_arrow = 0x7f0a0421;

  public static int ps_iv_delete = 0x7f0a0422;

  public static int ps_iv_left_back = 0x7f0a0423;

  public static int ps_rl_album_bg = 0x7f0a0424;

  public static int ps_rl_album_click = 0x7f0a0425;

  public static int ps_tv_cancel = 0x7f0a0426;

  public static int ps_tv_complete = 0x7f0a0427;

  public static int ps_tv_editor = 0x7f0a0428;

  public static int ps_tv_photo = 0x7f0a0429;

  public static int ps_tv_preview = 0x7f0a042a;

  public static int ps_tv_select_num = 0x7f0a042b;

  public static int ps_tv_selected = 0x7f0a042c;

  public static int ps_tv_selected_word = 0x7f0a042d;

  public static int ps_tv_title = 0x7f0a042e;

  public static int ps_tv_video = 0x7f0a042f;

  public static int radio = 0x7f0a0430;

  /**
   * Entry 0x431 = 1073. "ran" follows "rad" because 'n' is above 'd' at the third character.
   */
  public static int rans_tv_bottom_status = 0x7f0a0431;

  public static int ratio = 0x7f0a0432;

  public static int rbDaocvoRenewal = 0x7f0a0433;

  public static int rb_agree = 0x7f0a0434;

  public static int rb_gender_0 = 0x7f0a0435;

  public static int rb_gender_1 = 0x7f0a0436;

  public static int rb_gender_2 = 0x7f0a0437;

  public static int rb_rating = 0x7f0a0438;

  public static int rb_rating_self = 0x7f0a0439;

  public static int rcl_compose = 0x7f0a043a;

  public static int record_video_root = 0x7f0a043b;

  public static int rectangle = 0x7f0a043c;

  public static int rectangles = 0x7f0a043d;

  public static int recycler = 0x7f0a043e;

  public static int recycler_gallery = 0x7f0a043f;

  public static int report_drawn = 0x7f0a0440;

  public static int restart = 0x7f0a0441;

  public static int reverse = 0x7f0a0442;

  public static int reverseSawtooth = 0x7f0a0443;

  public static int rg_gender = 0x7f0a0444;

  public static int right = 0x7f0a0445;

  public static int rightToLeft = 0x7f0a0446;

  public static int right_icon = 0x7f0a0447;

  public static int right_side = 0x7f0a0448;

  /**
   * Entry 0x449 = 1097. rlIufIvBg and rlTopBack (1098) come before rl_facebook at 1099, since
   * uppercase beats '_'.
   */
  public static int rlIufIvBg = 0x7f0a0449;

  public static int rlTopBack = 0x7f0a044a;

  public static int rl_facebook = 0x7f0a044b;

  public static int rl_google = 0x7f0a044c;

  public static int rl_mfc_bottom = 0x7f0a044d;

  public static int rl_original_standby = 0x7f0a044e;

  public static int rl_original_standby_point = 0x7f0a044f;

  public static int rl_pc = 0x7f0a0450;

  public static int rl_phone = 0x7f0a0451;

  public static int rl_text_cover = 0x7f0a0452;

  public static int rl_title_bar = 0x7f0a0453;

  public static int rl_wechat = 0x7f0a0454;

  public static int rllFibvRoot = 0x7f0a0455;

  /**
   * Entry 0x456 = 1110. rootView comes before rootViewBg (1111) by the prefix rule.
   */
  public static int rootView = 0x7f0a0456;

  public static int rootViewBg = 0x7f0a0457;

  public static int rotate_scroll_wheel = 0x7f0a0458;

  public static int round_group = 0x7f0a0459;

  public static int rounded = 0x7f0a045a;

  public static int row = 0x7f0a045b;

  public static int row_index_key = 0x7f0a045c;

  public static int row_reverse = 0x7f0a045d;

  public static int rrlMfdpcCover = 0x7f0a045e;

  public static int rtl = 0x7f0a045f;

  /**
   * Entry 0x460 = 1120. "rtv" follows "rtl" (1119) because 'v' is above 'l'.
   */
  public static int rtvIufText = 0x7f0a0460;

  public static int rvList = 0x7f0a0461;

  public static int rvMFycvCaptionPrepare = 0x7f0a0462;

  public static int rvMFycvClip = 0x7f0a0463;

  public static int rvReadAfterList = 0x7f0a0464;

  public static int rvUserList = 0x7f0a0465;

  public static int rv_comment_reply_list = 0x7f0a0466;

  public static int rv_country_list = 0x7f0a0467;

  public static int rv_default_list = 0x7f0a0468;

  public static int rv_dialog_list = 0x7f0a0469;

  public static int rv_interface_list = 0x7f0a046a;

  public static int rv_iuf_parent = 0x7f0a046b;

  public static int rv_lang_list = 0x7f0a046c;

  public static int rv_liked_list = 0x7f0a046d;

  public static int rv_list = 0x7f0a046e;

  public static int rv_midr = 0x7f0a046f;

  public static int rv_midtg = 0x7f0a0470;

  public static int rv_patrons_list = 0x7f0a0471;

  public static int rv_record_text_list = 0x7f0a0472;

  public static int rv_sentence_list = 0x7f0a0473;

  public static int rv_trans_list = 0x7f0a0474;

  public static int rv_user_list = 0x7f0a0475;

  /**
   * Entry 0x476 = 1142. This is the first 's' name, right after rv_user_list at 1141.
   */
  public static int save_non_transition_alpha = 0x7f0a0476;

  public static int save_overlay_view = 0x7f0a0477;

  public static int sawtooth = 0x7f0a0478;

  /**
   * Entry 0x479 = 1145. sbMidmBigProgress comes before sb_audio_progress at 1146 because 'M' is
   * below '_'.
   */
  public static int sbMidmBigProgress = 0x7f0a0479;

  public static int sb_audio_progress = 0x7f0a047a;

  public static int sb_clip_progress = 0x7f0a047b;

  public static int sb_progress = 0x7f0a047c;

  public static int scale = 0x7f0a047d;

  public static int scale_scroll_wheel = 0x7f0a047e;

  public static int screen = 0x7f0a047f;

  public static int scroll = 0x7f0a0480;

  public static int scrollIndicatorDown = 0x7f0a0481;

  public static int scrollIndicatorUp = 0x7f0a0482;

  public static int scrollView = 0x7f0a0483;

  public static int scrollable = 0x7f0a0484;

  /**
   * Entry 0x485 = 1157. The search_ names fill 1157 to 1180. search_view_ and its extensions take
   * 1167 to 1179 in char-code order of what follows.
   */
  public static int search_badge = 0x7f0a0485;

  public static int search_bar = 0x7f0a0486;

  public static int search_bar_text_view = 0x7f0a0487;

  public static int search_button = 0x7f0a0488;

  public static int search_close_btn = 0x7f0a0489;

  public static int search_edit_frame = 0x7f0a048a;

  public static int search_go_btn = 0x7f0a048b;

  public static int search_mag_icon = 0x7f0a048c;

  public static int search_plate = 0x7f0a048d;

  public static int search_src_text = 0x7f0a048e;

  public static int search_view_background = 0x7f0a048f;

  public static int search_view_clear_button = 0x7f0a0490;

  public static int search_view_content_container = 0x7f0a0491;

  public static int search_view_divider = 0x7f0a0492;

  public static int search_view_dummy_toolbar = 0x7f0a0493;

  public static int search_view_edit_text = 0x7f0a0494;

  public static int search_view_header_container = 0x7f0a0495;

  public static int search_view_root = 0x7f0a0496;

  public static int search_view_scrim = 0x7f0a0497;

  public static int search_view_search_prefix = 0x7f0a0498;

  public static int search_view_status_bar_spacer = 0x7f0a0499;

  public static int search_view_toolbar = 0x7f0a049a;

  public static int search_view_toolbar_container = 0x7f0a049b;

  public static int search_voice_btn = 0x7f0a049c;

  public static int selectAudioViewMfycvPreviewPlayPause = 0x7f0a049d;

  public static int select_click_area = 0x7f0a049e;

  public static int select_dialog_listview = 0x7f0a049f;

  /**
   * Entry 0x4a0 = 1184, value 2131362976. selected and selection_type (1185) split on 'e' against
   * 'i' at the seventh character.
   */
  public static int selected = 0x7f0a04a0;

  public static int selection_type = 0x7f0a04a1;

  public static int sentence_root = 0x7f0a04a2;

  public static int setting_about = 0x7f0a04a3;

  public static int setting_info = 0x7f0a04a4;

  public static int setting_interface = 0x7f0a04a5;

  public static int setting_main = 0x7f0a04a6;

  public static int sharedValueSet = 0x7f0a04a7;

  public static int sharedValueUnset = 0x7f0a04a8;

  public static int shortcut = 0x7f0a04a9;

  public static int showCustom = 0x7f0a04aa;

  public static int showHome = 0x7f0a04ab;

  public static int showTitle = 0x7f0a04ac;

  /**
   * Entry 0x4ad = 1197. sin follows showTitle (1196) because 'i' is above 'h' at the second
   * character.
   */
  public static int sin = 0x7f0a04ad;

  public static int skipCollapsed = 0x7f0a04ae;

  public static int skipped = 0x7f0a04af;

  public static int slide = 0x7f0a04b0;

  public static int sliding_pane_detail_container = 0x7f0a04b1;

  public static int sliding_pane_layout = 0x7f0a04b2;

  public static int snackbar_action = 0x7f0a04b3;

  public static int snackbar_text = 0x7f0a04b4;

  public static int snap = 0x7f0a04b5;

  public static int snapMargins = 0x7f0a04b6;

  public static int software = 0x7f0a04b7;

  public static int south = 0x7f0a04b8;

  public static int space_around = 0x7f0a04b9;

  public static int space_between = 0x7f0a04ba;

  public static int space_evenly = 0x7f0a04bb;

  public static int spacer = 0x7f0a04bc;

  public static int special_effects_controller_view_tag = 0x7f0a04bd;

  public static int spherical_gl_surface_view = 0x7f0a04be;

  public static int spinner_bank_name = 0x7f0a04bf;

  public static int splashscreen_icon_view = 0x7f0a04c0;

  public static int spline = 0x7f0a04c1;

  public static int split_action_bar = 0x7f0a04c2;

  public static int spread = 0x7f0a04c3;

  public static int spread_inside = 0x7f0a04c4;

  public static int spring = 0x7f0a04c5;

  public static int square = 0x7f0a04c6;

  public static int srView = 0x7f0a04c7;

  public static int sr_list_view = 0x7f0a04c8;

  /**
   * Entry 0x4c9 = 1225. The src_ names (1225 to 1227) come before srl_midr at 1228 because 'c'
   * (0x63) is below 'l' (0x6c).
   */
  public static int src_atop = 0x7f0a04c9;

  public static int src_in = 0x7f0a04ca;

  public static int src_over = 0x7f0a04cb;

  public static int srl_midr = 0x7f0a04cc;

  public static int ss_sentence = 0x7f0a04cd;

  public static int ss_sentence_audio = 0x7f0a04ce;

  public static int ss_sentence_text = 0x7f0a04cf;

  public static int standard = 0x7f0a04d0;

  /**
   * Entry 0x4d1 = 1233. start is followed by startHorizontal, startToEnd and startVertical (1234
   * to 1236). These are ordered by the uppercase letter after "start": H, T, V.
   */
  public static int start = 0x7f0a04d1;

  public static int startHorizontal = 0x7f0a04d2;

  public static int startToEnd = 0x7f0a04d3;

  public static int startVertical = 0x7f0a04d4;

  public static int state_aspect_ratio = 0x7f0a04d5;

  public static int state_rotate = 0x7f0a04d6;

  public static int state_scale = 0x7f0a04d7;

  public static int staticLayout = 0x7f0a04d8;

  public static int staticPostLayout = 0x7f0a04d9;

  public static int status_bar_latest_event_content = 0x7f0a04da;

  /**
   * Entry 0x4db = 1243. step0, step1 and step2 take 1243, 1244 and 1245. The digits here happen to
   * increase with the values only because their character codes rise in the same order.
   */
  public static int step0 = 0x7f0a04db;

  public static int step1 = 0x7f0a04dc;

  public static int step2 = 0x7f0a04dd;

  public static int stop = 0x7f0a04de;

  public static int stretch = 0x7f0a04df;

  public static int submenuarrow = 0x7f0a04e0;

  public static int submit_area = 0x7f0a04e1;

  public static int supportScrollUp = 0x7f0a04e2;

  public static int support_container = 0x7f0a04e3;

  public static int surface_view = 0x7f0a04e4;

  public static int switch_original = 0x7f0a04e5;

  public static int tabMode = 0x7f0a04e6;

  public static int tagViewHolder = 0x7f0a04e7;

  /**
   * Entry 0x4e8 = 1256. The tag_ names run from 1256 to 1268, between tagViewHolder (1255) and
   * task_top_scene_end (1269).
   */
  public static int tag_accessibility_actions = 0x7f0a04e8;

  public static int tag_accessibility_clickable_spans = 0x7f0a04e9;

  public static int tag_accessibility_heading = 0x7f0a04ea;

  public static int tag_accessibility_pane_title = 0x7f0a04eb;

  public static int tag_on_apply_window_listener = 0x7f0a04ec;

  public static int tag_on_receive_content_listener = 0x7f0a04ed;

  public static int tag_on_receive_content_mime_types = 0x7f0a04ee;

  public static int tag_screen_reader_focusable = 0x7f0a04ef;

  public static int tag_state_description = 0x7f0a04f0;

  public static int tag_transition_group = 0x7f0a04f1;

  public static int tag_unhandled_key_event_manager = 0x7f0a04f2;

  public static int tag_unhandled_key_listeners = 0x7f0a04f3;

  public static int tag_window_insets_animation_callback = 0x7f0a04f4;

  public static int task_top_scene_end = 0x7f0a04f5;

  public static int task_top_scene_start = 0x7f0a04f6;

  /**
   * Entry 0x4f7 = 1271. text, text2 (1272) and textEnd (1273) are ordered by '2' (0x32) being
   * below 'E' (0x45).
   */
  public static int text = 0x7f0a04f7;

  public static int text2 = 0x7f0a04f8;

  public static int textEnd = 0x7f0a04f9;

  public static int textSpacerNoButtons = 0x7f0a04fa;

  public static int textSpacerNoTitle = 0x7f0a04fb;

  public static int textStart = 0x7f0a04fc;

  public static int textTop = 0x7f0a04fd;

  public static int text_input_end_icon = 0x7f0a04fe;

  public static int text_input_error_icon = 0x7f0a04ff;

  public static int text_input_start_icon = 0x7f0a0500;

  public static int text_view_crop = 0x7f0a0501;

  public static int text_view_rotate = 0x7f0a0502;

  public static int text_view_scale = 0x7f0a0503;

  public static int textinput_counter = 0x7f0a0504;

  public static int textinput_error = 0x7f0a0505;

  public static int textinput_helper_text = 0x7f0a0506;

  public static int textinput_placeholder = 0x7f0a0507;

  public static int textinput_prefix_text = 0x7f0a0508;

  public static int textinput_suffix_text = 0x7f0a0509;

  public static int texture_view = 0x7f0a050a;

  public static int thumbnail_video = 0x7f0a050b;

  /**
   * Entry 0x50c = 1292, value 2131363084. Because these fields are not final, Java code that reads
   * them sees the current value when it runs, not one fixed in at compile time.
   */
  public static int time = 0x7f0a050c;

  public static int title = 0x7f0a050d;

  public static int titleDividerNoCustom = 0x7f0a050e;

  public static int title_bar = 0x7f0a050f;

  public static int title_bar_line = 0x7f0a0510;

  public static int title_template = 0x7f0a0511;

  public static int tl_top = 0x7f0a0512;

  public static int toggle = 0x7f0a0513;

  public static int toolbar = 0x7f0a0514;

  public static int toolbar_title = 0x7f0a0515;

  /**
   * Entry 0x516 = 1302. top comes before topPanel (1303) and the top_ names (1304 to 1305),
   * following prefix, then uppercase, then underscore.
   */
  public static int top = 0x7f0a0516;

  public static int topPanel = 0x7f0a0517;

  public static int top_line = 0x7f0a0518;

  public static int top_status_bar = 0x7f0a0519;

  public static int touch_outside = 0x7f0a051a;

  public static int trans_comment = 0x7f0a051b;

  public static int trans_detail = 0x7f0a051c;

  public static int transitionToEnd = 0x7f0a051d;

  public static int transitionToStart = 0x7f0a051e;

  public static int transition_current_scene = 0x7f0a051f;

  public static int transition_layout_save = 0x7f0a0520;

  public static int transition_position = 0x7f0a0521;

  public static int transition_scene_layoutid_cache = 0x7f0a0522;

  public static int transition_transform = 0x7f0a0523;

  public static int triangle = 0x7f0a0524;

  /**
   * Entry 0x525 = 1317. The camelCase tv names run to tvTopTitle at 1347, and tv_affirm follows at
   * 1348.
   */
  public static int tvAftTitle = 0x7f0a0525;

  public static int tvAlbum = 0x7f0a0526;

  public static int tvAudioDuration = 0x7f0a0527;

  public static int tvCamera = 0x7f0a0528;

  public static int tvCheck = 0x7f0a0529;

  public static int tvClose = 0x7f0a052a;

  public static int tvDaocvoRenewal = 0x7f0a052b;

  public static int tvDcctlOk = 0x7f0a052c;

  public static int tvDialogTitle = 0x7f0a052d;

  public static int tvDone = 0x7f0a052e;

  public static int tvDuration = 0x7f0a052f;

  public static int tvFibvltitle = 0x7f0a0530;

  public static int tvMFDDCCount = 0x7f0a0531;

  public static int tvMFDDCTitle = 0x7f0a0532;

  public static int tvMIDDAComment = 0x7f0a0533;

  public static int tvMIDDAShare = 0x7f0a0534;

  public static int tvMfycvLanguage = 0x7f0a0535;

  public static int tvMfycvNext = 0x7f0a0536;

  public static int tvMfycvPreviewClip = 0x7f0a0537;

  public static int tvMfycvPreviewEndTimeBySelect = 0x7f0a0538;

  public static int tvMfycvPreviewPlayTimeBySelect = 0x7f0a0539;

  public static int tvMfycvStartTime = 0x7f0a053a;

  public static int tvMfycvTitle = 0x7f0a053b;

  public static int tvMfycvWaitingText = 0x7f0a053c;

  public static int tvMiCReactionCount = 0x7f0a053d;

  public static int tvMicibnInput = 0x7f0a053e;

  public static int tvMicibnReadAfter = 0x7f0a053f;

  public static int tvMicibnVicab = 0x7f0a0540;

  public static int tvMitrTitle = 0x7f0a0541;

  public static int tvTitle = 0x7f0a0542;

  public static int tvTopTitle = 0x7f0a0543;

  /**
   * Entry 0x544 = 1348. Opens the largest shared-prefix run here, which ends with tv_word at 0x6b8
   * = 1720. That is 373 entries.
   */
  public static int tv_affirm = 0x7f0a0544;

  public static int tv_affirm_0 = 0x7f0a0545;

  public static int tv_affirm_1 = 0x7f0a0546;

  public static int tv_affirm_2 = 0x7f0a0547;

  public static int tv_affirm_3 = 0x7f0a0548;

  public static int tv_affirm_native = 0x7f0a0549;

  public static int tv_agreement = 0x7f0a054a;

  public static int tv_agrees = 0x7f0a054b;

  public static int tv_allow = 0x7f0a054c;

  public static int tv_audio_cancel = 0x7f0a054d;

  public static int tv_audio_name = 0x7f0a054e;

  public static int tv_avatar_null = 0x7f0a054f;

  public static int tv_balance_label = 0x7f0a0550;

  public static int tv_bank_code_err = 0x7f0a0551;

  public static int tv_bank_code_title = 0x7f0a0552;

  public static int tv_bank_name_title = 0x7f0a0553;

  public static int tv_bank_subtitle = 0x7f0a0554;

  public static int tv_bank_title = 0x7f0a0555;

  public static int tv_bind_text = 0x7f0a0556;

  public static int tv_bottom_pages = 0x7f0a0557;

  public static int tv_camera = 0x7f0a0558;

  public static int tv_cancel = 0x7f0a0559;

  public static int tv_change = 0x7f0a055a;

  public static int tv_chat = 0x7f0a055b;

  public static int tv_cny_bind = 0x7f0a055c;

  public static int tv_cny_edit = 0x7f0a055d;

  public static int tv_cny_text = 0x7f0a055e;

  public static int tv_cny_tip = 0x7f0a055f;

  public static int tv_code_request = 0x7f0a0560;

  public static int tv_comment_count = 0x7f0a0561;

  public static int tv_comment_input_tip = 0x7f0a0562;

  public static int tv_comment_number = 0x7f0a0563;

  public static int tv_comment_reply_number = 0x7f0a0564;

  public static int tv_content = 0x7f0a0565;

  public static int tv_copy = 0x7f0a0566;

  public static int tv_count = 0x7f0a0567;

  public static int tv_count_title = 0x7f0a0568;

  public static int tv_country = 0x7f0a0569;

  public static int tv_country_code = 0x7f0a056a;

  public static int tv_country_save = 0x7f0a056b;

  public static int tv_country_select = 0x7f0a056c;

  public static int tv_cover_label = 0x7f0a056d;

  public static int tv_create_audio_count = 0x7f0a056e;

  public static int tv_create_audio_title = 0x7f0a056f;

  public static int tv_create_video_count = 0x7f0a0570;

  public static int tv_create_video_title = 0x7f0a0571;

  public static int tv_crew = 0x7f0a0572;

  public static int tv_current_data_time = 0x7f0a0573;

  public static int tv_current_time = 0x7f0a0574;

  public static int tv_data_empty = 0x7f0a0575;

  public static int tv_date = 0x7f0a0576;

  public static int tv_date_label = 0x7f0a0577;

  public static int tv_deep_detail = 0x7f0a0578;

  public static int tv_default_desc = 0x7f0a0579;

  public static int tv_default_title = 0x7f0a057a;

  public static int tv_delete_account = 0x7f0a057b;

  public static int tv_desc = 0x7f0a057c;

  public static int tv_desc_pc = 0x7f0a057d;

  public static int tv_detail = 0x7f0a057e;

  public static int tv_diamond_count = 0x7f0a057f;

  public static int tv_done = 0x7f0a0580;

  public static int tv_download = 0x7f0a0581;

  public static int tv_duration = 0x7f0a0582;

  public static int tv_edit = 0x7f0a0583;

  public static int tv_edit_tip = 0x7f0a0584;

  public static int tv_end_title = 0x7f0a0585;

  public static int tv_err_tip = 0x7f0a0586;

  public static int tv_event = 0x7f0a0587;

  public static int tv_event_tip = 0x7f0a0588;

  public static int tv_event_tip_point = 0x7f0a0589;

  public static int tv_extend_tip = 0x7f0a058a;

  public static int tv_fdcr_title = 0x7f0a058b;

  public static int tv_folder_name = 0x7f0a058c;

  public static int tv_follow = 0x7f0a058d;

  public static int tv_gender_null = 0x7f0a058e;

  public static int tv_gherts = 0x7f0a058f;

  public static int tv_guide_down_desc = 0x7f0a0590;

  public static int tv_guide_up_desc = 0x7f0a0591;

  public static int tv_holder_gift = 0x7f0a0592;

  public static int tv_holder_point = 0x7f0a0593;

  public static int tv_icon = 0x7f0a0594;

  public static int tv_info_input = 0x7f0a0595;

  public static int tv_input = 0x7f0a0596;

  public static int tv_input_tip = 0x7f0a0597;

  public static int tv_intro_null = 0x7f0a0598;

  public static int tv_issue_prepare_title = 0x7f0a0599;

  public static int tv_issue_title = 0x7f0a059a;

  public static int tv_item_about = 0x7f0a059b;

  public static int tv_item_about_code_of_conduct = 0x7f0a059c;

  public static int tv_item_admin = 0x7f0a059d;

  public static int tv_item_asserts = 0x7f0a059e;

  public static int tv_item_avatar = 0x7f0a059f;

  public static int tv_item_cache = 0x7f0a05a0;

  public static int tv_item_captain_call = 0x7f0a05a1;

  public static int tv_item_cny = 0x7f0a05a2;

  public static int tv_item_contact = 0x7f0a05a3;

  public static int tv_item_country = 0x7f0a05a4;

  public static int tv_item_diamond = 0x7f0a05a5;

  public static int tv_item_facebook = 0x7f0a05a6;

  public static int tv_item_gender = 0x7f0a05a7;

  public static int tv_item_google = 0x7f0a05a8;

  public static int tv_item_info = 0x7f0a05a9;

  public static int tv_item_interface = 0x7f0a05aa;

  public static int tv_item_intro = 0x7f0a05ab;

  public static int tv_item_krw = 0x7f0a05ac;

  public static int tv_item_lang_learning = 0x7f0a05ad;

  public static int tv_item_lang_native = 0x7f0a05ae;

  public static int tv_item_mobile = 0x7f0a05af;

  public static int tv_item_nickname = 0x7f0a05b0;

  public static int tv_item_notification = 0x7f0a05b1;

  public static int tv_item_point = 0x7f0a05b2;

  public static int tv_item_privacy = 0x7f0a05b3;

  public static int tv_item_referrer = 0x7f0a05b4;

  public static int tv_item_security = 0x7f0a05b5;

  public static int tv_item_switch = 0x7f0a05b6;

  public static int tv_item_terms = 0x7f0a05b7;

  public static int tv_item_terms_point = 0x7f0a05b8;

  public static int tv_item_usd = 0x7f0a05b9;

  public static int tv_item_vip = 0x7f0a05ba;

  public static int tv_item_vip_subscriptions = 0x7f0a05bb;

  public static int tv_item_wechat = 0x7f0a05bc;

  public static int tv_know_captions = 0x7f0a05bd;

  public static int tv_know_lang = 0x7f0a05be;

  public static int tv_krw_bind = 0x7f0a05bf;

  public static int tv_krw_edit = 0x7f0a05c0;

  public static int tv_krw_name = 0x7f0a05c1;

  public static int tv_krw_text = 0x7f0a05c2;

  public static int tv_krw_tip = 0x7f0a05c3;

  public static int tv_label = 0x7f0a05c4;

  public static int tv_label_action = 0x7f0a05c5;

  public static int tv_label_count = 0x7f0a05c6;

  public static int tv_lang = 0x7f0a05c7;

  public static int tv_lang_subtitle = 0x7f0a05c8;

  public static int tv_lang_text = 0x7f0a05c9;

  public static int tv_lang_title = 0x7f0a05ca;

  public static int tv_language_level = 0x7f0a05cb;

  public static int tv_language_text = 0x7f0a05cc;

  public static int tv_language_tip = 0x7f0a05cd;

  public static int tv_learn_text = 0x7f0a05ce;

  public static int tv_level = 0x7f0a05cf;

  public static int tv_level_text = 0x7f0a05d0;

  public static int tv_liked_count = 0x7f0a05d1;

  public static int tv_liked_count_text = 0x7f0a05d2;

  public static int tv_liked_down_count = 0x7f0a05d3;

  public static int tv_liked_title = 0x7f0a05d4;

  public static int tv_liked_up_count = 0x7f0a05d5;

  public static int tv_list_affirm = 0x7f0a05d6;

  public static int tv_list_subtitle = 0x7f0a05d7;

  public static int tv_list_title = 0x7f0a05d8;

  public static int tv_loading_text = 0x7f0a05d9;

  public static int tv_location = 0x7f0a05da;

  public static int tv_location_label = 0x7f0a05db;

  public static int tv_media_mask_play = 0x7f0a05dc;

  public static int tv_media_tag = 0x7f0a05dd;

  public static int tv_media_title = 0x7f0a05de;

  public static int tv_message_custom = 0x7f0a05df;

  public static int tv_message_type = 0x7f0a05e0;

  public static int tv_mic = 0x7f0a05e1;

  public static int tv_mic_liked_number = 0x7f0a05e2;

  public static int tv_midpl_title = 0x7f0a05e3;

  public static int tv_midtg = 0x7f0a05e4;

  public static int tv_mihdp_liked_number = 0x7f0a05e5;

  public static int tv_mitd_liked_number = 0x7f0a05e6;

  public static int tv_mitgi_desc = 0x7f0a05e7;

  public static int tv_mitgi_like = 0x7f0a05e8;

  public static int tv_mitgi_read_after = 0x7f0a05e9;

  public static int tv_mitgi_title = 0x7f0a05ea;

  public static int tv_mitr_count = 0x7f0a05eb;

  public static int tv_mitr_desc = 0x7f0a05ec;

  public static int tv_mitr_like = 0x7f0a05ed;

  public static int tv_mitr_read_after = 0x7f0a05ee;

  public static int tv_mitr_user = 0x7f0a05ef;

  public static int tv_mobile_country = 0x7f0a05f0;

  public static int tv_more_event = 0x7f0a05f1;

  public static int tv_native_captions = 0x7f0a05f2;

  public static int tv_native_text = 0x7f0a05f3;

  public static int tv_next = 0x7f0a05f4;

  public static int tv_nick_name = 0x7f0a05f5;

  public static int tv_nickname_null = 0x7f0a05f6;

  public static int tv_null_issue = 0x7f0a05f7;

  public static int tv_null_subtitle = 0x7f0a05f8;

  public static int tv_null_title = 0x7f0a05f9;

  public static int tv_original_custom = 0x7f0a05fa;

  public static int tv_original_info = 0x7f0a05fb;

  public static int tv_original_label = 0x7f0a05fc;

  public static int tv_original_user_name = 0x7f0a05fd;

  public static int tv_other_count = 0x7f0a05fe;

  public static int tv_patrons_title = 0x7f0a05ff;

  public static int tv_pcil_time = 0x7f0a0600;

  public static int tv_pcil_words = 0x7f0a0601;

  public static int tv_pic_custom = 0x7f0a0602;

  public static int tv_pic_type = 0x7f0a0603;

  public static int tv_point = 0x7f0a0604;

  public static int tv_point_count = 0x7f0a0605;

  public static int tv_point_err = 0x7f0a0606;

  public static int tv_present = 0x7f0a0607;

  public static int tv_present_affirm = 0x7f0a0608;

  public static int tv_present_error = 0x7f0a0609;

  public static int tv_present_number = 0x7f0a060a;

  public static int tv_present_tip = 0x7f0a060b;

  public static int tv_present_title = 0x7f0a060c;

  public static int tv_price = 0x7f0a060d;

  public static int tv_products_all = 0x7f0a060e;

  public static int tv_progress = 0x7f0a060f;

  public static int tv_progress_label = 0x7f0a0610;

  public static int tv_question = 0x7f0a0611;

  public static int tv_rank = 0x7f0a0612;

  public static int tv_rate = 0x7f0a0613;

  public static int tv_rate_title = 0x7f0a0614;

  public static int tv_rated = 0x7f0a0615;

  public static int tv_rating = 0x7f0a0616;

  public static int tv_rating_end = 0x7f0a0617;

  public static int tv_rating_input_text = 0x7f0a0618;

  public static int tv_rating_nul = 0x7f0a0619;

  public static int tv_rating_score = 0x7f0a061a;

  public static int tv_rating_text = 0x7f0a061b;

  public static int tv_read_after_label = 0x7f0a061c;

  public static int tv_read_after_number = 0x7f0a061d;

  public static int tv_read_after_user_tip = 0x7f0a061e;

  public static int tv_read_count = 0x7f0a061f;

  public static int tv_read_user_name = 0x7f0a0620;

  public static int tv_reads_count = 0x7f0a0621;

  public static int tv_reads_star = 0x7f0a0622;

  public static int tv_reads_title = 0x7f0a0623;

  public static int tv_recharge_affirm = 0x7f0a0624;

  public static int tv_recognizing_tip = 0x7f0a0625;

  public static int tv_record_lang = 0x7f0a0626;

  public static int tv_record_play = 0x7f0a0627;

  public static int tv_record_prepare_lang = 0x7f0a0628;

  public static int tv_record_prepare_title = 0x7f0a0629;

  public static int tv_refresh_action = 0x7f0a062a;

  public static int tv_refresh_tip = 0x7f0a062b;

  public static int tv_reply = 0x7f0a062c;

  public static int tv_reply_clear = 0x7f0a062d;

  public static int tv_reply_title = 0x7f0a062e;

  public static int tv_reward_label = 0x7f0a062f;

  public static int tv_reward_point = 0x7f0a0630;

  public static int tv_roman = 0x7f0a0631;

  public static int tv_save = 0x7f0a0632;

  public static int tv_sd = 0x7f0a0633;

  public static int tv_select_tag = 0x7f0a0634;

  public static int tv_selected_audio = 0x7f0a0635;

  public static int tv_selected_desc = 0x7f0a0636;

  public static int tv_selected_title = 0x7f0a0637;

  public static int tv_selected_video = 0x7f0a0638;

  public static int tv_self_input_icon = 0x7f0a0639;

  public static int tv_sentence = 0x7f0a063a;

  public static int tv_sentence_audio_trans = 0x7f0a063b;

  public static int tv_sentence_cancel = 0x7f0a063c;

  public static int tv_sentence_lang = 0x7f0a063d;

  public static int tv_sentence_placeholder = 0x7f0a063e;

  public static int tv_sentence_save = 0x7f0a063f;

  public static int tv_sentence_text_trans = 0x7f0a0640;

  public static int tv_sentence_trans = 0x7f0a0641;

  public static int tv_share = 0x7f0a0642;

  public static int tv_share_tip = 0x7f0a0643;

  public static int tv_show_all = 0x7f0a0644;

  public static int tv_show_map = 0x7f0a0645;

  public static int tv_simple_title = 0x7f0a0646;

  public static int tv_skip = 0x7f0a0647;

  public static int tv_status = 0x7f0a0648;

  public static int tv_status_down = 0x7f0a0649;

  public static int tv_status_up = 0x7f0a064a;

  public static int tv_subtitle = 0x7f0a064b;

  public static int tv_success_action = 0x7f0a064c;

  public static int tv_success_subtitle = 0x7f0a064d;

  public static int tv_success_title = 0x7f0a064e;

  public static int tv_switch_speed = 0x7f0a064f;

  /**
   * Entry 0x650 = 1616. 0x650 - 0x544 = 268, so this field is 268 places below tv_affirm.
   */
  public static int tv_text = 0x7f0a0650;

  public static int tv_text1 = 0x7f0a0651;

  public static int tv_text2 = 0x7f0a0652;

  public static int tv_text_barrier = 0x7f0a0653;

  public static int tv_text_cache = 0x7f0a0654;

  public static int tv_text_camera = 0x7f0a0655;

  public static int tv_text_cny = 0x7f0a0656;

  public static int tv_text_facebook = 0x7f0a0657;

  public static int tv_text_form = 0x7f0a0658;

  public static int tv_text_gender = 0x7f0a0659;

  public static int tv_text_google = 0x7f0a065a;

  public static int tv_text_intro = 0x7f0a065b;

  public static int tv_text_krw = 0x7f0a065c;

  public static int tv_text_lang_learning = 0x7f0a065d;

  public static int tv_text_lang_native = 0x7f0a065e;

  public static int tv_text_mic = 0x7f0a065f;

  public static int tv_text_mobile = 0x7f0a0660;

  public static int tv_text_nickname = 0x7f0a0661;

  public static int tv_text_nul = 0x7f0a0662;

  public static int tv_text_placeholder = 0x7f0a0663;

  public static int tv_text_response = 0x7f0a0664;

  public static int tv_text_tip = 0x7f0a0665;

  public static int tv_text_title = 0x7f0a0666;

  public static int tv_text_to = 0x7f0a0667;

  public static int tv_text_trans = 0x7f0a0668;

  public static int tv_text_usd = 0x7f0a0669;

  public static int tv_text_version = 0x7f0a066a;

  public static int tv_text_wechat = 0x7f0a066b;

  public static int tv_time_duration = 0x7f0a066c;

  public static int tv_time_end = 0x7f0a066d;

  public static int tv_time_playing = 0x7f0a066e;

  public static int tv_time_progress = 0x7f0a066f;

  public static int tv_time_start = 0x7f0a0670;

  public static int tv_tip = 0x7f0a0671;

  public static int tv_tip_desc = 0x7f0a0672;

  public static int tv_tip_holder = 0x7f0a0673;

  public static int tv_tip_subtitle = 0x7f0a0674;

  public static int tv_tip_title = 0x7f0a0675;

  public static int tv_tip_version = 0x7f0a0676;

  public static int tv_title = 0x7f0a0677;

  public static int tv_title_lang = 0x7f0a0678;

  public static int tv_title_level = 0x7f0a0679;

  public static int tv_title_more = 0x7f0a067a;

  public static int tv_title_pc = 0x7f0a067b;

  public static int tv_title_tip = 0x7f0a067c;

  public static int tv_tone = 0x7f0a067d;

  public static int tv_top_cancel = 0x7f0a067e;

  public static int tv_top_done = 0x7f0a067f;

  public static int tv_top_next = 0x7f0a0680;

  public static int tv_top_subtitle = 0x7f0a0681;

  public static int tv_top_title = 0x7f0a0682;

  public static int tv_topic_prepare_affirm = 0x7f0a0683;

  public static int tv_topic_prepare_desc = 0x7f0a0684;

  public static int tv_topic_prepare_title = 0x7f0a0685;

  public static int tv_topic_tip = 0x7f0a0686;

  public static int tv_topic_title = 0x7f0a0687;

  public static int tv_total_duration = 0x7f0a0688;

  public static int tv_trans = 0x7f0a0689;

  public static int tv_trans_comment = 0x7f0a068a;

  public static int tv_trans_date = 0x7f0a068b;

  public static int tv_trans_from_count = 0x7f0a068c;

  public static int tv_trans_from_count_top = 0x7f0a068d;

  public static int tv_trans_from_title = 0x7f0a068e;

  public static int tv_trans_lang = 0x7f0a068f;

  public static int tv_trans_lang_other = 0x7f0a0690;

  public static int tv_trans_original = 0x7f0a0691;

  public static int tv_trans_text = 0x7f0a0692;

  public static int tv_trans_title = 0x7f0a0693;

  public static int tv_trans_to_count = 0x7f0a0694;

  public static int tv_trans_to_count_top = 0x7f0a0695;

  public static int tv_trans_to_title = 0x7f0a0696;

  public static int tv_trans_user_tip = 0x7f0a0697;

  public static int tv_upload = 0x7f0a0698;

  public static int tv_upload_retry = 0x7f0a0699;

  public static int tv_upload_retry_title = 0x7f0a069a;

  public static int tv_upload_tip = 0x7f0a069b;

  public static int tv_usd_bind = 0x7f0a069c;

  public static int tv_usd_edit = 0x7f0a069d;

  public static int tv_usd_text = 0x7f0a069e;

  public static int tv_usd_tip = 0x7f0a069f;

  public static int tv_user_action = 0x7f0a06a0;

  public static int tv_user_code_err = 0x7f0a06a1;

  public static int tv_user_code_title = 0x7f0a06a2;

  public static int tv_user_count = 0x7f0a06a3;

  public static int tv_user_follow = 0x7f0a06a4;

  public static int tv_user_follower = 0x7f0a06a5;

  public static int tv_user_follower_number = 0x7f0a06a6;

  public static int tv_user_intro = 0x7f0a06a7;

  public static int tv_user_join = 0x7f0a06a8;

  public static int tv_user_name = 0x7f0a06a9;

  public static int tv_user_name_err = 0x7f0a06aa;

  public static int tv_user_name_title = 0x7f0a06ab;

  public static int tv_user_subtitle = 0x7f0a06ac;

  public static int tv_user_tip = 0x7f0a06ad;

  public static int tv_user_title = 0x7f0a06ae;

  public static int tv_vote_title = 0x7f0a06af;

  public static int tv_watched_count = 0x7f0a06b0;

  public static int tv_watched_title = 0x7f0a06b1;

  public static int tv_withdraw_count = 0x7f0a06b2;

  public static int tv_withdraw_label = 0x7f0a06b3;

  public static int tv_withdraw_request = 0x7f0a06b4;

  public static int tv_withdraw_tip = 0x7f0a06b5;

  public static int tv_withdraw_title = 0x7f0a06b6;

  public static int tv_withdraw_type_bank = 0x7f0a06b7;

  /**
   * Entry 0x6b8 = 1720, value 2131363512. This is the last tv_ name, and the first 'u' name
   * follows at 1721.
   */
  public static int tv_word = 0x7f0a06b8;

  public static int ucrop = 0x7f0a06b9;

  public static int ucrop_frame = 0x7f0a06ba;

  public static int ucrop_multiple = 0x7f0a06bb;

  public static int ucrop_photobox = 0x7f0a06bc;

  public static int unchecked = 0x7f0a06bd;

  public static int uniform = 0x7f0a06be;

  public static int unlabeled = 0x7f0a06bf;

  public static int up = 0x7f0a06c0;

  public static int useLogo = 0x7f0a06c1;

  public static int use_height = 0x7f0a06c2;

  public static int use_padding_top = 0x7f0a06c3;

  /**
   * Entry 0x6c4 = 1732. vTopBar, v_fras_center (1733) and vertical_only (1734) are ordered at the
   * second character: 'T' (0x54), then '_' (0x5f), then 'e' (0x65).
   */
  public static int vTopBar = 0x7f0a06c4;

  public static int v_fras_center = 0x7f0a06c5;

  public static int vertical_only = 0x7f0a06c6;

  public static int video_decoder_gl_surface_view = 0x7f0a06c7;

  public static int video_line = 0x7f0a06c8;

  public static int video_play_preview = 0x7f0a06c9;

  public static int video_player_mask = 0x7f0a06ca;

  public static int video_player_start = 0x7f0a06cb;

  public static int video_player_view = 0x7f0a06cc;

  public static int video_preview = 0x7f0a06cd;

  public static int video_record = 0x7f0a06ce;

  public static int video_view = 0x7f0a06cf;

  /**
   * Entry 0x6d0 = 1744. The camelCase view names (1744 to 1749) come before view_affirm_top at
   * 1750.
   */
  public static int viewAPVMICWave = 0x7f0a06d0;

  public static int viewBorder = 0x7f0a06d1;

  public static int viewDeepVocab = 0x7f0a06d2;

  public static int viewMICFeeling = 0x7f0a06d3;

  public static int viewMediaRoot = 0x7f0a06d4;

  public static int viewMfycvCaptionPrepareLine = 0x7f0a06d5;

  /**
   * Entry 0x6d6 = 1750. The view_ run continues to view_withdraw_icon at 0x786 = 1926, which makes
   * it 177 entries.
   */
  public static int view_affirm_top = 0x7f0a06d6;

  public static int view_app_feedback = 0x7f0a06d7;

  public static int view_app_score = 0x7f0a06d8;

  public static int view_audio_back = 0x7f0a06d9;

  public static int view_auto_root = 0x7f0a06da;

  public static int view_avatar_back = 0x7f0a06db;

  public static int view_avatar_top = 0x7f0a06dc;

  public static int view_back = 0x7f0a06dd;

  public static int view_back_cover = 0x7f0a06de;

  public static int view_bind_back = 0x7f0a06df;

  public static int view_bottom = 0x7f0a06e0;

  public static int view_bottom_back = 0x7f0a06e1;

  public static int view_bottom_mask = 0x7f0a06e2;

  public static int view_camera_back = 0x7f0a06e3;

  public static int view_chat = 0x7f0a06e4;

  public static int view_clip_center = 0x7f0a06e5;

  public static int view_clip_center_bottom = 0x7f0a06e6;

  public static int view_clip_center_top = 0x7f0a06e7;

  public static int view_cny_back = 0x7f0a06e8;

  public static int view_comment_back = 0x7f0a06e9;

  public static int view_comment_bottom = 0x7f0a06ea;

  public static int view_comment_input = 0x7f0a06eb;

  public static int view_comment_reply_title = 0x7f0a06ec;

  public static int view_compose_bottom = 0x7f0a06ed;

  public static int view_content = 0x7f0a06ee;

  public static int view_content_root = 0x7f0a06ef;

  public static int view_count_back = 0x7f0a06f0;

  public static int view_cover_root = 0x7f0a06f1;

  public static int view_create_root = 0x7f0a06f2;

  public static int view_current_select = 0x7f0a06f3;

  public static int view_deep_root = 0x7f0a06f4;

  public static int view_diver_top = 0x7f0a06f5;

  public static int view_divide = 0x7f0a06f6;

  public static int view_done_back = 0x7f0a06f7;

  public static int view_download = 0x7f0a06f8;

  public static int view_dpldl_top = 0x7f0a06f9;

  public static int view_end = 0x7f0a06fa;

  public static int view_end_back = 0x7f0a06fb;

  public static int view_extend_root = 0x7f0a06fc;

  public static int view_feedback_desc = 0x7f0a06fd;

  public static int view_feedback_icon = 0x7f0a06fe;

  public static int view_feedback_title = 0x7f0a06ff;

  public static int view_first_padding = 0x7f0a0700;

  public static int view_follow = 0x7f0a0701;

  public static int view_gender_title = 0x7f0a0702;

  public static int view_gift_0 = 0x7f0a0703;

  public static int view_gift_1 = 0x7f0a0704;

  public static int view_gift_2 = 0x7f0a0705;

  public static int view_gift_count = 0x7f0a0706;

  public static int view_gift_icon = 0x7f0a0707;

  public static int view_gift_refresh = 0x7f0a0708;

  public static int view_gift_tip = 0x7f0a0709;

  public static int view_gift_tip_arrow = 0x7f0a070a;

  public static int view_gift_tip_back = 0x7f0a070b;

  public static int view_gift_tip_icon = 0x7f0a070c;

  public static int view_gift_top = 0x7f0a070d;

  public static int view_icon = 0x7f0a070e;

  public static int view_img = 0x7f0a070f;

  public static int view_input_back = 0x7f0a0710;

  public static int view_input_close = 0x7f0a0711;

  public static int view_input_mask = 0x7f0a0712;

  public static int view_input_top = 0x7f0a0713;

  public static int view_intro_divide = 0x7f0a0714;

  public static int view_item_back = 0x7f0a0715;

  public static int view_item_bottom = 0x7f0a0716;

  public static int view_krw_back = 0x7f0a0717;

  public static int view_label_back = 0x7f0a0718;

  public static int view_liked_back = 0x7f0a0719;

  public static int view_liked_bottom = 0x7f0a071a;

  public static int view_list_back = 0x7f0a071b;

  public static int view_list_root = 0x7f0a071c;

  public static int view_loading_anim = 0x7f0a071d;

  public static int view_loading_back = 0x7f0a071e;

  public static int view_location = 0x7f0a071f;

  public static int view_mask = 0x7f0a0720;

  public static int view_mask_bottom = 0x7f0a0721;

  public static int view_mask_end = 0x7f0a0722;

  public static int view_mask_start = 0x7f0a0723;

  public static int view_mask_top = 0x7f0a0724;

  public static int view_media = 0x7f0a0725;

  public static int view_media_back = 0x7f0a0726;

  public static int view_media_bottom = 0x7f0a0727;

  public static int view_media_frame = 0x7f0a0728;

  public static int view_media_mask = 0x7f0a0729;

  public static int view_media_root = 0x7f0a072a;

  public static int view_media_top = 0x7f0a072b;

  public static int view_mic_back = 0x7f0a072c;

  public static int view_null_back = 0x7f0a072d;

  public static int view_null_img = 0x7f0a072e;

  public static int view_null_text = 0x7f0a072f;

  public static int view_offset_helper = 0x7f0a0730;

  public static int view_original_bottom = 0x7f0a0731;

  public static int view_original_media = 0x7f0a0732;

  public static int view_overlay = 0x7f0a0733;

  public static int view_page = 0x7f0a0734;

  public static int view_patrons_back = 0x7f0a0735;

  public static int view_patrons_bottom = 0x7f0a0736;

  public static int view_pause = 0x7f0a0737;

  public static int view_placeholder = 0x7f0a0738;

  public static int view_play_root = 0x7f0a0739;

  public static int view_play_start = 0x7f0a073a;

  public static int view_player = 0x7f0a073b;

  public static int view_rating_back = 0x7f0a073c;

  public static int view_rating_end = 0x7f0a073d;

  public static int view_rating_input_top = 0x7f0a073e;

  public static int view_rating_top = 0x7f0a073f;

  public static int view_rating_top_back = 0x7f0a0740;

  public static int view_record = 0x7f0a0741;

  public static int view_reply_back = 0x7f0a0742;

  public static int view_retry = 0x7f0a0743;

  public static int view_reward_back = 0x7f0a0744;

  public static int view_root = 0x7f0a0745;

  public static int view_score_desc = 0x7f0a0746;

  public static int view_score_icon = 0x7f0a0747;

  public static int view_score_title = 0x7f0a0748;

  public static int view_selected_audio = 0x7f0a0749;

  public static int view_selected_divide = 0x7f0a074a;

  public static int view_selected_room = 0x7f0a074b;

  public static int view_selected_video = 0x7f0a074c;

  public static int view_sentence_audio = 0x7f0a074d;

  public static int view_sentence_back = 0x7f0a074e;

  public static int view_sentence_bottom = 0x7f0a074f;

  public static int view_sentence_text = 0x7f0a0750;

  public static int view_sentence_trans_bottom = 0x7f0a0751;

  public static int view_share = 0x7f0a0752;

  public static int view_share_tip_back = 0x7f0a0753;

  public static int view_share_tip_mask = 0x7f0a0754;

  public static int view_show_map = 0x7f0a0755;

  public static int view_small_media = 0x7f0a0756;

  public static int view_space_border = 0x7f0a0757;

  public static int view_space_star = 0x7f0a0758;

  public static int view_space_star_back = 0x7f0a0759;

  public static int view_split = 0x7f0a075a;

  public static int view_start = 0x7f0a075b;

  public static int view_subtitle = 0x7f0a075c;

  public static int view_success_back = 0x7f0a075d;

  public static int view_tab_reads = 0x7f0a075e;

  public static int view_tab_sentence = 0x7f0a075f;

  public static int view_text = 0x7f0a0760;

  public static int view_text_end = 0x7f0a0761;

  public static int view_text_start = 0x7f0a0762;

  public static int view_thumbnail = 0x7f0a0763;

  public static int view_thumbnail_list = 0x7f0a0764;

  public static int view_thumbnail_loading = 0x7f0a0765;

  public static int view_time_end_line = 0x7f0a0766;

  public static int view_time_progress_line = 0x7f0a0767;

  public static int view_time_start_line = 0x7f0a0768;

  public static int view_title = 0x7f0a0769;

  public static int view_title_flag = 0x7f0a076a;

  public static int view_title_tip = 0x7f0a076b;

  public static int view_title_top = 0x7f0a076c;

  public static int view_top = 0x7f0a076d;

  public static int view_top_arrow = 0x7f0a076e;

  public static int view_top_back = 0x7f0a076f;

  public static int view_top_bar = 0x7f0a0770;

  public static int view_top_mask = 0x7f0a0771;

  public static int view_trans_back = 0x7f0a0772;

  public static int view_transition = 0x7f0a0773;

  /**
   * Entry 0x774 = 1908. The view_tree_ names take 1908 to 1911, ordered by the word after "tree_":
   * lifecycle, on, saved, view.
   */
  public static int view_tree_lifecycle_owner = 0x7f0a0774;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0775;

  public static int view_tree_saved_state_registry_owner = 0x7f0a0776;

  public static int view_tree_view_model_store_owner = 0x7f0a0777;

  public static int view_usd_back = 0x7f0a0778;

  public static int view_user_back = 0x7f0a0779;

  public static int view_user_bottom = 0x7f0a077a;

  public static int view_user_code_line = 0x7f0a077b;

  public static int view_user_mask = 0x7f0a077c;

  public static int view_user_name_line = 0x7f0a077d;

  public static int view_video = 0x7f0a077e;

  public static int view_video_cover = 0x7f0a077f;

  public static int view_video_mask = 0x7f0a0780;

  public static int view_video_preview = 0x7f0a0781;

  public static int view_video_small = 0x7f0a0782;

  public static int view_video_small_cover = 0x7f0a0783;

  public static int view_vote_back = 0x7f0a0784;

  public static int view_web_root = 0x7f0a0785;

  public static int view_withdraw_icon = 0x7f0a0786;

  /**
   * Entry 0x787 = 1927. visible follows the view_ run because 's' (0x73) is above 'e' (0x65) at
   * the third character.
   */
  public static int visible = 0x7f0a0787;

  public static int visible_removing_fragment_view_tag = 0x7f0a0788;

  public static int vp_feed_main = 0x7f0a0789;

  public static int vp_sentence_list = 0x7f0a078a;

  public static int vp_tans_root = 0x7f0a078b;

  public static int vp_top = 0x7f0a078c;

  /**
   * Entry 0x78d = 1933, the first 'w' name. The remaining fields take the rest of the entries up
   * to 1952.
   */
  public static int waveBar = 0x7f0a078d;

  public static int wb_view = 0x7f0a078e;

  public static int west = 0x7f0a078f;

  public static int when_playing = 0x7f0a0790;

  public static int withText = 0x7f0a0791;

  public static int with_icon = 0x7f0a0792;

  public static int withinBounds = 0x7f0a0793;

  public static int wrap = 0x7f0a0794;

  public static int wrap_content = 0x7f0a0795;

  public static int wrap_content_constrained = 0x7f0a0796;

  public static int wrap_reverse = 0x7f0a0797;

  /**
   * Entry 0x798 = 1944. wrapped_composition_tag follows wrap_reverse (1943) because '_' (0x5f) is
   * below 'p' (0x70) at the fifth character.
   */
  public static int wrapped_composition_tag = 0x7f0a0798;

  public static int wrapper_controls = 0x7f0a0799;

  public static int wrapper_reset_rotate = 0x7f0a079a;

  public static int wrapper_rotate_by_angle = 0x7f0a079b;

  public static int wrapper_states = 0x7f0a079c;

  /**
   * Entry 0x79d = 1949. x_left and x_right (1950) split on 'l' against 'r'.
   */
  public static int x_left = 0x7f0a079d;

  public static int x_right = 0x7f0a079e;

  public static int youTubePlayerViewMfycv = 0x7f0a079f;

  /**
   * Last entry, 0x7a0 = 1952, value 2131363744. There are 1953 fields and the entries run from 0
   * to 1952, so the values form one run with nothing skipped. A new field must take a value that
   * keeps both the name order and that run intact.
   */
  public static int zoom = 0x7f0a07a0;

  /**
   * The only constructor, and it is private, so no instance of R$id can be made from outside. The
   * class is used only through its static fields.
   */
  private R$id() {}
}
