/*
 * Moshi-serializable pair of a name and a string-to-string map, both defaulting to null.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NameMap(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "name_map")
    val nameMap: Map<String, String>? = null
)
