/*
 * Represents a stay at one labelled place between a start and an end time, and spreads that time
 * onto per-day MLocationDay records. addInfosToDays gets each calendar day the span touches
 * through getDaysOfTimeSpan, creating missing days, then adds this span to each day's category
 * totals and saves the day. A span is built from explicit times or from two geofence transitions
 * at the same place.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MLocationTimeSpan extends TimeSpanBaseModel {

    public static final String NAME = "LocationTimeSpanV2";
    public static final String TAG = MLocationTimeSpan.class.getSimpleName();

    @SerializedName("place")
    @Expose
    private MLocationLabel place;

    public MLocationTimeSpan() {
        super();
    }

    /**
     * A span with no place, or one whose type is 0, returns before any day rows are looked up or
     * created. Calling this twice adds the time to the days twice.
     */
    public void addInfosToDays() {
        MLocationLabel locationLabel = getPlace();
        if (locationLabel == null) {
            AppLogger.debug(TAG, "locationLabel == null");
            return;
        } else {
            int locationType = locationLabel.getType();
            if (locationType == 0) {
                return;
            } else {
                List<MLocationDay> days = getDaysOfTimeSpan();
                for (MLocationDay day : days) {
                    day.addTimespanToCategory(this, locationType);
                    DatabaseUtils.save(day);
                }
            }
        }

    }

    public MLocationLabel getPlace() {
        return place;
    }

    public void setDebugInfo() {
        // debugInfo holds the toString text as it is at the moment of this call.
        debugInfo = toString();
    }

    public void setPlace(MLocationLabel place) {
        this.place = place;
    }

    @Override
    public String toString() {
        String string = "";
        final String PlaceName = (getPlace() != null) ? getPlace().getName() : "";
        string += DateUtils.formatDayTime(getStart()) + " - " + DateUtils.formatDayTime(getEnd()) + " | ";
        string += String.valueOf((TimeUnit.MILLISECONDS.toMinutes(this.getDuration()))) + " min | ";
        string += PlaceName;
        return string;
    }

    public List<MLocationDay> getDaysOfTimeSpan() {
        Date startDate = DateUtils.startOfDay(getStart());
        // Days are matched from the start of the day of getStart() up to the raw end time, so the
        // day containing the end is included whenever its date is not after the end.
        Where<MLocationDay> queryBuilder = SQLite.select().from(MLocationDay.class).where(LocationDayAdapter.dateColumn.greaterThanOrEq(startDate));
        queryBuilder.and(LocationDayAdapter.dateColumn.lessThanOrEq(new Date(getEnd())));
        queryBuilder.orderBy(LocationDayAdapter.dateColumn, true);
        List<MLocationDay> days = queryBuilder.queryList();

        List<Date> existingDays = new ArrayList<>();
        for (MLocationDay day : days) {
            existingDays.add(day.getDate());
        }

        List<Date> allDays = new ArrayList<>();
        Date position = startDate;
        // The loop includes the end's own day. For example, a span from Monday 22:00 to Wednesday
        // 01:00 yields midnight on Monday, Tuesday and Wednesday.
        while (position.getTime() <= DateUtils.startOfDay(getEnd()).getTime()) {
            allDays.add(position);
            position = DateUtils.addDays(position, 1);
        }

        // removeAll uses Date.equals, so a stored day is recognised only if its date has exactly
        // the same millisecond value as the computed midnight.
        allDays.removeAll(existingDays);
        for (Date date : allDays) {
            MLocationDay day = new MLocationDay();
            day.setDate(date);
            DatabaseUtils.save(day);
            // New days are appended after the sorted query results, so the returned list is not
            // date-ordered as a whole when days were missing.
            days.add(day);
        }

        return days;
    }

    public MLocationTimeSpan(long startTime, long endTime, MLocationLabel place) {
        // This constructor does no checks, so the start may be after the end and the place may be
        // null.
        this.startTime = startTime;
        this.endTime = endTime;
        this.place = place;
    }

    public MLocationTimeSpan(MGeofenceTransition start, MGeofenceTransition end) {
        // Equal timestamps are allowed, which gives a zero-length span.
        if (start.getTimestamp() > end.getTimestamp()) {
            throw new IllegalArgumentException("start time has to be smaller than end time");
        }

        // The places are compared by id only, and the span keeps the start transition's place
        // object.
        if (start.getPlace().getId() != end.getPlace().getId()) {
            throw new IllegalArgumentException("transitions need to share the same place");
        }

        this.startTime = start.getTimestamp();
        this.endTime = end.getTimestamp();
        this.place = start.getPlace();
    }
}
