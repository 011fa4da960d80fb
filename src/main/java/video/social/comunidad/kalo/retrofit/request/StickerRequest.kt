package video.social.comunidad.kalo.retrofit.request

import i.h.a.g_2
import i.h.a.i_2

/**
 * stickerId is required and has no default, so its adapter needs no mask.
 */
@i_2(generateAdapter = true)
data class StickerRequest(
    @g_2(name = "sticker_id")
    val stickerId: String
)
