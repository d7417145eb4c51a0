/*
 * Binds DetailWorkHomeFragment's mRecyclerView to the detail_work_home_rv_container view, and
 * ButterKnife fails if that view is missing or is not a RecyclerView. unbind nulls that field and
 * the stored target when bound and otherwise throws IllegalStateException, so only the first call
 * succeeds.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DetailWorkHomeFragment_ViewBinding implements Unbinder {
    private DetailWorkHomeFragment target;

    public DetailWorkHomeFragment_ViewBinding(DetailWorkHomeFragment detailWorkHomeFragment, View view) {
        this.target = detailWorkHomeFragment;
        detailWorkHomeFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.detail_work_home_rv_container, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DetailWorkHomeFragment detailWorkHomeFragment = this.target;
        if (detailWorkHomeFragment != null) {
            this.target = null;
            detailWorkHomeFragment.mRecyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
