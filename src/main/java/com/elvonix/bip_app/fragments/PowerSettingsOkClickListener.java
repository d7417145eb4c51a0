/*
 * Forwards a debounced click to the power-settings page's onBtnOkClicked. ButterKnife's base class
 * drops taps that arrive in quick succession, so each burst reaches the handler once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PowerSettingsOkClickListener
        extends DebouncingOnClickListener {
    final PageRoboPowerSettings_ViewBinding binding;
    final PageRoboPowerSettings settings;

    PowerSettingsOkClickListener(PageRoboPowerSettings_ViewBinding binding, PageRoboPowerSettings settings) {
        this.binding = binding;
        this.settings = settings;
    }

    @Override
    public void doClick(View view) {
        this.settings.onBtnOkClicked();
    }
}
