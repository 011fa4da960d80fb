/*
 * Stand-in for FairBid's impression data (an ad service that is not rebuilt): no ad is shown, so
 * there is never an impression to describe.
 */
package com.fyber.fairbid.ads;

public interface ImpressionData {
}
