/*
 * Stand-in for the AppLovin ad SDK, an ad service that is not rebuilt: the user's consent is only
 * kept here, as no ad network is reached.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean hasUserConsent;

    public static void setHasUserConsent(boolean isUserConsentSet, Context context) {
        hasUserConsent = isUserConsentSet;
    }

    public static boolean hasUserConsent(Context context) {
        return hasUserConsent;
    }
}
