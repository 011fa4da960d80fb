package video.social.comunidad.kalo.profile_module;

/**
 * Ids of the data-binding variables, one table for the whole app: a layout variable has the same
 * number in every module.
 */
public class BR {
    public static final int _all = 0;
    public static final int canClick = 4;
    public static final int currentIsPosts = 10;
    public static final int groupIcon = 17;
    public static final int groupMemberCountText = 20;
    public static final int isAdmin = 33;
    public static final int onClick = 53;
    public static final int onClickMyLikedPosts = 65;
    public static final int onClickMyPosts = 66;
    public static final int postsTitle = 75;
    public static final int profileViewModel = 76;
    public static final int showSelected = 89;
    public static final int showTabText = 90;
    public static final int socialSign = 91;
    public static final int textColor = 93;
    public static final int title = 99;
    public static final int viewModel = 106;
}
