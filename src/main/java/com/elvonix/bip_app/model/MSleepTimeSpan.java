/*
 * Models one sleep period with start and end times, a confidence value, an edit counter and a link
 * to a sleep day; DBFlow persists it and its @Expose fields carry it as JSON. getDuration and
 * getIntersectionTimeSpan clip the span to a day's window of twelve hours either side of its date.
 * getDaysOfTimeSpan and addInfosToDays work per calendar day instead: they find or create the
 * MSleepDay row for each day the span touches and mark it as filled. save and update post a
 * ThetaMarker on the EventBus after persisting.
 */
package com.elvonix.bip_app.model;

import android.util.Log;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.c.a.ThetaMarker;
import com.elvonix.bip_app.util.DateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MSleepTimeSpan extends TimeSpanBaseModel implements TimeSpan {

    public static final String TAG = MSleepTimeSpan.class.getSimpleName();
    public static final String NAME = "SleepTimeSpan";

    @Expose
    @SerializedName("confidence")
    private int confidence;
    @Expose
    @SerializedName("user_edit_ts")
    protected long userEditTs;
    @Expose
    @SerializedName("genuine_data")
    protected String genuineData;
    @Expose
    @SerializedName("status_flag")
    protected int statusFlag;
    /**
     * Exposed as local_id; sleepDay is exposed as sleep_day_id but holds the whole MSleepDay
     * object.
     */
    @Expose
    @SerializedName("local_id")
    long id;
    @Expose
    @SerializedName("sleep_day_id")
    MSleepDay sleepDay;
    private boolean deleted = false;

    /**
     * Every day returned by getDaysOfTimeSpan, including days just created there, is marked
     * non-empty and saved again.
     */
    public void addInfosToDays() {
        List<MSleepDay> days = getDaysOfTimeSpan();
        for (MSleepDay day: days) {
            day.addInfosFromTimespan(this);
            DatabaseUtils.save(day);
        }
    }

    public int getConfidence() {
        return confidence;
    }

    /**
     * Queries existing days from the start's midnight up to the end time, then steps one calendar
     * day at a time to the end's midnight, creating and saving any day without a row. Example: a
     * span from 23:00 on day 1 to 07:00 on day 2 checks day 1 and day 2. Existing days come back
     * sorted by date with new ones appended after them, so the whole list is not always sorted.
     */
    public List<MSleepDay> getDaysOfTimeSpan() {
        Date beginningDay = DateUtils.startOfDay(getStart());
        Where queryBuilder = SQLite.select().
                from(MSleepDay.class).
                where(new SQLOperator[]{SleepDayAdapter.DATE.greaterThanOrEq(beginningDay)});
        queryBuilder.and(SleepDayAdapter.DATE.lessThanOrEq(new Date(getEnd())));
        queryBuilder.orderBy(SleepDayAdapter.DATE, true);
        List<MSleepDay> days = queryBuilder.queryList();

        // check if a sleep day exists for each day of the timespan, create if not
        List<Date> existingDates = new ArrayList<>();
        for(MSleepDay day: days) {
            existingDates.add(day.getDate());
        }
        List<Date> datesToCheck = new ArrayList<>();
        // collect every day touched by the timespan
        while (beginningDay.getTime() <= DateUtils.startOfDay(getEnd()).getTime()) {
            datesToCheck.add(beginningDay);
            beginningDay = DateUtils.addDays(beginningDay, 1);
        }
        // Date equality compares milliseconds, so a stored day counts as existing only when its
        // date exactly equals the computed start of day.
        datesToCheck.removeAll(existingDates);

        for(Date d: datesToCheck) {
            DayBaseModel day = new MSleepDay();
            day.setDate(d);
            DatabaseUtils.save(day);
            days.add((MSleepDay) day);
        }
        return days;
    }

    /**
     * Clips the span to the window from twelve hours before day to twelve hours after and returns
     * the overlap in milliseconds. Example for midnight D: a span from D-14h to D-2h takes the
     * second branch, sets end to D-2h and returns 10 hours.
     */
    @Override
    public long getDuration(Date day) {
        long begin = DateUtils.addHours(day,-12).getTime();
        long end = DateUtils.addHours(day,12).getTime();

        // span lies within the day
        if (startTime >= begin && endTime <= end) {
            return endTime - startTime;
        }
        // spans from previous day
        else if (startTime <= begin && endTime <= end) {
            end = endTime;
        }
        // spans to next day
        else if (startTime >= begin && endTime >= end) {
            begin = startTime;
        }
        // spans the whole day and more
        else if (startTime <= begin && endTime >= end) { }
        else {
            Log.e(TAG,"Timespan duration did not match any case!");
            return 0;
        }
        return end - begin;
    }

    public String getGenuineData() {
        return genuineData;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TimeSpan getIntersectionTimeSpan(DayBaseModel day) {
        return getIntersectionTimeSpan(day, false);
    }

    public int getStatusFlag() {
        return statusFlag;
    }

    public long getUserEditTs() {
        return userEditTs;
    }

    public MSleepDay getedDay() {
        return sleepDay;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isEdited() {
        // Any edit count above zero counts as edited; MSleepDay.getLongestSleepTimeSpan prefers
        // such spans.
        return statusFlag > 0;
    }

    @Override
    public boolean save() {
        boolean result = super.save();
        EventBus.getDefault().post(new ThetaMarker());
        return result;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    /**
     * Prefixes the current time and the given text wrapped in # marks, then appends this span's
     * toString.
     */
    public void setDebugInfoDetailed(String debugInfo) {
        setDebugInfo(
                DateUtils.formatDayTime(DateUtils.nowMillis()) + " " + "#" + debugInfo + "# " + toString()
        );
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    protected void setGenuineData(String genuineData) {
        this.genuineData = genuineData;
    }

    public void setStatusFlag(int statusFlag) {
        this.statusFlag = statusFlag;
    }

    /**
     * Each user edit increments the counter, stamps the edit time and clears the transmitted flag.
     */
    public void setUserEditTimeSpan() {
        statusFlag++;
        userEditTs = DateUtils.currentMillis();
        setTransmitted(false);
    }

    public void setUserEditTs(long userEditTs) {
        this.userEditTs = userEditTs;
    }

    public void setedDay(MSleepDay day) {
        sleepDay = day;
    }

    @Override
    public String toString() {
        // Shows the full span length via getDuration(), not the length clipped to a day.
        return  DateUtils.formatDayTime(getStart()) + " - " +
                DateUtils.formatDayTime(getEnd()) + " | " +
                ((Long) TimeUnit.MILLISECONDS.toMinutes(getDuration())).toString() + " min | " +
                ((Integer) confidence).toString() + " % | " +
                "Edited: " +  ((Integer) getStatusFlag()).toString() + " | " +
                DateUtils.formatDayTime(getUserEditTs()) + " |";
    }

    @Override
    public boolean update() {
        boolean result = super.update();
        EventBus.getDefault().post(new ThetaMarker());
        return result;
    }

    public TimeSpan getIntersectionTimeSpan(DayBaseModel day, boolean wholeDay) {
        TimeSpanBaseModel intersectionSpan = new TimeSpanBaseModel();
        // Start becomes the later of the span's start and day minus twelve hours. End becomes the
        // earlier of the span's end and day plus twelve hours, or plus twenty-four when wholeDay
        // is true, giving a 36-hour window. An empty or inverted result returns null.
        intersectionSpan.startTime = startTime < (day.getDate().getTime() - TimeUnit.HOURS.toMillis(12)) ?
                (day.getDate().getTime() - TimeUnit.HOURS.toMillis(12)) :
                startTime;
        if(!wholeDay) {
            intersectionSpan.endTime = endTime < (day.getDate().getTime() + TimeUnit.HOURS.toMillis(12)) ?
                    endTime :
                    (day.getDate().getTime() + TimeUnit.HOURS.toMillis(12));
        }
        else {
            intersectionSpan.endTime = endTime < (day.getDate().getTime() + TimeUnit.HOURS.toMillis(24)) ?
                    endTime :
                    (day.getDate().getTime() + TimeUnit.HOURS.toMillis(24));
        }
        if (intersectionSpan.startTime < intersectionSpan.endTime) {
            return intersectionSpan;
        } else return null;
    }

    public void setGenuineData() {
        setGenuineData(new GsonBuilder().create().toJson(this));
    }
}
