/*
 * Stand-in for the FairBid SDK's auction context (an ad service that is not rebuilt): what the
 * marketplace adapter learns of the mediation it loads for.
 */
package sdk.core.internal.mediation.request;

import java.util.Map;

import app.mediation.waterfall.MediationFailure;

public class AuctionContext {
    public final Map<String, Object> auctionData;
    public final MediationFailure result;

    public AuctionContext(Map<String, Object> auctionData, MediationFailure result) {
        this.auctionData = auctionData;
        this.result = result;
    }
}
