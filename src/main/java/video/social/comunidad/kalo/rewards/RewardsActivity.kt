/*
 * Shows the rewards screen by inflating its layout and placing a RewardsFragment in the child
 * container, reusing one that findFragment returns or else creating one from an empty Bundle.
 */
package video.social.comunidad.kalo.rewards

import android.os.Bundle

import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.R

class RewardsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewards)

        val fragment = findFragment(RewardsFragment::class.java)
        replaceFragment(R.id.child_fragment_container, fragment ?: RewardsFragment.newInstance(Bundle()))
    }
}
