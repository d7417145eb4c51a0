package com.elvonix.bip_app.sensing;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.elvonix.bip_app.util.AppPreferences;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Base for sensing tasks that run as periodic WorkManager work. The subclass supplies the request
 * in initTask and a tag that keys the stored work UUID. The hooks run before start and stop.
 */
public abstract class SensingTaskBase extends ContextWrapper implements Sensor {
    /**
     * Added to every request from createPeriodicRequestBuilder, so cancelTasks can address all of
     * them with this one tag.
     */
    public static String workTag = "a";

    // -1 marks an unspecified task type
    private int taskType = -1;
    private TaskCompletedListener taskCompletedListener;

    private WorkRequest workRequest;
    private WorkInfo workInfo;

    public SensingTaskBase(Context context, TaskCompletedListener taskCompletedListener) {
        super(context);

        // Runs before the listener is assigned and before any subclass field initializers or
        // constructor body. initTask may only use static members and setWorkRequest.
        this.initTask();

        // A null listener is rejected here, so getTaskCompletedListener can assume it is set.
        if(null == taskCompletedListener) {
            throw new NullPointerException("taskCompletedListener");
        }

        this.taskCompletedListener = taskCompletedListener;
    }

    protected abstract void initTask();

    protected abstract String getTag();
    protected abstract void beforeStop();
    protected abstract void beforeStart();
    protected abstract void setRunning(boolean running);
    protected abstract void clearState();

    /**
     * Returns the request set through setWorkRequest, normally from initTask. It is null if the
     * subclass never set one.
     */
    private WorkRequest getWorkRequest() {
        return workRequest;
    }

    @Override
    public void prepare() {
        // If no UUID is stored for this tag, the UUID of the current request is stored, so later
        // lookups find the same work.
        UUID uuid = getWorkId();
        // Cleared first so that a failed lookup leaves null, which start treats as work that is
        // not scheduled yet.
        this.workInfo = null;

        // If Work Request UUID not found ...
        if(null == uuid) {
            // ... instantiate work request
            this.workRequest = this.getWorkRequest();
            // ... Assign UUID from instantiated work request
            uuid = this.workRequest.getId();

            // Store UUID for current task
            AppPreferences.putWorkerUuid(SensingTaskBase.this, getTag(), uuid);
        }

        // fetchWorkInfo
        this.workInfo = fetchWorkInfo(uuid);
    }

    protected TaskCompletedListener getTaskCompletedListener() {
        if(null == taskCompletedListener) {
            throw new NullPointerException("mTaskCompletedListener");
        }

        return taskCompletedListener;
    }

    /**
     * Null when the map is missing or has no entry for the tag. UUID.fromString throws
     * IllegalArgumentException on a malformed stored string.
     */
    public UUID getWorkId() {
        String tag = getTag();

        Map<String, String> workerUuidMap = AppPreferences.getWorkerUuidMap(this);

        return (null == workerUuidMap || null == workerUuidMap.get(tag))
                ? null : UUID.fromString(workerUuidMap.get(tag));

    }

    /**
     * The specific task type for this sensing task.
     * @return the task type
     * @throws Exception if the task type is unspecified
     */
    public int getTaskType() throws Exception {
        // -1 is the unset sentinel; setTaskType refuses to store it.
        if(-1 == taskType)
            throw new Exception("taskType = MasterManager.TaskType.UNSPECIFIED");
        return taskType;
    }

    /**
     * Start PeriodicWorkRequest for the caller object.
     */
    public void start() throws Exception {
        // If Task was disabled by user ...
        if(!isEnabled()) {
            // ... no further action required
            return;
        }

        // Runs on every start of an enabled task, before any branch decides whether to enqueue.
        this.beforeStart();

        final String tag = this.getTag();

        // No WorkInfo means the work is unknown to WorkManager, the lookup failed, or prepare was
        // not called. All three cases enqueue.
        if(null == this.workInfo) {
            // The mapping is always replaced with the ID of the request enqueued here.
            if(null == this.workRequest) {
                // Instantiate workRequest
                this.workRequest = this.getWorkRequest();
            }

            // Remove current mapping
            AppPreferences.removeWorkerUuid(this, tag);

            // Map UUID of scheduled work to tag
            AppPreferences.putWorkerUuid(this, tag, this.workRequest.getId());

            // Schedule task
            WorkManager.getInstance().enqueue(this.workRequest);

            // Mark task as running
            this.setRunning(true);

            // Instantiate result with success status
            SimpleTaskResult taskResult = new SimpleTaskResult(
                    this.getTaskType(),
                    1
            );

            // Notify onComplete listener
            this.getTaskCompletedListener().onTaskCompleted(taskResult);

        } else {
            // Obtain Worker's state from worker info
            WorkInfo.State state = this.workInfo.getState();

            // Only cancelled or failed work is enqueued again. Any other state is work that is
            // still scheduled: it is left alone and reported running, with status 1.
            if(WorkInfo.State.CANCELLED == state || WorkInfo.State.FAILED == state) {
                // Build a new request, as the old ID is cancelled or failed
                this.initTask();
                this.workRequest = this.getWorkRequest();

                // Remove current mapping
                AppPreferences.removeWorkerUuid(this, this.getTag());

                // Obtain UUID for work request
                UUID uuid = this.workRequest.getId();

                // Map UUID of scheduled work to tag
                AppPreferences.putWorkerUuid(this, this.getTag(), uuid);

                // Reschedule task
                WorkManager.getInstance().enqueue(this.workRequest);

                // Mark task as running
                this.setRunning(true);

                // Instantiate result with success status
                SimpleTaskResult taskResult = new SimpleTaskResult(
                        this.getTaskType(),
                        1
                );

                // Notify onComplete listener
                this.getTaskCompletedListener().onTaskCompleted(taskResult);

                // Skips the report below once the work has been rescheduled.
                return;
            }

            // Mark task as running
            this.setRunning(true);

            // Instantiate result with success status
            SimpleTaskResult taskResult = new SimpleTaskResult(
                    this.getTaskType(),
                    1
            );

            // Notify onComplete listener
            this.getTaskCompletedListener().onTaskCompleted(taskResult);
        }
    }

