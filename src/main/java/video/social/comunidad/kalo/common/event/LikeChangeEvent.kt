package video.social.comunidad.kalo.common.event

/**
 * A like or unlike that took effect on the backend; lists showing the video update its count.
 */
class LikeChangeEvent(videoId: Int, isLiked: Boolean) : LikeEvent(videoId, isLiked)
