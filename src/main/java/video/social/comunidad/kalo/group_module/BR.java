package video.social.comunidad.kalo.group_module;

/**
 * Ids of the data-binding variables, one table for the whole app: a layout variable has the same
 * number in every module.
 */
public class BR {
    public static final int _all = 0;
    public static final int bgId = 2;
    public static final int bottomPadding = 3;
    public static final int content = 7;
    public static final int contentMaxLine = 8;
    public static final int iconUrl = 26;
    public static final int imageUrl = 29;
    public static final int onClickItem = 61;
    public static final int progress = 77;
    public static final int progressText = 78;
    public static final int showDivider = 80;
    public static final int title = 99;
    public static final int topPadding = 100;
    public static final int viewModel = 106;
}
