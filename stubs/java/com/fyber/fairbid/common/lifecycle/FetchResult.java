/*
 * Stand-in for the FairBid SDK's fetch result (an ad service that is not rebuilt): a network
 * loaded an ad, or failed to.
 */
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.ads.RequestFailure;

public class FetchResult {
    public final FetchFailure fetchFailure;

    /** An ad was loaded. */
    public FetchResult() {
        fetchFailure = null;
    }

    public FetchResult(FetchFailure failure) {
        fetchFailure = failure;
    }

    public FetchResult(RequestFailure errorType, String message) {
        this(new FetchFailure(errorType, message));
    }

    public boolean isSuccess() {
        return fetchFailure == null;
    }

    @Override
    public String toString() {
        return isSuccess() ? "fill" : "no fill: " + fetchFailure;
    }
}
