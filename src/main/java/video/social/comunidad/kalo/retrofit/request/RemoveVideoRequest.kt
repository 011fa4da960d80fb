package video.social.comunidad.kalo.retrofit.request

import i.h.a.Json
import i.h.a.JsonClass

/**
 * Both fields are required and neither has a default.
 */
@JsonClass(generateAdapter = true)
class RemoveVideoRequest(
    @Json(name = "user_hash") val userHash: String,
    @Json(name = "video_id") val videoId: Int)
