package video.social.comunidad.kalo.shortvideo.export;

import com.qiniu.pili.droid.shortvideo.a0;
import com.qiniu.pili.droid.shortvideo.g_2;

/**
 * Shared camera constants. The static fields are filled once when the class loads.
 */
public class CameraConfig {

    public static final double[] ZOOM_LEVELS;
    public static final int[] CAMERA_SIZE_INDICES;

    static {
        // preview and encoding settings, read but not used
        g_2.d ratio4x3 = g_2.d.RATIO_4_3;
        g_2.d ratio16x9 = g_2.d.RATIO_16_9;
        g_2.c level240p = g_2.c.PREVIEW_SIZE_LEVEL_240P;
        g_2.c level360p = g_2.c.PREVIEW_SIZE_LEVEL_360P;
        g_2.c level480p = g_2.c.PREVIEW_SIZE_LEVEL_480P;
        g_2.c level720p = g_2.c.PREVIEW_SIZE_LEVEL_720P;
        g_2.c level960p = g_2.c.PREVIEW_SIZE_LEVEL_960P;
        g_2.c level1080p = g_2.c.PREVIEW_SIZE_LEVEL_1080P;
        g_2.c level1200p = g_2.c.PREVIEW_SIZE_LEVEL_1200P;
        a0.c encoding240p1 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_240P_1;
        a0.c encoding240p2 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_240P_2;
        a0.c encoding352p1 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_352P_1;
        a0.c encoding352p2 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_352P_2;
        a0.c encoding360p1 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_360P_1;
        a0.c encoding360p2 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_360P_2;
        a0.c encoding360p3 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_360P_3;
        a0.c encoding480p1 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_480P_1;
        a0.c encoding480p2 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_480P_2;
        a0.c encoding480p3 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_480P_3;
        a0.c encoding544p1 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_544P_1;
        a0.c encoding544p2 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_544P_2;
        a0.c encoding720p1 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_720P_1;
        a0.c encoding720p2 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_720P_2;
        a0.c encoding720p3 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_720P_3;
        a0.c encoding1088p1 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_1088P_1;
        a0.c encoding1088p2 = a0.c.VIDEO_ENCODING_SIZE_LEVEL_1088P_2;
        // Ascending zoom factors that double at each step, with 1.0 at index 2. Index 0 is a
        // quarter and index 4 is four times.
        ZOOM_LEVELS = new double[]{0.25d, 0.5d, 1.0d, 2.0d, 4.0d};
        CAMERA_SIZE_INDICES = new int[]{1, 2};
    }

    /**
     * Back facing is the fallback, so the result is never null.
     */
    public static g_2.b getDefaultCameraFacing() {
        return g_2.g(g_2.b.CAMERA_FACING_FRONT) ?
                g_2.b.CAMERA_FACING_FRONT : g_2.b.CAMERA_FACING_BACK;
    }
}
