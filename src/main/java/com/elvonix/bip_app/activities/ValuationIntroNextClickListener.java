/*
 * Butter Knife listener that sends a debounced tap on the Next button to
 * ValuationIntroActivity.onBtnNextClicked, so rapid repeated taps produce one call.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ValuationIntroNextClickListener extends DebouncingOnClickListener {

    final ValuationIntroActivity_ViewBinding binding;
    final ValuationIntroActivity activity;

    ValuationIntroNextClickListener(ValuationIntroActivity_ViewBinding binding, ValuationIntroActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View p0) {
        activity.onBtnNextClicked();
    }
}
