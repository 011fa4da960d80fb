package video.social.comunidad.kalo.common.event

/**
 * Posted on EventBus when the user signs in (isLogin) or out.
 */
class LoginEvent(val isLogin: Boolean)
