package com.elvonix.bip_app.model;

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
     * An edited span wins as soon as it is met in query order, even if it is shorter. Otherwise
     * the longest wins, and on a tie the first one is kept. Returns null when the day has no
     * spans.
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

    /**
     * Each span adds only its part inside this day's window, as computed by getDuration.
     */
    public long getSleepTime() {
        long cumulatedSleeptime = 0;
        for(MSleepTimeSpan timeSpan : getTimeSpans()) {
            cumulatedSleeptime += timeSpan.getDuration(getDate());
        }
        return cumulatedSleeptime;
    }

    public List<MSleepTimeSpan> getTimeSpans() {
        // The window is 24 hours centred on getDate(). For a day dated midnight it runs from noon
        // the previous day to noon that day, the same bounds getDuration and
        // getIntersectionTimeSpan use.
        final long begin = DateUtils.addHours(getDate(),-12).getTime();
        final long end = DateUtils.addHours(getDate(),12).getTime();
        // All timespans that are relevant for that day.
        c.f.a.a.e.a.e_2 select = c.f.a.a.e.a.t.a().a(MSleepTimeSpan.class);

        c.f.a.a.e.a.q conditionsAnd = c.f.a.a.e.a.q.n();

        // Timespans beginning within day
        c.f.a.a.e.a.q startWithinClause = c.f.a.a.e.a.q.n();
        startWithinClause.a(SleepTimeSpanAdapter.START_TIME.d(Long.valueOf(begin)));
        startWithinClause.a(SleepTimeSpanAdapter.START_TIME.f(Long.valueOf(end)));
        conditionsAnd.b(startWithinClause);

        // Timespans ending within day
        c.f.a.a.e.a.q endWithinClause = c.f.a.a.e.a.q.n();
        endWithinClause.a(SleepTimeSpanAdapter.END_TIME.c(Long.valueOf(begin)));
        endWithinClause.a(SleepTimeSpanAdapter.END_TIME.g(Long.valueOf(end)));
        conditionsAnd.b(endWithinClause);

        // Timespans spanning the whole day
        c.f.a.a.e.a.q spanningClause = c.f.a.a.e.a.q.n();
        spanningClause.a(SleepTimeSpanAdapter.START_TIME.g(Long.valueOf(begin)));
        spanningClause.a(SleepTimeSpanAdapter.END_TIME.d(Long.valueOf(end)));
        conditionsAnd.b(spanningClause);

        c.f.a.a.e.a.y queryBuilder = select.a(new c.f.a.a.e.a.s[]{conditionsAnd});
        // Spans flagged as deleted are left out of every caller's result.
        queryBuilder.a(SleepTimeSpanAdapter.DELETED.b(Boolean.valueOf(false)));
        return queryBuilder.i();
    }

    @Override
    public boolean save() {
        boolean result = super.save();
        // The event is posted after every save, whether or not it succeeded. update does the same.
        EventBus.getDefault().post(new EtaMarker());
        return result;
    }

    @Override
    public String toString() {
        // Runs a database query through getTimeSpans each time it is called.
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
