/*
 * Holds a user summary decoded from JSON by a generated Moshi adapter. Snake_case keys map to
 * properties, and each property takes its default when its key is absent. Most fields can be
 * exported as a map.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentUserInfo(@Json(name="user_hash") val userHash :String? = null,
                          @Json(name="username") val userName :String? = null,
                          @Json(name="profile_photo") val profileUrl :String? = null,
                          @Json(name = "kol_level") var kolLevel :Int = 0,
                          @Json(name = "is_kol") var isKol : Boolean = false,
                          @Json(name="followed_you") var followedYou :Boolean = false,
                          @Json(name = "you_followed") var youFollowed: Boolean = false,
                          @Json(name = "user_id") val userId: String? = null,
                          @Json(name = "is_online") val isOnline: Boolean = false,
                          var identity: Int = -1) {

    /**
     * Builds a new map on each call, keyed by property names rather than JSON keys; userId and
     * identity are not included.
     */
    fun getExtensionMap() :HashMap<String, Any?> {
        val extension :HashMap<String, Any?> = HashMap()
        extension["userHash"] = userHash
        extension["userName"] = userName
        extension["profileUrl"] = profileUrl
        extension["kolLevel"] = kolLevel
        extension["isKol"] = isKol
        extension["followedYou"] = followedYou
        extension["youFollowed"] = youFollowed
        extension["isOnline"] = isOnline

        return extension
    }
}
