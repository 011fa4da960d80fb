/*
 * Drives the video page's gift panel in Robolectric against a KaloBackend started fresh for each
 * test. Setup points the app's API base URL at it, signs in through the real login request,
 * empties the shared GiftCache and registers the test on the default EventBus, so each
 * GiftSentEvent ends up in `sent`. openPanel goes from a bare Activity through DeepLinkNavigator
 * into VideoDetailActivity and waits for both cached gifts and the video card before tapping
 * anything. The assertions compare the balance and toasts shown on the device with the tokens held
 * by the backend account.
 */
package video.social.comunidad.kalo.videodetail

import android.app.Activity
import android.app.Dialog
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.KaloBackend
import backend.account
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.event.GiftSentEvent
import video.social.comunidad.kalo.common.view.gift.GiftDialog
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.request.LoginRequest
import video.social.comunidad.kalo.videodetail.gift.GiftCache
import java.util.concurrent.TimeUnit

/** The gift panel of the video page: a quick gift opens it, and it pays gifts from the user's coins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class GiftTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    private val api get() = app.appComponent.kaloServiceApi
    /**
     * Holds the controller of every activity a test builds, so that teardown can destroy them in
     * reverse order.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()
    /**
     * Looked up again on each access, so assigning `tokens` through it changes the backend account
     * partway through a test.
     */
    private val ana get() = backend.account(backend.users["ana@example.com"]!!)
    private val sent = ArrayList<GiftSentEvent>()

    /**
     * While the test is registered, EventBus delivers each GiftSentEvent here; `sent` then counts
     * the gifts that were actually paid.
     */
    @Subscribe
    fun onGiftSent(event: GiftSentEvent) {
        sent += event
    }

    @Before
    fun startBackend() {
        backend = KaloBackend().start()
        // commit() writes synchronously, so the base URL is stored before the login request below
        // is sent.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        // GiftCache is static and outlives a single test; after this clear, openPanel's wait for
        // two gifts can only pass once this test's page has loaded them.
        GiftCache.gifts.clear()
        // Registered before any gift can be sent and unregistered first thing in teardown.
        EventBus.getDefault().register(this)
        // blockingGet waits for the login response; if the body is null, `!!` makes the setup
        // fail.
        app.appComponent.userHelper.saveUser(api.login(LoginRequest("ana@example.com", "sunflower", null, null, null)).blockingGet().body()!!.data)
    }

    @After
    fun stopBackend() {
        EventBus.getDefault().unregister(this)
        // Destroys the newest activity first, so a page goes before the activity that launched it;
        // activities that are already destroyed are skipped.
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        backend.stop()
    }

    /**
     * Polls the condition for up to 10 seconds. Each round moves the main looper's clock 100 ms,
     * so posted delays and timers fire, then sleeps 5 ms so network threads can progress. The
     * closing assertTrue checks the condition one last time and fails the test on timeout.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertTrue(what())
    }

    /**
     * Collects the view and its descendants depth-first. Any view that is not VISIBLE is left out
     * together with its whole subtree, so texts and click only see what is on screen.
     */
    private fun views(view: View, out: MutableList<View> = ArrayList()): List<View> {
        if (view.visibility != View.VISIBLE) return out
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
        return out
    }

    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString() }

    private fun click(panel: Dialog, text: String) {
        // Takes the last match in depth-first order, so when a gift name appears more than once,
        // the deepest or latest one is used.
        var view = views(panel.findViewById(R.id.giftRecycler)).last { it is TextView && it.text.toString() == text }
        // A TextView inside a gift cell is usually not clickable itself; the loop climbs to the
        // nearest clickable ancestor.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** Opens the video's page and taps its gift button; with a quick gift's name, that quick gift instead. */
    private fun openPanel(videoId: Int, quickGift: String? = null): Dialog {
        // This plain Activity only serves as the context that openVideoPage starts from; the
        // intent it fires is read back below and built into the real page.
        val from = Robolectric.buildActivity(Activity::class.java).also { opened += it }.setup().get()
        DeepLinkNavigator.openVideoPage(from, videoId, null, VideoLocation.explore)
        val page = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(app).nextStartedActivity).also { opened += it }.setup().get()
        // Waits until GiftCache holds exactly two gifts and the card exists, because the quick
        // gift rows and the panel list are both built from that cache.
        waitFor { GiftCache.gifts.size == 2 && views(page.window.decorView).any { it is VideoDetailView } }
        val card = views(page.window.decorView).first { it is VideoDetailView }
        card.findViewById<View>(R.id.ivVideoItemGift).performClick() // the panel, and the quick gifts under it
        waitFor { ShadowDialog.getLatestDialog() is GiftDialog }
        if (quickGift != null) {
            // The gift button already opened the panel; dismissing it leaves the quick gift row
            // under the card to be tapped.
            ShadowDialog.getLatestDialog().dismiss()
            val quick = card.findViewById<RecyclerView>(R.id.rvQuickGift)
            waitFor { quick.childCount == 2 }
            // Picks the row by the gift's index in GiftCache, which relies on the quick gift rows
            // keeping the cache's order.
            quick.getChildAt(GiftCache.gifts.indexOfFirst { it.name == quickGift }).performClick()
            // A quick gift also brings the panel up; this waits until it is showing.
            waitFor { ShadowDialog.getLatestDialog().isShowing }
        }
        val panel = ShadowDialog.getLatestDialog()
        // Both names are present only once the panel's gift list has been bound.
        waitFor { "Rose" in texts(panel.window!!.decorView) && "Crown" in texts(panel.window!!.decorView) }
        return panel
    }

    @Test
    fun theGiftButtonOpensThePanelWithTheTopTippersAndAGiftIsPaidFromTheCoins() {
        api.sendTip(mapOf("video_id" to 201, "gift_id" to 1)).blockingGet() // ana's rose: 5 of her 120 coins
        val panel = openPanel(201)
        val top = panel.findViewById<ViewGroup>(R.id.top_users_view)
        // The balance is 120 − 5 = 115 after the earlier rose, and the last text in the top
        // tippers row is that tip's total.
        waitFor { panel.findViewById<TextView>(R.id.tvBalanceValue).text == "115" && texts(top).lastOrNull() == "5 coins" }
        click(panel, "Crown")
        waitFor { ana.tokens == 95 && sent.size == 1 } // the crown's 20 coins
        // The event carries the gift's price as a float and the video it was sent to.
        assertEquals(20f, sent[0].kaloTokens)
        assertEquals(201, sent[0].video.id)
        // After the crown, the balance is 115 − 20 = 95 and the tipper's total is 5 + 20 = 25.
        waitFor { panel.findViewById<TextView>(R.id.tvBalanceValue).text == "95" && texts(top).lastOrNull() == "25 coins" }
        assertEquals(2, top.childCount) // ana's avatar and the coins
        // The success overlay stays on screen after a paid gift.
        assertTrue(panel.findViewById<View>(R.id.flayout_gift_send_success).isShown)
        // A tap on the area outside the panel dismisses it.
        panel.findViewById<View>(R.id.outsideLayout).performClick()
        assertTrue(!panel.isShowing)
    }

    @Test
    fun giftsToOnesOwnVideoAndOverTheCoinsAreRefused() {
        // Looks for a video in the backend's page list whose author is the signed-in user.
        val own = backend.pageVideos.first { it["username"] == "ana" }["id"] as Int
        // A quick gift on one's own video is refused with a toast, and no GiftSentEvent is posted.
        val mine = openPanel(own, "Rose")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_gift_own) }
        mine.dismiss()

        // Writes straight to the backend account; the device learns the new balance only through
        // later responses.
        ana.tokens = 30
        val panel = openPanel(201, "Crown") // a quick gift is sent at once: 20 of 30, 10 left
        waitFor { ana.tokens == 10 }
        click(panel, "Crown") // more than the coins shown: refused on the device
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.gift_tip_not_enough_token) }
        ana.tokens = 2 // the coins were spent elsewhere: the backend refuses the rose and every gift freezes
        click(panel, "Rose")
        waitFor { ShadowToast.getTextOfLatestToast() == "You don't have enough coins" }
        // Waits for the panel's balance to be refreshed to the backend's value after the refusal.
        waitFor { panel.findViewById<TextView>(R.id.tvBalanceValue).text == "2" } // the refused rose is not kept off the coins
        // A second rose after the refusal pays nothing: the account stays at 2, and `sent` holds
        // only the quick crown's event.
        click(panel, "Rose")
        assertEquals(2, ana.tokens)
        assertEquals(1, sent.size)
    }
}
