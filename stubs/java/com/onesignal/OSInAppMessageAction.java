/*
 * Stand-in for OneSignal's OSInAppMessageAction (see OneSignal.java): a tapped in-app message
 * button. The SDK opens clickUrl itself unless the handler clears it.
 */
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSInAppMessageAction {
    public enum OSInAppMessageActionUrlType { IN_APP_WEBVIEW, BROWSER, REPLACE_CONTENT }

    public String clickName;
    public OSInAppMessageActionUrlType urlTarget;
    public String clickUrl;
    public boolean firstClick;
    public boolean closesMessage;

    public OSInAppMessageAction(String clickName, String clickUrl, OSInAppMessageActionUrlType urlTarget) {
        this.clickName = clickName;
        this.clickUrl = clickUrl;
        this.urlTarget = urlTarget;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("click_name", clickName);
            json.put("click_url", clickUrl);
            json.put("first_click", firstClick);
            json.put("closes_message", closesMessage);
            if (urlTarget != null) json.put("url_target", urlTarget.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
