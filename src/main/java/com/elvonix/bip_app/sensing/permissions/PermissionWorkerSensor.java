/*
 * Sensing task that hands its scheduling to a periodic work request for PermissionWorker,
 * repeating every 25 hours; it is always enabled and keeps no state of its own.
 */
package com.elvonix.bip_app.sensing.permissions;

import android.content.Context;

import com.elvonix.bip_app.sensing.SensingTaskBase;
import com.elvonix.bip_app.sensing.TaskCompletedListener;

import java.util.concurrent.TimeUnit;

/**
 * Sensing task that periodically schedules the {@link PermissionWorker}.
 */
public class PermissionWorkerSensor extends SensingTaskBase {

    public static final String NAME = "PermissionWorkerSensor";

    private static final TimeUnit INTERVAL_UNIT = TimeUnit.HOURS;

    public PermissionWorkerSensor(Context context, TaskCompletedListener listener) throws Exception {
        super(context, listener);

        setTaskType(6);
    }

    @Override
    protected String getTag() {
        return NAME;
    }

    @Override
    protected void initTask() {
        // 25 in INTERVAL_UNIT gives one run per 25 hours; the request is built once here and
        // stored through setWorkRequest.
        setWorkRequest(createPeriodicRequestBuilder(PermissionWorker.class, 25L, INTERVAL_UNIT).build());
    }

    /**
     * There is no state to clear and no running flag to track, so this hook and the other
     * lifecycle hooks below are empty.
     */
    @Override
    protected void clearState() {

    }

    @Override
    protected void setRunning(boolean running) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Enabling cannot be toggled: every call throws, and isEnabled stays true.
     */
    @Override
    public void setEnabled(boolean enabled) {
        throw new UnsupportedOperationException("Not implemented.");
    }

    @Override
    protected void beforeStart() {

    }

    @Override
    protected void beforeStop() {

    }


}
