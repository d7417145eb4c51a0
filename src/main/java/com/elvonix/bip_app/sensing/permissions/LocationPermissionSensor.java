/*
 * Gates location-based sensing on the user's own preferences and on the device's location
 * settings. checkLocationSettings sends a high-accuracy settings request to Play services and
 * hands the asynchronous result to a LocationSettingsListener bound to this instance.
 * checkPermissions blocks for up to three minutes on resultLatch and then reports
 * permissionGranted. showPermissionNotification posts a notification that opens
 * RequestPermissionActivity. openAppSettings needs setResolutionActivity to have been called
 * first, because it starts its intent from that activity.
 */
package com.elvonix.bip_app.sensing.permissions;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.RequestPermissionActivity;
import com.elvonix.bip_app.util.AppPreferences;
import com.elvonix.bip_app.util.UserPreferences;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Checks whether the user has activated Activity or Location sensing and whether the
 * location settings are set in a way such that positioning is possible.
 */
public class LocationPermissionSensor extends BasePermissionCheck {
    /**
     * Taken from BasePermissionCheck, so getTag() and the notification group both carry that
     * class's simple name rather than this one's.
     */
    public static final String TAG = BasePermissionCheck.class.getSimpleName();

    /**
     * Three minutes, the longest checkPermissions waits for a result.
     */
    public static final long PERMISSION_WAIT_MILLIS = TimeUnit.MINUTES.toMillis(3);
    public static final long RETRY_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5);

    /**
     * Set only through setResolutionActivity; openAppSettings starts its intent from this
     * activity, so that setter must run first.
     */
    Activity resolutionActivity;

    // Value returned by isEnabled().
    private boolean enabled2 = true;

    boolean permissionGranted = false;

    /**
     * A CountDownLatch cannot be reset, so once it reaches zero every later checkPermissions call
     * returns at once with the current permissionGranted.
     */
    CountDownLatch resultLatch = new CountDownLatch(1);

    boolean resolutionRequested = false;

    public LocationPermissionSensor(Context context) {
        super(context);
        // The required entries are the two location provider names, and the base interval is the
        // five-second retry delay.
        setRequiredPermissions(Arrays.asList(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER));

        setInterval(RETRY_DELAY_MILLIS);
    }

    final void openAppSettings() {
        Intent intent = new Intent();

        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Points the app-details settings screen at the fixed package name; FLAG_ACTIVITY_NEW_TASK
        // lets the intent start as its own task.
        intent.setData( Uri.fromParts("package", "com.elvonix.bip_app", null) );
        intent.setFlags( android.content.Intent.FLAG_ACTIVITY_NEW_TASK );

        resolutionActivity.startActivity(intent);
    }

    final void showPermissionNotification() {
        Context context = getContext();

        Intent intent = new Intent(context, RequestPermissionActivity.class);
        intent.setAction(RequestPermissionActivity.Keys.actionRequestHighAccuracyLocation);
        intent.putExtra(RequestPermissionActivity.Keys.extraPriorityHighAccuracyStatus, true);

        TaskStackBuilder builder = TaskStackBuilder.create(context);
        builder.addParentStack(RequestPermissionActivity.class);
        builder.addNextIntent(intent);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Only stackBuilder feeds the pending intent; it pairs the request intent with
        // RequestPermissionActivity's parent stack so that back navigation leads to the parent.
        stackBuilder.addNextIntentWithParentStack(intent);

        // The same number is used as the notify id below, so a repeated call replaces the earlier
        // notification, and FLAG_UPDATE_CURRENT refreshes the extras of the existing pending
        // intent.
        PendingIntent contentIntent = stackBuilder.getPendingIntent(1810250839, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, getChannelId());
        mBuilder.setSmallIcon(R.drawable.ic_notification);

        mBuilder.setGroup(LocationPermissionSensor.TAG);
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        mBuilder.setContentText((CharSequence) context.getString(R.string.notification_permission_required));
        mBuilder.setAutoCancel(true);

        mBuilder.setContentIntent(contentIntent);
        Notification notification = mBuilder.build();

        NotificationManager notificationManager;

        // From Android O the channel must exist before the notification can show; creating it
        // again with the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = context.getSystemService(NotificationManager.class);

            NotificationChannel notificationChannel = new NotificationChannel(getChannelId(), getContext().getString(R.string.permission_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Activity.NOTIFICATION_SERVICE);
        }

        // Fails loudly instead of silently dropping the notification when no manager is available.
        if (notificationManager == null) throw new NullPointerException("notificationManager");

        notificationManager.notify(1810250839, notification);

        // Records the current time in AppPreferences, which getInterval later returns.
        showLocationSettings();
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public boolean isEnabled() {
        return enabled2;
    }

    @Override
    public boolean checkPermissions() throws InterruptedException {
        // Wait until resultLatch is 0 or the timeout expires.
        resultLatch.await(PERMISSION_WAIT_MILLIS, TimeUnit.MILLISECONDS);

        // The timed await's boolean is ignored, so on timeout the method still returns
        // permissionGranted as it stands, which is false unless something has set it.
        return this.permissionGranted;
    }

    public boolean hasLocationPermission() {
        Context context = getContext();
        // Reads the app's user preferences, not the platform permission state: true when either
        // location or activity sensing is switched on.
        return UserPreferences.isLocationEnabled(context) || UserPreferences.isActivityEnabled(context);
    }

    public void checkLocationSettings() throws Exception {
        // Refuses to query settings when the user has neither sensing option on; callers must
        // handle the checked exception.
        if (!hasLocationPermission()) {
            throw new Exception("Permission request is not enabled");
        }

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000L);

        locationRequest.setFastestInterval(1000L);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        // Ten-second interval and one-second fastest interval at high accuracy; setAlwaysShow asks
        // Play services to show the resolution dialog whenever settings need changing.
        builder.setAlwaysShow(true);

        // Returns before the check completes; the outcome arrives later on
        // LocationSettingsListener.
        LocationServices.getSettingsClient(getContext().getApplicationContext())
                .checkLocationSettings(builder.build())
                .addOnCompleteListener(new LocationSettingsListener(this));
    }

    protected void showLocationSettings() {
        AppPreferences.updateLocationProviderPermissionTimestamp(getContext());
    }

    public void setResolutionActivity(boolean resolutionRequested, Activity activityForResolution) {
        // A null activity is rejected, and in that case resolutionRequested is left unchanged as
        // well.
        if (activityForResolution == null) {
            throw new NullPointerException("Parameter Activity activityForResolution is null");
        }

        this.resolutionActivity = activityForResolution;
        this.resolutionRequested = resolutionRequested;
    }

    public void setEnabled(boolean enabled) {
        this.enabled2 = enabled;
    }

    /**
     * Overrides the base interval to return the timestamp stored by showLocationSettings in
     * AppPreferences, not the RETRY_DELAY_MILLIS given to setInterval.
     */
    @Override
    public long getInterval() {
        // Return last logged timestamp.
        return AppPreferences.getLocationProviderPermissionTimestamp(getContext());
    }
}
