/*
 * Maps each view-identifier name used by this package to a fixed int value, so that Java code can
 * refer to views and view tag keys by symbol rather than by raw number. Nothing here runs. The
 * class is only a table of static final int fields marked @IdRes, read directly as R$id.name, and
 * its private constructor means it is never instantiated. Each field is a compile-time constant,
 * so the Java compiler copies its value into every class that reads it. A changed value therefore
 * reaches a caller only after that caller is recompiled.
 */
package video.social.comunidad.kalo.videodetail_module;

import androidx.annotation.IdRes;

/**
 * Declared final and holding only static members, so there is no state to set up and no call order
 * to respect. Every field is fixed at compile time, and reading one has no side effects. Callers
 * depend on the field name, not on its place in this list, so renaming a field breaks the build of
 * every Java class that names it, while reordering the list changes nothing.
 */
public final class R$id {

    @IdRes
    public static final int BOTTOM_END = 2131361793;

    @IdRes
    public static final int BOTTOM_START = 2131361794;

    /**
     * The capitalized names from here through Wave are their own constants and are unrelated to
     * lowercase names of similar spelling. Circle is 2131361801 while circular is 2131362088, so
     * one cannot be derived from the other.
     */
    @IdRes
    public static final int ChasingDots = 2131361800;

    @IdRes
    public static final int Circle = 2131361801;

    @IdRes
    public static final int CubeGrid = 2131361802;

    @IdRes
    public static final int DoubleBounce = 2131361803;

    @IdRes
    public static final int FadingCircle = 2131361805;

    @IdRes
    public static final int FoldingCube = 2131361808;

    @IdRes
    public static final int MultiplePulse = 2131361813;

    @IdRes
    public static final int MultiplePulseRing = 2131361814;

    @IdRes
    public static final int Pulse = 2131361816;

    @IdRes
    public static final int PulseRing = 2131361817;

    @IdRes
    public static final int RotatingCircle = 2131361819;

    @IdRes
    public static final int RotatingPlane = 2131361820;

    @IdRes
    public static final int TOP_END = 2131361826;

    @IdRes
    public static final int TOP_START = 2131361827;

    @IdRes
    public static final int ThreeBounce = 2131361828;

    @IdRes
    public static final int WanderingCubes = 2131361830;

    @IdRes
    public static final int Wave = 2131361831;

    /**
     * The accessibility_custom_action_N entries run from 0 to 31, 32 constants in all. They are
     * listed in string order, so _10 through _19 come right after _1, and each value follows its
     * place in that order, not the number in its suffix.
     */
    @IdRes
    public static final int accessibility_action_clickable_span = 2131361832;

    /**
     * Do not compute an action id by adding N to this value. For example, _0 plus 2 gives
     * 2131361835, which is the value of accessibility_custom_action_10, while
     * accessibility_custom_action_2 is 2131361845.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 2131361833;

    @IdRes
    public static final int accessibility_custom_action_1 = 2131361834;

    @IdRes
    public static final int accessibility_custom_action_10 = 2131361835;

    @IdRes
    public static final int accessibility_custom_action_11 = 2131361836;

    @IdRes
    public static final int accessibility_custom_action_12 = 2131361837;

    @IdRes
    public static final int accessibility_custom_action_13 = 2131361838;

    @IdRes
    public static final int accessibility_custom_action_14 = 2131361839;

    @IdRes
    public static final int accessibility_custom_action_15 = 2131361840;

    @IdRes
    public static final int accessibility_custom_action_16 = 2131361841;

    @IdRes
    public static final int accessibility_custom_action_17 = 2131361842;

    @IdRes
    public static final int accessibility_custom_action_18 = 2131361843;

    @IdRes
    public static final int accessibility_custom_action_19 = 2131361844;

    /**
     * This entry shows the list order at work. accessibility_custom_action_19 is 2131361844, and
     * _2 is the next value, 2131361845. Any loop that maps an index to one of these ids needs a
     * table of the named constants, not arithmetic.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 2131361845;

    @IdRes
    public static final int accessibility_custom_action_20 = 2131361846;

    @IdRes
    public static final int accessibility_custom_action_21 = 2131361847;

    @IdRes
    public static final int accessibility_custom_action_22 = 2131361848;

    @IdRes
    public static final int accessibility_custom_action_23 = 2131361849;

    @IdRes
    public static final int accessibility_custom_action_24 = 2131361850;

    @IdRes
    public static final int accessibility_custom_action_25 = 2131361851;

    @IdRes
    public static final int accessibility_custom_action_26 = 2131361852;

    @IdRes
    public static final int accessibility_custom_action_27 = 2131361853;

    @IdRes
    public static final int accessibility_custom_action_28 = 2131361854;

    @IdRes
    public static final int accessibility_custom_action_29 = 2131361855;

    /**
     * accessibility_custom_action_3 is 2131361856, one past _29, which is 2131361855. This holds
     * for the same string-order reason as _2 after _19.
     */
    @IdRes
    public static final int accessibility_custom_action_3 = 2131361856;

    @IdRes
    public static final int accessibility_custom_action_30 = 2131361857;

    @IdRes
    public static final int accessibility_custom_action_31 = 2131361858;

    @IdRes
    public static final int accessibility_custom_action_4 = 2131361859;

    @IdRes
    public static final int accessibility_custom_action_5 = 2131361860;

    @IdRes
    public static final int accessibility_custom_action_6 = 2131361861;

    @IdRes
    public static final int accessibility_custom_action_7 = 2131361862;

