/*
 * Builds file paths inside a short_video cache folder and creates recording, camera preview,
 * microphone, encoding and watermark settings for the short-video library. Every path goes through
 * videoStorage, so files land in external cache when storage is mounted and in internal cache
 * otherwise. The record, composed, transcoded, edited, trimmed and cover names are fixed, so
 * repeated calls return the same path and a new write replaces the earlier file. Only crop outputs
 * get a timestamped name. Each config builder is independent and returns a new settings object per
 * call.
 */
package video.social.comunidad.kalo.shortvideo.export

import android.content.Context
import android.os.Environment
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting
import com.qiniu.pili.droid.shortvideo.PLRecordSetting
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting
import com.qiniu.pili.droid.shortvideo.PLCameraSetting
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting
import video.social.comunidad.kalo.core.common.AdEventTracker
import video.social.comunidad.kalo.shortvideo.R
import java.io.File

object ImageCacheDir {
    // External cache when storage is mounted, internal cache otherwise.
    fun videoStorage(context: Context): File {
        // Nothing here creates the short_video folder, so code writing to these paths needs it to
        // exist first.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            File(context.externalCacheDir, "/short_video/")
        } else {
            File(context.cacheDir, "/short_video/")
        }
    }

    fun recordPath(context: Context): String = File(videoStorage(context), "record.mp4").absolutePath
    fun composedPath(context: Context): String = fileInStorage(context, "composed.mp4")
    fun transcodedPath(context: Context): String = fileInStorage(context, "transcoded.mp4")
    fun editedPath(context: Context): String = File(videoStorage(context), "edited.mp4").absolutePath
    fun trimmedPath(context: Context): String = File(videoStorage(context), "trimmed.mp4").absolutePath
    fun coverPath(context: Context): String = File(videoStorage(context), "video_cover.jpg").absolutePath
    /**
     * The name comes from AdEventTracker.uid(), so the same uid always maps to the same avatar
     * path.
     */
    fun avatarPath(context: Context): String = File(videoStorage(context), "${AdEventTracker.uid()}.jpg").absolutePath
    /** A new file for each crop, so each picture of a post keeps its own. */
    fun cropOutputPath(context: Context): String = fileInStorage(context, "crop_${System.currentTimeMillis()}.jpg")

    fun createRecordConfig(): PLRecordSetting {
        val config = PLRecordSetting()
        config.setRecordSpeedVariable(true)
        // Takes the entry at index 1, the second element, of CameraConfig.CAMERA_SIZE_INDICES.
        config.setCameraSizeIndex(CameraConfig.CAMERA_SIZE_INDICES[1])
        return config
    }

    fun createPreviewConfig(context: Context): PLCameraSetting {
        val width = context.resources.displayMetrics.widthPixels
        val config = PLCameraSetting()
        config.setCameraId(CameraConfig.getDefaultCameraFacing())
        config.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9)
        // The preview level is picked by the first width bound the screen falls under: 700 px
        // gives 480P, 720 gives 720P, 1080 gives 1080P, and 1200 or more gives 1200P.
        config.setCameraPreviewSizeLevel(
            when {
                width < 720 -> PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_480P
                width < 960 -> PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P
                width < 1080 -> PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_960P
                width < 1200 -> PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1080P
                else -> PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1200P
            }
        )
        return config
    }

    fun createAudioConfig(): PLMicrophoneSetting {
        val config = PLMicrophoneSetting()
        config.setChannelConfig(12)
        return config
    }

    fun createEncodeConfig(context: Context): PLVideoEncodeSetting {
        val config = PLVideoEncodeSetting(context)
        // Unlike the preview level, the encoding size and the 2,000,000 bitrate stay the same on
        // every device, and hardware encoding is requested.
        config.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3)
        config.setEncodingBitrate(2_000_000)
        config.setHWCodecEnabled(true)
        return config
    }

    fun watermarkConfig(): PLWatermarkSetting {
        val config = PLWatermarkSetting()
        config.setResourceId(R.drawable.ic_water_mark_no_dpi)
        config.setPosition(0.05f, 0.05f)
        return config
    }

    /**
     * Gives the same result as the inline File(videoStorage(context), name) form used by the other
     * path functions.
     */
    private fun fileInStorage(context: Context, name: String): String = File(videoStorage(context), name).absolutePath
}
