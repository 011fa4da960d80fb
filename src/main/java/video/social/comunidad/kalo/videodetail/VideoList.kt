package video.social.comunidad.kalo.videodetail

import java.lang.ref.WeakReference
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * A list of videos that opens the video page (a feed, a profile's videos): it shows its videos
 * here as they load, and loads its next page when asked. The page opened from one of its videos
 * swipes up through the videos after it, then through its next page. Lists that share a location
 * (a category, a hashtag's and an event's page) say so when they open one of their videos.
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
        shown[location] = shown[location].orEmpty().filter { it.get().let { list -> list != null && list !== this } } + WeakReference(this)
        if (added != null) onNextPage?.let { onNextPage = null; it(added) }
    }

    /** One of the list's videos is opened: its page goes on through this list, whichever other list holds it. */
    fun open() {
        opened = WeakReference(this)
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
        /** The lists shown at each location, the last shown last. */
        private val shown = HashMap<VideoLocation, List<WeakReference<VideoList>>>()
        /** The list whose video was opened last, until the page it opened takes it. */
        private var opened: WeakReference<VideoList>? = null

        /** The list the video was opened from, else the list last shown at the location that holds the video. */
        fun of(location: VideoLocation, id: Int): VideoList? {
            val from = opened?.get().also { opened = null }
            return (listOfNotNull(from) + shown[location].orEmpty().mapNotNull { it.get() }.reversed()).firstOrNull { list -> list.videos.any { it.id == id } }
        }
    }
}
