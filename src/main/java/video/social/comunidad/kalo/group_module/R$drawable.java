/*
 * Holds the drawable resource identifiers used by this package as 235 int constants in one final
 * class that is never instantiated. Callers read a constant such as R$drawable.placeholder_group
 * and pass it to an Android API that takes a drawable ID. Nothing here runs code or keeps state
 * that changes at run time. Every value starts with 0x7f08, and the values rise strictly in the
 * same order as the names, from 0x7f080011 to 0x7f08050a, with gaps between some neighbours. Each
 * field is a static final int set from a literal, so the Java compiler copies the number into
 * every class that reads it, and a changed value reaches such a class only after that class is
 * recompiled.
 */
package video.social.comunidad.kalo.group_module;

import androidx.annotation.DrawableRes;

/**
 * The dollar sign is a legal identifier character in Java, so R$drawable is the literal name of a
 * top-level class and not the nested form R.drawable. Being final, with only a private
 * constructor, it has no subclasses and no instances, and code reaches its fields only through the
 * class name.
 */
public final class R$drawable {
  /**
   * The androidx DrawableRes annotation marks each int as a drawable resource ID, so Android lint
   * can warn when an int from some other source is passed where a drawable ID is expected. It
   * leaves the stored value unchanged. This first constant, 0x7f080011, is the lowest in the class
   * and opens an unbroken run up to 0x7f080066: 86 constants, each one greater than the one before
   * it.
   */
  @DrawableRes
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080011;

  @DrawableRes
  public static final int abc_action_bar_item_background_material = 0x7f080012;

  @DrawableRes
  public static final int abc_btn_borderless_material = 0x7f080013;

  @DrawableRes
  public static final int abc_btn_check_material = 0x7f080014;

  @DrawableRes
  public static final int abc_btn_check_material_anim = 0x7f080015;

  @DrawableRes
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080016;

  @DrawableRes
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080017;

  @DrawableRes
  public static final int abc_btn_colored_material = 0x7f080018;

  @DrawableRes
  public static final int abc_btn_default_mtrl_shape = 0x7f080019;

  @DrawableRes
  public static final int abc_btn_radio_material = 0x7f08001a;

  @DrawableRes
  public static final int abc_btn_radio_material_anim = 0x7f08001b;

  @DrawableRes
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001c;

  @DrawableRes
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001d;

  @DrawableRes
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001e;

  @DrawableRes
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001f;

  @DrawableRes
  public static final int abc_cab_background_internal_bg = 0x7f080020;

  @DrawableRes
  public static final int abc_cab_background_top_material = 0x7f080021;

  @DrawableRes
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080022;

  @DrawableRes
  public static final int abc_control_background_material = 0x7f080023;

  @DrawableRes
  public static final int abc_dialog_material_background = 0x7f080024;

  @DrawableRes
  public static final int abc_edit_text_material = 0x7f080025;

  @DrawableRes
  public static final int abc_ic_ab_back_material = 0x7f080026;

  @DrawableRes
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080027;

  @DrawableRes
  public static final int abc_ic_clear_material = 0x7f080028;

  @DrawableRes
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080029;

  @DrawableRes
  public static final int abc_ic_go_search_api_material = 0x7f08002a;

  @DrawableRes
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002b;

  @DrawableRes
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002c;

  @DrawableRes
  public static final int abc_ic_menu_overflow_material = 0x7f08002d;

  @DrawableRes
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002e;

  @DrawableRes
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002f;

  @DrawableRes
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080030;

  @DrawableRes
  public static final int abc_ic_search_api_material = 0x7f080031;

  @DrawableRes
  public static final int abc_ic_star_black_16dp = 0x7f080032;

  @DrawableRes
  public static final int abc_ic_star_black_36dp = 0x7f080033;

  @DrawableRes
  public static final int abc_ic_star_black_48dp = 0x7f080034;

  @DrawableRes
  public static final int abc_ic_star_half_black_16dp = 0x7f080035;

  @DrawableRes
  public static final int abc_ic_star_half_black_36dp = 0x7f080036;

  @DrawableRes
  public static final int abc_ic_star_half_black_48dp = 0x7f080037;

  @DrawableRes
  public static final int abc_ic_voice_search_api_material = 0x7f080038;

  @DrawableRes
  public static final int abc_item_background_holo_dark = 0x7f080039;

  @DrawableRes
  public static final int abc_item_background_holo_light = 0x7f08003a;

  @DrawableRes
  public static final int abc_list_divider_material = 0x7f08003b;

  @DrawableRes
  public static final int abc_list_divider_mtrl_alpha = 0x7f08003c;

