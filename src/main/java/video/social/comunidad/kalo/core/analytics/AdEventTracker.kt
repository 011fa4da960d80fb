package video.social.comunidad.kalo.core.analytics

import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.tutorial.LocaleHelper

/**
 * What the crash reports say about the app's set-up.
 */
object AdEventTracker {

    fun getLanguage(): String = LocaleHelper.getAppLanguage(KaloApplication.getApp())
}
