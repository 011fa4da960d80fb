/*
 * Holds one page of videos: an optional list and a required page number.
 */
package video.social.comunidad.kalo.shortvideo.http.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import video.social.comunidad.kalo.retrofit.schema.Video

@JsonClass(generateAdapter = true)
data class VideosData(
        @Json(name = "list")   var list: List<Video>?,
        @Json(name = "page")var page: Int
)
