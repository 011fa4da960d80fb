/*
 * Stand-in for Fragmentation's ExtraTransaction (see SupportActivity).
 */
package me.yokeyword.fragmentation

import android.R
import androidx.fragment.app.Fragment

/**
 * Puts the fragment over the activity's content, on the back stack.
 */
class ExtraTransaction internal constructor(private val activity: SupportActivity) {

    private var enter = 0
    private var exit = 0

    fun setCustomAnimations(targetFragmentEnter: Int, currentFragmentPopExit: Int): ExtraTransaction = apply {
        enter = targetFragmentEnter
        exit = currentFragmentPopExit
    }

    fun start(fragment: Fragment?) {
        if (fragment == null) return
        activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(enter, 0, 0, exit)
                .add(R.id.content, fragment, fragment.javaClass.name)
                .addToBackStack(fragment.javaClass.name)
                .commit()
    }
}
