/*
 * Stand-in for the FairBid ad mediation SDK (com.fyber.fairbid), an ad service that is not
 * rebuilt: only the ad types and the log its mediation config tree uses; no ad is ever filled.
 */
package com.fyber.fairbid.internal;

public class Constants {
    public enum AdType { UNKNOWN, BANNER, INTERSTITIAL, REWARDED }
}
