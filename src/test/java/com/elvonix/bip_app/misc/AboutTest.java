/*
 * Opens the About screen and checks that its preference fragment, placed in android.R.id.content,
 * shows the app version as the summary of pref_about_version.
 */
package com.elvonix.bip_app.misc;

import com.elvonix.bip_app.Wait;
import static org.junit.Assert.*;

import android.preference.PreferenceFragment;
import com.elvonix.bip_app.activities.AboutActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @After
    public void drain() throws Exception {
        Wait.drain();
    }

    @Test
    public void aboutShowsVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Idling commits the fragment transaction so findFragmentById can find the fragment.
        ShadowLooper.idleMainLooper();
        PreferenceFragment fragment = (PreferenceFragment) about.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("1.5.13", fragment.findPreference("pref_about_version").getSummary());
    }
}
