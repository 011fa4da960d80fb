/*
 * Request body naming a user and a video_ids string; location and video type are optional and
 * default to null, and only longitude is mutable.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSpecificVideosRequest(
    @Json(name = "user_hash") val userHash: String,
    @Json(name = "video_ids") val videoIds: String,
    @Json(name = "longitude") var longitude: Double? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "video_type") val videoType: String? = null,
)
