/*
 * Stand-in for Firebase Remote Config, a remote service that is not rebuilt: nothing is fetched,
 * so every switch reads false, as the service answers before its first fetch with no defaults.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return false;
    }
}
