package video.social.comunidad.kalo.common.helper

import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.event.FollowChangeEvent
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * Whom the signed-in user follows, as this app has learnt it.
 */
class FriendApi private constructor() {

    private val following = HashSet<String>()

    fun isFollowing(userHash: String?): Boolean = userHash != null && synchronized(following) { userHash in following }

    /**
     * Follows the user on the backend; on success remembers it and posts a FollowChangeEvent.
     * The callback gets whether it worked and, if not, why.
     */
    fun follow(userHash: String, callback: (Boolean, String?) -> Unit): Disposable = change(userHash, true, callback)

    fun unfollow(userHash: String, callback: (Boolean, String?) -> Unit): Disposable = change(userHash, false, callback)

    private fun change(userHash: String, follow: Boolean, callback: (Boolean, String?) -> Unit): Disposable {
        val api = KaloApplication.getApp().appComponent.kaloServiceApi
        val request = mapOf("user_hash" to userHash)
        return (if (follow) api.follow(request) else api.unfollow(request)).simpleSubscribeData({
            synchronized(following) { if (follow) following += userHash else following -= userHash }
            EventBus.getDefault().post(FollowChangeEvent(userHash, follow))
            callback(true, null)
        }, { callback(false, it.message) })
    }

    /**
     * Forgets what was learnt, for a new session.
     */
    fun refresh() {
        synchronized(following) { following.clear() }
    }

    companion object {
        private val INSTANCE = FriendApi()

        @JvmStatic
        fun instance(): FriendApi = INSTANCE

        @JvmStatic
        fun getInstance(): FriendApi = INSTANCE
    }
}
