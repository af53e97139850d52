/*
 * Maps each named color entry to a fixed int identifier that code hands to the Android resource
 * lookup, such as Resources.getColor or ContextCompat.getColor, to get the real color or color
 * state list. The class holds only public static int fields and a private constructor, so it has
 * no behaviour and no instances, and no method here reads or writes the fields. The values all
 * share the upper half 0x7f06 and rise by one per field in the order the names appear, from
 * 0x7f060000 to 0x7f0603f0. The names appear in character-code order, which is why
 * uppercase-initial names come before lowercase ones and why some numeric suffixes look out of
 * sequence.
 */
package co.torvalix.user.china;

/**
 * The dollar sign is a legal Java identifier character, so this is a top-level class whose name
 * literally contains it. A nested class color inside a class R in this same package would get the
 * binary name R$color and clash with it. The class is final and its constructor private, so it can
 * be neither subclassed nor instantiated, and its fields are reached only statically, as in
 * R$color.color_main.
 */
public final class R$color {
  /**
   * Entry zero of the table: the low sixteen bits of 0x7f060000 are 0x0000. The int is an
   * identifier to resolve through the resource system, not a packed color, so it must go through a
   * lookup before it is used as paint. The hex-like suffix is only part of the name, and nothing
   * in this class ties it to the stored value.
   */
  public static int COLOR_3BB7F9 = 0x7f060000;

  /**
   * Java identifiers are case sensitive, so this field and color_eaedf6 further down are two
   * separate members with two separate values, 0x7f060001 here and 0x7f0600b8 there. Swapping one
   * for the other in calling code compiles without complaint but resolves a different entry, so a
   * maintainer editing call sites must match the case exactly.
   */
  public static int COLOR_EAEDF6 = 0x7f060001;

  /**
   * Uppercase L (0x4C) sorts after uppercase C (0x43), which places the L00 names right after the
   * two COLOR_ names, and this field takes entry 2. The fields are static but not final, so they
   * are not compile-time constant expressions: javac does not inline them, each use reads the
   * field at run time, and none can appear as a case label in a switch statement.
   */
  public static int L00Color00 = 0x7f060002;

  public static int L00Color01 = 0x7f060003;

  public static int L00Color02 = 0x7f060004;

  public static int L00Color03 = 0x7f060005;

  public static int L00Color04 = 0x7f060006;

  public static int L00Color05 = 0x7f060007;

  public static int L00Color06 = 0x7f060008;

  public static int L00Color07 = 0x7f060009;

  public static int L00Color08 = 0x7f06000a;

  public static int L00Color09 = 0x7f06000b;

  public static int L00Color10 = 0x7f06000c;

  public static int L00Color11 = 0x7f06000d;

  public static int L00Color12 = 0x7f06000e;

  public static int L00Color13 = 0x7f06000f;

  public static int L00Color14 = 0x7f060010;

  public static int L00Color15 = 0x7f060011;

  public static int L00Color16 = 0x7f060012;

  public static int L00Color17 = 0x7f060013;

  public static int L00Color18 = 0x7f060014;

  public static int L00Color19 = 0x7f060015;

  public static int L00Color20 = 0x7f060016;

  public static int L00Color21 = 0x7f060017;

  public static int L00Color22 = 0x7f060018;

  public static int L00Color23 = 0x7f060019;

  public static int L00Color24 = 0x7f06001a;

  public static int L00Color25 = 0x7f06001b;

  public static int L00Color26 = 0x7f06001c;

  public static int L00Color27 = 0x7f06001d;

  public static int L00Color28 = 0x7f06001e;

  public static int L00Color29 = 0x7f06001f;

  /**
   * The numeric suffix in these names does not track the identifier: there is no L00Color30, so
   * this field sits directly after L00Color29 and takes 0x7f060020, entry 32, not 31. Code that
   * tries to compute an identifier from a name suffix, for example by adding an offset to
   * L00Color00, would land on the wrong entry from here on.
   */
  public static int L00Color31 = 0x7f060020;

  public static int L00Color32 = 0x7f060021;

  public static int L00Color33 = 0x7f060022;

  /**
   * The names jump from 33 to 51, yet the values go straight from 0x7f060022 to 0x7f060023 with no
   * hole. Gaps in a naming series leave no unused identifiers between fields, so the only reliable
   * way to reach an entry is through its field, never by arithmetic on a neighbouring one.
   */
  public static int L00Color51 = 0x7f060023;

  public static int L00Color52 = 0x7f060024;

  public static int L00Color53 = 0x7f060025;

  public static int L00Color90 = 0x7f060026;

  /**
   * Text names follow the Color names because C (0x43) sorts before T (0x54). This series also
   * skips suffixes, with 02 and 09 absent and a jump from 14 to 22 at the end, while the
   * identifiers still run on contiguously from 0x7f060027 to 0x7f060034.
   */
  public static int L00Text00 = 0x7f060027;

  public static int L00Text01 = 0x7f060028;

  public static int L00Text03 = 0x7f060029;

  public static int L00Text04 = 0x7f06002a;

  public static int L00Text05 = 0x7f06002b;

  public static int L00Text06 = 0x7f06002c;

  public static int L00Text07 = 0x7f06002d;

  public static int L00Text08 = 0x7f06002e;

  public static int L00Text10 = 0x7f06002f;

  public static int L00Text11 = 0x7f060030;

  public static int L00Text12 = 0x7f060031;

  public static int L00Text13 = 0x7f060032;

  public static int L00Text14 = 0x7f060033;

  public static int L00Text22 = 0x7f060034;

  /**
   * L10 sorts after L00Text because the third characters compare first, and 1 (0x31) is greater
   * than 0 (0x30). From here the L10 colors run on with entry 0x35 = 53, following straight on
   * from the last L00 field.
   */
  public static int L10Color00 = 0x7f060035;

  /**
   * A base name always sorts before the same name with a suffix, since the shorter string is a
   * prefix of the longer one, so L10Color00 comes first and L10Color00_40 second. The suffixed
   * field is an independent member with its own identifier, 0x7f060036. Nothing in this class
   * links it to the base entry, so changing one never changes the other.
   */
  public static int L10Color00_40 = 0x7f060036;

  public static int L10Color00_60 = 0x7f060037;

  public static int L10Color01 = 0x7f060038;

  public static int L10Color01_30 = 0x7f060039;

  public static int L10Color01_60 = 0x7f06003a;

  public static int L10Color01_80 = 0x7f06003b;

  public static int L10Color02 = 0x7f06003c;

  public static int L10Color02_40 = 0x7f06003d;

  public static int L10Color03 = 0x7f06003e;

  public static int L10Color03_30 = 0x7f06003f;

  public static int L10Color04 = 0x7f060040;

  public static int L10Color05 = 0x7f060041;

  public static int L10Color06 = 0x7f060042;

  public static int L10Color07 = 0x7f060043;

  public static int L10Color08 = 0x7f060044;

  public static int L10Color08_40 = 0x7f060045;

  public static int L10Color09 = 0x7f060046;

  public static int L10Color09_80 = 0x7f060047;

  public static int L10Color10 = 0x7f060048;

  public static int L10Color11 = 0x7f060049;

  public static int L10Color12 = 0x7f06004a;

  public static int L10Color13 = 0x7f06004b;

  public static int L10Color14 = 0x7f06004c;

  public static int L10Color15 = 0x7f06004d;

  public static int L10Color16 = 0x7f06004e;

  /**
   * The series jumps from L10Color16 to L10Color89 and then runs from 91 up to 99, with no 90.
   * Whatever the suffix, each name holds the next consecutive value, here 0x7f06004f, one above
   * L10Color16 at 0x7f06004e.
   */
  public static int L10Color89 = 0x7f06004f;

  public static int L10Color91 = 0x7f060050;

  public static int L10Color92 = 0x7f060051;

  public static int L10Color93 = 0x7f060052;

  public static int L10Color94 = 0x7f060053;

  public static int L10Color95 = 0x7f060054;

  public static int L10Color96 = 0x7f060055;

  public static int L10Color97 = 0x7f060056;

  public static int L10Color98 = 0x7f060057;

  public static int L10Color99 = 0x7f060058;

  /**
   * This is the first name starting with a lowercase letter. Lowercase a (0x61) sorts after
   * uppercase L (0x4C), so every uppercase-initial name comes earlier. The value 0x7f060059 has
   * low bits 0x59 = 89, which means exactly 89 fields, entries 0 through 88, precede it in this
   * class.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f060059;

  public static int abc_background_cache_hint_selector_material_light = 0x7f06005a;

  public static int abc_btn_colored_borderless_text_material = 0x7f06005b;

  public static int abc_btn_colored_text_material = 0x7f06005c;

  public static int abc_color_highlight_material = 0x7f06005d;

  public static int abc_decor_view_status_guard = 0x7f06005e;

  public static int abc_decor_view_status_guard_light = 0x7f06005f;

  public static int abc_hint_foreground_material_dark = 0x7f060060;

  public static int abc_hint_foreground_material_light = 0x7f060061;

  public static int abc_primary_text_disable_only_material_dark = 0x7f060062;

  public static int abc_primary_text_disable_only_material_light = 0x7f060063;

  public static int abc_primary_text_material_dark = 0x7f060064;

  public static int abc_primary_text_material_light = 0x7f060065;

  /**
   * abc_search_url_text precedes abc_search_url_text_normal, _pressed and _selected because it is
   * a prefix of each of them. The four are separate identifiers, 0x66 to 0x69 in the low bits, so
   * a caller that needs a particular state's entry must name that exact field rather than the
   * shortest one.
   */
  public static int abc_search_url_text = 0x7f060066;

  public static int abc_search_url_text_normal = 0x7f060067;

  public static int abc_search_url_text_pressed = 0x7f060068;

  public static int abc_search_url_text_selected = 0x7f060069;

  public static int abc_secondary_text_material_dark = 0x7f06006a;

  public static int abc_secondary_text_material_light = 0x7f06006b;

  public static int abc_tint_btn_checkable = 0x7f06006c;

