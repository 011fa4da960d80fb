/*
 * Hosts the login fragment, registered with ARouter as the login route. It supplies its base
 * activity with the container, fragment class and arguments. It also adds a feedback banner for
 * reporting login problems. The launching intent provides the fragment's arguments and an action
 * id, which is echoed back in a local broadcast when the activity finishes. UserHelper comes from
 * Kodein and is consulted only on finish, to set a OneSignal trigger for logged-in users.
 */
package video.social.comunidad.kalo.onboarding.signuppromo

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.uikit.R as UiKitR
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.onesignal.OneSignal
import org.jetbrains.anko.dip
import org.kodein.di.Instance
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.android.kodein
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.AnimationHelper
import video.social.comunidad.kalo.common.EventTracker
import video.social.comunidad.kalo.common.KaloBaseSimpleFragmentActivity
import video.social.comunidad.kalo.common.KaloBasicSupportFragment
import video.social.comunidad.kalo.user.helper.UserHelper

@Route(path = "/app/login")
class SignupLoginActivity : KaloBaseSimpleFragmentActivity(), KodeinAware {

    override val kodein by kodein()

    /**
     * Resolved lazily by Kodein using the type token below, with no tag.
     */
    private val userHelper: UserHelper by Instance(TT(UserHelperRef()), null)

    override fun getContainerId() = R.id.fl_container

    override fun getFragmentClass(): Class<out KaloBasicSupportFragment> {
        return SignupLoginFragment::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.signup_login_activity_layout
    }

    /**
     * Null when the caller put no bundle under this key.
     */
    override fun getFragmentArguments(): Bundle? {
        return intent.getBundleExtra("login_bundle_data")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * The login and right_login labels do the same thing: report a login problem and show the
     * thanks banner.
     */
    private fun initViews() {
        val obLogin = findViewById<TextView>(R.id.login)
        val obLoginRegister = findViewById<TextView>(R.id.right_login)
        obLogin.setOnClickListener {
            onProblemReported()
        }
        obLoginRegister.setOnClickListener {
            onProblemReported()
        }
    }

    /**
     * Slides the view vertically between two pixel offsets over 400 ms, speeding up as it goes.
     */
    private fun animateTranslationY(view: View, fromValue: Int, toValue: Int) {

        val animation = ObjectAnimator.ofFloat(view, "translationY",
                fromValue.toFloat(), toValue.toFloat())
        animation.duration = 400
        animation.interpolator = AccelerateInterpolator()
        animation.start()
    }

    /**
     * Swaps the problem prompt for the thanks banner and slides the banner in. After 1200 ms it
     * fades the banner out over 400 ms.
     */
    private fun onProblemReported() {
        EventTracker.reportLoginProblem(this)
        val layoutProblem = findViewById<FrameLayout>(R.id.layout_problem)
        layoutProblem.visibility = View.GONE

        val layoutProblemThanks = findViewById<FrameLayout>(R.id.layout_problem_thanks)
        layoutProblemThanks.visibility = View.VISIBLE

        // dip converts 3 dp to pixels; at density 2.0 that is 6 px, so the banner moves from 126
        // px (21 times) down to 6 px.
        val translationYPos = dip(3)
        animateTranslationY(findViewById(R.id.layout_problem_thanks),
                translationYPos * 21, translationYPos)

        findViewById<FrameLayout>(R.id.layout_problem_thanks).postDelayed({

            AnimationHelper.fadeOut(findViewById<FrameLayout>(R.id.layout_problem_thanks),
                    400) {
                // Alpha is set back to 1 in the fade-out's trailing lambda, so the banner is not
                // left transparent the next time it is shown.
                findViewById<FrameLayout>(R.id.layout_problem_thanks).alpha = 1F
            }
        }, 1200)


    }

    /**
     * Only a false argument has an effect, showing the prompt; true leaves the current state as it
     * is.
     */
    fun updateProblemVisibility(show: Boolean) {
        if (!show) {
            showProblem()
        }
    }

    fun showProblem() {
        val layoutProblem = findViewById<FrameLayout>(R.id.layout_problem)
        layoutProblem.visibility = View.VISIBLE

        // Same slide as the thanks banner; the float overload of dip still yields whole pixels,
        // and the start offset is 21 times that value.
        val translationYPos = dip(3f)

        animateTranslationY(findViewById(R.id.layout_problem),
                translationYPos * 21, translationYPos)
    }

    /**
     * Every finish, whether or not login happened, broadcasts the completion action along with the
     * action id from the launching intent, which is null if absent.
     */
    override fun finish() {
        val bundle = intent?.getStringExtra("key_login_action_id")

        // This local intent shadows the activity's intent, which is why the id is read into a
        // variable beforehand.
        val intent = Intent().apply {
            action = "action_kalo_login_complete"
            putExtra("key_login_action_id", bundle)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        if (userHelper.isLoggedIn()){
            OneSignal.addTrigger("user_login", true)
        }
        super.finish()
        // Called after super.finish, so the bottom pop-out exit animation replaces the default
        // transition.
        overridePendingTransition(-1, UiKitR.anim.bottom_pop_out)
    }

    companion object

    /**
     * Subclassing TypeReference keeps UserHelper's type available at runtime for the Kodein
     * lookup.
     */
    private class UserHelperRef : TypeReference<UserHelper>()
}
