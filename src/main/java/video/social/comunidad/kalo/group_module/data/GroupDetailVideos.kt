package video.social.comunidad.kalo.group_module.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * A page of a group's videos; offset is where the next page starts.
 */
@JsonClass(generateAdapter = true)
data class GroupDetailVideos(
    @Json(name = "limit") val limit: Int,
    @Json(name = "offset") val offset: String? = null,
    @Json(name = "videos") val videos: List<Video>? = null
)
