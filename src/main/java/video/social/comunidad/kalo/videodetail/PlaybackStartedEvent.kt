package video.social.comunidad.kalo.videodetail

/**
 * Posted on EventBus the first time a video player of the app starts playing.
 */
class PlaybackStartedEvent
