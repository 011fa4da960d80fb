package video.social.comunidad.kalo.common.helper

import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.data.http.response.KaloResponseError

object ErrorUtils {

    /**
     * The error's message in the app's language, else in English; null without one.
     */
    @JvmStatic
    fun getMessage(error: KaloResponseError?): String? {
        val messages = error?.message ?: return null
        return messages[LanguageUtils.getLanguage(KaloApplication.getApp())] ?: messages["en"]
    }
}
