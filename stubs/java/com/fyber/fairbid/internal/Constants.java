/*
 * Stand-in for the FairBid ad mediation SDK (com.fyber.fairbid), an ad service that is not
 * rebuilt: its ad types, as the mediation configuration names them.
 */
package com.fyber.fairbid.internal;

import java.util.Locale;

public class Constants {
    public enum AdType {
        UNKNOWN, BANNER, INTERSTITIAL, REWARDED;

        /** The type of a configured placement ("banner", "interstitial", "rewarded"); else UNKNOWN. */
        public static AdType fromPlacementType(String type) {
            for (AdType adType : values()) {
                if (adType.name().equals(type == null ? "" : type.toUpperCase(Locale.ENGLISH))) {
                    return adType;
                }
            }
            return UNKNOWN;
        }
    }
}
