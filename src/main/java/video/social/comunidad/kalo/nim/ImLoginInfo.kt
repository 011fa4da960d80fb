package video.social.comunidad.kalo.nim

import video.social.comunidad.kalo.KaloApplication

/**
 * The signed-in user's IM credentials.
 */
object ImLoginInfo {

    /** The IM token the backend gave the account; null when there is none. */
    fun getToken(): String? = KaloApplication.getApp().appComponent.userHelper.getCurrentUser()?.imToken
}
