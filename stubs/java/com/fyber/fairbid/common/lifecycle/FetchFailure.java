/*
 * Stand-in for the FairBid SDK's fetch failure (an ad service that is not rebuilt): why a network
 * loaded no ad.
 */
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.ads.RequestFailure;

public class FetchFailure {
    public final RequestFailure errorType;
    public final String message;

    public FetchFailure(RequestFailure errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    @Override
    public String toString() {
        return errorType + " (" + message + ")";
    }
}
