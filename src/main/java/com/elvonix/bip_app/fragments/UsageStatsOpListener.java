package com.elvonix.bip_app.fragments;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;

import com.elvonix.bip_app.activities.RequestPermissionActivity;

/**
 * Watches app-op changes. Once this app holds usage-stats access, it stops watching and sends an
 * answer back to RequestPermissionActivity.
 */
class UsageStatsOpListener implements AppOpsManager.OnOpChangedListener {
    final RequestPermissionManuallyFragment fragment;
    final AppOpsManager appOpsManager;
    
    UsageStatsOpListener(final RequestPermissionManuallyFragment fragment, final AppOpsManager appOpsManager) {
        this.fragment = fragment;
        this.appOpsManager = appOpsManager;
    }
    
    @Override
    @TargetApi(19)
    public void onOpChanged(final String op, final String packageName) {
        // Any mode other than allowed (0) keeps the listener registered until the next op change.
        if (this.appOpsManager.checkOpNoThrow("android:get_usage_stats", Process.myUid(), this.fragment.getActivity().getPackageName()) != 0) {
            return;
        }
        // Unregistering first means a later op change cannot start the activity a second time.
        this.appOpsManager.stopWatchingMode(this);
        final Intent intent = new Intent(this.fragment.getActivity(), RequestPermissionActivity.class);
        intent.setAction(RequestPermissionActivity.Keys.actionRequestAnswer);
        intent.putExtra(RequestPermissionActivity.Keys.extraAnswerType, 1);
        intent.addFlags(67108864);
        this.fragment.getActivity().startActivity(intent);
    }
}
