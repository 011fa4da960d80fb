package video.social.comunidad.kalo.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of a user search: the users found from offset on, and whether more follow.
 */
@JsonClass(generateAdapter = true)
data class SearchResult(
        @Json(name = "has_more") val hasMore: Boolean,
        @Json(name = "limit") val limit: String,
        @Json(name = "offset") val offset: Int,
        @Json(name = "result") val resultList: List<SearchResultItemBean>
)
