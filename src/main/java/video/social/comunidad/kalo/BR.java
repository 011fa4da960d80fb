package video.social.comunidad.kalo;

/**
 * Ids of the data-binding variables, one table for the whole app: a layout variable has the same
 * number in every module.
 */
public class BR {
    public static final int _all = 0;
    public static final int avatarUrl = 1;
    public static final int commentText = 6;
    public static final int cover = 9;
    public static final int empty = 12;
    public static final int imageUrl = 29;
    public static final int info = 30;
    public static final int isAddButton = 32;
    public static final int isCover = 34;
    public static final int isKol = 39;
    public static final int kolLevel = 46;
    public static final int memberCountText = 48;
    public static final int viewModel = 50;
    public static final int movementMethod = 51;
    public static final int onClick = 53;
    public static final int onClickAvatar = 54;
    public static final int onClickComment = 55;
    public static final int onClickItem = 61;
    public static final int onClickSeeAllComment = 69;
    public static final int title = 99;
    public static final int statusViewModel = 110;
}
