/*
 * Holds one parsed ad placement (name, id, ad type, capping rules, ad units, fallback flag and
 * banner refresh interval) and builds an id-keyed map of placements from the placements JSON
 * array. parsePlacements picks the SDK-wide config for each placement's ad type and passes it,
 * with the per-network configs, into AdUnit.parseAdUnits.
 */
package app.mediation.waterfall;

import com.fyber.fairbid.internal.Constants;

import app.mediation.config.BaseTimeoutConfig;
import app.mediation.config.DefaultFallbackConfig;
import app.mediation.config.GlobalConfig;
import app.mediation.config.InterstitialConfig;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// app.mediation.waterfall.Placement
public class Placement {

    /**
     * Sentinel for unknown ids: id -1, UNKNOWN type, no capping rules or ad units, fallback on and
     * refresh interval -1, so callers can use it without null checks.
     */
    public static final Placement EMPTY = new Placement(
            "",
            -1,
            Constants.AdType.UNKNOWN,
            Collections.emptyList(),
            Collections.emptyList(),
            true,
            -1
    );

    public final String name;
    public final int id;
    public final Constants.AdType adType;
    public final List<NetworkFilter> cappingRules;
    public final List<AdUnit> adUnits;
    public final boolean mediationFallback;
    /**
     * -1 when the placement JSON has no refresh interval; otherwise at least 15.
     */
    public final int bannerRefreshInterval;

    /**
     * A null array yields an empty immutable map. A later entry with the same id replaces the
     * earlier one, and an entry without an id is stored under 0.
     */
    public static Map<Integer, Placement> parsePlacements(
        JSONArray in,
        GlobalConfig sdkConfiguration,
        DefaultFallbackConfig networksConfiguration
    ) {
        if (in == null) {
            return Collections.emptyMap();
        }

        HashMap<Integer, Placement> placements = new HashMap<>();
        int size = in.length();

        Map<Constants.AdType, BaseTimeoutConfig> adTypeConfigs = new EnumMap<>(Constants.AdType.class);
        adTypeConfigs.put(Constants.AdType.BANNER, sdkConfiguration.getBanner());
        adTypeConfigs.put(Constants.AdType.INTERSTITIAL, sdkConfiguration.getInterstitial());
        adTypeConfigs.put(Constants.AdType.REWARDED, (InterstitialConfig) sdkConfiguration.get("rewarded", null));
        // UNKNOWN shares the interstitial config, so a placement of an unrecognised type still
        // gets a config; any ad type not put here gets null from this map.
        adTypeConfigs.put(Constants.AdType.UNKNOWN,  sdkConfiguration.getInterstitial());

        for(int i = 0; i < size; ++i) {
            JSONObject json = in.optJSONObject(i);
            if (json != null) {
                String name = json.optString("name");
                int id = json.optInt("id");
                Constants.AdType adType = Constants.AdType.fromPlacementType(json.optString("type"));
                List<NetworkFilter> filters = VideoFeedBinder.parseFrequencyLimits(json.optJSONArray("frequency_limits"), 0);
                List<AdUnit> adUnits = AdUnit.parseAdUnits(
                        json.optJSONArray("ad_units"),
                        adType,
                        adTypeConfigs.get(adType),
                        networksConfiguration
                );
                // Fallback to the waterfall winner is on unless the JSON sets mediation_fallback
                // to false.
                boolean mediationFallback = json.optBoolean("mediation_fallback", true);

                JSONObject refreshJson = json.optJSONObject("refresh");
                int interval = -1;
                // The interval is raised to a minimum of 15: 10 becomes 15, 30 stays 30, and a
                // non-numeric value reads as 0 and becomes 15.
                if (refreshJson != null && refreshJson.has("interval")) {
                    interval = refreshJson.optInt("interval");
                    interval = Math.max(interval, 15);
                }

                placements.put(
                        id,
                        new Placement(
                               name,
                               id,
                               adType,
                               filters,
                               adUnits,
                               mediationFallback,
                               interval
                        )
                );
            }
        }

        return placements;
    }

    public Constants.AdType getAdType() {
        return this.adType;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns AdUnit.EMPTY instead of null when there are no ad units, as with Placement.EMPTY.
     */
    public AdUnit getPrimaryAdUnit() {
        return !this.adUnits.isEmpty() ? adUnits.get(0) : AdUnit.EMPTY;
    }

    @Override
    public String toString() {
        return "Placement{" +
            "name='" + name + '\'' +
            ", id=" + id +
            ", adType=" + adType +
            ", cappingRules=" + cappingRules +
            ", adUnits=" + adUnits +
            ", mediationFallback=" + mediationFallback +
            ", bannerRefreshInterval=" + bannerRefreshInterval +
            '}';
    }

    public Placement(
        String name,
        int id,
        Constants.AdType adType,
        List<NetworkFilter> cappingRules,
        List<AdUnit> adUnits,
        boolean mediationFallback,
        int bannerRefreshInterval
    ) {
        // The name is stored trimmed, so "  Main " becomes "Main".
        this.name = name.trim();
        this.id = id;
        this.adType = adType;
        this.cappingRules = cappingRules;
        this.adUnits = adUnits;
        this.mediationFallback = mediationFallback;
        this.bannerRefreshInterval = bannerRefreshInterval;
    }
}
