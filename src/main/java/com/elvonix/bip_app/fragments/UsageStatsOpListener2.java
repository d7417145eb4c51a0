/*
 * Reacts to app-op changes while usage access is being granted. On each callback it checks whether
 * the usage stats op is allowed for this app's uid and package. Once it is, the listener
 * unregisters itself, passes the permission check result to the owning fragment's
 * setSensingEnabled, and brings MainActivity back to the front. Until then callbacks do nothing.
 */
package com.elvonix.bip_app.fragments;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.util.UsageStatsPermissions;

class UsageStatsOpListener2 implements AppOpsManager.OnOpChangedListener {
    final AppOpsManager appOps;
    final UsageAccessClickListener owner;

    UsageStatsOpListener2(UsageAccessClickListener owner, AppOpsManager appOps) {
        this.owner = owner;
        this.appOps = appOps;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onOpChanged(String op, String packageName) {
        // The callback's op and packageName arguments are ignored; the op is queried directly, so
        // any change notification leads to the same check.
        if (appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                owner.fragment.getActivity().getApplicationContext().getPackageName()) == AppOpsManager.MODE_ALLOWED) {
            // Unregistering on the first allowed state means the switch to MainActivity happens
            // only once per registration.
            appOps.stopWatchingMode(this);
            boolean hasAccess = UsageStatsPermissions.hasUsageStatsPermission(owner.fragment.getContext());
            owner.fragment.setSensingEnabled(hasAccess);

            // bring the main activity back to the front
            Intent intent = new Intent(owner.fragment.getActivity(), MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity in the task, closing
            // the activities above it and reusing that instance instead of creating a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            owner.fragment.getActivity().startActivity(intent);
        }
    }
}
