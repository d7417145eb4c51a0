/*
 * Adds an hour and minute of the day to the sampling configuration and derives from them, through
 * DateUtils.nextOccurrence, the next time the reminder is due. Both constructors default the time
 * to one hour from now, which setHour and setMinute can replace. getNextRunMillis recomputes the
 * due time on every call.
 */
package com.elvonix.bip_app.d.a.a;

import com.elvonix.bip_app.util.DateUtils;

import java.util.Calendar;

/**
 * A reminder that is scheduled at a set hour and minute of the day.
 */
public class TimedReminder extends SampleRateConfig
    implements Reminding
{
    /**
     * Holds the simple name of SampleRateConfig, which prefixes the exception messages and
     * toString output.
     */
    public static final String SIMPLE_CLASS_NAME
            = SampleRateConfig.class.getSimpleName();

    private int hour = -1;

    private int minute = -1;

    private long nextRunMillis = -1;

    public TimedReminder() {
        // Adding an hour lets Calendar roll over the day: at 23:10 the default becomes hour 0,
        // minute 10; at 14:35 it becomes 15:35.
        Calendar now = Calendar.getInstance();
        now.add(Calendar.HOUR_OF_DAY, 1);
        // Default to the next hour
        minute = now.get(Calendar.MINUTE);
        hour = now.get(Calendar.HOUR_OF_DAY);

        nextRunMillis = DateUtils.nextOccurrence(hour, minute);
    }

    /**
     * Unlike the no-argument constructor, this one does not compute nextRunMillis, so that field
     * stays -1 until getNextRunMillis runs.
     */
    public TimedReminder(long rate) {
        super(rate);

        Calendar now = Calendar.getInstance();
        now.add(Calendar.HOUR_OF_DAY, 1);
        // Default to the next hour
        minute = now.get(Calendar.MINUTE);
        hour = now.get(Calendar.HOUR_OF_DAY);
    }

    public int getHour() {
        return hour;
    }

    /**
     * Accepts 0 to 24 inclusive, and setMinute likewise accepts 0 to 60; other values throw with
     * the rejected value in the message.
     */
    public void setHour(int hour) throws Exception {
        if (hour < 0 || hour > 24)
            throw new Exception(SIMPLE_CLASS_NAME + ": hour < 0 || hour > 24, hour = " + Integer.toString(hour));

        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) throws Exception {
        if (minute < 0 || minute > 60)
            throw new Exception(SIMPLE_CLASS_NAME + ": minute < 0 || minute > 60, minute = " + Integer.toString(minute));

        this.minute = minute;
    }

    public long getNextRunMillis() {
        nextRunMillis = DateUtils.nextOccurrence(hour, minute);

        return nextRunMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TimedReminder)) return false;
        if (!super.equals(obj)) return false;

        TimedReminder other = (TimedReminder) obj;

        return this.hour == other.hour
                && this.minute == other.minute;
    }

    @Override
    public String toString() {
        getNextRunMillis();

        return SIMPLE_CLASS_NAME + ": Will be scheduled first at "
                + DateUtils.formatDayTime(nextRunMillis)
                + System.lineSeparator()
                + super.toString();
    }
}