  public static int abc_tint_default = 0x7f06006d;

  public static int abc_tint_edittext = 0x7f06006e;

  public static int abc_tint_seek_thumb = 0x7f06006f;

  public static int abc_tint_spinner = 0x7f060070;

  public static int abc_tint_switch_track = 0x7f060071;

  /**
   * Names that differ only in a trailing dark or light word sit next to each other, with dark
   * first because d sorts before l. This holds for many pairs in this class, such as the
   * background_material, button_material and primary_material pairs, which makes a wrong pick easy
   * to make and hard to spot.
   */
  public static int accent_material_dark = 0x7f060072;

  public static int accent_material_light = 0x7f060073;

  /**
   * androidx_ sorts after accent_ because the second characters decide: c (0x63) is less than n
   * (0x6E). Underscores and letters are compared by their plain character codes throughout, with
   * no special handling of separators, which accounts for every ordering in this table.
   */
  public static int androidx_core_ripple_material_light = 0x7f060074;

  public static int androidx_core_secondary_text_default_material_light = 0x7f060075;

  public static int background_floating_material_dark = 0x7f060076;

  public static int background_floating_material_light = 0x7f060077;

  public static int background_material_dark = 0x7f060078;

  public static int background_material_light = 0x7f060079;

  public static int bright_foreground_disabled_material_dark = 0x7f06007a;

  public static int bright_foreground_disabled_material_light = 0x7f06007b;

  public static int bright_foreground_inverse_material_dark = 0x7f06007c;

  public static int bright_foreground_inverse_material_light = 0x7f06007d;

  public static int bright_foreground_material_dark = 0x7f06007e;

  public static int bright_foreground_material_light = 0x7f06007f;

  public static int button_material_dark = 0x7f060080;

  public static int button_material_light = 0x7f060081;

  public static int call_notification_answer_color = 0x7f060082;

  public static int call_notification_decline_color = 0x7f060083;

  public static int cardview_dark_background = 0x7f060084;

  public static int cardview_light_background = 0x7f060085;

  public static int cardview_shadow_end_color = 0x7f060086;

  public static int cardview_shadow_start_color = 0x7f060087;

  public static int clip_shadow_color = 0x7f060088;

  /**
   * This starts the color_ block. Digits (0x30 to 0x39) sort before uppercase letters, which sort
   * before lowercase ones, so color_10_black and color_1a000000 lead, the uppercase hex-like names
   * follow, and word names such as color_black come only after color_FFEBEB.
   */
  public static int color_10_black = 0x7f060089;

  /**
   * The name's suffix has eight characters where most neighbours have six, but the field still
   * holds only 0x7f06008a, a resource identifier like every other field here. Any value the suffix
   * might suggest is never stored in this class and has to come from resolving the identifier.
   */
  public static int color_1a000000 = 0x7f06008a;

  public static int color_1c2b63 = 0x7f06008b;

  public static int color_2ED49C = 0x7f06008c;

  public static int color_3023ae = 0x7f06008d;

  public static int color_30_000000 = 0x7f06008e;

  public static int color_343434 = 0x7f06008f;

  public static int color_3d3d3d = 0x7f060090;

  public static int color_40_black = 0x7f060091;

  public static int color_4164AD = 0x7f060092;

  public static int color_43C6FC = 0x7f060093;

  /**
   * Three look-alike names sit close together: color_4A494A at 0x94, color_4A4A4A at 0x95, and
   * color_4a494a at 0x96, with color_4a4a4a at 0x97. Uppercase A sorts before lowercase a, which
   * is why the mixed pairs interleave this way, and each is its own entry with its own identifier.
   */
  public static int color_4A494A = 0x7f060094;

  public static int color_4A4A4A = 0x7f060095;

  public static int color_4a494a = 0x7f060096;

  public static int color_4a4a4a = 0x7f060097;

  /**
   * Lowercase-suffixed names like this one follow all of the uppercase-suffixed ones that share
   * their first digit, because after color_4 the next character decides and lowercase e (0x65)
   * comes after uppercase A (0x41).
   */
  public static int color_4e88e3 = 0x7f060098;

  public static int color_50_black = 0x7f060099;

  public static int color_51B6FF = 0x7f06009a;

  public static int color_52CAB6 = 0x7f06009b;

  public static int color_591B85 = 0x7f06009c;

  public static int color_60_black = 0x7f06009d;

  public static int color_64A31F = 0x7f06009e;

  public static int color_7AC14E = 0x7f06009f;

  public static int color_82B24C = 0x7f0600a0;

  public static int color_858585 = 0x7f0600a1;

  public static int color_9785FF = 0x7f0600a2;

  public static int color_9b9a9b = 0x7f0600a3;

  public static int color_9b9b9b = 0x7f0600a4;

  /**
   * color_E7FFFB here and color_e7fffb at 0x7f0600b7 are distinct members, 18 entries apart, so a
   * search for one spelling will not find uses of the other. The same holds for color_F8C23A and
   * color_f8c23a, and for COLOR_EAEDF6 and color_eaedf6.
   */
  public static int color_E7FFFB = 0x7f0600a5;

  public static int color_F3E4FF = 0x7f0600a6;

  public static int color_F3F4F9 = 0x7f0600a7;

  public static int color_F8C23A = 0x7f0600a8;

  public static int color_F8C53F = 0x7f0600a9;

  public static int color_F8CC3A = 0x7f0600aa;

  public static int color_FC5743 = 0x7f0600ab;

  public static int color_FCB643 = 0x7f0600ac;

  public static int color_FF5289 = 0x7f0600ad;

  public static int color_FFEBEB = 0x7f0600ae;

  /**
   * Word-named entries like color_black come after every uppercase hex-like name because lowercase
   * b (0x62) is greater than any uppercase letter. They still precede lowercase hex-like names
   * such as color_d0021b, since b sorts before d.
   */
  public static int color_black = 0x7f0600af;

  public static int color_blue = 0x7f0600b0;

  /**
   * This lowercase hex-like name sits between color_blue and color_d3dbf9. The ordering of names
   * mixes words and hex-like suffixes purely by character code, so the position of a field says
   * nothing about what it resolves to.
   */
  public static int color_d0021b = 0x7f0600b1;

  public static int color_d3dbf9 = 0x7f0600b2;

  public static int color_d5d5d5 = 0x7f0600b3;

  public static int color_dark_50 = 0x7f0600b4;

  public static int color_dddddd = 0x7f0600b5;

  public static int color_e6e7ef = 0x7f0600b6;

  public static int color_e7fffb = 0x7f0600b7;

  /**
   * This is the lowercase twin of COLOR_EAEDF6 at entry 1. With low bits 0xb8 = 184 it is a
   * different entry, so code holding one identifier and comparing it with the other gets false
   * even though the names differ only in case.
   */
  public static int color_eaedf6 = 0x7f0600b8;

  public static int color_ededed = 0x7f0600b9;

  public static int color_f0ffffff = 0x7f0600ba;

  public static int color_f5f5f5 = 0x7f0600bb;

  public static int color_f6f7fa = 0x7f0600bc;

  public static int color_f8c23a = 0x7f0600bd;

  public static int color_ffbebebe = 0x7f0600be;

  public static int color_ffc86dd7 = 0x7f0600bf;

  public static int color_ffe6e7ef = 0x7f0600c0;

  public static int color_ffefd0 = 0x7f0600c1;

  public static int color_green = 0x7f0600c2;

  public static int color_grey = 0x7f0600c3;

  /**
   * color_main and color_main_30 are consecutive entries, 0xc4 and 0xc5, the base name first
   * because it is a prefix of the suffixed one. The _30 field is looked up on its own and is not
   * derived from color_main anywhere in this class.
   */
  public static int color_main = 0x7f0600c4;

  public static int color_main_30 = 0x7f0600c5;

  public static int color_red = 0x7f0600c6;

  public static int color_splash_zh = 0x7f0600c7;

  /**
   * At least three fields end in transparent: color_transparent here at 0xc8, ps_color_transparent
   * at 0x3be and transparent at 0x3d0. Each is an independent identifier, so replacing one with
   * another in a layout or call changes which entry is resolved even where the names look
   * interchangeable.
   */
  public static int color_transparent = 0x7f0600c8;

  /**
   * Several fields end in white, including color_white here at 0xc9, exo_white, ps_color_white,
   * ucrop_color_white and white at the very end. color_white_50 follows at 0xca because the bare
   * name is a prefix of it.
   */
  public static int color_white = 0x7f0600c9;

  public static int color_white_50 = 0x7f0600ca;

  public static int design_bottom_navigation_shadow_color = 0x7f0600cb;

  public static int design_box_stroke_color = 0x7f0600cc;

  /**
   * design_dark_default names precede design_default names because, after design_d, a (0x61) sorts
   * before e (0x65). Each dark entry therefore lives in a separate run from its default
   * counterpart rather than beside it, so pairing them by position does not work.
   */
  public static int design_dark_default_color_background = 0x7f0600cd;

  public static int design_dark_default_color_error = 0x7f0600ce;

  public static int design_dark_default_color_on_background = 0x7f0600cf;

  public static int design_dark_default_color_on_error = 0x7f0600d0;

  public static int design_dark_default_color_on_primary = 0x7f0600d1;

  public static int design_dark_default_color_on_secondary = 0x7f0600d2;

  public static int design_dark_default_color_on_surface = 0x7f0600d3;

  public static int design_dark_default_color_primary = 0x7f0600d4;

  public static int design_dark_default_color_primary_dark = 0x7f0600d5;

  public static int design_dark_default_color_primary_variant = 0x7f0600d6;

  public static int design_dark_default_color_secondary = 0x7f0600d7;

  public static int design_dark_default_color_secondary_variant = 0x7f0600d8;

  public static int design_dark_default_color_surface = 0x7f0600d9;

  public static int design_default_color_background = 0x7f0600da;

  public static int design_default_color_error = 0x7f0600db;

  public static int design_default_color_on_background = 0x7f0600dc;

  public static int design_default_color_on_error = 0x7f0600dd;

