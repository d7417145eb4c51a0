/*
 * Shows a preference screen built from the about XML resource, which is inflated once when the
 * fragment is created.
 */
package com.elvonix.bip_app.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.elvonix.bip_app.R;

public class AboutPreferenceFragment extends PreferenceFragment {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.about);
    }
}
