package video.social.comunidad.kalo.retrofit.request

import i.h.a.g_2
import i.h.a.i_2

/**
 * Both fields may be null and default to null when absent.
 */
@i_2(generateAdapter = true)
data class TipLIst123Request(
    @g_2(name = "user_hash")
    val userHash: String? = null,
    @g_2(name = "video_id")
    val videoId: Int? = null
)
