package video.social.comunidad.kalo.common.events

/**
 * Posted on EventBus once a new user has chosen a username.
 */
class UsernameCreatedEvent
