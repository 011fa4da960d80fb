/*
 * Paging query for a user's friend list, serialized under the JSON keys given per field; only the
 * requester hash may be null.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetFriendRequest(
    @Json(name = "requester_user_hash") val myUserHash: String?,
    @Json(name = "owner_user_hash") val targetUserHash: String,
    @Json(name = "pull_number") val pullNumber: Int,
    @Json(name = "page") val page: Int
)
