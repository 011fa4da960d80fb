/*
 * Moshi model for a page of recommended users with its limit and offset. Every field is nullable,
 * so absent keys become null.
 */
package video.social.comunidad.kalo.video.newtrending

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import video.social.comunidad.kalo.retrofit.schema.KaloUser

@JsonClass(generateAdapter = true)
data class NewTrendingRecommendInfo(
        @Json(name = "limit")
        val limit: Int?,
        @Json(name = "offset")
        val offset: Int?,
        @Json(name = "users")
        val users: List<KaloUser>?)
