package com.elvonix.bip_app.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.elvonix.bip_app.R;

/**
 * Mood reminder settings of SettingsActivity; the keys are the ones SettingsActivity syncs with
 * the alarm list.
 */
public class PreferencesFragment extends PreferenceFragment {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
