/*
 * A Moshi-decoded page of featured events: has_more tells whether more follow, and results holds
 * the events.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Featured(
    @Json(name = "has_more") var hasMore: Boolean = false,
    @Json(name = "results") var events: List<FeaturedEvents>? = null,
)
