package video.social.comunidad.kalo.common

import androidx.fragment.app.Fragment
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.core.SignupScene

/**
 * The app's activities' base: fragments shown over it (Fragmentation) and closing by swipe.
 */
open class BaseActivity : SwipeBackActivity() {

    /**
     * Runs the action now for a signed-in user, else after the user signs in.
     */
    fun doAfterLogin(scene: SignupScene, action: () -> Unit) =
            KaloApplication.getApp().appComponent.loginManager.runAfterLogin(this, scene, action)

    /** Shows the fragment in the container, in place of what it shows. */
    fun replaceFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment, fragment.javaClass.name).commitNow()
    }
}
