/*
 * Turns the ad-unit array of a mediation config into AdUnit records with final fields and wires up
 * timeout inheritance. Each unit's TimeoutConfig is parented to the ad type's base config. Each
 * waterfall entry's TmnTimeoutConfig is parented to the network's per-ad-type defaults, so a value
 * missing at the entry resolves through those defaults and, for the shared fallback, on to the
 * global config. getAuctionTimeout and getTta walk that chain when they are called, so they see
 * later changes to parent nodes.
 */
package app.mediation.waterfall;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.display.NetworkModel;

import app.mediation.config.AdTypeConfig;
import app.mediation.config.BaseTimeoutConfig;
import app.mediation.config.ConfigNode;
import app.mediation.config.DefaultFallbackConfig;
import app.mediation.config.TimeoutConfig;
import app.mediation.config.TmnTimeoutConfig;

import sdk.internal.core.utils.AdapterHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdUnit {
    /**
     * Placeholder unit with id -1 and no waterfall; its config holds only null values and has no
     * parent, so its getters return 10 and 60.
     */
    public static final AdUnit EMPTY = new AdUnit("", -1, Collections.emptyList(), Collections.emptyList(), "", 0, TimeoutConfig.parse(new JSONObject()));

    public final String name;

    public final int id;

    public final List<NetworkFilter> frequencyLimits;

    public final List<NetworkModel> waterfall;

    public final String exchangeUrl;

    public final int fillCooldownTime;

    public final TimeoutConfig config;

    public AdUnit(String str, int i, List<NetworkFilter> list, List<NetworkModel> list2, String str2, int i2, TimeoutConfig cfg) {
        this.name = str;
        this.id = i;
        this.frequencyLimits = list;
        this.waterfall = list2;
        this.exchangeUrl = str2;
        this.fillCooldownTime = i2;
        config = cfg;
    }

    /**
     * A null array gives an empty list and non-object elements are skipped; missing fields take
     * opt defaults such as an empty name and id 0.
     */
    public static List<AdUnit> parseAdUnits(JSONArray jSONArray, Constants.AdType adType, BaseTimeoutConfig baseTimeoutConfig, DefaultFallbackConfig defaultFallbackConfig) {
        JSONArray waterfallArray;
        List<NetworkModel> networkModels;
        if (jSONArray == null) {
            return Collections.emptyList();
        }
        ArrayList<AdUnit> arrayList = new ArrayList();
        int jSONArrayLen = jSONArray.length();
        for (int i = 0; i < jSONArrayLen; i++) {
            JSONObject jSONObject = jSONArray.optJSONObject(i);
            if (jSONObject != null) {
                String str = jSONObject.optString("name");
                int id = jSONObject.optInt("id");
                // Reads tta and auction_timeout straight from the ad-unit object, not from a
                // nested block.
                TimeoutConfig moduleConfig = TimeoutConfig.parse(jSONObject);
                try {
                    // Only a cycle throws; the unit then keeps its own values without any global
                    // fallback.
                    moduleConfig.setParent(baseTimeoutConfig);
                } catch (ConfigNode.CycleException e) {
                    Logger.error("Default values for this adunit will not be provided by the global configurations object");
                }
                List<NetworkFilter> adUnitLimits = VideoFeedBinder.parseFrequencyLimits(jSONObject.optJSONArray("frequency_limits"), 1);
                // A unit without a waterfall is still added, just with an empty network list.
                if ((waterfallArray = jSONObject.optJSONArray("waterfall")) == null) {
                    networkModels = Collections.emptyList();
                } else {
                    ArrayList<NetworkModel> arrayList2 = new ArrayList<>();
                    int length = waterfallArray.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        JSONObject optJSONObject = waterfallArray.optJSONObject(i2);
                        if (optJSONObject != null) {
                            String str2 = optJSONObject.optString("network");
                            int optInt = optJSONObject.optInt("id");
                            String str3 = optJSONObject.optString("placement_id");
                            // An absent programmatic flag counts as false, which gives traditional
                            // mediation.
                            NetworkModel.MediationType mediationType = optJSONObject.optBoolean("programmatic") ? NetworkModel.MediationType.PROGRAMMATIC_MEDIATION : NetworkModel.MediationType.TRADITIONAL_MEDIATION;
                            double optDouble = optJSONObject.optDouble("pricing_value", 0.0d);
                            List<NetworkFilter> networkLimits = VideoFeedBinder.parseFrequencyLimits(optJSONObject.optJSONArray("frequency_limits"), 2);
                            Map<String, Object> instanceData = AdapterHelpers.jsonToMap(optJSONObject.optJSONObject("instance_data"));
                            TmnTimeoutConfig adTypeConfig = TmnTimeoutConfig.parse(optJSONObject);
                            try {
                                // Network-specific defaults, or the shared fallback when the network is not configured
                                AdTypeConfig networkDefaults = defaultFallbackConfig.get(str2, defaultFallbackConfig.defaultAdTypes);
                                // Every entry gets a fresh node, so several entries share one
                                // parent node, and a change to that parent changes what each of
                                // them resolves.
                                adTypeConfig.setParent(networkDefaults.getConfig(adType));
                            } catch (ConfigNode.CycleException e2) {
                                Logger.format("Default values for this network model - %s instance %s -  will not be provided by the ad unit configurations object", str2, str3);
                            }
                            // Each model also carries the id of the enclosing ad unit.
                            arrayList2.add(new NetworkModel(str2, optInt, mediationType, id, str3, networkLimits, instanceData, optDouble, adTypeConfig));
                        }
                    }
                    networkModels = arrayList2;
                }
                // exchange_url becomes an empty string and fill_cooldown_time becomes 0 when
                // absent.
                arrayList.add(new AdUnit(str, id, adUnitLimits, networkModels, jSONObject.optString("exchange_url"), jSONObject.optInt("fill_cooldown_time", 0), moduleConfig));
            }
        }
        return arrayList;
    }

    /**
     * Resolves locally, then through baseTimeoutConfig's chain, then falls back to 10; for
     * example, a unit with no value and a base of 15 gives 15. The stored value must be an
     * Integer, because the generic result is cast to int.
     */
    public int getAuctionTimeout() {
        return config.get("auction_timeout", 10);
    }

    /**
     * Walks the same chain as the auction timeout but defaults to 60 when no node sets tta.
     */
    public int getTta() {
        return config.get("tta", 60);
    }
}
