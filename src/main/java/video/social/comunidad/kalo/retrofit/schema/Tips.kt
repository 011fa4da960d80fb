/*
 * Holds a tip text in English and Spanish; either one may be absent.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tips(
    @Json(name = "en") val en: String? = null,
    @Json(name = "es") val es: String? = null,
)
