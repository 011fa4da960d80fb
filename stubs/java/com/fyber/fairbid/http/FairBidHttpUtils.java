/*
 * Stand-in for the FairBid SDK's HTTP helpers (an ad service that is not rebuilt): whether the
 * app's network security policy lets plain HTTP through.
 */
package com.fyber.fairbid.http;

import android.security.NetworkSecurityPolicy;

public class FairBidHttpUtils {
    public static boolean isCleartextPermitted() {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }

    public static boolean isCleartextPermitted(String host) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(host);
    }
}
