// Stands in for OneSignal's obfuscated OSNotificationAction (P): a is the action type.
package com.onesignal;

public class P {
    public a_2 a;

    public enum a_2 {
        Opened, ActionTaken
    }
}
