/*
 * Stand-in for Facebook Audience Network, an ad service that is not rebuilt: the devices that get test ads.
 */
package com.facebook.ads;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    public static synchronized boolean isTestMode(Context context) {
        return !testDevices.isEmpty();
    }

    public static synchronized void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }

    public static synchronized void clearTestDevices() {
        testDevices.clear();
    }
}
