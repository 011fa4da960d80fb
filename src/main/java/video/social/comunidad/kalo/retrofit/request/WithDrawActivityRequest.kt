/*
 * Holds the body of an activity withdrawal request, serialized by Moshi under the snake_case names
 * in each @Json annotation. Account type and currency default to "Paypal" and "USD" when omitted,
 * and only account may be null.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithDrawActivityRequest(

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

    @Json(name = "activity_id")
    val activityId: Int,

)
