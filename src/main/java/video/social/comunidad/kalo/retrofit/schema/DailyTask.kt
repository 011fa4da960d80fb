/*
 * Declares the daily task payload: three optional sections, each read from its own snake_case JSON
 * key, with a generated Moshi adapter.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyTask(
        @Json(name = "daily_upload_video") var dailyUploadResult: DailyUploadResult?,
        @Json(name = "ad_reward") var dailyRewardVideoResult: DailyRewardVideoResult?,
        @Json(name = "fyber_reward") var dailyRewardOfferWall: DailyRewardOfferWall?,
)
