package video.social.comunidad.kalo.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity that shows one fragment, of getFragmentClass(), in getContainerId() of its layout.
 */
abstract class KaloBaseSimpleFragmentActivity : AppCompatActivity() {

    abstract fun getContainerId(): Int

    abstract fun getFragmentClass(): Class<out KaloBasicSupportFragment>

    abstract fun getLayoutResId(): Int

    open fun getFragmentArguments(): Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        if (savedInstanceState == null) {
            val fragment = getFragmentClass().newInstance().apply { arguments = getFragmentArguments() }
            supportFragmentManager.beginTransaction().add(getContainerId(), fragment).commitNow()
        }
    }
}
