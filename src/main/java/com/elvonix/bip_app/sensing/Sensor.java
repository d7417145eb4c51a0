package com.elvonix.bip_app.sensing;

/**
 * Common lifecycle of sensing components: prepare before start, and stop undoes start. Outcomes
 * are reported through a TaskCompletedListener.
 */
public interface Sensor {

    /**
     * Determine whether the task is enabled and should thus be run or not.
     * @return true, if task is enabled
     */
    boolean isEnabled();

    /**
     * Start continuous processing of data and requesting of updates.
     */
    void start() throws Exception;

    /**
     * Stop continuous processing of data and requesting of updates.
     */
    void stop() throws Exception;

    /**
     * Enable or disable task based on given flag.
     * @param enabled is true, if the task is to be enabled and false otherwise.
     */
    void setEnabled(boolean enabled);

    /**
     * Prepare invoked resource for processing but not start processing.
     */
    void prepare();
}
