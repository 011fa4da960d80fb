/*
 * Maps readable names to fixed integer identifiers, each a public static final int, so Android
 * calls that take a view or resource id, such as findViewById, can use a name instead of a bare
 * number. The class holds no state besides these constants and has no methods, so there is no call
 * order to follow. Each field is a compile-time constant, so Java copies its value into any class
 * that references it instead of reading the field at run time. The fields fall into two runs, and
 * in each run names and values ascend together.
 */
package video.social.comunidad.kalo.profile_module;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated. Callers reach the ids only as static fields, for example R$id.toolbar, which
 * evaluates to 2131363638.
 */
public final class R$id {
    /**
     * The first run starts here at 2131361800 and climbs to 2131364223 at yearPicker. Its names
     * follow case-sensitive sorted order, with capitalised names first, and the values rise with
     * them. Neighbours sometimes differ by one, as ChasingDots 2131361800 and Circle 2131361801,
     * but often jump, as DoubleBounce 2131361803 to FadingCircle 2131361805, so an id must never
     * be computed by adding an offset to another.
     */
    public static final int ChasingDots = 2131361800;
    public static final int Circle = 2131361801;
    public static final int CubeGrid = 2131361802;
    public static final int DoubleBounce = 2131361803;
    public static final int FadingCircle = 2131361805;
    public static final int FoldingCube = 2131361808;
    public static final int MultiplePulse = 2131361813;
    public static final int MultiplePulseRing = 2131361814;
    public static final int Pulse = 2131361816;
    public static final int PulseRing = 2131361817;
    public static final int RotatingCircle = 2131361819;
    public static final int RotatingPlane = 2131361820;
    public static final int ThreeBounce = 2131361828;
    public static final int WanderingCubes = 2131361830;
    public static final int Wave = 2131361831;
    /**
     * The jump from Wave at 2131361831 to this field at 2131362006 comes from sort order, because
     * lowercase names follow every capitalised one. Placement in this list says nothing about
     * which screen a view belongs to.
     */
    public static final int btnProfileInfoEdit = 2131362006;
    public static final int chat_tutorial = 2131362070;
    /**
     * datePicker (2131362175), monthPicker (2131363017) and yearPicker (2131364223) lie far apart
     * because alphabetical order separates them. Code that treats them as a set has to name each
     * constant.
     */
    public static final int datePicker = 2131362175;
    public static final int desc = 2131362182;
    public static final int editMyProfileToolbar = 2131362241;
    public static final int editTextBg = 2131362242;
    public static final int erlFollow = 2131362269;
    public static final int erlProfile = 2131362272;
    public static final int etReportText = 2131362286;
    public static final int etText = 2131362288;
    public static final int flItemFollowButton = 2131362326;
    public static final int guideLineLeft = 2131362374;
    public static final int guideLineRight = 2131362375;
    public static final int heart = 2131362392;
    public static final int icon = 2131362431;
    public static final int imageTag = 2131362449;
    public static final int input_progress = 2131362493;
    public static final int ivClose = 2131362548;
    public static final int ivDivider = 2131362559;
    public static final int ivGenderLabel = 2131362577;
    public static final int ivItemArrow = 2131362610;
    public static final int ivItemFollowAvatar = 2131362612;
    public static final int ivItemFollowIdentification = 2131362613;
    public static final int ivLocationCity = 2131362628;
    public static final int ivMyProfileGroupArrow = 2131362636;
    public static final int ivMyProfileGroupIcon = 2131362637;
    public static final int ivProfileAppBarInvite = 2131362644;
    /**
     * ivProfileBack through ivProfileMore take eight consecutive values, 2131362645 to 2131362652.
     * Nothing in this class groups them, so each is still a separate, independent constant.
     */
    public static final int ivProfileBack = 2131362645;
    public static final int ivProfileInfoAvatar = 2131362646;
    public static final int ivProfileInfoCancelFollow = 2131362647;
    public static final int ivProfileInfoCertified = 2131362648;
    public static final int ivProfileInfoChatSmall = 2131362649;
    public static final int ivProfileInfoCopyKaloId = 2131362650;
    public static final int ivProfileMenu = 2131362651;
    public static final int ivProfileMore = 2131362652;
    public static final int ivSearch = 2131362660;
    /**
     * The three WhatsApp icon ids are consecutive, 2131362700, 2131362701 and 2131362702. The
     * class offers no array or lookup by index, so each must be referenced by its own name.
     */
    public static final int ivWhatsappIcon0 = 2131362700;
    public static final int ivWhatsappIcon1 = 2131362701;
    public static final int ivWhatsappIcon2 = 2131362702;
    public static final int layoutEditMyProfileContainer = 2131362799;
    public static final int layoutLabel = 2131362817;
    /**
     * like_container (2131362895) and like_count (2131362896) are adjacent, but liked_videos jumps
     * to 2131362899. This is one more case where arithmetic between ids would land on the wrong
     * value.
     */
    public static final int like_container = 2131362895;
    public static final int like_count = 2131362896;
    public static final int liked_videos = 2131362899;
    public static final int liked_videos_line = 2131362900;
    public static final int locationDivider = 2131362948;
    public static final int monthPicker = 2131363017;
    public static final int my_videos = 2131363053;
    public static final int my_videos_line = 2131363054;
    public static final int onLineStatus = 2131363103;
    public static final int onLineStatusItemFollow = 2131363104;
    public static final int otherUserFollowLayout = 2131363113;
    public static final int pbLoading = 2131363147;
    public static final int photoView = 2131363160;
    public static final int preview = 2131363194;
    public static final int profileSocialTutorial = 2131363201;
    public static final int record_by_kalo = 2131363234;
    public static final int rvProfileLabel = 2131363333;
    public static final int rvSocialSign = 2131363335;
    public static final int socialView = 2131363437;
    /**
     * suspendChart, suspendFollow, suspendLayout and svContent hold the consecutive values
     * 2131363487 to 2131363490, in name order.
     */
    public static final int suspendChart = 2131363487;
    public static final int suspendFollow = 2131363488;
    public static final int suspendLayout = 2131363489;
    public static final int svContent = 2131363490;
    /**
     * text (2131363568) in this first run is immediately followed in value by text1 (2131363569)
     * in the second run. Together with test_radiobutton_app_button_tint at 2131363567 just below,
     * this shows the two runs interleave rather than occupy separate ranges.
     */
    public static final int text = 2131363568;
    /**
     * A change to this or any other value here reaches other classes only after they are
     * recompiled, because Java inlines constant fields into the code that reads them. Until then,
     * those classes keep the old number.
     */
    public static final int toolbar = 2131363638;
    public static final int toolbarDivider = 2131363640;
    public static final int toolbarLayoutFollow = 2131363645;
    /**
     * toolbar_title (2131363650) and tvToolbarTitle (2131363893) are distinct ids despite the
     * similar names. Passing one where the other is expected would find a different view or none.
     */
    public static final int toolbar_title = 2131363650;
    /**
     * tvCancel (2131363696) differs from tv_cancel in the second run (2131363936) by 240. The two
     * names are not aliases, and picking the wrong spelling selects another id.
     */
    public static final int tvCancel = 2131363696;
    public static final int tvDone = 2131363726;
    public static final int tvEveryone = 2131363736;
    public static final int tvFemale = 2131363747;
    public static final int tvFillTitle = 2131363748;
    /**
     * The eight follower and following ids run consecutively from tvFollowers at 2131363750 to
     * tvFollowingsSuffixOther at 2131363757. Within each family the bare name comes first, then
     * Other, Suffix and SuffixOther, matching sorted order.
     */
    public static final int tvFollowers = 2131363750;
    public static final int tvFollowersOther = 2131363751;
    public static final int tvFollowersSuffix = 2131363752;
    public static final int tvFollowersSuffixOther = 2131363753;
    public static final int tvFollowings = 2131363754;
    public static final int tvFollowingsOther = 2131363755;
    public static final int tvFollowingsSuffix = 2131363756;
    public static final int tvFollowingsSuffixOther = 2131363757;
    public static final int tvHobby = 2131363783;
    public static final int tvItemBtn = 2131363788;
    public static final int tvItemContent = 2131363789;
    public static final int tvItemFollow = 2131363790;
    public static final int tvItemFollowUserName = 2131363791;
    public static final int tvItemSearchCity = 2131363797;
    public static final int tvItemTitle = 2131363798;
    public static final int tvJob = 2131363799;
    public static final int tvMale = 2131363812;
    public static final int tvMyself = 2131363818;
    public static final int tvNonBinary = 2131363823;
    public static final int tvPostOther = 2131363831;
    public static final int tvProfileAppBarInviteDot = 2131363833;
    /**
     * tvProfileInfoAddFollow through tvProfileInfoUserName take 2131363835 to 2131363840. The next
     * value in this run, tvProfileWallet at 2131363842, skips 2131363841, which belongs to
     * tvProfileTitle in the second run.
     */
    public static final int tvProfileInfoAddFollow = 2131363835;
    public static final int tvProfileInfoBio = 2131363836;
    public static final int tvProfileInfoChat = 2131363837;
    public static final int tvProfileInfoIdentityDesc = 2131363838;
    public static final int tvProfileInfoKaloId = 2131363839;
    public static final int tvProfileInfoUserName = 2131363840;
    public static final int tvProfileWallet = 2131363842;
    public static final int tvProfleLabel = 2131363844;
    public static final int tvSchool = 2131363853;
    public static final int tvSure = 2131363874;
    public static final int tvTitle = 2131363885;
    public static final int tvTitleLocationCity = 2131363888;
    public static final int tvTitleSearchCity = 2131363890;
    public static final int tvToolbarTitle = 2131363893;
    public static final int tvUnwillingToDisclose = 2131363897;
    public static final int viewItemNew = 2131364121;
    public static final int views = 2131364139;
    public static final int views_layout = 2131364140;
    public static final int wheelDataPicker = 2131364160;
    public static final int yearPicker = 2131364223;
    /**
     * A second run begins here, restarting below the first at 2131361793. It again ascends in step
     * with case-sensitive name order, up to zero_corner_chip at 2131364224. Its values slot
     * between those of the first run: TOP_START at 2131361827 lies between RotatingPlane
     * (2131361820) and ThreeBounce (2131361828).
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int TOP_END = 2131361826;
    public static final int TOP_START = 2131361827;
    public static final int accessibility_action_clickable_span = 2131361832;
    /**
     * The custom action ids follow string order of their names, not numeric order of the suffix:
     * _1 is 2131361834, _10 is 2131361835 and _2 is 2131361845. Adding one to the id for action 1
     * therefore yields action 10, not action 2.
     */
    public static final int accessibility_custom_action_0 = 2131361833;
    public static final int accessibility_custom_action_1 = 2131361834;
    public static final int accessibility_custom_action_10 = 2131361835;
    public static final int accessibility_custom_action_11 = 2131361836;
    public static final int accessibility_custom_action_12 = 2131361837;
    public static final int accessibility_custom_action_13 = 2131361838;
    public static final int accessibility_custom_action_14 = 2131361839;
    public static final int accessibility_custom_action_15 = 2131361840;
    public static final int accessibility_custom_action_16 = 2131361841;
    public static final int accessibility_custom_action_17 = 2131361842;
    public static final int accessibility_custom_action_18 = 2131361843;
    public static final int accessibility_custom_action_19 = 2131361844;
    /**
     * accessibility_custom_action_2 comes after all of _10 to _19 for the same reason. Its value
     * 2131361845 is eleven above _1, so no formula on the suffix reproduces these ids.
     */
    public static final int accessibility_custom_action_2 = 2131361845;
    public static final int accessibility_custom_action_20 = 2131361846;
    public static final int accessibility_custom_action_21 = 2131361847;
    public static final int accessibility_custom_action_22 = 2131361848;
    public static final int accessibility_custom_action_23 = 2131361849;
    public static final int accessibility_custom_action_24 = 2131361850;
    public static final int accessibility_custom_action_25 = 2131361851;
    public static final int accessibility_custom_action_26 = 2131361852;
    public static final int accessibility_custom_action_27 = 2131361853;
    public static final int accessibility_custom_action_28 = 2131361854;
    public static final int accessibility_custom_action_29 = 2131361855;
    public static final int accessibility_custom_action_3 = 2131361856;
    public static final int accessibility_custom_action_30 = 2131361857;
    public static final int accessibility_custom_action_31 = 2131361858;
    public static final int accessibility_custom_action_4 = 2131361859;
    public static final int accessibility_custom_action_5 = 2131361860;
    public static final int accessibility_custom_action_6 = 2131361861;
    public static final int accessibility_custom_action_7 = 2131361862;
    public static final int accessibility_custom_action_8 = 2131361863;
    public static final int accessibility_custom_action_9 = 2131361864;
    /**
     * action0 at 2131361867 sorts before action_bar at 2131361868 because the digit '0' precedes
     * the underscore in character order. That is why it heads this group.
     */
    public static final int action0 = 2131361867;
    public static final int action_bar = 2131361868;
    public static final int action_bar_activity_content = 2131361869;
    public static final int action_bar_container = 2131361870;
    public static final int action_bar_root = 2131361872;
    public static final int action_bar_spinner = 2131361873;
    public static final int action_bar_subtitle = 2131361874;
    public static final int action_bar_title = 2131361875;
    public static final int action_container = 2131361876;
    public static final int action_context_bar = 2131361877;
    public static final int action_divider = 2131361879;
    public static final int action_image = 2131361881;
    public static final int action_menu_divider = 2131361882;
    public static final int action_menu_presenter = 2131361883;
    public static final int action_mode_bar = 2131361884;
    public static final int action_mode_bar_stub = 2131361885;
    public static final int action_mode_close_button = 2131361886;
    public static final int action_text = 2131361889;
    public static final int actions = 2131361894;
    public static final int activity_chooser_view_content = 2131361898;
    /**
     * Short generic names such as add, auto, bottom and center share the id space with the view
     * names. Each still has its own value, for example add is 2131361903 and center is 2131362060.
     */
    public static final int add = 2131361903;
    public static final int adjust_height = 2131361908;
    public static final int adjust_width = 2131361909;
    public static final int alertTitle = 2131361911;
    public static final int async = 2131361930;
    public static final int auto = 2131361935;
    public static final int barrierProfileChat = 2131361965;
    public static final int blocking = 2131361975;
    public static final int bottom = 2131361982;
    public static final int browser_actions_header_text = 2131361990;
    public static final int browser_actions_menu_item_icon = 2131361991;
    public static final int browser_actions_menu_item_text = 2131361992;
    public static final int browser_actions_menu_items = 2131361993;
    public static final int browser_actions_menu_view = 2131361994;
    public static final int buttonPanel = 2131362035;
    public static final int cancel_action = 2131362048;
    public static final int cancel_button = 2131362051;
    public static final int center = 2131362060;
    public static final int centerCrop = 2131362061;
    public static final int centerInside = 2131362062;
    /**
     * checkbox (2131362071) and checked (2131362072) are adjacent in both name and value. In the
     * first run, chat_tutorial at 2131362070 sits immediately below them.
     */
    public static final int checkbox = 2131362071;
    public static final int checked = 2131362072;
    /**
     * chip and chip1 to chip3 take consecutive values 2131362076 to 2131362079. chip_group follows
     * at 2131362080 because the underscore sorts after the digits.
     */
    public static final int chip = 2131362076;
    public static final int chip1 = 2131362077;
    public static final int chip2 = 2131362078;
    public static final int chip3 = 2131362079;
    public static final int chip_group = 2131362080;
    public static final int chronometer = 2131362084;
    public static final int clear_text = 2131362091;
    public static final int confirm_button = 2131362115;
    public static final int container = 2131362131;
    public static final int container_constraint_layout = 2131362133;
    public static final int content = 2131362135;
    public static final int contentPanel = 2131362136;
    public static final int coordinator = 2131362142;
    public static final int custom = 2131362154;
    public static final int customPanel = 2131362155;
    public static final int custom_layout = 2131362160;
    public static final int cut = 2131362163;
    public static final int dark = 2131362172;
    public static final int dataBinding = 2131362173;
    public static final int date_picker_actions = 2131362176;
    public static final int decor_content_parent = 2131362178;
    public static final int default_activity_button = 2131362179;
    public static final int design_bottom_sheet = 2131362187;
    public static final int design_menu_item_action_area = 2131362188;
    public static final int design_menu_item_action_area_stub = 2131362189;
    public static final int design_menu_item_text = 2131362190;
    public static final int design_navigation_view = 2131362191;
    public static final int dialog_button = 2131362195;
    public static final int dropdown_menu = 2131362224;
    public static final int edit_query = 2131362244;
    public static final int end = 2131362259;
    public static final int end_padder = 2131362260;
    public static final int epoxyRecyclerView = 2131362263;
    public static final int epoxy_model_group_child_container = 2131362264;
    public static final int epoxy_recycler_view_child_initial_size_id = 2131362265;
    public static final int epoxy_saved_view_style = 2131362266;
    public static final int epoxy_touch_helper_selection_status = 2131362267;
    public static final int epoxy_visibility_tracker = 2131362268;
    public static final int etSearchCity = 2131362287;
    public static final int expand_activities_button = 2131362292;
    public static final int expanded_menu = 2131362294;
    public static final int fade = 2131362295;
    public static final int fill = 2131362305;
    public static final int filled = 2131362308;
    public static final int fitBottomStart = 2131362315;
    public static final int fitCenter = 2131362316;
    public static final int fitEnd = 2131362317;
    public static final int fitStart = 2131362318;
    public static final int fitXY = 2131362320;
    public static final int fixed = 2131362325;
    public static final int floating = 2131362328;
    public static final int focusCrop = 2131362331;
    public static final int forever = 2131362342;
    public static final int fragment_container_view_tag = 2131362344;
    public static final int ghost_view = 2131362349;
    public static final int ghost_view_holder = 2131362350;
    public static final int glide_custom_view_target_tag = 2131362358;
    public static final int gone = 2131362361;
    public static final int group_divider = 2131362370;
    public static final int hierarchy = 2131362395;
    public static final int home = 2131362403;
    public static final int horizontal = 2131362406;
    public static final int ic_camera = 2131362427;
    public static final int ic_selected = 2131362429;
    public static final int ic_views = 2131362430;
    public static final int icon_chart = 2131362433;
    public static final int icon_follow = 2131362434;
    public static final int icon_frame = 2131362435;
    public static final int icon_group = 2131362436;
    public static final int icon_only = 2131362437;
    /**
     * icon in the first run is 2131362431, and icon_chart here is 2131362433. Related names can
     * therefore be split across the two runs, so searching only one run can miss an id.
     */
    public static final int image = 2131362446;
    public static final int info = 2131362479;
    public static final int interval = 2131362494;
    public static final int invisible = 2131362497;
    public static final int isexpand = 2131362505;
    public static final int italic = 2131362506;
    /**
     * The item ids are not contiguous: itemBio 2131362507, itemBirthday 2131362508, itemCity
     * 2131362509, then itemGender 2131362511, and itemSocial jumps to 2131362516.
     */
    public static final int itemBio = 2131362507;
    public static final int itemBirthday = 2131362508;
    public static final int itemCity = 2131362509;
    public static final int itemGender = 2131362511;
    public static final int itemKaloId = 2131362512;
    public static final int itemName = 2131362513;
    public static final int itemSocial = 2131362516;
    public static final int item_touch_helper_previous_elevation = 2131362521;
    public static final int ivEditProfileAvatar = 2131362563;
    public static final int ivGroupIcon = 2131362586;
    public static final int ivWhatsappArrow = 2131362699;
    public static final int labeled = 2131362776;
    public static final int largeLabel = 2131362778;
    public static final int layoutContainer = 2131362795;
    public static final int layoutItemContent = 2131362815;
    public static final int layoutLikeVideos = 2131362819;
    public static final int layoutMyVideos = 2131362822;
    public static final int left = 2131362890;
    public static final int light = 2131362894;
    public static final int liked_videos_txt = 2131362901;
    /**
     * line1 is 2131362902 and line3 is 2131362903. The id one above line1 is therefore line3, not
     * a line2.
     */
    public static final int line1 = 2131362902;
    public static final int line3 = 2131362903;
    public static final int listMode = 2131362905;
    public static final int list_item = 2131362907;
    public static final int loadingImageView = 2131362941;
    public static final int masked = 2131362960;
    public static final int media_actions = 2131362963;
    public static final int message = 2131362976;
    public static final int mini = 2131363014;
    public static final int month_grid = 2131363018;
    public static final int month_navigation_bar = 2131363019;
    public static final int month_navigation_fragment_toggle = 2131363020;
    public static final int month_navigation_next = 2131363021;
    public static final int month_navigation_previous = 2131363022;
    public static final int month_title = 2131363023;
    public static final int mtrl_calendar_day_selector_frame = 2131363029;
    public static final int mtrl_calendar_days_of_week = 2131363030;
    public static final int mtrl_calendar_frame = 2131363031;
    public static final int mtrl_calendar_main_pane = 2131363032;
    public static final int mtrl_calendar_months = 2131363033;
    public static final int mtrl_calendar_selection_frame = 2131363034;
    public static final int mtrl_calendar_text_input_frame = 2131363035;
    public static final int mtrl_calendar_year_selector_frame = 2131363036;
    public static final int mtrl_card_checked_layer_id = 2131363037;
    public static final int mtrl_child_content_container = 2131363038;
    public static final int mtrl_internal_children_alpha_tag = 2131363039;
    public static final int mtrl_motion_snapshot_view = 2131363040;
    public static final int mtrl_picker_fullscreen = 2131363041;
    public static final int mtrl_picker_header = 2131363042;
    public static final int mtrl_picker_header_selection_text = 2131363043;
    public static final int mtrl_picker_header_title_and_selection = 2131363044;
    public static final int mtrl_picker_header_toggle = 2131363045;
    public static final int mtrl_picker_text_input_date = 2131363046;
    public static final int mtrl_picker_text_input_range_end = 2131363047;
    public static final int mtrl_picker_text_input_range_start = 2131363048;
    public static final int mtrl_picker_title_text = 2131363049;
    public static final int multiply = 2131363050;
    public static final int mvrx_container = 2131363051;
    public static final int my_videos_txt = 2131363055;
    public static final int navigation_header_container = 2131363059;
    public static final int none = 2131363080;
    public static final int normal = 2131363081;
    public static final int notification_background = 2131363086;
    public static final int notification_main_column = 2131363088;
    public static final int notification_main_column_container = 2131363089;
    public static final int off = 2131363097;
    public static final int on = 2131363099;
    public static final int onAttachStateChangeListener = 2131363100;
    public static final int onDateChanged = 2131363101;
    public static final int outline = 2131363114;
    public static final int packed = 2131363115;
    public static final int parallax = 2131363122;
    public static final int parent = 2131363123;
    public static final int parentPanel = 2131363124;
    public static final int parent_matrix = 2131363126;
    public static final int password_toggle = 2131363127;
    public static final int pbEditMyProfile = 2131363138;
    public static final int pbLoadCity = 2131363144;
    public static final int pbLocationCity = 2131363148;
    public static final int pbProfile = 2131363150;
    public static final int percent = 2131363156;
    public static final int pin = 2131363177;
    public static final int progress_circular = 2131363207;
    public static final int progress_horizontal = 2131363209;
    public static final int radio = 2131363215;
    public static final int recycler_view = 2131363260;
    public static final int refreshLayout = 2131363263;
    public static final int right = 2131363285;
    public static final int right_icon = 2131363287;
    public static final int right_side = 2131363289;
    public static final int rounded = 2131363310;
    /**
     * row_index_key (2131363312) and the other tag-like names in this run are plain int constants
     * like the view ids. The class draws no distinction between ids used for views and ids used as
     * keys.
     */
    public static final int row_index_key = 2131363312;
    public static final int rvCity = 2131363320;
    public static final int save_non_transition_alpha = 2131363346;
    public static final int save_overlay_view = 2131363347;
    public static final int scale = 2131363349;
    public static final int screen = 2131363355;
    public static final int scrollIndicatorDown = 2131363357;
    public static final int scrollIndicatorUp = 2131363358;
    public static final int scrollView = 2131363359;
    public static final int scrollable = 2131363361;
    public static final int search_badge = 2131363364;
    public static final int search_bar = 2131363365;
    public static final int search_button = 2131363366;
    public static final int search_close_btn = 2131363367;
    public static final int search_edit_frame = 2131363368;
    public static final int search_go_btn = 2131363369;
    public static final int search_mag_icon = 2131363372;
    public static final int search_plate = 2131363374;
    public static final int search_src_text = 2131363376;
    public static final int search_voice_btn = 2131363377;
    public static final int seekbar = 2131363385;
    public static final int seekbar_value = 2131363387;
    public static final int select_dialog_listview = 2131363388;
    public static final int selected = 2131363389;
    /**
     * The thirteen sensors_analytics constants take the consecutive values 2131363395 to
     * 2131363407, in name order. The five debug_mode names come before the eight tag_view names
     * because "d" sorts before "t".
     */
    public static final int sensors_analytics_debug_mode_cancel = 2131363395;
    public static final int sensors_analytics_debug_mode_message = 2131363396;
    public static final int sensors_analytics_debug_mode_only = 2131363397;
    public static final int sensors_analytics_debug_mode_title = 2131363398;
    public static final int sensors_analytics_debug_mode_track = 2131363399;
    public static final int sensors_analytics_tag_view_activity = 2131363400;
    public static final int sensors_analytics_tag_view_fragment_name = 2131363401;
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131363402;
    public static final int sensors_analytics_tag_view_id = 2131363403;
    public static final int sensors_analytics_tag_view_ignored = 2131363404;
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131363405;
    public static final int sensors_analytics_tag_view_properties = 2131363406;
    public static final int sensors_analytics_tag_view_value = 2131363407;
    public static final int set_bg = 2131363409;
    public static final int shortcut = 2131363416;
    public static final int slide = 2131363427;
    public static final int smallLabel = 2131363430;
    public static final int snackbar_action = 2131363432;
    public static final int snackbar_text = 2131363433;
    public static final int spacer = 2131363445;
    public static final int spinner = 2131363446;
    public static final int split_action_bar = 2131363448;
    public static final int spread = 2131363449;
    public static final int spread_inside = 2131363450;
    public static final int src_atop = 2131363451;
    public static final int src_in = 2131363452;
    public static final int src_over = 2131363453;
    public static final int standard = 2131363459;
    public static final int start = 2131363460;
    public static final int status_bar_latest_event_content = 2131363467;
    public static final int stretch = 2131363478;
    public static final int submenuarrow = 2131363480;
    public static final int submit_area = 2131363481;
    public static final int switchWidget = 2131363496;
    public static final int tabMode = 2131363506;
    /**
     * The tag_ ids are not evenly spaced: tag_accessibility_actions to
     * tag_accessibility_pane_title run 2131363516 to 2131363519, then tag_screen_reader_focusable
     * jumps to 2131363523 and tag_transition_group to 2131363525.
     */
    public static final int tag_accessibility_actions = 2131363516;
    public static final int tag_accessibility_clickable_spans = 2131363517;
    public static final int tag_accessibility_heading = 2131363518;
    public static final int tag_accessibility_pane_title = 2131363519;
    public static final int tag_screen_reader_focusable = 2131363523;
    public static final int tag_transition_group = 2131363525;
    public static final int tag_unhandled_key_event_manager = 2131363526;
    public static final int tag_unhandled_key_listeners = 2131363527;
    public static final int test_checkbox_android_button_tint = 2131363564;
    public static final int test_checkbox_app_button_tint = 2131363565;
    public static final int test_radiobutton_android_button_tint = 2131363566;
    public static final int test_radiobutton_app_button_tint = 2131363567;
    /**
     * text1 and text2 follow text from the first run by one and two: 2131363569 and 2131363570.
     * Here the names and values line up only because they happen to be adjacent.
     */
    public static final int text1 = 2131363569;
    public static final int text2 = 2131363570;
    public static final int textSocialSign = 2131363573;
    public static final int textSpacerNoButtons = 2131363574;
    public static final int textSpacerNoTitle = 2131363575;
    public static final int textView = 2131363577;
    public static final int textWatcher = 2131363581;
    public static final int text_by_kalo = 2131363583;
    public static final int text_chart = 2131363585;
    public static final int text_follow = 2131363588;
    public static final int text_input_end_icon = 2131363590;
    public static final int text_input_start_icon = 2131363591;
    public static final int textinput_counter = 2131363600;
    public static final int textinput_error = 2131363601;
    public static final int textinput_helper_text = 2131363602;
    public static final int textinput_placeholder = 2131363603;
    public static final int textinput_prefix_text = 2131363604;
    public static final int textinput_suffix_text = 2131363605;
    public static final int time = 2131363615;
    public static final int title = 2131363626;
    public static final int titleDividerNoCustom = 2131363629;
    public static final int title_template = 2131363632;
    public static final int top = 2131363652;
    public static final int topPanel = 2131363655;
    public static final int touch_outside = 2131363662;
    public static final int transition_current_scene = 2131363669;
    public static final int transition_layout_save = 2131363670;
    public static final int transition_position = 2131363671;
    public static final int transition_scene_layoutid_cache = 2131363672;
    public static final int transition_transform = 2131363673;
    /**
     * Values in this run skip ahead where first-run names fall between. For example,
     * tvAnalysisContent at 2131363685 and tvDialogNegativeButton at 2131363722 bracket tvCancel
     * (2131363696) and tvDone (2131363726) from the first run.
     */
    public static final int tvAnalysisContent = 2131363685;
    public static final int tvDialogNegativeButton = 2131363722;
    public static final int tvDialogPositiveButton = 2131363723;
    public static final int tvDialogTitle = 2131363724;
    public static final int tvEditProfileAvatar = 2131363731;
    public static final int tvExpandTip = 2131363738;
    public static final int tvGroupMembers = 2131363778;
    public static final int tvGroupTitle = 2131363781;
    public static final int tvLabelAge = 2131363804;
    public static final int tvLabelSocial = 2131363805;
    public static final int tvLocationCity = 2131363808;
    public static final int tvMyProfileGroupStatus = 2131363817;
    public static final int tvNoResult = 2131363822;
    public static final int tvOnLine = 2131363824;
    public static final int tvPostSuffixOther = 2131363832;
    public static final int tvProfileGroupAdmin = 2131363834;
    /**
     * tvProfileTitle takes 2131363841, the value between tvProfileInfoUserName (2131363840) and
     * tvProfileWallet (2131363842) in the first run.
     */
    public static final int tvProfileTitle = 2131363841;
    public static final int tvProfileWhatsappStatus = 2131363843;
    public static final int tvProgress = 2131363845;
    public static final int tvReload = 2131363849;
    public static final int tvSearchCityReport = 2131363854;
    public static final int tvSearchCityReportHint = 2131363855;
    public static final int tvSelectAgeVisibleTitle = 2131363856;
    public static final int tvText = 2131363881;
    public static final int tvTextCount = 2131363882;
    public static final int tvTextInputHint = 2131363883;
    /**
     * Both tvCancel and this field name a cancel text view, but their ids differ: 2131363696 and
     * 2131363936. Code must use the exact constant that matches the view it looks up.
     */
    public static final int tv_cancel = 2131363936;
    public static final int tv_confirm = 2131363945;
    public static final int tv_content = 2131363946;
    public static final int tv_info = 2131363982;
    public static final int unchecked = 2131364067;
    public static final int uniform = 2131364068;
    public static final int unlabeled = 2131364070;
    public static final int up = 2131364073;
    public static final int v_divider = 2131364090;
    public static final int vertical = 2131364099;
    public static final int viewDivider = 2131364119;
    public static final int view_model_state_saving_id = 2131364132;
    public static final int view_offset_helper = 2131364133;
    public static final int visible = 2131364141;
    public static final int visible_removing_fragment_view_tag = 2131364142;
    public static final int wide = 2131364161;
    public static final int withinBounds = 2131364215;
    public static final int wrap = 2131364216;
    public static final int wrap_content = 2131364217;
    /**
     * zero_corner_chip holds the largest value in the class, 2131364224, one above yearPicker
     * (2131364223). All values stay well below Integer.MAX_VALUE (2147483647), so each is a
     * positive int.
     */
    public static final int zero_corner_chip = 2131364224;

    /**
     * The only constructor is private and empty, so no instance can be created outside this class.
     * Every member is reached statically.
     */
    private R$id() {
    }
}
