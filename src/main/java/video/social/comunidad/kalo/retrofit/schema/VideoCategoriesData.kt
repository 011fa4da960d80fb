/*
 * Holds category rows, each a list of strings, under the "en" and "es" keys; absent keys stay
 * null.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCategoriesData(
    @Json(name = "en")
    val en: List<List<String>>? = null,
    @Json(name = "es")
    val es: List<List<String>>? = null,
)
