/*
 * Comment request body carrying a user hash, video id and comment text; source is 0 unless given,
 * and every field is mutable.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeCommentRequest(
    @Json(name = "user_hash") var userHash: String,
    @Json(name = "video_id") var videoId: Int,
    @Json(name = "comment") var comment: String,
    @Json(name = "source") var source: Int = 0
)
