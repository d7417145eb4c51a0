/*
 * Schedules AppStatsWorker as periodic work every 30 minutes, with task type 3 and its enabled
 * flag kept in UserPreferences; the base class enqueues, reschedules and cancels the request, and
 * every hook here is empty.
 */
package com.elvonix.bip_app.sensing;

import android.content.Context;

import com.elvonix.bip_app.util.UserPreferences;

import java.util.concurrent.TimeUnit;

public class AppStatsTask extends SensingTaskBase {
    public static final String TAG = "g";
    public static final TimeUnit intervalUnit = TimeUnit.MINUTES;

    /**
     * The base constructor already calls initTask, so the work request is built before the type is
     * set.
     */
    public AppStatsTask(Context base, TaskCompletedListener taskCompletedListener) throws Exception {
        super(base, taskCompletedListener);
        this.setTaskType(3);
    }

    @Override
    public void setEnabled(boolean enabled) {
        UserPreferences.setAppStatsEnabled(this, enabled);
    }

    @Override
    public boolean isEnabled() {
        return UserPreferences.isAppStatsEnabled(this);
    }

    @Override
    protected void initTask() {
        AppStatsTask.this.setWorkRequest(
                AppStatsTask.this.createPeriodicRequestBuilder(
                        AppStatsWorker.class,
                        30, // interval duration
                        AppStatsTask.intervalUnit
                )
                .build()
        );
    }

    @Override
    protected void beforeStop() {}

    @Override
    protected void beforeStart() {}

    /**
     * No running state is kept, so the base class marking the task running changes nothing here.
     */
    @Override
    protected void setRunning(boolean running) {}

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected void clearState() {}
}
