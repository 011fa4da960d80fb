/*
 * Android view-id resource constants for this package, one public static final int per name, held
 * in a class that is only a table of numbers. Every value begins with 0x7f0a, and the values rise
 * strictly down the list in the same ASCII order as the names, so no two fields share a number.
 * Uppercase names sort before lowercase ones and an underscore sorts between them. The class holds
 * no state, runs no logic and needs no call order; it is read only through static fields such as
 * R$id.playerView.
 */
package video.social.comunidad.kalo.shortvideo;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. The dollar sign is part of the type name as written here, so Java source names it
 * R$id. It holds 623 int fields. They run from 0x7f0a0001 up to 0x7f0a0980, which leaves many
 * numbers in that span with no field.
 */
public final class R$id {
  /**
   * Each field is a static final int set from a literal, so it is a compile-time constant. Java
   * copies its number into every class that reads it and does not look the field up at run time.
   * If a value here changes, every class that uses it must be recompiled, or it keeps the old
   * number. Because they are constants, these fields can also be used as case labels in a switch.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * The numbers are not contiguous: BOTTOM_START is 0x7f0a0002 and ChasingDots is 0x7f0a0008, so
   * 0x0003 to 0x0007 have no field here. Never derive one id from another by adding an offset,
   * because the gaps differ from place to place.
   */
  public static final int ChasingDots = 0x7f0a0008;

  /**
   * The capitalized names from ChasingDots down to Wave take the lowest numbers. This is because
   * uppercase letters sort before lowercase in ASCII, not because the names are related in
   * meaning.
   */
  public static final int Circle = 0x7f0a0009;

  public static final int CubeGrid = 0x7f0a000a;

  public static final int DoubleBounce = 0x7f0a000b;

  public static final int FadingCircle = 0x7f0a000d;

  public static final int FoldingCube = 0x7f0a0010;

  public static final int MultiplePulse = 0x7f0a0015;

  public static final int MultiplePulseRing = 0x7f0a0016;

  public static final int Pulse = 0x7f0a0018;

  public static final int PulseRing = 0x7f0a0019;

  public static final int RotatingCircle = 0x7f0a001b;

  public static final int RotatingPlane = 0x7f0a001c;

  /**
   * TOP_END and TOP_START sit at 0x0022 and 0x0023, well after BOTTOM_END and BOTTOM_START at
   * 0x0001 and 0x0002. Names that pair up in meaning are therefore not neighbours in value, since
   * their position follows the alphabet.
   */
  public static final int TOP_END = 0x7f0a0022;

  public static final int TOP_START = 0x7f0a0023;

  public static final int ThreeBounce = 0x7f0a0024;

  public static final int WanderingCubes = 0x7f0a0026;

  public static final int Wave = 0x7f0a0027;

  /**
   * accessibility_action_clickable_span is 0x7f0a0028, directly before the custom-action block. A
   * range check that starts at this value would wrongly take it in as one of the custom actions.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0028;

  /**
   * The 32 accessibility_custom_action fields fill 0x7f0a0029 to 0x7f0a0048 with no holes, but in
   * string order rather than numeric order. For example, _0 + 2 gives 0x7f0a002b, which is _10 and
   * not _2; _2 is 0x7f0a0035. Likewise _0 + 31 gives 0x7f0a0048, which is _9. To map an action
   * number to its id, pick the named field itself or build an explicit array of the fields.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0029;

  public static final int accessibility_custom_action_1 = 0x7f0a002a;

  public static final int accessibility_custom_action_10 = 0x7f0a002b;

  public static final int accessibility_custom_action_11 = 0x7f0a002c;

  public static final int accessibility_custom_action_12 = 0x7f0a002d;

  public static final int accessibility_custom_action_13 = 0x7f0a002e;

  public static final int accessibility_custom_action_14 = 0x7f0a002f;

  public static final int accessibility_custom_action_15 = 0x7f0a0030;

  public static final int accessibility_custom_action_16 = 0x7f0a0031;

  public static final int accessibility_custom_action_17 = 0x7f0a0032;

  public static final int accessibility_custom_action_18 = 0x7f0a0033;

  public static final int accessibility_custom_action_19 = 0x7f0a0034;

  public static final int accessibility_custom_action_2 = 0x7f0a0035;

  public static final int accessibility_custom_action_20 = 0x7f0a0036;

  public static final int accessibility_custom_action_21 = 0x7f0a0037;

  public static final int accessibility_custom_action_22 = 0x7f0a0038;

  public static final int accessibility_custom_action_23 = 0x7f0a0039;

  public static final int accessibility_custom_action_24 = 0x7f0a003a;

  public static final int accessibility_custom_action_25 = 0x7f0a003b;

  public static final int accessibility_custom_action_26 = 0x7f0a003c;

  public static final int accessibility_custom_action_27 = 0x7f0a003d;

  public static final int accessibility_custom_action_28 = 0x7f0a003e;

  public static final int accessibility_custom_action_29 = 0x7f0a003f;

  public static final int accessibility_custom_action_3 = 0x7f0a0040;

  public static final int accessibility_custom_action_30 = 0x7f0a0041;

  public static final int accessibility_custom_action_31 = 0x7f0a0042;

  public static final int accessibility_custom_action_4 = 0x7f0a0043;

  public static final int accessibility_custom_action_5 = 0x7f0a0044;

  public static final int accessibility_custom_action_6 = 0x7f0a0045;

  public static final int accessibility_custom_action_7 = 0x7f0a0046;

  public static final int accessibility_custom_action_8 = 0x7f0a0047;

  public static final int accessibility_custom_action_9 = 0x7f0a0048;

  /**
   * action0 is 0x7f0a004b and action_bar is 0x7f0a004c, because the digit 0 sorts before the
   * underscore. 0x0049 and 0x004a fall between the custom-action block and this field and have no
   * name.
   */
  public static final int action0 = 0x7f0a004b;

