/*
 * Re-encodes one local video into the file VideoComposer returns for the save_local_ prefix,
 * keeping the source width, height and bitrate and adding the watermark. Call start once. It
 * probes the source, builds the transcoder and hands it a SaveCallback, which forwards each
 * transcoder event to listener on the UI thread. cancel does nothing until start has created the
 * transcoder.
 */
package video.social.comunidad.kalo.shortvideo.export

import android.content.Context
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import org.jetbrains.anko.runOnUiThread

class LocalVideoSaver(private val context: Context, private val videoPath: String) {
    private var transcoder: PLShortVideoTranscoder? = null
    var listener: VideoExportListener? = null

    fun cancel() {
        transcoder?.cancelTranscode()
    }

    fun start() {
        val info = PLMediaFile(videoPath)
        // A zero or negative dimension rejects the file. The probe is released on this path too,
        // because start returns early here.
        if (info.videoHeight <= 0 || info.videoWidth <= 0) {
            info.release()
            listener?.onError(videoPath, "video file format error")
            return
        }
        val output = VideoComposer.newPrefixedVideoFile(context, "save_local_")
        transcoder = PLShortVideoTranscoder(context, videoPath, output.absolutePath)
        transcoder?.setWatermark(ImageCacheDir.watermarkConfig())
        transcoder?.transcode(info.videoWidth, info.videoHeight, info.videoBitrate, SaveCallback())
        // The probe is released right after transcode is called, and the width, height and bitrate
        // had already been read for that call.
        info.release()
    }

    // Forwards transcoder events to the listener on the UI thread.
    private inner class SaveCallback : PLVideoSaveListener {
        override fun onSaveVideoSuccess(outputFile: String?) {
            context.runOnUiThread {
                if (outputFile != null) {
                    listener?.onSuccess(videoPath, outputFile)
                } else {
                    listener?.onError(videoPath, "output file is null")
                }
            }
        }

        override fun onSaveVideoCanceled() {
            context.runOnUiThread {
                listener?.onCanceled(videoPath, "canceled")
            }
        }

        override fun onSaveVideoFailed(errorCode: Int) {
            context.runOnUiThread {
                listener?.onError(videoPath, "video save failed: $errorCode")
            }
        }

        override fun onProgressUpdate(percent: Float) {
            context.runOnUiThread {
                // The fraction becomes a whole percent by truncation, so 0.457 gives 45.
                listener?.onProgress(videoPath, (percent * 100).toInt())
            }
        }
    }
}
