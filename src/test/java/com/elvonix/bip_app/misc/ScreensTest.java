/*
 * Opens each entry of MainActivity's navigation drawer under Robolectric and checks the screen it
 * starts. pick selects a drawer item through the activity's own handler and returns the most
 * recently started intent. The loop then builds each screen from that intent and checks that it
 * stays open. The feedback and share entries start choosers, and the test checks the mail and
 * share intents they wrap.
 */
package com.elvonix.bip_app.misc;

import com.elvonix.bip_app.Wait;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.*;
import com.google.android.material.navigation.NavigationView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The drawer's entries open their screens; the feedback entry writes a mail, share offers the app. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Fails unless the handler reports the item as handled; returns the intent started last, or
     * null if there is none.
     */
    static Intent pick(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(main.onNavigationItemSelected(nav.getMenu().findItem(item)));
        return shadowOf(main).getNextStartedActivity();
    }

    @After
    public void drain() throws Exception {
        Wait.drain();
    }

    @Test
    public void drawerOpensScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-thread work from setup before the drawer is used.
        ShadowLooper.idleMainLooper();
        Object[][] entries = {{R.id.nav_backup, GoogleDriveBackupActivity.class}, {R.id.nav_feedback_form, FeedbackActivity.class},
                {R.id.nav_about, AboutActivity.class}, {R.id.nav_settings, SettingsActivity.class}, {R.id.nav_academy, BipolarAcademyActivity.class},
                {R.id.nav_debug_window, DebugActivity.class}, {R.id.nav_testversion_debug, TestVersionActivity.class}, {R.id.nav_db_debug_window, DBDebugActivity.class}};
        for (Object[] e : entries) {
            Intent intent = pick(main, (Integer) e[0]);
            assertEquals(((Class<?>) e[1]).getName(), intent.getComponent().getClassName());
            // Each screen is built from the very intent the drawer sent, so any extras it carries
            // reach the screen.
            Activity screen = Robolectric.buildActivity(((Class<?>) e[1]).asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper();
            assertFalse(screen.isFinishing());
        }

        // The feedback entry's chooser wraps a mailto SENDTO whose body names the app and version
        // 1.5.13.
        Intent mail = pick(main, R.id.nav_feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Version: " + main.getString(R.string.app_name) + " 1.5.13"));

        // The share entry's chooser wraps a SEND whose text ends with the app's package id.
        Intent share = pick(main, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.elvonix.bip_app"));
    }
}
