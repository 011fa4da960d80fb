package video.social.comunidad.kalo.common.event

/**
 * Posted on EventBus by the rewards list's "go" button of the profile-picture task: the user is
 * taken to the profile.
 */
class RefreshRewardsEvent