  @DrawableRes
  public static final int abc_list_focused_holo = 0x7f08003d;

  @DrawableRes
  public static final int abc_list_longpressed_holo = 0x7f08003e;

  @DrawableRes
  public static final int abc_list_pressed_holo_dark = 0x7f08003f;

  @DrawableRes
  public static final int abc_list_pressed_holo_light = 0x7f080040;

  @DrawableRes
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080041;

  @DrawableRes
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080042;

  @DrawableRes
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080043;

  @DrawableRes
  public static final int abc_list_selector_disabled_holo_light = 0x7f080044;

  @DrawableRes
  public static final int abc_list_selector_holo_dark = 0x7f080045;

  @DrawableRes
  public static final int abc_list_selector_holo_light = 0x7f080046;

  @DrawableRes
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080047;

  @DrawableRes
  public static final int abc_popup_background_mtrl_mult = 0x7f080048;

  @DrawableRes
  public static final int abc_ratingbar_indicator_material = 0x7f080049;

  @DrawableRes
  public static final int abc_ratingbar_material = 0x7f08004a;

  @DrawableRes
  public static final int abc_ratingbar_small_material = 0x7f08004b;

  @DrawableRes
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004c;

  @DrawableRes
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004d;

  @DrawableRes
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004e;

  @DrawableRes
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004f;

  @DrawableRes
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080050;

  @DrawableRes
  public static final int abc_seekbar_thumb_material = 0x7f080051;

  @DrawableRes
  public static final int abc_seekbar_tick_mark_material = 0x7f080052;

  @DrawableRes
  public static final int abc_seekbar_track_material = 0x7f080053;

  @DrawableRes
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080054;

  @DrawableRes
  public static final int abc_spinner_textfield_background_material = 0x7f080055;

  @DrawableRes
  public static final int abc_switch_thumb_material = 0x7f080056;

  @DrawableRes
  public static final int abc_switch_track_mtrl_alpha = 0x7f080057;

  @DrawableRes
  public static final int abc_tab_indicator_material = 0x7f080058;

  @DrawableRes
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080059;

  @DrawableRes
  public static final int abc_text_cursor_material = 0x7f08005a;

  @DrawableRes
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005b;

  @DrawableRes
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005c;

  @DrawableRes
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005d;

  @DrawableRes
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08005e;

  @DrawableRes
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08005f;

  @DrawableRes
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080060;

  @DrawableRes
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080061;

  @DrawableRes
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080062;

  @DrawableRes
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080063;

  @DrawableRes
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080064;

  @DrawableRes
  public static final int abc_textfield_search_material = 0x7f080065;

  /**
   * This ends the first unbroken run. The next constant, acuario, is 0x7f080068, so 0x7f080067 is
   * skipped. The ID of a neighbouring name therefore cannot be worked out by adding one to this
   * value; always read the named constant.
   */
  @DrawableRes
  public static final int abc_vector_test = 0x7f080066;

  @DrawableRes
  public static final int acuario = 0x7f080068;

  /**
   * aries is 0x7f080071 and the constant before it is 0x7f080068. The difference is 0x9, so eight
   * IDs, 0x69 through 0x70, fall between these two names and belong to none of the constants here.
   */
  @DrawableRes
  public static final int aries = 0x7f080071;

  @DrawableRes
  public static final int avd_hide_password = 0x7f080072;

  @DrawableRes
  public static final int avd_show_password = 0x7f080073;

  @DrawableRes
  public static final int bg_btn_round_corner_none_filled_grey = 0x7f08008a;

  @DrawableRes
  public static final int bg_common_dialog = 0x7f0800a4;

  @DrawableRes
  public static final int bg_fragment = 0x7f0800c0;

  @DrawableRes
  public static final int bg_group_invite_dialog = 0x7f0800c8;

  @DrawableRes
  public static final int bg_search = 0x7f0800f5;

  @DrawableRes
  public static final int bg_shape_online_status = 0x7f0800fd;

  @DrawableRes
  public static final int bg_signup_comment = 0x7f0800ff;

  /**
   * The bg_signup_ constants form a run of ten consecutive IDs, from 0x7f0800ff to 0x7f080108. The
   * step from 0x7f0800ff to 0x7f080100 is still an increase of one, because each value is a single
   * 32-bit int and not a set of separate bytes.
   */
  @DrawableRes
  public static final int bg_signup_default = 0x7f080100;

  @DrawableRes
  public static final int bg_signup_follow = 0x7f080101;

  @DrawableRes
  public static final int bg_signup_gift = 0x7f080102;

