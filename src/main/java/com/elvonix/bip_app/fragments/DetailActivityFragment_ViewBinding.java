/*
 * Binds DetailActivityFragment's mRecyclerView to the detail_activity_rv_container view and clears
 * it in unbind. A second unbind throws because target is already null.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DetailActivityFragment_ViewBinding implements Unbinder {
    private DetailActivityFragment target;

    public DetailActivityFragment_ViewBinding(final DetailActivityFragment target, final View source) {
        this.target = target;

        // Throws at bind time if the id is missing or the view is not a RecyclerView, before
        // onCreateView configures the list.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_activity_rv_container, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        final DetailActivityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
