package com.elvonix.bip_app.sensing.permissions;

/**
 * getInterval() returns a timestamp in ms of the last request, not a duration; isIntervalElapsed()
 * depends on that.
 */
public interface PermissionCheck {

    /**
     * @return timestamp of the last permission request
     */
    long getInterval();

    String getTag();

}