  public static int design_default_color_on_primary = 0x7f0600de;

  public static int design_default_color_on_secondary = 0x7f0600df;

  public static int design_default_color_on_surface = 0x7f0600e0;

  public static int design_default_color_primary = 0x7f0600e1;

  public static int design_default_color_primary_dark = 0x7f0600e2;

  public static int design_default_color_primary_variant = 0x7f0600e3;

  public static int design_default_color_secondary = 0x7f0600e4;

  public static int design_default_color_secondary_variant = 0x7f0600e5;

  public static int design_default_color_surface = 0x7f0600e6;

  /**
   * design_error follows every design_default name because e sorts after d at the seventh
   * character. The run then continues with the fab, icon and snackbar names, up to 0x7f0600f0.
   */
  public static int design_error = 0x7f0600e7;

  public static int design_fab_shadow_end_color = 0x7f0600e8;

  public static int design_fab_shadow_mid_color = 0x7f0600e9;

  public static int design_fab_shadow_start_color = 0x7f0600ea;

  public static int design_fab_stroke_end_inner_color = 0x7f0600eb;

  public static int design_fab_stroke_end_outer_color = 0x7f0600ec;

  public static int design_fab_stroke_top_inner_color = 0x7f0600ed;

  public static int design_fab_stroke_top_outer_color = 0x7f0600ee;

  public static int design_icon_tint = 0x7f0600ef;

  public static int design_snackbar_background_color = 0x7f0600f0;

  public static int dim_foreground_disabled_material_dark = 0x7f0600f1;

  public static int dim_foreground_disabled_material_light = 0x7f0600f2;

  public static int dim_foreground_material_dark = 0x7f0600f3;

  public static int dim_foreground_material_light = 0x7f0600f4;

  public static int error_color_material_dark = 0x7f0600f5;

  public static int error_color_material_light = 0x7f0600f6;

  /**
   * The exo_ names run from 0xf7 to 0xfe. exo_white and exo_white_opacity_70 are adjacent but
   * independent, the shorter name first, like every base and suffix pair in this class.
   */
  public static int exo_black_opacity_60 = 0x7f0600f7;

  public static int exo_black_opacity_70 = 0x7f0600f8;

  public static int exo_bottom_bar_background = 0x7f0600f9;

  public static int exo_edit_mode_background_color = 0x7f0600fa;

  public static int exo_error_message_background_color = 0x7f0600fb;

  public static int exo_styled_error_message_background = 0x7f0600fc;

  public static int exo_white = 0x7f0600fd;

  public static int exo_white_opacity_70 = 0x7f0600fe;

  public static int foreground_material_dark = 0x7f0600ff;

  public static int foreground_material_light = 0x7f060100;

  public static int frame_bar_color = 0x7f060101;

  public static int highlighted_text_material_dark = 0x7f060102;

  public static int highlighted_text_material_light = 0x7f060103;

  /**
   * Lowercase l00_ names are separate members from the uppercase L00 names near the top, even
   * though they look alike; Java does not fold case in identifiers. This block starts at 0x104 =
   * 260, far from the uppercase block at entries 2 to 52.
   */
  public static int l00_checked_0003 = 0x7f060104;

  public static int l00_checked_0300 = 0x7f060105;

  public static int l00_selected_0003 = 0x7f060106;

  public static int l00_selected_0005 = 0x7f060107;

  public static int l00_selected_0010 = 0x7f060108;

  public static int l00_selected_0100 = 0x7f060109;

  public static int l00_selected_0105 = 0x7f06010a;

  public static int l00_selected_0300 = 0x7f06010b;

  public static int l00_selected_0301 = 0x7f06010c;

  public static int l00_selected_1101 = 0x7f06010d;

  /**
   * The l10_ entries follow all l00_ entries for the same reason the uppercase L10 block followed
   * L00: the third character 1 sorts after 0. Within the block, checked, color, enable and
   * selected come in that order of first letters.
   */
  public static int l10_checked_0103 = 0x7f06010e;

  public static int l10_color_fire_buff = 0x7f06010f;

  public static int l10_enable_02 = 0x7f060110;

  public static int l10_enable_03 = 0x7f060111;

  public static int l10_selected_0102 = 0x7f060112;

  public static int l10_selected_0103 = 0x7f060113;

  public static int l10_selected_0106 = 0x7f060114;

  public static int l10_selected_0203 = 0x7f060115;

  public static int l10_selected_0206 = 0x7f060116;

  public static int l10_selected_0306 = 0x7f060117;

  public static int l10_selected_0806 = 0x7f060118;

  /**
   * m11_ sorts before m3_ because the comparison is by character, and 1 (0x31) is less than 3
   * (0x33), even though eleven is greater than three as a number. It takes 0x119, and the large
   * m3_ block starts at 0x11a.
   */
  public static int m11_selected_level = 0x7f060119;

  public static int m3_appbar_overlay_color = 0x7f06011a;

  public static int m3_assist_chip_icon_tint_color = 0x7f06011b;

  public static int m3_assist_chip_stroke_color = 0x7f06011c;

  public static int m3_button_background_color_selector = 0x7f06011d;

  public static int m3_button_foreground_color_selector = 0x7f06011e;

  public static int m3_button_outline_color_selector = 0x7f06011f;

  public static int m3_button_ripple_color = 0x7f060120;

  public static int m3_button_ripple_color_selector = 0x7f060121;

  public static int m3_calendar_item_disabled_text = 0x7f060122;

  public static int m3_calendar_item_stroke_color = 0x7f060123;

  public static int m3_card_foreground_color = 0x7f060124;

  public static int m3_card_ripple_color = 0x7f060125;

  public static int m3_card_stroke_color = 0x7f060126;

  public static int m3_checkbox_button_icon_tint = 0x7f060127;

  public static int m3_checkbox_button_tint = 0x7f060128;

  public static int m3_chip_assist_text_color = 0x7f060129;

  public static int m3_chip_background_color = 0x7f06012a;

  public static int m3_chip_ripple_color = 0x7f06012b;

  public static int m3_chip_stroke_color = 0x7f06012c;

  public static int m3_chip_text_color = 0x7f06012d;

  public static int m3_dark_default_color_primary_text = 0x7f06012e;

  public static int m3_dark_default_color_secondary_text = 0x7f06012f;

  public static int m3_dark_highlighted_text = 0x7f060130;

  public static int m3_dark_hint_foreground = 0x7f060131;

  public static int m3_dark_primary_text_disable_only = 0x7f060132;

  public static int m3_default_color_primary_text = 0x7f060133;

  public static int m3_default_color_secondary_text = 0x7f060134;

  public static int m3_dynamic_dark_default_color_primary_text = 0x7f060135;

  public static int m3_dynamic_dark_default_color_secondary_text = 0x7f060136;

  public static int m3_dynamic_dark_highlighted_text = 0x7f060137;

  public static int m3_dynamic_dark_hint_foreground = 0x7f060138;

  public static int m3_dynamic_dark_primary_text_disable_only = 0x7f060139;

  public static int m3_dynamic_default_color_primary_text = 0x7f06013a;

  public static int m3_dynamic_default_color_secondary_text = 0x7f06013b;

  public static int m3_dynamic_highlighted_text = 0x7f06013c;

  public static int m3_dynamic_hint_foreground = 0x7f06013d;

  public static int m3_dynamic_primary_text_disable_only = 0x7f06013e;

  public static int m3_efab_ripple_color_selector = 0x7f06013f;

  public static int m3_elevated_chip_background_color = 0x7f060140;

  public static int m3_fab_efab_background_color_selector = 0x7f060141;

  public static int m3_fab_efab_foreground_color_selector = 0x7f060142;

  public static int m3_fab_ripple_color_selector = 0x7f060143;

  public static int m3_filled_icon_button_container_color_selector = 0x7f060144;

  public static int m3_highlighted_text = 0x7f060145;

  public static int m3_hint_foreground = 0x7f060146;

  public static int m3_icon_button_icon_color_selector = 0x7f060147;

  public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060148;

  public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060149;

  public static int m3_navigation_bar_ripple_color_selector = 0x7f06014a;

  public static int m3_navigation_item_background_color = 0x7f06014b;

  public static int m3_navigation_item_icon_tint = 0x7f06014c;

  public static int m3_navigation_item_ripple_color = 0x7f06014d;

  public static int m3_navigation_item_text_color = 0x7f06014e;

  public static int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f06014f;

  public static int m3_navigation_rail_item_with_indicator_label_tint = 0x7f060150;

  public static int m3_navigation_rail_ripple_color_selector = 0x7f060151;

  public static int m3_popupmenu_overlay_color = 0x7f060152;

  public static int m3_primary_text_disable_only = 0x7f060153;

  public static int m3_radiobutton_button_tint = 0x7f060154;

  public static int m3_radiobutton_ripple_tint = 0x7f060155;

  /**
   * The m3_ref_palette block opens with black, since b sorts before d, then runs through the
   * dynamic palettes before error, neutral, the other static palettes and finally white. Each name
   * in the block holds one identifier, with no grouping structure kept in the code.
   */
  public static int m3_ref_palette_black = 0x7f060156;

  public static int m3_ref_palette_dynamic_neutral0 = 0x7f060157;

  /**
   * The numbers in these names sort as text, not as numbers, so neutral10 (0x158) comes before
   * neutral100 (0x159), which comes before neutral12 (0x15a): after neutral1 the next characters
   * compare 0 against 12, and a name that ends first comes first.
   */
  public static int m3_ref_palette_dynamic_neutral10 = 0x7f060158;

  public static int m3_ref_palette_dynamic_neutral100 = 0x7f060159;

  public static int m3_ref_palette_dynamic_neutral12 = 0x7f06015a;

  public static int m3_ref_palette_dynamic_neutral17 = 0x7f06015b;

  public static int m3_ref_palette_dynamic_neutral20 = 0x7f06015c;

  public static int m3_ref_palette_dynamic_neutral22 = 0x7f06015d;

