package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A stretch of one activity type between a start and an end timestamp. It is split across the days
 * it touches.
 */
public class MActivityTimeSpan extends TimeSpanBaseModel {
    public final static String NAME = "ActivityTimeSpanV2";
    public final static String TAG = "MActivityTimeSpan";

    @Expose
    @SerializedName("activity_type")
    protected int activityType;

    public MActivityTimeSpan() {
    }

    /**
     * Creates a new MActivityTimeSpan from two MActivityTransitions
     *
     * @param start Start of the timespan.
     * @param end   End of the timespan.
     * @throws IllegalArgumentException Throws if MActivityTransition end has a different "type" than MActivityTransition start (e.g. enter and exit)
     */
    public MActivityTimeSpan(MActivityTransition start, MActivityTransition end) {
        this.startTime = start.getTimestamp();
        this.endTime = end.getTimestamp();

        // Only transition types are compared. The span takes the start's activity type even if the
        // end's differs.
        if (start.getTransitionType() != end.getTransitionType()) {
            throw new IllegalArgumentException("start.getTransitionType() != end.getTransitionType()");
        }

        this.activityType = start.getActivityType();
    }

    public MActivityTimeSpan(long startTime, long endTime, int activityType) {
        super.startTime = startTime;
        super.endTime = endTime;
        this.activityType = activityType;
    }

    /**
     * Easy way to add infos from this timespan to MActivityDays of this timespan.
     */
    public void addInfosToDays() {
        // Days created by getDaysOfTimeSpan were already saved once, so they are saved again here.
        // Calling this twice for one span counts its duration twice on each day.
        for (MActivityDay activityDay : this.getDaysOfTimeSpan()) {
            activityDay.addInfosFromTimespan(this);
            DatabaseUtils.save(activityDay);
        }
    }

    public String getActivityString() {
        // These codes match the isX predicates below. Code 6 and any unlisted value fall through
        // to "Unknown", the same as 4.
        switch (activityType) {
            case 0:
                return "In Vehicle";
            case 1:
                return "Bicyle";
            case 2:
                return "On Foot";
            case 3:
                return "Still";
            case 4:
                return "Unknown";
            case 5:
                return "Tilting";
            case 7:
                return "Walking";
            case 8:
                return "Running";
        }
        return "Unknown";
    }

    public Integer getActivityType() {
        return activityType;
    }

    /**
     * Unboxing a null argument throws NullPointerException.
     */
    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setDebugInfo() {
        this.debugInfo = this.toString();
    }

    @Override
    public String toString() {
        String r = "";
        r += (DateUtils.formatDayTime(this.getStart()) + " - " + DateUtils.formatDayTime(this.getEnd()) + " | ");
        r += (Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(getDuration())).toString() + " min | ");
        r += getActivityString();
        return r;
    }

    /**
     * Days already stored come first, in query order. Missing days are created, saved and appended
     * after them.
     */
    public List<MActivityDay> getDaysOfTimeSpan() {
        Date startDay = DateUtils.startOfDay(this.getStart());
        Where qb = SQLite.select().from(MActivityDay.class).where(
                // Find stored ActivityDays "in between" the TimeSpan
                new SQLOperator[]{ActivityDayAdapter.dateProperty.greaterThanOrEq(startDay)}
        );
        qb.and(ActivityDayAdapter.dateProperty.lessThanOrEq(new Date(this.getEnd())));
        qb.orderBy(ActivityDayAdapter.dateProperty, true);
        List<MActivityDay> foundActivityDays = qb.queryList();

        // Check for ActivityDays to generate
        List<Date> datesInTimespan = new ArrayList<>();
        List<Date> storedDates = new ArrayList<>();

        // at first, add all dates of the time span as Date to an List
        while (startDay.getTime() <= DateUtils.startOfDay(this.getEnd()).getTime()) {
            datesInTimespan.add(startDay);
            startDay = DateUtils.addDays(startDay, 1);
        }

        // add all foundActivityDate's dates to the storedDates list, for easier date comparison
        for (MActivityDay tmp : foundActivityDays) {
            storedDates.add(tmp.getDate());
        }

        // remove all dates in storedDates from datesInTimespan
        datesInTimespan.removeAll(storedDates);

        for (Date dateInTS : datesInTimespan) {
            MActivityDay unstoredActivityDay = new MActivityDay();
            unstoredActivityDay.setDate(dateInTS);
            DatabaseUtils.save(unstoredActivityDay);
            foundActivityDays.add(unstoredActivityDay);
        }

        // ==> foundActivityDays now has all ActivityDays of the selected TimeSpan

        return foundActivityDays;
    }

    /**
     * These are package-private so MActivityDay can classify spans.
     */
    boolean isCycling() {
        return this.activityType == 1;
    }

    boolean isInVehicle() {
        return this.activityType == 0;
    }

    boolean isOnFoot() {
        return this.activityType == 2;
    }

    boolean isRunning() {
        return this.activityType == 8;
    }

    boolean isStill() {
        return this.activityType == 3;
    }

    boolean isTilting() {
        return this.activityType == 5;
    }

    boolean isUnknown() {
        return this.activityType == 4;
    }

    boolean isWalking() {
        return this.activityType == 7;
    }
}
