/*
 * An activity held over a start and end time in milliseconds, which can split its length by
 * calendar day and find or create the day records it touches. getDaysOfTimeSpan queries stored
 * MActivityDay rows from the start's midnight up to the end, then saves a new day row for each
 * date in that range that is missing, so callers get one entry per day. getDuration(Date) clips
 * the span to a single day for per-day totals.
 */
package com.elvonix.bip_app.model.depricated;

import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.model.ActivityDayAdapter;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.TimeSpan;
import com.elvonix.bip_app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MActivityTimeSpanDepricated extends MActivityBaseDepricated implements TimeSpan {

    public static final String NAME = "ActivityTimeSpan";
    public static final String TAG = MActivityTimeSpanDepricated.class.getSimpleName();

    /**
     * Boxed Longs with no default; getDuration, getEnd and getStart unbox them and throw
     * NullPointerException until both setters have run.
     */
    @Expose
    @SerializedName("end_time")
    private Long endTime;

    @Expose
    @SerializedName("start_time")
    private Long startTime;

    @Expose
    @SerializedName("activity_day_id")
    MActivityDay activityDay;

    public MActivityDay getDay() {
        return activityDay;
    }

    public List<MActivityDay> getDaysOfTimeSpan() {

        // Midnight of the start day, so a span starting at 14:00 still matches the day row dated
        // 00:00 of that day.
        Date date = DateUtils.startOfDay(getStart());
        Where qb = SQLite.select().from(MActivityDay.class).where(ActivityDayAdapter.dateProperty.greaterThanOrEq(date));
        // The upper bound is the raw end time; a day row dated at midnight of the end day still
        // matches because that midnight is at or before the end.
        qb.and(ActivityDayAdapter.dateProperty.lessThanOrEq(new Date(getEnd())));
        qb.orderBy(ActivityDayAdapter.dateProperty, true);
        List<MActivityDay> result = (List<MActivityDay>) qb.queryList();

        List<Date> resultDates = new ArrayList<>();
        for (MActivityDay activityDay : result) {
            resultDates.add(activityDay.getDate());
        }

        List<Date> addDates = new ArrayList<>();
        Date curDay = date;
        // Walks one day at a time from the start's midnight up to and including the end's
        // midnight; a span from Monday 22:00 to Wednesday 01:00 yields Monday, Tuesday and
        // Wednesday.
        while (curDay.getTime() <= (DateUtils.startOfDay(getEnd())).getTime()) {
            addDates.add(curDay);
            curDay = DateUtils.addDays(curDay, 1);
        }


        // Date equality compares milliseconds, so this drops the dates already found in the
        // database and leaves only the days that need a new row.
        addDates.removeAll(resultDates);
        for (Date addDate : addDates) {
            // add day to database
            MActivityDay day = new MActivityDay();
            day.setDate(addDate);
            DatabaseUtils.save(day);
            // add day to result-list
            result.add(day);
        }

        return result;
    }

    @Override
    public long getDuration() {
        return endTime - startTime;
    }

    @Override
    public long getEnd() {
        return endTime;
    }

    @Override
    public long getStart() {
        return startTime;
    }

    public void setDay(MActivityDay activityDay) {
        this.activityDay = activityDay;
    }

    public void setEnd(long l) {
        endTime = l;
    }

    public void setStart(long l) {
        startTime = l;
    }

    @Override
    public String toString() {
        String s = "";
        s += DateUtils.formatDayTime(getStart()) + " - " + DateUtils.formatDayTime(getEnd()) + " | ";
        s += Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(getDuration())).toString() + " min | ";
        s += getActivityString() + " |";
        return s;
    }


    //########### return the duration the timespan had on one specific day vvvv
    public long getDuration(Date day) {
        long dayEnd = DateUtils.addDays(day, 1).getTime();
        if ((startTime >= day.getTime() && endTime <= dayEnd)) {
            // the entire timespan lies within that day
            return getDuration();
        } else if ((startTime <= day.getTime()
                && endTime <= dayEnd)) {
            // the timespan started before that day
            return endTime - day.getTime();
        } else if (startTime >= day.getTime()
                && endTime >= dayEnd) {
            // the timespan ran past the end of that day
            return dayEnd - startTime;
        } else if (startTime <= day.getTime()
                && endTime >= dayEnd) {
            // the timespan covers the entire day
            long endL = day.getTime();
            return dayEnd - endL;
        } else {
            // should never be called
            Log.e(TAG, "Timespan duration did not match any case!");
            return 0;
        }
    }
    //########### return the duration the timespan had on one specific day ^^^^

}
