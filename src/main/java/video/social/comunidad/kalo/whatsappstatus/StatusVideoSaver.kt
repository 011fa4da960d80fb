package video.social.comunidad.kalo.whatsappstatus

import timber.log.Timber

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.qiniu.pili.droid.shortvideo.f0
import com.qiniu.pili.droid.shortvideo.o_2
import com.qiniu.pili.droid.shortvideo.w
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import video.social.comunidad.kalo.shortvideo.export.ImageCacheDir

class StatusVideoSaver(private val context: Context, private val listener: SaveListener) : f0 {

    private var videoCut: w? = null
    private val pendingPaths: LinkedBlockingQueue<String> = LinkedBlockingQueue()
    private var currentPosition: Int = -1
    private var totalCount: Int = -1

    private fun startNextSave() {
        Timber.d("start next download")
        currentPosition++
        val progress = ((currentPosition.toFloat() / totalCount) * 100).toInt()
        q.a.a.g_2.c(context) {
            listener.onProgress(progress, currentPosition + 1, totalCount)
        }
        // remove() throws NoSuchElementException on an empty queue, so enqueue needs at least one
        // path.
        val nextPath = pendingPaths.remove()
        saveFile(nextPath)
    }

    private fun saveFile(path: String) {
        Timber.d("save file: $path")
        val name = File(path).name
        val toFile = StatusFileManager.getStatusFile(name)
        // An earlier copy with the same name is replaced, not kept alongside.
        if (toFile.exists()) {
            toFile.delete()
        }

        val info = o_2(path)
        videoCut?.a()
        videoCut = w(context, path, toFile.absolutePath)
        videoCut?.b(ImageCacheDir.outputSetting())
        videoCut?.c(info.f(), info.d(), info.b(), this)
    }

    override fun onProgressUpdate(percentageF: Float) {
        val per = currentPosition.toFloat() / totalCount * 100
        // percentageF is treated as a 0..1 fraction of the current file. With 4 files, position 1
        // and 0.5 done, this gives 25 + 12.5 = 37.
        val perFinal = (per + percentageF * 100 / totalCount).toInt()

        q.a.a.g_2.c(context) {
            listener.onProgress(perFinal, currentPosition, totalCount)
        }
    }

    override fun j0() {
        q.a.a.g_2.c(context) {
            listener.onCancel()
        }
    }

    override fun n0(i: Int) {
        q.a.a.g_2.c(context) {
            listener.onError()
        }
    }

    override fun A(s: String?) {
        s?.let {
            // The media scan makes the saved copy visible to other apps.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(it))))
        }
        if (pendingPaths.isEmpty()) {
            q.a.a.g_2.c(context) {
                listener.onComplete()
            }
        } else {
            startNextSave()
        }
    }

    fun cancelCurrent() {
        videoCut?.a()
    }

    fun enqueue(paths: List<String>) {
        paths.forEach {
            pendingPaths.add(it)
        }
        // totalCount covers every queued path, including any left from an earlier call.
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
