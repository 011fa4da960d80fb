package video.social.comunidad.kalo.common.deeplink

import android.content.Context
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.core.SignupScene

/**
 * Runs an action that needs a signed-in user: now, or after the user signs in.
 */
object LoginGuard {

    fun runAfterLogin(context: Context, scene: SignupScene, action: () -> Unit) =
            KaloApplication.getApp().appComponent.loginManager.runAfterLogin(context, scene, action)
}