  public static final int action_bar = 0x7f0a004c;

  public static final int action_bar_activity_content = 0x7f0a004d;

  public static final int action_bar_container = 0x7f0a004e;

  public static final int action_bar_root = 0x7f0a0050;

  public static final int action_bar_spinner = 0x7f0a0051;

  public static final int action_bar_subtitle = 0x7f0a0052;

  public static final int action_bar_title = 0x7f0a0053;

  public static final int action_container = 0x7f0a0054;

  public static final int action_context_bar = 0x7f0a0055;

  public static final int action_divider = 0x7f0a0057;

  public static final int action_image = 0x7f0a0059;

  public static final int action_menu_divider = 0x7f0a005a;

  public static final int action_menu_presenter = 0x7f0a005b;

  public static final int action_mode_bar = 0x7f0a005c;

  public static final int action_mode_bar_stub = 0x7f0a005d;

  public static final int action_mode_close_button = 0x7f0a005e;

  public static final int action_text = 0x7f0a0061;

  public static final int actions = 0x7f0a0066;

  public static final int activity_chooser_view_content = 0x7f0a006a;

  public static final int add = 0x7f0a006f;

  public static final int adjustBrightness = 0x7f0a0072;

  public static final int adjustBrightnessButton = 0x7f0a0073;

  public static final int adjust_height = 0x7f0a0074;

  public static final int adjust_width = 0x7f0a0075;

  public static final int albumTemplateSelectView = 0x7f0a0076;

  public static final int alertTitle = 0x7f0a0077;

  public static final int always = 0x7f0a007a;

  public static final int async = 0x7f0a008a;

  public static final int auto = 0x7f0a008f;

  public static final int avator = 0x7f0a009b;

  public static final int background = 0x7f0a009d;

  public static final int barrierBottomBar = 0x7f0a00a7;

  public static final int beginning = 0x7f0a00af;

  public static final int blocking = 0x7f0a00b7;

  public static final int bombPlayer = 0x7f0a00b8;

  public static final int bottom = 0x7f0a00be;

  public static final int bottomHeight = 0x7f0a00bf;

  public static final int browser_actions_header_text = 0x7f0a00c6;

  public static final int browser_actions_menu_item_icon = 0x7f0a00c7;

  public static final int browser_actions_menu_item_text = 0x7f0a00c8;

  public static final int browser_actions_menu_items = 0x7f0a00c9;

  public static final int browser_actions_menu_view = 0x7f0a00ca;

  public static final int btnAddSticker = 0x7f0a00cf;

  public static final int btnClose = 0x7f0a00d1;

  /**
   * The button and buttonPanel pair is not contiguous (0x00f0 and 0x00f3), which shows that even
   * names sharing a prefix can have unused numbers between them.
   */
  public static final int button = 0x7f0a00f0;

  public static final int buttonPanel = 0x7f0a00f3;

  public static final int cancel_action = 0x7f0a0100;

  public static final int cancel_button = 0x7f0a0103;

  public static final int categoryItemGroup = 0x7f0a0109;

  /**
   * center, centerCrop, centerInside and center_crop are four separate ids, 0x010c through 0x010f.
   * centerCrop and center_crop differ only in spelling but do not share a value, so code that
   * matches on one will not match the other.
   */
  public static final int center = 0x7f0a010c;

  public static final int centerCrop = 0x7f0a010d;

  public static final int centerInside = 0x7f0a010e;

  public static final int center_crop = 0x7f0a010f;

  public static final int center_layout = 0x7f0a0112;

  public static final int checkbox = 0x7f0a0117;

  public static final int checked = 0x7f0a0118;

  /**
   * chip, chip1, chip2, chip3 and chip_group run 0x011c to 0x0120 in that order, since digits sort
   * before the underscore. chip_group therefore comes after the numbered chips and not before
   * them.
   */
  public static final int chip = 0x7f0a011c;

  public static final int chip1 = 0x7f0a011d;

  public static final int chip2 = 0x7f0a011e;

  public static final int chip3 = 0x7f0a011f;

  public static final int chip_group = 0x7f0a0120;

  public static final int chronometer = 0x7f0a0124;

  public static final int clamp = 0x7f0a0129;

  public static final int clear_text = 0x7f0a012b;

  public static final int close = 0x7f0a012e;

  public static final int close_btn = 0x7f0a012f;

  public static final int collapseActionView = 0x7f0a0131;

  public static final int confirm_button = 0x7f0a0143;

  public static final int container = 0x7f0a0153;

  public static final int content = 0x7f0a0157;

  public static final int contentPanel = 0x7f0a0158;

  public static final int controls_shadow = 0x7f0a015c;

  public static final int controls_wrapper = 0x7f0a015d;

  public static final int coordinator = 0x7f0a015e;

  public static final int custom = 0x7f0a016a;

  public static final int customPanel = 0x7f0a016b;

  public static final int cut = 0x7f0a0173;

  public static final int dark = 0x7f0a017c;

  public static final int dataBinding = 0x7f0a017d;

  public static final int date_picker_actions = 0x7f0a0180;

  public static final int decor_content_parent = 0x7f0a0182;

  public static final int default_activity_button = 0x7f0a0183;

  public static final int describe = 0x7f0a0189;

  public static final int design_bottom_sheet = 0x7f0a018b;

  public static final int design_menu_item_action_area = 0x7f0a018c;

  public static final int design_menu_item_action_area_stub = 0x7f0a018d;

  public static final int design_menu_item_text = 0x7f0a018e;

  public static final int design_navigation_view = 0x7f0a018f;

  public static final int dialog_button = 0x7f0a0193;

  public static final int disableHome = 0x7f0a019b;

