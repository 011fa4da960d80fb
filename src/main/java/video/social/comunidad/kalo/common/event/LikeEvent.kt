package video.social.comunidad.kalo.common.event

/**
 * Posted on EventBus when the signed-in user liked (isLiked) or unliked the video.
 */
open class LikeEvent(val videoId: Int, val isLiked: Boolean)
