package video.social.comunidad.kalo.retrofit.request

import i.h.a.g_2
import i.h.a.i_2

/**
 * video_ids is one string, and the three location and type fields default to null when omitted.
 */
@i_2(generateAdapter = true)
data class GetSpecificVideosRequest(
    @g_2(name = "user_hash") val userHash: String,
    @g_2(name = "video_ids") val videoIds: String,
    @g_2(name = "longitude") var longitude: Double? = null,
    @g_2(name = "latitude") val latitude: Double? = null,
    @g_2(name = "video_type") val videoType: String? = null,
)