  @DrawableRes
  public static final int bg_signup_like = 0x7f080103;

  @DrawableRes
  public static final int bg_signup_login_problem = 0x7f080104;

  @DrawableRes
  public static final int bg_signup_notification = 0x7f080105;

  @DrawableRes
  public static final int bg_signup_profile = 0x7f080106;

  @DrawableRes
  public static final int bg_signup_reward = 0x7f080107;

  @DrawableRes
  public static final int bg_signup_upload = 0x7f080108;

  /**
   * This value is 0x7f080131, and the constant before it, bg_signup_upload, is 0x7f080108. The
   * difference is 0x29, or 41, so 40 IDs are skipped between them. Only the order of the values is
   * fixed here; the spacing between them is not.
   */
  @DrawableRes
  public static final int btn_checkbox_checked_mtrl = 0x7f080131;

  @DrawableRes
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080132;

  @DrawableRes
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080133;

  @DrawableRes
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080134;

  @DrawableRes
  public static final int btn_claim = 0x7f080135;

  @DrawableRes
  public static final int btn_open = 0x7f08013c;

  @DrawableRes
  public static final int btn_radio_off_mtrl = 0x7f08013d;

  @DrawableRes
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08013e;

  @DrawableRes
  public static final int btn_radio_on_mtrl = 0x7f08013f;

  @DrawableRes
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080140;

  /**
   * All values are distinct because they rise strictly. Since each is a compile-time constant, it
   * can serve as a case label in a switch, and a switch over these constants maps a drawable ID
   * back to at most one name without clashing labels.
   */
  @DrawableRes
  public static final int cancer = 0x7f08014d;

  @DrawableRes
  public static final int capricornio = 0x7f08014e;

  @DrawableRes
  public static final int common_full_open_on_phone = 0x7f08016e;

  /**
   * The common_google_signin_btn_ constants take 18 consecutive IDs, from 0x7f08016f to
   * 0x7f080180. The lone constant before them, common_full_open_on_phone, is 0x7f08016e, so the
   * whole common_ prefix here covers 19 unbroken values.
   */
  @DrawableRes
  public static final int common_google_signin_btn_icon_dark = 0x7f08016f;

  @DrawableRes
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080170;

  @DrawableRes
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080171;

  @DrawableRes
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080172;

  @DrawableRes
  public static final int common_google_signin_btn_icon_disabled = 0x7f080173;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light = 0x7f080174;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light_focused = 0x7f080175;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light_normal = 0x7f080176;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080177;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark = 0x7f080178;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080179;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark_normal = 0x7f08017a;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08017b;

  @DrawableRes
  public static final int common_google_signin_btn_text_disabled = 0x7f08017c;

  @DrawableRes
  public static final int common_google_signin_btn_text_light = 0x7f08017d;

  @DrawableRes
  public static final int common_google_signin_btn_text_light_focused = 0x7f08017e;

  @DrawableRes
  public static final int common_google_signin_btn_text_light_normal = 0x7f08017f;

  @DrawableRes
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080180;

  @DrawableRes
  public static final int design_bottom_navigation_item_background = 0x7f080187;

  @DrawableRes
  public static final int design_fab_background = 0x7f080188;

  @DrawableRes
  public static final int design_ic_visibility = 0x7f080189;

  @DrawableRes
  public static final int design_ic_visibility_off = 0x7f08018a;

  @DrawableRes
  public static final int design_password_eye = 0x7f08018b;

  @DrawableRes
  public static final int design_snackbar_background = 0x7f08018c;

  @DrawableRes
  public static final int escorpio = 0x7f080192;

  @DrawableRes
  public static final int fragmentation_help = 0x7f0801b9;

  @DrawableRes
  public static final int fragmentation_ic_expandable = 0x7f0801ba;

  @DrawableRes
  public static final int fragmentation_ic_right = 0x7f0801bb;

  @DrawableRes
  public static final int fragmentation_ic_stack = 0x7f0801bc;

  /**
   * fresco_placeholder_avatar is 0x7f0801bd and geminis is 0x7f0801bf, so 0x7f0801be is skipped.
   * googleg_disabled_color_18 is 0x7f0801c1, which skips 0x7f0801c0. Names that sit close together
   * in this file can still have gaps between their values.
   */
  @DrawableRes
  public static final int fresco_placeholder_avatar = 0x7f0801bd;

  @DrawableRes
  public static final int geminis = 0x7f0801bf;

  @DrawableRes
  public static final int googleg_disabled_color_18 = 0x7f0801c1;

  @DrawableRes
  public static final int googleg_standard_color_18 = 0x7f0801c2;

