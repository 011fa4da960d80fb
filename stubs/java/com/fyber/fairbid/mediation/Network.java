/*
 * Stand-in for FairBid's ad networks (an ad service that is not rebuilt): the networks this build
 * has an adapter for, by the name the mediation configuration gives them.
 */
package com.fyber.fairbid.mediation;

public enum Network {
    FACEBOOK("facebook", "Facebook", "network.facebook.FacebookAdapter"),
    /** The exchange's own demand; its adapter is the SDK's. */
    FYBERMARKETPLACE("fyber_marketplace", "Fyber Marketplace", null);

    private final String canonicalName;
    private final String marketingName;
    /** The class of the network's adapter in the app. */
    public final String adapterClass;

    Network(String canonicalName, String marketingName, String adapterClass) {
        this.canonicalName = canonicalName;
        this.marketingName = marketingName;
        this.adapterClass = adapterClass;
    }

    public String getCanonicalName() {
        return canonicalName;
    }

    public String getMarketingName() {
        return marketingName;
    }
}
