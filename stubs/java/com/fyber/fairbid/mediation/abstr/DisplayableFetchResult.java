/*
 * Stand-in for FairBid's network fetch outcome (an ad service that is not rebuilt): a loaded ad,
 * or why none was loaded.
 */
package com.fyber.fairbid.mediation.abstr;

import com.fyber.fairbid.common.lifecycle.FetchFailure;

public class DisplayableFetchResult {
    public final FetchFailure fetchFailure;
    public final CachedAd cachedAd;

    public DisplayableFetchResult(FetchFailure failure) {
        fetchFailure = failure;
        cachedAd = null;
    }

    public DisplayableFetchResult(CachedAd ad) {
        fetchFailure = null;
        cachedAd = ad;
    }
}
