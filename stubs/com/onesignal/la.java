// Stands in for OneSignal's obfuscated OneSignal class (la): start-up settings are logged; no push service here.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class la {
    private static final String TAG = "OneSignal";

    public static a_2 g(Context context) {
        return new a_2();
    }

    public static class a_2 {
        private l display;
        private boolean unsubscribeWhenDisabled;
        private j openedHandler;

        public a_2 a(l display) {
            this.display = display;
            return this;
        }

        public a_2 a(boolean unsubscribeWhenDisabled) {
            this.unsubscribeWhenDisabled = unsubscribeWhenDisabled;
            return this;
        }

        public a_2 a(j openedHandler) {
            this.openedHandler = openedHandler;
            return this;
        }

        public void a() {
            Log.i(TAG, "init: display=" + display + ", unsubscribeWhenNotificationsAreDisabled="
                    + unsubscribeWhenDisabled + ", openedHandler=" + openedHandler);
        }
    }

    public interface j {
        void a(Q result);
    }

    public enum l {
        None, InAppAlert, Notification
    }
}
