/*
 * Models a server-defined button with per-language labels, a deep link and optional click
 * analytics data.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import video.social.comunidad.kalo.common.helper.LanguageUtils

@JsonClass(generateAdapter = true)
data class GeneralButton(
    @Json(name = "text")
    val textMap: Map<String,String>,
    @Json(name = "deep_link")
    val deepLink: String,
    @Json(name = "click_analytic_data")
    var clickAnalyticData: ClickAnalyticData?
){
    /**
     * Returns the "es" label only when the app language is "es", and the "en" label otherwise; a
     * missing entry yields the string "null".
     */
    fun getTextByLanguage(context: Context): String {
        val lang = LanguageUtils.getLanguage(context)

        return when (lang) {
            "es" -> {
                textMap["es"].toString()
            }
            "en" -> {
                textMap["en"].toString()
            }
            else -> {
                textMap["en"].toString()
            }
        }
    }
}
