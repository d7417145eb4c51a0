/*
 * Binds the valuation intro screen. The constructor finds the toolbar, robot image and description
 * text in the source view, stores them on the activity, and wires the next button to
 * ValuationIntroNextClickListener. unbind reverses all of this.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class ValuationIntroActivity_ViewBinding implements Unbinder {
    private ValuationIntroActivity target;

    private View nextButton;

    public ValuationIntroActivity_ViewBinding(ValuationIntroActivity target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvRobo = Utils.findRequiredViewAsType(source, R.id.intro_valuate_iv_robo, "field 'mIvRobo'", ImageView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.intro_valuate_tv_description, "field 'mTvDescription'", TextView.class);
        nextButton = Utils
                .findRequiredView(source, R.id.intro_valuate_btn_next, "method 'onBtnNextClicked'");
        nextButton.setOnClickListener(new ValuationIntroNextClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The first unbind sets target to null, so a second call returns here instead of clearing
        // fields twice.
        if (target == null) {
            return;
        }
        target.mToolbar = null;
        target.mIvRobo = null;
        target.mTvDescription = null;
        target = null;

        // Clearing the listener drops the button's references to this binding and the activity.
        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
