/*
 * Stand-in for FairBid's rewarded video ads, an ad service that is not rebuilt: a request runs
 * the mediation (MediationManager), whose networks never fill here, so the listener hears that
 * the ad is unavailable; none is ever available to show, so an ad never pays.
 */
package com.fyber.fairbid.ads;

import android.app.Activity;

import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;

public class Rewarded {
    private static RewardedListener listener;

    public static boolean isAvailable(String placementId) {
        return MediationManager.getInstance().isAvailable(Constants.AdType.REWARDED, placementId);
    }

    public static void show(String placementId, Activity activity) {
    }

    public static void request(String placementId) {
        if (listener != null) {
            listener.onRequestStart(placementId);
        }
        MediationManager.getInstance().request(Constants.AdType.REWARDED, placementId, filled -> {
            if (listener != null && filled) {
                listener.onAvailable(placementId);
            } else if (listener != null) {
                listener.onUnavailable(placementId);
            }
        });
    }

    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }
}
