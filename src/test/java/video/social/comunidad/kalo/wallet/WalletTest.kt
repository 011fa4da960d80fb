/*
 * Checks the wallet and withdraw screens against a local KaloBackend. Setup writes a login token
 * into the backend's user record and saves a matching KaloUser directly, without a login request,
 * so the app's calls carry a token the backend accepts. Both tests start from the account's 120
 * tokens: the wallet shows them, and a withdrawal is checked on the backend account and in the
 * history screen.
 */
package video.social.comunidad.kalo.wallet

import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import backend.KaloBackend
import backend.account
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.withdraw.WithDrawActivity
import video.social.comunidad.kalo.withdraw.WithDrawHistoryActivity
import video.social.comunidad.kalo.waitFor

/**
 * The wallet and the withdraw screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    /**
     * The backend's raw user record, a map with entries such as login_token, user_hash and
     * user_id.
     */
    private val ana get() = backend.users["ana@example.com"]!!

    @Before
    fun start() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        // The token has to be stored in the backend's record before the saved user can use it.
        ana["login_token"] = "token-ana"
        app.appComponent.userHelper.saveUser(KaloUser(userHash = ana["user_hash"] as String, userId = ana["user_id"] as String,
                userName = "ana", loginToken = "token-ana"), false)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theWalletShowsTheBalanceAndLeadsToWithdraw() {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        waitFor { wallet.findViewById<TextView>(R.id.wallet_tokens).text == "120 tokens" }
        waitFor { wallet.findViewById<TextView>(R.id.wallet_user_name).text == "ana" }
        // At 100 tokens per US dollar, 120 tokens are shown as 1.20.
        assertEquals("≈ US$ 1.20", wallet.findViewById<TextView>(R.id.wallet_usd).text)
        wallet.findViewById<View>(R.id.wallet_hint).performClick()
        // Runs the click's posted work, so the info dialog exists before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals("About Kalo tokens", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text)
        wallet.findViewById<View>(R.id.wallet_withdraw).performClick()
        // Only the intent the withdraw button fires is checked; that activity is not built here.
        assertEquals(WithDrawActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWithdrawalTakesItsTokensAndIsRefusedAboveTheBalance() {
        val screen = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        val amounts = screen.findViewById<RadioGroup>(R.id.withdraw_amounts)
        // The three amount options are filled in from a response, so the test waits for them.
        waitFor { amounts.childCount == 3 }
        screen.findViewById<EditText>(R.id.with_draw_paypal_account).setText("ana@example.com")
        screen.findViewById<EditText>(R.id.with_draw_paypal_name).setText("Ana Diaz")
        screen.findViewById<EditText>(R.id.with_draw_paypal_connect).setText("5551234")

        amounts.getChildAt(1).performClick() // US$ 5.00, 500 tokens
        screen.findViewById<View>(R.id.withdraw_submit).performClick()
        // 500 tokens exceed the 120 held, so the request is refused with a toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "You do not have enough tokens for this amount" }

        amounts.getChildAt(0).performClick() // US$ 1.00, 100 tokens
        screen.findViewById<View>(R.id.withdraw_submit).performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        // 120 − 100 = 20 tokens remain on the backend account.
        assertEquals(20, backend.account(ana).tokens)
        waitFor { screen.findViewById<TextView>(R.id.withdraw_balance).text == "Balance: 20 tokens" }

        val history = Robolectric.buildActivity(WithDrawHistoryActivity::class.java).setup().get()
        val list = history.findViewById<LinearLayout>(R.id.withdraw_history_list)
        // The history lists this test's single withdrawal.
        waitFor { list.childCount == 1 }
        assertTrue((list.getChildAt(0) as TextView).text.endsWith("· 100 tokens · Pending"))
    }
}
