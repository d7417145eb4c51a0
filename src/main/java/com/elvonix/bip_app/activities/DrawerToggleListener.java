/*
 * Click handler that opens the main activity's navigation drawer from the start edge, which is the
 * left side in left-to-right layouts.
 */
package com.elvonix.bip_app.activities;

import android.view.Gravity;
import android.view.View;

class DrawerToggleListener implements View.OnClickListener {
    final MainActivity activity;
    DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mDrawerLayout.openDrawer(Gravity.START);
    }
}
