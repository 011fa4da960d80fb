/*
 * Maps each color resource name to a fixed int ID that Android lookups such as Resources.getColor
 * or ContextCompat.getColor accept; the color values themselves are not stored here. The class
 * holds only static final int constants and a private constructor, so it shares no mutable state
 * and needs no call order. The 540 IDs run without gaps from 0x7f060000 to 0x7f06021b, assigned
 * one by one in character-code order of the field names, so a name's rank gives its ID and the
 * reverse. Each is a compile-time constant, so callers compile the number itself into their own
 * code.
 */
package video.social.comunidad.kalo;

/**
 * Final with a private constructor and nothing but constants, so there is nothing to instantiate,
 * subclass or initialize in order. Since every field is a constant expression, javac copies the
 * literal into each referencing class. Editing a value here therefore changes nothing in a caller
 * until that caller is recompiled, and old and new compiled callers would then look up different
 * colors for the same name. Constant ints can also serve as switch case labels for that reason.
 */
public final class R$color {
	/**
	 * Each ID packs three parts in the usual Android layout: the top byte 0x7f for the application
	 * package, the next byte 0x06 for the resource type shared by every field here, and the low 16
	 * bits for the entry index. This first field has entry index 0, so for any field below, index
	 * = value minus 0x7f060000. For example, 0x7f06000d minus the base gives 13, the zero-based
	 * rank of _ff141623.
	 */
	public static final int EA = 0x7f060000;
	/**
	 * Sorting is by raw character code, not case-insensitive. Uppercase letters (65 to 90) come
	 * before the underscore (95), which comes before lowercase letters (97 to 122). That puts the
	 * two names starting with capitals at indexes 0 and 1, with the underscore names following at
	 * 2 through 13.
	 */
	public static final int GreyWhite = 0x7f060001;
	/**
	 * Java forbids a digit as the first character of an identifier, so these twelve names carry
	 * the underscore as part of the field name, and code must spell them with it. Their suffixes
	 * decide only the sort position. Digits (48 to 57) sort before letters, so _ff00E8F8 precedes
	 * _ff141623 because '0' is below '1'.
	 */
	public static final int _1e000000 = 0x7f060002;
	public static final int _26000000 = 0x7f060003;
	public static final int _30000000 = 0x7f060004;
	public static final int _4d000000 = 0x7f060005;
	public static final int _80000000 = 0x7f060006;
	public static final int _99000000 = 0x7f060007;
	public static final int _b2000000 = 0x7f060008;
	public static final int _c0000000 = 0x7f060009;
	public static final int _cc000000 = 0x7f06000a;
	public static final int _ccffffff = 0x7f06000b;
	public static final int _ff00E8F8 = 0x7f06000c;
	public static final int _ff141623 = 0x7f06000d;
	/**
	 * The first all-lowercase name lands at index 14 (0x0e), since exactly fourteen names sort
	 * ahead of it. The twenty-five names sharing this prefix run contiguously from index 14 to 38
	 * (0x26), held together only by their spelling.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000e;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f06000f;
	public static final int abc_btn_colored_borderless_text_material = 0x7f060010;
	public static final int abc_btn_colored_text_material = 0x7f060011;
	public static final int abc_color_highlight_material = 0x7f060012;
	public static final int abc_decor_view_status_guard = 0x7f060013;
	public static final int abc_decor_view_status_guard_light = 0x7f060014;
	public static final int abc_hint_foreground_material_dark = 0x7f060015;
	public static final int abc_hint_foreground_material_light = 0x7f060016;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f060017;
	public static final int abc_primary_text_disable_only_material_light = 0x7f060018;
	public static final int abc_primary_text_material_dark = 0x7f060019;
	public static final int abc_primary_text_material_light = 0x7f06001a;
	public static final int abc_search_url_text = 0x7f06001b;
	public static final int abc_search_url_text_normal = 0x7f06001c;
	public static final int abc_search_url_text_pressed = 0x7f06001d;
	public static final int abc_search_url_text_selected = 0x7f06001e;
	public static final int abc_secondary_text_material_dark = 0x7f06001f;
	public static final int abc_secondary_text_material_light = 0x7f060020;
	public static final int abc_tint_btn_checkable = 0x7f060021;
	public static final int abc_tint_default = 0x7f060022;
	public static final int abc_tint_edittext = 0x7f060023;
	public static final int abc_tint_seek_thumb = 0x7f060024;
	public static final int abc_tint_spinner = 0x7f060025;
	public static final int abc_tint_switch_track = 0x7f060026;
	public static final int accent_material_dark = 0x7f060027;
	public static final int accent_material_light = 0x7f060028;
	/**
	 * The name ending in 1f1f1f sorts before the one ending in color because '1' (49) is below 'c'
	 * (99). Throughout the table, a digit-suffixed name falls ahead of a letter-suffixed sibling.
	 */
	public static final int action_bar_black_title_1f1f1f = 0x7f060029;
	public static final int action_bar_black_title_color = 0x7f06002a;
	public static final int androidx_core_ripple_material_light = 0x7f06002b;
	public static final int androidx_core_secondary_text_default_material_light = 0x7f06002c;
	public static final int appbar_bg = 0x7f06002d;
	/**
	 * The next eight fields share one prefix and hold consecutive indexes 46 to 53 (0x2e to 0x35).
	 * Their grouping comes solely from alphabetical order; no separate type byte or reserved range
	 * sets them apart from their neighbours.
	 */
	public static final int applovin_sdk_actionBarBackground = 0x7f06002e;
	public static final int applovin_sdk_checkmarkColor = 0x7f06002f;
	public static final int applovin_sdk_colorEdgeEffect = 0x7f060030;
	public static final int applovin_sdk_disclosureButtonColor = 0x7f060031;
	public static final int applovin_sdk_listViewBackground = 0x7f060032;
	public static final int applovin_sdk_listViewSectionTextColor = 0x7f060033;
	public static final int applovin_sdk_textColorPrimary = 0x7f060034;
	public static final int applovin_sdk_xmarkColor = 0x7f060035;
	public static final int avatar_white = 0x7f060036;
	public static final int background_floating_material_dark = 0x7f060037;
	public static final int background_floating_material_light = 0x7f060038;
	public static final int background_material_dark = 0x7f060039;
	public static final int background_material_light = 0x7f06003a;
	public static final int bg_popup = 0x7f06003b;
	public static final int bio_hint = 0x7f06003c;
	/**
	 * black sits at index 61 (0x3d) and is followed by twenty-one names that extend it with
	 * suffixes, at indexes 62 to 82. black_85 and black_98 come before black_alpha_10 because a
	 * digit sorts before 'a'. A name that is a prefix of another always sorts first.
	 */
	public static final int black = 0x7f06003d;
	public static final int black_85 = 0x7f06003e;
	public static final int black_98 = 0x7f06003f;
	public static final int black_alpha_10 = 0x7f060040;
	public static final int black_alpha_20 = 0x7f060041;
	public static final int black_alpha_30 = 0x7f060042;
	public static final int black_alpha_40 = 0x7f060043;
	public static final int black_alpha_50 = 0x7f060044;
	public static final int black_alpha_60 = 0x7f060045;
	public static final int black_alpha_70 = 0x7f060046;
	public static final int black_alpha_80 = 0x7f060047;
	public static final int black_alpha_85 = 0x7f060048;
	public static final int black_alpha_90 = 0x7f060049;
	public static final int black_bg = 0x7f06004a;
	public static final int black_opacity_15 = 0x7f06004b;
	public static final int black_opacity_20 = 0x7f06004c;
	public static final int black_opacity_30 = 0x7f06004d;
	public static final int black_opacity_50 = 0x7f06004e;
	public static final int black_opacity_60 = 0x7f06004f;
	public static final int black_opacity_70 = 0x7f060050;
	public static final int black_opacity_75 = 0x7f060051;
	public static final int black_opacity_80 = 0x7f060052;
	public static final int blue_lucy_draw_btn = 0x7f060053;
	public static final int boxing_black_alpha15 = 0x7f060054;
	public static final int boxing_white = 0x7f060055;
	public static final int bright_foreground_disabled_material_dark = 0x7f060056;
	public static final int bright_foreground_disabled_material_light = 0x7f060057;
	public static final int bright_foreground_inverse_material_dark = 0x7f060058;
	public static final int bright_foreground_inverse_material_light = 0x7f060059;
	public static final int bright_foreground_material_dark = 0x7f06005a;
	public static final int bright_foreground_material_light = 0x7f06005b;
	public static final int browser_actions_bg_grey = 0x7f06005c;
	public static final int browser_actions_divider_color = 0x7f06005d;
	public static final int browser_actions_text_color = 0x7f06005e;
	public static final int browser_actions_title_color = 0x7f06005f;
	public static final int bubble_background = 0x7f060060;
	public static final int button_material_dark = 0x7f060061;
	public static final int button_material_light = 0x7f060062;
	/**
	 * c_d4d4d4 sits at index 99 (0x63), between the button_ and cardview_ names. 'c_' ranks before
	 * 'ca' because '_' (95) is below 'a' (97).
	 */
	public static final int c_d4d4d4 = 0x7f060063;
	public static final int cardview_dark_background = 0x7f060064;
	public static final int cardview_light_background = 0x7f060065;
	public static final int cardview_shadow_end_color = 0x7f060066;
	public static final int cardview_shadow_start_color = 0x7f060067;
	public static final int ccecece = 0x7f060068;
	/**
	 * cf77e27 (index 105) and color_f77e27 (index 149, 0x95) are different identifiers with
	 * separate IDs 44 apart. Code that uses one does not reach the other's resource entry.
	 */
	public static final int cf77e27 = 0x7f060069;
	public static final int checkbox_themeable_attribute_color = 0x7f06006a;
	public static final int circle_progress = 0x7f06006b;
	/**
	 * The camelCase names starting with color take indexes 108 to 111, ahead of every color_ name,
	 * because any uppercase letter is below '_'. colorPrimary precedes colorPrimaryDark by the
	 * prefix rule.
	 */
	public static final int colorAccent = 0x7f06006c;
	public static final int colorPrimary = 0x7f06006d;
	public static final int colorPrimaryDark = 0x7f06006e;
	public static final int colorSpeedPanel = 0x7f06006f;
	public static final int color_0e0220 = 0x7f060070;
	public static final int color_1a1a1a = 0x7f060071;
	public static final int color_222222 = 0x7f060072;
	public static final int color_22303C = 0x7f060073;
	public static final int color_333333 = 0x7f060074;
	/**
	 * color_5F83F6 (index 117, 0x75) and color_5f83f6 (index 120, 0x78) differ only in letter
	 * case. Java identifiers are case-sensitive, so both exist with their own IDs. 'F' (70) sorts
	 * below 'c' (99) and 'f' (102), which places the two other names at 118 and 119 between them.
	 */
	public static final int color_5F83F6 = 0x7f060075;
	public static final int color_5F83F6_alpha_80 = 0x7f060076;
	public static final int color_5c88ef = 0x7f060077;
	public static final int color_5f83f6 = 0x7f060078;
	/**
	 * color_69 at index 121 ranks before color_7ed321 on its first digit alone. Comparison stops
	 * at the first differing character, and length matters only when one name is a prefix of
	 * another.
	 */
	public static final int color_69 = 0x7f060079;
	public static final int color_7ed321 = 0x7f06007a;
	public static final int color_7f111111 = 0x7f06007b;
	public static final int color_82828B = 0x7f06007c;
	public static final int color_8ba9c5 = 0x7f06007d;
	public static final int color_999999 = 0x7f06007e;
	public static final int color_9a = 0x7f06007f;
	public static final int color_9b9a9b = 0x7f060080;
	public static final int color_a9 = 0x7f060081;
	public static final int color_aaaaaa_content_text = 0x7f060082;
	public static final int color_activity_blue_bg = 0x7f060083;
	public static final int color_b3b3b3 = 0x7f060084;
	public static final int color_background = 0x7f060085;
	public static final int color_be4f30 = 0x7f060086;
	public static final int color_black_000000_88_transparent = 0x7f060087;
	public static final int color_black_333333 = 0x7f060088;
	public static final int color_black_333333_90_transparent = 0x7f060089;
	public static final int color_black_b3000000 = 0x7f06008a;
	public static final int color_black_ff333333 = 0x7f06008b;
	public static final int color_black_ff666666 = 0x7f06008c;
	public static final int color_black_ff999999 = 0x7f06008d;
	/**
	 * The color_blue_, color_gray_, color_green_ and color_grey_ groups each stay together only
	 * because their members share spelling up to the suffix. For example, the first color_gray_
	 * name has index 150 (0x96), three places after the last color_blue_ one at 143 (0x8f).
	 */
	public static final int color_blue_0888ff = 0x7f06008e;
	public static final int color_blue_3a9efb = 0x7f06008f;
	public static final int color_cccccc = 0x7f060090;
	public static final int color_d5d5d5 = 0x7f060091;
	public static final int color_e5 = 0x7f060092;
	public static final int color_eeeeee = 0x7f060093;
	public static final int color_f1f1f2 = 0x7f060094;
	public static final int color_f77e27 = 0x7f060095;
	public static final int color_gray_bfc2c5 = 0x7f060096;
	public static final int color_gray_cbd0d8 = 0x7f060097;
	public static final int color_gray_d9d9d9 = 0x7f060098;
	public static final int color_green_00d3a9 = 0x7f060099;
	public static final int color_green_01d9ae = 0x7f06009a;
	public static final int color_green_disable = 0x7f06009b;
	public static final int color_green_text_view_selector = 0x7f06009c;
	public static final int color_grey_555555 = 0x7f06009d;
	public static final int color_grey_999999 = 0x7f06009e;
	public static final int color_grey_ababab = 0x7f06009f;
	public static final int color_grey_eaeaea = 0x7f0600a0;
	public static final int color_message_default_bg = 0x7f0600a1;
	public static final int color_picker_preview_selector = 0x7f0600a2;
	public static final int color_red_ccfa3c55 = 0x7f0600a3;
	public static final int color_split_line_cccccc = 0x7f0600a4;
	public static final int color_split_line_d9d9d9 = 0x7f0600a5;
	public static final int color_yellow_796413 = 0x7f0600a6;
	public static final int color_yellow_b39729 = 0x7f0600a7;
	/**
	 * Sixteen fields with a common prefix follow, at indexes 168 to 183 (0xa8 to 0xb7). The last
	 * ID sits 15 above the first, as sixteen consecutive entries require.
	 */
	public static final int com_facebook_blue = 0x7f0600a8;
	public static final int com_facebook_button_background_color = 0x7f0600a9;
	public static final int com_facebook_button_background_color_disabled = 0x7f0600aa;
	public static final int com_facebook_button_background_color_pressed = 0x7f0600ab;
	public static final int com_facebook_button_send_background_color = 0x7f0600ac;
	public static final int com_facebook_button_send_background_color_pressed = 0x7f0600ad;
	public static final int com_facebook_button_text_color = 0x7f0600ae;
	public static final int com_facebook_device_auth_text = 0x7f0600af;
	public static final int com_facebook_likeboxcountview_border_color = 0x7f0600b0;
	public static final int com_facebook_likeboxcountview_text_color = 0x7f0600b1;
	public static final int com_facebook_likeview_text_color = 0x7f0600b2;
	public static final int com_facebook_messenger_blue = 0x7f0600b3;
	public static final int com_facebook_primary_button_disabled_text_color = 0x7f0600b4;
	public static final int com_facebook_primary_button_pressed_text_color = 0x7f0600b5;
	public static final int com_facebook_primary_button_text_color = 0x7f0600b6;
	public static final int com_facebook_send_button_text_color = 0x7f0600b7;
	public static final int com_smart_login_code = 0x7f0600b8;
	public static final int comment_background = 0x7f0600b9;
	public static final int comment_gift_bg = 0x7f0600ba;
	public static final int comment_sticker_placeholder = 0x7f0600bb;
	public static final int comment_time_reply = 0x7f0600bc;
	/**
	 * Eleven names share this prefix, at indexes 189 to 199 (0xbd to 0xc7). The _dark and _light
	 * families each have five members with matching suffixes, and _dark comes first since 'd' is
	 * below 'l'. The single _tint name closes the run.
	 */
	public static final int common_google_signin_btn_text_dark = 0x7f0600bd;
	public static final int common_google_signin_btn_text_dark_default = 0x7f0600be;
	public static final int common_google_signin_btn_text_dark_disabled = 0x7f0600bf;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f0600c0;
	public static final int common_google_signin_btn_text_dark_pressed = 0x7f0600c1;
	public static final int common_google_signin_btn_text_light = 0x7f0600c2;
	public static final int common_google_signin_btn_text_light_default = 0x7f0600c3;
	public static final int common_google_signin_btn_text_light_disabled = 0x7f0600c4;
	public static final int common_google_signin_btn_text_light_focused = 0x7f0600c5;
	public static final int common_google_signin_btn_text_light_pressed = 0x7f0600c6;
	public static final int common_google_signin_btn_tint = 0x7f0600c7;
	public static final int contact_letter_idx_bg = 0x7f0600c8;
	public static final int contact_list_hover = 0x7f0600c9;
	public static final int contact_search_hit = 0x7f0600ca;
	public static final int contacts_letters_color = 0x7f0600cb;
	public static final int darker_white = 0x7f0600cc;
	public static final int design_bottom_navigation_shadow_color = 0x7f0600cd;
	public static final int design_box_stroke_color = 0x7f0600ce;
	/**
	 * design_dark_default_ and design_default_ are parallel sets of thirteen with the same
	 * suffixes. Each name in the second set sits exactly 13 above its twin: the background pair is
	 * 207 (0xcf) and 220 (0xdc), and the surface pair is 219 and 232. The dark set comes first
	 * because "da" is below "de".
	 */
	public static final int design_dark_default_color_background = 0x7f0600cf;
	public static final int design_dark_default_color_error = 0x7f0600d0;
	public static final int design_dark_default_color_on_background = 0x7f0600d1;
	public static final int design_dark_default_color_on_error = 0x7f0600d2;
	public static final int design_dark_default_color_on_primary = 0x7f0600d3;
	public static final int design_dark_default_color_on_secondary = 0x7f0600d4;
	public static final int design_dark_default_color_on_surface = 0x7f0600d5;
	public static final int design_dark_default_color_primary = 0x7f0600d6;
	public static final int design_dark_default_color_primary_dark = 0x7f0600d7;
	public static final int design_dark_default_color_primary_variant = 0x7f0600d8;
	public static final int design_dark_default_color_secondary = 0x7f0600d9;
	public static final int design_dark_default_color_secondary_variant = 0x7f0600da;
	public static final int design_dark_default_color_surface = 0x7f0600db;
	public static final int design_default_color_background = 0x7f0600dc;
	public static final int design_default_color_error = 0x7f0600dd;
	public static final int design_default_color_on_background = 0x7f0600de;
	public static final int design_default_color_on_error = 0x7f0600df;
	public static final int design_default_color_on_primary = 0x7f0600e0;
	public static final int design_default_color_on_secondary = 0x7f0600e1;
	public static final int design_default_color_on_surface = 0x7f0600e2;
	public static final int design_default_color_primary = 0x7f0600e3;
	public static final int design_default_color_primary_dark = 0x7f0600e4;
	public static final int design_default_color_primary_variant = 0x7f0600e5;
	public static final int design_default_color_secondary = 0x7f0600e6;
	public static final int design_default_color_secondary_variant = 0x7f0600e7;
	public static final int design_default_color_surface = 0x7f0600e8;
	public static final int design_error = 0x7f0600e9;
	public static final int design_fab_shadow_end_color = 0x7f0600ea;
	public static final int design_fab_shadow_mid_color = 0x7f0600eb;
	public static final int design_fab_shadow_start_color = 0x7f0600ec;
	public static final int design_fab_stroke_end_inner_color = 0x7f0600ed;
	public static final int design_fab_stroke_end_outer_color = 0x7f0600ee;
	public static final int design_fab_stroke_top_inner_color = 0x7f0600ef;
	public static final int design_fab_stroke_top_outer_color = 0x7f0600f0;
	public static final int design_icon_tint = 0x7f0600f1;
	public static final int design_snackbar_background_color = 0x7f0600f2;
	public static final int dim_foreground_disabled_material_dark = 0x7f0600f3;
	public static final int dim_foreground_disabled_material_light = 0x7f0600f4;
	public static final int dim_foreground_material_dark = 0x7f0600f5;
	public static final int dim_foreground_material_light = 0x7f0600f6;
	public static final int edit_profile_item_content = 0x7f0600f7;
	/**
	 * The three names here end in 1, 10 and 7 and keep that text order, so a numeric suffix says
	 * nothing about numeric position. Index 248 goes to suffix 1, 249 to suffix 10 and 250 to
	 * suffix 7.
	 */
	public static final int emui_color_gray_1 = 0x7f0600f8;
	public static final int emui_color_gray_10 = 0x7f0600f9;
	public static final int emui_color_gray_7 = 0x7f0600fa;
	public static final int error_color_material_dark = 0x7f0600fb;
	public static final int error_color_material_light = 0x7f0600fc;
	/**
	 * Ten fields with this shared prefix run from index 253 to 262. They sort after the error_
	 * names because 'f' follows 'e'.
	 */
	public static final int fb_fyber = 0x7f0600fd;
	public static final int fb_ts_black_overlay = 0x7f0600fe;
	public static final int fb_ts_button_bg_default = 0x7f0600ff;
	public static final int fb_ts_button_bg_disabled = 0x7f060100;
	public static final int fb_ts_divider = 0x7f060101;
	public static final int fb_ts_happy = 0x7f060102;
	public static final int fb_ts_list_primary = 0x7f060103;
	public static final int fb_ts_list_secondary = 0x7f060104;
	public static final int fb_ts_sad = 0x7f060105;
	public static final int fb_ts_toolbar_background = 0x7f060106;
	public static final int featured_dialog_bg = 0x7f060107;
	public static final int feed_image_holder = 0x7f060108;
	public static final int first_take_token_bg = 0x7f060109;
	public static final int folder_pop_bg = 0x7f06010a;
	public static final int foreground_material_dark = 0x7f06010b;
	public static final int foreground_material_light = 0x7f06010c;
	public static final int general_notification_bg_new = 0x7f06010d;
	public static final int global_bg = 0x7f06010e;
	/**
	 * Their IDs follow spelling alone: center is 271, end is 272 and start is 273. Adjacent IDs
	 * carry no meaning beyond name order.
	 */
	public static final int gradient_center = 0x7f06010f;
	public static final int gradient_end = 0x7f060110;
	public static final int gradient_start = 0x7f060111;
	public static final int gray7 = 0x7f060112;
	public static final int green_4DC0A4 = 0x7f060113;
	public static final int grey = 0x7f060114;
	public static final int group_background = 0x7f060115;
	public static final int highlighted_text_material_dark = 0x7f060116;
	public static final int highlighted_text_material_light = 0x7f060117;
	/**
	 * Sixteen names with this prefix occupy indexes 280 to 295 (0x118 to 0x127).
	 */
	public static final int ia_endcard_background = 0x7f060118;
	public static final int ia_endcard_gray = 0x7f060119;
	public static final int ia_fullscreen_background = 0x7f06011a;
	public static final int ia_mraid_expanded_dimmed_bk = 0x7f06011b;
	public static final int ia_overlay_bg_color = 0x7f06011c;
	public static final int ia_overlay_stroke_color = 0x7f06011d;
	public static final int ia_video_background_color = 0x7f06011e;
	public static final int ia_video_overlay_stroke = 0x7f06011f;
	public static final int ia_video_overlay_text = 0x7f060120;
	public static final int ia_video_overlay_text_background = 0x7f060121;
	public static final int ia_video_overlay_text_background_pressed = 0x7f060122;
	public static final int ia_video_overlay_text_shadow = 0x7f060123;
	public static final int ia_video_progressbar = 0x7f060124;
	public static final int ia_video_progressbar_background = 0x7f060125;
	public static final int ia_video_progressbar_green = 0x7f060126;
	public static final int ia_video_transparent_overlay = 0x7f060127;
	public static final int im_list_select_hover = 0x7f060128;
	public static final int image_checked_color_selector = 0x7f060129;
	public static final int image_overlay_false = 0x7f06012a;
	public static final int image_overlay_true = 0x7f06012b;
	public static final int input_panel_text_color_757572 = 0x7f06012c;
	public static final int item_hover = 0x7f06012d;
	public static final int item_new_mgs = 0x7f06012e;
	public static final int left_ball_color = 0x7f06012f;
	public static final int light = 0x7f060130;
	public static final int light_grey = 0x7f060131;
	public static final int line = 0x7f060132;
	public static final int main_bg_color = 0x7f060133;
	/**
	 * The twenty-eight names with the material_ prefix occupy indexes 308 to 335. Within them the
	 * numbered grey_ names follow text order: grey_100 is 313 and grey_50 comes two later at 315,
	 * after grey_300.
	 */
	public static final int material_blue_grey_800 = 0x7f060134;
	public static final int material_blue_grey_900 = 0x7f060135;
	public static final int material_blue_grey_950 = 0x7f060136;
	public static final int material_deep_teal_200 = 0x7f060137;
	public static final int material_deep_teal_500 = 0x7f060138;
	public static final int material_grey_100 = 0x7f060139;
	public static final int material_grey_300 = 0x7f06013a;
	public static final int material_grey_50 = 0x7f06013b;
	public static final int material_grey_600 = 0x7f06013c;
	public static final int material_grey_800 = 0x7f06013d;
	public static final int material_grey_850 = 0x7f06013e;
	public static final int material_grey_900 = 0x7f06013f;
	public static final int material_on_background_disabled = 0x7f060140;
	public static final int material_on_background_emphasis_high_type = 0x7f060141;
	public static final int material_on_background_emphasis_medium = 0x7f060142;
	public static final int material_on_primary_disabled = 0x7f060143;
	public static final int material_on_primary_emphasis_high_type = 0x7f060144;
	public static final int material_on_primary_emphasis_medium = 0x7f060145;
	public static final int material_on_surface_disabled = 0x7f060146;
	public static final int material_on_surface_emphasis_high_type = 0x7f060147;
	public static final int material_on_surface_emphasis_medium = 0x7f060148;
	public static final int material_on_surface_stroke = 0x7f060149;
	public static final int material_slider_active_tick_marks_color = 0x7f06014a;
	public static final int material_slider_active_track_color = 0x7f06014b;
	public static final int material_slider_halo_color = 0x7f06014c;
	public static final int material_slider_inactive_tick_marks_color = 0x7f06014d;
	public static final int material_slider_inactive_track_color = 0x7f06014e;
	public static final int material_slider_thumb_color = 0x7f06014f;
	/**
	 * The largest single-prefix block follows: fifty-one names from index 336 (0x150) to 386
	 * (0x182). Adding one name with this prefix inside a dense renumbering would shift every ID
	 * after it, including all later blocks.
	 */
	public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060150;
	public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f060151;
	public static final int mtrl_bottom_nav_item_tint = 0x7f060152;
	public static final int mtrl_bottom_nav_ripple_color = 0x7f060153;
	public static final int mtrl_btn_bg_color_selector = 0x7f060154;
	public static final int mtrl_btn_ripple_color = 0x7f060155;
	public static final int mtrl_btn_stroke_color_selector = 0x7f060156;
	public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060157;
	public static final int mtrl_btn_text_btn_ripple_color = 0x7f060158;
	public static final int mtrl_btn_text_color_disabled = 0x7f060159;
	public static final int mtrl_btn_text_color_selector = 0x7f06015a;
	public static final int mtrl_btn_transparent_bg_color = 0x7f06015b;
	public static final int mtrl_calendar_item_stroke_color = 0x7f06015c;
	public static final int mtrl_calendar_selected_range = 0x7f06015d;
	public static final int mtrl_card_view_foreground = 0x7f06015e;
	public static final int mtrl_card_view_ripple = 0x7f06015f;
	public static final int mtrl_chip_background_color = 0x7f060160;
	public static final int mtrl_chip_close_icon_tint = 0x7f060161;
	public static final int mtrl_chip_ripple_color = 0x7f060162;
	public static final int mtrl_chip_surface_color = 0x7f060163;
	public static final int mtrl_chip_text_color = 0x7f060164;
	public static final int mtrl_choice_chip_background_color = 0x7f060165;
	public static final int mtrl_choice_chip_ripple_color = 0x7f060166;
	public static final int mtrl_choice_chip_text_color = 0x7f060167;
	public static final int mtrl_error = 0x7f060168;
	public static final int mtrl_fab_bg_color_selector = 0x7f060169;
	public static final int mtrl_fab_icon_text_color_selector = 0x7f06016a;
	public static final int mtrl_fab_ripple_color = 0x7f06016b;
	public static final int mtrl_filled_background_color = 0x7f06016c;
	public static final int mtrl_filled_icon_tint = 0x7f06016d;
	public static final int mtrl_filled_stroke_color = 0x7f06016e;
	public static final int mtrl_indicator_text_color = 0x7f06016f;
	public static final int mtrl_navigation_item_background_color = 0x7f060170;
	public static final int mtrl_navigation_item_icon_tint = 0x7f060171;
	public static final int mtrl_navigation_item_text_color = 0x7f060172;
	public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060173;
	public static final int mtrl_outlined_icon_tint = 0x7f060174;
	public static final int mtrl_outlined_stroke_color = 0x7f060175;
	public static final int mtrl_popupmenu_overlay_color = 0x7f060176;
	public static final int mtrl_scrim_color = 0x7f060177;
	public static final int mtrl_tabs_colored_ripple_color = 0x7f060178;
	public static final int mtrl_tabs_icon_color_selector = 0x7f060179;
	public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06017a;
	public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06017b;
	public static final int mtrl_tabs_ripple_color = 0x7f06017c;
	public static final int mtrl_text_btn_text_color_selector = 0x7f06017d;
	public static final int mtrl_textinput_default_box_stroke_color = 0x7f06017e;
	public static final int mtrl_textinput_disabled_color = 0x7f06017f;
	public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060180;
	public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060181;
	public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060182;
	public static final int navy = 0x7f060183;
	public static final int navy_grey = 0x7f060184;
	public static final int network_green = 0x7f060185;
	/**
	 * placeholder10 to placeholder12 take indexes 391 to 393, between placeholder1 at 390 and
	 * placeholder2 at 394. Computing an ID as placeholder1 plus n minus 1 is therefore right only
	 * for n = 1. For n = 2 it gives 391, which is placeholder10.
	 */
	public static final int new_trending_placeholder1 = 0x7f060186;
	public static final int new_trending_placeholder10 = 0x7f060187;
	public static final int new_trending_placeholder11 = 0x7f060188;
	public static final int new_trending_placeholder12 = 0x7f060189;
	public static final int new_trending_placeholder2 = 0x7f06018a;
	public static final int new_trending_placeholder3 = 0x7f06018b;
	public static final int new_trending_placeholder4 = 0x7f06018c;
	public static final int new_trending_placeholder5 = 0x7f06018d;
	public static final int new_trending_placeholder6 = 0x7f06018e;
	public static final int new_trending_placeholder7 = 0x7f06018f;
	public static final int new_trending_placeholder8 = 0x7f060190;
	public static final int new_trending_placeholder9 = 0x7f060191;
	public static final int notification_action_color_filter = 0x7f060192;
	public static final int notification_bg = 0x7f060193;
	public static final int notification_bg_new = 0x7f060194;
	public static final int notification_icon_bg_color = 0x7f060195;
	public static final int notification_material_background_media_default_color = 0x7f060196;
	public static final int notification_time_reply = 0x7f060197;
	public static final int orangle_lighter = 0x7f060198;
	/**
	 * The same text order applies here: paint1 is 409, paint10 is 410 and paint2 is 411. Adding 1
	 * to paint1's ID lands on paint10, not paint2.
	 */
	public static final int paint1 = 0x7f060199;
	public static final int paint10 = 0x7f06019a;
	public static final int paint2 = 0x7f06019b;
	public static final int paint3 = 0x7f06019c;
	public static final int paint4 = 0x7f06019d;
	public static final int paint5 = 0x7f06019e;
	public static final int paint6 = 0x7f06019f;
	public static final int paint7 = 0x7f0601a0;
	public static final int paint8 = 0x7f0601a1;
	public static final int paint9 = 0x7f0601a2;
	public static final int photo_post_placeholder = 0x7f0601a3;
	public static final int pic_checked_number_bg = 0x7f0601a4;
	public static final int pink_red = 0x7f0601a5;
	public static final int post_dark = 0x7f0601a6;
	public static final int post_light = 0x7f0601a7;
	public static final int preference_fallback_accent_color = 0x7f0601a8;
	public static final int press_mask = 0x7f0601a9;
	public static final int primary_dark_material_dark = 0x7f0601aa;
	public static final int primary_dark_material_light = 0x7f0601ab;
	public static final int primary_material_dark = 0x7f0601ac;
	public static final int primary_material_light = 0x7f0601ad;
	public static final int primary_text_default_material_dark = 0x7f0601ae;
	public static final int primary_text_default_material_light = 0x7f0601af;
	public static final int primary_text_disabled_material_dark = 0x7f0601b0;
	public static final int primary_text_disabled_material_light = 0x7f0601b1;
	public static final int profile_bio_c5 = 0x7f0601b2;
	public static final int purple = 0x7f0601b3;
	public static final int radiobutton_themeable_attribute_color = 0x7f0601b4;
	public static final int red = 0x7f0601b5;
	public static final int relation = 0x7f0601b6;
	public static final int rewards_amount = 0x7f0601b7;
	public static final int right_ball_color = 0x7f0601b8;
	public static final int ripple_material_dark = 0x7f0601b9;
	public static final int ripple_material_light = 0x7f0601ba;
	public static final int robot_link_element_text_blue = 0x7f0601bb;
	public static final int secondary_text_default_material_dark = 0x7f0601bc;
	public static final int secondary_text_default_material_light = 0x7f0601bd;
	public static final int secondary_text_disabled_material_dark = 0x7f0601be;
	public static final int secondary_text_disabled_material_light = 0x7f0601bf;
	/**
	 * select_color_crop_size precedes all sixteen selector_ names because '_' is below 'o'. The
	 * selector_ names then run from index 449 to 464.
	 */
	public static final int select_color_crop_size = 0x7f0601c0;
	public static final int selector_color_comment_input_tag = 0x7f0601c1;
	public static final int selector_color_comment_post = 0x7f0601c2;
	public static final int selector_color_count_down = 0x7f0601c3;
	public static final int selector_color_count_down_btn = 0x7f0601c4;
	public static final int selector_color_follow = 0x7f0601c5;
	public static final int selector_color_group_detail_tab = 0x7f0601c6;
	public static final int selector_color_profile_tab_bottom_line = 0x7f0601c7;
	public static final int selector_color_profile_tab_title = 0x7f0601c8;
	public static final int selector_color_record_tab_title = 0x7f0601c9;
	public static final int selector_color_select_music = 0x7f0601ca;
	public static final int selector_color_tab = 0x7f0601cb;
	public static final int selector_color_title_tab = 0x7f0601cc;
	public static final int selector_color_video_control = 0x7f0601cd;
	public static final int selector_group_member_name = 0x7f0601ce;
	public static final int selector_toolbar_tab_text = 0x7f0601cf;
	public static final int selector_whatsapp_status_tab = 0x7f0601d0;
	public static final int shadowColor = 0x7f0601d1;
	public static final int speedTextNormal = 0x7f0601d2;
	public static final int split_line_grey_color_d9d9d9 = 0x7f0601d3;
	public static final int sticker_board_placeholder = 0x7f0601d4;
	public static final int switch_thumb_disabled_material_dark = 0x7f0601d5;
	public static final int switch_thumb_disabled_material_light = 0x7f0601d6;
	public static final int switch_thumb_material_dark = 0x7f0601d7;
	public static final int switch_thumb_material_light = 0x7f0601d8;
	public static final int switch_thumb_normal_material_dark = 0x7f0601d9;
	public static final int switch_thumb_normal_material_light = 0x7f0601da;
	public static final int test_mtrl_calendar_day = 0x7f0601db;
	public static final int test_mtrl_calendar_day_selected = 0x7f0601dc;
	/**
	 * text1 is 477, text10 to text12 are 478 to 480, and text9 is 488. text_color_gray follows at
	 * 489 because digits sort below '_'.
	 */
	public static final int text1 = 0x7f0601dd;
	public static final int text10 = 0x7f0601de;
	public static final int text11 = 0x7f0601df;
	public static final int text12 = 0x7f0601e0;
	public static final int text2 = 0x7f0601e1;
	public static final int text3 = 0x7f0601e2;
	public static final int text4 = 0x7f0601e3;
	public static final int text5 = 0x7f0601e4;
	public static final int text6 = 0x7f0601e5;
	public static final int text7 = 0x7f0601e6;
	public static final int text8 = 0x7f0601e7;
	public static final int text9 = 0x7f0601e8;
	public static final int text_color_gray = 0x7f0601e9;
	public static final int title_color_01d9ae = 0x7f0601ea;
	public static final int tooltip_background_dark = 0x7f0601eb;
	public static final int tooltip_background_light = 0x7f0601ec;
	/**
	 * transparent (493) comes directly before transparent_white (494) by the prefix rule.
	 */
	public static final int transparent = 0x7f0601ed;
	public static final int transparent_white = 0x7f0601ee;
	/**
	 * Twenty-five names with this prefix run from index 495 (0x1ef) to 519 (0x207), the last of
	 * them ending in _selector.
	 */
	public static final int ucrop_color_active_aspect_ratio = 0x7f0601ef;
	public static final int ucrop_color_active_controls_color = 0x7f0601f0;
	public static final int ucrop_color_black = 0x7f0601f1;
	public static final int ucrop_color_blaze_orange = 0x7f0601f2;
	public static final int ucrop_color_crop_background = 0x7f0601f3;
	public static final int ucrop_color_default_crop_frame = 0x7f0601f4;
	public static final int ucrop_color_default_crop_grid = 0x7f0601f5;
	public static final int ucrop_color_default_dimmed = 0x7f0601f6;
	public static final int ucrop_color_default_logo = 0x7f0601f7;
	public static final int ucrop_color_ebony_clay = 0x7f0601f8;
	public static final int ucrop_color_heather = 0x7f0601f9;
	public static final int ucrop_color_inactive_aspect_ratio = 0x7f0601fa;
	public static final int ucrop_color_inactive_controls_color = 0x7f0601fb;
	public static final int ucrop_color_progress_wheel_line = 0x7f0601fc;
	public static final int ucrop_color_statusbar = 0x7f0601fd;
	public static final int ucrop_color_toolbar = 0x7f0601fe;
	public static final int ucrop_color_toolbar_widget = 0x7f0601ff;
	public static final int ucrop_color_white = 0x7f060200;
	public static final int ucrop_color_widget = 0x7f060201;
	public static final int ucrop_color_widget_active = 0x7f060202;
	public static final int ucrop_color_widget_background = 0x7f060203;
	public static final int ucrop_color_widget_rotate_angle = 0x7f060204;
	public static final int ucrop_color_widget_rotate_mid_line = 0x7f060205;
	public static final int ucrop_color_widget_text = 0x7f060206;
	public static final int ucrop_scale_text_view_selector = 0x7f060207;
	public static final int upsdk_blue_text_007dff = 0x7f060208;
	public static final int upsdk_category_button_select_pressed = 0x7f060209;
	public static final int upsdk_white = 0x7f06020a;
	public static final int usd_lighter = 0x7f06020b;
	public static final int user_social_sign = 0x7f06020c;
	public static final int video_page_btn_shadow_color = 0x7f06020d;
	public static final int whatsapp_new = 0x7f06020e;
	public static final int whatsapp_normal = 0x7f06020f;
	/**
	 * white sits at index 528 (0x210), and the eleven names that extend it fill the remaining
	 * indexes 529 to 539.
	 */
	public static final int white = 0x7f060210;
	public static final int white_alpha_10 = 0x7f060211;
	public static final int white_alpha_15 = 0x7f060212;
	public static final int white_alpha_20 = 0x7f060213;
	public static final int white_alpha_23 = 0x7f060214;
	public static final int white_alpha_30 = 0x7f060215;
	public static final int white_alpha_45 = 0x7f060216;
	/**
	 * white_alpha_5 (index 535) follows white_alpha_45 (534) and precedes white_alpha_50 (536).
	 * The shorter number is not placed first, because '4' < '5' decides the first pair and the
	 * prefix rule decides the second.
	 */
	public static final int white_alpha_5 = 0x7f060217;
	public static final int white_alpha_50 = 0x7f060218;
	public static final int white_alpha_60 = 0x7f060219;
	public static final int white_alpha_80 = 0x7f06021a;
	/**
	 * This last entry has index 539, giving 540 fields in all. The low 16 bits reach only 0x021b,
	 * well inside their 0xffff limit. Since the top byte 0x7f is below 0x80, every value is a
	 * positive int, and none equals 0, the value Android treats as no resource.
	 */
	public static final int white_opacity_80 = 0x7f06021b;

	/**
	 * Keeps other classes from creating instances with new, so the class serves only as a holder
	 * for the constants. Nothing within the class calls it.
	 */
	private R$color() {}
}
