/*
 * Icon data bound to snake_case JSON keys, where a missing kol_level becomes 0.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only clickAnalyticData is a var, so it alone can change after parsing.
 */
@JsonClass(generateAdapter = true)
data class GeneralIcon(
    @Json(name = "avatar") val avatar: String,
    @Json(name = "deep_link") val deepLink: String,
    @Json(name = "is_kol") val isKol: Boolean,
    @Json(name = "kol_level") val kolLevel: Int = 0,
    @Json(name = "click_analytic_data") var clickAnalyticData: ClickAnalyticData?,
)