  public static final int discreteScrollView = 0x7f0a019c;

  public static final int dropdown_menu = 0x7f0a01b0;

  public static final int edit_query = 0x7f0a01c4;

  public static final int editing_panel = 0x7f0a01c7;

  public static final int end = 0x7f0a01d3;

  public static final int end_padder = 0x7f0a01d4;

  public static final int epoxyRecyclerView = 0x7f0a01d7;

  public static final int epoxy_model_group_child_container = 0x7f0a01d8;

  public static final int epoxy_recycler_view_child_initial_size_id = 0x7f0a01d9;

  public static final int epoxy_saved_view_style = 0x7f0a01da;

  public static final int epoxy_touch_helper_selection_status = 0x7f0a01db;

  public static final int epoxy_visibility_tracker = 0x7f0a01dc;

  public static final int etEditContent = 0x7f0a01e7;

  public static final int expand_activities_button = 0x7f0a01f4;

  public static final int expanded_menu = 0x7f0a01f6;

  public static final int fade = 0x7f0a01f7;

  public static final int fast_speed_text = 0x7f0a01f8;

  public static final int fill = 0x7f0a0201;

  public static final int filled = 0x7f0a0204;

  public static final int filters_text = 0x7f0a0205;

  /**
   * The fit names show the ASCII rule in full: fitBottomStart, fitCenter, fitEnd, fitStart, fitXY,
   * then fit_center and fit_xy. Each has its own value, so fitXY (0x0210) and fit_xy (0x0214) are
   * not the same id, and neither are fitCenter (0x020c) and fit_center (0x0211).
   */
  public static final int fitBottomStart = 0x7f0a020b;

  public static final int fitCenter = 0x7f0a020c;

  public static final int fitEnd = 0x7f0a020d;

  public static final int fitStart = 0x7f0a020e;

  public static final int fitXY = 0x7f0a0210;

  public static final int fit_center = 0x7f0a0211;

  public static final int fit_xy = 0x7f0a0214;

  public static final int fixed = 0x7f0a0215;

  public static final int floating = 0x7f0a0218;

  public static final int focusCrop = 0x7f0a021b;

  public static final int focus_indicator = 0x7f0a021c;

  public static final int forever = 0x7f0a0226;

  public static final int fragment_container_view_tag = 0x7f0a0228;

  public static final int ghost_view = 0x7f0a022d;

  public static final int ghost_view_holder = 0x7f0a022e;

  public static final int gif_sticker_info = 0x7f0a022f;

  public static final int glide_custom_view_target_tag = 0x7f0a0236;

  public static final int gone = 0x7f0a0239;

  public static final int group_divider = 0x7f0a0242;

  public static final int hierarchy = 0x7f0a025b;

  public static final int home = 0x7f0a0263;

  public static final int homeAsUp = 0x7f0a0264;

  public static final int horizontal = 0x7f0a0266;

  public static final int horizontalView = 0x7f0a0267;

  public static final int icon = 0x7f0a027f;

  public static final int icon_frame = 0x7f0a0283;

  public static final int icon_group = 0x7f0a0284;

  public static final int icon_only = 0x7f0a0285;

  public static final int id_image = 0x7f0a0289;

  public static final int ifRoom = 0x7f0a028d;

  public static final int image = 0x7f0a028e;

  public static final int image_view_crop = 0x7f0a0299;

  public static final int image_view_logo = 0x7f0a029a;

  public static final int image_view_state_aspect_ratio = 0x7f0a029b;

  public static final int image_view_state_rotate = 0x7f0a029c;

  public static final int image_view_state_scale = 0x7f0a029d;

  public static final int indicatorImageEditPreview = 0x7f0a02ab;

  public static final int info = 0x7f0a02af;

  public static final int invisible = 0x7f0a02c1;

  public static final int isexpand = 0x7f0a02c9;

  public static final int italic = 0x7f0a02ca;

  public static final int item_touch_helper_previous_elevation = 0x7f0a02d9;

  /**
   * The iv-prefixed names run from 0x02df to 0x038f and then iv_kalo at 0x03ad. The underscore
   * form sorts after every uppercase letter, so it lands past ivWhite rather than among the ivK
   * names.
   */
  public static final int ivAlbum = 0x7f0a02df;

  public static final int ivAlbumTemplateIcon = 0x7f0a02e0;

  public static final int ivArrowTop = 0x7f0a02e2;

  public static final int ivBack = 0x7f0a02ec;

  public static final int ivClose = 0x7f0a02f4;

  public static final int ivFilter = 0x7f0a0310;

  public static final int ivGooglePlay = 0x7f0a0316;

  public static final int ivImageCropCheck = 0x7f0a0326;

  public static final int ivImageCropClose = 0x7f0a0327;

  /**
   * ivImageEditPreviewBack through ivImageEditPreviewText hold 0x0328 to 0x032d, and
   * ivImageStickerCheck through ivImageStickerPreview follow at 0x032e to 0x0330. They are
   * adjacent only because their names sort together.
   */
  public static final int ivImageEditPreviewBack = 0x7f0a0328;

  public static final int ivImageEditPreviewCrop = 0x7f0a0329;

  public static final int ivImageEditPreviewFilter = 0x7f0a032a;

  public static final int ivImageEditPreviewItem = 0x7f0a032b;

  public static final int ivImageEditPreviewSticker = 0x7f0a032c;

  public static final int ivImageEditPreviewText = 0x7f0a032d;

  public static final int ivImageStickerCheck = 0x7f0a032e;

  public static final int ivImageStickerClose = 0x7f0a032f;

  public static final int ivImageStickerPreview = 0x7f0a0330;

  public static final int ivInner = 0x7f0a0331;

  public static final int ivKaloIcon = 0x7f0a0340;

