/*
 * Checks the Usage Stats app-op for this app and, when it is not allowed, records a descriptive
 * entry rather than a permission name in the shared missing list. The last-request timestamp comes
 * from stored preferences and feeds the base class interval check.
 */
package com.elvonix.bip_app.sensing.permissions;

import android.app.AppOpsManager;
import android.content.Context;

import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.AppPreferences;

/**
 * Check of the Usage Stats permission.
 */

public class UsageStatsPermissionCheck extends BasePermissionCheck {

    public static final String tag = "b";

    public UsageStatsPermissionCheck(Context context) {
        super(context);
    }

    @Override
    public long getInterval() {
        return AppPreferences.getRequestAppStatsPermissionTimestamp(getContext());
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public boolean checkPermissions() {
        AppOpsManager appOps = (AppOpsManager)
                getContext().getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), getContext().getApplicationContext().getPackageName());
        boolean permissionGranted;

        String message;

        // Only MODE_ALLOWED counts; unlike PermissionsIntentService.hasUsageStatsPermission,
        // MODE_DEFAULT is not resolved through the PACKAGE_USAGE_STATS permission, so it reads as
        // not granted.
        permissionGranted = mode == AppOpsManager.MODE_ALLOWED;
        if (permissionGranted){
            clearMissingPermissions(); // reset list
        } else {
            String permission = "AppOpsManager.MODE_ALLOWED != mode";
            addMissingPermission(permission);
            message = "Missing permission(s): " + permission;
            AppLogger.debug(this.getTag(), message);
        }
        return permissionGranted;
    }

}
