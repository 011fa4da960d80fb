/*
 * A category record with an id, a name and a name map, each with a default, so any key may be
 * absent.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupCategoryData(
        @Json(name = "id") val id: Int = -1,
        @Json(name = "name") var name: String? = null,
        @Json(name = "name_map") var nameMap: MutableMap<String, String>? = null)
