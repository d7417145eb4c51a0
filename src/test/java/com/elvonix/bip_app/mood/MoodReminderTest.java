/*
 * Tests for the mood reminder chain: AlarmScheduler sets two daily alarms, firing the quick one
 * posts notification 1, and clicking views inflated from that notification's RemoteViews saves a
 * mood or starts the warning-sign screen. MoodAlarmReceiver is also called directly with action
 * intents named through KeyBuilder, and the shadows' recorded broadcasts and started activities
 * are checked instead of being delivered. Another test sets the quick alarm through
 * EditMoodReminderActivity.
 */
package com.elvonix.bip_app.mood;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.FrameLayout;
import java.util.Calendar;
import android.content.Intent;
import android.widget.TimePicker;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.google.gson.Gson;
import com.elvonix.bip_app.activities.EditMoodReminderActivity;
import com.elvonix.bip_app.activities.MoodSelectionActivity;
import com.elvonix.bip_app.model.MMood;
import org.robolectric.Robolectric;
import java.util.List;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.sensing.AlarmScheduler;
import com.elvonix.bip_app.sensing.MoodAlarmReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoodReminderTest {

    /**
     * Returns the local time of day as hhmm in one int, e.g. 07:30 gives 7 × 100 + 30 = 730 and
     * 09:00 gives 900; it uses the default time zone.
     */
    static int hourOf(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE);
    }

    @Test
    public void quickReminderActionSavesTheMoodItShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The result callback is ignored.
        AlarmScheduler scheduler = new AlarmScheduler(app, result -> { });
        scheduler.prepare();
        scheduler.start();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        // The order of scheduled alarms is not fixed, so the quick one is picked by its 09:00
        // time; the next assert fails if neither matches.
        ShadowAlarmManager.ScheduledAlarm quick = hourOf(alarms.get(0).triggerAtTime) == 900 ? alarms.get(0) : alarms.get(1);
        assertEquals(900, hourOf(quick.triggerAtTime));
        assertEquals(AlarmManager.INTERVAL_DAY, quick.interval);

        // Fires the alarm's PendingIntent at once instead of waiting for its trigger time.
        quick.operation.send();
        ShadowLooper.idleMainLooper();
        Notification prompt = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        FrameLayout parent = new FrameLayout(app);
        // RemoteViews are applied into a throwaway FrameLayout to get real views; clicking iv_best
        // fires the PendingIntent attached to it.
        prompt.contentView.apply(app, parent).findViewById(R.id.iv_best).performClick();
        ShadowLooper.idleMainLooper();
        Screens.runServices();
        List<MDiaryEntry> entries = SQLite.select().from(MDiaryEntry.class).queryList();
        assertEquals(1, entries.size());
        // The icon tapped is saved as mood 1.
        assertEquals(1, entries.get(0).getMood().getValue());
        // Answering removes the prompt.
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1));
    }

    @Test
    public void reminderScreenMovesTheQuickAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditMoodReminderActivity screen = Robolectric.buildActivity(EditMoodReminderActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TimePicker picker = screen.findViewById(R.id.edit_mood_reminder_timePicker);
        // The screen opens on the 9 o'clock default.
        assertEquals(9, picker.getHour());
        picker.setHour(7);
        picker.setMinute(30);
        shadowOf(screen).clickMenuItem(R.id.action_edit_save);
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        // Still two alarms, so the quick one was replaced rather than added; either index may hold
        // 07:30.
        assertTrue(hourOf(alarms.get(0).triggerAtTime) == 730 || hourOf(alarms.get(1).triggerAtTime) == 730);
    }

    @Test
    public void dismissedPromptIsCountedAndMovedMoodsStayOnTheScale() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMood mood = new MMood();
        mood.setValue(1);
        // The action name is built from the receiver's TAG, and createMoodIntent carries mood 1 as
        // JSON.
        Intent delete = MoodAlarmReceiver.createMoodIntent(app, mood).setAction(com.elvonix.bip_app.util.KeyBuilder.keyName(MoodAlarmReceiver.TAG, "DELETE_NOTIFICATION"));
        new MoodAlarmReceiver().onReceive(app, delete);
        // Dismissal is answered by a delay broadcast, recorded and not delivered, whose mood has
        // delayedCnt 1.
        Intent delayed = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(MoodAlarmReceiver.ReceiverConstants.actionDelay, delayed.getAction());
        assertEquals(1, new Gson().fromJson(delayed.getStringExtra(MoodAlarmReceiver.ReceiverConstants.extraMood), MMood.class).getDelayedCnt());

        // A RIGHT action on mood 1 posts a new prompt; tapping iv_best there starts the
        // warning-sign screen with mood 3.
        new MoodAlarmReceiver().onReceive(app, MoodAlarmReceiver.createMoodIntent(app, mood).setAction(com.elvonix.bip_app.util.KeyBuilder.keyName(MoodAlarmReceiver.TAG, "RIGHT")));
        Notification prompt = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        prompt.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.iv_best).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MoodSelectionActivity.warningSignsAction, next.getAction());
        assertEquals(3, new Gson().fromJson(next.getStringExtra(MoodAlarmReceiver.ReceiverConstants.extraMood), MMood.class).getValue());
        // Launching with that intent opens on the warning-sign page.
        MoodSelectionActivity signs = Robolectric.buildActivity(MoodSelectionActivity.class, next).setup().get();
        assertNotNull(signs.findViewById(R.id.warning_sign_btnSelect));
    }

    @Test
    public void rightArrowAndDismissalOfALowPromptCarryTheShownMood() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMood mood = new MMood();
        mood.setValue(1);
        // LEFT on mood 1 shows mood -2, which the dismissal intent must carry.
        new MoodAlarmReceiver().onReceive(app, MoodAlarmReceiver.createMoodIntent(app, mood).setAction(com.elvonix.bip_app.util.KeyBuilder.keyName(MoodAlarmReceiver.TAG, "LEFT")));
        Notification prompt = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals(-2, new Gson().fromJson(shadowOf(prompt.deleteIntent).getSavedIntent().getStringExtra(MoodAlarmReceiver.ReceiverConstants.extraMood), MMood.class).getValue());
        prompt.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.iv_right).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The click's broadcast is only recorded, so the last one is handed to a new receiver;
        // afterwards the dismissal intent carries 1 again.
        new MoodAlarmReceiver().onReceive(app, sent.get(sent.size() - 1));
        prompt = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals(1, new Gson().fromJson(shadowOf(prompt.deleteIntent).getSavedIntent().getStringExtra(MoodAlarmReceiver.ReceiverConstants.extraMood), MMood.class).getValue());
    }
}
