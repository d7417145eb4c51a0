/*
 * Handles a dialog button press by sending the user to the system usage-access settings when the
 * app cannot yet read usage stats. It reads the op mode for its own uid and package and returns
 * early if access is already allowed. Otherwise it registers a UsageStatsOpListener2 watcher on
 * that op before opening the settings screen. A fragment with no activity only logs an error.
 */
package com.elvonix.bip_app.fragments;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.elvonix.bip_app.util.AppLogger;

class UsageAccessClickListener implements DialogInterface.OnClickListener {
    final DetailSocialActivityOffFragment fragment;

    UsageAccessClickListener(DetailSocialActivityOffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Activity activity = fragment.getActivity();
        if (activity != null) {
            final AppOpsManager appOpsManager = (AppOpsManager) activity.getApplicationContext()
                    .getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow returns the mode instead of throwing, and the check covers only this
            // process's uid and package name.
            final int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), activity.getApplicationContext().getPackageName());

            // Usage access already granted
            if (mode == AppOpsManager.MODE_ALLOWED) {
                return;
            }

            // Register listener for when return
            appOpsManager.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    activity.getApplicationContext().getPackageName(),
                    new UsageStatsOpListener2(this, appOpsManager));

            // Start settings window
            final Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // The watcher is registered before this screen opens, so a mode change made in
            // settings reaches it.
            fragment.startActivity(intent);
        } else {
            // Without an activity there is no context to query, so the error goes to both the app
            // log and Crashlytics and nothing else happens.
            AppLogger.error(DetailSocialActivityOffFragment.logTag,
                    "SocialActivity Fragment has null activity.");
            Crashlytics.log(Log.ERROR, DetailSocialActivityOffFragment.logTag,
                    "SocialActivity Fragment has null activity.");
            return;
        }
    }
}
