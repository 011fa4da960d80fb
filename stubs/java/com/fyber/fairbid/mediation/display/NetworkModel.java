/*
 * Stand-in for FairBid's network model (an ad service that is not rebuilt): one network of an ad
 * unit's waterfall, as the mediation configuration gives it.
 */
package com.fyber.fairbid.mediation.display;

import java.util.List;
import java.util.Map;

import app.mediation.config.TmnTimeoutConfig;
import app.mediation.waterfall.NetworkFilter;

public class NetworkModel {
    public enum MediationType { PROGRAMMATIC_MEDIATION, TRADITIONAL_MEDIATION, FYBER_MARKET_PLACE }

    public final String name;
    public final int id;
    public final MediationType mediationType;
    public final int adUnitId;
    private final String placementId;
    public final List<NetworkFilter> frequencyLimits;
    public final Map<String, Object> instanceData;
    public final double pricingValue;
    private final TmnTimeoutConfig timeoutConfig;

    public NetworkModel(String name, int id, MediationType mediationType, int adUnitId, String placementId,
                        List<NetworkFilter> frequencyLimits, Map<String, Object> instanceData, double pricingValue,
                        TmnTimeoutConfig timeoutConfig) {
        this.name = name;
        this.id = id;
        this.mediationType = mediationType;
        this.adUnitId = adUnitId;
        this.placementId = placementId;
        this.frequencyLimits = frequencyLimits;
        this.instanceData = instanceData;
        this.pricingValue = pricingValue;
        this.timeoutConfig = timeoutConfig;
    }

    /** How long a fetch of this network may take: its tmn_timeout through the configuration, else 10. */
    public int getFetchTimeoutSeconds() {
        return timeoutConfig.get("tmn_timeout", 10);
    }

    public boolean isProgrammatic() {
        return mediationType == MediationType.PROGRAMMATIC_MEDIATION;
    }

    public String getPlacementId() {
        return placementId;
    }

    @Override
    public String toString() {
        return "+-- " + name + " (instance " + id + ", placement " + placementId + ", " + mediationType + ", price " + pricingValue + ')';
    }
}
