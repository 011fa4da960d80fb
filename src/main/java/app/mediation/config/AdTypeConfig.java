/*
 * Holds one timeout node per ad type, keyed by the enum name. linkParents chains each node to the
 * matching global config, so an unset timeout resolves upward.
 */
package app.mediation.config;

import com.fyber.fairbid.internal.Constants;

import org.json.JSONObject;

public class AdTypeConfig extends ConfigNode {
    public TmnTimeoutConfig defaultConfig = TmnTimeoutConfig.parse(new JSONObject());

    /**
     * A null input or a missing sub-object still yields an empty node for each of the three types.
     */
    public static AdTypeConfig parse(JSONObject json) {
        AdTypeConfig config = new AdTypeConfig();
        JSONObject obj = json == null ? new JSONObject() : json;

        config.values.put(Constants.AdType.INTERSTITIAL.name(), TmnTimeoutConfig.parse(obj.optJSONObject("interstitial")));
        config.values.put(Constants.AdType.REWARDED.name(), TmnTimeoutConfig.parse(obj.optJSONObject("rewarded")));
        config.values.put(Constants.AdType.BANNER.name(), TmnTimeoutConfig.parse(obj.optJSONObject("banner")));

        return config;
    }

    /**
     * Types other than the three parsed ones fall back to the shared defaultConfig instance.
     */
    public TmnTimeoutConfig getConfig(Constants.AdType adType) {
        return get(adType.name(), defaultConfig);
    }

    public void linkParents(GlobalConfig globalConfig) throws CycleException {
        getConfig(Constants.AdType.INTERSTITIAL).setParent(globalConfig.getInterstitial());
        getConfig(Constants.AdType.REWARDED).setParent((InterstitialConfig) globalConfig.get("rewarded", null));
        getConfig(Constants.AdType.BANNER).setParent(globalConfig.getBanner());
    }
}
