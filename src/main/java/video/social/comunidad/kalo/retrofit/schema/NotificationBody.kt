/*
 * Carries an optional title and message, mapped to JSON keys of the same names.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationBody(
    @Json(name = "message")
    var message: String?,
    @Json(name = "title")
    var title: String?
)