    @IdRes
    public static final int accessibility_custom_action_8 = 2131361863;

    @IdRes
    public static final int accessibility_custom_action_9 = 2131361864;

    /**
     * The constants are plain ints, so they can serve as case labels in a Java switch over a view
     * id. Two case labels with the same value would not compile, so such a switch depends on the
     * values staying distinct.
     */
    @IdRes
    public static final int action0 = 2131361867;

    @IdRes
    public static final int action_bar = 2131361868;

    @IdRes
    public static final int action_bar_activity_content = 2131361869;

    @IdRes
    public static final int action_bar_container = 2131361870;

    @IdRes
    public static final int action_bar_root = 2131361872;

    @IdRes
    public static final int action_bar_spinner = 2131361873;

    @IdRes
    public static final int action_bar_subtitle = 2131361874;

    @IdRes
    public static final int action_bar_title = 2131361875;

    @IdRes
    public static final int action_container = 2131361876;

    @IdRes
    public static final int action_context_bar = 2131361877;

    @IdRes
    public static final int action_divider = 2131361879;

    @IdRes
    public static final int action_image = 2131361881;

    @IdRes
    public static final int action_menu_divider = 2131361882;

    @IdRes
    public static final int action_menu_presenter = 2131361883;

    @IdRes
    public static final int action_mode_bar = 2131361884;

    @IdRes
    public static final int action_mode_bar_stub = 2131361885;

    @IdRes
    public static final int action_mode_close_button = 2131361886;

    @IdRes
    public static final int action_text = 2131361889;

    @IdRes
    public static final int actions = 2131361894;

    @IdRes
    public static final int activity_chooser_view_content = 2131361898;

    @IdRes
    public static final int add = 2131361903;

    @IdRes
    public static final int adjust_height = 2131361908;

    @IdRes
    public static final int adjust_width = 2131361909;

    @IdRes
    public static final int alertTitle = 2131361911;

    @IdRes
    public static final int async = 2131361930;

    @IdRes
    public static final int audioRecordButton = 2131361932;

    @IdRes
    public static final int author = 2131361934;

    @IdRes
    public static final int auto = 2131361935;

    @IdRes
    public static final int automatic = 2131361936;

    /**
     * avatar1, avatar2 and avatar3 do not sit one apart. avatar1 is 2131361938 and avatar2 is
     * 2131361940, because avatar1_layout takes 2131361939 between them. Code that walks these by
     * index should hold the named constants in an array rather than step by one.
     */
    @IdRes
    public static final int avatar1 = 2131361938;

    @IdRes
    public static final int avatar1_layout = 2131361939;

    @IdRes
    public static final int avatar2 = 2131361940;

    @IdRes
    public static final int avatar2_layout = 2131361941;

    @IdRes
    public static final int avatar3 = 2131361942;

    @IdRes
    public static final int avatar3_layout = 2131361943;

    @IdRes
    public static final int barrierContentEnd = 2131361960;

    /**
     * bg_avatar1 through bg_avatar3 are consecutive, at 2131361968, 2131361969 and 2131361970.
     * Unlike avatar1 to avatar3 above, they step by one. Even so, relying on that spacing ties
     * code to values that can change when ids are added.
     */
    @IdRes
    public static final int bg_avatar1 = 2131361968;

    @IdRes
    public static final int bg_avatar2 = 2131361969;

    @IdRes
    public static final int bg_avatar3 = 2131361970;

    @IdRes
    public static final int blocking = 2131361975;

    @IdRes
    public static final int bottom = 2131361982;

    @IdRes
    public static final int bottomSpace = 2131361985;

    @IdRes
    public static final int browser_actions_header_text = 2131361990;

    @IdRes
    public static final int browser_actions_menu_item_icon = 2131361991;

    @IdRes
    public static final int browser_actions_menu_item_text = 2131361992;

    @IdRes
    public static final int browser_actions_menu_items = 2131361993;

    @IdRes
    public static final int browser_actions_menu_view = 2131361994;

    @IdRes
    public static final int btnRequestPermission = 2131362007;

    @IdRes
    public static final int btn_send_gift = 2131362027;

    @IdRes
    public static final int buttonPanel = 2131362035;

    @IdRes
    public static final int cancel_action = 2131362048;

    @IdRes
    public static final int cancel_button = 2131362051;

    @IdRes
    public static final int center = 2131362060;

    /**
     * centerCrop and center_crop are two different ids, 2131362061 and 2131362063. A lookup using
     * the wrong spelling gets a different constant, not the same one under another name.
     */
    @IdRes
    public static final int centerCrop = 2131362061;

    @IdRes
    public static final int centerInside = 2131362062;

    @IdRes
    public static final int center_crop = 2131362063;

    @IdRes
    public static final int checkbox = 2131362071;

    @IdRes
    public static final int checked = 2131362072;

    @IdRes
    public static final int chip = 2131362076;

    /**
     * chip1, chip2 and chip3 run from 2131362077 to 2131362079. Plain chip sits just before them
     * at 2131362076, and chip_group just after at 2131362080, so a range check from chip1 to chip3
     * would not include either neighbour.
     */
    @IdRes
    public static final int chip1 = 2131362077;

    @IdRes
    public static final int chip2 = 2131362078;

    @IdRes
    public static final int chip3 = 2131362079;

    @IdRes
    public static final int chip_group = 2131362080;

    @IdRes
    public static final int chronometer = 2131362084;

    @IdRes
    public static final int circular = 2131362088;

