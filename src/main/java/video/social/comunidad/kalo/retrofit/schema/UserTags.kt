/*
 * Holds tags to set as name-value pairs and tag names to remove; both default to null.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTags(
    @Json(name = "tags")
    var tags: Map<String, String>? = null,
    @Json(name = "remove_tags")
    var removeTags: List<String>? = null,
)
