/*
 * Stand-in for the FairBid SDK's fetch options (an ad service that is not rebuilt): what one
 * network is asked to load.
 */
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.sdk.ads.PMNAd;

import app.mediation.waterfall.Placement;
import mediation.adapters.common.ads.banner.options.BannerOptions;
import sdk.core.internal.bid.ExchangeBid;
import sdk.core.internal.mediation.request.AuctionContext;

public class FetchOptions {
    public static class Builder {
        public final String networkName;
        public final Constants.AdType adType;
        /** The network's own id of the ad to load (its placement id). */
        public String networkInstanceId;
        /** Whether the exchange auction, not the waterfall, asks for this ad. */
        public boolean isAuction;
        public ExchangeBid exchangeBid;
        public Placement placement;
        public AuctionContext auctionContext;
        /** A programmatic bid's ad, loaded from its markup. */
        public PMNAd pmnAd;

        Builder(String networkName, Constants.AdType adType) {
            this.networkName = networkName;
            this.adType = adType;
        }
    }

    private final Builder options;

    public FetchOptions(Builder builder) {
        options = builder;
    }

    public static Builder builder(String networkName, Constants.AdType adType) {
        return new Builder(networkName, adType);
    }

    public Constants.AdType getAdType() {
        return options.adType;
    }

    public PMNAd getPMNAd() {
        return options.pmnAd;
    }

    public String getNetworkInstanceId() {
        return options.networkInstanceId;
    }

    /** The app's banner options; this stand-in's banners take none, so adapters use their default size. */
    public BannerOptions getInternalBannerOptions() {
        return null;
    }

    @Override
    public String toString() {
        return "FetchOptions{" + options.networkName + ", " + options.adType + ", instance " + options.networkInstanceId
                + (options.isAuction ? ", auction" : "") + '}';
    }
}
