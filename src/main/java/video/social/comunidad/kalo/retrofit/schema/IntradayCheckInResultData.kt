/*
 * Check-in result payload. The property names serve as JSON keys, and every field is nullable with
 * a null default.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntradayCheckInResultData(
    var intraday_check_in_record: IntradayCheckInRecord? = null,
    var kalo_amount: Int? = null,
    var number_of_intraday_check_ins: Int? = null,
    var next_check_in_time: String? = null,
    var next_check_in_reward: Int? = null
)