  public static int m3_ref_palette_dynamic_neutral24 = 0x7f06015e;

  public static int m3_ref_palette_dynamic_neutral30 = 0x7f06015f;

  /**
   * neutral4 lands after neutral30 and before neutral40 because its first digit 4 outranks 3 but,
   * as the shorter string, it precedes neutral40. Likewise neutral6 sits between neutral50 and
   * neutral60, so scanning for a tone by position needs care.
   */
  public static int m3_ref_palette_dynamic_neutral4 = 0x7f060160;

  public static int m3_ref_palette_dynamic_neutral40 = 0x7f060161;

  public static int m3_ref_palette_dynamic_neutral50 = 0x7f060162;

  public static int m3_ref_palette_dynamic_neutral6 = 0x7f060163;

  public static int m3_ref_palette_dynamic_neutral60 = 0x7f060164;

  public static int m3_ref_palette_dynamic_neutral70 = 0x7f060165;

  public static int m3_ref_palette_dynamic_neutral80 = 0x7f060166;

  public static int m3_ref_palette_dynamic_neutral87 = 0x7f060167;

  public static int m3_ref_palette_dynamic_neutral90 = 0x7f060168;

  public static int m3_ref_palette_dynamic_neutral92 = 0x7f060169;

  public static int m3_ref_palette_dynamic_neutral94 = 0x7f06016a;

  public static int m3_ref_palette_dynamic_neutral95 = 0x7f06016b;

  public static int m3_ref_palette_dynamic_neutral96 = 0x7f06016c;

  public static int m3_ref_palette_dynamic_neutral98 = 0x7f06016d;

  public static int m3_ref_palette_dynamic_neutral99 = 0x7f06016e;

  /**
   * neutral_variant names follow every plain neutral name in this dynamic run because, after
   * neutral, an underscore (0x5F) outranks any digit. The variant tones run from 0x16f to 0x17b in
   * the same text order, with variant100 right after variant10.
   */
  public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06016f;

  public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f060170;

  public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060171;

  public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060172;

  public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060173;

  public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060174;

  public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060175;

  public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060176;

  public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060177;

  public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060178;

  public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060179;

  public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f06017a;

  public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f06017b;

  public static int m3_ref_palette_dynamic_primary0 = 0x7f06017c;

  public static int m3_ref_palette_dynamic_primary10 = 0x7f06017d;

  public static int m3_ref_palette_dynamic_primary100 = 0x7f06017e;

  public static int m3_ref_palette_dynamic_primary20 = 0x7f06017f;

  public static int m3_ref_palette_dynamic_primary30 = 0x7f060180;

  public static int m3_ref_palette_dynamic_primary40 = 0x7f060181;

  public static int m3_ref_palette_dynamic_primary50 = 0x7f060182;

  public static int m3_ref_palette_dynamic_primary60 = 0x7f060183;

  public static int m3_ref_palette_dynamic_primary70 = 0x7f060184;

  public static int m3_ref_palette_dynamic_primary80 = 0x7f060185;

  public static int m3_ref_palette_dynamic_primary90 = 0x7f060186;

  public static int m3_ref_palette_dynamic_primary95 = 0x7f060187;

  public static int m3_ref_palette_dynamic_primary99 = 0x7f060188;

  public static int m3_ref_palette_dynamic_secondary0 = 0x7f060189;

  public static int m3_ref_palette_dynamic_secondary10 = 0x7f06018a;

  public static int m3_ref_palette_dynamic_secondary100 = 0x7f06018b;

  public static int m3_ref_palette_dynamic_secondary20 = 0x7f06018c;

  public static int m3_ref_palette_dynamic_secondary30 = 0x7f06018d;

  public static int m3_ref_palette_dynamic_secondary40 = 0x7f06018e;

  public static int m3_ref_palette_dynamic_secondary50 = 0x7f06018f;

  public static int m3_ref_palette_dynamic_secondary60 = 0x7f060190;

  public static int m3_ref_palette_dynamic_secondary70 = 0x7f060191;

  public static int m3_ref_palette_dynamic_secondary80 = 0x7f060192;

  public static int m3_ref_palette_dynamic_secondary90 = 0x7f060193;

  public static int m3_ref_palette_dynamic_secondary95 = 0x7f060194;

  public static int m3_ref_palette_dynamic_secondary99 = 0x7f060195;

  public static int m3_ref_palette_dynamic_tertiary0 = 0x7f060196;

  public static int m3_ref_palette_dynamic_tertiary10 = 0x7f060197;

  public static int m3_ref_palette_dynamic_tertiary100 = 0x7f060198;

  public static int m3_ref_palette_dynamic_tertiary20 = 0x7f060199;

  public static int m3_ref_palette_dynamic_tertiary30 = 0x7f06019a;

  public static int m3_ref_palette_dynamic_tertiary40 = 0x7f06019b;

  public static int m3_ref_palette_dynamic_tertiary50 = 0x7f06019c;

  public static int m3_ref_palette_dynamic_tertiary60 = 0x7f06019d;

  public static int m3_ref_palette_dynamic_tertiary70 = 0x7f06019e;

  public static int m3_ref_palette_dynamic_tertiary80 = 0x7f06019f;

  public static int m3_ref_palette_dynamic_tertiary90 = 0x7f0601a0;

  public static int m3_ref_palette_dynamic_tertiary95 = 0x7f0601a1;

  public static int m3_ref_palette_dynamic_tertiary99 = 0x7f0601a2;

  /**
   * The static error palette follows the whole dynamic run because e sorts after d. Its tones use
   * the same text ordering, so error100 at 0x1a5 sits between error10 and error20.
   */
  public static int m3_ref_palette_error0 = 0x7f0601a3;

  public static int m3_ref_palette_error10 = 0x7f0601a4;

  public static int m3_ref_palette_error100 = 0x7f0601a5;

  public static int m3_ref_palette_error20 = 0x7f0601a6;

  public static int m3_ref_palette_error30 = 0x7f0601a7;

  public static int m3_ref_palette_error40 = 0x7f0601a8;

  public static int m3_ref_palette_error50 = 0x7f0601a9;

  public static int m3_ref_palette_error60 = 0x7f0601aa;

  public static int m3_ref_palette_error70 = 0x7f0601ab;

  public static int m3_ref_palette_error80 = 0x7f0601ac;

  public static int m3_ref_palette_error90 = 0x7f0601ad;

  public static int m3_ref_palette_error95 = 0x7f0601ae;

  public static int m3_ref_palette_error99 = 0x7f0601af;

  public static int m3_ref_palette_neutral0 = 0x7f0601b0;

  public static int m3_ref_palette_neutral10 = 0x7f0601b1;

  public static int m3_ref_palette_neutral100 = 0x7f0601b2;

  public static int m3_ref_palette_neutral12 = 0x7f0601b3;

  public static int m3_ref_palette_neutral17 = 0x7f0601b4;

  public static int m3_ref_palette_neutral20 = 0x7f0601b5;

  public static int m3_ref_palette_neutral22 = 0x7f0601b6;

  public static int m3_ref_palette_neutral24 = 0x7f0601b7;

  public static int m3_ref_palette_neutral30 = 0x7f0601b8;

  public static int m3_ref_palette_neutral4 = 0x7f0601b9;

  public static int m3_ref_palette_neutral40 = 0x7f0601ba;

  public static int m3_ref_palette_neutral50 = 0x7f0601bb;

  public static int m3_ref_palette_neutral6 = 0x7f0601bc;

  public static int m3_ref_palette_neutral60 = 0x7f0601bd;

  public static int m3_ref_palette_neutral70 = 0x7f0601be;

  public static int m3_ref_palette_neutral80 = 0x7f0601bf;

  public static int m3_ref_palette_neutral87 = 0x7f0601c0;

  public static int m3_ref_palette_neutral90 = 0x7f0601c1;

  public static int m3_ref_palette_neutral92 = 0x7f0601c2;

  public static int m3_ref_palette_neutral94 = 0x7f0601c3;

  public static int m3_ref_palette_neutral95 = 0x7f0601c4;

  public static int m3_ref_palette_neutral96 = 0x7f0601c5;

  public static int m3_ref_palette_neutral98 = 0x7f0601c6;

  public static int m3_ref_palette_neutral99 = 0x7f0601c7;

  public static int m3_ref_palette_neutral_variant0 = 0x7f0601c8;

  public static int m3_ref_palette_neutral_variant10 = 0x7f0601c9;

  public static int m3_ref_palette_neutral_variant100 = 0x7f0601ca;

  public static int m3_ref_palette_neutral_variant20 = 0x7f0601cb;

  public static int m3_ref_palette_neutral_variant30 = 0x7f0601cc;

  public static int m3_ref_palette_neutral_variant40 = 0x7f0601cd;

  public static int m3_ref_palette_neutral_variant50 = 0x7f0601ce;

  public static int m3_ref_palette_neutral_variant60 = 0x7f0601cf;

  public static int m3_ref_palette_neutral_variant70 = 0x7f0601d0;

  public static int m3_ref_palette_neutral_variant80 = 0x7f0601d1;

  public static int m3_ref_palette_neutral_variant90 = 0x7f0601d2;

  public static int m3_ref_palette_neutral_variant95 = 0x7f0601d3;

  public static int m3_ref_palette_neutral_variant99 = 0x7f0601d4;

  public static int m3_ref_palette_primary0 = 0x7f0601d5;

  public static int m3_ref_palette_primary10 = 0x7f0601d6;

  public static int m3_ref_palette_primary100 = 0x7f0601d7;

  public static int m3_ref_palette_primary20 = 0x7f0601d8;

  public static int m3_ref_palette_primary30 = 0x7f0601d9;

  public static int m3_ref_palette_primary40 = 0x7f0601da;

  public static int m3_ref_palette_primary50 = 0x7f0601db;

  public static int m3_ref_palette_primary60 = 0x7f0601dc;

  public static int m3_ref_palette_primary70 = 0x7f0601dd;

  public static int m3_ref_palette_primary80 = 0x7f0601de;

  public static int m3_ref_palette_primary90 = 0x7f0601df;

