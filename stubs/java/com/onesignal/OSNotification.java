/*
 * Stand-in for OneSignal's OSNotification (see OneSignal.java): a push as the app's handlers get it.
 */
package com.onesignal;

import org.json.JSONArray;
import org.json.JSONObject;

public class OSNotification {
    public boolean isAppInFocus;
    public boolean shown;
    public int androidNotificationId;
    public OSNotificationPayload payload;

    static OSNotification from(JSONArray data, boolean shown) {
        OSNotification notification = new OSNotification();
        notification.shown = shown;
        JSONObject bundle = data.optJSONObject(0);
        notification.payload = OSNotificationPayload.from(bundle == null ? new JSONObject() : bundle);
        return notification;
    }
}
