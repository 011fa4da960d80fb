/*
 * Request body with an optional user hash and video id, both defaulting to null.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipLIst123Request(
    @Json(name = "user_hash")
    val userHash: String? = null,
    @Json(name = "video_id")
    val videoId: Int? = null
)
