/*
 * Holds fixed camera choices as static data and picks a default camera direction. The static
 * initializer fills the two public arrays once, when the class is first used, so their contents
 * are ready before any caller reads them. getDefaultCameraFacing asks the Qiniu camera settings at
 * call time whether a front camera exists, so its answer follows the device and not a stored
 * field.
 */
package video.social.comunidad.kalo.shortvideo.export;

import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;

public class CameraConfig {

    /**
     * Five zoom factors in ascending order, each twice the one before: 0.25, 0.5, 1.0, 2.0, 4.0,
     * so 1.0 sits in the middle at index 2. Only the array reference is final; any code holding
     * the array can overwrite an element, and every other reader would then see the change.
     */
    public static final double[] ZOOM_LEVELS;
    /**
     * Two entries, 1 and 2, set in the static block below. As with ZOOM_LEVELS, the reference
     * cannot change but the elements can.
     */
    public static final int[] CAMERA_SIZE_INDICES;

    static {
        // preview and encoding settings, read but not used
        PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO ratio4x3 = PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3;
        PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO ratio16x9 = PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9;
        PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL level240p = PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_240P;
        PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL level360p = PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_360P;
        PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL level480p = PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_480P;
        PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL level720p = PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P;
        PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL level960p = PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_960P;
        PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL level1080p = PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1080P;
        PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL level1200p = PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1200P;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding240p1 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_240P_1;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding240p2 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_240P_2;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding352p1 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_352P_1;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding352p2 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_352P_2;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding360p1 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_360P_1;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding360p2 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_360P_2;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding360p3 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_360P_3;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding480p1 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding480p2 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_2;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding480p3 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding544p1 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_544P_1;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding544p2 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_544P_2;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding720p1 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_1;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding720p2 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_2;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding720p3 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding1088p1 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_1088P_1;
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encoding1088p2 = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_1088P_2;
        // Both finals are assigned here and not at their declarations, so each is set exactly once
        // when the class initializes; reordering this list changes which factor each index
        // returns.
        ZOOM_LEVELS = new double[]{0.25d, 0.5d, 1.0d, 2.0d, 4.0d};
        CAMERA_SIZE_INDICES = new int[]{1, 2};
    }

    /**
     * Returns the front-facing id when the device reports one, and otherwise falls back to the
     * back-facing id without checking that a back camera exists, so a device with neither still
     * gets the back id.
     */
    public static PLCameraSetting.CAMERA_FACING_ID getDefaultCameraFacing() {
        return PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) ?
                PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }
}
