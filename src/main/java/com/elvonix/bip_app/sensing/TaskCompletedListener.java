/*
 * Callback through which sensors report each finished start or stop.
 */
package com.elvonix.bip_app.sensing;

public interface TaskCompletedListener {
    void onTaskCompleted(TaskResult taskResult);
}
