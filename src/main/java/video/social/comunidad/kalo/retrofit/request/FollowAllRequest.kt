package video.social.comunidad.kalo.retrofit.request

import i.h.a.Json
import i.h.a.JsonClass

/**
 * The key is "follow_user_hash". The property is a var, so it can be reassigned after
 * construction.
 */
@JsonClass(generateAdapter = true)
data class FollowAllRequest(
    @Json(name = "follow_user_hash") var userHash: String
)
