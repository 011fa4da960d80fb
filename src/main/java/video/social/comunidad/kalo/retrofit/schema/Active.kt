/*
 * Holds one withdrawal activity read from JSON, with Moshi generating its adapter from the
 * snake_case names given in @Json.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON leaves null.
 */
@JsonClass(generateAdapter = true)
data class Active(
  @Json(name = "id")
  val id: Int? = null,
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "sub_title")
  val subTitle: String? = null,
  @Json(name = "today_withdraw_str")
  val todayWithdrawStr: String? = null,
  @Json(name = "start_time")
  val startTime: String? = null,
  @Json(name = "end_time")
  val endTime: String? = null,
  @Json(name = "can_withdraw_str")
  val canWithdrawStr: String? = null,
  @Json(name = "withdraw_theme")
  val withdrawTheme: String? = null,
  @Json(name = "withdrawal_threshold_tips")
  val withdrawalThresholdTips: WithdrawalThresholdTips? = null,
  @Json(name = "tips")
  val tips: Tips? = null
)
