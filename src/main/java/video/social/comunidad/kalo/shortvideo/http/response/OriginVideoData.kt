/*
 * Carries an optional media resource under "detail" and an optional list of videos under "videos".
 */
package video.social.comunidad.kalo.shortvideo.http.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource

@JsonClass(generateAdapter = true)
data class OriginVideoData(
    @Json(name = "detail") val videoMediaResource: VideoMediaResource? = null,
    @Json(name = "videos") var list: List<Video>?
)
