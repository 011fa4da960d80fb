/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: only the
 * members the app calls. Fragments are plain AndroidX fragments; start() shows one over the
 * activity's content, and back returns from it.
 */
package me.yokeyword.fragmentation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

open class SupportActivity : AppCompatActivity() {

    /** Shows the fragment in the container, unless one of its class is there already. */
    fun loadRootFragment(containerId: Int, fragment: Fragment) {
        if (supportFragmentManager.findFragmentById(containerId)?.javaClass != fragment.javaClass) {
            supportFragmentManager.beginTransaction().replace(containerId, fragment, fragment.javaClass.name).commitNow()
        }
    }

    fun <T : Fragment> findFragment(type: Class<T>): T? =
            supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    fun extraTransaction(): ExtraTransaction = ExtraTransaction(this)

    /** Shows the fragment over the activity's content; back returns. */
    fun start(fragment: Fragment?) = extraTransaction().start(fragment)
}
