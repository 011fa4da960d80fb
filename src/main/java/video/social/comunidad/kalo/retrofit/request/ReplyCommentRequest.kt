/*
 * Request body for replying to a comment; each property maps to a snake_case JSON key, and source
 * defaults to 0.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyCommentRequest(
    @Json(name = "user_hash")
    val userHash: String,
    @Json(name = "based_on_id")
    val baseOnId: Int,
    @Json(name = "reply")
    val reply: String,
    @Json(name = "source")
    val source: Int = 0
)
