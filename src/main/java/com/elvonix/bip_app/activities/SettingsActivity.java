/*
 * Settings screen that keeps two mood alarms, a quick one of type 2 and a detailed one of type 1,
 * in step with their preferences. On resume it loads the alarms from AlarmScheduler and writes
 * their times and enabled flags into the shared preferences. When the user changes one of those
 * preferences, the matching alarm is rebuilt from the stored time, the list is saved and the
 * scheduler is restarted. Answered moods are also reloaded on create, on start and on each
 * ZetaMarker event received between onStart and onStop.
 */
package com.elvonix.bip_app.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.fragments.PreferencesFragment;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.sensing.AlarmEntry;
import com.elvonix.bip_app.sensing.AlarmList;
import com.elvonix.bip_app.sensing.AlarmScheduler;
import com.elvonix.bip_app.sensing.TaskCompletedListener;
import com.elvonix.bip_app.sensing.TaskResult;
import com.elvonix.bip_app.util.UserPreferences;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        TaskCompletedListener {
    /**
     * Created in onCreate with this activity as its task listener.
     */
    private AlarmScheduler sensingController;
    /**
     * Assigned in onResume; applyAlarmsToPreferences and onSharedPreferenceChanged read it, so
     * both rely on onResume having run.
     */
    private AlarmList moodAlarmRepository;

    /**
     * The listener is removed while writing, so these writes are not handled by
     * onSharedPreferenceChanged, which would stop and restart the scheduler for values that came
     * from it.
     */
    private void applyAlarmsToPreferences() {
        List<AlarmEntry> alarms = this.moodAlarmRepository.getAlarms();

        // remove listener
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Times are stored as milliseconds since midnight: 7:30 becomes 7 × 3,600,000 + 30 ×
        // 60,000 = 27,000,000. If several alarms share a type, the last one's values are kept.
        for (AlarmEntry alarm : alarms) {
            // Get time correctly for milliseconds interpretation
            long alarmTime = TimeUnit.HOURS.toMillis(alarm.getHour()) +
                    TimeUnit.MINUTES.toMillis(alarm.getMinute());
            // type 2: quick mood alarm, else detailed mood alarm
            if (alarm.getType() == 2) {
                editor.putLong("pref_quick_mood_time", alarmTime);
                editor.putBoolean("pref_quick_mood_enable", alarm.isEnabled());
            } else {
                editor.putLong("pref_detail_mood_time", alarmTime);
                editor.putBoolean("pref_detail_mood_enable", alarm.isEnabled());
            }
        }
        editor.apply();

        // Add back the listener.
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(this);

        // The fragment was placed under android.R.id.content in onCreate; detaching and
        // reattaching it rebuilds its views from the updated preferences.
        PreferencesFragment prefForm = (PreferencesFragment) getFragmentManager()
                .findFragmentById(android.R.id.content);
        if (prefForm != null) {
            // Re-attach the fragment to refresh the shown preferences.
            getFragmentManager().beginTransaction().detach(prefForm).attach(prefForm).commit();
        }
    }

    /**
     * Selects answered, not deleted moods by answered timestamp, newest first since ascending is
     * false; the single-result callback gets the first row, or null when none match, and hands it
     * to SettingsMoodListener.
     */
    public void loadMoods() {
        Where query = SQLite.select().from(MMood.class).where(MoodAdapter.answeredProperty.eq(true));
        query.and(MoodAdapter.deletedProperty.eq(false));
        query.orderBy(MoodAdapter.answeredTsProperty, false);

        AsyncQuery asyncQuery = query.async();
        asyncQuery.querySingleResultCallback(new SettingsMoodListener(this));
        asyncQuery.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadMoods();

        // Show the preferences fragment
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new PreferencesFragment())
                .commit();

        // Create the scheduler which manages the alarms
        sensingController = new AlarmScheduler(this, this);
    }

    /**
     * EventBus answer
     * @param moodUpdateEvent received event, reloads the moods
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZetaMarker moodUpdateEvent) {
        loadMoods();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(this);

        this.sensingController.prepare();

        this.moodAlarmRepository = this.sensingController.getAlarms();

        applyAlarmsToPreferences();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean refreshAlarms = false;
        List<AlarmEntry> alarms = this.moodAlarmRepository.getAlarms();
        // Picks the type 2 alarm, or the last one if several exist; with none, nothing is edited
        // but the scheduler is still restarted below.
        if (key.equals("pref_quick_mood_enable") || key.equals("pref_quick_mood_time")) {
            refreshAlarms = true;
            // A missing enable flag counts as enabled.
            boolean alarmIsEnabled = sharedPreferences.getBoolean("pref_quick_mood_enable", true);

            AlarmEntry changedAlarm = null;
            for (AlarmEntry alarm : alarms) {
                if (alarm.getType() == 2) {
                    changedAlarm = alarm;
                }
            }

            // Reverses the encoding in applyAlarmsToPreferences: 27,000,000 ms gives 7 hours (7.5
            // truncated) and 450 minutes, so minuteOfHour = 450 - 420 = 30. A missing time reads
            // as 0, which is 00:00.
            long timeInMillis = sharedPreferences.getLong("pref_quick_mood_time", 0);
            long hours = timeInMillis / 3600000;
            int hourOfDay = (int)hours;

            long minutes = timeInMillis / 60000;
            int minutesInt = (int)minutes;
            int minuteOfHour = minutesInt - (hourOfDay * 60);

            if (changedAlarm != null) {
                changedAlarm.setTimeOfDay(hourOfDay, minuteOfHour);
                changedAlarm.setEnabled(alarmIsEnabled);
                // Removing by id and then adding replaces the stored entry with the edited one.
                this.moodAlarmRepository.removeById(changedAlarm.getId());
                this.moodAlarmRepository.addAlarm(changedAlarm);
            }
        }
        // A change to pref_detail_mood_reflection also rebuilds and reschedules the detailed alarm
        // from the current time and enabled values.
        if (key.equals("pref_detail_mood_enable") || key.equals("pref_detail_mood_time")
                || key.equals("pref_detail_mood_reflection")) {
            refreshAlarms = true;
            boolean alarmIsEnabled = sharedPreferences.getBoolean("pref_detail_mood_enable", true);

            AlarmEntry changedAlarm = null;
            for (AlarmEntry alarm : alarms) {
                if (alarm.getType() == 1) {
                    changedAlarm = alarm;
                }
            }

            long timeInMillis = sharedPreferences.getLong("pref_detail_mood_time", 0);
            long hours = timeInMillis / 3600000;
            int hourOfDay = (int)hours;

            long minutes = timeInMillis / 60000;
            int minutesInt = (int)minutes;
            int minuteOfHour = minutesInt - (hourOfDay * 60);


            if (changedAlarm != null) {
                changedAlarm.setTimeOfDay(hourOfDay, minuteOfHour);
                changedAlarm.setEnabled(alarmIsEnabled);
                this.moodAlarmRepository.removeById(changedAlarm.getId());
                this.moodAlarmRepository.addAlarm(changedAlarm);
            }
        }

        // Alarms are stopped under the old list, the edited list is saved to the preferences, and
        // only then are prepare and start run with the saved list in place.
        if (refreshAlarms) {
            this.sensingController.stop();
            UserPreferences.setMoodAlarmList(this, this.moodAlarmRepository);
            this.sensingController.prepare();
            this.sensingController.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);

        loadMoods();
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * This is the listener callback registered with AlarmScheduler in onCreate; it copies the
     * alarms back into the preferences and refreshes the shown fragment.
     */
    @Override
    public void onTaskCompleted(TaskResult result) {
        applyAlarmsToPreferences();
    }
}
