/*
 * Hosts a single fragment in a container built in code. After recreation the fragment manager's
 * restored fragment is reused instead of adding a second one, and a new fragment gets its
 * arguments before it is added. The first intent, and each later one, reaches handleIntent only
 * once the fragment is set.
 */
package video.social.comunidad.kalo.common

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import video.social.comunidad.kalo.R

/**
 * An activity that shows one fragment of getFragmentClass(), given its arguments by
 * setFragmentArguments; each intent it gets also goes to handleIntent.
 */
abstract class BaseFragmentActivity<F : Fragment> : AppCompatActivity() {

    protected var fragment: F? = null
        private set

    abstract fun getFragmentClass(): Class<F>

    open fun setFragmentArguments(fragment: F) {}

    open fun handleIntent(intent: Intent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        @Suppress("UNCHECKED_CAST")
        fragment = supportFragmentManager.findFragmentById(R.id.container) as F?
                ?: getFragmentClass().newInstance().also {
                    setFragmentArguments(it)
                    // commitNow adds the fragment synchronously, so it is attached before
                    // handleIntent runs below.
                    supportFragmentManager.beginTransaction().add(R.id.container, it).commitNow()
                }
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored first, so getIntent() afterwards returns this newer intent.
        setIntent(intent)
        handleIntent(intent)
    }
}
