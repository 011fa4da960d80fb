package video.social.comunidad.kalo.rewards

import android.os.Bundle

import video.social.comunidad.kalo.common.BaseActivity

class RewardsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558457)

        // Reuses the RewardsFragment that findFragment returns, if any; otherwise a new one is
        // created with an empty Bundle.
        val fragment = findFragment(RewardsFragment::class.java)
        replaceFragment(2131362075, fragment ?: RewardsFragment.newInstance(Bundle()))
    }
}
