package video.social.comunidad.kalo.videodetail

/**
 * Reference to [VideoDetailState.topBarAlpha].
 */
private val TopBarAlphaProperty = VideoDetailState::topBarAlpha
