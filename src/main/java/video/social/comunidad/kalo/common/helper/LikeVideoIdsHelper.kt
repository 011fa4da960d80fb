package video.social.comunidad.kalo.common.helper

import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.event.LikeChangeEvent
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The ids of the videos the signed-in user liked, as this app has learnt them, and the likes and
 * unlikes the user makes.
 */
class LikeVideoIdsHelper private constructor() {

    private val liked = HashSet<String>()

    fun isLiked(videoId: String): Boolean = synchronized(liked) { videoId in liked }

    /**
     * Likes the video on the backend; on success remembers it and posts a LikeChangeEvent. The
     * callback gets whether it worked and, if not, why.
     */
    fun like(videoId: String, callback: (Boolean, String?) -> Unit): Disposable = change(videoId, true, callback)

    fun unlike(videoId: String, callback: (Boolean, String?) -> Unit): Disposable = change(videoId, false, callback)

    private fun change(videoId: String, like: Boolean, callback: (Boolean, String?) -> Unit): Disposable {
        val api = KaloApplication.getApp().appComponent.kaloServiceApi
        val request = mapOf("video_id" to videoId)
        return (if (like) api.likeVideo(request) else api.unlikeVideo(request)).simpleSubscribeData({
            changed(videoId, like)
            callback(true, null)
        }, { callback(false, it.message) })
    }

    /** A like or unlike that took effect on the backend (here or on the video page): remembered and posted. */
    fun changed(videoId: String, like: Boolean) {
        synchronized(liked) { if (like) liked += videoId else liked -= videoId }
        EventBus.getDefault().post(LikeChangeEvent(videoId.toInt(), like))
    }

    companion object {
        private val INSTANCE = LikeVideoIdsHelper()

        @JvmStatic
        fun getInstance(): LikeVideoIdsHelper = INSTANCE
    }
}
