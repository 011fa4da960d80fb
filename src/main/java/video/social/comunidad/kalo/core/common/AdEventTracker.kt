package video.social.comunidad.kalo.core.common

import video.social.comunidad.kalo.KaloApplication

/**
 * The user id the ad and export trackers file things under: the signed-in user's hash, else
 * "guest".
 */
object AdEventTracker {
    fun uid(): String = KaloApplication.getApp().appComponent.userHelper.userHash() ?: "guest"
}
