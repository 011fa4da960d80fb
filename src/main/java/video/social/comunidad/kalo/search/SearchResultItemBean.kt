package video.social.comunidad.kalo.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A user a search found: who they are, how many follow them, and how they and the viewer follow
 * each other.
 */
@JsonClass(generateAdapter = true)
data class SearchResultItemBean(
        @Json(name = "profile_photo") val avator: String?,
        @Json(name = "username") val name: String,
        @Json(name = "kalo_id") val kaloId: String,
        @Json(name = "user_hash") val userHash: String,
        @Json(name = "user_id") val userId: String,
        @Json(name = "follower_count") val followers: String,
        @Json(name = "followed_you") val followedYou: Boolean,
        @Json(name = "you_followed") var youFollowed: Boolean,
        @Json(name = "is_kol") val isKol: Boolean = false,
        @Json(name = "kol_desc") val kolDesc: String?,
        @Json(name = "kol_level") val kolLevel: Int = 0,
        @Json(name = "kol_text") val kolText: String? = null
)
