/*
 * Stand-in for Firebase Remote Config, a remote service that is not rebuilt: nothing is fetched;
 * each switch has the value of the settings file shipped with the stand-in
 * (stubs/remoteconfig/remote_config.properties, or the file -Dremote_config.file names), unless
 * the system property remote_config.KEY sets it; a key with neither reads false.
 */
package com.google.firebase.remoteconfig;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Properties values = new Properties();

    private FirebaseRemoteConfig() {
        try (Reader in = new FileReader(System.getProperty("remote_config.file", "stubs/remoteconfig/remote_config.properties"))) {
            values.load(in);
        } catch (IOException noSettings) {
            // every switch reads false
        }
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(System.getProperty("remote_config." + key, values.getProperty(key, "false")));
    }
}
