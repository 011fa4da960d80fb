package video.social.comunidad.kalo.common.event

/** Posted when the user sent a gift to a video. */
class GiftSentEvent(val videoId: Int)
