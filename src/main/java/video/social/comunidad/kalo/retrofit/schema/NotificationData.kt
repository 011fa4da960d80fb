/*
 * Describes a notification payload with five optional text fields, including a deep link and an
 * image URL; every field defaults to null when absent.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationData(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "deep_link")
    val deepLink: String? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "body")
    val body: String? = null
)
