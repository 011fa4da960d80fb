/*
 * Holds a user profile read from JSON, keyed by the name in each @Json annotation. Every field is
 * nullable and defaults to null when its key is missing, and only nowAmountStr can be reassigned.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "user_hash") val userHash: String? = null,
    @Json(name = "invite_code") val inviteCode: String? = null,
    @Json(name = "is_can_withdraw") val isCanWithdraw: Boolean? = null,
    @Json(name = "now_amount_str") var nowAmountStr: String? = null,
    @Json(name = "symbol") val symbol: String? = null,
    @Json(name = "difference_withdraw_str") val differenceWithdrawStr: String? = null,
    @Json(name = "is_join") val isJoin: Boolean? = null
)
