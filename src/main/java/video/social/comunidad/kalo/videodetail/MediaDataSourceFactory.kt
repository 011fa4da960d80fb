/*
 * Each DataSource opens one stream in open and moves it to the requested position. Then read hands
 * out bytes until the requested length is used up or the stream runs out, and close releases the
 * stream. The asset scheme goes to the AssetManager; any other scheme goes to the content
 * resolver.
 */
package video.social.comunidad.kalo.videodetail

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException
import java.io.InputStream

/**
 * Reads media stored on the device: files, content and resources (through the content
 * resolver) and the app's assets (asset:///name).
 */
class MediaDataSourceFactory(private val context: Context) : DataSource.Factory {

    override fun createDataSource(): DataSource = object : DataSource {
        private var input: InputStream? = null
        private var uri: Uri? = null
        private var remaining = C.LENGTH_UNSET.toLong()

        override fun open(dataSpec: DataSpec): Long {
            uri = dataSpec.uri
            val stream = if (dataSpec.uri.scheme == "asset") {
                context.assets.open(dataSpec.uri.path.orEmpty().removePrefix("/"))
            } else {
                context.contentResolver.openInputStream(dataSpec.uri) ?: throw IOException("Cannot open ${dataSpec.uri}")
            }
            var toSkip = dataSpec.position
            // skip may return 0 before the end, so a single read tells a stall from the end; a
            // position past the end closes the stream and fails.
            while (toSkip > 0) {
                val skipped = stream.skip(toSkip)
                if (skipped > 0) {
                    toSkip -= skipped
                } else if (stream.read() >= 0) {
                    toSkip--
                } else {
                    stream.close()
                    throw IOException("Cannot seek to ${dataSpec.position} in ${dataSpec.uri}")
                }
            }
            input = stream
            // remaining may be C.LENGTH_UNSET, meaning read until the stream ends; it is returned
            // as is.
            remaining = dataSpec.length
            return remaining
        }

        override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
            if (remaining == 0L) return DataSource.RESULT_END_OF_INPUT
            // A known length caps each read: with 100 bytes left, a 4096-byte request reads at
            // most 100.
            val length = if (remaining > 0) minOf(readLength.toLong(), remaining).toInt() else readLength
            val read = input!!.read(buffer, offset, length)
            if (read < 0) return DataSource.RESULT_END_OF_INPUT
            if (remaining > 0) remaining -= read
            return read
        }

        override fun getUri(): Uri? = uri

        override fun close() {
            input?.close()
            input = null
        }
    }
}
