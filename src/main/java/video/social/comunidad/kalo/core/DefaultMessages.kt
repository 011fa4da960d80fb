package video.social.comunidad.kalo.core

import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R

/**
 * The texts shown for a failed request that carries no message of its own.
 */
object DefaultMessages {

    fun get(): DefaultMessages = this

    fun fallbackMessage(): String = KaloApplication.getApp().getString(R.string.network_error)
}
