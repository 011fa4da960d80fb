/*
 * Holds a push message with optional English and Spanish payloads and picks one by the device
 * language. getMessageByLanguage builds on getMessageDataByLanguage, which asks LanguageUtils for
 * the current language code.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import video.social.comunidad.kalo.common.helper.LanguageUtils

@JsonClass(generateAdapter = true)
data class GeneralMessage(
        @Json(name = "push_id") val pushId: String,
        @Json(name = "English") val dataInEnglish: NotificationData?,
        @Json(name = "Spanish") val dataInSpanish: NotificationData?,
        @Json(name = "deep_link") val deepLink: String? = null,
        @Json(name = "click_analytic_data") var clickAnalyticData: ClickAnalyticData?
) {

    fun getMessageByLanguage(context: Context): String? {
        val messageData = getMessageDataByLanguage(context)
        // A null payload and a null or empty message both come out as "", so this never returns
        // null in practice.
        return if(!messageData?.message.isNullOrEmpty()) {
            messageData?.message
        } else {
            ""
        }
    }

    fun getMessageDataByLanguage(context: Context): NotificationData? {
        val currentLanguage = LanguageUtils.getLanguage(context)
        if (!currentLanguage.isNullOrEmpty()) {
            when (currentLanguage) {
                "en" -> {
                    return dataInEnglish
                }
                "es" -> {
                    return dataInSpanish
                }
            }
        }
        // Any other code, or a null or empty one, falls back to English; for example "fr" yields
        // dataInEnglish, which may itself be null.
        return dataInEnglish
    }
}