    @IdRes
    public static final int clear_text = 2131362091;

    @IdRes
    public static final int commentInputEmojiSelectView = 2131362109;

    @IdRes
    public static final int comment_user_name = 2131362113;

    @IdRes
    public static final int confirm_button = 2131362115;

    @IdRes
    public static final int container = 2131362131;

    @IdRes
    public static final int content = 2131362135;

    @IdRes
    public static final int contentPanel = 2131362136;

    @IdRes
    public static final int coordinator = 2131362142;

    @IdRes
    public static final int custom = 2131362154;

    @IdRes
    public static final int customPanel = 2131362155;

    @IdRes
    public static final int customViewGroup = 2131362156;

    @IdRes
    public static final int customViewPictureGroup = 2131362157;

    @IdRes
    public static final int cut = 2131362163;

    @IdRes
    public static final int dark = 2131362172;

    @IdRes
    public static final int dataBinding = 2131362173;

    @IdRes
    public static final int date_picker_actions = 2131362176;

    @IdRes
    public static final int decor_content_parent = 2131362178;

    @IdRes
    public static final int default_activity_button = 2131362179;

    @IdRes
    public static final int design_bottom_sheet = 2131362187;

    @IdRes
    public static final int design_menu_item_action_area = 2131362188;

    @IdRes
    public static final int design_menu_item_action_area_stub = 2131362189;

    @IdRes
    public static final int design_menu_item_text = 2131362190;

    @IdRes
    public static final int design_navigation_view = 2131362191;

    @IdRes
    public static final int dialogAudio = 2131362192;

    @IdRes
    public static final int dialog_button = 2131362195;

    @IdRes
    public static final int doubleTapTutorialContainers = 2131362217;

    @IdRes
    public static final int dropdown_menu = 2131362224;

    @IdRes
    public static final int dynamic = 2131362225;

    @IdRes
    public static final int earn_kalo = 2131362226;

    @IdRes
    public static final int edit_query = 2131362244;

    @IdRes
    public static final int end = 2131362259;

    @IdRes
    public static final int end_padder = 2131362260;

    @IdRes
    public static final int epoxyRecyclerView = 2131362263;

    @IdRes
    public static final int epoxy_model_group_child_container = 2131362264;

    @IdRes
    public static final int epoxy_recycler_view_child_initial_size_id = 2131362265;

    @IdRes
    public static final int epoxy_saved_view_style = 2131362266;

    @IdRes
    public static final int epoxy_touch_helper_selection_status = 2131362267;

    @IdRes
    public static final int epoxy_visibility_tracker = 2131362268;

    @IdRes
    public static final int erlPictureDetail = 2131362271;

    @IdRes
    public static final int erlStickers = 2131362273;

    @IdRes
    public static final int erlVideoDetail = 2131362274;

    @IdRes
    public static final int ervCommentStickerPage = 2131362275;

    @IdRes
    public static final int etCommentInput = 2131362277;

    @IdRes
    public static final int etInputComment = 2131362281;

    @IdRes
    public static final int expand_activities_button = 2131362292;

    @IdRes
    public static final int expanded_menu = 2131362294;

    @IdRes
    public static final int fade = 2131362295;

    @IdRes
    public static final int fill = 2131362305;

    @IdRes
    public static final int filled = 2131362308;

    @IdRes
    public static final int fingerImage = 2131362310;

    @IdRes
    public static final int fitBottomStart = 2131362315;

    /**
     * fitCenter and fit_center are separate, at 2131362316 and 2131362321. The same holds for
     * fitXY at 2131362320 and fit_xy at 2131362324, so each spelling must be handled on its own.
     */
    @IdRes
    public static final int fitCenter = 2131362316;

    @IdRes
    public static final int fitEnd = 2131362317;

    @IdRes
    public static final int fitStart = 2131362318;

    @IdRes
    public static final int fitXY = 2131362320;

    @IdRes
    public static final int fit_center = 2131362321;

    @IdRes
    public static final int fit_xy = 2131362324;

    @IdRes
    public static final int fixed = 2131362325;

    @IdRes
    public static final int floating = 2131362328;

    @IdRes
    public static final int focusCrop = 2131362331;

    @IdRes
    public static final int follow_like_status = 2131362336;

    @IdRes
    public static final int follow_status = 2131362337;

    @IdRes
    public static final int follow_tutorial_container = 2131362338;

    @IdRes
    public static final int follow_tutorial_title = 2131362339;

    @IdRes
    public static final int forever = 2131362342;

    /**
     * When one of these constants is the key of View.setTag(int, Object), the platform accepts it
     * because it is an application resource id. A small arbitrary literal in its place is rejected
     * by that method with an IllegalArgumentException, which is one reason to use the constant and
     * not a number.
     */
    @IdRes
    public static final int fragment_container_view_tag = 2131362344;

    @IdRes
    public static final int ghost_view = 2131362349;

    @IdRes
    public static final int ghost_view_holder = 2131362350;

    @IdRes
    public static final int giftBox = 2131362352;

    @IdRes
    public static final int glide_custom_view_target_tag = 2131362358;

    @IdRes
    public static final int gone = 2131362361;

    @IdRes
    public static final int group_divider = 2131362370;

    @IdRes
    public static final int hardware = 2131362382;

    @IdRes
    public static final int has_more_replies = 2131362383;

    @IdRes
    public static final int hierarchy = 2131362395;

    @IdRes
    public static final int home = 2131362403;

    @IdRes
    public static final int horizontal = 2131362406;

