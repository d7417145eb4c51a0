// Stands in for OneSignal's obfuscated OSNotificationOpenResult (Q): a.d.f is the payload's additional data, b the action.
package com.onesignal;

import org.json.JSONObject;

public class Q {
    public Notification a;
    public P b;

    public static class Notification {
        public Payload d;
    }

    public static class Payload {
        public JSONObject f;
    }
}
