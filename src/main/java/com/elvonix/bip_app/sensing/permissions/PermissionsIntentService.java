/*
 * Handles permission actions one at a time on the IntentService worker thread: checking the
 * required runtime permissions, checking whether high-accuracy location settings need a
 * resolution, relaying results from RequestPermissionActivity as broadcasts, and cancelling the
 * notifications it posted. Missing items are gathered into an intent for RequestPermissionActivity
 * that is wrapped in a notification: id 30875 for missing permissions, 30876 for location settings
 * and, on Android N and later, a group summary with id 30874 that the cancel actions remove only
 * while the other specific notification is not showing. Location settings are queried through a
 * GoogleApiClient whose asynchronous callbacks are turned into a blocking wait with
 * connectionSignal, after which resolutionStatus is read. Notification times stored in preferences
 * keep a new permission or location notification from appearing within 48 hours of the previous
 * one.
 */
package com.elvonix.bip_app.sensing.permissions;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.service.notification.StatusBarNotification;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.RequestPermissionActivity;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.AppPreferences;
import com.elvonix.bip_app.util.KeyBuilder;
import com.elvonix.bip_app.util.NotificationChannels;
import com.elvonix.bip_app.util.UserPreferences;

import java.util.ArrayList;

public class PermissionsIntentService extends IntentService
        implements GoogleApiClient.ConnectionCallbacks {

    /**
     * Resolves to the simple name of IntentService, not of this class; it names the worker thread,
     * prefixes every action and extra key, and groups the notifications.
     */
    public static String logTag = IntentService.class.getSimpleName();

    /**
     * Client for the location settings query; replaced on every check and disconnected in
     * onDestroy.
     */
    private GoogleApiClient apiClient;
    /**
     * Replaced by a closed instance before each connection; the thread in checkLocationRequest or
     * checkAndShowPermissions waits until it is opened.
     */
    ConditionVariable connectionSignal;
    /**
     * Read after the wait; when non-null it is put into the request intent as the high-accuracy
     * status extra.
     */
    Status resolutionStatus = null;

    public PermissionsIntentService() {
        super(logTag);
    }

    /**
     * List of actions this Service can handle one-by-one.
     */
    public static final class Actions {
        /**
         * Action to start checking all permissions.
         */
        public static final String checkAllAction = KeyBuilder.actionName(logTag, "CHECK_ALL_PERMISSIONS");

        /**
         * Action to start checking location settings.
         */
        public static final String checkPriorityLocationAction = KeyBuilder.actionName(logTag, "CHECK_PRIORITY_HIGH_ACCURACY_LOCATION");

        /**
         * Action used for the permission result from RequestPermissionActivity via broadcast.
         */
        public static final String permissionResultAction = KeyBuilder.actionName(logTag, "PERMISSION_REQUEST_RESULT");

        /**
         * Action used for the location result from RequestPermissionActivity via broadcast.
         */
        public static final String locationResultAction = KeyBuilder.actionName(logTag, "LOCATION_REQUEST_RESULT");

        /**
         *  Action to cancel fine location notification
         */
        public static final String cancelFineLocationAction = KeyBuilder.actionName(logTag, "CANCEL_FINE_LOCATION_NOTIFICATION");

        /**
         *  Action to cancel permission notification
         */
        public static final String cancelPermissionAction = KeyBuilder.actionName(logTag, "CANCEL_PERMISSION_NOTIFICATION");

        /**
         * Extra result (int) from RequestPermissionActivity.
         */
        public static final String locationResultCodeExtra = KeyBuilder.keyName(logTag, "LOCATION_REQUEST_RESULT_CODE");

        /**
         * Extra result (ArrayList<String>) from RequestPermissionActivity.
         */
        public static final String grantedPermissionsExtra = KeyBuilder.keyName(logTag, "GRANTED_PERMISSIONS");

        /**
         * Extra result (ArrayList<String>) from RequestPermissionActivity.
         */
        public static final String deniedPermissionsExtra = KeyBuilder.keyName(logTag, "DENIED_PERMISSIONS");

        /**
         * List of required permissions just to use this app.
         */
        public static final String[] requiredPermissions = buildRequiredPermissions();

        /**
         * Each of these that is not granted becomes an entry in the request intent built by
         * createRequestPermissionIntent.
         */
        private static String[] buildRequiredPermissions() {
            return new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE,
            };
        }

    }

    /**
     * Only queues the cancel action; it runs on the worker thread after any intents queued before
     * it.
     */
    public static void startCancelFineLocationNotification(Context context) {
        Intent i = new Intent(context, PermissionsIntentService.class);
        i.setAction(Actions.cancelFineLocationAction);
        context.startService(i);
    }
    public static void startCancelPermissionNotification(Context context) {
        Intent i = new Intent(context, PermissionsIntentService.class);
        i.setAction(Actions.cancelPermissionAction);
        context.startService(i);
    }

    /**
     * Return if all permissions have been granted.
     *
     * @param context application context
     * @return true if all permissions have been granted, else return false
     */
    public static boolean hasAllPermissions(Context context) {
        ArrayList<String> missingPermissions = new ArrayList<>();
        // Checks every permission even after one is found missing; an empty list means all are
        // granted.
        for (String permission : Actions.requiredPermissions)
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED)
                missingPermissions.add(permission);

        return missingPermissions.isEmpty();
    }

    /**
     * Return if the Usage Stats permission has been granted.
     *
     * @param context application context
     * @return true if the Usage Stats permission has been granted, else return false
     */
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager)
                context.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getApplicationContext().getPackageName());
        boolean granted;

        // MODE_DEFAULT defers to the PACKAGE_USAGE_STATS permission, and only from Android M; any
        // other mode counts only when it is MODE_ALLOWED, so MODE_IGNORED or MODE_ERRORED give
        // false.
        if (mode == AppOpsManager.MODE_DEFAULT)
            granted = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && context.getApplicationContext().checkCallingOrSelfPermission(
                    Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
        else
            granted = mode == AppOpsManager.MODE_ALLOWED;

        return granted;
    }

    /**
     * Posts up to three notifications from the same request intent: a missing-permission one when
     * the intent carries the permissions extra, a location one when it carries the high-accuracy
     * status extra, and a group summary on Android N and later. Each specific notification also
     * needs its user preference and stores its posting time, which the 48-hour checks read.
     */
    private void showPermissionNotification(Intent request) {
        // build a task stack for the request
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
        stackBuilder.addParentStack(RequestPermissionActivity.class);
        stackBuilder.addNextIntent(request);

        // get notification manager
        NotificationManager notificationManager;
        // From Android O a notification is shown only on an existing channel, so the channel is
        // created first; creating one with an id that already exists is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelID = "PermissionsChannelId";

            NotificationChannels.createNotificationChannel2(
                    this,
                    channelID,
                    "Permission Notifications",
                    "Here UP! informs you on missing permissions.",
                    NotificationManager.IMPORTANCE_DEFAULT);

            NotificationChannel channel = new NotificationChannel(
                    channelID,
                    "Permission Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription("Here UP! informs you on missing permissions.");
            channel.setShowBadge(true);
            channel.setVibrationPattern(new long[]{0});
            notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        } else
            notificationManager = (NotificationManager)
                    getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Without extras there is nothing to show, so the method returns having only set up the
        // channel.
        Bundle request_extras = request.getExtras(); // Get the extras of the request

        if (request_extras == null) {
            return;
        }
        // Check if new permissions are required
        if (request_extras.containsKey(RequestPermissionActivity.Keys.extraPermissions)) {
            if (UserPreferences.shouldShowPermissionNotification(this, true)) { // show missing permission notification

                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntentWithParentStack(request);

                // Both pending intents use request code 30874 with FLAG_UPDATE_CURRENT, so a
                // matching existing pending intent takes the extras of this request.
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(30874, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "PermissionsChannelId")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setGroup(logTag)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText((CharSequence) getString(R.string.notification_permission_required))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

                // Ids 30875 and 30876 are the ones the cancel actions remove; 30874 is kept for
                // the group summary.
                if (notificationManager != null)
                    notificationManager.notify(30875, builder.build());

                // update request permission notification time
                AppPreferences.setPermissionNotificationTime(this, System.currentTimeMillis());
            }
        }
        // Check if the location settings need a resolution
        if (request_extras.containsKey(RequestPermissionActivity.Keys.extraPriorityHighAccuracyStatus)) {
            if (UserPreferences.shouldShowFineLocationMissingNotification(this, true)) { // show notification for fine location

                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntentWithParentStack(request);

                PendingIntent pendingIntent =
                        taskStackBuilder.getPendingIntent(30874, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder updateLocationBuilder = new NotificationCompat.Builder(getApplicationContext(), "PermissionsChannelId")

                        .setSmallIcon(R.drawable.ic_notification)
                        .setGroup(logTag)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText((CharSequence) getString(R.string.notification_permission_would_be_helpful))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

                notificationManager.notify(30876, updateLocationBuilder.build());

                // update fine location notification time
                AppPreferences.setFineLocationNotificationTime(this, System.currentTimeMillis());
            }
        }

        // The card goes up whenever the request had extras; the cancel methods remove
        // it only once both specific notifications are gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The summary shares the logTag group, so the system bundles the specific
            // notifications beneath it.
            NotificationCompat.Builder cardNotification = new NotificationCompat.Builder(this, "PermissionsChannelId")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setGroupSummary(true)
                    .setGroup(logTag)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText((CharSequence) (
                            getString(R.string.app_name) + " " +
                                    getString(R.string.notification_permission_text)))
                    .setAutoCancel(true);
            notificationManager.notify(30874, cardNotification.build());
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Runs once the client connects: asks whether the device settings satisfy a high-accuracy
        // location request, with setAlwaysShow set, and hands the result to a
        // LocationSettingsCallback created with this service.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        LocationServices.SettingsApi.checkLocationSettings(apiClient, locationSettingsRequest)
                .setResultCallback(new LocationSettingsCallback(this));
    }

    @Override
    public void onDestroy() {
        // Releases the client left connected by the last location check.
        if (apiClient != null)
            apiClient.disconnect();

        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // checkAllAction passes false for both flags, so this path checks only the runtime
            // permissions, not usage stats or location settings.
            if (Actions.checkAllAction.equals(action))
                checkAndShowPermissions(Actions.requiredPermissions, false, false);
            else if (Actions.checkPriorityLocationAction.equals(action))
                checkLocationRequest();
            else if (Actions.permissionResultAction.equals(action))
                broadcastPermissionResult(intent);
            else if (Actions.locationResultAction.equals(action))
                broadcastLocationResult(intent);
            else if (Actions.cancelFineLocationAction.equals(action))
                cancelFineLocationNotification(intent);
            else if (Actions.cancelPermissionAction.equals(action))
                cancelPermissionNotifications(intent);
            else {
                // Unknown actions are reported to the log and to Crashlytics and otherwise
                // ignored.
                AppLogger.error(logTag, "Unknown action: " + action);
                Crashlytics.log("Unknown action: " + action);
            }
        }
    }

    /**
     * Create an intent to start RequestPermissionActivity.
     *
     * @param context application context
     * @return intent to start RequestPermissionActivity, or null if no permission is missing
     */

    public static Intent createRequestPermissionIntent(Context context, boolean showSwitch) {
        // Stays null when every required permission is granted, so callers must test for null.
        Intent requestPermissionIntent = null;
        ArrayList<String> missingPermissions = new ArrayList<>();
        for (String permission : Actions.requiredPermissions)
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED)
                missingPermissions.add(permission);

        if (!missingPermissions.isEmpty()) {
            requestPermissionIntent = new Intent(context, RequestPermissionActivity.class);
            // showSwitch is forwarded to the activity as given.
            requestPermissionIntent.putExtra(RequestPermissionActivity.Keys.extraShowSwitch, showSwitch);
            requestPermissionIntent.setAction(RequestPermissionActivity.Keys.actionRequestPermissions);
            requestPermissionIntent.putStringArrayListExtra(RequestPermissionActivity.Keys.extraPermissions, missingPermissions);
        }

        return requestPermissionIntent;
    }

    private void cancelPermissionNotifications(Intent result) {
        if (result == null)
            return;

        NotificationManager notificationManager = (NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // The summary (30874) is removed only on Android N and later, only while it is showing and
        // the location notification (30876) is not; the SDK test comes first so
        // getActiveNotifications is never reached on older versions.
        if (notificationManager != null) {
            // Cancel general notification only if other's notifications are not shown
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                    isNotificationShowing(30874) &&
                    !isNotificationShowing(30876)){
                notificationManager.cancel(30874);
            }
            notificationManager.cancel(30875);
        }
    }

    /**
     * Serves checkPriorityLocationAction: blocks the worker thread until connectionSignal opens,
     * then posts a location-only notification when resolutionStatus is set, without the 48-hour
     * limit that checkAndShowPermissions applies.
     */
    private void checkLocationRequest() {
        // start request to check location settings

        connectApiClient();

        // wait for connection and callback (simulate synchronous API)
        connectionSignal.block();

        // show a notification for Location settings if they are not appropriate
        if (resolutionStatus != null)
            showPermissionNotification(createLocationResolutionIntent(resolutionStatus));
    }

    private void broadcastPermissionResult(Intent result) {
        // Get the activity result from the results extras

        ArrayList<String> grantedPermissions = result.getStringArrayListExtra(Actions.grantedPermissionsExtra);
        // Both list extras must be present, since isEmpty is called on each below.
        ArrayList<String> deniedPermissions = result.getStringArrayListExtra(Actions.deniedPermissionsExtra);

        // broadcast permission result to other interested components

        Intent permissionsResult = new Intent(Actions.permissionResultAction);
        permissionsResult.putStringArrayListExtra(Actions.grantedPermissionsExtra,
                grantedPermissions);
        permissionsResult.putStringArrayListExtra(Actions.deniedPermissionsExtra,
                deniedPermissions);

        // broadcast results only if permissions has been changed
        if (!grantedPermissions.isEmpty() || !deniedPermissions.isEmpty())
            sendBroadcast(permissionsResult);

    }

    private boolean wasPermissionCheckedRecently(Context context, int hours){
        // True while the last permission notification is younger than the given hours; e.g. 48
        // hours is 172,800,000 ms, so a notification posted 10 hours ago gives true and holds back
        // another, while a stored time of 0 gives false.
        return AppPreferences.getPermissionNotificationTime(context,0) + DateUtils.HOUR_IN_MILLIS *
                hours > System.currentTimeMillis();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // wake up the waiting thread
        connectionSignal.open();
    }


    private void broadcastLocationResult(Intent result) {
        // broadcast permission result to other interested components
        int locationResultCode = result.getIntExtra(Actions.locationResultCodeExtra, -2);

        Intent locationResult = new Intent(Actions.locationResultAction);
        locationResult.putExtra(Actions.locationResultCodeExtra, locationResultCode);

        // always broadcast results
        sendBroadcast(locationResult);
    }

    private void connectApiClient(){
        // A fresh, closed ConditionVariable must be in place before connect(), so callbacks from
        // this connection open the one the caller blocks on and an already opened one cannot end
        // the wait early.
        connectionSignal = new ConditionVariable(); // reset
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getApplicationContext());
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        // A failed connection also opens the signal, so the caller does not wait forever.
        builder.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                // wake up the waiting thread
                connectionSignal.open();
            }
        });
        // Only one client is kept; the previous one is disconnected before it is replaced.
        if (apiClient != null)
            apiClient.disconnect();
        apiClient = builder.build();
        apiClient.connect();
    }

    private void cancelFineLocationNotification(Intent result) {
        if (result == null)
            return;

        NotificationManager notificationManager = (NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Mirrors cancelPermissionNotifications: the summary stays while the missing-permission
        // notification (30875) is still showing.
        if (notificationManager != null) {
            // Cancel general notification only if other's notifications are not shown
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                    isNotificationShowing(30874) &&
                    !isNotificationShowing(30875)){
                notificationManager.cancel(30874);
            }
            notificationManager.cancel(30876);
        }
    }

    /**
     * Scans this app's active notifications for the id; getActiveNotifications needs Android M, so
     * callers test the SDK level first.
     */
    public boolean isNotificationShowing(int id){
        NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            for (StatusBarNotification sbn : nm.getActiveNotifications()) {
                if (sbn.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean wasLocationCheckedRecently(Context context, int hours){
        // Same test as wasPermissionCheckedRecently, applied to the time of the last location
        // notification.
        return AppPreferences.getFineLocationNotificationTime(context, 0) + DateUtils.HOUR_IN_MILLIS *
                hours > System.currentTimeMillis();
    }

    /**
     * Builds at most one request intent: missing permissions go in first unless a permission
     * notification was posted in the last 48 hours, then with checkLocation a pending resolution
     * status is added to that intent, or to a new high-accuracy intent if none was built. E.g. one
     * missing permission plus a resolution give one intent with both extras, so
     * showPermissionNotification posts both notifications.
     */
    private void checkAndShowPermissions(
            String[] permissions, boolean checkUsageStats, boolean checkLocation) {
        ArrayList<String> missingPermissions = getMissingPermissions(permissions, checkUsageStats);
        Intent requestPermissionIntent = null;

        if (!missingPermissions.isEmpty() && !wasPermissionCheckedRecently(this, 48))
            requestPermissionIntent = createRequestIntentFor(missingPermissions);

        if (checkLocation) {
            connectApiClient();

            // wait for connection and callback (simulate synchronous API)
            connectionSignal.block();

            // show a notification for Location settings if they are not appropriate
            if (resolutionStatus != null && !wasLocationCheckedRecently(this, 48))
                requestPermissionIntent = addLocationResolutionExtras(
                        resolutionStatus, requestPermissionIntent);
        }

        if (requestPermissionIntent != null)
            showPermissionNotification(requestPermissionIntent);
    }

    private ArrayList<String> getMissingPermissions(String[] permissions, boolean checkUsageStats) {
        ArrayList<String> missingPermissions = new ArrayList<>();

        for (String permission : permissions)
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED)
                missingPermissions.add(permission);

        // Usage Stats is not granted at runtime like the others, so it is tested through the
        // app-op and added under its manifest name.
        if (checkUsageStats && !isUsageStatsGranted())
            missingPermissions.add(Manifest.permission.PACKAGE_USAGE_STATS);
        return missingPermissions;
    }

    private boolean isUsageStatsGranted() {
        return hasUsageStatsPermission(this);
    }

    private Intent createRequestIntentFor(ArrayList<String> missingPermissions) {
        return addPermissionsToIntent(missingPermissions, null);
    }

    /**
     * Accepts an existing intent so permissions and location extras can share one; the permissions
     * extra replaces any earlier list.
     */
    private Intent addPermissionsToIntent(ArrayList<String> missingPermissions, Intent requestPermissionIntent) {
        // don't override existing intent
        if (requestPermissionIntent == null)
            requestPermissionIntent = new Intent(getApplicationContext(), RequestPermissionActivity.class);
        // action
        requestPermissionIntent.setAction(RequestPermissionActivity.Keys.actionRequestPermissions);
        // extra
        requestPermissionIntent.putStringArrayListExtra(RequestPermissionActivity.Keys.extraPermissions, missingPermissions);
        return requestPermissionIntent;
    }

    private Intent createLocationResolutionIntent(Status resLocationSetting) {
        return addLocationResolutionExtras(resLocationSetting, null);
    }

    private Intent addLocationResolutionExtras(Status resLocationSetting,
                                               Intent requestPermissionIntent) {
        // The high-accuracy action is set only on a new intent; an intent built for permissions
        // keeps its permissions action and just gains the status extra.
        if (requestPermissionIntent == null) {
            requestPermissionIntent = new Intent(getApplicationContext(), RequestPermissionActivity.class);
            requestPermissionIntent.setAction(RequestPermissionActivity.Keys.actionRequestHighAccuracyLocation);
        }

        // resolution to get high accuracy location
        requestPermissionIntent.putExtra(RequestPermissionActivity.Keys.extraPriorityHighAccuracyStatus, resLocationSetting);

        return requestPermissionIntent;
    }


}
