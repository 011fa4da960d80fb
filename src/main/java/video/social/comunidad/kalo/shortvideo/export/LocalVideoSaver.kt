package video.social.comunidad.kalo.shortvideo.export

import android.content.Context
import com.qiniu.pili.droid.shortvideo.f0
import com.qiniu.pili.droid.shortvideo.o_2
import com.qiniu.pili.droid.shortvideo.w
import q.a.a.g_2

class LocalVideoSaver(private val context: Context, private val videoPath: String) {
    private var transcoder: w? = null
    var listener: VideoExportListener? = null

    /**
     * Calling this before start() does nothing, since nothing has been created yet.
     */
    fun cancel() {
        transcoder?.a()
    }

    fun start() {
        val info = o_2(videoPath)
        // Either value at or below zero fails here, before any output file is created or a
        // callback is registered.
        if (info.d() <= 0 || info.f() <= 0) {
            listener?.onExportFailed(videoPath, "video file format error")
            return
        }
        val output = VideoComposer.cacheFiles.createOutputFile(context, "save_local_")
        transcoder = w(context, videoPath, output.absolutePath)
        transcoder?.b(ImageCacheDir.watermarkConfig())
        transcoder?.c(info.f(), info.d(), info.b(), SaveCallback())
    }

    // Forwards transcoder events to the listener on the UI thread.
    private inner class SaveCallback : f0 {
        override fun A(outputFile: String?) {
            g_2.c(context) {
                // A null output path is reported as a failure, not a success.
                if (outputFile != null) {
                    listener?.onExportSuccess(videoPath, outputFile)
                } else {
                    listener?.onExportFailed(videoPath, "output file is null")
                }
            }
        }

        override fun j0() {
            g_2.c(context) {
                listener?.onExportCanceled(videoPath, "canceled")
            }
        }

        override fun n0(errorCode: Int) {
            g_2.c(context) {
                listener?.onExportFailed(videoPath, "video save failed: $errorCode")
            }
        }

        override fun onProgressUpdate(percent: Float) {
            g_2.c(context) {
                // The fraction is scaled and truncated, so 0.456 becomes 45.
                listener?.onExportProgress(videoPath, (percent * 100).toInt())
            }
        }
    }
}
