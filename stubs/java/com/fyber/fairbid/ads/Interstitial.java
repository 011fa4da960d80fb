/*
 * Stand-in for FairBid's interstitial ads, an ad service that is not rebuilt: a request runs the
 * mediation (MediationManager), whose networks never fill here, so none is ever available to show.
 */
package com.fyber.fairbid.ads;

import android.app.Activity;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;

public class Interstitial {
    public static void request(String placementId) {
        MediationManager.getInstance().request(Constants.AdType.INTERSTITIAL, placementId, filled -> {
        });
    }

    public static boolean isAvailable(String placementId) {
        return MediationManager.getInstance().isAvailable(Constants.AdType.INTERSTITIAL, placementId);
    }

    public static void show(String placementId, Activity activity) {
    }
}
