package video.social.comunidad.kalo.common.event

/**
 * Posted on EventBus by the rewards list's "go" buttons of the tasks done while watching videos
 * (watch, follow, tip): the user is taken to the home feed.
 */
class BalanceUpdateEvent
