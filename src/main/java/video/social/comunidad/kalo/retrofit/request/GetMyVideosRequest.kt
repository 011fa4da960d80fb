package video.social.comunidad.kalo.retrofit.request

import i.h.a.g_2
import i.h.a.i_2

/**
 * Unlike GetFriendRequest, requester_user_hash is required here, so all four keys must be present.
 */
@i_2(generateAdapter = true)
data class GetMyVideosRequest(
    @g_2(name = "requester_user_hash") val myUserHash: String,
    @g_2(name = "owner_user_hash") val targetUserHash: String,
    @g_2(name = "pull_number") val pullNumber: Int,
    @g_2(name = "page") val page: Int
)
