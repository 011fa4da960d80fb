/*
 * Models a user entry read from JSON, mapping its snake_case keys to Kotlin properties and using
 * defaults for any key that is absent. The generated adapter builds instances, and toMap flattens
 * one into string-keyed values.
 */
package video.social.comunidad.kalo.nim.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentUserInfo(
    @Json(name = "user_hash") val userHash: String? = null,
    @Json(name = "username") val userName: String? = null,
    @Json(name = "profile_photo") val profileUrl: String? = null,
    @Json(name = "kol_level") val kolLevel: Int = 0,
    @Json(name = "is_kol") val isKol: Boolean = false,
    @Json(name = "followed_you") val followedYou: Boolean = false,
    @Json(name = "you_followed") val youFollowed: Boolean = false,
    @Json(name = "user_id") val userId: String? = null,
    @Json(name = "is_online") val isOnline: Boolean = false,
    var identity: Int = -1
) {

    /**
     * Builds a new map keyed by property name; userId and identity are left out, so callers get
     * eight entries.
     */
    fun toMap(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["userHash"] = userHash
        map["userName"] = userName
        map["profileUrl"] = profileUrl
        map["kolLevel"] = kolLevel
        map["isKol"] = isKol
        map["followedYou"] = followedYou
        map["youFollowed"] = youFollowed
        map["isOnline"] = isOnline
        return map
    }
}
