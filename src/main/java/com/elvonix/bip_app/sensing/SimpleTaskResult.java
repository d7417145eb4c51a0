package com.elvonix.bip_app.sensing;

/**
 * Result of a task: its type and status (1 = success, 2 = failure).
 */
public class SimpleTaskResult implements TaskResult {
    /**
     * Type values in this package: 1 geofences, 2 activity transitions, 3 app stats.
     */
    private int status;
    private int type;

    public SimpleTaskResult(int type, int status) {
        this.status = status;
        this.type = type;

    }

    @Override
    public int getType() {
        return type;
    }
}
