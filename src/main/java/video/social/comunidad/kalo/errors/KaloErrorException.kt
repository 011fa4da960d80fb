package video.social.comunidad.kalo.errors

/**
 * Exception carrying no message or cause; only its type tells callers anything.
 */
class KaloErrorException : Exception()
