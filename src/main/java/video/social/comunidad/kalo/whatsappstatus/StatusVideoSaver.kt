/*
 * Re-encodes queued status videos, one at a time, into the Kalo folder with the Qiniu transcoder
 * and reports progress to a SaveListener. enqueue fills the queue and starts the first file. Each
 * onSaveVideoSuccess asks the media scanner to index the output, then starts the next path or
 * reports completion. Every listener call is posted to the UI thread.
 */
package video.social.comunidad.kalo.whatsappstatus

import timber.log.Timber

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import org.jetbrains.anko.runOnUiThread

class StatusVideoSaver(private val context: Context, private val listener: SaveListener) : PLVideoSaveListener {

    /**
     * Only one transcoder is kept; saveFile cancels the previous one before it starts the next.
     */
    private var videoCut: PLShortVideoTranscoder? = null
    private val pendingPaths: LinkedBlockingQueue<String> = LinkedBlockingQueue()
    /**
     * Zero-based index of the file being saved, plus the count taken at enqueue; together they
     * give the overall percentage.
     */
    private var currentPosition: Int = -1
    private var totalCount: Int = -1

    private fun startNextSave() {
        Timber.d("start next download")
        currentPosition++
        val progress = ((currentPosition.toFloat() / totalCount) * 100).toInt()
        context.runOnUiThread {
            listener.onProgress(progress, currentPosition + 1, totalCount)
        }
        val nextPath = pendingPaths.remove()
        saveFile(nextPath)
    }

    private fun saveFile(path: String) {
        Timber.d("save file: $path")
        val name = File(path).name
        val toFile = StatusFileManager.getStatusFile(name)
        // An existing copy with the same name is deleted so that the new output replaces it.
        if (toFile.exists()) {
            toFile.delete()
        }

        val info = PLMediaFile(path)
        videoCut?.cancelTranscode()
        videoCut = PLShortVideoTranscoder(context, path, toFile.absolutePath)
        // Keeps the source width, height and bitrate; the result arrives through this class's own
        // PLVideoSaveListener callbacks.
        videoCut?.transcode(info.videoWidth, info.videoHeight, info.videoBitrate, this)
    }

    override fun onProgressUpdate(percentageF: Float) {
        // Adds the current file's share to the finished files. Example: with 4 files and the
        // second at 0.5, this gives 25 + 0.5 * 100 / 4 = 37.5, reported as 37.
        val per = currentPosition.toFloat() / totalCount * 100
        val perFinal = (per + percentageF * 100 / totalCount).toInt()

        context.runOnUiThread {
            listener.onProgress(perFinal, currentPosition + 1, totalCount)
        }
    }

    override fun onSaveVideoCanceled() {
        context.runOnUiThread {
            listener.onCancel()
        }
    }

    override fun onSaveVideoFailed(i: Int) {
        context.runOnUiThread {
            listener.onError()
        }
    }

    override fun onSaveVideoSuccess(s: String?) {
        s?.let {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(it))))
        }
        if (pendingPaths.isEmpty()) {
            context.runOnUiThread {
                listener.onComplete()
            }
        } else {
            startNextSave()
        }
    }

    fun cancelCurrent() {
        videoCut?.cancelTranscode()
    }

    /**
     * Resets the counters to cover the whole queue, including any paths still pending, and starts
     * at once, so any running transcode is cancelled. An empty list with nothing queued makes
     * remove() throw NoSuchElementException.
     */
    fun enqueue(paths: List<String>) {
        paths.forEach {
            pendingPaths.add(it)
        }
        currentPosition = -1
        totalCount = pendingPaths.size
        startNextSave()
    }

    interface SaveListener {

        fun onProgress(progress: Int, currentPosition: Int, totalCount: Int)

        fun onCancel()

        fun onComplete()

        fun onError()
    }
}
