/*
 * Holds one mood alarm: id, receiver class name, intent action, type, trigger time in epoch
 * milliseconds, repeat interval and enabled flag. AlarmScheduler fills it from stored settings or
 * defaults, moves its time forward and wraps buildIntent() in a PendingIntent keyed by the id. The
 * hour and minute helpers read and write the time in the default time zone.
 */
package com.elvonix.bip_app.sensing;

import android.content.Intent;
import android.net.Uri;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmEntry {
    private Long id;
    private String className;
    private String action;
    private Integer type;
    private Long time;
    private Long interval;
    private Boolean enabled;

    public AlarmEntry() {
        //default
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Long getId() {
        return id;
    }

    public Long getInterval() {
        return interval;
    }

    /**
     * Needs time to be set, because a null time fails on unboxing with a NullPointerException.
     * getHour works the same way.
     */
    public int getMinute() {
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(new Date(time));
        return calendar.get(Calendar.MINUTE);
    }

    public Integer getType() {
        return type;
    }

    public Long getTime() {
        return time;
    }

    /**
     * The uid query parameter puts the id into the intent data, so alarms that share an action and
     * class still get different intents. cancelAlarm relies on rebuilding exactly this intent to
     * match what scheduleAlarm registered.
     */
    Intent buildIntent() {
        final Intent intent = new Intent();
        intent.setAction(this.action);
        intent.setClassName("com.elvonix.bip_app", this.className);
        final Uri.Builder builder = new Uri.Builder();
        builder.scheme("");
        builder.authority("");
        builder.appendQueryParameter("uid", this.id.toString());
        intent.setData(builder.build());
        return intent;
    }

    public AlarmEntry(long id, Class<?> clazz, String action, int type, long time, long interval, boolean enabled) {
        this.id = id;
        this.className = clazz.getName();
        this.action = action;
        this.type = type;
        this.time = time;
        this.interval = interval;
        this.enabled = enabled;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getHour() {
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(new Date(time));
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Keeps today's date and the current seconds and milliseconds, so the result can lie in the
     * past: set at 14:32 with 9 and 0, it becomes 09:00 today, which scheduleAlarm then pushes
     * forward by whole intervals.
     */
    public void setTimeOfDay(final int hour, final int minute) {
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        time = calendar.getTimeInMillis();
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
