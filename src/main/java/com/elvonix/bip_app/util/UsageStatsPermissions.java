package com.elvonix.bip_app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public abstract class UsageStatsPermissions {
    public static final String TAG = "E";

    /**
     * Get if the app has UsageStats permission, meaning that UsageStatsManager can be
     * invoked without throwing exceptions.
     * @return true when it has permission, else false
     */
    public static boolean hasUsageStatsPermission(Context context) {
        // Only MODE_ALLOWED counts. MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give false.
        if (context != null) {
            AppOpsManager appOps = (AppOpsManager) context.getApplicationContext()
                    .getSystemService(Context.APP_OPS_SERVICE);

            // checkOpNoThrow returns a mode instead of throwing SecurityException.
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getApplicationContext().getPackageName());

            return mode == AppOpsManager.MODE_ALLOWED;
        }

        // A null context is logged both locally and to Crashlytics, then treated as having no
        // permission.
        AppLogger.error(TAG, "Context is null when trying to access AppStats permission.");
        Crashlytics.log(Log.ERROR, TAG, "Context is null when trying to access AppStats permission.");

        return false;
    }
}
