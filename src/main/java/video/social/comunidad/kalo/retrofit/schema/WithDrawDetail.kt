/*
 * Describes one withdrawal as read from JSON, with non-null amount, currency, account and status
 * fields. The "memo" key fills failReason, and declare falls back to an empty string when its key
 * is missing.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WithDrawDetail(
    @Json(name = "amount")
    val amount:Float,
    @Json(name = "currency_type")
    val currencyType:String,
    @Json(name = "account_type")
    val accountType:String,
    @Json(name = "account")
    val account:String,
    @Json(name = "status")
    val status:Int,
    @Json(name = "status_text")
    val statusText: String?,
    @Json(name = "memo")
    val failReason:String,
    @Json(name = "tpaga_link")
    val tpagaLink: String?,
    @Json(name = "declare")
    val declare: String? = ""

):Serializable
