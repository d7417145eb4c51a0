/*
 * Keeps one calendar day's activity totals in milliseconds for five categories, serialized with
 * Gson. Activity time spans push in their duration for this day through addInfosFromTimespan. That
 * method only changes fields, so the caller must save afterwards, as
 * MActivityTimeSpan.addInfosToDays does for every day a span touches. getTimeSpans reads back from
 * the database the spans that overlap the day. save and update post an AlphaMarker on the default
 * EventBus after the write.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.c.a.AlphaMarker;
import com.elvonix.bip_app.util.DateUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MActivityDay extends DayBaseModel implements Marker<MActivityTimeSpan> {
    public final static String NAME = "ActivityDay";
    public final static String TAG = "MActivityDay";

    @Expose
    @SerializedName("time_still")
    private long timeStill;
    @Expose
    @SerializedName("time_walking")
    private long timeWalking;
    @Expose
    @SerializedName("time_running")
    private long timeRunning;
    @Expose
    @SerializedName("time_in_vehicle")
    private long timeInVehicle;
    @Expose
    @SerializedName("time_cycling")
    private long timeCycling;


    public MActivityDay() {
    }

    /**
     * Each call adds the span's duration for this day's date to at most one total, so feeding the
     * same span twice counts it twice. Walking and on-foot spans share timeWalking, and the first
     * matching predicate wins.
     */
    public void addInfosFromTimespan(MActivityTimeSpan timeSpan) {
        long duration = timeSpan.getDuration(this.getDate());

        if (timeSpan.isWalking() || timeSpan.isOnFoot())
            timeWalking += duration;
        else if (timeSpan.isRunning())
            timeRunning += duration;
        else if (timeSpan.isStill())
            timeStill += duration;
        else if (timeSpan.isInVehicle())
            timeInVehicle += duration;
        else if (timeSpan.isCycling())
            timeCycling += duration;

        // Spans of any other type, such as tilting or unknown, add nothing and leave the empty,
        // transmitted and last-modified state untouched. A counted type marks the day non-empty,
        // resets its transmitted flag and refreshes the last-modified value, even when the added
        // duration is zero.
        if (timeSpan.isWalking() ||
                timeSpan.isOnFoot() ||
                timeSpan.isRunning() ||
                timeSpan.isStill() ||
                timeSpan.isInVehicle() ||
                timeSpan.isCycling()) {
            this.setEmpty(false);
            this.setTransmitted(false);
            this.updateLastModified();
        }
    }

    @Override
    public long getId() {
        return this.id;
    }

    public long getTimeWalking() {
        return this.timeWalking;
    }

    public long getTimeRunning() {
        return this.timeRunning;
    }

    public long getTimeStill() {
        return this.timeStill;
    }

    public long getTimeCycling() {
        return this.timeCycling;
    }

    public long getTimeInVehicle() {
        return this.timeInVehicle;
    }

    /**
     * Only walking, cycling and running count; still and in-vehicle time are left out. For
     * example, 20 min walking, 10 min cycling and 60 min in a vehicle give 30 min.
     */
    public long getTimeMoving() {
        return this.timeWalking + this.timeCycling + this.timeRunning;
    }

    /**
     * The day is the interval from its date to one day later. The three OR'd clauses catch spans
     * that start inside the day, end inside it, or cover it whole. A span from 22:00 the night
     * before to 02:00 matches only the end-within-day clause. A span ending exactly at the day's
     * start matches none of the clauses, because the end bound of that clause is strict.
     */
    public List<MActivityTimeSpan> getTimeSpans() {
        Date nextDayBeginning = DateUtils.addDays(this.getDate(), 1);

        // Spans starting within the day, ending within the day, or enclosing the whole day
        OperatorGroup spansDateConditionGroup = OperatorGroup.clause();
        OperatorGroup startsWithinDay = OperatorGroup.clause();
        startsWithinDay.and(ActivityTimeSpanAdapter.startTimeProperty.greaterThanOrEq(Long.valueOf(getDate().getTime())));
        startsWithinDay.and(ActivityTimeSpanAdapter.startTimeProperty.lessThan(Long.valueOf(nextDayBeginning.getTime())));
        spansDateConditionGroup.or(startsWithinDay);
        OperatorGroup endsWithinDay = OperatorGroup.clause();
        endsWithinDay.and(ActivityTimeSpanAdapter.endTimeProperty.greaterThan(Long.valueOf(getDate().getTime())));
        endsWithinDay.and(ActivityTimeSpanAdapter.endTimeProperty.lessThanOrEq(Long.valueOf(nextDayBeginning.getTime())));
        spansDateConditionGroup.or(endsWithinDay);
        OperatorGroup enclosesDay = OperatorGroup.clause();
        enclosesDay.and(ActivityTimeSpanAdapter.startTimeProperty.lessThanOrEq(Long.valueOf(getDate().getTime())));
        enclosesDay.and(ActivityTimeSpanAdapter.endTimeProperty.greaterThanOrEq(Long.valueOf(nextDayBeginning.getTime())));
        spansDateConditionGroup.or(enclosesDay);

        return SQLite.select().from(MActivityTimeSpan.class).where(
                new SQLOperator[]{spansDateConditionGroup}
        ).queryList();
    }

    @Override
    public String toString() {
        // Runs the getTimeSpans database query on every call. Minute values are truncated, so
        // 119,999 ms prints as 1.
        return "| " + DateUtils.formatDateTime(this.getDate()) + " | Empty: " + this.isEmpty() + " | Spans: " + this.getTimeSpans().size() +
                "| W:" + TimeUnit.MILLISECONDS.toMinutes(getTimeWalking()) + ", R:" + TimeUnit.MILLISECONDS.toMinutes(getTimeRunning()) +
                ", S:" + TimeUnit.MILLISECONDS.toMinutes(getTimeStill()) +
                ", C:" + TimeUnit.MILLISECONDS.toMinutes(getTimeCycling()) +
                ", V:" + TimeUnit.MILLISECONDS.toMinutes(getTimeInVehicle()) +
                " | Edited: " + Integer.valueOf(this.getStatusFlag()).toString() + ", " + DateUtils.formatDayTime(this.getUserEditTs()) + " |";
    }

    @Override
    public boolean update() {
        // The event is posted after the superclass call returns, whatever its result, so
        // subscribers are notified even when the write reports false.
        boolean super_result = super.update();

        // Notify subscribers about the changed day
        EventBus.getDefault().post(new AlphaMarker());

        return super_result;
    }

    @Override
    public boolean save() {
        // Same order as update: write first, then post the marker regardless of the returned
        // result.
        boolean super_result = super.save();

        // Notify subscribers about the saved day
        EventBus.getDefault().post(new AlphaMarker());

        return super_result;

    }

    public void setTimeCycling(long timeCycling) {
        this.timeCycling = timeCycling;
    }

    public void setTimeInVehicle(long timeInVehicle) {
        this.timeInVehicle = timeInVehicle;
    }

    public void setTimeRunning(long timeRunning) {
        this.timeRunning = timeRunning;
    }

    public void setTimeStill(long timeStill) {
        this.timeStill = timeStill;
    }

    public void setTimeWalking(long timeWalking) {
        this.timeWalking = timeWalking;
    }
}
