/*
 * Wraps a failed request as a Throwable that carries the status code, the parsed error body and
 * the request URL, and is built only through the companion factories. fromResponse picks the
 * message text from the body, while fromMessage uses plain text with code -1 and no body.
 * printStackTrace logs the URL through Timber before the usual trace.
 */
package video.social.comunidad.kalo.http.response

import timber.log.Timber
import video.social.comunidad.kalo.core.DefaultMessages
import java.util.Locale

class ResponseError private constructor(val errorCode: Int, val errorResponse: ErrorResponse?, private val requestUrl: String? = null, message: String?) : Throwable(message) {

    override fun printStackTrace() {
        Timber.e("ResponseError url: $requestUrl")
        super.printStackTrace()
    }

    companion object ErrorFactory {
        fun fromResponse(code: Int, response: ErrorResponse?, requestUrl: String?): ResponseError {
            // Prefer the message in the device language, then English, then the default text
            val message = if(response != null) {
                if(response.message != null) {
                    val locale = Locale.getDefault()
                    // For example, with device language "es" and a map holding only "en", the
                    // English text is used.
                    response.message[locale.language] ?: response.message["en"] ?: DefaultMessages.fallbackMessage()
                } else {
                    DefaultMessages.fallbackMessage()
                }
            } else {
                DefaultMessages.fallbackMessage()
            }
            return ResponseError(code, response, requestUrl, message)
        }

        fun fromMessage(message: String, requestUrl: String? = null): ResponseError {
            Timber.e("create ResponseError: message=$message, url=$requestUrl")
            return ResponseError(-1, null, requestUrl, message)
        }
    }

}
