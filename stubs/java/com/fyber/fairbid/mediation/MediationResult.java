/*
 * Stand-in for FairBid's mediation result type (an ad service that is not rebuilt), as the
 * display calls name it; the result itself is app.mediation.waterfall.MediationFailure.
 */
package com.fyber.fairbid.mediation;

public abstract class MediationResult {
}
