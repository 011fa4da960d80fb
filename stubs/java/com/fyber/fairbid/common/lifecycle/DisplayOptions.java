/*
 * Stand-in for the FairBid SDK's display options (an ad service that is not rebuilt): which
 * placement and network an ad is shown for.
 */
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.display.NetworkModel;

public class DisplayOptions {
    public static class Builder {
        public final Constants.AdType adType;
        public String placementName;
        public NetworkModel networkModel;

        public Builder(Constants.AdType adType) {
            this.adType = adType;
        }
    }

    public final Constants.AdType adType;
    public final String placementName;
    public final NetworkModel networkModel;

    public DisplayOptions(Builder builder) {
        adType = builder.adType;
        placementName = builder.placementName;
        networkModel = builder.networkModel;
    }

    public Constants.AdType getAdType() {
        return adType;
    }
}