  public static final int ivMagicNew = 0x7f0a0345;

  public static final int ivMaskEffect = 0x7f0a0346;

  public static final int ivMusicCover = 0x7f0a034a;

  public static final int ivMusicNew = 0x7f0a034b;

  public static final int ivNormalFontSticker = 0x7f0a034f;

  public static final int ivOut = 0x7f0a0350;

  public static final int ivPause = 0x7f0a0351;

  public static final int ivPlayButton = 0x7f0a0353;

  public static final int ivRecordDelete = 0x7f0a0360;

  public static final int ivRecordSubmit = 0x7f0a0361;

  public static final int ivSelectBoarder = 0x7f0a0365;

  public static final int ivSelectMusic = 0x7f0a0367;

  public static final int ivSelectedMask = 0x7f0a0369;

  public static final int ivSpeed = 0x7f0a036b;

  public static final int ivTabDot = 0x7f0a036f;

  public static final int ivTailLeaderAvatar = 0x7f0a0372;

  public static final int ivTextLabel = 0x7f0a0373;

  public static final int ivTextNew = 0x7f0a0374;

  public static final int ivVideoCover = 0x7f0a0380;

  public static final int ivVideoFrame = 0x7f0a0383;

  public static final int ivVideoRetry = 0x7f0a0388;

  public static final int ivWhite = 0x7f0a038f;

  public static final int iv_kalo = 0x7f0a03ad;

  public static final int kalo_sticker_data = 0x7f0a03d0;

  public static final int kalo_sticker_id = 0x7f0a03d1;

  public static final int labeled = 0x7f0a03d8;

  public static final int largeLabel = 0x7f0a03da;

  /**
   * layoutAlbum through layoutVolume run from 0x03de to 0x0427 with many gaps. The underscore
   * forms layout_aspect_ratio, layout_rotate_wheel and layout_scale_wheel come after all of them
   * (0x042b, 0x0441, 0x0442) for the same ASCII reason.
   */
  public static final int layoutAlbum = 0x7f0a03de;

  public static final int layoutButtons = 0x7f0a03e7;

  public static final int layoutClose = 0x7f0a03e8;

  public static final int layoutColors = 0x7f0a03e9;

  public static final int layoutContainer = 0x7f0a03eb;

  public static final int layoutEditRoot = 0x7f0a03f0;

  public static final int layoutImageEditPreviewLoading = 0x7f0a03fb;

  public static final int layoutImageStickerRoot = 0x7f0a03fc;

  public static final int layoutMaskEffect = 0x7f0a0405;

  public static final int layoutNormalTextLabel = 0x7f0a0407;

  public static final int layoutSelectMusic = 0x7f0a0411;

  public static final int layoutSelectStatus = 0x7f0a0412;

  public static final int layoutSpeed = 0x7f0a0413;

  public static final int layoutTextLabel = 0x7f0a0417;

  public static final int layoutTextLabelParent = 0x7f0a0418;

  public static final int layoutTextPanelRoot = 0x7f0a0419;

  public static final int layoutUndo = 0x7f0a041f;

  public static final int layoutVideoCoverRoot = 0x7f0a0423;

  public static final int layoutVideoPreview = 0x7f0a0426;

  public static final int layoutVolume = 0x7f0a0427;

  public static final int layout_aspect_ratio = 0x7f0a042b;

  public static final int layout_rotate_wheel = 0x7f0a0441;

  public static final int layout_scale_wheel = 0x7f0a0442;

  public static final int left = 0x7f0a044a;

  public static final int light = 0x7f0a044e;

  public static final int line1 = 0x7f0a0456;

  public static final int line3 = 0x7f0a0457;

  public static final int listMode = 0x7f0a0459;

  public static final int list_item = 0x7f0a045b;

  /**
   * The ll_ names follow listMode and list_item because "li" sorts before "ll". Their values
   * 0x0461 to 0x046f skip several numbers, for example 0x0462 to 0x0465.
   */
  public static final int ll_category = 0x7f0a0461;

  public static final int ll_feature = 0x7f0a0466;

  public static final int ll_kaloid = 0x7f0a046c;

  public static final int ll_letter = 0x7f0a046d;

  public static final int ll_name = 0x7f0a046e;

  public static final int ll_original = 0x7f0a046f;

  public static final int loadingImageView = 0x7f0a047d;

  public static final int masked = 0x7f0a0490;

  public static final int media_actions = 0x7f0a0493;

  public static final int menu_crop = 0x7f0a049c;

  public static final int menu_loader = 0x7f0a049e;

  public static final int message = 0x7f0a04a0;

  public static final int middle = 0x7f0a04c5;

  public static final int mini = 0x7f0a04c6;

  public static final int mirror = 0x7f0a04c7;

  /**
   * month_grid through month_title fill 0x04ca to 0x04cf with no holes, six ids in name order.
   */
  public static final int month_grid = 0x7f0a04ca;

  public static final int month_navigation_bar = 0x7f0a04cb;

  public static final int month_navigation_fragment_toggle = 0x7f0a04cc;

  public static final int month_navigation_next = 0x7f0a04cd;

  public static final int month_navigation_previous = 0x7f0a04ce;

  public static final int month_title = 0x7f0a04cf;

