/*
 * Stand-in for the FairBid ad mediation SDK (com.fyber.fairbid), an ad service that is not
 * rebuilt: its log, written to the system log under the tag "FairBid".
 */
package com.fyber.fairbid.internal;

import android.util.Log;

public class Logger {
    private static final String TAG = "FairBid";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void format(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    /** The outcomes that the SDK's automated checks read (auction fills and no fills). */
    public static void automation(String message) {
        Log.i(TAG, message);
    }
}
