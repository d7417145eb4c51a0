/*
 * Fills PageRoboPowerSettings' title, description and two button fields from the inflated layout
 * and gives the ok and next buttons debounced click listeners. Both button views are kept so
 * unbind can detach their listeners; unbind also nulls every field and may run only once, because
 * it clears target and a second call throws.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

/**
 * Binds PageRoboPowerSettings' views; both buttons get debounced click listeners.
 */
public class PageRoboPowerSettings_ViewBinding implements Unbinder {
    private PageRoboPowerSettings target;

    private View okView;

    private View nextView;

    public PageRoboPowerSettings_ViewBinding(final PageRoboPowerSettings target, View source) {
        this.target = target;

        View view;
        // The title and body ids are the same ones the page_robo_template bindings use.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_robo_intro_title, "field 'mTvTitle'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_robo_intro_body, "field 'mTvDescription'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a Button.
        view = Utils.findRequiredView(source, R.id.btn_power_settings_ok, "field 'mBtnOk' and method 'onBtnOkClicked'");
        target.mBtnOk = Utils.castView(view, R.id.btn_power_settings_ok, "field 'mBtnOk'", Button.class);
        okView = view;
        view.setOnClickListener(new PowerSettingsOkClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_power_settings_next, "field 'mBtnNext' and method 'onBtnNextClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_power_settings_next, "field 'mBtnNext'", Button.class);
        nextView = view;
        // Each listener receives this binding and the fragment whose handler it calls.
        view.setOnClickListener(new PowerSettingsNextClickListener(this, target));
    }

    @Override
    public void unbind() {
        PageRoboPowerSettings target = this.target;
        // target is non-null only between the constructor and the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDescription = null;
        target.mBtnOk = null;
        target.mBtnNext = null;

        // Removing the listeners drops their references to the fragment, which the views would
        // otherwise keep.
        okView.setOnClickListener(null);
        okView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
