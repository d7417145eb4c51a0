/*
 * Fills PageExplainAppStatsPermissionDetail's back text and back image from the inflated layout
 * and clears them again on unbind, which is allowed once per binding.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class PageExplainAppStatsPermissionDetail_ViewBinding implements Unbinder {
    private PageExplainAppStatsPermissionDetail target;

    public PageExplainAppStatsPermissionDetail_ViewBinding(PageExplainAppStatsPermissionDetail target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent from source or its view is
        // not of the given type.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.page_explain_permissions_tv_back, "field 'mTvBack'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.page_explain_permissions_iv_back, "field 'mIvBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        PageExplainAppStatsPermissionDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.mTvBack = null;
        target.mIvBack = null;
    }
}
