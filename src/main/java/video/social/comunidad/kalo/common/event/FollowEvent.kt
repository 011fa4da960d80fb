package video.social.comunidad.kalo.common.event

/**
 * Posted on EventBus when the signed-in user followed (isFollow) or unfollowed the user.
 */
open class FollowEvent(val userHash: String, val isFollow: Boolean)