  public static int m3_ref_palette_primary95 = 0x7f0601e0;

  public static int m3_ref_palette_primary99 = 0x7f0601e1;

  public static int m3_ref_palette_secondary0 = 0x7f0601e2;

  public static int m3_ref_palette_secondary10 = 0x7f0601e3;

  public static int m3_ref_palette_secondary100 = 0x7f0601e4;

  public static int m3_ref_palette_secondary20 = 0x7f0601e5;

  public static int m3_ref_palette_secondary30 = 0x7f0601e6;

  public static int m3_ref_palette_secondary40 = 0x7f0601e7;

  public static int m3_ref_palette_secondary50 = 0x7f0601e8;

  public static int m3_ref_palette_secondary60 = 0x7f0601e9;

  public static int m3_ref_palette_secondary70 = 0x7f0601ea;

  public static int m3_ref_palette_secondary80 = 0x7f0601eb;

  public static int m3_ref_palette_secondary90 = 0x7f0601ec;

  public static int m3_ref_palette_secondary95 = 0x7f0601ed;

  public static int m3_ref_palette_secondary99 = 0x7f0601ee;

  public static int m3_ref_palette_tertiary0 = 0x7f0601ef;

  public static int m3_ref_palette_tertiary10 = 0x7f0601f0;

  public static int m3_ref_palette_tertiary100 = 0x7f0601f1;

  public static int m3_ref_palette_tertiary20 = 0x7f0601f2;

  public static int m3_ref_palette_tertiary30 = 0x7f0601f3;

  public static int m3_ref_palette_tertiary40 = 0x7f0601f4;

  public static int m3_ref_palette_tertiary50 = 0x7f0601f5;

  public static int m3_ref_palette_tertiary60 = 0x7f0601f6;

  public static int m3_ref_palette_tertiary70 = 0x7f0601f7;

  public static int m3_ref_palette_tertiary80 = 0x7f0601f8;

  public static int m3_ref_palette_tertiary90 = 0x7f0601f9;

  public static int m3_ref_palette_tertiary95 = 0x7f0601fa;

  public static int m3_ref_palette_tertiary99 = 0x7f0601fb;

  /**
   * With low bits 0x1fc = 508, this field shows that exactly 508 fields precede it. That count
   * follows because the values start at entry zero and grow by one per field with no gaps, so an
   * entry index equals the number of fields above it.
   */
  public static int m3_ref_palette_white = 0x7f0601fc;

  public static int m3_selection_control_ripple_color_selector = 0x7f0601fd;

  public static int m3_simple_item_ripple_color = 0x7f0601fe;

  public static int m3_slider_active_track_color = 0x7f0601ff;

  public static int m3_slider_halo_color = 0x7f060200;

  public static int m3_slider_inactive_track_color = 0x7f060201;

  public static int m3_slider_thumb_color = 0x7f060202;

  public static int m3_switch_thumb_tint = 0x7f060203;

  public static int m3_switch_track_tint = 0x7f060204;

  /**
   * The m3_sys_color names begin with the dark set. The dark run holds error names that the
   * dynamic dark run below lacks, so the two runs are not the same length and cannot be paired by
   * offset.
   */
  public static int m3_sys_color_dark_background = 0x7f060205;

  public static int m3_sys_color_dark_error = 0x7f060206;

  public static int m3_sys_color_dark_error_container = 0x7f060207;

  public static int m3_sys_color_dark_inverse_on_surface = 0x7f060208;

  public static int m3_sys_color_dark_inverse_primary = 0x7f060209;

  public static int m3_sys_color_dark_inverse_surface = 0x7f06020a;

  public static int m3_sys_color_dark_on_background = 0x7f06020b;

  public static int m3_sys_color_dark_on_error = 0x7f06020c;

  public static int m3_sys_color_dark_on_error_container = 0x7f06020d;

  public static int m3_sys_color_dark_on_primary = 0x7f06020e;

  public static int m3_sys_color_dark_on_primary_container = 0x7f06020f;

  public static int m3_sys_color_dark_on_secondary = 0x7f060210;

  public static int m3_sys_color_dark_on_secondary_container = 0x7f060211;

  public static int m3_sys_color_dark_on_surface = 0x7f060212;

  public static int m3_sys_color_dark_on_surface_variant = 0x7f060213;

  public static int m3_sys_color_dark_on_tertiary = 0x7f060214;

  public static int m3_sys_color_dark_on_tertiary_container = 0x7f060215;

  public static int m3_sys_color_dark_outline = 0x7f060216;

  public static int m3_sys_color_dark_outline_variant = 0x7f060217;

  public static int m3_sys_color_dark_primary = 0x7f060218;

  public static int m3_sys_color_dark_primary_container = 0x7f060219;

  public static int m3_sys_color_dark_secondary = 0x7f06021a;

  public static int m3_sys_color_dark_secondary_container = 0x7f06021b;

  public static int m3_sys_color_dark_surface = 0x7f06021c;

  public static int m3_sys_color_dark_surface_bright = 0x7f06021d;

  public static int m3_sys_color_dark_surface_container = 0x7f06021e;

  public static int m3_sys_color_dark_surface_container_high = 0x7f06021f;

  public static int m3_sys_color_dark_surface_container_highest = 0x7f060220;

  public static int m3_sys_color_dark_surface_container_low = 0x7f060221;

  public static int m3_sys_color_dark_surface_container_lowest = 0x7f060222;

  public static int m3_sys_color_dark_surface_dim = 0x7f060223;

  public static int m3_sys_color_dark_surface_variant = 0x7f060224;

  public static int m3_sys_color_dark_tertiary = 0x7f060225;

  public static int m3_sys_color_dark_tertiary_container = 0x7f060226;

  /**
   * dynamic_dark names come after dark names because dark sorts before dynamic: the second letters
   * compare a (0x61) with y (0x79). They end at 0x244, and the dynamic_light run follows at 0x245.
   */
  public static int m3_sys_color_dynamic_dark_background = 0x7f060227;

  public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060228;

  public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060229;

  public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f06022a;

  public static int m3_sys_color_dynamic_dark_on_background = 0x7f06022b;

  public static int m3_sys_color_dynamic_dark_on_primary = 0x7f06022c;

  public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f06022d;

  public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f06022e;

  public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f06022f;

  public static int m3_sys_color_dynamic_dark_on_surface = 0x7f060230;

  public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060231;

  public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060232;

  public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060233;

  public static int m3_sys_color_dynamic_dark_outline = 0x7f060234;

  public static int m3_sys_color_dynamic_dark_outline_variant = 0x7f060235;

  public static int m3_sys_color_dynamic_dark_primary = 0x7f060236;

  public static int m3_sys_color_dynamic_dark_primary_container = 0x7f060237;

  public static int m3_sys_color_dynamic_dark_secondary = 0x7f060238;

  public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f060239;

  public static int m3_sys_color_dynamic_dark_surface = 0x7f06023a;

  public static int m3_sys_color_dynamic_dark_surface_bright = 0x7f06023b;

  public static int m3_sys_color_dynamic_dark_surface_container = 0x7f06023c;

  public static int m3_sys_color_dynamic_dark_surface_container_high = 0x7f06023d;

  public static int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f06023e;

  public static int m3_sys_color_dynamic_dark_surface_container_low = 0x7f06023f;

  public static int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f060240;

  public static int m3_sys_color_dynamic_dark_surface_dim = 0x7f060241;

  public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f060242;

  public static int m3_sys_color_dynamic_dark_tertiary = 0x7f060243;

  public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060244;

  public static int m3_sys_color_dynamic_light_background = 0x7f060245;

  public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060246;

  public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f060247;

  public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f060248;

  public static int m3_sys_color_dynamic_light_on_background = 0x7f060249;

  public static int m3_sys_color_dynamic_light_on_primary = 0x7f06024a;

  public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f06024b;

  public static int m3_sys_color_dynamic_light_on_secondary = 0x7f06024c;

  public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f06024d;

  public static int m3_sys_color_dynamic_light_on_surface = 0x7f06024e;

  public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f06024f;

  public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f060250;

  public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060251;

  public static int m3_sys_color_dynamic_light_outline = 0x7f060252;

  public static int m3_sys_color_dynamic_light_outline_variant = 0x7f060253;

  public static int m3_sys_color_dynamic_light_primary = 0x7f060254;

  public static int m3_sys_color_dynamic_light_primary_container = 0x7f060255;

  public static int m3_sys_color_dynamic_light_secondary = 0x7f060256;

  public static int m3_sys_color_dynamic_light_secondary_container = 0x7f060257;

  public static int m3_sys_color_dynamic_light_surface = 0x7f060258;

  public static int m3_sys_color_dynamic_light_surface_bright = 0x7f060259;

  public static int m3_sys_color_dynamic_light_surface_container = 0x7f06025a;

  public static int m3_sys_color_dynamic_light_surface_container_high = 0x7f06025b;

  public static int m3_sys_color_dynamic_light_surface_container_highest = 0x7f06025c;

  public static int m3_sys_color_dynamic_light_surface_container_low = 0x7f06025d;

  public static int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f06025e;

  public static int m3_sys_color_dynamic_light_surface_dim = 0x7f06025f;

  public static int m3_sys_color_dynamic_light_surface_variant = 0x7f060260;

  public static int m3_sys_color_dynamic_light_tertiary = 0x7f060261;

  public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f060262;

  /**
   * dynamic_on_primary_fixed sorts after dynamic_light because o comes after l. The fixed names
   * run 0x263 to 0x26e, before the non-dynamic light set starts at 0x26f.
   */
  public static int m3_sys_color_dynamic_on_primary_fixed = 0x7f060263;

  public static int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f060264;

  public static int m3_sys_color_dynamic_on_secondary_fixed = 0x7f060265;

  public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f060266;

  public static int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f060267;

  public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f060268;

  public static int m3_sys_color_dynamic_primary_fixed = 0x7f060269;

  public static int m3_sys_color_dynamic_primary_fixed_dim = 0x7f06026a;

