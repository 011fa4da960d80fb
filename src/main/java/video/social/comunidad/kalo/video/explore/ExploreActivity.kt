/*
 * Puts ExploreFragment into container_explore and lets that fragment handle back presses before
 * the activity does.
 */
package video.social.comunidad.kalo.video.explore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import video.social.comunidad.kalo.R

/**
 * The Explore screen, opened from the HOME tab: it shows ExploreFragment, which also handles back.
 */
class ExploreActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explore)
        // Only on first creation: after a recreation the fragment manager restores the fragment,
        // and adding again would stack a second one. commitNow attaches it before onCreate
        // returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container_explore, ExploreFragment()).commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val explore = supportFragmentManager.findFragmentById(R.id.container_explore) as? ExploreFragment
        // The default back runs when the fragment is missing, is another type, or returns false.
        if (explore?.onBackPressed() != true) super.onBackPressed()
    }
}
