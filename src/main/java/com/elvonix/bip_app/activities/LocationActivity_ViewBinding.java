/*
 * Binds the toolbar found in the given view to the activity's mToolbar, failing at construction if
 * it is missing or has another type. unbind clears both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class LocationActivity_ViewBinding implements Unbinder {
    private LocationActivity activity;

    public LocationActivity_ViewBinding(LocationActivity activity, View view) {
        this.activity = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.location_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        LocationActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mToolbar = null;
    }
}
