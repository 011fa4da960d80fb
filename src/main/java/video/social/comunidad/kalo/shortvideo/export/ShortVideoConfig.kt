package video.social.comunidad.kalo.shortvideo.export

import android.content.Context

/**
 * Where the editing steps write their outputs: fixed names in the short-video cache folder, so
 * each run replaces the last one's file.
 */
object ShortVideoConfig {

    fun trimOutputPath(context: Context): String = output(context, "trimmed.mp4")

    fun transcodeOutputPath(context: Context): String = output(context, "transcoded.mp4")

    /** The tail frame's clip of an export. */
    fun getImageVideoPath(context: Context): String = output(context, "image_video.mp4")

    private fun output(context: Context, name: String): String =
            java.io.File(context.externalCacheDir ?: context.cacheDir, "short_video").apply { mkdirs() }
                    .resolve(name).absolutePath
}
