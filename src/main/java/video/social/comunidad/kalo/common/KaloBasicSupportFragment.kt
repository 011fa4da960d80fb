package video.social.comunidad.kalo.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A screen step shown in its host's container, which can hand the container on to the next step.
 */
abstract class KaloBasicSupportFragment : Fragment() {

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    abstract fun getScreenName(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            createContentView(inflater, container, savedInstanceState)

    /** Called each time the step comes to the front: resumed and not hidden. */
    open fun onVisibleToUser() {}

    override fun onResume() {
        super.onResume()
        if (!isHidden) onVisibleToUser()
    }

    /**
     * Shows the fragment in place of this one; back returns here.
     */
    fun navigateToFragment(fragment: Fragment) {
        parentFragmentManager.beginTransaction()
                .replace(id, fragment)
                .addToBackStack(fragment.javaClass.name)
                .commit()
    }

    /**
     * Shows the fragment in place of this one, after dropping the steps back to popUpTo (and
     * popUpTo's own step when inclusive): back then skips them.
     */
    fun navigateToFragment(fragment: Fragment, popUpTo: Class<*>, inclusive: Boolean) {
        val manager = parentFragmentManager
        val entries = (0 until manager.backStackEntryCount).map { manager.getBackStackEntryAt(it) }
        val target = entries.indexOfLast { it.name == popUpTo.name }
        if (target >= 0) {
            manager.popBackStack(entries[target].id, if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
        } else if (inclusive && entries.isNotEmpty()) {
            // popUpTo is the first step, which is not on the back stack: every step goes.
            manager.popBackStack(entries[0].id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        manager.beginTransaction().replace(id, fragment).commit()
    }
}
