/*
 * Response for a group member query, mapping snake_case keys onto a count, the creator, the member
 * and admin lists of GroupMemberInfo, and an integer role; every field is nullable and takes its
 * default when absent, and membersCount defaults to 0.
 */
package video.social.comunidad.kalo.group_module.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupMemberResult(
    @Json(name = "members_count")
    val membersCount: Int? = 0,
    @Json(name = "group_creator")
    val creator: GroupMemberInfo? = null,
    @Json(name = "group_members")
    val members: List<GroupMemberInfo>? = null,
    @Json(name = "group_admin")
    val admins: List<GroupMemberInfo>? = null,
    @Json(name = "role")
    val role: Int? = null
)
