/*
 * Runs as a started service that turns each incoming intent action into work on a new background
 * thread, and stops itself when SensingManager reports through TaskCallback that its tasks are
 * done. A static flag guarded by stateLock lets only one start command be handled at a time; later
 * starts return at once until onTasksFinished clears the flag. On Android O and later the service
 * enters the foreground before it dispatches. When the tasks finish, each of the first four
 * latches that is set is counted down. Then, unless keepAlive is set, the service leaves the
 * foreground, clears the flag and the callback, and stops. With keepAlive it only releases
 * finalLatch.
 */
package com.elvonix.bip_app.sensing;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.util.KeyBuilder;
import com.elvonix.bip_app.util.NotificationChannels;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MasterManagerService extends Service implements SensingManager.TaskCallback {
    public static final String TAG = MasterManagerService.class.getSimpleName();
    static final Object bootLock = new Object();
    /**
     * Static, so the guard holds across instances of the service in the process. The flag is
     * cleared only in onTasksFinished, so until that callback arrives every later start command is
     * ignored.
     */
    private static final Object stateLock = new Object();
    private static boolean serviceRunning = false;
    /**
     * Read in onTasksFinished: false stops the service, true keeps it running and only releases
     * finalLatch.
     */
    boolean keepAlive = false;
    /**
     * Used in onTasksFinished to fetch the SensingManager instance before the service stops.
     */
    WeakReference<Context> contextRef = new WeakReference<>(this);
    /**
     * Left null here. A null latch is skipped by its count-down helper.
     */
    CountDownLatch firstLatch;
    CountDownLatch secondLatch;
    CountDownLatch thirdLatch;
    CountDownLatch fourthLatch;
    CountDownLatch finalLatch;
    static final TimeUnit timeUnit = TimeUnit.MINUTES;

    /**
     * The work runs on its own thread so onStartCommand returns without waiting for it. The same
     * applies to each action helper below.
     */
    private void startOnBoot(){
        Thread bootThread = new Thread(new ScheduleStartTask(this));
        bootThread.start();
    }

    /**
     * The null check lets onTasksFinished run before a latch is set. Counting down a latch that is
     * already at zero has no effect, so repeated finishes are harmless.
     */
    private synchronized void countDownFirstLatch() {
        if (firstLatch != null) {
            firstLatch.countDown();
        }
    }

    private synchronized void countDownSecondLatch() {
        if (secondLatch != null) {
            secondLatch.countDown();
        }
    }

    private void countDownThirdLatch() {
        if (thirdLatch != null) {
            thirdLatch.countDown();
        }
    }

    private void runOnUpdate() {
        Thread bootThread = new Thread(new ScheduleBootTask(this));
        bootThread.start();
    }

    private synchronized void countDownFourthLatch() {
        if (fourthLatch != null) {
            fourthLatch.countDown();
        }
    }

    private void startSensors() {
        Thread startThread = new Thread(new ScheduleCallbackStartTask(this));
        startThread.start();
    }

    private void stopSensors() {
        Thread stopThread = new Thread(new ScheduleStopTask(this));
        stopThread.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start command is handled until all sensors have completed
        synchronized (stateLock) {
            if (serviceRunning) {
                // A repeated start does not dispatch its action, so that action is dropped, not
                // queued.
                super.onStartCommand(intent, flags, startId);
                return Service.START_REDELIVER_INTENT;
            }else{
                serviceRunning = true;
            }
        }
        Log.d(TAG, "In OnStartCommand");
        // Done before any dispatch. A service started with startForegroundService must call
        // startForeground soon, or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }

        if (null != intent) {
            String action = intent.getAction();

            if (null == action) {
                Log.e(TAG, "getAction == null");
                // Returns the base result without dispatching anything.
                return super.onStartCommand(intent, flags, startId);
            }

            // Each known action starts exactly one background thread. An unknown action is
            // ignored.
            if (action.equals(Actions.actionOnBoot)) {
                startOnBoot();
            } else if (action.equals(Actions.actionStart)) {
                startSensors();
            } else if (action.equals(Actions.actionOnUpdate)) {
                runOnUpdate();
            } else if (action.equals(Actions.actionCancelAllWorker)) {
                cancelAllWorkers();
            }else if (action.equals(Actions.actionStopSensors)) {
                stopSensors();
            }else if (action.equals(Actions.actionCleanStart)){
                cleanStart();
            }
        }
        super.onStartCommand(intent, flags, startId);
        // START_REDELIVER_INTENT asks the system to restart the service and deliver the last
        // intent again if the process is killed before the work is done.
        return Service.START_REDELIVER_INTENT;
    }

    private void cleanStart(){
        Thread cleanStartThread = new Thread(new ScheduleRestartTask(this));
        cleanStartThread.start();
    }

    /**
     * The intent builders and onStartCommand compare against these same constants, so a renamed
     * key changes both sides at once.
     */
    public static class Actions {
        static final String actionOnBoot = KeyBuilder.keyName(TAG, "on_boot");
        static final String actionCancelAllWorker = KeyBuilder.keyName(TAG, "cancel_all_worker");
        static final String actionStopSensors = KeyBuilder.keyName(TAG, "stop_sensors");
        static final String actionStart = KeyBuilder.keyName(TAG, "start");
        static final String actionCleanStart = KeyBuilder.keyName(TAG, "clean_start");
        static final  String actionOnUpdate = KeyBuilder.keyName(TAG, "on_update");
    }

    private static Intent createBootIntent(Context context) {
        Intent bootIntent = new Intent(context, MasterManagerService.class);
        bootIntent.setAction(Actions.actionOnBoot);
        return bootIntent;
    }

    private static Intent createUpdateIntent(Context context) {
        Intent updateIntent = new Intent(context, MasterManagerService.class);
        updateIntent.setAction(Actions.actionOnUpdate);
        return updateIntent;
    }

    /**
     * On O and later a start from the background must go through startForegroundService, which
     * onStartCommand answers through startForegroundNotification.
     */
    public static void startBootService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d(TAG, "startBootService::startForegroundService, SDK >= Android O");
            context.startForegroundService(createBootIntent(context));
        } else {
            Log.d(TAG, "startBootService::startService, old Android Version");
            context.startService(createBootIntent(context));
        }
    }

    public static void startUpdateService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(createUpdateIntent(context));
        } else {
            context.startService(createUpdateIntent(context));
        }
    }

    /**
     * SensingManager calls this through TaskCallback. It is synchronized with the latch helpers.
     * Each set latch is lowered by one. finalLatch is counted down only while its count is exactly
     * one; a larger count is left untouched.
     */
    @Override
    public synchronized void onTasksFinished() {
        countDownFirstLatch();
        countDownSecondLatch();
        countDownThirdLatch();
        countDownFourthLatch();
        if (!keepAlive) {
            Log.d(TAG, "Stopping MasterManagerService because all sensors completed.");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Passing true also removes the foreground notification.
                stopForeground(true);
            }
            synchronized (stateLock) {
                // Cleared before stopSelf so that the next start command is handled instead of
                // ignored.
                serviceRunning = false;
            }
            // Detaching the callback keeps SensingManager from calling back into this stopping
            // instance.
            SensingManager.getInstance(contextRef.get()).clearCallback();
            this.stopSelf();
        } else if (keepAlive) {
            if (finalLatch != null && finalLatch.getCount() == 1) {
                finalLatch.countDown();
            }
        }
    }


    @SuppressLint("InlinedApi")
    private void startForegroundNotification() {
        // The channel is created first because on O and later a notification must name an existing
        // channel.
        NotificationChannels.createNotificationChannel2(this, NotificationChannels.MISC_CHANNEL,
                getString(R.string.channel_misc), getString(R.string.channel_misc),
                NotificationManager.IMPORTANCE_LOW);
        NotificationCompat.Builder builder = NotificationChannels
                .buildMiscNotification(this,
                        getString(R.string.channel_starting_title),
                        getString(R.string.channel_starting_description),
                        null);

        // OR-ing in 0xFFFFFFF sets the low 28 bits, and intValue keeps the low 32 bits. The id is
        // therefore never zero, which startForeground requires.
        startForeground(Long.valueOf(System.currentTimeMillis() | 0xFFFFFFF).intValue(), builder.build());
    }

    private void cancelAllWorkers() {
        Thread stopThread = new Thread(new StopServiceTask(this));
        stopThread.start();
    }

    /**
     * Same as startIfEnabled with checkStale true, so the clean start is sent only when
     * SensingManager reports stale.
     */
    public static void startService(Context context) {
        startIfEnabled(context, true);
    }

    /**
     * With checkStale false the clean start is always sent. This path uses startService, not
     * startForegroundService, on every Android version.
     */
    public static void startIfEnabled(Context context, boolean checkStale) {
        if (!checkStale || SensingManager.isStale(context)) {
            Intent intent = new Intent(context, MasterManagerService.class);
            intent.setAction(Actions.actionCleanStart);
            context.startService(intent);
        }
    }
}
