/*
 * Checks how NotificationOpenedHandler routes opened OneSignal notifications under Robolectric.
 * opened builds an open result around a JSON payload. The handler is given an Application whose
 * application context is a wrapper that turns multi-activity starts into single recorded starts.
 * Each case names the screen that must be started last, and last reads that screen and clears the
 * rest, so one case cannot leak into the next.
 */
package com.elvonix.bip_app.misc;

import com.elvonix.bip_app.Wait;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.UserHandle;
import com.elvonix.bip_app.activities.*;
import com.elvonix.bip_app.notification.NotificationOpenedHandler;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An opened push notification opens the screen its payload names, as MainApplication's handler does. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Builds a result with an Opened action; a null string leaves additionalData null, and any
     * other string is parsed as JSON, which throws on malformed text.
     */
    static OSNotificationOpenResult opened(String data) throws Exception {
        OSNotificationOpenResult q = new OSNotificationOpenResult();
        q.notification = new OSNotification();
        q.notification.payload = new OSNotificationPayload();
        q.notification.payload.additionalData = data == null ? null : new JSONObject(data);
        q.action = new OSNotificationAction();
        q.action.type = OSNotificationAction.ActionType.Opened;
        return q;
    }

    /** The screen started last (Robolectric hands out the newest first); the rest are dropped. */
    static Intent last(Application app) {
        Intent last = shadowOf(app).getNextStartedActivity();
        // Clearing here leaves the record empty for the next case.
        shadowOf(app).clearNextStartedActivities();
        return last;
    }

    @After
    public void drain() throws Exception {
        Wait.drain();
    }

    @Test
    public void payloadOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records no TaskStackBuilder starts: the host passes them on one by one.
        ContextWrapper host = new ContextWrapper(app) {
            // Returns itself, so starts made through the application context reach the overridden
            // method below.
            @Override public Context getApplicationContext() { return this; }
            // Each intent is copied and given NEW_TASK, which a start from a non-activity context
            // requires.
            @Override public int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
                for (Intent i : intents) app.startActivity(new Intent(i).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return 0;
            }
        };
        // The handler sees only this Application, whose application context is the host.
        Application wrapped = new Application() {
            @Override public Context getApplicationContext() { return host; }
        };
        NotificationOpenedHandler handler = new NotificationOpenedHandler(wrapped);
        // Each pair is a payload and its expected screen. An extra unknown key is ignored, and a
        // screen key wins over key_launch_url. An unknown key or no data falls back to
        // MainActivity.
        String[][] cases = {{"{\"key_start_activity_doctor_pairing\":1}", DoctorPairingActivity.class.getName()},
                {"{\"key_start_activity_report\":1,\"x\":2}", ReportActivity.class.getName()},
                {"{\"key_start_activity_buddy_pairing\":1,\"key_launch_url\":\"https://a.example/\"}", BuddyPairingActivity.class.getName()},
                {"{\"other\":1}", MainActivity.class.getName()}, {null, MainActivity.class.getName()}};
        for (String[] c : cases) {
            handler.notificationOpened(opened(c[0]));
            assertEquals(c[1], last(app).getComponent().getClassName());
        }
        // A launch URL with no screen key opens a VIEW intent for that URL.
        handler.notificationOpened(opened("{\"key_launch_url\":\"https://a.example/news\"}"));
        Intent view = last(app);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://a.example/news", view.getDataString());
    }
}
