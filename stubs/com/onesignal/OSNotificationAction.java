// Stands in for OneSignal's OSNotificationAction: type is the action type.
package com.onesignal;

public class OSNotificationAction {
    public ActionType type;

    public enum ActionType {
        Opened, ActionTaken
    }
}