  /**
   * The mtrl_calendar_ fields fill 0x04d5 to 0x04dc without gaps and the mtrl_picker_ fields fill
   * 0x04e1 to 0x04e9. A contiguous run like these holds only for the names listed and is not
   * something other prefixes share.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a04d5;

  public static final int mtrl_calendar_days_of_week = 0x7f0a04d6;

  public static final int mtrl_calendar_frame = 0x7f0a04d7;

  public static final int mtrl_calendar_main_pane = 0x7f0a04d8;

  public static final int mtrl_calendar_months = 0x7f0a04d9;

  public static final int mtrl_calendar_selection_frame = 0x7f0a04da;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a04db;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a04dc;

  public static final int mtrl_card_checked_layer_id = 0x7f0a04dd;

  public static final int mtrl_child_content_container = 0x7f0a04de;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a04df;

  public static final int mtrl_motion_snapshot_view = 0x7f0a04e0;

  public static final int mtrl_picker_fullscreen = 0x7f0a04e1;

  public static final int mtrl_picker_header = 0x7f0a04e2;

  public static final int mtrl_picker_header_selection_text = 0x7f0a04e3;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a04e4;

  public static final int mtrl_picker_header_toggle = 0x7f0a04e5;

  public static final int mtrl_picker_text_input_date = 0x7f0a04e6;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a04e7;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a04e8;

  public static final int mtrl_picker_title_text = 0x7f0a04e9;

  public static final int multiply = 0x7f0a04ea;

  public static final int mvrx_container = 0x7f0a04eb;

  public static final int name = 0x7f0a04f0;

  public static final int navigation_header_container = 0x7f0a04f3;

  public static final int never = 0x7f0a04f7;

  public static final int none = 0x7f0a0508;

  /**
   * normal_speed_text is 0x050a, while fast_speed_text is 0x01f8 and slow_speed_text is 0x0664.
   * Related speed labels are spread across the table by their first letter, so they cannot be
   * treated as a numeric range.
   */
  public static final int normal = 0x7f0a0509;

  public static final int normal_speed_text = 0x7f0a050a;

  public static final int notification_background = 0x7f0a050e;

  public static final int notification_main_column = 0x7f0a0510;

  public static final int notification_main_column_container = 0x7f0a0511;

  public static final int off = 0x7f0a0519;

  public static final int on = 0x7f0a051b;

  public static final int onAttachStateChangeListener = 0x7f0a051c;

  public static final int onDateChanged = 0x7f0a051d;

  public static final int outline = 0x7f0a052a;

  public static final int packed = 0x7f0a052b;

  public static final int paintSelectorPanel = 0x7f0a052d;

  public static final int paint_color_view = 0x7f0a052e;

  public static final int paint_size_seek = 0x7f0a052f;

  public static final int paint_text = 0x7f0a0530;

  public static final int paint_undo_text = 0x7f0a0531;

  public static final int parallax = 0x7f0a0532;

  public static final int parent = 0x7f0a0533;

  public static final int parentPanel = 0x7f0a0534;

  public static final int parent_matrix = 0x7f0a0536;

  public static final int password_toggle = 0x7f0a0537;

  public static final int pbCropImage = 0x7f0a053e;

  public static final int pbImageSticker = 0x7f0a0547;

  public static final int pbLoadVideo = 0x7f0a054a;

  public static final int pbLoading = 0x7f0a054b;

  public static final int percent = 0x7f0a0554;

  public static final int photoEditStickerContainer = 0x7f0a0556;

  public static final int photoView = 0x7f0a0558;

  public static final int pin = 0x7f0a0569;

  public static final int playerView = 0x7f0a0573;

  public static final int preview = 0x7f0a057a;

  public static final int previewWrapper = 0x7f0a057b;

  /**
   * progress_circular (0x0587) and progress_horizontal (0x0589) leave 0x0588 unused between them.
   */
  public static final int progress_circular = 0x7f0a0587;

  public static final int progress_horizontal = 0x7f0a0589;

  public static final int radio = 0x7f0a058f;

  public static final int record = 0x7f0a059e;

  public static final int recordProgressbar = 0x7f0a059f;

  public static final int recordTabs = 0x7f0a05a0;

  public static final int rect_view = 0x7f0a05a5;

  public static final int recy_feature = 0x7f0a05a8;

  public static final int recy_original = 0x7f0a05aa;

  public static final int recy_original_item = 0x7f0a05ab;

  public static final int recyclerViewIcons = 0x7f0a05b3;

  public static final int recyclerViewVideoPreviews = 0x7f0a05b4;

  public static final int recycler_paint_color = 0x7f0a05b7;

  public static final int recycler_view = 0x7f0a05bc;

  public static final int refreshLayout = 0x7f0a05bf;

  public static final int refreshMusic = 0x7f0a05c0;

  public static final int repeat = 0x7f0a05c8;

  public static final int right = 0x7f0a05d5;

  public static final int right_icon = 0x7f0a05d7;

  public static final int right_side = 0x7f0a05d9;

  public static final int rl_music = 0x7f0a05e3;

  public static final int rotate_scroll_wheel = 0x7f0a05ed;

  public static final int rounded = 0x7f0a05ee;

  public static final int row_index_key = 0x7f0a05f0;

  public static final int rvColor = 0x7f0a05f9;

  public static final int rvFilters = 0x7f0a05fd;

  public static final int rvFontStickers = 0x7f0a05fe;

  public static final int rvMaskEffects = 0x7f0a0603;

  public static final int rvMusic = 0x7f0a0604;

  public static final int rvTextSelectPaneTextLabels = 0x7f0a0608;

  public static final int rvVideoFrames = 0x7f0a060b;

  public static final int rvVideoSticker = 0x7f0a060c;

  public static final int rvVideoTrimFrames = 0x7f0a060d;

  public static final int save_non_transition_alpha = 0x7f0a0612;

  public static final int save_overlay_view = 0x7f0a0613;

  public static final int scale = 0x7f0a0615;

  public static final int scale_scroll_wheel = 0x7f0a0617;

  public static final int screen = 0x7f0a061b;

  public static final int scrollIndicatorDown = 0x7f0a061d;

  public static final int scrollIndicatorUp = 0x7f0a061e;

  public static final int scrollView = 0x7f0a061f;

  public static final int scrollable = 0x7f0a0621;

