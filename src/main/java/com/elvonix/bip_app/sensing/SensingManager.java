/*
 * Runs the app's sensors as one batch. Each run rebuilds up to six sensors under fixed integer
 * keys, prepares them, starts or stops each one, and then blocks for up to four minutes on a latch
 * sized to the enabled count, which the sensors count down through onTaskCompleted. When the wait
 * ends, the callback is told and any pending broadcast result is finished. One shared instance is
 * used; start, stop and boot requests are synchronized on it, and the running flag makes them
 * return without effect while another run is in progress.
 */
package com.elvonix.bip_app.sensing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.util.SparseArray;

import com.crashlytics.android.Crashlytics;
import com.elvonix.bip_app.sensing.permissions.LocationPermissionCheck;
import com.elvonix.bip_app.sensing.permissions.PermissionWorkerSensor;
import com.elvonix.bip_app.util.AppPreferences;
import com.elvonix.bip_app.util.FeatureUtils;
import com.elvonix.bip_app.util.TimeSpanUtils;
import com.elvonix.bip_app.util.UserPreferences;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Main manager for data collection tasks
 */
public class SensingManager extends ContextWrapper implements TaskCompletedListener {
    public interface TaskCallback {
        void onTasksFinished();
    }

    private boolean running = false;
    private SparseArray<Sensor> managers;
    private CountDownLatch latch;
    private TaskCallback callback;
    /**
     * Set for each run and finished in notifyFinished, so a receiver that handed over its result
     * is released after the sensors report or the wait times out.
     */
    private BroadcastReceiver.PendingResult pendingResult;

    public static final String TAG = "n";
    public static final long TIMEOUT_MS = TimeUnit.HOURS.toMillis(1L);
    public static final TimeUnit TIMEOUT_UNIT = TimeUnit.MINUTES;
    private static SensingManager instance = null;

    /**
     * On first use, turns location and activity sensing on if the user has not chosen either
     * setting yet.
     */
    private SensingManager(Context base) {
        super(base);
        if (!UserPreferences.hasLocationSetting(this)) {
            UserPreferences.setLocationEnabled(this, true);
        }
        if (!UserPreferences.hasActivitySetting(this)) {
            UserPreferences.setActivityEnabled(this, true);
        }
    }

    /**
     * Later calls reuse the context given first and ignore their argument.
     */
    public static SensingManager getInstance(Context base) {
        if (instance == null) {
            instance = new SensingManager(base);
        }
        return instance;
    }

    /**
     * Whether the last full data collection cycle is at least as old
     * as the timeout used by this class.
     *
     * @param context Context where this was called (method is static)
     */
    public synchronized static boolean isStale(Context context) {
        //last run (in milliseconds)
        final long ts = AppPreferences.getSensorStartTimestamp(context);
        final long now = System.currentTimeMillis();

        // Zero is treated as never run. Otherwise, with TIMEOUT_MS of one hour, a last start at
        // 10:00 is stale from 11:00 on, but not at 10:59.
        if (0 == ts) {
            //never run?
            return true;
        } else {
            //last run plus timeout -> next earliest time of start
            final long runTimeout = ts + TIMEOUT_MS;
            //now has reached the next earliest execution time
            return now >= runTimeout;
        }
    }

    /**
     * Builds a new array each time, so every run works on fresh sensor objects, and each one is
     * prepared before any of them starts.
     */
    private synchronized void initManagers() {
        managers = new SparseArray<>();
        registerManagers();
        for (int i = 0; i < managers.size(); i++) {
            managers.valueAt(i).prepare();
        }
    }

    private void notifyFinished() {
        if (null != callback) {
            callback.onTasksFinished();
        }
        if (null != pendingResult) {
            pendingResult.finish();
        }
    }