  public static int m3_sys_color_dynamic_secondary_fixed = 0x7f06026b;

  public static int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f06026c;

  public static int m3_sys_color_dynamic_tertiary_fixed = 0x7f06026d;

  public static int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f06026e;

  /**
   * The non-dynamic light set begins here; light sorts after dynamic because l comes after d. As
   * with the dark runs, this one holds error names that the dynamic light run lacks, so the two
   * runs differ in length.
   */
  public static int m3_sys_color_light_background = 0x7f06026f;

  public static int m3_sys_color_light_error = 0x7f060270;

  public static int m3_sys_color_light_error_container = 0x7f060271;

  public static int m3_sys_color_light_inverse_on_surface = 0x7f060272;

  public static int m3_sys_color_light_inverse_primary = 0x7f060273;

  public static int m3_sys_color_light_inverse_surface = 0x7f060274;

  public static int m3_sys_color_light_on_background = 0x7f060275;

  public static int m3_sys_color_light_on_error = 0x7f060276;

  public static int m3_sys_color_light_on_error_container = 0x7f060277;

  public static int m3_sys_color_light_on_primary = 0x7f060278;

  public static int m3_sys_color_light_on_primary_container = 0x7f060279;

  public static int m3_sys_color_light_on_secondary = 0x7f06027a;

  public static int m3_sys_color_light_on_secondary_container = 0x7f06027b;

  public static int m3_sys_color_light_on_surface = 0x7f06027c;

  public static int m3_sys_color_light_on_surface_variant = 0x7f06027d;

  public static int m3_sys_color_light_on_tertiary = 0x7f06027e;

  public static int m3_sys_color_light_on_tertiary_container = 0x7f06027f;

  public static int m3_sys_color_light_outline = 0x7f060280;

  public static int m3_sys_color_light_outline_variant = 0x7f060281;

  public static int m3_sys_color_light_primary = 0x7f060282;

  public static int m3_sys_color_light_primary_container = 0x7f060283;

  public static int m3_sys_color_light_secondary = 0x7f060284;

  public static int m3_sys_color_light_secondary_container = 0x7f060285;

  public static int m3_sys_color_light_surface = 0x7f060286;

  public static int m3_sys_color_light_surface_bright = 0x7f060287;

  public static int m3_sys_color_light_surface_container = 0x7f060288;

  public static int m3_sys_color_light_surface_container_high = 0x7f060289;

  public static int m3_sys_color_light_surface_container_highest = 0x7f06028a;

  public static int m3_sys_color_light_surface_container_low = 0x7f06028b;

  public static int m3_sys_color_light_surface_container_lowest = 0x7f06028c;

  public static int m3_sys_color_light_surface_dim = 0x7f06028d;

  public static int m3_sys_color_light_surface_variant = 0x7f06028e;

  public static int m3_sys_color_light_tertiary = 0x7f06028f;

  public static int m3_sys_color_light_tertiary_container = 0x7f060290;

  /**
   * These fixed names without the dynamic word follow the light set, since o sorts after l. They
   * mirror the dynamic fixed names at 0x263 to 0x26e, but each has its own identifier here, from
   * 0x291 to 0x29c.
   */
  public static int m3_sys_color_on_primary_fixed = 0x7f060291;

  public static int m3_sys_color_on_primary_fixed_variant = 0x7f060292;

  public static int m3_sys_color_on_secondary_fixed = 0x7f060293;

  public static int m3_sys_color_on_secondary_fixed_variant = 0x7f060294;

  public static int m3_sys_color_on_tertiary_fixed = 0x7f060295;

  public static int m3_sys_color_on_tertiary_fixed_variant = 0x7f060296;

  public static int m3_sys_color_primary_fixed = 0x7f060297;

  public static int m3_sys_color_primary_fixed_dim = 0x7f060298;

  public static int m3_sys_color_secondary_fixed = 0x7f060299;

  public static int m3_sys_color_secondary_fixed_dim = 0x7f06029a;

  public static int m3_sys_color_tertiary_fixed = 0x7f06029b;

  public static int m3_sys_color_tertiary_fixed_dim = 0x7f06029c;

  public static int m3_tabs_icon_color = 0x7f06029d;

  public static int m3_tabs_icon_color_secondary = 0x7f06029e;

  public static int m3_tabs_ripple_color = 0x7f06029f;

  public static int m3_tabs_ripple_color_secondary = 0x7f0602a0;

  public static int m3_tabs_text_color = 0x7f0602a1;

  public static int m3_tabs_text_color_secondary = 0x7f0602a2;

  public static int m3_text_button_background_color_selector = 0x7f0602a3;

  public static int m3_text_button_foreground_color_selector = 0x7f0602a4;

  public static int m3_text_button_ripple_color_selector = 0x7f0602a5;

  public static int m3_textfield_filled_background_color = 0x7f0602a6;

  public static int m3_textfield_indicator_text_color = 0x7f0602a7;

  public static int m3_textfield_input_text_color = 0x7f0602a8;

  public static int m3_textfield_label_color = 0x7f0602a9;

  public static int m3_textfield_stroke_color = 0x7f0602aa;

  public static int m3_timepicker_button_background_color = 0x7f0602ab;

  public static int m3_timepicker_button_ripple_color = 0x7f0602ac;

  public static int m3_timepicker_button_text_color = 0x7f0602ad;

  public static int m3_timepicker_clock_text_color = 0x7f0602ae;

  public static int m3_timepicker_display_background_color = 0x7f0602af;

  public static int m3_timepicker_display_ripple_color = 0x7f0602b0;

  public static int m3_timepicker_display_text_color = 0x7f0602b1;

  public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f0602b2;

  public static int m3_timepicker_secondary_text_button_text_color = 0x7f0602b3;

  public static int m3_timepicker_time_input_stroke_color = 0x7f0602b4;

  public static int m3_tonal_button_ripple_color_selector = 0x7f0602b5;

  /**
   * The material_ block starts at 0x2b6. The blue grey names precede cursor because b sorts before
   * c, and the three grey tones 800, 900 and 950 compare as text just as the palette tones above
   * do.
   */
  public static int material_blue_grey_800 = 0x7f0602b6;

  public static int material_blue_grey_900 = 0x7f0602b7;

  public static int material_blue_grey_950 = 0x7f0602b8;

  public static int material_cursor_color = 0x7f0602b9;

  public static int material_deep_teal_200 = 0x7f0602ba;

  public static int material_deep_teal_500 = 0x7f0602bb;

  public static int material_divider_color = 0x7f0602bc;

  public static int material_dynamic_neutral0 = 0x7f0602bd;

  public static int material_dynamic_neutral10 = 0x7f0602be;

  public static int material_dynamic_neutral100 = 0x7f0602bf;

  public static int material_dynamic_neutral20 = 0x7f0602c0;

  public static int material_dynamic_neutral30 = 0x7f0602c1;

  public static int material_dynamic_neutral40 = 0x7f0602c2;

  public static int material_dynamic_neutral50 = 0x7f0602c3;

  public static int material_dynamic_neutral60 = 0x7f0602c4;

  public static int material_dynamic_neutral70 = 0x7f0602c5;

  public static int material_dynamic_neutral80 = 0x7f0602c6;

  public static int material_dynamic_neutral90 = 0x7f0602c7;

  public static int material_dynamic_neutral95 = 0x7f0602c8;

  public static int material_dynamic_neutral99 = 0x7f0602c9;

  public static int material_dynamic_neutral_variant0 = 0x7f0602ca;

  public static int material_dynamic_neutral_variant10 = 0x7f0602cb;

  public static int material_dynamic_neutral_variant100 = 0x7f0602cc;

  public static int material_dynamic_neutral_variant20 = 0x7f0602cd;

  public static int material_dynamic_neutral_variant30 = 0x7f0602ce;

  public static int material_dynamic_neutral_variant40 = 0x7f0602cf;

  public static int material_dynamic_neutral_variant50 = 0x7f0602d0;

  public static int material_dynamic_neutral_variant60 = 0x7f0602d1;

  public static int material_dynamic_neutral_variant70 = 0x7f0602d2;

  public static int material_dynamic_neutral_variant80 = 0x7f0602d3;

  public static int material_dynamic_neutral_variant90 = 0x7f0602d4;

  public static int material_dynamic_neutral_variant95 = 0x7f0602d5;

  public static int material_dynamic_neutral_variant99 = 0x7f0602d6;

  public static int material_dynamic_primary0 = 0x7f0602d7;

  public static int material_dynamic_primary10 = 0x7f0602d8;

  public static int material_dynamic_primary100 = 0x7f0602d9;

  public static int material_dynamic_primary20 = 0x7f0602da;

  public static int material_dynamic_primary30 = 0x7f0602db;

  public static int material_dynamic_primary40 = 0x7f0602dc;

  public static int material_dynamic_primary50 = 0x7f0602dd;

  public static int material_dynamic_primary60 = 0x7f0602de;

  public static int material_dynamic_primary70 = 0x7f0602df;

  public static int material_dynamic_primary80 = 0x7f0602e0;

  public static int material_dynamic_primary90 = 0x7f0602e1;

  public static int material_dynamic_primary95 = 0x7f0602e2;

  public static int material_dynamic_primary99 = 0x7f0602e3;

  public static int material_dynamic_secondary0 = 0x7f0602e4;

  public static int material_dynamic_secondary10 = 0x7f0602e5;

  public static int material_dynamic_secondary100 = 0x7f0602e6;

  public static int material_dynamic_secondary20 = 0x7f0602e7;

  public static int material_dynamic_secondary30 = 0x7f0602e8;

  public static int material_dynamic_secondary40 = 0x7f0602e9;

  public static int material_dynamic_secondary50 = 0x7f0602ea;

  public static int material_dynamic_secondary60 = 0x7f0602eb;

  public static int material_dynamic_secondary70 = 0x7f0602ec;

  public static int material_dynamic_secondary80 = 0x7f0602ed;

  public static int material_dynamic_secondary90 = 0x7f0602ee;