    @IdRes
    public static final int icon = 2131362431;

    @IdRes
    public static final int icon_frame = 2131362435;

    @IdRes
    public static final int icon_group = 2131362436;

    @IdRes
    public static final int icon_only = 2131362437;

    @IdRes
    public static final int image = 2131362446;

    @IdRes
    public static final int includeInputComment = 2131362473;

    @IdRes
    public static final int indicatorPicture = 2131362477;

    @IdRes
    public static final int info = 2131362479;

    @IdRes
    public static final int invisible = 2131362497;

    @IdRes
    public static final int isexpand = 2131362505;

    @IdRes
    public static final int italic = 2131362506;

    @IdRes
    public static final int itemPicture = 2131362514;

    @IdRes
    public static final int itemPictureDetailView = 2131362515;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131362521;

    @IdRes
    public static final int iv = 2131362522;

    /**
     * The id names here are used exactly as they stand. Their meaning comes only from the layouts
     * and code that use them, not from this table.
     */
    @IdRes
    public static final int ivAddFollow = 2131362526;

    @IdRes
    public static final int ivArrow = 2131362529;

    @IdRes
    public static final int ivAudioComment = 2131362531;

    @IdRes
    public static final int ivAudioCommentIcon = 2131362532;

    @IdRes
    public static final int ivAvatar = 2131362533;

    @IdRes
    public static final int ivBack = 2131362540;

    @IdRes
    public static final int ivBgCommentAnim = 2131362542;

    @IdRes
    public static final int ivBgTopUser = 2131362544;

    @IdRes
    public static final int ivBottomCommentInputBg = 2131362546;

    @IdRes
    public static final int ivBottomGifAvatar = 2131362547;

    @IdRes
    public static final int ivCommentInputAudio = 2131362549;

    @IdRes
    public static final int ivCommentInputSticker = 2131362550;

    @IdRes
    public static final int ivCommentSticker = 2131362551;

    @IdRes
    public static final int ivCommentStickerItem = 2131362552;

    @IdRes
    public static final int ivGift = 2131362578;

    @IdRes
    public static final int ivHeart = 2131362593;

    @IdRes
    public static final int ivKaloBag = 2131362622;

    @IdRes
    public static final int ivLeftSwipe = 2131362625;

    @IdRes
    public static final int ivLike = 2131362626;

    @IdRes
    public static final int ivLocation = 2131362627;

    @IdRes
    public static final int ivMore = 2131362633;

    @IdRes
    public static final int ivPictureLeftSwipe = 2131362642;

    @IdRes
    public static final int ivProfilePhoto = 2131362653;

    @IdRes
    public static final int ivQuickGift = 2131362654;

    @IdRes
    public static final int ivShare = 2131362666;

    /**
     * The tab entries are not evenly spaced. ivTabComment is 2131362669 and ivTabCommentBottomLine
     * is 2131362670, but ivTabGift is 2131362672. Pairing an icon with its line by adding a fixed
     * offset would fail, so each pair should name both constants.
     */
    @IdRes
    public static final int ivTabComment = 2131362669;

    @IdRes
    public static final int ivTabCommentBottomLine = 2131362670;

    @IdRes
    public static final int ivTabGift = 2131362672;

    @IdRes
    public static final int ivTabGiftBottomLine = 2131362673;

    /**
     * ivTopAddFollow through ivTopUserProfilePhoto take the consecutive values 2131362678 to
     * 2131362684. Inserting an id whose name sorts among them would shift that run, which matters
     * to any code compiled against the old values until it is rebuilt.
     */
    @IdRes
    public static final int ivTopAddFollow = 2131362678;

    @IdRes
    public static final int ivTopAddFollowSuccess = 2131362679;

    @IdRes
    public static final int ivTopGift = 2131362680;

    @IdRes
    public static final int ivTopLike = 2131362681;

    @IdRes
    public static final int ivTopMore = 2131362682;

    @IdRes
    public static final int ivTopShare = 2131362683;

    @IdRes
    public static final int ivTopUserProfilePhoto = 2131362684;

    @IdRes
    public static final int ivUserIdentity = 2131362686;

    @IdRes
    public static final int ivVideoContentMask = 2131362687;

    @IdRes
    public static final int ivVideoDetailBack = 2131362689;

    @IdRes
    public static final int ivVideoDetailMore = 2131362690;

    @IdRes
    public static final int ivVideoItemGift = 2131362692;

    @IdRes
    public static final int ivVideoItemLike = 2131362693;

    @IdRes
    public static final int ivVideoItemProfileAvatar = 2131362694;

    @IdRes
    public static final int ivVideoItemShare = 2131362695;

    /**
     * iv_0 (2131362704) stands apart from iv (2131362522). The underscore makes it a different
     * name with a different value, not a numbered variant of iv.
     */
    @IdRes
    public static final int iv_0 = 2131362704;

    @IdRes
    public static final int iv_audio_icon = 2131362707;

    @IdRes
    public static final int iv_audio_start_anim = 2131362708;

    @IdRes
    public static final int iv_audio_status = 2131362709;

    @IdRes
    public static final int iv_avatar = 2131362710;

    @IdRes
    public static final int iv_avatar_bg = 2131362711;

    @IdRes
    public static final int iv_kalo = 2131362733;

    @IdRes
    public static final int iv_sugar = 2131362750;

    @IdRes
    public static final int kaloTop123View = 2131362763;

    @IdRes
    public static final int kaloVideoPlayer = 2131362764;

