/*
 * Runs follow-up work after the app's own package is replaced by an update. onReceive filters for
 * ACTION_MY_PACKAGE_REPLACED and chooses routines through a switch on a fixed version number. Each
 * routine extends UpdateRoutine and has a perform method that takes a Context and a PendingResult,
 * which neither routine reads. One routine starts the update service, and the other posts a
 * notification that opens AndroidOUpdateActivity, guarded by a stored preference flag.
 */
package com.elvonix.bip_app;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.elvonix.bip_app.activities.AndroidOUpdateActivity;
import com.elvonix.bip_app.sensing.MasterManagerService;
import com.elvonix.bip_app.util.NotificationChannels;
import com.elvonix.bip_app.util.AppPreferences;

/**
 * Receiver to listen to the APP UPDATED message
 */
public class UpdateReceiver extends BroadcastReceiver {

    public static final String TAG = "UpdateReceiver";

    /**
     * Declares no methods, so perform is defined separately on each routine and callers must use
     * the concrete routine types.
     */
    interface UpdateStep {

    }

    private void logUpdate(int updateVersion) {
        Log.d(TAG, "Updating to version: " + updateVersion);
    }

    /**
     * Base class for an update routine tied to a version.
     */
    abstract class UpdateRoutine implements UpdateStep {
        private int version = 0;
        UpdateRoutine(int version) {
            this.version = version;
        }
    }

    class ServiceStartRoutine extends UpdateRoutine {
        ServiceStartRoutine(int version) {
            super(version);
        }

        /**
         * The PendingResult argument is not read, so onReceive can pass null.
         */
        public void perform (Context context, PendingResult result) {
            MasterManagerService.startUpdateService(context);
        }
    }

    class AndroidOUpdateRoutine extends UpdateRoutine {
        AndroidOUpdateRoutine(int version) {
            super(version);
        }

        @SuppressLint("InlinedApi")
        public void perform(Context context, PendingResult result) {
            // Only show notification if it hasn't been shown before
            if (!AppPreferences.isAndroidoUpdateMessageShown(context)) {
                // Make sure the notification channels exist
                NotificationChannels.createNotificationChannel2(context,
                        NotificationChannels.UPDATES_CHANNEL,
                        context.getString(R.string.channel_name_update),
                        context.getString(R.string.channel_description_update),
                        NotificationManager.IMPORTANCE_DEFAULT);
                // Create an intent to take us to a new activity
                Intent mainIntent = new Intent(context, AndroidOUpdateActivity.class);
                // addNextIntentWithParentStack adds the activity's declared parent chain, so Back
                // from the opened activity goes through its parents.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntentWithParentStack(mainIntent);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent
                // and replaces its extras.
                PendingIntent actionIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                // The shown flag is set only inside this branch, so if no PendingIntent comes
                // back, the notification is tried again on the next update broadcast.
                if (actionIntent != null) {
                    NotificationCompat.Builder notificationBuilder = NotificationChannels
                            .buildUpdatesNotification(context, context.getString(R.string.android_o_update),
                            context.getString(R.string.android_o_update_notification_body),
                            actionIntent);
                    // A fixed notification ID makes a repeat post replace the earlier notification
                    // rather than add a second one.
                    NotificationChannels.getNotificationManager(context).notify(
                            30689,
                            notificationBuilder.build());
                    // Now make sure this message doesn't get repeated
                    AppPreferences.setAndroidoUpdateMessageShown(context, true);
                }
            }
        }
    }

    /**
     * Invoked by the OS when this app's package has been replaced.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Get action
        String action = intent.getAction();

        // Returning early keeps the equals call below from throwing on a missing action.
        if (action == null) {
            return;
        }

        if (action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            // The switch value is the constant 85, which matches none of the cases 67 to 73, so
            // only the default branch runs: it logs and starts the update service, and the Android
            // O notification routine is never reached.
            switch (85) {
                case 67:
                case 69:
                case 70:
                case 71:
                case 72:
                case 73:
                    logUpdate(85);
                    new ServiceStartRoutine(85).perform(context, null);
                    new AndroidOUpdateRoutine(85).perform(context, null);
                    break;
                default:
                    Log.d(TAG, "No update routines necessary for version 85");
                    // The version passed to a routine is only stored, so 67 here acts the same as
                    // any other value.
                    new ServiceStartRoutine(67).perform(context,null);
                    break;
            }
        }
    }
}