  /**
   * The search_ fields run from 0x0624 to 0x0631 but leave out 0x062a, 0x062b, 0x062d and 0x062f,
   * so counting through this span does not visit only search_ ids.
   */
  public static final int search_badge = 0x7f0a0624;

  public static final int search_bar = 0x7f0a0625;

  public static final int search_button = 0x7f0a0626;

  public static final int search_close_btn = 0x7f0a0627;

  public static final int search_edit_frame = 0x7f0a0628;

  public static final int search_go_btn = 0x7f0a0629;

  public static final int search_mag_icon = 0x7f0a062c;

  public static final int search_plate = 0x7f0a062e;

  public static final int search_src_text = 0x7f0a0630;

  public static final int search_voice_btn = 0x7f0a0631;

  public static final int seekBarMixVolume = 0x7f0a0636;

  public static final int seekBarVideoVolume = 0x7f0a0637;

  public static final int seekVideoTime = 0x7f0a0638;

  public static final int seekbar = 0x7f0a0639;

  public static final int seekbarBarrier = 0x7f0a063a;

  public static final int seekbar_value = 0x7f0a063b;

  public static final int select_dialog_listview = 0x7f0a063c;

  public static final int selected = 0x7f0a063d;

  public static final int selector_view = 0x7f0a063e;

  /**
   * The thirteen sensors_analytics_ fields fill 0x0643 to 0x064f exactly: five debug_mode_
   * entries, then eight tag_view_ entries. fragment_name and fragment_name2 are separate ids,
   * 0x0649 and 0x064a.
   */
  public static final int sensors_analytics_debug_mode_cancel = 0x7f0a0643;

  public static final int sensors_analytics_debug_mode_message = 0x7f0a0644;

  public static final int sensors_analytics_debug_mode_only = 0x7f0a0645;

  public static final int sensors_analytics_debug_mode_title = 0x7f0a0646;

  public static final int sensors_analytics_debug_mode_track = 0x7f0a0647;

  public static final int sensors_analytics_tag_view_activity = 0x7f0a0648;

  public static final int sensors_analytics_tag_view_fragment_name = 0x7f0a0649;

  public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f0a064a;

  public static final int sensors_analytics_tag_view_id = 0x7f0a064b;

  public static final int sensors_analytics_tag_view_ignored = 0x7f0a064c;

  public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f0a064d;

  public static final int sensors_analytics_tag_view_properties = 0x7f0a064e;

  public static final int sensors_analytics_tag_view_value = 0x7f0a064f;

  public static final int shortcut = 0x7f0a0658;

  public static final int showCustom = 0x7f0a065a;

  public static final int showHome = 0x7f0a065b;

  public static final int showTitle = 0x7f0a065c;

  public static final int slide = 0x7f0a0663;

  public static final int slow_speed_text = 0x7f0a0664;

  public static final int smallLabel = 0x7f0a0666;

  public static final int snackbar_action = 0x7f0a0668;

  public static final int snackbar_text = 0x7f0a0669;

  public static final int spaceFromArrow = 0x7f0a0671;

  public static final int spaceFromDes = 0x7f0a0672;

  public static final int spaceFromVideo = 0x7f0a0673;

  public static final int spaceVideoPreview = 0x7f0a0674;

  public static final int spacer = 0x7f0a0675;

  public static final int spinner = 0x7f0a0676;

  public static final int split_action_bar = 0x7f0a0678;

  public static final int spread = 0x7f0a0679;

  public static final int spread_inside = 0x7f0a067a;

  public static final int src_atop = 0x7f0a067b;

  public static final int src_in = 0x7f0a067c;

  public static final int src_over = 0x7f0a067d;

  public static final int standard = 0x7f0a0683;

  public static final int start = 0x7f0a0684;

  /**
   * state_aspect_ratio, state_rotate and state_scale hold 0x0687 to 0x0689. They are distinct from
   * image_view_state_aspect_ratio, image_view_state_rotate and image_view_state_scale at 0x029b to
   * 0x029d and from text_view_rotate and text_view_scale, although the names overlap.
   */
  public static final int state_aspect_ratio = 0x7f0a0687;

  public static final int state_rotate = 0x7f0a0688;

  public static final int state_scale = 0x7f0a0689;

  public static final int status_bar_latest_event_content = 0x7f0a068b;

  public static final int stickerContainer = 0x7f0a0691;

  public static final int sticker_text_label = 0x7f0a0693;

  public static final int stretch = 0x7f0a0696;

  public static final int submenuarrow = 0x7f0a0698;

  public static final int submit_area = 0x7f0a0699;

  /**
   * super_fast_speed_text (0x069c) and super_slow_speed_text (0x069d) are adjacent, because the
   * shared super_ prefix sorts them together.
   */
  public static final int super_fast_speed_text = 0x7f0a069c;

  public static final int super_slow_speed_text = 0x7f0a069d;

  public static final int surface_view = 0x7f0a069e;

  public static final int switchFlash = 0x7f0a06a6;

  public static final int switchWidget = 0x7f0a06a8;

  public static final int switch_camera = 0x7f0a06a9;

  public static final int tabMode = 0x7f0a06b2;

  public static final int tabRecordSeconds = 0x7f0a06b5;

  /**
   * The tag_ fields start with four tag_accessibility_ entries at 0x06bc to 0x06bf.
   * tag_screen_reader_focusable is 0x06c3, so 0x06c0 to 0x06c2 are unnamed here, and the last
   * three follow at 0x06c5 to 0x06c7.
   */
  public static final int tag_accessibility_actions = 0x7f0a06bc;

  public static final int tag_accessibility_clickable_spans = 0x7f0a06bd;

  public static final int tag_accessibility_heading = 0x7f0a06be;

  public static final int tag_accessibility_pane_title = 0x7f0a06bf;

