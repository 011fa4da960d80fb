/*
 * Stand-in for the FairBid ad mediation SDK (com.fyber.fairbid), an ad service that is not
 * rebuilt: only the ad types and the log its mediation config tree uses; no ad is ever filled.
 */
package com.fyber.fairbid.internal;

import android.util.Log;

public class Logger {
    private static final String TAG = "FairBid";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
