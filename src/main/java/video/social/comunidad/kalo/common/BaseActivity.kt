package video.social.comunidad.kalo.common

import androidx.appcompat.app.AppCompatActivity
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.core.SignupScene

/**
 * The app's activities' base.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Runs the action now for a signed-in user, else after the user signs in.
     */
    fun doAfterLogin(scene: SignupScene, action: () -> Unit) =
            KaloApplication.getApp().appComponent.loginManager.runAfterLogin(this, scene, action)
}
