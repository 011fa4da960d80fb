package video.social.comunidad.kalo.core

import android.content.SharedPreferences
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R

/**
 * The texts shown for a failed request that carries no message of its own.
 */
object DefaultMessages {

    fun get(): DefaultMessages = this

    /** The app's preferences, where the tutorial tips keep their seen flags. */
    fun getPreferences(): SharedPreferences = KaloApplication.getApp().appComponent.preferences

    fun fallbackMessage(): String = KaloApplication.getApp().getString(R.string.network_error)
}
