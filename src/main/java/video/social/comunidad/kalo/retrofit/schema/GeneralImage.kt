/*
 * Image link data bound to snake_case JSON keys, where url and deep_link are required.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralImage(
    @Json(name = "url") val url: String,
    @Json(name = "deep_link") val deepLink: String,
    @Json(name = "click_analytic_data") var clickAnalyticData: ClickAnalyticData?,
)
