/*
 * Holds a gift token, 0 by default, and an optional message list read from gift_token and
 * msg_list.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NimGiftMsgInfo(
    @Json(name = "gift_token")
    val giftToken: Int = 0,
    @Json(name = "msg_list")
    val msgList: List<String>? = null
)
