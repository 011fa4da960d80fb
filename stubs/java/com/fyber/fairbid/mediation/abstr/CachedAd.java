/*
 * Stand-in for FairBid's loaded ad (an ad service that is not rebuilt): kept until shown or
 * expired.
 */
package com.fyber.fairbid.mediation.abstr;

import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayOptions;
import com.fyber.fairbid.mediation.MediationResult;
import com.fyber.fairbid.mediation.request.MediationRequest;

public interface CachedAd {
    /** Told when the loaded ad expires. */
    interface ExpiryListener {
    }

    void setExpiryListener(ExpiryListener expiryListener);

    AdDisplay show(MediationRequest mediationRequest, MediationResult mediationResult, DisplayOptions displayOptions);
}
