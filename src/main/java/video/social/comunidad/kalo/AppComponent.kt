package video.social.comunidad.kalo

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import video.social.comunidad.kalo.user.helper.UserHelper

/**
 * The app's services, made once at start-up and reached from KaloApplication.
 */
class AppComponent(val preferences: SharedPreferences) {

    val moshi: Moshi = Moshi.Builder().build()

    val userHelper = UserHelper(preferences, moshi)

    fun getUserManager(): UserHelper = userHelper
}
