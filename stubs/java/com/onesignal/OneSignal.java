/*
 * Stand-in for the OneSignal push SDK, a push service that is not rebuilt: tags and in-app
 * triggers are kept on this device only.
 */
package com.onesignal;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
    private static final Map<String, Object> TRIGGERS = new HashMap<>();

    public static void addTrigger(String key, Object value) {
        TRIGGERS.put(key, value);
    }
}
