/*
 * Keeps the two mood alarms, a detailed one of type 1 and a quick one of type 2, and registers
 * them with AlarmManager as repeating wake-up broadcasts to MoodAlarmReceiver. prepare() must run
 * first: it loads the list from UserPreferences or, when none is stored, builds it from stored
 * ReminderSettings or from defaults and cancels the alarms of the other AlarmScheduler class.
 * start() schedules each enabled alarm, saves the list and reports one completed task of type 4 to
 * the listener, while stop() cancels every alarm. Two EventBus handlers read and change the quick
 * alarm's time of day.
 */
package com.elvonix.bip_app.sensing;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.elvonix.bip_app.c.b.TextPlaceholder;
import com.elvonix.bip_app.c.b.TextRecord;
import com.elvonix.bip_app.c.b.TextValue;
import com.elvonix.bip_app.d.a.ReminderSettings;
import com.elvonix.bip_app.util.UserPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AlarmScheduler extends ContextWrapper implements Sensor {
    public static final long DAY_MS = TimeUnit.DAYS.toMillis(1);
    private AlarmList alarms;
    private AlarmManager alarmManager;
    private TaskCompletedListener listener;

    public AlarmScheduler(Context base, TaskCompletedListener listener) {
        super(base);
        this.listener = listener;
        this.alarmManager = (AlarmManager) base.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Ids are the stored highest id plus one, and the highest id is saved after each alarm, so the
     * two alarms get consecutive ids: with 7 stored, detailed gets 8 and quick gets 9. Saving
     * between the two calls keeps them from sharing an id and so a PendingIntent request code.
     */
    private AlarmList buildDefaultAlarms() {
        //starting values for mood alarms from the stored reminder settings
        final ReminderSettings quickReminderSettings = UserPreferences.getMoodRequestConfigQuick(this);
        final ReminderSettings detailedReminderSettings = UserPreferences.getMoodRequestConfigDetailed(this);
        //request code for the detailed alarm
        final long start = nextRequestCode();
        final List<AlarmEntry> items;
        //---------------------------
        //provide start values for detailed mood Alarm (migrate old settings)
        // or create default entry
        final AlarmEntry detailed;
        if (null != detailedReminderSettings) {
            detailed = new AlarmEntry();
            detailed.setId(start);
            // The alarm starts from the stored last trigger time, which scheduleAlarm later moves
            // past now.
            detailed.setTime(detailedReminderSettings.getLastTriggered());
            detailed.setClassName(MoodAlarmReceiver.class.getName());
            detailed.setInterval(detailedReminderSettings.getSampleRate());
            detailed.setEnabled(detailedReminderSettings.isEnabled());
            detailed.setAction(MoodAlarmReceiver.ReceiverConstants.actionLaunchDetailed);
            detailed.setType(1);
        } else {
            detailed = createDefaultAlarm(1, start);
        }
        UserPreferences.setHighestMoodAlarmId(this, start);
        //---------------------------
        //request code for the quick alarm, taken after the detailed one was stored
        final long quickStart = nextRequestCode();
        //provide start values for quick mood Alarm (migrate old settings)
        // or create default entry
        final AlarmEntry quick;
        if (null != quickReminderSettings) {
            quick = new AlarmEntry();
            quick.setId(quickStart);
            quick.setTime(quickReminderSettings.getLastTriggered());
            quick.setClassName(MoodAlarmReceiver.class.getName());
            quick.setInterval(quickReminderSettings.getSampleRate());
            quick.setEnabled(quickReminderSettings.isEnabled());
            quick.setAction(MoodAlarmReceiver.ReceiverConstants.actionMoodNotification);
            quick.setType(2);
        } else {
            quick = createDefaultAlarm(2, quickStart);
        }
        UserPreferences.setHighestMoodAlarmId(this, quickStart);
        items = new ArrayList<>();
        items.add(detailed);
        items.add(quick);
        //---------------------------
        return new AlarmList(items);
    }

    private void loadAlarms() {
        alarms = loadFromStore();
    }

    private AlarmList loadFromStore() {
        return UserPreferences.getMoodAlarmList(this);
    }

    /**
     * AlarmManager matches by request code and an equal intent, so the id, action and class must
     * be unchanged since scheduling for the cancel to hit.
     */
    public void cancelAlarm(AlarmEntry alarm) {
        //cancel the alarm for the intended receiver
        final Intent intent = alarm.buildIntent();
        final PendingIntent pi = PendingIntent.getBroadcast(
                this,
                alarm.getId().intValue(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        alarmManager.cancel(pi);
    }

    public AlarmEntry scheduleAlarm(AlarmEntry alarm) {
        // Disabled alarms are returned untouched. The enabled flag must be non-null, since the
        // Boolean is unboxed here.
        if (alarm.isEnabled()) {
            // The stored time is rewritten to the first future occurrence, so when start() saves
            // the list it holds the real next trigger time.
            alarm.setTime(nextFutureTime(alarm.getTime(), alarm.getInterval()));
            //bind to the intended receiver
            final Intent intent = alarm.buildIntent();
            final PendingIntent pi = PendingIntent.getBroadcast(this,
                    alarm.getId().intValue(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    alarm.getTime(),
                    alarm.getInterval(),
                    pi
            );
        }
        return alarm;
    }

    /**
     * Only reads the stored id. The caller must save the new id with setHighestMoodAlarmId, or the
     * next call returns the same value.
     */
    public long nextRequestCode() {
        return UserPreferences.getHighestMoodAlarmId(this) + 1;
    }

    @Override
    public void start() {
        final List<AlarmEntry> list = new ArrayList<>();
        for (AlarmEntry alarmEntry : alarms.getAlarms()) {
            list.add(scheduleAlarm(alarmEntry));
        }
        alarms.setAlarms(list);
        UserPreferences.setMoodAlarmList(this, alarms);
        if (null != listener) {
            // Reported even when no alarm was enabled, so SensingManager's latch, which counts
            // this sensor as enabled because isEnabled returns true, is still counted down once.
            listener.onTaskCompleted(new SimpleTaskResult(4, 1));
        }
    }

    @Override
    public void stop() {
        for (AlarmEntry alarm : alarms.getAlarms()) {
            cancelAlarm(alarm);
        }
        listener.onTaskCompleted(new SimpleTaskResult(4, 1));
    }

    @Override
    public void setEnabled(boolean b) {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    @Override
    public void prepare() {
        loadAlarms();
        // A missing stored list, a null list and an empty list all lead to building the defaults.
        if (null == alarms || null == alarms.getAlarms() || (0 == alarms.getAlarms().size())) {
            alarms = buildDefaultAlarms();
            // The other scheduler's alarms are cancelled only when the defaults are built, so
            // later prepare() calls leave them alone.
            final com.elvonix.bip_app.d.b.AlarmScheduler oldScheduler =
                    new com.elvonix.bip_app.d.b.AlarmScheduler(this);
            oldScheduler.cancelAllAlarms();
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public AlarmList getAlarms() {
        return alarms;
    }

    /**
     * Answers EditMoodReminderActivity with the quick reminder's time; posted after the asking
     * activity has registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(TextPlaceholder request) throws Exception {
        // Reloads from the store so the reply reflects the last saved times. If several alarms
        // have type 2 the last one wins; with none, the reply carries whatever a new
        // ReminderSettings holds.
        prepare();
        final ReminderSettings reminder = new ReminderSettings();
        for (AlarmEntry alarm : alarms.getAlarms()) {
            if (alarm.getType() == 2) {
                reminder.setHour(alarm.getHour());
                reminder.setMinute(alarm.getMinute());
            }
        }
        final TextRecord record = new TextRecord();
        record.text = reminder.toJson();
        EventBus.getDefault().post(record);
    }

    /**
     * Takes the time edited in EditMoodReminderActivity for the quick reminder and restarts the
     * alarms, as SettingsActivity does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextValue value) {
        // Order matters here. stop() cancels the registered alarms, then the new time of day is
        // set and saved. prepare() reloads that saved list, and start() moves each time into the
        // future, reschedules the alarms and saves again. stop() and start() each also report a
        // completed task to the listener.
        final ReminderSettings reminder = ReminderSettings.fromJson(value.text);
        prepare();
        stop();
        for (AlarmEntry alarm : alarms.getAlarms()) {
            if (alarm.getType() == 2) {
                alarm.setTimeOfDay(reminder.getHour(), reminder.getMinute());
            }
        }
        UserPreferences.setMoodAlarmList(this, alarms);
        prepare();
        start();
    }

    /**
     * Steps forward in whole intervals until the time is no longer before now: 08:00 yesterday
     * with a one-day interval, called at 10:00 today, gives 08:00 tomorrow. A time already in the
     * future is returned as it is. The interval must be positive whenever the start lies in the
     * past.
     */
    private long nextFutureTime(long startTime, long interval) {
        while (startTime < System.currentTimeMillis()) {
            startTime += interval;
        }
        return startTime;
    }

    /**
     * Type 1 gets 19:55 and any other type gets 09:00, both set for today and repeating daily.
     * Seconds and milliseconds keep their current values.
     */
    private AlarmEntry createDefaultAlarm(int type, long start) {
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());
        final AlarmEntry alarm;
        switch (type) {
            case 1: {
                //detailed mood report at 7:55PM
                calendar.set(Calendar.HOUR_OF_DAY, 19);
                calendar.set(Calendar.MINUTE, 55);
                alarm = new AlarmEntry(
                        start,
                        MoodAlarmReceiver.class,
                        MoodAlarmReceiver.ReceiverConstants.actionLaunchDetailed,
                        type,
                        calendar.getTimeInMillis(),
                        DAY_MS,
                        true
                );
                break;
            }
            default: {
                //quick mood report at 09:00AM
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                calendar.set(Calendar.MINUTE, 0);
                alarm = new AlarmEntry(
                        start,
                        MoodAlarmReceiver.class,
                        MoodAlarmReceiver.ReceiverConstants.actionMoodNotification,
                        type,
                        calendar.getTimeInMillis(),
                        DAY_MS,
                        true
                );
                break;
            }
        }
        return alarm;
    }
}
