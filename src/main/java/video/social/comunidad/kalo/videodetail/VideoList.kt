package video.social.comunidad.kalo.videodetail

import java.lang.ref.WeakReference
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * A list of videos that opens the video page (a feed, a profile's videos): it shows its videos
 * here as they load, and loads its next page when asked. The page opened from one of its videos
 * swipes up through the videos after it, then through its next page.
 */
class VideoList(private val location: VideoLocation, private val loadNextPage: () -> Unit) {

    @Volatile
    var videos: List<Video> = emptyList()
        private set
    private var onNextPage: ((Video) -> Unit)? = null

    /** The list's videos now; the page waiting for the next page gets the first new one. */
    fun show(videos: List<Video>) {
        val added = videos.firstOrNull { video -> this.videos.none { it.id == video.id } }
        this.videos = videos.toList()
        shown[location] = WeakReference(this)
        if (added != null) onNextPage?.let { onNextPage = null; it(added) }
    }

    /** The videos after the one with this id. */
    fun after(id: Int): List<Video> = videos.dropWhile { it.id != id }.drop(1)

    /** The video after the one with this id; after the last one, the first of the next page. */
    fun next(id: Int, then: (Video) -> Unit) {
        after(id).firstOrNull()?.let { return then(it) }
        onNextPage = then
        loadNextPage()
    }

    companion object {
        private val shown = HashMap<VideoLocation, WeakReference<VideoList>>()

        /** The list last shown at the location, if it holds the video. */
        fun of(location: VideoLocation, id: Int): VideoList? = shown[location]?.get()?.takeIf { list -> list.videos.any { it.id == id } }
    }
}
