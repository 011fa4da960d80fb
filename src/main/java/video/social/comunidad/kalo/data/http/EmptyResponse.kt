/*
 * Models a response body with a status flag, an optional error object and an integer code, where
 * status defaults to false and code to 0.
 */
package video.social.comunidad.kalo.data.http

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import video.social.comunidad.kalo.data.http.response.KaloResponseError

@JsonClass(generateAdapter = true)
data class EmptyResponse(
        @Json(name = "status")
        val status: Boolean = false,
        @Json(name = "error")
        val error: KaloResponseError?,
        @Json(name = "code")
        val code: Int = 0
)
