/*
 * Handles taps on OneSignal notifications by reading the payload's additional data and starting
 * one screen. Keys are checked in a fixed order and the first match wins: buddy pairing, then a
 * launch URL, then doctor pairing, then the key in openMain, which opens ReportActivity. With no
 * data or no matching key, MainActivity opens. Every start goes through the application context,
 * so the screens are launched as task stacks, and the direct MainActivity launch carries
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.elvonix.bip_app.notification;

import android.app.Application;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;

import com.elvonix.bip_app.activities.BuddyPairingActivity;
import com.elvonix.bip_app.activities.DoctorPairingActivity;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.activities.ReportActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private final Application application;
    /**
     * Payload keys; only their presence is tested, except for the launch URL key, whose string
     * value is used.
     */
    public static String launchUrlKey = "key_launch_url",
        buddyPairingKey = "key_start_activity_buddy_pairing",
        doctorPairingKey = "key_start_activity_doctor_pairing",
        openMain = "key_start_activity_report";


    public NotificationOpenedHandler(Application application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;
        JSONObject data = result.notification.payload.additionalData;

        if (data != null) {

            if(data.has(buddyPairingKey)) {
                openBuddyPairing();
                return;
            }

            // optString with a null fallback returns null when the key is absent, so a present
            // launch URL is handled before the doctor and report keys.
            String customKey = data.optString(launchUrlKey, null);
            if (customKey != null) {
                openUrl(customKey);
                return;
            }

            if(data.has(doctorPairingKey)) {
                openDoctorPairing();
                return;
            }

            if(data.has(openMain)) {
                openReport();
                return;
            }
        }

        openMainActivity();
    }


    private void openBuddyPairing() {
        // addNextIntentWithParentStack also adds the activity's declared parent chain, so Back
        // walks up through those parents.
        Intent intent = new Intent(application.getApplicationContext(), BuddyPairingActivity.class);
        TaskStackBuilder.create(application.getApplicationContext())
            .addNextIntentWithParentStack(intent)
            .startActivities();
    }

    private void openUrl(String customKey) {
        // MainActivity is started before the view intent for the URL.
        openMainActivity();
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(customKey));
        TaskStackBuilder.create(application.getApplicationContext())
            .addNextIntentWithParentStack(launchBrowser)
            .startActivities();
    }

    private void openDoctorPairing() {

        Intent intent = new Intent(application.getApplicationContext(), DoctorPairingActivity.class);
        TaskStackBuilder.create(application.getApplicationContext())
            .addNextIntentWithParentStack(intent)
            .startActivities();
    }

    private void openReport() {

        Intent intent = new Intent(application.getApplicationContext(), ReportActivity.class);
        TaskStackBuilder.create(application.getApplicationContext())
            .addNextIntentWithParentStack(intent)
            .startActivities();
    }

    private void openMainActivity() {
        Intent intent = new Intent(application.getApplicationContext(), MainActivity.class);
        // Needed when starting an activity from a non-activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.getApplicationContext().startActivity(intent);
    }
}