    @IdRes
    public static final int kalo_ticker = 2131362771;

    @IdRes
    public static final int kalo_ticker_animation = 2131362772;

    @IdRes
    public static final int labeled = 2131362776;

    @IdRes
    public static final int largeLabel = 2131362778;

    @IdRes
    public static final int layoutAudioCommentPercent = 2131362783;

    @IdRes
    public static final int layoutAudioCommentTextContent = 2131362784;

    @IdRes
    public static final int layoutAuthor = 2131362785;

    @IdRes
    public static final int layoutAvatorFollow = 2131362786;

    @IdRes
    public static final int layoutBottomGift = 2131362790;

    @IdRes
    public static final int layoutCommentInputRoot = 2131362794;

    @IdRes
    public static final int layoutContainer = 2131362795;

    @IdRes
    public static final int layoutCustomBoard = 2131362797;

    @IdRes
    public static final int layoutHorizontalSelectEmojis = 2131362809;

    @IdRes
    public static final int layoutInputComment = 2131362814;

    @IdRes
    public static final int layoutItemVideoDetail = 2131362816;

    @IdRes
    public static final int layoutLeftSwipeTutorial = 2131362818;

    @IdRes
    public static final int layoutPictureDetailContainer = 2131362825;

    @IdRes
    public static final int layoutPlayViewContainer = 2131362827;

    @IdRes
    public static final int layoutRoot = 2131362831;

    @IdRes
    public static final int layoutScrollUpTutorial = 2131362832;

    @IdRes
    public static final int layoutTabBar = 2131362836;

    @IdRes
    public static final int layoutTopAvatarBtn = 2131362844;

    @IdRes
    public static final int layoutTopBar = 2131362845;

    @IdRes
    public static final int layoutTopUser = 2131362846;

    @IdRes
    public static final int layoutVideoDetailContainer = 2131362852;

    @IdRes
    public static final int layout_avatar = 2131362860;

    @IdRes
    public static final int layout_body = 2131362861;

    @IdRes
    public static final int left = 2131362890;

    @IdRes
    public static final int leftSwipeLayout = 2131362891;

    @IdRes
    public static final int light = 2131362894;

    @IdRes
    public static final int like_count = 2131362896;

    /**
     * line1 is 2131362902 and line3 is 2131362903, so they are adjacent. A name suffix is
     * therefore not a reliable guide to value: line1 plus 2 would not give line3.
     */
    @IdRes
    public static final int line1 = 2131362902;

    @IdRes
    public static final int line3 = 2131362903;

    @IdRes
    public static final int listMode = 2131362905;

    @IdRes
    public static final int list_item = 2131362907;

    @IdRes
    public static final int ll_audio_start = 2131362912;

    @IdRes
    public static final int loadingImageView = 2131362941;

    @IdRes
    public static final int lott_like_animation = 2131362952;

    @IdRes
    public static final int lottie_layer_name = 2131362954;

    @IdRes
    public static final int masked = 2131362960;

    @IdRes
    public static final int media_actions = 2131362963;

    @IdRes
    public static final int message = 2131362976;

    @IdRes
    public static final int mini = 2131363014;

    @IdRes
    public static final int month_grid = 2131363018;

    @IdRes
    public static final int month_navigation_bar = 2131363019;

    @IdRes
    public static final int month_navigation_fragment_toggle = 2131363020;

    @IdRes
    public static final int month_navigation_next = 2131363021;

    @IdRes
    public static final int month_navigation_previous = 2131363022;

    @IdRes
    public static final int month_title = 2131363023;

    @IdRes
    public static final int more_replies_container = 2131363025;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 2131363029;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 2131363030;

    @IdRes
    public static final int mtrl_calendar_frame = 2131363031;

    @IdRes
    public static final int mtrl_calendar_main_pane = 2131363032;

    @IdRes
    public static final int mtrl_calendar_months = 2131363033;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 2131363034;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 2131363035;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 2131363036;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 2131363037;

    @IdRes
    public static final int mtrl_child_content_container = 2131363038;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131363039;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 2131363040;

    @IdRes
    public static final int mtrl_picker_fullscreen = 2131363041;

    @IdRes
    public static final int mtrl_picker_header = 2131363042;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 2131363043;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 2131363044;

    @IdRes
    public static final int mtrl_picker_header_toggle = 2131363045;

    @IdRes
    public static final int mtrl_picker_text_input_date = 2131363046;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = 2131363047;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 2131363048;

    @IdRes
    public static final int mtrl_picker_title_text = 2131363049;

    @IdRes
    public static final int multiply = 2131363050;

    @IdRes
    public static final int mvrx_container = 2131363051;

    @IdRes
    public static final int navigation_header_container = 2131363059;

    @IdRes
    public static final int none = 2131363080;

    @IdRes
    public static final int normal = 2131363081;

    @IdRes
    public static final int notification_background = 2131363086;

    @IdRes
    public static final int notification_main_column = 2131363088;

    @IdRes
    public static final int notification_main_column_container = 2131363089;

    @IdRes
    public static final int off = 2131363097;

    @IdRes
    public static final int on = 2131363099;

    @IdRes
    public static final int onAttachStateChangeListener = 2131363100;

    @IdRes
    public static final int onDateChanged = 2131363101;

    @IdRes
    public static final int outline = 2131363114;

    @IdRes
    public static final int packed = 2131363115;

    @IdRes
    public static final int parallax = 2131363122;

    @IdRes
    public static final int parent = 2131363123;

    @IdRes
    public static final int parentPanel = 2131363124;

