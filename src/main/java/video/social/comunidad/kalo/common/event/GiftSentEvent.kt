package video.social.comunidad.kalo.common.event

import video.social.comunidad.kalo.retrofit.schema.Video

/** Posted when the user sent a gift of kaloTokens coins to a video. */
class GiftSentEvent(val video: Video, val kaloTokens: Float)