    /**
     * Stop PeriodicWorkRequest for the caller object.
     */
    public void stop() throws Exception {
        // If Task was disabled by user ...
        if(!isEnabled()) {
            // ... no further action required
            return;
        }

        // Runs before the UUID lookup and cancellation, even when no UUID is stored.
        this.beforeStop();

        // Fetch work UUID
        UUID uuid = this.getWorkId();

        // Without a stored UUID nothing is cancelled, but clearState still runs and status 1 is
        // still reported.
        if(null != uuid) {
            // Cancel work
            WorkManager.getInstance().cancelWorkById(uuid);

            // Remove mapping of UUID
            UUID uuidRemoved = AppPreferences.removeWorkerUuid(this, this.getTag());

            // If UUID does not match
            if(null == uuidRemoved) {
                // The RuntimeException skips clearState and the listener, so the caller gets no
                // result for this stop.
                throw new RuntimeException("Key value pair does not exist");
            } else if(!uuid.equals(uuidRemoved)) {
                // The stored UUID changed between getWorkId and removal.
                throw new RuntimeException("UUID mismatch, massive logic error: "
                        + "Key is associated with bad uuid.");
            } else {
                // Log
                Log.d(getTag(), "Success");

                // Remove key value pair
                AppPreferences.removeWorkerUuid(this, getTag());
            }
        }

        // Clear state variables
        this.clearState();

        // Create result POJO
        SimpleTaskResult taskResult = new SimpleTaskResult(
                this.getTaskType(),
                1
        );

        // Notify listener
        this.getTaskCompletedListener().onTaskCompleted(taskResult);
    }

    /**
     * Wrapper method for the asynchronous retrieval of worker information from WorkManager database
     * @param uuid UUID
     * @return WorkInfo instance if work info exists for corresponding UUID, otherwise null
     */
    private WorkInfo fetchWorkInfo(UUID uuid) {
        // Stays null if the lookup throws, which callers read as work not found.
        WorkInfo workInfo = null;

        try {
            // get() blocks the calling thread until WorkManager returns the lookup.
            workInfo = WorkManager.getInstance().getWorkInfoById(uuid).get();
        } catch (Exception e) {
            // The exception is only printed; the caller cannot tell a failed lookup from missing
            // work.
            e.printStackTrace();
        }

        return workInfo;
    }

    /**
     * Cancel all tasks for current package
     */
    public synchronized static void cancelTasks(Context context) {
        // Cancel all tasks for current package
        WorkManager.getInstance().cancelAllWorkByTag(workTag);

        // Clear associations between UUID and worker task tag
        AppPreferences.clearWorkerUuidMap(context);
    }

    /**
     * Convenience function for instantiating periodic work request builders tagged with
     * {@link #workTag}.
     */
    protected static WorkRequest.Builder createPeriodicRequestBuilder(
            Class cls,
            long intervalDuration,
            TimeUnit intervalUnit
    ) {
        // Instantiate the RequestBuilder
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(cls, intervalDuration, intervalUnit);
        // Add tag
        builder.addTag(workTag);
        // Return builder
        return builder;
    }

    /**
     * Subclasses call this from initTask; prepare and start read the stored request.
     */
    protected void setWorkRequest(WorkRequest workRequest) {
        this.workRequest = workRequest;
    }

    /**
     * Rejects the -1 sentinel, so once a type is set, getTaskType no longer throws.
     */
    public void setTaskType(int taskType) throws Exception {
        if(-1 == taskType)
            throw new Exception("taskType = MasterManager.TaskType.UNSPECIFIED");
        this.taskType = taskType;
    }
}
