/*
 * Stand-in for OneSignal's OSNotificationAction (see OneSignal.java): how a push was tapped.
 */
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType { Opened, ActionTaken }

    public ActionType type = ActionType.Opened;
    public String actionID;
}
