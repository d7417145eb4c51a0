/*
 * A sensor of task type 5 that sets up uploads through WorkManager. Every request is handled by
 * RestTransmissionWorker, takes an ACTION input naming what to send, and needs a network
 * connection. initTask builds a periodic sensor data upload every six hours, while the static
 * methods enqueue one-time uploads of diary entries, error logs or sensor data. The lifecycle
 * hooks from SensingTaskBase do nothing here.
 */
package com.elvonix.bip_app.sensing;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.concurrent.TimeUnit;

public class WorkScheduler extends SensingTaskBase {
    /**
     * Starts as true, so SensingManager counts this sensor when it sizes its latch.
     */
    private boolean enabled = true;

    public final static String TASK_NAME = "x";

    public WorkScheduler(Context base, TaskCompletedListener listener) throws Exception {
        super(base, listener);
        // Type 5 matches the key SensingManager registers this sensor under.
        setTaskType(5);
    }

    public static void scheduleDiaryEntriesUpload() {
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        final Data data = new Data.Builder()
                .putString("ACTION", "DIARY_ENTRIES")
                .build();
        // Exponential backoff doubles the delay on each retry, so a failed diary upload is retried
        // after about 15, then 30, then 60 minutes.
        final WorkRequest request = new OneTimeWorkRequest.Builder(RestTransmissionWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15L, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInputData(data)
                .build();
        // Each call enqueues a new, separate request, and repeated calls are not merged.
        WorkManager.getInstance().enqueue(request);
    }

    public static void scheduleErrorLogUpload() {
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        final Data data = new Data.Builder()
                .putString("ACTION", "ERROR_LOGS")
                .build();
        final WorkRequest request = new OneTimeWorkRequest.Builder(RestTransmissionWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15L, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInputData(data)
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    public static void scheduleSensorDataUpload() {
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        final Data data = new Data.Builder()
                .putString("ACTION", "SENSOR_DATA")
                .build();
        // Sensor data retries start sooner: after 3 minutes, then doubling to 6 and 12.
        final WorkRequest request = new OneTimeWorkRequest.Builder(RestTransmissionWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 3L, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInputData(data)
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    /**
     * Schedules the sensor data upload every 6 hours while connected.
     */
    private void schedulePeriodicSensorUpload() {
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        final Data data = new Data.Builder()
                .putString("ACTION", "SENSOR_DATA")
                .build();
        // Repeats every six hours, and a failed run backs off starting at 30 minutes. The request
        // is only stored through setWorkRequest here, not enqueued.
        setWorkRequest(SensingTaskBase.createPeriodicRequestBuilder(RestTransmissionWorker.class, 6L, TimeUnit.HOURS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInputData(data)
                .build());
    }

    @Override
    protected void beforeStart() {
        //not implemented
    }

    @Override
    protected void beforeStop() {
        //not implemented
    }

    @Override
    protected void clearState() {
        //not implemented
    }

    @Override
    protected String getTag() {
        return TASK_NAME;
    }

    @Override
    protected void initTask() {
        schedulePeriodicSensorUpload();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean tf) {
        this.enabled = tf;
    }

    @Override
    protected void setRunning(boolean tf) {
        //does nothing
    }
}