  public static final int tag_screen_reader_focusable = 0x7f0a06c3;

  public static final int tag_transition_group = 0x7f0a06c5;

  public static final int tag_unhandled_key_event_manager = 0x7f0a06c6;

  public static final int tag_unhandled_key_listeners = 0x7f0a06c7;

  /**
   * The four test_ ids fill 0x06ec to 0x06ef, and text, text1 and text2 follow directly at 0x06f0
   * to 0x06f2. Here the prefixes "tes" and "tex" sit back to back with no gap.
   */
  public static final int test_checkbox_android_button_tint = 0x7f0a06ec;

  public static final int test_checkbox_app_button_tint = 0x7f0a06ed;

  public static final int test_radiobutton_android_button_tint = 0x7f0a06ee;

  public static final int test_radiobutton_app_button_tint = 0x7f0a06ef;

  public static final int text = 0x7f0a06f0;

  public static final int text1 = 0x7f0a06f1;

  public static final int text2 = 0x7f0a06f2;

  public static final int textSpacerNoButtons = 0x7f0a06f6;

  public static final int textSpacerNoTitle = 0x7f0a06f7;

  public static final int textView = 0x7f0a06f9;

  public static final int textWatcher = 0x7f0a06fd;

  public static final int text_bg_type = 0x7f0a06fe;

  public static final int text_input_end_icon = 0x7f0a0706;

  public static final int text_input_start_icon = 0x7f0a0707;

  public static final int text_select_button = 0x7f0a070b;

  public static final int text_view_crop = 0x7f0a070c;

  public static final int text_view_mark_tag = 0x7f0a070d;

  public static final int text_view_rotate = 0x7f0a070e;

  public static final int text_view_scale = 0x7f0a070f;

  /**
   * textinput_counter through textinput_suffix_text fill 0x0710 to 0x0715 in name order.
   * textinput_ sorts after text_view_ because the letter i comes after the underscore.
   */
  public static final int textinput_counter = 0x7f0a0710;

  public static final int textinput_error = 0x7f0a0711;

  public static final int textinput_helper_text = 0x7f0a0712;

  public static final int textinput_placeholder = 0x7f0a0713;

  public static final int textinput_prefix_text = 0x7f0a0714;

  public static final int textinput_suffix_text = 0x7f0a0715;

  /**
   * textureView (0x0716) and texture_view (0x0717) are two ids that differ only in case style.
   * They are never interchangeable.
   */
  public static final int textureView = 0x7f0a0716;

  public static final int texture_view = 0x7f0a0717;

  public static final int time = 0x7f0a071f;

  public static final int title = 0x7f0a072a;

  public static final int titleDividerNoCustom = 0x7f0a072d;

  public static final int title_template = 0x7f0a0730;

  public static final int toolbar = 0x7f0a0736;

  /**
   * toolbarTitle (0x073e), toolbar_title (0x0742) and tvToolbarTitle (0x0835) are three different
   * ids. Picking the wrong spelling gives a different value without any compile error.
   */
  public static final int toolbarTitle = 0x7f0a073e;

  public static final int toolbarVideoCover = 0x7f0a0740;

  public static final int toolbar_title = 0x7f0a0742;

  public static final int top = 0x7f0a0744;

  public static final int topPanel = 0x7f0a0747;

  public static final int touch_outside = 0x7f0a074e;

  /**
   * transition_current_scene through transition_transform fill 0x0755 to 0x0759 without gaps, five
   * ids in name order.
   */
  public static final int transition_current_scene = 0x7f0a0755;

  public static final int transition_layout_save = 0x7f0a0756;

  public static final int transition_position = 0x7f0a0757;

  public static final int transition_scene_layoutid_cache = 0x7f0a0758;

  public static final int transition_transform = 0x7f0a0759;

  /**
   * tv15sMark (0x0761) is the lowest tv id, because a digit sorts before every letter.
   */
  public static final int tv15sMark = 0x7f0a0761;

  public static final int tvAddTextLabelHint = 0x7f0a0764;

  public static final int tvAnalysisContent = 0x7f0a0765;

  public static final int tvApplyMagic = 0x7f0a0767;

  public static final int tvApplyMusic = 0x7f0a0768;

  /**
   * tvCountDown, tvCountDown3Second and tvCountDown5Second take 0x077a to 0x077c.
   * tvCurrentCountDown sits further on at 0x0786, since "Cur" sorts after "Cou".
   */
  public static final int tvCountDown = 0x7f0a077a;

  public static final int tvCountDown3Second = 0x7f0a077b;

  public static final int tvCountDown5Second = 0x7f0a077c;

  public static final int tvCurrentCountDown = 0x7f0a0786;

  public static final int tvDialogNegativeButton = 0x7f0a078a;

  public static final int tvDialogPositiveButton = 0x7f0a078b;

  public static final int tvDialogTitle = 0x7f0a078c;

  public static final int tvDuration = 0x7f0a078f;

  public static final int tvExpandTip = 0x7f0a079a;

  public static final int tvImageEditPreviewNext = 0x7f0a07c9;

  public static final int tvImageEditPreviewTitle = 0x7f0a07ca;

  public static final int tvKaloId = 0x7f0a07db;

  public static final int tvLabelAge = 0x7f0a07dc;

  public static final int tvLabelSocial = 0x7f0a07dd;

  public static final int tvMixVolume = 0x7f0a07e5;

  public static final int tvMixVolumeProgress = 0x7f0a07e6;

  public static final int tvMusicInfo = 0x7f0a07e7;

  public static final int tvMusicTitle = 0x7f0a07e8;

  public static final int tvNext = 0x7f0a07ec;

  public static final int tvOnLine = 0x7f0a07f0;

  public static final int tvOriginVolumeProgress = 0x7f0a07f2;

