package video.social.comunidad.kalo.core.q

/**
 * The text, or null when it holds nothing (blank, or a JSON "null" read as text).
 */
fun String?.sanitize(): String? = this?.trim()?.takeIf { it.isNotEmpty() && it != "null" }
