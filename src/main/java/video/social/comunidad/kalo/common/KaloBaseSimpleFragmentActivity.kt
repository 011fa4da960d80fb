/*
 * Inflates a layout and, only on a fresh start, adds one new fragment with the subclass's
 * arguments to a container in it. Subclasses that change the layout must also give a container id
 * that exists in it.
 */
package video.social.comunidad.kalo.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import video.social.comunidad.kalo.R

/**
 * An activity that shows one fragment, of getFragmentClass(), in getContainerId() of its layout
 * (by default a plain container).
 */
abstract class KaloBaseSimpleFragmentActivity : AppCompatActivity() {

    open fun getContainerId(): Int = R.id.fl_container

    abstract fun getFragmentClass(): Class<out KaloBasicSupportFragment>

    open fun getLayoutResId(): Int = R.layout.activity_simple_fragment

    open fun getFragmentArguments(): Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = getFragmentClass().newInstance().apply { arguments = getFragmentArguments() }
            supportFragmentManager.beginTransaction().add(getContainerId(), fragment).commitNow()
        }
    }
}