  @DrawableRes
  public static final int ic_3_lines = 0x7f0801da;

  @DrawableRes
  public static final int ic_arrow_down2 = 0x7f0801ec;

  @DrawableRes
  public static final int ic_arrow_down_24dp = 0x7f0801ed;

  @DrawableRes
  public static final int ic_arrow_up = 0x7f0801f0;

  @DrawableRes
  public static final int ic_back = 0x7f0801fa;

  @DrawableRes
  public static final int ic_certified_kalo_identity = 0x7f08020d;

  @DrawableRes
  public static final int ic_chat = 0x7f08021c;

  @DrawableRes
  public static final int ic_chat_big = 0x7f08021d;

  @DrawableRes
  public static final int ic_chat_small = 0x7f08021e;

  @DrawableRes
  public static final int ic_close_white = 0x7f080226;

  @DrawableRes
  public static final int ic_copy_id = 0x7f080238;

  @DrawableRes
  public static final int ic_edit_group_arrow = 0x7f080247;

  @DrawableRes
  public static final int ic_friend = 0x7f08025e;

  @DrawableRes
  public static final int ic_friend_app_right = 0x7f08025f;

  /**
   * The ic_gender_ constants sit in an unbroken run with ic_friend and ic_friend_app_right,
   * covering 0x7f08025e to 0x7f080262, five values in all. The next one, ic_group_edit at
   * 0x7f08026b, skips eight IDs.
   */
  @DrawableRes
  public static final int ic_gender_female = 0x7f080260;

  @DrawableRes
  public static final int ic_gender_male = 0x7f080261;

  @DrawableRes
  public static final int ic_gender_non = 0x7f080262;

  @DrawableRes
  public static final int ic_group_edit = 0x7f08026b;

  @DrawableRes
  public static final int ic_image_post = 0x7f080282;

  @DrawableRes
  public static final int ic_kalo_official = 0x7f08028e;

  @DrawableRes
  public static final int ic_kalorie = 0x7f080290;

  @DrawableRes
  public static final int ic_more_small = 0x7f0802aa;

  @DrawableRes
  public static final int ic_mtrl_checked_circle = 0x7f0802ae;

  @DrawableRes
  public static final int ic_mtrl_chip_checked_black = 0x7f0802af;

  @DrawableRes
  public static final int ic_mtrl_chip_checked_circle = 0x7f0802b0;

  @DrawableRes
  public static final int ic_mtrl_chip_close_circle = 0x7f0802b1;

  @DrawableRes
  public static final int ic_recent_contact_guid = 0x7f0802eb;

  @DrawableRes
  public static final int ic_shape_dot_online = 0x7f080303;

  @DrawableRes
  public static final int ic_social = 0x7f080314;

  /**
   * ic_video_retry is 0x7f080333. It is 31 above ic_social at 0x7f080314, which skips 30 IDs, and
   * 83 below leo at 0x7f080386, which skips 82. Gap sizes vary widely across the class, so no
   * spacing rule can be assumed.
   */
  @DrawableRes
  public static final int ic_video_retry = 0x7f080333;

  @DrawableRes
  public static final int leo = 0x7f080386;

  @DrawableRes
  public static final int libra = 0x7f080388;

  @DrawableRes
  public static final int material_ic_calendar_black_24dp = 0x7f08038d;

  @DrawableRes
  public static final int material_ic_clear_black_24dp = 0x7f08038e;

  @DrawableRes
  public static final int material_ic_edit_black_24dp = 0x7f08038f;

  @DrawableRes
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080390;

  @DrawableRes
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080391;

  @DrawableRes
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080392;

  @DrawableRes
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080393;

  /**
   * The mtrl_ constants take nine consecutive IDs, 0x7f080397 to 0x7f08039f. navigation_empty_icon
   * follows at 0x7f0803a1, which leaves 0x7f0803a0 unused by any name here.
   */
  @DrawableRes
  public static final int mtrl_dialog_background = 0x7f080397;

  @DrawableRes
  public static final int mtrl_dropdown_arrow = 0x7f080398;

  @DrawableRes
  public static final int mtrl_ic_arrow_drop_down = 0x7f080399;

  @DrawableRes
  public static final int mtrl_ic_arrow_drop_up = 0x7f08039a;

  @DrawableRes
  public static final int mtrl_ic_cancel = 0x7f08039b;

  @DrawableRes
  public static final int mtrl_ic_error = 0x7f08039c;

  @DrawableRes
  public static final int mtrl_popupmenu_background = 0x7f08039d;

  @DrawableRes
  public static final int mtrl_popupmenu_background_dark = 0x7f08039e;

