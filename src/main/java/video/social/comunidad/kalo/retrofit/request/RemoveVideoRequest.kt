/*
 * Read-only request whose userHash and videoId Moshi's generated adapter writes as user_hash and
 * video_id.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RemoveVideoRequest(
    @Json(name = "user_hash") val userHash: String,
    @Json(name = "video_id") val videoId: Int)