    /**
     * Executes all of the managers contained in the array
     */
    private synchronized void runManagers() {
        // Only enabled sensors count, but every sensor is started, so with all six enabled the
        // latch needs six completions. A sensor whose start throws is logged and skipped. If that
        // sensor never reports, the wait runs the full four minutes, that is 4 in TIMEOUT_UNIT.
        final int n = countEnabled();
        latch = new CountDownLatch(n);
        for (int i = 0; i < managers.size(); i++) {
            final Sensor loc = managers.valueAt(i);
            try {
                loc.start();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        try {
            latch.await(4, TIMEOUT_UNIT);
        } catch (InterruptedException e) {
            Log.e(TAG, e.getMessage());
        } finally {
            latch = null;
        }
        // Also reached after a timeout or an interruption, so the callback and the broadcast
        // result are released either way.
        notifyFinished();
    }

    /**
     * Runs all of the managers unless a run is already in progress.
     */
    public synchronized void start(final BroadcastReceiver.PendingResult result, final TaskCallback cb) {
        // A second request made while a run is in progress is dropped, not queued.
        if (running) {
            return;
        }
        try {
            if (FeatureUtils.isDebugEnabled()) {
                Log.d(TAG, "SENSOR ENTER: Start");
            }
            running = true;
            pendingResult = result;
            // The first callback stays until clearCallback(), and a different cb passed later is
            // ignored.
            if (null == callback) {
                callback = cb;
            }
            initManagers();
            runManagers();
            //Write the timestamp of the last run
            AppPreferences.updateSensorStartTimestamp(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            running = false;
            if (FeatureUtils.isDebugEnabled()) {
                Log.d(TAG, "SENSOR EXIT: Start");
            }
        }
    }

    /**
     * Stops all of the managers, creating them first if needed.
     */
    public synchronized void stop2(final BroadcastReceiver.PendingResult result, final TaskCallback cb) throws Exception {
        // Unlike start, stop reuses the managers when they exist, so it reaches the same sensor
        // objects the last run started.
        if (!running) {
            if (FeatureUtils.isDebugEnabled()) {
                Log.d(TAG, "SENSOR ENTER: Stop");
            }
            running = true;
            pendingResult = result;
            if (null == callback) {
                callback = cb;
            }
            try {
                if (null == managers) {
                    initManagers();
                }
                final int n = countEnabled();
                latch = new CountDownLatch(n);
                for (int i = 0; i < managers.size(); i++) {
                    final Sensor loc = managers.valueAt(i);
                    loc.stop();
                }
            } catch (Exception e) {
                latch = null;
                running = false;
                throw e;
            }
            try {
                latch.await(4, TIMEOUT_UNIT);
            } catch (InterruptedException e) {
                Log.e(TAG, e.getMessage());
            } finally {
                latch = null;
            }
            notifyFinished();
            running = false;
            if (FeatureUtils.isDebugEnabled()) {
                Log.d(TAG, "SENSOR EXIT: Stop");
            }
        }
    }

    public synchronized void resetState() {
        TimeSpanUtils.recordGeofenceTransition(-1L);
        TimeSpanUtils.recordActivityTransition(-1L);
    }

    /**
     * Must stay unsynchronized. runManagers and stop2 hold the monitor while they wait on the
     * latch, so a synchronized version would block sensor reports until the timeout. Reading the
     * field once into l means a concurrent reset to null cannot cause a NullPointerException
     * between the check and the use.
     */
    @Override
    public void onTaskCompleted(TaskResult taskResult) {
        final CountDownLatch l = latch;
        if (null != l) {
            l.countDown();
            Log.d(TAG, "SENSOR TYPE " + taskResult.getType());
        }
    }

    public synchronized void startOnBoot(TaskCallback cb) {
        onBoot(null, cb);
    }

    public synchronized void clearCallback() {
        callback = null;
    }

    public synchronized void onBoot(final BroadcastReceiver.PendingResult result, final TaskCallback cb) {
        if (!running) {
            running = true;
            pendingResult = result;
            if (null == callback) {
                callback = cb;
            }
            Log.d(TAG, "onBoot::init -> startTasks etc");
            try {
                initManagers();
                runManagers();
                //Write the timestamp of the last run
                AppPreferences.updateSensorStartTimestamp(this);
            } finally {
                running = false;
            }
        }
    }

    /**
     * Toggles the sensor under key 3 only when the requested state differs from its current one.
     * If no sensor is registered there, running is reset before the NullPointerException so later
     * runs are not blocked.
     */
    public synchronized void setAppStatsEnabled(boolean tf) {
        if (!running) {
            running = true;
            if (null == managers) {
                initManagers();
            }
            final Sensor appStatsManager = managers.get(3);
            if (null == appStatsManager) {
                running = false;
                throw new NullPointerException("mManagers.get(TaskType.APP_STATS)");
            }
            final boolean current = appStatsManager.isEnabled();
            if (tf && !current) {
                try {
                    appStatsManager.setEnabled(true);
                    appStatsManager.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!tf && current) {
                try {
                    appStatsManager.stop();
                    appStatsManager.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            running = false;
        }
    }

    public synchronized void start(TaskCallback cb) {
        start(null, cb);
    }

    /**
     * The first three constructors can throw, and then their key is left out and countEnabled sees
     * fewer sensors. SparseArray keeps its keys sorted, so the sensors are prepared, started and
     * stopped in key order 1 to 6, not in the order they are added.
     */
    private void registerManagers() {
        try {
            managers.append(5, new WorkScheduler(this, this));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            managers.append(3, new AppStatsTask(this, this));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            managers.append(6, new PermissionWorkerSensor(this, this));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        managers.append(4, new AlarmScheduler(this, this));
        managers.append(1, new GeofenceManager(this, new LocationPermissionCheck(this), this));
        managers.append(2, new ActivityTransitionManager(this, new LocationPermissionCheck(this), this));
    }

    /**
     * Throws if called before any run or stop has created the array.
     */
    public synchronized int countEnabled() throws NullPointerException {
        if (null == managers) {
            throw new NullPointerException("mManagers");
        }
        int n = 0;
        for (int i = 0; i < managers.size(); i++) {
            n += (managers.valueAt(i).isEnabled() ? 1 : 0);
        }
        return n;
    }

    public synchronized void stop(final TaskCallback cb) throws Exception {
        stop2(null, cb);
    }

    /**
     * The same run as start, but without the catch, so an exception from the sensors propagates
     * after running is reset.
     */
    public synchronized void startTasks(BroadcastReceiver.PendingResult pendingResult, TaskCallback cb) {
        if (!running) {
            running = true;
            this.pendingResult = pendingResult;
            if (null == callback) {
                callback = cb;
            }
            try {
                initManagers();
                runManagers();
                //Write the timestamp of the last run
                AppPreferences.updateSensorStartTimestamp(this);
            } finally {
                running = false;
            }
       }
    }
}
