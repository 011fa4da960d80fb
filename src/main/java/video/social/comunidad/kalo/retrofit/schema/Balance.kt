package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's wallet: tokens, their value in dollars, and the withdrawal settings that go with
 * them. Read and written by BalanceJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Balance(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "user_hash") val userHash: String? = null,
    @Json(name = "kalo_token") val kaloToken: Int? = null,
    @Json(name = "usd") val usd: Double? = null,
    @Json(name = "activity_info") val activityInfo: ActivityInfo? = null,
    @Json(name = "first_tpaga_withdraw") val firstTpaga: Boolean? = null,
    @Json(name = "first_cuenca_withdraw") val firstCuencaWithdraw: Boolean? = null,
    @Json(name = "first_dale_withdraw") val firstDaleWithdraw: Boolean? = null,
    @Json(name = "first_minimum_cuenca_amount") val firstCuencaWithdrawMoney: BalanceWithdraw? = null,
    @Json(name = "default_cuenca_clabe") val defaultCuencaId: String? = null,
    @Json(name = "default_dale_identity") val defaultDaleId: String? = null,
    @Json(name = "change_kalo_token") val changeKaloToken: Int? = null,
    @Json(name = "before_change_kalo_token") val beforeChangeKaloToken: Int? = null,
    @Json(name = "withdraw_amount_dict") val withdrawAmountDict: List<BalanceWithdraw>? = null,
    @Json(name = "country_map_account_type_dict") val countryWithdrawType: Map<String, String> = emptyMap(),
    @Json(name = "initial_withdrawal_amount_config") val firstWithDrawConfig: Map<String, BalanceWithdraw> = emptyMap(),
    @Json(name = "is_kol") val isKol: Boolean = false,
    @Json(name = "kol_can_withdraw_kalo_token") val canWithDrawToken: Int? = null
)
