/*
 * Tests the settings screen reached from MainActivity's navigation: preferences are tapped in the
 * PreferenceFragment's ListView and the resulting mood alarms read from ShadowAlarmManager. tap
 * and moodAlarms are the helpers, and moodAlarms uses MoodReminderTest.hourOf for the hhmm times.
 */
package com.elvonix.bip_app.mood;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.widget.ListView;
import android.widget.TimePicker;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.activities.SettingsActivity;
import com.elvonix.bip_app.sensing.MoodAlarmReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Clicks every row whose Preference has the key, idling after each; no match does nothing.
     * performItemClick needs the row view, so the adapter builds one.
     */
    static void tap(ListView list, String key) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof android.preference.Preference && key.equals(((android.preference.Preference) item).getKey())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /** The times of day (hhmm) the mood reminders are set for. */
    static java.util.Set<Integer> moodAlarms(android.content.Context context) {
        // A set, so alarms at the same time collapse; only alarms whose PendingIntent targets
        // MoodAlarmReceiver are counted.
        java.util.Set<Integer> times = new java.util.HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(MoodAlarmReceiver.class.getName()))
                times.add(MoodReminderTest.hourOf(alarm.triggerAtTime));
        }
        return times;
    }

    @Test
    public void changedReminderTimeReschedulesTheAlarm() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().onNavigationItemSelected(new RoboMenuItem(R.id.nav_settings));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        // The settings use framework fragments, found at android.R.id.content.
        PreferenceFragment form = (PreferenceFragment) settings.get().getFragmentManager().findFragmentById(android.R.id.content);
        ListView list = form.getView().findViewById(android.R.id.list);
        // The quick reminder starts at 09:00.
        assertEquals("09:00", form.findPreference("pref_quick_mood_time").getSummary());

        tap(list, "pref_quick_mood_time");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view is the TimePicker.
        TimePicker picker = (TimePicker) shadowOf(dialog).getView();
        picker.setHour(7);
        picker.setMinute(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The quick alarm moves to 07:30 while the detailed one stays at 19:55.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(730, 1955)), moodAlarms(settings.get()));

        tap(list, "pref_detail_mood_enable"); // the detailed reminder switched off
        // Only the quick alarm is left.
        assertEquals(java.util.Collections.singleton(730), moodAlarms(settings.get()));
        settings.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
