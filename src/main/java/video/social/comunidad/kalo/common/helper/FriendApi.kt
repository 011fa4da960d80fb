package video.social.comunidad.kalo.common.helper

/**
 * Whom the signed-in user follows, as this app has learnt it.
 */
class FriendApi private constructor() {

    private val following = HashSet<String>()

    fun isFollowing(userHash: String?): Boolean = userHash != null && synchronized(following) { userHash in following }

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
