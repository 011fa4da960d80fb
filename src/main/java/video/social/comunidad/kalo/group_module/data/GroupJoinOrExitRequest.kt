/*
 * A request body that Moshi maps to user_hash, group_id and an optional invite_user_hash.
 */
package video.social.comunidad.kalo.group_module.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GroupJoinOrExitRequest(
  @Json(name = "user_hash") val userHash: String,
  @Json(name = "group_id") val groupId: Int,
  @Json(name = "invite_user_hash") val inviteUserHash: String? = null,
)
