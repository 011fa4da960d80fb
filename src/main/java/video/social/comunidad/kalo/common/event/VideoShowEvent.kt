package video.social.comunidad.kalo.common.event

/** Posted when the video with this id came into view in a feed. */
class VideoShowEvent(val id: Int)
