/*
 * Downloads resources through one process-wide instance and maps each resource to a file named by
 * its id and version under filesDir/video_resources. isDownloaded only checks that this file
 * exists. download streams the link into a .part file on the io scheduler and reports
 * whole-percent progress on the main thread. The file is moved into place only after a full read
 * that was not cancelled.
 */
package video.social.comunidad.kalo.shortvideo.export

import android.content.Context
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloaded short-video resources (templates, magic effects): each is kept under the app's files
 * as <id>_<version>, so a new version is downloaded again.
 */
class MaskResourceManager private constructor() {

    companion object {
        private val instance = MaskResourceManager()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * A new version gives a new file name, so a file kept for an older version is never taken as
     * downloaded.
     */
    fun resourceFile(context: Context, resource: VideoMediaResource): File =
            File(File(context.filesDir, "video_resources"), "${resource.id}_${resource.version}")

    fun isDownloaded(context: Context, resource: VideoMediaResource) = resourceFile(context, resource).isFile

    /**
     * Downloads the resource's link, giving the percentage done on the main thread; null when the
     * resource has no link. Cancelling stops the download and keeps nothing.
     */
    fun download(context: Context, resource: VideoMediaResource): Flowable<Int>? {
        val link = resource.link ?: return null
        val target = resourceFile(context, resource)
        // LATEST keeps only the newest progress value when the subscriber falls behind.
        return Flowable.create<Int>({ emitter ->
            target.parentFile?.mkdirs()
            // Writing to a side file means a partial download never passes the isFile check.
            val part = File(target.path + ".part")
            val connection = URL(link).openConnection() as HttpURLConnection
            try {
                // Any status other than 200 fails the Flowable with an IOException.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("HTTP ${connection.responseCode} for $link")
                }
                val total = connection.contentLengthLong
                var done = 0L
                // Starting at -1 ensures the first chunk always emits, even when its value is 0.
                var percent = -1
                connection.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (!emitter.isCancelled) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // With a total of 1,000,000 bytes, 8192 bytes done gives 819200 /
                            // 1,000,000 = 0, and 10,000 bytes gives 1; an unknown length stays at
                            // 0.
                            val now = if (total > 0) (done * 100 / total).toInt() else 0
                            // Only changed values are emitted, so at most 101 values come out, or
                            // a single 0 when the length is unknown.
                            if (now != percent) {
                                percent = now
                                emitter.onNext(now)
                            }
                        }
                    }
                }
                // A cancelled download neither completes nor renames; finally removes its partial
                // file.
                if (!emitter.isCancelled) {
                    if (!part.renameTo(target)) throw IOException("cannot keep $target")
                    emitter.onComplete()
                }
            } finally {
                // After a successful rename the .part file no longer exists and this delete does
                // nothing; on failure or cancel it removes the partial data.
                part.delete()
                connection.disconnect()
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
