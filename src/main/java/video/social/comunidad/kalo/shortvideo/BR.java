package video.social.comunidad.kalo.shortvideo;

/**
 * Ids of the data-binding variables, one table for the whole app: a layout variable has the same
 * number in every module.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 106;
}
