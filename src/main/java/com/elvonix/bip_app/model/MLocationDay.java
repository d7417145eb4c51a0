/*
 * Accumulates, for one calendar day, the time spent at each category of labelled place and
 * persists those totals. Time spans come in through addInfosFromTimespan or addTimespanToCategory.
 * These take the span's duration for this day's date, add it to one of ten counters chosen by the
 * label type, and mark the day non-empty, not transmitted and modified. getTimeSpans queries the
 * database for every location span that overlaps the day. save and update post a DeltaMarker on
 * the default EventBus after persisting, whatever the result.
 */
package com.elvonix.bip_app.model;

import android.util.Log;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.c.a.DeltaMarker;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.DateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.List;

/**
 * <p/>
 * Class to store timespent for every location category.
 */
public class MLocationDay extends DayBaseModel implements Marker<MLocationTimeSpan> {

    public static final String NAME = "LocationDay";
    public static final String TAG = MLocationDay.class.getSimpleName();

    /**
     * Each of the ten counters below is a running total that addTimespanToCategory adds to and
     * resetTimes zeroes, serialized under its JSON key.
     */
    @SerializedName("time_home")
    @Expose
    private long timeHome;

    @SerializedName("time_work")
    @Expose
    private long timeWork;

    @SerializedName("time_sports")
    @Expose
    private long timeSports;

    @SerializedName("time_family_friends")
    @Expose
    private long timeFamilyFriends;

    @SerializedName("time_eat_drink")
    @Expose
    private long timeEatDrink;

    @SerializedName("time_others")
    @Expose
    private long timeOthers;

    @SerializedName("time_shopping")
    @Expose
    private long timeShopping;

    @SerializedName("time_hotel")
    @Expose
    private long timeHotel;

    @SerializedName("time_recreation")
    @Expose
    private long timeRecreation;

    @SerializedName("time_hobby")
    @Expose
    private long timeHobby;

    public MLocationDay() {
        super();
    }

    /**
     * A span with no place, or whose place is not active, changes nothing. Otherwise the place's
     * type picks the counter.
     */
    public void addInfosFromTimespan(MLocationTimeSpan timespan) {
        MLocationLabel locationLabel = timespan.getPlace();
        if (locationLabel == null) {
            return;
        } else if (locationLabel.isActive()) {
            addTimespanToCategory(timespan, locationLabel.getType());
        }
    }

    /**
     * The add methods accumulate rather than overwrite, so feeding the same span in twice counts
     * its duration twice.
     */
    public void addTimeEatDrink(long timeEatDrink) {
        this.timeEatDrink += timeEatDrink;
    }

    public void addTimeFamilyFriends(long timeFamilyFriends) {
        this.timeFamilyFriends += timeFamilyFriends;
    }

    public void addTimeHobby(long timeHobby) {
        this.timeHobby += timeHobby;
    }

    public void addTimeHome(long timeHome) {
        this.timeHome += timeHome;
    }

    public void addTimeHotel(long timeHotel) {
        this.timeHotel += timeHotel;
    }

    public void addTimeOthers(long timeOthers) {
        this.timeOthers += timeOthers;
    }

    public void addTimeRecreation(long timeRecreation) {
        this.timeRecreation += timeRecreation;
    }

    public void addTimeShopping(long timeShopping) {
        this.timeShopping += timeShopping;
    }

    public void addTimeSports(long timeSports) {
        this.timeSports += timeSports;
    }

    public void addTimeWork(long timeWork) {
        this.timeWork += timeWork;
    }

