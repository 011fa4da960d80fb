package app.mediation.config

import com.fyber.fairbid.internal.Constants.AdType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediationConfigTest {

    /** A timeout missing on an ad type comes from the global config of its kind, else the default. */
    @Test
    fun timeoutsFallBackToTheGlobalConfig() {
        val global = GlobalConfig().apply {
            put("interstitial", InterstitialConfig(JSONObject().put("tmn_timeout", 7)))
            put("rewarded", InterstitialConfig(JSONObject().put("tmn_timeout", 9)))
            put("banner", BannerConfig(JSONObject()))
        }
        val types = AdTypeConfig.parse(JSONObject().put("interstitial", JSONObject().put("tmn_timeout", 3)))
        types.linkParents(global)
        assertEquals(3, types.getConfig(AdType.INTERSTITIAL).get("tmn_timeout", 0))
        assertEquals(9, types.getConfig(AdType.REWARDED).get("tmn_timeout", 0))
        assertEquals(5, types.getConfig(AdType.BANNER).get("tmn_timeout", 5))
        assertEquals(7, DefaultFallbackConfig(global).defaultAdTypes.getConfig(AdType.INTERSTITIAL).get("tmn_timeout", 0))
        // A global config without a rewarded or banner entry still links the interstitial one.
        val partial = GlobalConfig().apply { put("interstitial", InterstitialConfig(JSONObject().put("tmn_timeout", 7))) }
        assertEquals(7, DefaultFallbackConfig(partial).defaultAdTypes.getConfig(AdType.INTERSTITIAL).get("tmn_timeout", 0))
    }
}
