/*
 * Drives the REWARD tab of MainActivity against a KaloBackend started fresh for each test, with
 * the app's api_base_url preference pointed at it. Each test signs ana in by writing the same
 * login token to the backend's user record and to the app's saved user. It then opens the tab,
 * waits for the challenge list to load, and performs taps. Results are checked both in the UI
 * (balance text, dialogs, toasts) and in the backend's account state, which shows whether a second
 * claim left the balance unchanged.
 */
package video.social.comunidad.kalo.rewards

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.KaloBackend
import backend.account
import backend.rewardsToday
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.common.view.maintab.KaloMainTab
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.onboarding.signuppromo.SignupLoginActivity
import video.social.comunidad.kalo.waitFor

/**
 * The REWARD tab against the backend stand-in: login gating, check-in, claiming a challenge and
 * the daily upload reward.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    /**
     * A new backend per test, so balances and claims from one test do not carry into the next.
     */
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    /**
     * ana's user record in the backend, a mutable map; the !! fails the test if the seeded user is
     * missing.
     */
    private val ana get() = backend.users["ana@example.com"]!!

    @Before
    fun start() {
        backend = KaloBackend().start()
        // commit() writes synchronously, so the URL is stored before any screen is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        AppPreferences.setShowedSigninTutorial()
    }

    @After
    fun stop() = backend.stop()

    private fun signInAna() {
        // The backend record and the locally saved user get the same token, so requests made as
        // ana match her record.
        ana["login_token"] = "token-ana"
        app.appComponent.userHelper.saveUser(KaloUser(userHash = ana["user_hash"] as String, userId = ana["user_id"] as String,
                userName = "ana", loginToken = "token-ana"), false)
    }

    /** The REWARD tab of a new main screen, its data loaded. */
    private fun rewardsTab(): View {
        // The tab is reached only by selecting it on a fully set-up MainActivity. Its fragment is
        // then looked up by the tab's name, and requireView() fails if the fragment has no view.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<KaloMainTab>(R.id.mainTab).select(KaloMainTab.Tab.REWARD)
        val root = main.supportFragmentManager.findFragmentByTag(KaloMainTab.Tab.REWARD.name)!!.requireView()
        // Elvis binds tighter than the comparison, so a missing list or adapter counts as zero
        // items and the wait continues.
        waitFor { root.findViewById<RecyclerView>(R.id.rcy_game_reward_list)?.adapter?.itemCount ?: 0 > 0 }
        return root
    }

    private fun tokens(root: View) = root.findViewById<TextView>(R.id.txt_kalotoken).text.toString()

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun theTabAsksASignedOutUserToSignInFirst() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<KaloMainTab>(R.id.mainTab)
        tabs.select(KaloMainTab.Tab.REWARD)
        // Selecting the tab while signed out only starts SignupLoginActivity; the REWARD fragment
        // is never added.
        assertEquals(SignupLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(main.supportFragmentManager.findFragmentByTag(KaloMainTab.Tab.REWARD.name))
    }

    @Test
    fun checkInAddsTheDaysTokensOncePerDay() {
        signInAna()
        val root = rewardsTab()
        // The balance starts at 120. The wallet title is awaited as well, so the check-in view has
        // loaded before it is tapped.
        waitFor { tokens(root) == "120" }
        waitFor { root.findViewById<TextView>(R.id.title).text == "My wallet" }
        root.findViewById<View>(R.id.day_container).performClick()
        // One check-in adds 10 (120 to 130), and the success dialog shows the same amount.
        waitFor { tokens(root) == "130" }
        assertEquals("+10 tokens", dialogText(R.id.check_in_success_amount))

        // A second tap on the same day only raises a toast, and the backend balance stays at 130.
        root.findViewById<View>(R.id.day_container).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "You already checked in today" }
        assertEquals(130, backend.account(ana).tokens)
    }

    @Test
    fun aDoneChallengeIsClaimedOnce() {
        signInAna()
        val root = rewardsTab()
        val challenges = root.findViewById<RecyclerView>(R.id.rcy_game_reward_list)
        // Measuring and laying out the list by hand creates its child views; without this,
        // childCount is 0 and no row can be found.
        challenges.measure(0, 0)
        challenges.layout(0, 0, 1000, 4000)
        // Watching videos (5 of 5) waits to be claimed; the other challenges are not done.
        val claim = (0 until challenges.childCount).map { challenges.getChildAt(it).findViewById<TextView>(R.id.tv_title) to
                challenges.getChildAt(it).findViewById<View>(R.id.btn_go_claim) }
                .single { (title, _) -> title.text == "Watch videos" }.second
        claim.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.rewards_generac_amount) != null }
        // Claiming the finished video challenge raises the backend balance from 120 to 130 and
        // records WATCH_VIDEO_REWARD as claimed.
        waitFor { backend.account(ana).tokens == 130 }
        assertTrue("WATCH_VIDEO_REWARD" in backend.account(ana).claimed)

        // The same button tapped again gives a toast, and the backend balance does not change.
        claim.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "You already claimed this reward" }
        assertEquals(130, backend.account(ana).tokens)
    }

    @Test
    fun theDailyUploadRewardIsClaimedOnceADay() {
        signInAna()
        // ana posted a video today (what the upload endpoint records)
        backend.account(ana).lastUpload = rewardsToday()
        val tasks = rewardsTab().findViewById<RecyclerView>(R.id.rcy_game_reward_daily_task_list)
        tasks.measure(0, 0)
        tasks.layout(0, 0, 1000, 4000)
        // The upload task is the first row of the daily task list, and its button reads "Claim"
        // because an upload exists for today.
        val upload = tasks.getChildAt(0)
        assertEquals("Claim", (upload.findViewById<android.view.ViewGroup>(R.id.btn_go_claim).getChildAt(0) as TextView).text)
        upload.findViewById<View>(R.id.btn_go_claim).performClick()
        // The claim adds 15 (120 to 135), and uploadClaimed is stamped with today's value, which
        // the backend keeps as the day the reward was taken.
        waitFor { backend.account(ana).tokens == 135 }
        assertEquals(rewardsToday(), backend.account(ana).uploadClaimed)
    }
}
