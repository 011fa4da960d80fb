/*
 * Holds optional English and Spanish tip strings. Either may be absent and then defaults to null.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawalThresholdTips(
    @Json(name = "en") val en: String? = null,
    @Json(name = "es") val es: String? = null
)
