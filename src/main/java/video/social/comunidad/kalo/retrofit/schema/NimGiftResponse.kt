/*
 * Carries the is_can flag, which is false when the key is absent.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NimGiftResponse(
    @Json(name = "is_can")
    val is_can: Boolean = false
)
