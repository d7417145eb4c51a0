package com.elvonix.bip_app.sensing.permissions;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.RequestPermissionActivity;
import com.elvonix.bip_app.util.AppPreferences;
import com.elvonix.bip_app.util.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Check of the coarse and fine location permissions.
 */

public class LocationPermissionCheck extends BasePermissionCheck {

    public static final String tag = "d";

    public LocationPermissionCheck(Context context) {
        super(context);
        // Both are required, so missing either one fails the check.
        this.setRequiredPermissions(Arrays.asList(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Override
    public long getInterval() {
        Context appContext = getContext();
        long coarseTimestamp = AppPreferences.getCoarseLocationPermissionTimestamp(appContext);
        long fineTimestamp = AppPreferences.getFineLocationPermissionTimestamp(appContext);
        // The later of the two timestamps, so the gap is measured from the most recent request.
        // Example: coarse 100 and fine 250 gives 250.
        return coarseTimestamp <= fineTimestamp ? fineTimestamp : coarseTimestamp;
    }

    /**
     * Returns true, if the user allow the usage of coarse or fine location settings
     * @return true if user allows coarse or fine location settings
     */
    public boolean isLocationEnabled(){
        Context appContext = getContext();
        // Either setting is enough, so the checks also run when only activity sensing is on.
        return UserPreferences.isLocationEnabled(appContext) ||
                UserPreferences.isActivityEnabled(appContext);
    }

    @Override
    public String getTag() {
        return tag;
    }

    /**
     * Notify the user by showing a notification, if location permissions are missing
     *
     * @throws Exception if the permission request is not enabled
     */
    public void notifyIfMissing() throws Exception{
        boolean permissionsGranted;

        // Check if permission sensor is enabled
        if (!this.isLocationEnabled()){
            // Thrown only when both settings are off; PermissionWorker catches and logs it.
            throw new Exception("Permission request is not enabled");
        }

        // Checked again here so that getMissingPermissions() reflects the current state.
        permissionsGranted = this.checkPermissions();

        // Check conditions to show notification
        if (!permissionsGranted) {
            List<String> missingPermissions = getMissingPermissions();
            boolean enabled = this.isEnabled();
            boolean elapsed = this.isIntervalElapsed();
            boolean shouldShow = UserPreferences.shouldShowPermissionNotification(getContext(), true);

            // All three must hold: the check is enabled, a day has passed since the last request,
            // and the user allows these notifications.
            if (enabled && elapsed && shouldShow) {
                // The cast holds because a failed checkPermissions() always fills the list as an
                // ArrayList.
                showNotification((ArrayList<String>) missingPermissions);
            }
        }
    }

    /**
     * Both timestamps are set so getInterval() returns this moment whichever one is later.
     */
    protected void recordNotificationShown(){
        Context context = getContext();
        AppPreferences.updateFineLocationPermissionTimestamp(context);
        AppPreferences.updateCoarseLocationPermissionTimestamp(context);

    }

    /**
     * Show a notification for the user to grant the missing permissions
     */
    private void showNotification(ArrayList<String> missingPermissions) {
        PendingIntent fullScreenPendingIntent;
        Context mContext = getContext();
        // Activity intent
        Intent requestPermissionIntent = new Intent(mContext, RequestPermissionActivity.class);
        requestPermissionIntent.setAction(RequestPermissionActivity.Keys.actionRequestPermissions);
        requestPermissionIntent.putStringArrayListExtra(RequestPermissionActivity.Keys.extraPermissions, missingPermissions);

        // Construct a task stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        // Add the activity to the task stack as the parent
        stackBuilder.addParentStack(RequestPermissionActivity.class);
        // Push the content Intent onto the stack
        stackBuilder.addNextIntent(requestPermissionIntent);

        // The same number is used as request code and notification ID. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing pending intent, so a repeated notification carries
        // the current missing list.
        fullScreenPendingIntent = TaskStackBuilder.create(mContext)
                .addNextIntentWithParentStack(requestPermissionIntent)
                .getPendingIntent(1810191108,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        // Create the notification builder
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mContext, getChannelId())
                        .setSmallIcon(R.drawable.ic_notification)
                        .setGroup(tag)
                        .setContentTitle(mContext.getString(R.string.app_name))
                        .setContentText((CharSequence) mContext.getString(R.string.notification_permission_required))
                        .setAutoCancel(true)
                        .setContentIntent(fullScreenPendingIntent);

        Notification notification = mBuilder.build();

        // create a notification channel for newer API versions
        NotificationManager mNotificationManager;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mNotificationManager =
                    mContext.getSystemService(NotificationManager.class);

            // Creating a channel whose ID already exists is allowed and does not change the
            // importance the user picked.
            mNotificationManager.createNotificationChannel(new NotificationChannel(getChannelId(),
                    getContext().getString(R.string.permission_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        } else {
            mNotificationManager = (NotificationManager)
                    mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (mNotificationManager == null) {
            // Thrown before notify, so no timestamp is recorded and the next run tries again.
            throw new NullPointerException("notificationManager");
        }

        // Issue the notification with notification manager.
        mNotificationManager.notify(
                1810191108,
                notification);

        // Recorded only after notify, so the one-day gap starts from a notification that was
        // posted.
        recordNotificationShown();
    }

}