  public static int material_dynamic_secondary95 = 0x7f0602ef;

  public static int material_dynamic_secondary99 = 0x7f0602f0;

  public static int material_dynamic_tertiary0 = 0x7f0602f1;

  public static int material_dynamic_tertiary10 = 0x7f0602f2;

  public static int material_dynamic_tertiary100 = 0x7f0602f3;

  public static int material_dynamic_tertiary20 = 0x7f0602f4;

  public static int material_dynamic_tertiary30 = 0x7f0602f5;

  public static int material_dynamic_tertiary40 = 0x7f0602f6;

  public static int material_dynamic_tertiary50 = 0x7f0602f7;

  public static int material_dynamic_tertiary60 = 0x7f0602f8;

  public static int material_dynamic_tertiary70 = 0x7f0602f9;

  public static int material_dynamic_tertiary80 = 0x7f0602fa;

  public static int material_dynamic_tertiary90 = 0x7f0602fb;

  public static int material_dynamic_tertiary95 = 0x7f0602fc;

  public static int material_dynamic_tertiary99 = 0x7f0602fd;

  /**
   * grey_50 at 0x300 sorts after grey_300 and before grey_600 because the names compare character
   * by character: 5 beats 3 but loses to 6. So the apparent tone numbers are not in numeric order
   * by position here.
   */
  public static int material_grey_100 = 0x7f0602fe;

  public static int material_grey_300 = 0x7f0602ff;

  public static int material_grey_50 = 0x7f060300;

  public static int material_grey_600 = 0x7f060301;

  public static int material_grey_800 = 0x7f060302;

  public static int material_grey_850 = 0x7f060303;

  public static int material_grey_900 = 0x7f060304;

  public static int material_harmonized_color_error = 0x7f060305;

  public static int material_harmonized_color_error_container = 0x7f060306;

  public static int material_harmonized_color_on_error = 0x7f060307;

  public static int material_harmonized_color_on_error_container = 0x7f060308;

  public static int material_on_background_disabled = 0x7f060309;

  public static int material_on_background_emphasis_high_type = 0x7f06030a;

  public static int material_on_background_emphasis_medium = 0x7f06030b;

  public static int material_on_primary_disabled = 0x7f06030c;

  public static int material_on_primary_emphasis_high_type = 0x7f06030d;

  public static int material_on_primary_emphasis_medium = 0x7f06030e;

  public static int material_on_surface_disabled = 0x7f06030f;

  public static int material_on_surface_emphasis_high_type = 0x7f060310;

  public static int material_on_surface_emphasis_medium = 0x7f060311;

  public static int material_on_surface_stroke = 0x7f060312;

  /**
   * The double underscore after personalized makes this name sort before personalized_color: at
   * that position the names compare an underscore (0x5F) with c (0x63). Both double-underscore
   * fields, at 0x313 and 0x314, come ahead of the long personalized_color run.
   */
  public static int material_personalized__highlighted_text = 0x7f060313;

  public static int material_personalized__highlighted_text_inverse = 0x7f060314;

  public static int material_personalized_color_background = 0x7f060315;

  public static int material_personalized_color_control_activated = 0x7f060316;

  public static int material_personalized_color_control_highlight = 0x7f060317;

  public static int material_personalized_color_control_normal = 0x7f060318;

  public static int material_personalized_color_error = 0x7f060319;

  public static int material_personalized_color_error_container = 0x7f06031a;

  public static int material_personalized_color_on_background = 0x7f06031b;

  public static int material_personalized_color_on_error = 0x7f06031c;

  public static int material_personalized_color_on_error_container = 0x7f06031d;

  public static int material_personalized_color_on_primary = 0x7f06031e;

  public static int material_personalized_color_on_primary_container = 0x7f06031f;

  public static int material_personalized_color_on_secondary = 0x7f060320;

  public static int material_personalized_color_on_secondary_container = 0x7f060321;

  public static int material_personalized_color_on_surface = 0x7f060322;

  public static int material_personalized_color_on_surface_inverse = 0x7f060323;

  public static int material_personalized_color_on_surface_variant = 0x7f060324;

  public static int material_personalized_color_on_tertiary = 0x7f060325;

  public static int material_personalized_color_on_tertiary_container = 0x7f060326;

  public static int material_personalized_color_outline = 0x7f060327;

  public static int material_personalized_color_outline_variant = 0x7f060328;

  public static int material_personalized_color_primary = 0x7f060329;

  public static int material_personalized_color_primary_container = 0x7f06032a;

  public static int material_personalized_color_primary_inverse = 0x7f06032b;

  public static int material_personalized_color_primary_text = 0x7f06032c;

  public static int material_personalized_color_primary_text_inverse = 0x7f06032d;

  public static int material_personalized_color_secondary = 0x7f06032e;

  public static int material_personalized_color_secondary_container = 0x7f06032f;

  public static int material_personalized_color_secondary_text = 0x7f060330;

  public static int material_personalized_color_secondary_text_inverse = 0x7f060331;

  public static int material_personalized_color_surface = 0x7f060332;

  public static int material_personalized_color_surface_bright = 0x7f060333;

  public static int material_personalized_color_surface_container = 0x7f060334;

  public static int material_personalized_color_surface_container_high = 0x7f060335;

  public static int material_personalized_color_surface_container_highest = 0x7f060336;

  public static int material_personalized_color_surface_container_low = 0x7f060337;

  public static int material_personalized_color_surface_container_lowest = 0x7f060338;

  public static int material_personalized_color_surface_dim = 0x7f060339;

  public static int material_personalized_color_surface_inverse = 0x7f06033a;

  public static int material_personalized_color_surface_variant = 0x7f06033b;

  public static int material_personalized_color_tertiary = 0x7f06033c;

  public static int material_personalized_color_tertiary_container = 0x7f06033d;

  public static int material_personalized_color_text_hint_foreground_inverse = 0x7f06033e;

  public static int material_personalized_color_text_primary_inverse = 0x7f06033f;

  public static int material_personalized_color_text_primary_inverse_disable_only = 0x7f060340;

  public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f060341;

  public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f060342;

  public static int material_personalized_hint_foreground = 0x7f060343;

  public static int material_personalized_hint_foreground_inverse = 0x7f060344;

  public static int material_personalized_primary_inverse_text_disable_only = 0x7f060345;

  public static int material_personalized_primary_text_disable_only = 0x7f060346;

  public static int material_slider_active_tick_marks_color = 0x7f060347;

  public static int material_slider_active_track_color = 0x7f060348;

  public static int material_slider_halo_color = 0x7f060349;

  public static int material_slider_inactive_tick_marks_color = 0x7f06034a;

  public static int material_slider_inactive_track_color = 0x7f06034b;

  public static int material_slider_thumb_color = 0x7f06034c;

  public static int material_timepicker_button_background = 0x7f06034d;

  public static int material_timepicker_button_stroke = 0x7f06034e;

  public static int material_timepicker_clock_text_color = 0x7f06034f;

  public static int material_timepicker_clockface = 0x7f060350;

  public static int material_timepicker_modebutton_tint = 0x7f060351;

  /**
   * The mtrl_ block runs from 0x352 to 0x388. btn names precede calendar, card and chip because b
   * sorts before c, and text-button variants sit inside the btn run because btn_text comes after
   * btn_stroke.
   */
  public static int mtrl_btn_bg_color_selector = 0x7f060352;

  public static int mtrl_btn_ripple_color = 0x7f060353;

  public static int mtrl_btn_stroke_color_selector = 0x7f060354;

  public static int mtrl_btn_text_btn_bg_color_selector = 0x7f060355;

  public static int mtrl_btn_text_btn_ripple_color = 0x7f060356;

  public static int mtrl_btn_text_color_disabled = 0x7f060357;

  public static int mtrl_btn_text_color_selector = 0x7f060358;

  public static int mtrl_btn_transparent_bg_color = 0x7f060359;

  public static int mtrl_calendar_item_stroke_color = 0x7f06035a;

  public static int mtrl_calendar_selected_range = 0x7f06035b;

  public static int mtrl_card_view_foreground = 0x7f06035c;

  public static int mtrl_card_view_ripple = 0x7f06035d;

  public static int mtrl_chip_background_color = 0x7f06035e;

  public static int mtrl_chip_close_icon_tint = 0x7f06035f;

  public static int mtrl_chip_surface_color = 0x7f060360;

  public static int mtrl_chip_text_color = 0x7f060361;

  public static int mtrl_choice_chip_background_color = 0x7f060362;

  public static int mtrl_choice_chip_ripple_color = 0x7f060363;

  public static int mtrl_choice_chip_text_color = 0x7f060364;

  public static int mtrl_error = 0x7f060365;

  public static int mtrl_fab_bg_color_selector = 0x7f060366;

  public static int mtrl_fab_icon_text_color_selector = 0x7f060367;

  public static int mtrl_fab_ripple_color = 0x7f060368;

  public static int mtrl_filled_background_color = 0x7f060369;

  public static int mtrl_filled_icon_tint = 0x7f06036a;

  public static int mtrl_filled_stroke_color = 0x7f06036b;

  public static int mtrl_indicator_text_color = 0x7f06036c;

  public static int mtrl_navigation_bar_colored_item_tint = 0x7f06036d;

  public static int mtrl_navigation_bar_colored_ripple_color = 0x7f06036e;

  public static int mtrl_navigation_bar_item_tint = 0x7f06036f;

  public static int mtrl_navigation_bar_ripple_color = 0x7f060370;

  public static int mtrl_navigation_item_background_color = 0x7f060371;

  public static int mtrl_navigation_item_icon_tint = 0x7f060372;

  public static int mtrl_navigation_item_text_color = 0x7f060373;

  public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f060374;

  public static int mtrl_on_surface_ripple_color = 0x7f060375;

  public static int mtrl_outlined_icon_tint = 0x7f060376;

  public static int mtrl_outlined_stroke_color = 0x7f060377;

  public static int mtrl_popupmenu_overlay_color = 0x7f060378;

  public static int mtrl_scrim_color = 0x7f060379;

