/*
 * Stand-in for FairBid's network result (an ad service that is not rebuilt): what one network (in
 * the waterfall or the auction) answered, with the exchange's tracking and price.
 */
package com.fyber.fairbid.mediation;

import com.fyber.fairbid.common.lifecycle.DisplayOptions;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.mediation.display.NetworkModel;

import sdk.core.internal.tracking.TrackingUrls;
import sdk.core.internal.tracking.result.AuctionTicket;

public class NetworkResult {
    public static class Builder {
        private final AuctionTicket ticket;
        private final FetchResult fetchResult;
        private TrackingUrls trackingUrls = TrackingUrls.EMPTY;
        private double pricingValue;
        private String demandSource;
        private String impressionId;
        private String advertiserDomain;
        private String creativeId;
        private String campaignId;

        public Builder(AuctionTicket ticket, FetchResult fetchResult) {
            this.ticket = ticket;
            this.fetchResult = fetchResult;
        }

        public Builder setTrackingUrls(TrackingUrls urls) {
            trackingUrls = urls;
            return this;
        }

        public Builder setPricingValue(double value) {
            pricingValue = value;
            return this;
        }

        public Builder setDemandSource(String source) {
            demandSource = source;
            return this;
        }

        public Builder setImpressionId(String id) {
            impressionId = id;
            return this;
        }

        public Builder setAdvertiserDomain(String domain) {
            advertiserDomain = domain;
            return this;
        }

        public Builder setCreativeId(String id) {
            creativeId = id;
            return this;
        }

        public Builder setCampaignId(String id) {
            campaignId = id;
            return this;
        }

        public NetworkResult build() {
            return new NetworkResult(this);
        }
    }

    private final Builder result;
    private TrackingUrls trackingUrls;
    private String impressionId;

    private NetworkResult(Builder builder) {
        result = builder;
        trackingUrls = builder.trackingUrls;
        impressionId = builder.impressionId;
    }

    /** A network that loaded its ad. */
    public boolean isWinner() {
        return result.fetchResult != null && result.fetchResult.isSuccess();
    }

    public NetworkModel getNetwork() {
        return result.ticket.displayOptions.networkModel;
    }

    public DisplayOptions getDisplayOptions() {
        return result.ticket.displayOptions;
    }

    public FetchResult getFetchResult() {
        return result.fetchResult;
    }

    public void setTrackingUrls(TrackingUrls urls) {
        trackingUrls = urls;
    }

    public void setImpressionId(String id) {
        impressionId = id;
    }

    @Override
    public String toString() {
        return "NetworkResult{" + getNetwork().name + " (" + getNetwork().getPlacementId() + "): " + result.fetchResult
                + ", price " + result.pricingValue + (result.demandSource != null ? ", demand " + result.demandSource : "")
                + (impressionId != null ? ", impression " + impressionId : "") + (result.creativeId != null ? ", creative " + result.creativeId : "")
                + (result.campaignId != null ? ", campaign " + result.campaignId : "")
                + (result.advertiserDomain != null ? ", advertiser " + result.advertiserDomain : "")
                + (trackingUrls != TrackingUrls.EMPTY ? ", tracked" : "") + '}';
    }
}
