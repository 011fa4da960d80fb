/*
 * Holds five boolean badge flags, all false by default; the JSON key "kalo" fills system and
 * "official" fills kalo.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Badges(
    val all: Boolean = false,
    val tip: Boolean = false,
    @Json(name = "kalo") val system: Boolean = false,
    @Json(name = "official") val kalo: Boolean = false,
    @Json(name = "follow_feeds") val followFeeds: Boolean = false
) {
}
