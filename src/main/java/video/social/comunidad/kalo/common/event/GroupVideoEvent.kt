package video.social.comunidad.kalo.common.event

/**
 * Posted on EventBus when a group's admin features a video or takes the feature away.
 */
class GroupVideoEvent(val groupId: Int, val videoId: Int, val featured: Boolean)
