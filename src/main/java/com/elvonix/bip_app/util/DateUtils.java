package com.elvonix.bip_app.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Utility class for date manipulation.
 */
public class DateUtils {

    public static final String TAG = "q";

    /**
     * Get the current date and time in the default time zone.
     *
     * @return A {@link Date} object with current date and time
     */
    public static Date now() {
        return Calendar.getInstance(TimeZone.getDefault()).getTime();
    }

    /**
     * Get the date in the default time zone from the specified unix timestamp (milliseconds).
     *
     * @param millis unix timestamp in milliseconds
     * @return A {@link Date} object with the specified date and time
     */
    public static Date dateFromMillis(long millis) {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = dateTimeFromMillis(millis);
        return cal.getTime();
    }

    /**
     * Get the current date and time in the default time zone as a unix timestamp (milliseconds).
     *
     * @return A unix timestamp in milliseconds
     */
    public static long nowMillis() {
        // Calendar millis do not depend on the zone, so this equals currentMillis.
        TimeZone tz = TimeZone.getDefault();
        Calendar c = Calendar.getInstance(tz);
        return c.getTimeInMillis();
    }

    /**
     * Get the current system time.
     *
     * @return A unix timestamp in milliseconds
     */
    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    private static final int HOUR_MINUTE_COLON = 0;
    private static final int HOUR_MINUTE_UNITS_TEXT = 1;

    /**
     * Format duration from milliseconds into the format hour:minute.
     *
     * @param millis Milliseconds for the duration
     * @return Formatted duration as a string
     */
    public static String formatDuration(long millis) {
        // -1 matches no case, so the colon format "h:mm" is used.
        return formatElapsed(millis, -1);
    }

