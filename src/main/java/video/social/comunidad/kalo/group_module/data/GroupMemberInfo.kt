/*
 * Holds one member's profile data as read from JSON, with snake_case keys mapped to camelCase
 * properties.
 */
package video.social.comunidad.kalo.group_module.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * userHash, userName, userId and kaloId are required; absent optional keys take the defaults
 * shown, such as -1 for kolLevel.
 */
@JsonClass(generateAdapter = true)
data class GroupMemberInfo(
  val title: String? = null,
  @Json(name = "user_hash") val userHash: String,
  @Json(name = "username") val userName: String,
  @Json(name = "profile_photo") val profilePhoto: String? = null,
  @Json(name = "user_id") val userId: String,
  @Json(name = "kalo_id") val kaloId: String,
  @Json(name = "post_count") val postCount: Int? = 0,
  @Json(name = "bio") val bio: String? = null,
  @Json(name = "is_kol") val isKalo: Boolean = false,
  @Json(name = "kol_level") val kolLevel: Int = -1,
  @Json(name = "is_online") val isOnLine: Boolean = false,
)
