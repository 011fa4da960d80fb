/*
 * Pairs a nullable result with the URL of its request.
 */
package video.social.comunidad.kalo.http.response

data class ResponseResult<out T>(val result: T?, private val requestUrl: String?)
