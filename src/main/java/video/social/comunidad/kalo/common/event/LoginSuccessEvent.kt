package video.social.comunidad.kalo.common.event

/**
 * Posted on EventBus when a user has signed in or signed up.
 */
class LoginSuccessEvent
