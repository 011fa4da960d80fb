/*
 * Runs the mediation code end to end against KaloBackend, a local server started for each test.
 * The server's base URL goes into the app's preferences and its mediation config URL into a system
 * property, and stop undoes both. The first test goes through MainActivity and polls its ad load
 * state. The second builds a MediateResponseParser directly from the served config and feeds it a
 * hand-made waterfall fill. Both read backend.auctions to check what reached the exchange.
 */
package app.mediation.waterfall

import android.app.Activity
import android.preference.PreferenceManager
import app.mediation.waterfall.stats.MediationStats
import backend.KaloBackend
import backend.auctions
import backend.fairBidConfigUrl
import com.fyber.fairbid.common.concurrency.PauseSignal
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayOptions
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mediation.request.MediationRequest
import marketplace.sdk.core.ads.network.adapter.MarketplaceNetworkAdapter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sdk.core.internal.tracking.result.AuctionTicket
import sdk.internal.core.utils.AdapterHelpers
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.main.MainActivity
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The ad mediation against the backend stand-in's configuration and its exchange, which never bids. */
@RunWith(RobolectricTestRunner::class)
class MediationTest {
    private lateinit var backend: KaloBackend

    @Before
    fun start() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_base_url", backend.baseUrl).commit()
        // The mediation config is looked up through this property, so it must be set before
        // anything loads the config.
        System.setProperty("fairbid.config.url", backend.fairBidConfigUrl)
    }

    @After
    fun stop() {
        // Cleared here as well as set in the test, so the reward switch does not carry over into
        // later tests in the same JVM.
        System.clearProperty("remote_config.android_reward_video_ad")
        System.clearProperty("fairbid.config.url")
        backend.stop()
    }

    /** With the reward switch on, the main screen asks for the rewarded ad: waterfall, auction, no fill. */
    @Test
    fun theMainScreensRewardedAdIsMediatedToNoFill() {
        System.setProperty("remote_config.android_reward_video_ad", "true")
        AppPreferences.setShowedSigninTutorial()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Polls for up to 20 seconds, since the ad load runs off the main thread. Each pass runs
        // the main looper's queued work and then sleeps 10 ms, leaving while the state is still 0
        // as not finished.
        val end = System.currentTimeMillis() + 20_000
        while (main.getAdLoadState() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // 204 is the final state this test expects for the no-fill outcome its name gives.
        assertEquals(204, main.getAdLoadState())
        // single() also asserts that exactly one auction request reached the backend.
        val auction = backend.auctions.single()
        assertEquals(1001.0, (auction["unit_params"] as Map<*, *>)["placement_id"])
        // An empty mediation_bids list means nothing from the waterfall was sent into the auction
        // as a bid.
        assertEquals(emptyList<Any>(), (auction["mediation_auction_data"] as Map<*, *>)["mediation_bids"])
    }

    /** The exchange has no bid: the waterfall's fill stays the winner only where the placement falls back to it. */
    @Test
    fun withNoBidTheWaterfallFillWinsOnlyWithFallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = JSONObject(URL(backend.fairBidConfigUrl).readText())
        // Turns fallback off on the second placement in the config, which the assertions below
        // treat as placement 1002; 1001 keeps its setting.
        config.getJSONArray("placements").getJSONObject(1).put("mediation_fallback", false)
        // Only the marketplace adapter is pooled, so the exchange is the one network the parser
        // can auction on.
        val pool = AdapterPool().apply { add(MarketplaceNetworkAdapter(ContextReference(activity))) }
        val parser = MediateResponseParser(config, pool, MediationStats(), Executors.newScheduledThreadPool(4),
                ContextReference(activity), object : AdapterHelpers.ExchangeDataProvider {})
        // Builds a fill that looks as if the placement's first waterfall network had loaded, with
        // an unset future and an empty FetchResult. It then runs one mediation with it and waits
        // at most 10 seconds for the outcome.
        fun mediate(placementId: Int): MediationFailure {
            val placement = parser.getPlacement(placementId)
            val display = DisplayOptions.Builder(placement.adType).apply { networkModel = placement.primaryAdUnit.waterfall[0] }
            val fill = NetworkResult.Builder(AuctionTicket(SettableFuture.create(), null, DisplayOptions(display)), FetchResult()).build()
            val context = MediationContext(MediationRequest(placement.adType, placementId), emptyList(), parser.exchangeData)
            return parser.mediate(context, placement, listOf(fill), PauseSignal()).get(10, TimeUnit.SECONDS)
        }

        val fallback = mediate(1001)
        assertTrue(fallback.hasFill())
        // With fallback, the waterfall fill both wins the mediation and is the overall winner, the
        // same object.
        assertSame(fallback.mediationWinner, fallback.winner)
        val noFallback = mediate(1002)
        // Without fallback, the waterfall still has a mediation winner, but the result has no
        // overall winner because the exchange did not bid.
        assertNull(noFallback.winner)
        assertNotNull(noFallback.mediationWinner)
        // One auction for each mediate call.
        assertEquals(2, backend.auctions.size)
    }
}
