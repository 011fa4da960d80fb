/*
 * Holds fixed int keys for data-binding variables, which bindings pass to calls such as
 * setVariable and notifyPropertyChanged. Each value must stay as it is for any code that compares
 * against it. The numbers rise with the names in alphabetical order but skip values, so an id
 * cannot be worked out from a name's position here.
 */
package video.social.comunidad.kalo.videodetail_module;

/**
 * Ids of the data-binding variables, one table for the whole app: a layout variable has the same
 * number in every module.
 */
public class BR {
    /**
     * _all, which is 0, is data binding's id for a change to every property of an observable at
     * once.
     */
    public static final int _all = 0;
    public static final int commentTabText = 5;
    public static final int currentListIsTip = 11;
    public static final int giftTabText = 13;
    public static final int groupName = 22;
    public static final int iconResId = 25;
    public static final int isRequestMore = 40;
    public static final int onClick = 53;
    public static final int onClickGiftCommentTab = 58;
    public static final int onClickGroup = 59;
    public static final int onClickItem = 61;
    public static final int onClickNormaCommentTab = 67;
    public static final int onClickRequestPermission = 68;
    public static final int onClickTop123 = 73;
    public static final int onClickViewMore = 74;
    public static final int sendGiftPeoplesCountText = 79;
    public static final int text = 92;
    public static final int time = 94;
    public static final int topRanksItem = 101;
    public static final int viewMoreRepliesText = 107;
    public static final int views = 108;
}