    @IdRes
    public static final int parent_matrix = 2131363126;

    @IdRes
    public static final int password_toggle = 2131363127;

    @IdRes
    public static final int pbBottomGif = 2131363131;

    @IdRes
    public static final int pbCommentInputLoadingStickers = 2131363132;

    @IdRes
    public static final int pbCommentInputSend = 2131363133;

    @IdRes
    public static final int pbFullScreenLoading = 2131363139;

    @IdRes
    public static final int pbLoading = 2131363147;

    @IdRes
    public static final int pbPostComment = 2131363149;

    @IdRes
    public static final int percent = 2131363156;

    @IdRes
    public static final int photoView = 2131363160;

    @IdRes
    public static final int pictureLayoutLeftSwipeTutorial = 2131363175;

    @IdRes
    public static final int pictureTopBar = 2131363176;

    @IdRes
    public static final int pin = 2131363177;

    @IdRes
    public static final int playerView = 2131363187;

    @IdRes
    public static final int profile_follow = 2131363202;

    @IdRes
    public static final int profile_follow_success = 2131363203;

    @IdRes
    public static final int progress_circular = 2131363207;

    @IdRes
    public static final int progress_horizontal = 2131363209;

    @IdRes
    public static final int radio = 2131363215;

    /**
     * ranking2 and ranking3 are adjacent, at 2131363224 and 2131363225. They are separate
     * constants and should be referenced by name.
     */
    @IdRes
    public static final int ranking2 = 2131363224;

    @IdRes
    public static final int ranking3 = 2131363225;

    @IdRes
    public static final int recycler = 2131363248;

    @IdRes
    public static final int recycler_view = 2131363260;

    @IdRes
    public static final int refreshLayout = 2131363263;

    @IdRes
    public static final int reply = 2131363273;

    @IdRes
    public static final int reply_progress_bar = 2131363274;

    @IdRes
    public static final int restart = 2131363278;

    @IdRes
    public static final int retryButton = 2131363281;

    @IdRes
    public static final int reverse = 2131363282;

    @IdRes
    public static final int right = 2131363285;

    @IdRes
    public static final int right_icon = 2131363287;

    @IdRes
    public static final int right_side = 2131363289;

    @IdRes
    public static final int rl_audio_start = 2131363295;

    @IdRes
    public static final int rounded = 2131363310;

    @IdRes
    public static final int row_index_key = 2131363312;

    @IdRes
    public static final int rvBottomGift = 2131363319;

    @IdRes
    public static final int rvEmoji = 2131363324;

    @IdRes
    public static final int save_non_transition_alpha = 2131363346;

    @IdRes
    public static final int save_overlay_view = 2131363347;

    @IdRes
    public static final int scale = 2131363349;

    @IdRes
    public static final int screen = 2131363355;

    @IdRes
    public static final int scrollIndicatorDown = 2131363357;

    @IdRes
    public static final int scrollIndicatorUp = 2131363358;

    @IdRes
    public static final int scrollView = 2131363359;

    @IdRes
    public static final int scrollable = 2131363361;

    @IdRes
    public static final int search_badge = 2131363364;

    @IdRes
    public static final int search_bar = 2131363365;

    @IdRes
    public static final int search_button = 2131363366;

    @IdRes
    public static final int search_close_btn = 2131363367;

    @IdRes
    public static final int search_edit_frame = 2131363368;

    @IdRes
    public static final int search_go_btn = 2131363369;

    @IdRes
    public static final int search_mag_icon = 2131363372;

    @IdRes
    public static final int search_plate = 2131363374;

    @IdRes
    public static final int search_src_text = 2131363376;

    @IdRes
    public static final int search_voice_btn = 2131363377;

    @IdRes
    public static final int seekbar = 2131363385;

    @IdRes
    public static final int seekbar_value = 2131363387;

    @IdRes
    public static final int select_dialog_listview = 2131363388;

    @IdRes
    public static final int selected = 2131363389;

    @IdRes
    public static final int sensors_analytics_debug_mode_cancel = 2131363395;

    @IdRes
    public static final int sensors_analytics_debug_mode_message = 2131363396;

    @IdRes
    public static final int sensors_analytics_debug_mode_only = 2131363397;

    @IdRes
    public static final int sensors_analytics_debug_mode_title = 2131363398;

    @IdRes
    public static final int sensors_analytics_debug_mode_track = 2131363399;

    @IdRes
    public static final int sensors_analytics_tag_view_activity = 2131363400;

    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name = 2131363401;

    /**
     * sensors_analytics_tag_view_fragment_name2 is its own constant, 2131363402, next to
     * fragment_name at 2131363401. A tag written under one key is not readable under the other.
     */
    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131363402;

    @IdRes
    public static final int sensors_analytics_tag_view_id = 2131363403;

    @IdRes
    public static final int sensors_analytics_tag_view_ignored = 2131363404;

    @IdRes
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131363405;

    @IdRes
    public static final int sensors_analytics_tag_view_properties = 2131363406;

    @IdRes
    public static final int sensors_analytics_tag_view_value = 2131363407;

    @IdRes
    public static final int shortcut = 2131363416;

    @IdRes
    public static final int slide = 2131363427;

    @IdRes
    public static final int smallLabel = 2131363430;

    @IdRes
    public static final int snackbar_action = 2131363432;

    @IdRes
    public static final int snackbar_text = 2131363433;

    @IdRes
    public static final int software = 2131363438;

    @IdRes
    public static final int spaceFitSystemWidow = 2131363439;

