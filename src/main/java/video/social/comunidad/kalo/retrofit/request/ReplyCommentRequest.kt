package video.social.comunidad.kalo.retrofit.request

import i.h.a.g_2
import i.h.a.i_2

/**
 * source defaults to 0 whenever the key is absent from parsed JSON.
 */
@i_2(generateAdapter = true)
data class ReplyCommentRequest(
    @g_2(name = "user_hash")
    val userHash: String,
    @g_2(name = "based_on_id")
    val baseOnId: Int,
    @g_2(name = "reply")
    val reply: String,
    @g_2(name = "source")
    val source: Int = 0
)
