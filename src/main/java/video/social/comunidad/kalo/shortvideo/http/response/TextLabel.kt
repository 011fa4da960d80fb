/*
 * Holds a label's numeric id, its link and its preview link, all required in the JSON.
 */
package video.social.comunidad.kalo.shortvideo.http.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextLabel(
    @Json(name = "id") val id: Long,
    @Json(name = "link") val link: String,
    @Json(name = "preview_link") val previewLink: String
)
