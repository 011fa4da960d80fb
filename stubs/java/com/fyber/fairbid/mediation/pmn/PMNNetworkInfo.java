/*
 * Stand-in for FairBid's programmatic network info (an ad service that is not rebuilt): a
 * network's placement and bidder token, sent to the exchange auction.
 */
package com.fyber.fairbid.mediation.pmn;

import com.fyber.fairbid.internal.Constants;

public class PMNNetworkInfo {
    public final String network;
    public final Constants.AdType adType;
    public final String appId;
    public final String placementId;
    public final String bidderToken;

    public PMNNetworkInfo(String network, Constants.AdType adType, String appId, String placementId, String bidderToken) {
        this.network = network;
        this.adType = adType;
        this.appId = appId;
        this.placementId = placementId;
        this.bidderToken = bidderToken;
    }
}
