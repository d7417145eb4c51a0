// Stands in for OneSignal's OSNotificationOpenResult: notification.payload.additionalData is the payload's additional data, action the action.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
