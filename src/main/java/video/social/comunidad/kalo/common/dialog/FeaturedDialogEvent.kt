/*
 * Describes a featured dialog read from JSON, mapping snake_case keys onto title, images, text,
 * button labels and a deep link. Only desc is declared non-nullable.
 */
package video.social.comunidad.kalo.common.dialog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedDialogEvent(
    @Json(name = "title") val title: String? = "",
    @Json(name = "image_list") val imageList: List<String>? = null,
    @Json(name = "desc") val message: String = "",
    @Json(name = "button_desc") val buttonMessage: String? = "",
    @Json(name = "button_text") val buttonText: String? = "",
    @Json(name = "deep_link") val deepLink: String? = "",
)
