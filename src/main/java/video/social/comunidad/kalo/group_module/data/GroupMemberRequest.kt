/*
 * Request body for one page of a group's member list, serialised with snake_case keys; limit falls
 * back to 20 when it is not given.
 */
package video.social.comunidad.kalo.group_module.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupMemberRequest(
    @Json(name = "user_hash")
    val userHash: String,
    @Json(name = "group_id")
    val groupId: Int,
    @Json(name = "page")
    val page: Int,
    @Json(name = "limit")
    val limit: Int = 20
)
