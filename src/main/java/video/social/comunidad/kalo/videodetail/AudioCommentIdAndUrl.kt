package video.social.comunidad.kalo.videodetail

/**
 * The voice comment being played: its id and the address of its sound.
 */
data class AudioCommentIdAndUrl(val commentId: Int, val url: String)
