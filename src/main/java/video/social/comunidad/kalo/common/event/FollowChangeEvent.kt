package video.social.comunidad.kalo.common.event

/**
 * A follow or unfollow that took effect on the backend; lists showing the user update its state.
 */
class FollowChangeEvent(userHash: String, val isFollowed: Boolean) : FollowEvent(userHash, isFollowed)
