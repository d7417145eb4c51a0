/*
 * Represents one sleep day and finds its sleep spans by querying MSleepTimeSpan rows on demand
 * rather than holding them. A day's window runs from twelve hours before its date to twelve hours
 * after it. getSleepTime and getLongestSleepTimeSpan both build on getTimeSpans, so each call runs
 * a fresh query. save and update post an EtaMarker on the EventBus after persisting.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.elvonix.bip_app.c.a.EtaMarker;
import com.elvonix.bip_app.util.DateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MSleepDay extends DayBaseModel implements Marker<MSleepTimeSpan> {

    public static final String TAG = "MSleepDay";
    public static final String NAME = "SleepDay";

    public void addInfosFromTimespan(MSleepTimeSpan timespan) {
        setEmpty(false);
        updateLastModified();
    }

    /**
     * Returns the first edited span in query order without looking further. Otherwise it returns
     * the span with the largest unclipped getDuration(), keeping the earlier span on ties, or null
     * when the day has no spans.
     */
    public MSleepTimeSpan getLongestSleepTimeSpan() {

        MSleepTimeSpan longestTimeSpan = null;
        for(MSleepTimeSpan sts: getTimeSpans()) {
            if(sts.isEdited()) {
                longestTimeSpan = sts;
                break;
            }
            if(longestTimeSpan == null || sts.getDuration() > longestTimeSpan.getDuration()) {
                longestTimeSpan = sts;
            }
        }
        return longestTimeSpan;
    }

    public long getSleepTime() {
        // Sums each span clipped to this day's window. Example: for a date of midnight D, a span
        // from 10:00 to 14:00 on the previous day adds only the two hours after noon.
        long cumulatedSleeptime = 0;
        for(MSleepTimeSpan timeSpan : getTimeSpans()) {
            cumulatedSleeptime += timeSpan.getDuration(getDate());
        }
        return cumulatedSleeptime;
    }

    public List<MSleepTimeSpan> getTimeSpans() {
        final long begin = DateUtils.addHours(getDate(),-12).getTime();
        final long end = DateUtils.addHours(getDate(),12).getTime();
        // All timespans that are relevant for that day.
        From select = SQLite.select().from(MSleepTimeSpan.class);

        // The three clauses below are ORed: a span matches if it starts in [begin, end), ends in
        // (begin, end], or covers the whole window. Soft-deleted spans are then excluded with AND.
        OperatorGroup conditionsAnd = OperatorGroup.clause();

        // Timespans beginning within day
        OperatorGroup startWithinClause = OperatorGroup.clause();
        startWithinClause.and(SleepTimeSpanAdapter.START_TIME.greaterThanOrEq(Long.valueOf(begin)));
        startWithinClause.and(SleepTimeSpanAdapter.START_TIME.lessThan(Long.valueOf(end)));
        conditionsAnd.or(startWithinClause);

        // Timespans ending within day
        OperatorGroup endWithinClause = OperatorGroup.clause();
        endWithinClause.and(SleepTimeSpanAdapter.END_TIME.greaterThan(Long.valueOf(begin)));
        endWithinClause.and(SleepTimeSpanAdapter.END_TIME.lessThanOrEq(Long.valueOf(end)));
        conditionsAnd.or(endWithinClause);

        // Timespans spanning the whole day
        OperatorGroup spanningClause = OperatorGroup.clause();
        spanningClause.and(SleepTimeSpanAdapter.START_TIME.lessThanOrEq(Long.valueOf(begin)));
        spanningClause.and(SleepTimeSpanAdapter.END_TIME.greaterThanOrEq(Long.valueOf(end)));
        conditionsAnd.or(spanningClause);

        Where queryBuilder = select.where(new SQLOperator[]{conditionsAnd});
        queryBuilder.and(SleepTimeSpanAdapter.DELETED.eq(Boolean.valueOf(false)));
        return queryBuilder.queryList();
    }

    @Override
    public boolean save() {
        boolean result = super.save();
        // Posted after super.save() whatever its result, so subscribers hear of every save
        // attempt; update does the same.
        EventBus.getDefault().post(new EtaMarker());
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from a fresh getTimeSpans() query, so every toString call hits the
        // database.
        return  "| " +
                DateUtils.formatDateTime(getDate()) + " | " +
                "Empty: " + isEmpty() + " | " +
                "Spans: " + getTimeSpans().size() + " | " +
                "Edited: " + ((Integer) getStatusFlag()).toString() + ", " +
                DateUtils.formatDayTime(getUserEditTs()) + " |";
    }

    @Override
    public boolean update() {
        boolean result = super.update();
        EventBus.getDefault().post(new EtaMarker());
        return result;
    }
}
