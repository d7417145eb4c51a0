/*
 * Dialog button listener built around the dashboard fragment; pressing its button runs no code of
 * its own.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class DashboardDismissListener implements DialogInterface.OnClickListener {

    final DashboardFragment fragment;

    DashboardDismissListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
