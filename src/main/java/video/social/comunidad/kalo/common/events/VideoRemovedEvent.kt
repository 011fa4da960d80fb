package video.social.comunidad.kalo.common.events

/**
 * Posted on EventBus when a video was deleted.
 */
class VideoRemovedEvent(val videoId: Int)
