/*
 * Moshi model for a hashtag exhibition, with its adapter generated at compile time. Properties
 * without defaults (type, title, image, limit, offset, totalCount) must be present and non-null in
 * the JSON or parsing fails. id has no Json annotation, so it is read from a key named id. The
 * three timestamps need a LocalDateTime adapter registered on the Moshi instance.
 */
package video.social.comunidad.kalo.hashtags

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime
import video.social.comunidad.kalo.retrofit.schema.Video

@JsonClass(generateAdapter = true)
data class HashtagExhibitionData constructor(
        @Json(name = "videos")
        var videos: List<Video>? = null,
        @Json(name = "hash_tag")
        var hashTag: String = "",
        @Json(name = "type")
        var type: Int,
        @Json(name = "title")
        var title: String,
        @Json(name = "image")
        var image:String,
        @Json(name = "limit")
        var limit:Int,
        @Json(name = "offset")
        var offset: String,
        @Json(name = "total_count")
        var totalCount: Int,
        var id: Int = 0,
        @Json(name = "status")
        var status: Int = 0,
        @Json(name = "created_at")
        var createdAt: LocalDateTime? = null,
        @Json(name = "started_at")
        var startedAt: LocalDateTime? = null,
        @Json(name = "ended_at")
        var endedAt: LocalDateTime? = null
)
