package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class PageRoboCompleted_ViewBinding implements Unbinder {
    private PageRoboCompleted target;

    /**
     * All lookups are required, so every layout this page inflates must contain these ids.
     */
    public PageRoboCompleted_ViewBinding(PageRoboCompleted target, View source) {
        this.target = target;

        target.mIvIntro = Utils.findRequiredViewAsType(source, R.id.iv_robo_intro, "field 'mIvIntro'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_robo_intro_title, "field 'mTvTitle'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_robo_intro_body, "field 'mTvDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        PageRoboCompleted target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIntro = null;
        target.mTvTitle = null;
        target.mTvDescription = null;
    }
}
