/*
 * Holds the app start-up payload: required user tags and an optional daily cover URL that defaults
 * to null.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInitData(
    @Json(name = "user_tags")
    val userTags: UserTags,
    @Json(name = "daily_cover_url")
    val dailyCoverUrl: String? = null) {
}
