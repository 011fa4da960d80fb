package video.social.comunidad.kalo.videodetail

/**
 * The answer to collecting the coin of a video: how many coins it gave and the new balance, or
 * why it failed.
 */
data class AddTokenResult(val success: Boolean, val earned: Int = 0, val balance: Int = 0, val message: String? = null)
