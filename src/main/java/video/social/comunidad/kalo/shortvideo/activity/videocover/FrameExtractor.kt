package video.social.comunidad.kalo.shortvideo.activity.videocover

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Thumbnails spread evenly over a video, for the frame strips of the trim and cover screens.
 */
object FrameExtractor {

    /**
     * The size of one of count thumbnails side by side across the screen, at 16:9.
     */
    fun thumbnailSize(context: Context, count: Int): Pair<Int, Int> {
        val width = context.resources.displayMetrics.widthPixels / count.coerceAtLeast(1)
        return width to width * 16 / 9
    }

    /**
     * Emits (index, thumbnail) for each of count frames taken at even steps through the video at
     * path; a frame that cannot be decoded is skipped.
     */
    fun extractFrames(context: Context, tag: String, path: String, count: Int, width: Int, height: Int): Flowable<Pair<Int, Bitmap>> =
            Flowable.create({ emitter ->
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(path)
                    val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                    for (index in 0 until count) {
                        if (emitter.isCancelled) break
                        val timeUs = durationMs * 1000 * index / count
                        retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.let {
                            emitter.onNext(index to Bitmap.createScaledBitmap(it, width, height, true))
                        }
                    }
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                } finally {
                    retriever.release()
                }
            }, BackpressureStrategy.BUFFER)
}
