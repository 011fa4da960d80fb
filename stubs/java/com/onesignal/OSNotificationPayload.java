/*
 * Stand-in for OneSignal's OSNotificationPayload (see OneSignal.java): a push's contents, read
 * from its bundle as the SDK reads it ("custom": "i" id, "u" launch URL, "a" additional data).
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String notificationID;
    public String title;
    public String body;
    public JSONObject additionalData;
    public String launchURL;

    static OSNotificationPayload from(JSONObject bundle) {
        OSNotificationPayload payload = new OSNotificationPayload();
        JSONObject custom = bundle.optJSONObject("custom");
        if (custom == null) custom = new JSONObject();
        payload.notificationID = custom.optString("i", null);
        payload.launchURL = custom.optString("u", null);
        payload.additionalData = custom.optJSONObject("a");
        payload.title = bundle.optString("title", null);
        payload.body = bundle.optString("alert", null);
        return payload;
    }
}