  public static final int tvOriginalSize = 0x7f0a07f3;

  public static final int tvPaintSize = 0x7f0a07f4;

  public static final int tvReload = 0x7f0a0809;

  public static final int tvSelectMusic = 0x7f0a0812;

  public static final int tvSelectStatus = 0x7f0a0813;

  /**
   * tvSize_1_1, tvSize_3_4 and tvSize_4_3 take 0x081a to 0x081c in name order, so 3_4 comes before
   * 4_3. The underscores and digits are part of the names as written.
   */
  public static final int tvSize_1_1 = 0x7f0a081a;

  public static final int tvSize_3_4 = 0x7f0a081b;

  public static final int tvSize_4_3 = 0x7f0a081c;

  public static final int tvStartCountDown = 0x7f0a081d;

  public static final int tvStartTimerRecord = 0x7f0a081e;

  public static final int tvStopCountDown = 0x7f0a0821;

  public static final int tvTabTile = 0x7f0a0825;

  public static final int tvTapRecordHint = 0x7f0a0826;

  public static final int tvTemplateImageCount = 0x7f0a0827;

  public static final int tvTemplateTitle = 0x7f0a0828;

  public static final int tvText = 0x7f0a0829;

  public static final int tvTextSelectPaneComplete = 0x7f0a082c;

  public static final int tvTitleChangeVolume = 0x7f0a082e;

  public static final int tvTitleMusic = 0x7f0a0831;

  public static final int tvTitleSticker = 0x7f0a0833;

  public static final int tvToolbarTitle = 0x7f0a0835;

  public static final int tvUseTemplate = 0x7f0a083b;

  public static final int tvUserName = 0x7f0a083e;

  public static final int tvVideoSticker = 0x7f0a0843;

  public static final int tvVideoTime = 0x7f0a0845;

  public static final int tvVideoVolume = 0x7f0a0846;

  /**
   * tv_cancel (0x0860) and the other tv_ names come after every camel-case tv name, ending with
   * tvVideoVolume at 0x0846, because the underscore sorts after the uppercase letters.
   */
  public static final int tv_cancel = 0x7f0a0860;

  public static final int tv_category = 0x7f0a0863;

  public static final int tv_confirm = 0x7f0a0869;

  public static final int tv_content = 0x7f0a086a;

  public static final int tv_feature = 0x7f0a0878;

  public static final int tv_feature_all = 0x7f0a0879;

  public static final int tv_follow = 0x7f0a087c;

  public static final int tv_info = 0x7f0a088e;

  public static final int tv_kaloid = 0x7f0a0895;

  public static final int tv_letter = 0x7f0a089a;

  public static final int tv_name = 0x7f0a08a5;

  public static final int tv_original = 0x7f0a08b0;

  public static final int tv_original_all = 0x7f0a08b1;

  /**
   * uCropView (0x08de), uVideoView (0x08df) and ucrop (0x08e0) show the case-sensitive order: C,
   * then V, then lowercase c. A lookup that ignores case would not find these in numeric order.
   */
  public static final int uCropView = 0x7f0a08de;

  public static final int uVideoView = 0x7f0a08df;

  public static final int ucrop = 0x7f0a08e0;

  public static final int ucrop_frame = 0x7f0a08e1;

  public static final int ucrop_photobox = 0x7f0a08e2;

  public static final int unchecked = 0x7f0a08e3;

  public static final int uniform = 0x7f0a08e4;

  public static final int unlabeled = 0x7f0a08e6;

  public static final int up = 0x7f0a08e9;

  public static final int useLogo = 0x7f0a08f0;

  public static final int v_divider = 0x7f0a08fa;

  public static final int vertical = 0x7f0a0903;

  /**
   * videoFrameSeekBar (0x0907), videoRangeSeekBar (0x090a) and videoView (0x090b) leave 0x0908 and
   * 0x0909 unnamed here.
   */
  public static final int videoFrameSeekBar = 0x7f0a0907;

  public static final int videoRangeSeekBar = 0x7f0a090a;

  public static final int videoView = 0x7f0a090b;

  public static final int viewSticker = 0x7f0a0920;

  public static final int view_model_state_saving_id = 0x7f0a0924;

  public static final int view_offset_helper = 0x7f0a0925;

  public static final int view_overlay = 0x7f0a0927;

  public static final int visible = 0x7f0a092d;

  public static final int visible_removing_fragment_view_tag = 0x7f0a092e;

  public static final int vpImageEditPreview = 0x7f0a0933;

  public static final int wide = 0x7f0a0941;

  /**
   * withText (0x094d) comes before withinBounds (0x0977) because uppercase T sorts before
   * lowercase i. This leaves the largest gap near the end of the table, 41 numbers with no field.
   */
  public static final int withText = 0x7f0a094d;

  public static final int withinBounds = 0x7f0a0977;

  /**
   * wrap, wrap_content and the four wrapper_ ids run without holes from 0x0978 to 0x097d.
   * wrap_content sorts before wrapper_ because the underscore sorts before the letter p.
   */
  public static final int wrap = 0x7f0a0978;

  public static final int wrap_content = 0x7f0a0979;

  public static final int wrapper_controls = 0x7f0a097a;

  public static final int wrapper_reset_rotate = 0x7f0a097b;

  public static final int wrapper_rotate_by_angle = 0x7f0a097c;

  public static final int wrapper_states = 0x7f0a097d;

  /**
   * zero_corner_chip, at 0x7f0a0980, holds the largest value and is the last field, consistent
   * with the rising order of the whole table.
   */
  public static final int zero_corner_chip = 0x7f0a0980;

  /**
   * The private constructor stops anyone from making an R$id object, since every member is static.
   * Together with the final modifier, this keeps the class a pure holder of constants.
   */
  private R$id() {}
}
