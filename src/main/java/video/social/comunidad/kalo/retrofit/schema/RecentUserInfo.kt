package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

/**
 * identity defaults to -1 here, not 0. It has no name annotation, so its JSON name is simply
 * identity.
 */
@i_2(generateAdapter = true)
data class RecentUserInfo(@g_2(name="user_hash") val userHash :String? = null,
                          @g_2(name="username") val userName :String? = null,
                          @g_2(name="profile_photo") val profileUrl :String? = null,
                          @g_2(name = "kol_level") var kolLevel :Int = 0,
                          @g_2(name = "is_kol") var isKol : Boolean = false,
                          @g_2(name="followed_you") var followedYou :Boolean = false,
                          @g_2(name = "you_followed") var youFollowed: Boolean = false,
                          @g_2(name = "user_id") val userId: String? = null,
                          @g_2(name = "is_online") val isOnline: Boolean = false,
                          var identity: Int = -1) {

    /**
     * Keys are property names, not JSON names. userId and identity are left out, and each call
     * builds a new map.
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