    public void addTimespanToCategory(MLocationTimeSpan timeSpan, int locationType) {
        // The span computes its duration relative to this day's date. A zero result returns here,
        // before any counter or flag is touched.
        long duration = timeSpan.getDuration(getDate());
        if (duration == 0) {
            return;
        }

        switch (locationType) {
            // Type 0 adds no time, and because the check below leaves out 0, the day's flags stay
            // as they were.
            case 0:
                // everything ok, label does nothing.
                break;
            case 1:
                addTimeWork(duration);
                break;
            case 2:
                addTimeHome(duration);
                break;
            case 3:
                // Sports is the only category whose additions are logged.
                AppLogger.debug(TAG, "Adding time to sports: " + duration);
                addTimeSports(duration);
                break;
            case 4:
                addTimeFamilyFriends(duration);
                break;
            case 5:
                addTimeEatDrink(duration);
                break;
            case 6:
                addTimeShopping(duration);
                break;
            case 7:
                addTimeOthers(duration);
                break;
            case 8:
                addTimeHotel(duration);
                break;
            case 9:
                addTimeRecreation(duration);
                break;
            case 10:
                addTimeHobby(duration);
                break;
            // An unknown type only logs an error. The flag check below does not include it, so the
            // day is left unmodified.
            default:
                Log.e(TAG, "Location Label invalid.");
        }

        // The list is exactly types 1 to 10, the cases that added time. For example, type 5 with a
        // duration of 600 adds 600 to timeEatDrink and then sets the flags here.
        if (locationType == 2 || locationType == 1 || locationType == 3 || locationType == 4 || locationType == 5 || locationType == 6 || locationType == 8 || locationType == 10 || locationType == 9 || locationType == 7) {
            setEmpty(false);
            setTransmitted(false);
            updateLastModified();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // isAssignableFrom also accepts subclasses of MLocationDay. Equality rests only on the id
        // field, not on the date or the time totals.
        if (!MLocationDay.class.isAssignableFrom(o.getClass())) {
            return false;
        }
        BiPAppBaseModel dayPartModel = (MLocationDay) o;
        return dayPartModel.id == this.id;
    }

    public long getTimeEatDrink() {
        return timeEatDrink;
    }

    public long getTimeFamilyFriends() {
        return timeFamilyFriends;
    }

    public long getTimeHobby() {
        return timeHobby;
    }

    public long getTimeHome() {
        return timeHome;
    }

    public long getTimeHotel() {
        return timeHotel;
    }

    public long getTimeOthers() {
        return timeOthers;
    }

    public long getTimeRecreation() {
        return timeRecreation;
    }

    public long getTimeShopping() {
        return timeShopping;
    }

    public List<MLocationTimeSpan> getTimeSpans() {

        // The window runs from getDate() up to, but not including, one day later.
        Date startDate = getDate();
        Date endDate = DateUtils.addDays(startDate, 1);

        From<MLocationTimeSpan> select = SQLite.select().from(MLocationTimeSpan.class);
        // Three conditions are ORed together, so a span matches if it starts inside the window,
        // ends inside it, or covers all of it.
        OperatorGroup overlapingTimeSpans = OperatorGroup.clause();
        OperatorGroup spanStartInThisDay = OperatorGroup.clause();
        spanStartInThisDay.and(LocationTimeSpanAdapter.START_TIME.greaterThanOrEq(getDate().getTime()));
        spanStartInThisDay.and(LocationTimeSpanAdapter.START_TIME.lessThan(endDate.getTime()));
        overlapingTimeSpans.or(spanStartInThisDay);
        OperatorGroup spanEndsInThisDay = OperatorGroup.clause();
        // The end must be strictly after the window start, so a span that ends exactly at the
        // start of the day is not counted as ending in it.
        spanEndsInThisDay.and(LocationTimeSpanAdapter.END_TIME.greaterThan(getDate().getTime()));
        spanEndsInThisDay.and(LocationTimeSpanAdapter.END_TIME.lessThanOrEq(endDate.getTime()));
        overlapingTimeSpans.or(spanEndsInThisDay);
        OperatorGroup spanInThisDay = OperatorGroup.clause();
        spanInThisDay.and(LocationTimeSpanAdapter.START_TIME.lessThanOrEq(getDate().getTime()));
        // This catches a span that starts at or before the window and ends at or after its end,
        // such as one running from the previous evening into the next day. Neither of the first
        // two groups matches such a span.
        spanInThisDay.and(LocationTimeSpanAdapter.END_TIME.greaterThanOrEq(endDate.getTime()));
        overlapingTimeSpans.or(spanInThisDay);

        SQLOperator condition = overlapingTimeSpans;

        // The query runs on the calling thread and returns the matching rows as a list.
        return select.where(condition).queryList();
    }

    public long getTimeSports() {
        return timeSports;
    }

    public long getTimeWork() {
        return timeWork;
    }

    /**
     * sets time spent for each activity to zero
     */
    public void resetTimes() {
        // Unlike addTimespanToCategory, this keeps the empty and transmitted flags as they are and
        // only refreshes the modification time.
        this.setTimeEatDrink(0);
        this.setTimeFamilyFriends(0);
        this.setTimeHome(0);
        this.setTimeOthers(0);
        this.setTimeSports(0);
        this.setTimeWork(0);
        this.setTimeShopping(0);
        this.setTimeHotel(0);
        this.setTimeHobby(0);
        this.setTimeRecreation(0);
        this.updateLastModified();
    }

    @Override
    public boolean save() {
        // The event is posted even when super.save() returns false, and the original result is
        // passed back.
        boolean saved = super.save();
        EventBus.getDefault().post(new DeltaMarker());
        return saved;
    }

    /**
     * The set methods overwrite a total; resetTimes uses them to zero every category.
     */
    public void setTimeEatDrink(long timeEatDrink) {
        this.timeEatDrink = timeEatDrink;
    }

    public void setTimeFamilyFriends(long timeFamilyFriends) {
        this.timeFamilyFriends = timeFamilyFriends;
    }

    public void setTimeHobby(long timeHobby) {
        this.timeHobby = timeHobby;
    }

    public void setTimeHome(long timeHome) {
        this.timeHome = timeHome;
    }

    public void setTimeHotel(long timeHotel) {
        this.timeHotel = timeHotel;
    }

    public void setTimeOthers(long timeOthers) {
        this.timeOthers = timeOthers;
    }

    public void setTimeRecreation(long timeRecreation) {
        this.timeRecreation = timeRecreation;
    }

    public void setTimeShopping(long timeShopping) {
        this.timeShopping = timeShopping;
    }

    public void setTimeSports(long timeSports) {
        this.timeSports = timeSports;
    }

    public void setTimeWork(long timeWork) {
        this.timeWork = timeWork;
    }

    @Override
    public String toString() {
        String string = "";
        // Calling getTimeSpans here runs a database query every time the string is built.
        string += "| " + DateUtils.formatDateTime(getDate()) + " | Empty:" + isEmpty() + " | Spans: " + getTimeSpans().size();
        string += " | Edited: " + String.valueOf(getStatusFlag()) + ", " + DateUtils.formatDayTime(getUserEditTs()) + " |";
        return string;
    }

    @Override
    public boolean update() {
        // Like save, this posts the DeltaMarker whether or not the update succeeded.
        boolean updated = super.update();
        EventBus.getDefault().post(new DeltaMarker());
        return updated;
    }

}
