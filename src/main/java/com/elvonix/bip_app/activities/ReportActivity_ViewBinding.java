/*
 * Butter Knife binding for ReportActivity: the constructor assigns the required toolbar view to
 * mReportToolbar and fails if R.id.toolbar is missing, and unbind clears that field.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity activity_;

    public ReportActivity_ViewBinding(ReportActivity activity, View view) {
        this.activity_ = activity;
        activity.mReportToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mReportToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // A second unbind call finds activity_ null and does nothing.
        if (activity_ != null) {
            activity_.mReportToolbar = null;
            activity_ = null;
        }
    }
}
