// Stands in for OneSignal's OneSignal class: start-up settings are logged; no push service here.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    private static final String TAG = "OneSignal";

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption display;
        private boolean unsubscribeWhenDisabled;
        private NotificationOpenedHandler openedHandler;

        public Builder inFocusDisplaying(OSInFocusDisplayOption display) {
            this.display = display;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribeWhenDisabled) {
            this.unsubscribeWhenDisabled = unsubscribeWhenDisabled;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler openedHandler) {
            this.openedHandler = openedHandler;
            return this;
        }

        /**
         * This only logs the settings, and the opened handler is never called, whereas OneSignal
         * registers the device for push.
         */
        public void init() {
            Log.i(TAG, "init: display=" + display + ", unsubscribeWhenNotificationsAreDisabled="
                    + unsubscribeWhenDisabled + ", openedHandler=" + openedHandler);
        }
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }
}
