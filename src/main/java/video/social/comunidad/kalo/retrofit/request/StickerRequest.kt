/*
 * Request body carrying a single required sticker id under sticker_id.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerRequest(
    @Json(name = "sticker_id")
    val stickerId: String
)
