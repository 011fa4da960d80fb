/*
 * Holds the body of a plain withdrawal request for Moshi. It shares the account, amount and
 * contact fields of the activity variant, but replaces activity_id with optional id_number and
 * id_type and a required init_withdrawal flag. Account type and currency default to "Paypal" and
 * "USD".
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithDrawRequest(

    @Json(name = "account_type")
    val accounType: String = "Paypal",

    @Json(name = "currency_type")
    val currencyType: String = "USD",

    @Json(name = "user_hash")
    val userHash: String,
    @Json(name = "amount")
    val money: Float,

    @Json(name = "account")
    val account: String?,

    @Json(name = "contact")
    val contact: String,

    @Json(name = "location")
    val location: String,

    @Json(name = "account_owner")
    val accountOwner: String,

    @Json(name = "id_number")
    val idNum: String?,

    @Json(name = "id_type")
    val idType: String?,

    @Json(name = "init_withdrawal")
    val firstWithDraw: Boolean,
)
