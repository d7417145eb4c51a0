/*
 * Page-button action for the intro screen. It hands its Intent and preferences editor to
 * PageButtonAction and reports itself as enabled in every case.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.content.SharedPreferences;

import com.elvonix.bip_app.views.PageButton.PageButtonAction;

class IntroPageAction extends PageButtonAction {
    final IntroActivity activity;
    IntroPageAction(IntroActivity activity, Intent intent, SharedPreferences.Editor prefsEdit) {
        super(intent, prefsEdit);
        this.activity = activity;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
