/*
 * Stand-in for FairBid's mediation request (an ad service that is not rebuilt): an ad of a type
 * asked for a placement.
 */
package com.fyber.fairbid.mediation.request;

import com.fyber.fairbid.internal.Constants;

import java.util.concurrent.atomic.AtomicInteger;

public class MediationRequest {
    private static final AtomicInteger lastId = new AtomicInteger();

    public final int requestId = lastId.incrementAndGet();
    public final Constants.AdType adType;
    public final int placementId;
    public final long startedAt = System.currentTimeMillis();
    /** Asked by the SDK itself (an ad that went stale is asked again), not by the app. */
    public boolean isAutoRequest;

    public MediationRequest(Constants.AdType adType, int placementId) {
        this.adType = adType;
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "MediationRequest{#" + requestId + ' ' + adType + " placement " + placementId + (isAutoRequest ? ", auto" : "") + '}';
    }
}
