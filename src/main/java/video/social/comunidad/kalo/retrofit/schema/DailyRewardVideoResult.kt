/*
 * Holds three non-null integer counters read from JSON, each 0 when its key is absent.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyRewardVideoResult(
  @Json(name = "bonus_amount")
  var bonusAmount: Int=0,
  @Json(name = "max_total_count")
  var maxTotalCount: Int=0,
  @Json(name = "left_count")
  var leftCount: Int=0
)
