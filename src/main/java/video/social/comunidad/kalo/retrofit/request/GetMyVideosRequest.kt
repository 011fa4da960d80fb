/*
 * Paging query for one user's videos; unlike the friend request, the requester hash here must be
 * non-null.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMyVideosRequest(
    @Json(name = "requester_user_hash") val myUserHash: String,
    @Json(name = "owner_user_hash") val targetUserHash: String,
    @Json(name = "pull_number") val pullNumber: Int,
    @Json(name = "page") val page: Int
)
