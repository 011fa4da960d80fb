/*
 * Holds a video upload response; every field is optional and mutable, and defaults to null when
 * its JSON key is absent.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadVideoResult(
    @Json(name = "video_link") var videoLink: String? = null,
    @Json(name = "preview_link") var previewLink: String? = null,
    @Json(name = "video_id") var videoId: Int? = null,
    @Json(name = "picture_info") var pictureInfo: List<ImageInfo>? = null
)
