/*
 * Binds PageExplainPermissions' four views from the inflated layout at construction and releases
 * them in unbind, which may be called once per binding.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class PageExplainPermissions_ViewBinding implements Unbinder {
    private PageExplainPermissions target;

    public PageExplainPermissions_ViewBinding(PageExplainPermissions target, View source) {
        this.target = target;

        // Every view is required: a missing id or a view of another type makes the constructor
        // throw IllegalStateException, naming the field from the description string.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.page_explain_permissions_container, "field 'mContainer'", LinearLayout.class);
        target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.page_explain_permissions_header, "field 'mTvHeader'", TextView.class);
        target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.page_explain_permissions_iv_location, "field 'mIvLocation'", ImageView.class);
        target.mTvExplanation = Utils.findRequiredViewAsType(source, R.id.page_explain_permissions_tv_explanation, "field 'mTvExplanation'", TextView.class);
    }

    @Override
    public void unbind() {
        PageExplainPermissions target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind fails at the check above instead
        // of clearing them again.
        this.target = null;

        target.mContainer = null;
        target.mTvHeader = null;
        target.mIvLocation = null;
        target.mTvExplanation = null;
    }
}
