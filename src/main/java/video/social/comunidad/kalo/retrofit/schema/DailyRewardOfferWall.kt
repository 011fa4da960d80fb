/*
 * Holds three optional counters read from JSON, each 0 when its key is missing.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyRewardOfferWall(
  @Json(name = "bonus_amount")
  var bonusAmount: Int?=0,
  @Json(name = "max_total_count")
  var maxTotalCount: Int?=0,
  @Json(name = "left_count")
  var leftCount: Int?=0
)
