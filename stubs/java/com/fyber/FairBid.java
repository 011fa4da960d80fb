/*
 * Stand-in for the FairBid SDK's start (an ad service that is not rebuilt): the app starts it
 * with its activity; the mediation then reads its configuration when first asked for an ad.
 */
package com.fyber;

import android.app.Activity;

import com.fyber.fairbid.mediation.MediationManager;

public class FairBid {
    public static void start(Activity activity) {
        MediationManager.getInstance().start(activity);
    }
}
