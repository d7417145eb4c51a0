/*
 * Follows the feedback prompt from the intro screen to the survey form under Robolectric.
 * Finishing the intro sets an alarm, and firing its PendingIntent posts a notification whose
 * content intent opens FeedbackActivity. The form loads the survey link in a WebView and reacts
 * when a page starts loading. A formResponse URL with a query shows the progress bar, while the
 * bare formResponse URL closes the form with a thanks toast.
 */
package com.elvonix.bip_app.misc;

import com.elvonix.bip_app.Wait;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.FeedbackActivity;
import com.elvonix.bip_app.activities.IntroActivity;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** Finishing the intro schedules the feedback notification 12 days ahead; it opens the feedback form. */
    @After
    public void drain() throws Exception {
        // Runs after every test, including failing ones.
        Wait.drain();
    }

    @Test
    public void feedbackNotificationOpensForm() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // This time is taken before the click, so the alarm must fall about 12 days after it.
        long now = System.currentTimeMillis();
        intro.findViewById(R.id.page_activity_finalButton).performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) intro.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Allows one minute of difference between now and the moment the app reads the clock.
        assertEquals(TimeUnit.DAYS.toMillis(12), alarm.getTriggerAtMs() - now, TimeUnit.MINUTES.toMillis(1));

        // Fires the alarm's PendingIntent as the system would at trigger time; idling then runs
        // the main-thread work that follows.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        // The feedback notification is posted under this fixed id.
        Notification n = shadowOf((NotificationManager) intro.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(43981);
        assertEquals(intro.getString(R.string.notif_feedback), n.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());

        // The form is built from the notification's own intent.
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        WebView web = form.findViewById(R.id.wv_feedback);
        assertEquals(form.getString(R.string.feedback_survey_link), shadowOf(web).getLastLoadedUrl());
        // A formResponse URL that carries a query only shows the progress bar and keeps the form
        // open.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://forms.example/formResponse?x=1", null);
        assertEquals(View.VISIBLE, form.findViewById(R.id.feedback_progessbar).getVisibility());
        assertFalse(form.isFinishing());
        // The bare formResponse URL finishes the form and shows the thanks toast.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://forms.example/formResponse", null);
        assertTrue(form.isFinishing());
        assertEquals(form.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
    }
}
