/*
 * Stand-in for FairBid's rewarded video ads, an ad service that is not rebuilt: no ad is ever
 * available, so showing does nothing and a request answers "unavailable".
 */
package com.fyber.fairbid.ads;

import android.app.Activity;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

public class Rewarded {
    private static RewardedListener listener;

    public static boolean isAvailable(String placementId) {
        return false;
    }

    public static void show(String placementId, Activity activity) {
    }

    public static void request(String placementId) {
        if (listener != null) {
            listener.onRequestStart(placementId);
            listener.onUnavailable(placementId);
        }
    }

    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }
}
