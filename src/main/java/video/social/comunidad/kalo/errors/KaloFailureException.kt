package video.social.comunidad.kalo.errors

/**
 * Exception with no message, told apart from KaloErrorException only by its type.
 */
class KaloFailureException : Exception()
