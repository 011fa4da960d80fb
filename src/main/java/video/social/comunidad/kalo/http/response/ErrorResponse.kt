/*
 * Holds a server error body, with an optional numeric code and messages keyed by language;
 * httpCode is left out of JSON.
 */
package video.social.comunidad.kalo.http.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(@Json(name = "code") val code: Int?,
                         @Json(name = "message") val message: Map<String, String>?,
                         @Transient
                         private val httpCode: Int = -1) {
}
