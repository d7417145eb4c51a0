/*
 * Watches app-op changes for RequestPermissionManuallyFragment. On each change it checks whether
 * this app's usage-stats op is allowed. Once it is, the listener stops watching and starts
 * RequestPermissionActivity from the fragment's activity with the request-answer action and answer
 * type 1.
 */
package com.elvonix.bip_app.fragments;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.elvonix.bip_app.activities.RequestPermissionActivity;

class UsageStatsOpListener implements AppOpsManager.OnOpChangedListener {
    final RequestPermissionManuallyFragment fragment;
    final AppOpsManager appOpsManager;
    
    UsageStatsOpListener(final RequestPermissionManuallyFragment fragment, final AppOpsManager appOpsManager) {
        this.fragment = fragment;
        this.appOpsManager = appOpsManager;
    }
    
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onOpChanged(final String op, final String packageName) {
        // Any mode other than MODE_ALLOWED keeps the listener registered until the next op change.
        if (this.appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), this.fragment.getActivity().getPackageName()) != AppOpsManager.MODE_ALLOWED) {
            return;
        }
        // Unregisters only after the check passes, so this listener ends after the first change
        // that finds the op allowed.
        this.appOpsManager.stopWatchingMode(this);
        final Intent intent = new Intent(this.fragment.getActivity(), RequestPermissionActivity.class);
        intent.setAction(RequestPermissionActivity.Keys.actionRequestAnswer);
        intent.putExtra(RequestPermissionActivity.Keys.extraAnswerType, 1);
        // If a RequestPermissionActivity is already in the task, CLEAR_TOP finishes the activities
        // above it instead of stacking another screen on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.fragment.getActivity().startActivity(intent);
    }
}
