/*
 * Stand-in for the OneSignal push SDK (3.x names), a push service that is not rebuilt: tags and
 * in-app triggers are kept on this device only, and pushes reach the app's handlers only through
 * the SDK's own entry points (handleNotificationReceived, handleNotificationOpen,
 * fireInAppMessageClickedHandler), as its receivers would call them.
 */
package com.onesignal;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class OneSignal {
    private static final Map<String, Object> TRIGGERS = new HashMap<>();
    private static final Map<String, String> TAGS = new HashMap<>();
    private static NotificationOpenedHandler openedHandler;
    private static NotificationReceivedHandler receivedHandler;
    private static InAppMessageClickHandler inAppMessageClickHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface InAppMessageClickHandler {
        void inAppMessageClicked(OSInAppMessageAction result);
    }

    public static class Builder {
        Builder() {
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public Builder setInAppMessageClickHandler(InAppMessageClickHandler handler) {
            inAppMessageClickHandler = handler;
            return this;
        }

        public void init() {
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void addTrigger(String key, Object value) {
        TRIGGERS.put(key, value);
    }

    /** A null value deletes the tag. */
    public static void sendTag(String key, String value) {
        if (value == null) {
            TAGS.remove(key);
        } else {
            TAGS.put(key, value);
        }
    }

    public static void getTags(GetTagsHandler handler) {
        handler.tagsAvailable(new JSONObject(TAGS));
    }

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    /** A push arrived: data holds its bundle as JSON ({"custom": {"i", "u", "a"}, "title", "alert"}). */
    public static void handleNotificationReceived(JSONArray data, boolean displayed, boolean fromAlert) {
        if (receivedHandler != null) {
            receivedHandler.notificationReceived(OSNotification.from(data, displayed));
        }
    }

    /** The user tapped a push. */
    public static void handleNotificationOpen(Context context, JSONArray data, boolean fromAlert, String notificationId) {
        if (openedHandler != null) {
            OSNotificationOpenResult result = new OSNotificationOpenResult();
            result.notification = OSNotification.from(data, true);
            result.action = new OSNotificationAction();
            openedHandler.notificationOpened(result);
        }
    }

    /** The user tapped a button of an in-app message. */
    public static void fireInAppMessageClickedHandler(OSInAppMessageAction action) {
        if (inAppMessageClickHandler != null) {
            inAppMessageClickHandler.inAppMessageClicked(action);
        }
    }
}