    @IdRes
    public static final int spaceForReply = 2131363440;

    @IdRes
    public static final int spacer = 2131363445;

    @IdRes
    public static final int spinner = 2131363446;

    @IdRes
    public static final int split_action_bar = 2131363448;

    @IdRes
    public static final int spread = 2131363449;

    @IdRes
    public static final int spread_inside = 2131363450;

    @IdRes
    public static final int src_atop = 2131363451;

    @IdRes
    public static final int src_in = 2131363452;

    @IdRes
    public static final int src_over = 2131363453;

    @IdRes
    public static final int standard = 2131363459;

    @IdRes
    public static final int start = 2131363460;

    @IdRes
    public static final int startButton = 2131363461;

    @IdRes
    public static final int status_bar_latest_event_content = 2131363467;

    @IdRes
    public static final int stretch = 2131363478;

    @IdRes
    public static final int submenuarrow = 2131363480;

    @IdRes
    public static final int submit_area = 2131363481;

    @IdRes
    public static final int switchWidget = 2131363496;

    @IdRes
    public static final int tabLayoutCommentSticker = 2131363505;

    @IdRes
    public static final int tabMode = 2131363506;

    /**
     * The tag_* constants are ints like the rest. If used as setTag keys, each key keeps its own
     * slot on a view, so two different constants never overwrite each other's stored value.
     */
    @IdRes
    public static final int tag_accessibility_actions = 2131363516;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131363517;

    @IdRes
    public static final int tag_accessibility_heading = 2131363518;

    @IdRes
    public static final int tag_accessibility_pane_title = 2131363519;

    @IdRes
    public static final int tag_screen_reader_focusable = 2131363523;

    @IdRes
    public static final int tag_temp_video = 2131363524;

    @IdRes
    public static final int tag_transition_group = 2131363525;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131363526;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2131363527;

    @IdRes
    public static final int test_checkbox_android_button_tint = 2131363564;

    @IdRes
    public static final int test_checkbox_app_button_tint = 2131363565;

    @IdRes
    public static final int test_radiobutton_android_button_tint = 2131363566;

    @IdRes
    public static final int test_radiobutton_app_button_tint = 2131363567;

    /**
     * text, text1 and text2 are consecutive, at 2131363568, 2131363569 and 2131363570. Code should
     * still name each one rather than derive text2 from text, since the spacing is a property of
     * this table only.
     */
    @IdRes
    public static final int text = 2131363568;

    @IdRes
    public static final int text1 = 2131363569;

    @IdRes
    public static final int text2 = 2131363570;

    @IdRes
    public static final int textSpacerNoButtons = 2131363574;

    @IdRes
    public static final int textSpacerNoTitle = 2131363575;

    @IdRes
    public static final int textView = 2131363577;

    @IdRes
    public static final int textWatcher = 2131363581;

    @IdRes
    public static final int text_input_end_icon = 2131363590;

    @IdRes
    public static final int text_input_start_icon = 2131363591;

    @IdRes
    public static final int textinput_counter = 2131363600;

    @IdRes
    public static final int textinput_error = 2131363601;

    @IdRes
    public static final int textinput_helper_text = 2131363602;

    @IdRes
    public static final int textinput_placeholder = 2131363603;

    @IdRes
    public static final int textinput_prefix_text = 2131363604;

    @IdRes
    public static final int textinput_suffix_text = 2131363605;

    @IdRes
    public static final int textureView = 2131363606;

    @IdRes
    public static final int thumbImage = 2131363611;

    @IdRes
    public static final int time = 2131363615;

    @IdRes
    public static final int time_tv = 2131363618;

    @IdRes
    public static final int title = 2131363626;

    @IdRes
    public static final int titleDividerNoCustom = 2131363629;

    @IdRes
    public static final int title_template = 2131363632;

    @IdRes
    public static final int toolbar = 2131363638;

    @IdRes
    public static final int top = 2131363652;

    @IdRes
    public static final int top3_bg = 2131363654;

    @IdRes
    public static final int topPanel = 2131363655;

    @IdRes
    public static final int touch_outside = 2131363662;

    @IdRes
    public static final int transition_current_scene = 2131363669;

    @IdRes
    public static final int transition_layout_save = 2131363670;

    @IdRes
    public static final int transition_position = 2131363671;

    @IdRes
    public static final int transition_scene_layoutid_cache = 2131363672;

    @IdRes
    public static final int transition_transform = 2131363673;

    @IdRes
    public static final int tv = 2131363678;

    @IdRes
    public static final int tvAnalysisContent = 2131363685;

    @IdRes
    public static final int tvAudioComment = 2131363689;

    @IdRes
    public static final int tvAudioCommentTutorial = 2131363690;

    @IdRes
    public static final int tvBottomGifTitle = 2131363695;

    @IdRes
    public static final int tvCollectSticker = 2131363698;

    @IdRes
    public static final int tvComment = 2131363699;

    @IdRes
    public static final int tvCommentEmoji = 2131363700;

    @IdRes
    public static final int tvCommentInputEmptyAppStickers = 2131363701;

    @IdRes
    public static final int tvCommentInputSend = 2131363702;

    @IdRes
    public static final int tvCommentInputTagPeople = 2131363703;

    @IdRes
    public static final int tvDelete = 2131363720;

    @IdRes
    public static final int tvDialogNegativeButton = 2131363722;

    @IdRes
    public static final int tvDialogPositiveButton = 2131363723;

