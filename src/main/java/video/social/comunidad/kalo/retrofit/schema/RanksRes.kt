/*
 * Moshi model mapping snake_case keys onto properties that are all nullable and default to null,
 * so any missing key leaves its property null; the tips list may also hold null entries.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RanksRes(

    @Json(name = "has_more_tips")
    val hasMoreTips: Boolean? = null,

    @Json(name = "video_id")
    val videoId: Int? = null,

    @Json(name = "pull_number")
    val pullNumber: Int? = null,

    @Json(name = "page_number")
    val pageNumber: Int? = null,

    @Json(name = "amount")
    val amount: Int? = null,

    @Json(name = "kalo_token")
    val kaloToken: Int? = null,

    @Json(name = "tips")
    val tips: List<RanksItem?>? = null
)
