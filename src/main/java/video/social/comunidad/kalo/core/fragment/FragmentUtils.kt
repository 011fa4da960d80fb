package video.social.comunidad.kalo.core.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment transactions that tolerate a saved state.
 */
object FragmentUtils {

    /** Adds the fragment (a dialog fragment shows itself) under tag, unless one with the tag is there. */
    fun addFragment(manager: FragmentManager, fragment: Fragment, tag: String) {
        if (manager.findFragmentByTag(tag) != null) return
        manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss()
    }
}
