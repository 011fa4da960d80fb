/*
 * Stand-in for FairBid's banner ads, an ad service that is not rebuilt: showing one in a container
 * runs the mediation (MediationManager), whose networks never fill here, so the container stays
 * empty.
 */
package com.fyber.fairbid.ads;

import android.view.ViewGroup;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;

public class Banner {
    public static void show(String placementId, ViewGroup container) {
        MediationManager.getInstance().request(Constants.AdType.BANNER, placementId, filled -> {
        });
    }
}
