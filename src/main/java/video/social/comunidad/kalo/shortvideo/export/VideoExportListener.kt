package video.social.comunidad.kalo.shortvideo.export

/**
 * Told how an export of the video at videoPath goes: its progress (0 to 100), then its output
 * file, an error, or that it was cancelled. Called on the main thread.
 */
interface VideoExportListener {
    fun onSuccess(videoPath: String, outputPath: String)

    fun onError(videoPath: String, message: String)

    fun onCanceled(videoPath: String, message: String)

    fun onProgress(videoPath: String, progress: Int)
}