    @IdRes
    public static final int tvDialogTitle = 2131363724;

    @IdRes
    public static final int tvDistance = 2131363725;

    @IdRes
    public static final int tvExpandTip = 2131363738;

    @IdRes
    public static final int tvFollow = 2131363749;

    @IdRes
    public static final int tvGift = 2131363759;

    @IdRes
    public static final int tvGiftCount = 2131363760;

    @IdRes
    public static final int tvGiftTextTutorial = 2131363764;

    @IdRes
    public static final int tvGroupItem = 2131363776;

    @IdRes
    public static final int tvGroupPreFix = 2131363780;

    @IdRes
    public static final int tvKaloCoinTutorial = 2131363800;

    @IdRes
    public static final int tvLabelAge = 2131363804;

    @IdRes
    public static final int tvLabelSocial = 2131363805;

    @IdRes
    public static final int tvLikeCount = 2131363807;

    @IdRes
    public static final int tvMagic = 2131363811;

    @IdRes
    public static final int tvName = 2131363819;

    @IdRes
    public static final int tvOnLine = 2131363824;

    @IdRes
    public static final int tvPictureSlected = 2131363830;

    @IdRes
    public static final int tvReload = 2131363849;

    @IdRes
    public static final int tvRequestPermission = 2131363850;

    @IdRes
    public static final int tvSendComment = 2131363861;

    @IdRes
    public static final int tvSendStickerCommentTutorial = 2131363862;

    @IdRes
    public static final int tvShare = 2131363863;

    /**
     * tvTabComment (2131363875) and tvTabGift (2131363876) are adjacent, while the matching
     * ivTabComment and ivTabGift earlier are three apart. Text and image ids for the same tab
     * share no fixed offset.
     */
    @IdRes
    public static final int tvTabComment = 2131363875;

    @IdRes
    public static final int tvTabGift = 2131363876;

    @IdRes
    public static final int tvText = 2131363881;

    @IdRes
    public static final int tvTitle = 2131363885;

    @IdRes
    public static final int tvToolbarTitle = 2131363893;

    @IdRes
    public static final int tvTopFollowStatus = 2131363894;

    @IdRes
    public static final int tvTotalTokenCount = 2131363895;

    @IdRes
    public static final int tvVideoDetailTitle = 2131363903;

    @IdRes
    public static final int tvVideoMusic = 2131363905;

    @IdRes
    public static final int tv_audio_duration = 2131363931;

    @IdRes
    public static final int tv_audio_info = 2131363932;

    @IdRes
    public static final int tv_audio_status = 2131363933;

    @IdRes
    public static final int tv_author = 2131363934;

    @IdRes
    public static final int tv_cancel = 2131363936;

    @IdRes
    public static final int tv_confirm = 2131363945;

    @IdRes
    public static final int tv_content = 2131363946;

    @IdRes
    public static final int tv_count = 2131363947;

    @IdRes
    public static final int tv_desp = 2131363954;

    @IdRes
    public static final int tv_info = 2131363982;

    @IdRes
    public static final int tv_nickname = 2131364008;

    @IdRes
    public static final int tv_rank_num = 2131364027;

    @IdRes
    public static final int tv_title = 2131364049;

    @IdRes
    public static final int tv_treasure_hint = 2131364052;

    @IdRes
    public static final int unchecked = 2131364067;

    @IdRes
    public static final int uniform = 2131364068;

    @IdRes
    public static final int unlabeled = 2131364070;

    @IdRes
    public static final int up = 2131364073;

    @IdRes
    public static final int v_divider = 2131364090;

    @IdRes
    public static final int v_intercepter = 2131364093;

    @IdRes
    public static final int vertical = 2131364099;

    @IdRes
    public static final int verticalMiddle = 2131364100;

    @IdRes
    public static final int videoCover = 2131364101;

    @IdRes
    public static final int videoDetailProgress = 2131364102;

    @IdRes
    public static final int video_record_time = 2131364111;

    @IdRes
    public static final int video_views = 2131364115;

    @IdRes
    public static final int viewAudioCommentPercentComment = 2131364118;

    @IdRes
    public static final int viewPager = 2131364123;

    @IdRes
    public static final int viewTopBarBg = 2131364129;

    /**
     * view_model_state_saving_id and view_offset_helper are consecutive, at 2131364132 and
     * 2131364133, and follow the same rules as every other entry. The value is fixed and the name
     * is the only contract with callers.
     */
    @IdRes
    public static final int view_model_state_saving_id = 2131364132;

    @IdRes
    public static final int view_offset_helper = 2131364133;

    @IdRes
    public static final int visible = 2131364141;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 2131364142;

    @IdRes
    public static final int vpCommentInputStickers = 2131364145;

    @IdRes
    public static final int whatsappShare = 2131364158;

    @IdRes
    public static final int wide = 2131364161;

    @IdRes
    public static final int withinBounds = 2131364215;

    @IdRes
    public static final int wrap = 2131364216;

    /**
     * wrap is 2131364216 and wrap_content is 2131364217. They are distinct constants despite the
     * shared prefix, so a check against one never matches the other.
     */
    @IdRes
    public static final int wrap_content = 2131364217;

    /**
     * zero_corner_chip, at 2131364224, carries the highest value in the table. Nothing in this
     * class depends on that ordering.
     */
    @IdRes
    public static final int zero_corner_chip = 2131364224;

    /**
     * The private constructor keeps the class from being instantiated from outside, so the fields
     * are reached only through the class name.
     */
    private R$id() {
    }
}
