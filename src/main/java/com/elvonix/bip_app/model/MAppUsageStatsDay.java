/*
 * Keeps one calendar day's app usage totals in milliseconds: overall time plus phone, messenger
 * and social categories, serialized with Gson. App usage time spans add their duration for this
 * day through addInfosFromTimespan, which only changes fields and leaves saving to the caller.
 * getTimeSpans and overlapsWithTimeSpan both measure against the interval from the day's date to
 * one day later. save and update post a BetaMarker on the default EventBus after writing.
 */
package com.elvonix.bip_app.model;

import android.util.Log;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.c.a.BetaMarker;
import com.elvonix.bip_app.util.DateUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MAppUsageStatsDay extends DayBaseModel implements Marker<MAppUsageStatsTimeSpan> {
    public final static String NAME = "AppUsageStatsDay";
    public final static String TAG = MAppUsageStatsDay.class.getSimpleName();

    @Expose
    @SerializedName("time_overall")
    private long timeOverall;
    @Expose
    @SerializedName("time_phone")
    private long timePhone;
    @Expose
    @SerializedName("time_messenger")
    private long timeMessenger;
    @Expose
    @SerializedName("time_social")
    private long timeSocial;

    public MAppUsageStatsDay() {
    }

    /**
     * The duration is what the span reports for this day's date. It always goes into timeOverall
     * and into at most one category, the first predicate that matches. A 10-minute phone span adds
     * 600,000 ms to both timePhone and timeOverall, while an uncategorized span adds only to
     * timeOverall. Every call marks the day non-empty and untransmitted, even for a zero duration,
     * and passing the same span again counts it again.
     */
    public void addInfosFromTimespan(MAppUsageStatsTimeSpan timeSpan) {

        long duration = timeSpan.getDuration(this.getDate());

        if (timeSpan.isPhoneApp())
            timePhone += duration;
        else if (timeSpan.isMessagingApp())
            timeMessenger += duration;
        else if (timeSpan.isSocialApp())
            timeSocial += duration;

        timeOverall += duration;

        this.setEmpty(false);
        this.setTransmitted(false);
        this.updateLastModified();
    }

    public long getTimeMessenger() {
        return timeMessenger;
    }

    public long getTimeOverall() {
        return timeOverall;
    }

    /**
     * Returns the total amount of a user's social activity - Phone, Messenger & Social Media.
     *
     * @return Time in Milliseconds.
     */
    public long getTimeOverallSocialActivity() {
        // Uncategorized time is excluded. While totals come only from addInfosFromTimespan, this
        // sum is at most getTimeOverall; the setters can break that relation.
        return timePhone + timeMessenger + timeSocial;
    }

    public long getTimePhone() {
        return timePhone;
    }

    public long getTimeSocial() {
        return timeSocial;
    }

    public void setTimePhone(long timePhone) {
        this.timePhone = timePhone;
    }

    public void setTimeSocial(long timeSocial) {
        this.timeSocial = timeSocial;
    }

    public void setTimeMessenger(long timeMessenger) {
        this.timeMessenger = timeMessenger;
    }

    public void setTimeOverall(long timeOverall) {
        this.timeOverall = timeOverall;
    }

    /**
     * Uses the same three OR'd clauses as the activity day: spans starting in [day, next day),
     * ending in (day, next day], or covering the whole day.
     */
    public List<MAppUsageStatsTimeSpan> getTimeSpans() {
        Date nextDayBeginning = DateUtils.addDays(this.getDate(), 1);

        // Spans starting within the day, ending within the day, or enclosing the whole day
        OperatorGroup spansDateConditionGroup = OperatorGroup.clause();
        OperatorGroup startsWithinDay = OperatorGroup.clause();
        startsWithinDay.and(AppUsageStatsTimeSpanAdapter.START_TIME.greaterThanOrEq(Long.valueOf(getDate().getTime())));
        startsWithinDay.and(AppUsageStatsTimeSpanAdapter.START_TIME.lessThan(Long.valueOf(nextDayBeginning.getTime())));
        spansDateConditionGroup.or(startsWithinDay);
        OperatorGroup endsWithinDay = OperatorGroup.clause();
        endsWithinDay.and(AppUsageStatsTimeSpanAdapter.END_TIME.greaterThan(Long.valueOf(getDate().getTime())));
        endsWithinDay.and(AppUsageStatsTimeSpanAdapter.END_TIME.lessThanOrEq(Long.valueOf(nextDayBeginning.getTime())));
        spansDateConditionGroup.or(endsWithinDay);
        OperatorGroup enclosesDay = OperatorGroup.clause();
        enclosesDay.and(AppUsageStatsTimeSpanAdapter.START_TIME.lessThanOrEq(Long.valueOf(getDate().getTime())));
        enclosesDay.and(AppUsageStatsTimeSpanAdapter.END_TIME.greaterThanOrEq(Long.valueOf(nextDayBeginning.getTime())));
        spansDateConditionGroup.or(enclosesDay);

        return SQLite.select().from(MAppUsageStatsTimeSpan.class).where(
                new SQLOperator[]{spansDateConditionGroup}
        ).queryList();
    }


    @Override
    public String toString() {
        // Runs the getTimeSpans database query on every call and prints truncated minutes.
        return "| " + DateUtils.formatDateTime(this.getDate()) + " | Empty: " + this.isEmpty() + " | Spans: " + this.getTimeSpans().size() +
                ", O:" + TimeUnit.MILLISECONDS.toMinutes(getTimeOverall()) +
                ", P:" + TimeUnit.MILLISECONDS.toMinutes(getTimePhone()) +
                ", M:" + TimeUnit.MILLISECONDS.toMinutes(getTimeMessenger()) +
                ", S:" + TimeUnit.MILLISECONDS.toMinutes(getTimeSocial()) +
                " | Edited: "
                + Integer.valueOf(this.getStatusFlag()).toString()
                + ", "
                + DateUtils.formatDayTime(this.getUserEditTs())
                + " |";
    }

    @Override
    public boolean update() {
        // The BetaMarker is posted after the superclass call returns, regardless of its result.
        boolean super_result = super.update();

        // Notify subscribers about the changed day
        EventBus.getDefault().post(new BetaMarker());
        return super_result;
    }

    @Override
    public boolean save() {
        // Same order as update: write first, then post the marker whatever the returned result.
        boolean super_result = super.save();

        // Notify subscribers about the saved day
        EventBus.getDefault().post(new BetaMarker());

        return super_result;
    }

    /**
     * The two early exits drop spans lying fully before or fully after the day. The four checks
     * that follow cover every ordering of the start against the day's start and the end against
     * the day's end, so any span that gets past the exits returns true. For example, a span from
     * 23:00 the previous day to 01:00 passes both exits and is caught by the start-before,
     * end-before check.
     */
    public boolean overlapsWithTimeSpan(MAppUsageStatsTimeSpan ts) {
        long startOfDay = this.getDate().getTime();
        long endOfDay = DateUtils.addDays(this.getDate(), 1).getTime();

        // TS < Day ... early exit!
        if (ts.getStart() < startOfDay && ts.getEnd() <= startOfDay)
            return false;

        // TS > Day ... early exit!
        if (ts.getStart() >= endOfDay && ts.getEnd() > endOfDay)
            return false;

        // TS >= Day && TS <= Day
        if (ts.getStart() >= startOfDay && ts.getEnd() <= endOfDay)
            return true;

        // TS <= Day && TS <= Day
        if (ts.getStart() <= startOfDay && ts.getEnd() <= endOfDay)
            return true;

        // TS >= Day && TS >= Day
        if (ts.getStart() >= startOfDay && ts.getEnd() >= endOfDay)
            return true;

        // TS <= Day && TS >= Day
        if (ts.getStart() <= startOfDay && ts.getEnd() >= endOfDay)
            return true;

        Log.e(TAG, "Timespan duration did not match any case!");
        return false;
    }
}