  @DrawableRes
  public static final int mtrl_tabs_default_indicator = 0x7f08039f;

  @DrawableRes
  public static final int navigation_empty_icon = 0x7f0803a1;

  /**
   * notification_action_background is 0x7f08046e and the constant before it is 0x7f0803a1. The
   * difference is 0xcd, or 205, so 204 IDs are skipped, the widest gap between any two neighbours
   * in this class. The twelve constants from here through notify_panel_notification_icon_bg run
   * without a break, up to 0x7f080479.
   */
  @DrawableRes
  public static final int notification_action_background = 0x7f08046e;

  @DrawableRes
  public static final int notification_bg = 0x7f08046f;

  @DrawableRes
  public static final int notification_bg_low = 0x7f080470;

  @DrawableRes
  public static final int notification_bg_low_normal = 0x7f080471;

  @DrawableRes
  public static final int notification_bg_low_pressed = 0x7f080472;

  @DrawableRes
  public static final int notification_bg_normal = 0x7f080473;

  @DrawableRes
  public static final int notification_bg_normal_pressed = 0x7f080474;

  @DrawableRes
  public static final int notification_icon_background = 0x7f080475;

  @DrawableRes
  public static final int notification_template_icon_bg = 0x7f080476;

  @DrawableRes
  public static final int notification_template_icon_low_bg = 0x7f080477;

  @DrawableRes
  public static final int notification_tile_bg = 0x7f080478;

  @DrawableRes
  public static final int notify_panel_notification_icon_bg = 0x7f080479;

  /**
   * piscis at 0x7f08047d begins a run of three, with placeholder_avatar_small at 0x7f08047e and
   * placeholder_group at 0x7f08047f. Preference_list_divider_material then follows at 0x7f080481,
   * one ID later than the next consecutive value would be.
   */
  @DrawableRes
  public static final int piscis = 0x7f08047d;

  @DrawableRes
  public static final int placeholder_avatar_small = 0x7f08047e;

  @DrawableRes
  public static final int placeholder_group = 0x7f08047f;

  @DrawableRes
  public static final int preference_list_divider_material = 0x7f080481;

  @DrawableRes
  public static final int progress_profile = 0x7f080483;

  @DrawableRes
  public static final int sagitario = 0x7f080484;

  @DrawableRes
  public static final int shadow_bottom = 0x7f0804a9;

  @DrawableRes
  public static final int shadow_left = 0x7f0804aa;

  @DrawableRes
  public static final int shadow_right = 0x7f0804ab;

  /**
   * The five constants from shape_bg_create_group_edit to shape_btn_create_group_done hold
   * consecutive IDs, 0x7f0804b5 to 0x7f0804b9. Names are used exactly as they are spelled here,
   * because any caller refers to the field by that exact identifier.
   */
  @DrawableRes
  public static final int shape_bg_create_group_edit = 0x7f0804b5;

  @DrawableRes
  public static final int shape_bg_edit_profle_cell_bottom = 0x7f0804b6;

  @DrawableRes
  public static final int shape_bg_edit_profle_cell_mid = 0x7f0804b7;

  @DrawableRes
  public static final int shape_bg_edit_profle_cell_top = 0x7f0804b8;

  @DrawableRes
  public static final int shape_btn_create_group_done = 0x7f0804b9;

  @DrawableRes
  public static final int shape_nim_social_label_bg = 0x7f0804d5;

  @DrawableRes
  public static final int shape_oval_accent = 0x7f0804d6;

  @DrawableRes
  public static final int shape_social_label_bg = 0x7f0804de;

  /**
   * tauro at 0x7f0804e8 opens a run of four consecutive IDs that ends at tooltip_frame_light,
   * 0x7f0804eb. After that, the sequence jumps by 31 to the final constant.
   */
  @DrawableRes
  public static final int tauro = 0x7f0804e8;

  @DrawableRes
  public static final int test_custom_background = 0x7f0804e9;

  @DrawableRes
  public static final int tooltip_frame_dark = 0x7f0804ea;

  @DrawableRes
  public static final int tooltip_frame_light = 0x7f0804eb;

  /**
   * virgo, at 0x7f08050a, is the highest value in the class. Every constant here therefore lies in
   * the closed range 0x7f080011 to 0x7f08050a, but not every number in that range is used.
   */
  @DrawableRes
  public static final int virgo = 0x7f08050a;

  /**
   * This is the only constructor, and it is private, so the expression new R$drawable() compiles
   * only inside this class, and no code here calls it. Together with the final modifier, this
   * means every use of the class goes through its static fields.
   */
  private R$drawable() {}
}
