/*
 * Stand-in for OneSignal's OSNotificationOpenResult (see OneSignal.java): a tapped push.
 */
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
