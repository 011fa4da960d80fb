package video.social.comunidad.kalo.shortvideo.export

import android.content.Context
import android.os.Environment
import com.qiniu.pili.droid.shortvideo.a0
import com.qiniu.pili.droid.shortvideo.a_2
import com.qiniu.pili.droid.shortvideo.g0
import com.qiniu.pili.droid.shortvideo.g_2
import com.qiniu.pili.droid.shortvideo.p_2
import video.social.comunidad.kalo.core.common.AdEventTracker
import video.social.comunidad.kalo.shortvideo.R
import java.io.File

object ImageCacheDir {
    // External cache when storage is mounted, internal cache otherwise.
    fun videoStorage(context: Context): File {
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // The leading slash still resolves under the cache dir: File(parent, child) appends
            // the child, giving <cache>/short_video.
            File(context.externalCacheDir, "/short_video/")
        } else {
            File(context.cacheDir, "/short_video/")
        }
    }

    /**
     * Names are fixed, so each new file replaces the previous one of the same name.
     */
    fun recordPath(context: Context): String = File(videoStorage(context), "record.mp4").absolutePath
    fun composedPath(context: Context): String = fileInStorage(context, "composed.mp4")
    fun transcodedPath(context: Context): String = fileInStorage(context, "transcoded.mp4")
    fun editedPath(context: Context): String = File(videoStorage(context), "edited.mp4").absolutePath
    fun trimmedPath(context: Context): String = File(videoStorage(context), "trimmed.mp4").absolutePath
    fun coverPath(context: Context): String = File(videoStorage(context), "video_cover.jpg").absolutePath
    /**
     * The file name follows AdEventTracker.uid(), so each uid gets its own avatar file.
     */
    fun avatarPath(context: Context): String = File(videoStorage(context), "${AdEventTracker.uid()}.jpg").absolutePath

    /**
     * Each call builds a new config, so changing one never affects another caller's config.
     */
    fun createRecordConfig(): a_2 {
        val config = a_2()
        config.h(true)
        config.g(CameraConfig.CAMERA_SIZE_INDICES[1])
        return config
    }

    fun createPreviewConfig(context: Context): g_2 {
        val width = context.resources.displayMetrics.widthPixels
        val config = g_2()
        config.h(CameraConfig.getDefaultCameraFacing())
        config.j(g_2.d.RATIO_16_9)
        config.i(
            when {
                // Checks run in rising order, so a width of 1000 px gets the 960P level and 720 px
                // gets 720P.
                width < 720 -> g_2.c.PREVIEW_SIZE_LEVEL_480P
                width < 960 -> g_2.c.PREVIEW_SIZE_LEVEL_720P
                width < 1080 -> g_2.c.PREVIEW_SIZE_LEVEL_960P
                width < 1200 -> g_2.c.PREVIEW_SIZE_LEVEL_1080P
                else -> g_2.c.PREVIEW_SIZE_LEVEL_1200P
            }
        )
        return config
    }

    fun createAudioConfig(): p_2 {
        val config = p_2()
        config.l(12)
        return config
    }

    fun createEncodeConfig(context: Context): a0 {
        val config = a0(context)
        config.p(a0.c.VIDEO_ENCODING_SIZE_LEVEL_480P_3)
        config.m(2_000_000)
        config.q(true)
        return config
    }

    fun watermarkConfig(): g0 {
        val config = g0()
        config.l(R.drawable.ic_water_mark_no_dpi)
        config.k(0.05f, 0.05f)
        return config
    }

    private fun fileInStorage(context: Context, name: String): String = File(videoStorage(context), name).absolutePath
}
