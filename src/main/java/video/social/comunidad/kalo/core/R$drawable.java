/*
 * Holds a fixed table of named int constants whose values are integer identifiers for drawable
 * resources, read through static field access such as R$drawable.ic_back. There is no mutable
 * state and no required call order, since nothing here runs beyond field initialisation. Each
 * field is a static final int with a literal initializer, which makes it a compile-time constant,
 * so Java copies the number into every class that reads it when that class is compiled. Editing a
 * value here therefore has no effect on callers already compiled against the old number until they
 * are compiled again.
 */
package video.social.comunidad.kalo.core;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated; the dollar sign is an ordinary identifier character, so callers name it exactly as
 * R$drawable.
 */
public final class R$drawable {
   /**
    * Rows follow name order and the values rise with them. This first block runs from 2131230737
    * here to 2131230822 at abc_vector_test with no gaps: 2131230822 − 2131230737 + 1 = 86 values
    * for 86 names.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230737;
   public static final int abc_action_bar_item_background_material = 2131230738;
   public static final int abc_btn_borderless_material = 2131230739;
   public static final int abc_btn_check_material = 2131230740;
   public static final int abc_btn_check_material_anim = 2131230741;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230742;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230743;
   public static final int abc_btn_colored_material = 2131230744;
   public static final int abc_btn_default_mtrl_shape = 2131230745;
   public static final int abc_btn_radio_material = 2131230746;
   public static final int abc_btn_radio_material_anim = 2131230747;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230748;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230749;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230750;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230751;
   public static final int abc_cab_background_internal_bg = 2131230752;
   public static final int abc_cab_background_top_material = 2131230753;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230754;
   public static final int abc_control_background_material = 2131230755;
   public static final int abc_dialog_material_background = 2131230756;
   public static final int abc_edit_text_material = 2131230757;
   public static final int abc_ic_ab_back_material = 2131230758;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230759;
   public static final int abc_ic_clear_material = 2131230760;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230761;
   public static final int abc_ic_go_search_api_material = 2131230762;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230763;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230764;
   public static final int abc_ic_menu_overflow_material = 2131230765;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230766;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230767;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230768;
   public static final int abc_ic_search_api_material = 2131230769;
   public static final int abc_ic_star_black_16dp = 2131230770;
   public static final int abc_ic_star_black_36dp = 2131230771;
   public static final int abc_ic_star_black_48dp = 2131230772;
   public static final int abc_ic_star_half_black_16dp = 2131230773;
   public static final int abc_ic_star_half_black_36dp = 2131230774;
   public static final int abc_ic_star_half_black_48dp = 2131230775;
   public static final int abc_ic_voice_search_api_material = 2131230776;
   public static final int abc_item_background_holo_dark = 2131230777;
   public static final int abc_item_background_holo_light = 2131230778;
   public static final int abc_list_divider_material = 2131230779;
   public static final int abc_list_divider_mtrl_alpha = 2131230780;
   public static final int abc_list_focused_holo = 2131230781;
   public static final int abc_list_longpressed_holo = 2131230782;
   public static final int abc_list_pressed_holo_dark = 2131230783;
   public static final int abc_list_pressed_holo_light = 2131230784;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230785;
   public static final int abc_list_selector_background_transition_holo_light = 2131230786;
   public static final int abc_list_selector_disabled_holo_dark = 2131230787;
   public static final int abc_list_selector_disabled_holo_light = 2131230788;
   public static final int abc_list_selector_holo_dark = 2131230789;
   public static final int abc_list_selector_holo_light = 2131230790;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230791;
   public static final int abc_popup_background_mtrl_mult = 2131230792;
   public static final int abc_ratingbar_indicator_material = 2131230793;
   public static final int abc_ratingbar_material = 2131230794;
   public static final int abc_ratingbar_small_material = 2131230795;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230796;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230797;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230798;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230799;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230800;
   public static final int abc_seekbar_thumb_material = 2131230801;
   public static final int abc_seekbar_tick_mark_material = 2131230802;
   public static final int abc_seekbar_track_material = 2131230803;
   public static final int abc_spinner_mtrl_am_alpha = 2131230804;
   public static final int abc_spinner_textfield_background_material = 2131230805;
   public static final int abc_switch_thumb_material = 2131230806;
   public static final int abc_switch_track_mtrl_alpha = 2131230807;
   public static final int abc_tab_indicator_material = 2131230808;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230809;
   public static final int abc_text_cursor_material = 2131230810;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131230811;
   public static final int abc_text_select_handle_left_mtrl_light = 2131230812;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131230813;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131230814;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131230815;
   public static final int abc_text_select_handle_right_mtrl_light = 2131230816;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230817;
   public static final int abc_textfield_default_mtrl_alpha = 2131230818;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230819;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230820;
   public static final int abc_textfield_search_material = 2131230821;
   public static final int abc_vector_test = 2131230822;
   /**
    * The sequence is not contiguous across the table: abc_vector_test is 2131230822, acuario is
    * 2131230824, and aries jumps to 2131230833. Code must not derive one identifier from a
    * neighbour by adding an offset; read each one by its name.
    */
   public static final int acuario = 2131230824;
   public static final int aries = 2131230833;
   public static final int avd_hide_password = 2131230834;
   public static final int avd_show_password = 2131230835;
   /**
    * Wider gaps appear from here on, for example 2131230858 to 2131230884 on the next row. Each
    * number is written out as a literal on its own line rather than counted from its row position,
    * so adding or removing a row leaves every other value unchanged.
    */
   public static final int bg_btn_round_corner_none_filled_grey = 2131230858;
   public static final int bg_common_dialog = 2131230884;
   public static final int bg_fragment = 2131230912;
   public static final int bg_search = 2131230965;
   public static final int bg_shape_online_status = 2131230973;
   /**
    * The ten bg_signup_ entries take the consecutive values 2131230975 through 2131230984, in the
    * same order as their sorted names from comment to upload.
    */
   public static final int bg_signup_comment = 2131230975;
   public static final int bg_signup_default = 2131230976;
   public static final int bg_signup_follow = 2131230977;
   public static final int bg_signup_gift = 2131230978;
   public static final int bg_signup_like = 2131230979;
   public static final int bg_signup_login_problem = 2131230980;
   public static final int bg_signup_notification = 2131230981;
   public static final int bg_signup_profile = 2131230982;
   public static final int bg_signup_reward = 2131230983;
   public static final int bg_signup_upload = 2131230984;
   /**
    * The btn_checkbox and btn_radio drawables sit in two runs, 2131231025–2131231028 and
    * 2131231037–2131231040. btn_claim and btn_open fall between them at 2131231029 and 2131231036.
    */
   public static final int btn_checkbox_checked_mtrl = 2131231025;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231026;
   public static final int btn_checkbox_unchecked_mtrl = 2131231027;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231028;
   public static final int btn_claim = 2131231029;
   public static final int btn_open = 2131231036;
   public static final int btn_radio_off_mtrl = 2131231037;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131231038;
   public static final int btn_radio_on_mtrl = 2131231039;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131231040;
   public static final int cancer = 2131231053;
   public static final int capricornio = 2131231054;
   public static final int common_full_open_on_phone = 2131231086;
   /**
    * The eighteen common_google_signin_btn entries run without a gap from 2131231087 to
    * 2131231104. The icon variants come first and the text variants second, each set in the order
    * its names sort.
    */
   public static final int common_google_signin_btn_icon_dark = 2131231087;
   public static final int common_google_signin_btn_icon_dark_focused = 2131231088;
   public static final int common_google_signin_btn_icon_dark_normal = 2131231089;
   public static final int common_google_signin_btn_icon_dark_normal_background = 2131231090;
   public static final int common_google_signin_btn_icon_disabled = 2131231091;
   public static final int common_google_signin_btn_icon_light = 2131231092;
   public static final int common_google_signin_btn_icon_light_focused = 2131231093;
   public static final int common_google_signin_btn_icon_light_normal = 2131231094;
   public static final int common_google_signin_btn_icon_light_normal_background = 2131231095;
   public static final int common_google_signin_btn_text_dark = 2131231096;
   public static final int common_google_signin_btn_text_dark_focused = 2131231097;
   public static final int common_google_signin_btn_text_dark_normal = 2131231098;
   public static final int common_google_signin_btn_text_dark_normal_background = 2131231099;
   public static final int common_google_signin_btn_text_disabled = 2131231100;
   public static final int common_google_signin_btn_text_light = 2131231101;
   public static final int common_google_signin_btn_text_light_focused = 2131231102;
   public static final int common_google_signin_btn_text_light_normal = 2131231103;
   public static final int common_google_signin_btn_text_light_normal_background = 2131231104;
   public static final int design_bottom_navigation_item_background = 2131231111;
   public static final int design_fab_background = 2131231112;
   public static final int design_ic_visibility = 2131231113;
   public static final int design_ic_visibility_off = 2131231114;
   public static final int design_password_eye = 2131231115;
   public static final int design_snackbar_background = 2131231116;
   public static final int escorpio = 2131231122;
   public static final int fragmentation_help = 2131231161;
   public static final int fragmentation_ic_expandable = 2131231162;
   public static final int fragmentation_ic_right = 2131231163;
   public static final int fragmentation_ic_stack = 2131231164;
   public static final int fresco_placeholder_avatar = 2131231165;
   public static final int geminis = 2131231167;
   public static final int googleg_disabled_color_18 = 2131231169;
   public static final int googleg_standard_color_18 = 2131231170;
   /**
    * Ordering here follows character codes, not word breaks. ic_arrow_down2 (2131231212) comes
    * before ic_arrow_down_24dp (2131231213) because the digit 2 sorts before the underscore.
    */
   public static final int ic_3_lines = 2131231194;
   public static final int ic_arrow_down2 = 2131231212;
   public static final int ic_arrow_down_24dp = 2131231213;
   public static final int ic_arrow_up = 2131231216;
   public static final int ic_back = 2131231226;
   public static final int ic_certified_kalo_identity = 2131231245;
   public static final int ic_chat = 2131231260;
   public static final int ic_chat_big = 2131231261;
   public static final int ic_chat_small = 2131231262;
   public static final int ic_close_white = 2131231270;
   public static final int ic_copy_id = 2131231288;
   public static final int ic_friend = 2131231326;
   public static final int ic_friend_app_right = 2131231327;
   public static final int ic_gender_female = 2131231328;
   public static final int ic_gender_male = 2131231329;
   public static final int ic_gender_non = 2131231330;
   public static final int ic_image_post = 2131231362;
   public static final int ic_kalo_official = 2131231374;
   public static final int ic_kalorie = 2131231376;
   public static final int ic_more_small = 2131231402;
   public static final int ic_mtrl_checked_circle = 2131231406;
   public static final int ic_mtrl_chip_checked_black = 2131231407;
   public static final int ic_mtrl_chip_checked_circle = 2131231408;
   public static final int ic_mtrl_chip_close_circle = 2131231409;
   public static final int ic_recent_contact_guid = 2131231467;
   public static final int ic_shape_dot_online = 2131231491;
   public static final int ic_social = 2131231508;
   public static final int ic_video_retry = 2131231539;
   public static final int leo = 2131231622;
   public static final int libra = 2131231624;
   /**
    * The seven material_ic_ rows are consecutive, 2131231629 through 2131231635. The mtrl_ rows
    * below resume at 2131231639 and run unbroken to 2131231647.
    */
   public static final int material_ic_calendar_black_24dp = 2131231629;
   public static final int material_ic_clear_black_24dp = 2131231630;
   public static final int material_ic_edit_black_24dp = 2131231631;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231632;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231633;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131231634;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131231635;
   public static final int mtrl_dialog_background = 2131231639;
   public static final int mtrl_dropdown_arrow = 2131231640;
   public static final int mtrl_ic_arrow_drop_down = 2131231641;
   public static final int mtrl_ic_arrow_drop_up = 2131231642;
   public static final int mtrl_ic_cancel = 2131231643;
   public static final int mtrl_ic_error = 2131231644;
   public static final int mtrl_popupmenu_background = 2131231645;
   public static final int mtrl_popupmenu_background_dark = 2131231646;
   public static final int mtrl_tabs_default_indicator = 2131231647;
   /**
    * navigation_empty_icon at 2131231649 is followed by the largest jump in the table: 2131231854
    * − 2131231649 = 205, up to notification_action_background. The twelve notification and notify
    * rows after it are then contiguous up to 2131231865.
    */
   public static final int navigation_empty_icon = 2131231649;
   public static final int notification_action_background = 2131231854;
   public static final int notification_bg = 2131231855;
   public static final int notification_bg_low = 2131231856;
   public static final int notification_bg_low_normal = 2131231857;
   public static final int notification_bg_low_pressed = 2131231858;
   public static final int notification_bg_normal = 2131231859;
   public static final int notification_bg_normal_pressed = 2131231860;
   public static final int notification_icon_background = 2131231861;
   public static final int notification_template_icon_bg = 2131231862;
   public static final int notification_template_icon_low_bg = 2131231863;
   public static final int notification_tile_bg = 2131231864;
   public static final int notify_panel_notification_icon_bg = 2131231865;
   /**
    * From piscis to sagitario, single values are skipped (2131231871 to 2131231873, then
    * 2131231873 to 2131231875). Names that sit next to each other do not imply numbers that sit
    * next to each other.
    */
   public static final int piscis = 2131231869;
   public static final int placeholder_avatar_small = 2131231870;
   public static final int placeholder_group = 2131231871;
   public static final int preference_list_divider_material = 2131231873;
   public static final int progress_profile = 2131231875;
   public static final int sagitario = 2131231876;
   /**
    * The three shadow_ rows are consecutive, 2131231913 to 2131231915. The shape_ rows that follow
    * start 42 higher, at 2131231957.
    */
   public static final int shadow_bottom = 2131231913;
   public static final int shadow_left = 2131231914;
   public static final int shadow_right = 2131231915;
   public static final int shape_nim_social_label_bg = 2131231957;
   public static final int shape_oval_accent = 2131231958;
   public static final int shape_social_label_bg = 2131231966;
   public static final int tauro = 2131231976;
   public static final int test_custom_background = 2131231977;
   public static final int tooltip_frame_dark = 2131231978;
   public static final int tooltip_frame_light = 2131231979;
   /**
    * virgo is the last row and holds the highest value, 2131232010, which is 31 above
    * tooltip_frame_light. Every value is larger than the one on the row above, so all of them are
    * distinct and lie between 2131230737 and 2131232010.
    */
   public static final int virgo = 2131232010;

   /**
    * The constructor is private and empty, so the class never has instances. Every member is
    * static, so there is no per-object state to set up or share, and the fields can be read in any
    * order.
    */
   private R$drawable() {
   }
}
