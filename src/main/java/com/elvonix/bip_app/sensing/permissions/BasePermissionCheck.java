/*
 * Holds the state shared by permission checks: a context, an enabled flag, the permissions to
 * test, the names found missing and the minimum gap between reminders, one day unless a subclass
 * calls setInterval. checkPermissions tests each required permission against the context and
 * records the missing ones, leaving the list null when all are granted. isIntervalElapsed pairs
 * the subclass's getInterval, which returns the time of the last request, with getInterval2, the
 * allowed gap, so each subclass decides when a reminder may appear again.
 */
package com.elvonix.bip_app.sensing.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import com.elvonix.bip_app.util.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base class for checks of a list of required permissions.
 */

public abstract class BasePermissionCheck implements PermissionCheck {

    public static final String CHANNEL_ID = "a";
    public static final long DEFAULT_INTERVAL = TimeUnit.DAYS.toMillis(1);
    private final Context context;
    private boolean enabled;
    /**
     * Null before any check and after a check that found everything granted; otherwise holds what
     * the last check found missing.
     */
    private List<String> missingPermissions = null;
    private List<String> requiredPermissions;
    private long interval = 0;

    public BasePermissionCheck(Context context) {
        this.context = context;
        interval = DEFAULT_INTERVAL;
        enabled = true;
    }

    protected void addMissingPermission(String missingPermission){
        // Created on demand so that a cleared (null) list can be filled again by subclasses that
        // bypass checkPermissions.
        if (missingPermissions == null){
            missingPermissions = new ArrayList<>();
        }
        missingPermissions.add(missingPermission);
    }

    protected void setRequiredPermissions(List<String> requiredPermissions){
        this.requiredPermissions = requiredPermissions;
    }

    public Context getContext() {
        return context;
    }

    List<String> getMissingPermissions() {
        return missingPermissions;
    }

    public String getChannelId(){
        return CHANNEL_ID;
    }

    public long getInterval2() {
        return interval;
    }

    public boolean isIntervalElapsed() {
        // check interval
        long lastCheckTimestamp = getInterval();
        // Example: last request at 1,000 ms, now 86,401,000 ms and a one-day gap of 86,400,000 ms
        // give an elapsed time of 86,400,000, so the result is true.
        long timeElapsed = System.currentTimeMillis() - lastCheckTimestamp;
        return timeElapsed >= this.getInterval2();
    }

    /**
     * Is this check enabled?
     *
     * @return true if enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Perform check of permissions, which is described in implementation.
     * @return boolean, if permission has been granted or not
     * @throws Exception if the check fails
     */
    public boolean checkPermissions() throws Exception {
        // Starts from a new empty list so results of earlier runs never mix in;
        // setRequiredPermissions must have been called before this method runs.
        missingPermissions = new ArrayList<>();
        String permission;
        boolean permissionsGranted = true;
        // Check each permission
        Iterator<String> iterator = requiredPermissions.iterator();
        while (iterator.hasNext()){
            permission = iterator.next();
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED){
                addMissingPermission(permission);
                permissionsGranted = false;
            }
        }
        if (permissionsGranted){
            clearMissingPermissions();
        } else {
            String message = "Missing permission(s): " + missingPermissions.toString();
            AppLogger.info(this.getTag(), message);
        }
        return permissionsGranted;
    }

    protected void clearMissingPermissions(){
        missingPermissions = null;
    }

    protected void setMissingPermissions(List<String> missingPermissions){
        this.missingPermissions = missingPermissions;
    }

    protected void setInterval(long interval){
        this.interval = interval;
    }

}