  public static int mtrl_switch_thumb_icon_tint = 0x7f06037a;

  public static int mtrl_switch_thumb_tint = 0x7f06037b;

  public static int mtrl_switch_track_decoration_tint = 0x7f06037c;

  public static int mtrl_switch_track_tint = 0x7f06037d;

  public static int mtrl_tabs_colored_ripple_color = 0x7f06037e;

  public static int mtrl_tabs_icon_color_selector = 0x7f06037f;

  public static int mtrl_tabs_icon_color_selector_colored = 0x7f060380;

  public static int mtrl_tabs_legacy_text_color_selector = 0x7f060381;

  public static int mtrl_tabs_ripple_color = 0x7f060382;

  public static int mtrl_text_btn_text_color_selector = 0x7f060383;

  public static int mtrl_textinput_default_box_stroke_color = 0x7f060384;

  public static int mtrl_textinput_disabled_color = 0x7f060385;

  public static int mtrl_textinput_filled_box_default_background_color = 0x7f060386;

  public static int mtrl_textinput_focused_box_stroke_color = 0x7f060387;

  public static int mtrl_textinput_hovered_box_stroke_color = 0x7f060388;

  /**
   * After mtrl_, names continue with notification, picture, preview, primary and progress. Every
   * name in this table follows one global character-code order, not a grouping by prefix, so
   * unrelated names can end up adjacent.
   */
  public static int notification_action_color_filter = 0x7f060389;

  public static int notification_icon_bg_color = 0x7f06038a;

  public static int notification_material_background_media_default_color = 0x7f06038b;

  /**
   * Several fields end in black: color_black, m3_ref_palette_black, ps_color_black,
   * ucrop_color_black and this one at 0x38c. They are distinct identifiers that can resolve to
   * different entries, so they are not interchangeable by name.
   */
  public static int picture_color_black = 0x7f06038c;

  public static int preview_color_select = 0x7f06038d;

  public static int primary_dark_material_dark = 0x7f06038e;

  public static int primary_dark_material_light = 0x7f06038f;

  public static int primary_material_dark = 0x7f060390;

  public static int primary_material_light = 0x7f060391;

  public static int primary_text_default_material_dark = 0x7f060392;

  public static int primary_text_default_material_light = 0x7f060393;

  public static int primary_text_disabled_material_dark = 0x7f060394;

  public static int primary_text_disabled_material_light = 0x7f060395;

  public static int progress_color = 0x7f060396;

  /**
   * The ps_color_ names start with a digit-led suffix, then uppercase-led ones, then lowercase.
   * Some suffixes are short, such as 20, 33, or e, and each holds its own identifier like any
   * other field.
   */
  public static int ps_color_0077F6 = 0x7f060397;

  public static int ps_color_20 = 0x7f060398;

  public static int ps_color_20c064 = 0x7f060399;

  public static int ps_color_33 = 0x7f06039a;

  public static int ps_color_394a3e = 0x7f06039b;

  public static int ps_color_4d = 0x7f06039c;

  public static int ps_color_4e4d4e = 0x7f06039d;

  public static int ps_color_529BeA = 0x7f06039e;

  public static int ps_color_53575e = 0x7f06039f;

  public static int ps_color_66 = 0x7f0603a0;

  public static int ps_color_70 = 0x7f0603a1;

  public static int ps_color_80 = 0x7f0603a2;

  public static int ps_color_8D57FC = 0x7f0603a3;

  public static int ps_color_99_black = 0x7f0603a4;

  public static int ps_color_9b = 0x7f0603a5;

  /**
   * ps_color_E4E4E4 at 0x3a6 precedes ps_color_a83 at 0x3a7 because uppercase E (0x45) sorts
   * before lowercase a (0x61). That puts one six-character uppercase suffix between two-character
   * digit suffixes and short lowercase ones.
   */
  public static int ps_color_E4E4E4 = 0x7f0603a6;

  public static int ps_color_a83 = 0x7f0603a7;

  public static int ps_color_aab2bd = 0x7f0603a8;

  public static int ps_color_ba3 = 0x7f0603a9;

  public static int ps_color_bd = 0x7f0603aa;

  public static int ps_color_bfe85d = 0x7f0603ab;

  public static int ps_color_black = 0x7f0603ac;

  public static int ps_color_blue = 0x7f0603ad;

  /**
   * ps_color_e, a one-letter suffix, follows ps_color_blue since e sorts after b. It comes before
   * ps_color_e0ff6100, the shorter name first as a prefix of the longer.
   */
  public static int ps_color_e = 0x7f0603ae;

  public static int ps_color_e0ff6100 = 0x7f0603af;

  public static int ps_color_eb = 0x7f0603b0;

  public static int ps_color_ec = 0x7f0603b1;

  public static int ps_color_f0 = 0x7f0603b2;

  public static int ps_color_f2 = 0x7f0603b3;

  public static int ps_color_fa = 0x7f0603b4;

  public static int ps_color_fa632d = 0x7f0603b5;

  public static int ps_color_ff572e = 0x7f0603b6;

  public static int ps_color_ffd042 = 0x7f0603b7;

  public static int ps_color_ffe85d = 0x7f0603b8;

  /**
   * ps_color_grey precedes ps_color_grey_3e as a prefix of it. ps_color_half_grey then sorts after
   * both because h comes after g, whatever word follows in either name.
   */
  public static int ps_color_grey = 0x7f0603b9;

  public static int ps_color_grey_3e = 0x7f0603ba;

  public static int ps_color_half_grey = 0x7f0603bb;

  public static int ps_color_half_white = 0x7f0603bc;

  public static int ps_color_light_grey = 0x7f0603bd;

  public static int ps_color_transparent = 0x7f0603be;

  public static int ps_color_transparent_e0db = 0x7f0603bf;

  public static int ps_color_transparent_white = 0x7f0603c0;

  public static int ps_color_white = 0x7f0603c1;

  public static int ripple_material_dark = 0x7f0603c2;

  public static int ripple_material_light = 0x7f0603c3;

  public static int secondary_text_default_material_dark = 0x7f0603c4;

  public static int secondary_text_default_material_light = 0x7f0603c5;

  public static int secondary_text_disabled_material_dark = 0x7f0603c6;

  public static int secondary_text_disabled_material_light = 0x7f0603c7;

  public static int switch_thumb_disabled_material_dark = 0x7f0603c8;

  public static int switch_thumb_disabled_material_light = 0x7f0603c9;

  public static int switch_thumb_material_dark = 0x7f0603ca;

  public static int switch_thumb_material_light = 0x7f0603cb;

  public static int switch_thumb_normal_material_dark = 0x7f0603cc;

  public static int switch_thumb_normal_material_light = 0x7f0603cd;

  public static int tooltip_background_dark = 0x7f0603ce;

  public static int tooltip_background_light = 0x7f0603cf;

  /**
   * The bare name transparent sorts here, after tooltip_, because after the t the next letters
   * compare r with o. It is a separate identifier, 0x3d0, from color_transparent and
   * ps_color_transparent.
   */
  public static int transparent = 0x7f0603d0;

  /**
   * The ucrop_ block runs from 0x3d1 to 0x3ec. ucrop_color_20 and ucrop_color_80 lead because
   * digits sort before letters, and ucrop_color_active names follow.
   */
  public static int ucrop_color_20 = 0x7f0603d1;

  public static int ucrop_color_80 = 0x7f0603d2;

  public static int ucrop_color_active_aspect_ratio = 0x7f0603d3;

  public static int ucrop_color_active_controls_color = 0x7f0603d4;

  public static int ucrop_color_black = 0x7f0603d5;

  public static int ucrop_color_blaze_orange = 0x7f0603d6;

  public static int ucrop_color_crop_background = 0x7f0603d7;

  public static int ucrop_color_default_crop_frame = 0x7f0603d8;

  public static int ucrop_color_default_crop_grid = 0x7f0603d9;

  public static int ucrop_color_default_dimmed = 0x7f0603da;

  public static int ucrop_color_default_logo = 0x7f0603db;

  public static int ucrop_color_divider_line = 0x7f0603dc;

  public static int ucrop_color_ebony_clay = 0x7f0603dd;

  public static int ucrop_color_heather = 0x7f0603de;

  public static int ucrop_color_inactive_aspect_ratio = 0x7f0603df;

  public static int ucrop_color_inactive_controls_color = 0x7f0603e0;

  public static int ucrop_color_progress_wheel_line = 0x7f0603e1;

  public static int ucrop_color_statusbar = 0x7f0603e2;

  public static int ucrop_color_toolbar = 0x7f0603e3;

  public static int ucrop_color_toolbar_widget = 0x7f0603e4;

  public static int ucrop_color_white = 0x7f0603e5;

  public static int ucrop_color_widget = 0x7f0603e6;

  public static int ucrop_color_widget_active = 0x7f0603e7;

  public static int ucrop_color_widget_background = 0x7f0603e8;

  public static int ucrop_color_widget_rotate_angle = 0x7f0603e9;

  public static int ucrop_color_widget_rotate_mid_line = 0x7f0603ea;

  public static int ucrop_color_widget_text = 0x7f0603eb;

  /**
   * The only ucrop_ name outside the ucrop_color_ run comes last in the block because s sorts
   * after c. It holds 0x3ec, just before vector_tint_color at 0x3ed.
   */
  public static int ucrop_scale_text_view_selector = 0x7f0603ec;

  public static int vector_tint_color = 0x7f0603ed;

  public static int vector_tint_theme_color = 0x7f0603ee;

  public static int video_clip_progress_color = 0x7f0603ef;

  /**
   * The last field: low bits 0x3f0 = 1008, so the class holds 1009 fields with entries 0 through
   * 1008. Since 0x7f is below 0x80, every value here is a positive int, so code that treats zero
   * or a negative number as unset never mistakes one of these for it.
   */
  public static int white = 0x7f0603f0;

  /**
   * The private constructor stops instantiation from outside this class. The fields are static
   * anyway, so no instance would ever be needed to read them.
   */
  private R$color() {}
}
