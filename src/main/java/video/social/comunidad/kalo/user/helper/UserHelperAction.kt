package video.social.comunidad.kalo.user.helper

import video.social.comunidad.kalo.common.helper.AppPreferences

/**
 * Ends the signed-in session: the user, the token and the session's preferences are dropped.
 */
class UserHelperAction(private val userHelper: UserHelper) {

    fun logout() {
        userHelper.clear()
        AppPreferences.clearSessionData()
    }
}