    /**
     * Get calendar date and time in the UTC time zone from unix timestamp (milliseconds).
     *
     * @param millis unix timestamp in milliseconds
     * @return A {@link Calendar} object with the specified time
     */
    public static Calendar utcCalendar(long millis) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTime(new Date(millis));
        return cal;
    }

    /**
     * Get the time from the last midnight in milliseconds.
     *
     * @return Milliseconds elapsed since the last midnight
     */
    public static long millisSinceMidnight() {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // On a day with a daylight-saving change this is real elapsed time, not wall-clock time.
        return now - c.getTimeInMillis();
    }

    /**
     * Format a date time as a string that is formatted as a day and time: dd.MM, HH:mm.
     *
     * @param millis unix timestamp in milliseconds
     * @return A string with date "dd.MM" and time "HH:mm"
     */
    public static String formatDayTime(long millis) {
        return formatMillis(millis, "dd.MM, HH:mm");
    }

    /**
     * Get the date in the default time zone for midnight today (time is 00:00:00).
     *
     * @return A {@link Date} object with the current date and time 00:00:00
     */
    public static Date midnightToday() {
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Get milliseconds as a string formatted by a given date and time pattern.
     *
     * @param millis unix timestamp in milliseconds
     * @param pattern A date and time pattern
     * @return A string formatted by the specified pattern
     */
    public static String formatMillis(long millis, String pattern) {
        Date date = new Date(millis);
        // Created per call because SimpleDateFormat instances are not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Get the  date in the UTC time zone for the current date
     *
     * @return A {@link Date} object with the current UTC date and time
     */
    public static Date utcNow() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return c.getTime();
    }

    /**
     * Format elapsed time from the format hours:mins, e.g. 4:59, formatted using the locale
     * settings.
     *
     * @param duration Elapsed time
     * @param hour_minute hour minute format
     * @return Formatted elapsed time
     */
    public static String formatElapsed(long duration, int hour_minute) {
        String formatted;
        // Example: 5,340,000 ms is 1 h 29 min, giving "1:29" or "1h 29m". 2,700,000 ms with units
        // text gives "45 min".
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minu = TimeUnit.MILLISECONDS.toMinutes(duration) - (hours * 60);
        switch(hour_minute) {
            case HOUR_MINUTE_UNITS_TEXT:
                formatted = "";
                if(hours > 0) {
                    formatted += Long.valueOf(hours).toString() + "h ";
                }
                if(hours > 0) {
                    formatted += String.format(Locale.getDefault(), "%02d", minu) + "m";
                }
                else {
                    formatted += String.format(Locale.getDefault(), "%d", minu) + " min";
                }
                break;
            case HOUR_MINUTE_COLON:
                // Fall through
            default:
                formatted = Long.valueOf(hours).toString() + ":" + String.format(Locale.getDefault(), "%02d", minu);
                break;
        }
        return formatted;
    }

    /**
     * Get date object from the specified unix timestamp in the default time zone.
     *
     * @param millis unix timestamp in milliseconds
     * @return A {@link Calendar} object with the specified time in the default time zone
     */
    public static Calendar dateTimeFromMillis(long millis) {
        TimeZone tz = TimeZone.getDefault();
        Calendar c = Calendar.getInstance(tz);
        Date d = new Date(millis);
        c.setTime(d);
        return c;
    }

    /**
     * Get the time in milliseconds from the last midnight in the default time zone.
     *
     * @return Midnight time in milliseconds since epoch
     */
    public static long midnightMillis() {
        return midnightToday().getTime();
    }

    /**
     * Format the specified date in the default time zone by dd.MM, HH:mm.
     *
     * @param d Date object to format
     * @return The formatted date and time in the current time zone with the format dd.MM, HH:mm
     */
    public static String formatDateTime(Date d) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM, HH:mm", Locale.getDefault());
        return simpleDateFormat.format(d);
    }

    /**
     * Add hours to the specified time in the default time zone and returns
     * it in the Date format.
     *
     * @param millis Time in milliseconds since epoch to add to
     * @param hours Amount of hours to add
     * @return Date of the sum
     */
    public static Date addHours(long millis, int hours) {
        return addHours(millis, hours, TimeZone.getDefault());
    }

    /**
     * Add hours to the time from the specified date in the default time zone
     * and returns it in the Date format.
     *
     * @param d Date to add to
     * @param hours An integer value
     * @return Date of the sum
     */
    public static Date addHours(Date d, int hours) {
        return addHours(d.getTime(), hours);
    }

    /**
     * Add hours to the time from the specified date together with the specified time zone
     * and returns it in the Date format.
     *
     * @param millis Time in milliseconds since epoch to add to (is added with hours and returned)
     * @param hours An integer value
     * @param tz {@link TimeZone} object that defines the result
     * @return Date of the sum in the specified time zone
     */
    public static Date addHours(long millis, int hours, TimeZone tz) {
        Calendar c = Calendar.getInstance(tz);
        c.setTimeInMillis(millis);
        // Adds elapsed hours. Across a daylight-saving change the wall-clock hour shifts by the
        // offset.
        c.add(Calendar.HOUR_OF_DAY, hours);
        return c.getTime();
    }

    /**
     * Add days to the specified time in the default time zone and returns
     * it in the Date format. Time is not changed.
     *
     * @param millis Time in milliseconds since epoch to add to
     * @param days Amount of days to add
     * @return Date of the sum in the default time zone
     */
    public static Date addDays(long millis, int days) {
        return addDays(millis, days, TimeZone.getDefault());
    }

    /**
     * Add days to the time from the specified date in the default time zone
     * and returns it in the Date format. Time is not changed.
     *
     * @param d Date to add to
     * @param days An integer value
     * @return Date of the sum in the default time zone
     */
    public static Date addDays(Date d, int days) {
        return addDays(d.getTime(), days);
    }

    /**
     * Add days to the time from the specified date together with the specified time zone
     * and returns it in the Date format. Time is not changed.
     *
     * @param millis Time in milliseconds since epoch to add to
     * @param days An integer value
     * @param tz {@link TimeZone} object that defines the result
     * @return Date of the sum in the specified time zone
     */
    public static Date addDays(long millis, int days, TimeZone tz) {
        Calendar c = Calendar.getInstance(tz);
        c.setTimeInMillis(millis);
        // Rolls over month and year ends. The wall-clock time is kept in tz across daylight-saving
        // changes.
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTime();
    }

    /**
     * Convert a Date (form local time) object into a date object that is valid for UTC time.
     * If the conversion fails for some reason, the original data is returned as it is.
     *
     * @param date Date to convert to UTC time
     * @return Date converted to UTC
     */
    public static Date toUtc(Date date) {
        // Formats the local wall-clock time, then reads the same text as UTC. Example: 10:00 in
        // UTC+2 becomes the instant 10:00 UTC, i.e. 2 h later.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        sdf.setTimeZone(TimeZone.getDefault());
        String dateStr = sdf.format(date);

        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = null;
        try {
            d = sdf.parse(dateStr);
        } catch (ParseException e) {
            // Fallback returns the input unchanged.
            d = date;
        }
        return d;
    }

    /**
     * Sets hour and minute of a duration read as UTC clock time (see utcCalendar), keeping its
     * seconds and milliseconds.
     */
    public static long alterTimeOfMilliseconds(long millis, int hour, int minute) {
        Calendar c = utcCalendar(millis);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    /**
     * Convert hours, minutes, seconds and milliseconds into milliseconds since midnight.
     *
     * @param hour Hour of day (0-23 hours)
     * @param minute Minute (0-59 minutes)
     * @param seconds Seconds (0-59 seconds)
     * @param millis Milliseconds (ms, 0-999)
     * @return Whole time in milliseconds
     */
    public static long toMillis(int hour, int minute, int seconds, int millis) {
        // Computed in int before widening, so hour must stay below 597 to avoid overflow. Example:
        // 1, 30, 0, 0 gives 5,400,000.
        return ((hour * 60 + minute) * 60 + seconds) * 1000 + millis;
    }

    /**
     * Provide the next time in milliseconds for a 24 hour time spec and next day being used if it is past
     * the specified time with the current time zone offset.
     *
     * @param hour Hour in 24 hour format (not checked for valid range)
     * @param minute Minute (not checked for valid range)
     * @return Date in milliseconds since epoch
     */
    synchronized public static long nextOccurrence(int hour, int minute) {
        return nextOccurrence(hour, minute, Calendar.getInstance());
    }

    /**
     * Provide the next time in milliseconds for a 24 hour time spec and next day being used if it is past
     * the specified time with the current time zone offset.
     *
     * @param hour Hour in 24 hour format (not checked for valid range)
     * @param minute Minute (not checked for valid range)
     * @param cal Calendar containing the task time
     * @return Date in milliseconds since epoch
     */
    synchronized public static long nextOccurrence(int hour, int minute, Calendar cal) {
        if(24 < hour && 0 > hour) {
            Log.e(TAG, "24 >= hour && 0 <= hour, hour = " + Integer.toString(hour));
            return -1;
        }
        if(60 < minute && 0 > minute) {
            Log.e(TAG, "60 >= minute && 0 <= minute, minute = " + Integer.toString(minute));
            return -1;
        }
        // An exactly equal hour and minute also moves to tomorrow. Example: at 18:30, 18:00 gives
        // tomorrow 18:00. cal is modified in place, and its seconds and milliseconds are kept.
        if(cal.get(Calendar.HOUR_OF_DAY) > hour) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        else if(cal.get(Calendar.HOUR_OF_DAY) == hour && cal.get(Calendar.MINUTE) >= minute) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);

        return cal.getTimeInMillis();
    }

    /**
     * Get the start time of the day of the specified time in the default time zone.
     *
     * @param millis Time in milliseconds since epoch (to adjust to date)
     * @return Date for the specified date with time 00:00:000
     */
    public static Date startOfDay(long millis) {
        TimeZone tz = TimeZone.getDefault();
        Calendar c = Calendar.getInstance(tz);
        c.setTime(new Date(millis));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTime();
    }
}
