/*
 * Stand-in for the FairBid SDK's expiry listener (an ad service that is not rebuilt): told when
 * a loaded ad expires.
 */
package sdk.internal.core.mediation.expiry;

import com.fyber.fairbid.mediation.abstr.CachedAd;

public interface CachedAdExpiryListener extends CachedAd.ExpiryListener {
    void onAdExpired(boolean shown);
}
