package video.social.comunidad.kalo.shortvideo.export

/**
 * The text of a save error code of the video SDK, for the log.
 */
object SaveErrorCodes {

    fun message(code: Int): String = ErrorMessage.messageFor(code)
}
