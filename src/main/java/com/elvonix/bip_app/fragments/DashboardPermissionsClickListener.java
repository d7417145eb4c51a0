/*
 * Dialog button listener that turns a click into a permission request: it builds the request
 * intent from the fragment's context and starts it as an activity.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import com.elvonix.bip_app.sensing.permissions.PermissionsIntentService;

class DashboardPermissionsClickListener implements DialogInterface.OnClickListener {

    final DashboardFragment fragment;

    DashboardPermissionsClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both lines read the fragment's context, so the fragment must still be attached when the
        // button is pressed.
        Intent permIntent = PermissionsIntentService.createRequestPermissionIntent(fragment.getContext(), false);
        fragment.getContext().startActivity(permIntent);
    }
}
