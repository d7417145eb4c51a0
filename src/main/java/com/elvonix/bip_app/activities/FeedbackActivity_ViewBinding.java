/*
 * Butter Knife binding that finds the feedback activity's WebView, progress bar and toolbar in the
 * source view and stores them in its fields; unbind later clears them.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.mWvFeedback = Utils.findRequiredViewAsType(source, R.id.wv_feedback, "field 'mWvFeedback'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.feedback_progessbar, "field 'mProgressBar'", ProgressBar.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // unbind may run only once, because target is set to null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWvFeedback = null;
        target.mProgressBar = null;
        target.mToolbar = null;
    }
}
