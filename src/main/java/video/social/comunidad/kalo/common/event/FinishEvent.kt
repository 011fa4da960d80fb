package video.social.comunidad.kalo.common.event

/**
 * Posted on EventBus to close the screens that listen for it.
 */
class FinishEvent
