package video.social.comunidad.kalo.common.event

/**
 * Posted on EventBus when count comments were added to (isAdded) or removed from the video.
 */
class CommentChangeEvent(val videoId: Int, val isAdded: Boolean, val count: Int)
