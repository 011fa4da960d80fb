/*
 * Holds the daily upload task state; only bonus_amount is required, while the action text defaults
 * to null and both flags default to false.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyUploadResult(
    @Json(name = "bonus_amount") var bonusAmount: Int,
    @Json(name = "reward_action") var rewardAction: String? = null,
    @Json(name = "claim") var claim: Boolean? = false,
    @Json(name = "today_task_done") var todayTaskDone: Boolean? = false,
)
