/*
 * ButterKnife binding that assigns ValuationActivity's toolbar, recycler view and progress bar
 * from the source view, throwing if any id is missing from the layout. unbind clears these views.
 * target is set to null on the first unbind, so a second call throws IllegalStateException.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class ValuationActivity_ViewBinding implements Unbinder {
    private ValuationActivity target;

    public ValuationActivity_ViewBinding(ValuationActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.valuation_rv_container, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.valuation_progressbar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ValuationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mProgressBar = null;
    }
}
