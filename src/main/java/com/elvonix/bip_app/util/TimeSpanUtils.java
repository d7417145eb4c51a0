/*
 * Time-span helpers over the local database. intersect clips one span against another, and the get
 * methods either load stored spans that overlap a given span or split that span at app-usage
 * events. The record methods turn the oldest unprocessed geofence or activity transition into a
 * stored time span. Each record method saves the new span, marks the transition processed so the
 * next call picks up the following one, and then refreshes the current user status.
 */
package com.elvonix.bip_app.util;

import android.os.Build;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.elvonix.bip_app.model.ActivityTransitionAdapter;
import com.elvonix.bip_app.model.AppUsageEventAdapter;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.GeofenceTransitionAdapter;
import com.elvonix.bip_app.model.LocationTimeSpanAdapter;
import com.elvonix.bip_app.model.MActivityTimeSpan;
import com.elvonix.bip_app.model.MActivityTransition;
import com.elvonix.bip_app.model.MAppUsageEvent;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MGeofenceTransition;
import com.elvonix.bip_app.model.MLocationTimeSpan;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.model.SleepTimeSpanAdapter;
import com.elvonix.bip_app.model.TimeSpan;
import com.elvonix.bip_app.processing.SleepSpanProcessor;

import java.util.ArrayList;
import java.util.List;

public class TimeSpanUtils {

    /**
     * Returns the overlap of mobility with place, or null when they do not overlap or only touch.
     * For place 10–20, mobility 15–25 gives 15–20, 5–15 gives 10–15 and 5–25 gives 10–20, while
     * 20–30 or 0–10 give null.
     */
    public static <T extends TimeSpan> TimeInterval intersect(T place, T mobility) {
        if (place.getStart() <= mobility.getStart() && mobility.getStart() < place.getEnd()) {
            // Mobility starts within place.
            if (mobility.getEnd() <= place.getEnd()) {
                // Mobility lies completely within place.
                return new TimeInterval(mobility.getStart(), mobility.getEnd());
            } else {
                // Mobility ends after place.
                return new TimeInterval(mobility.getStart(), place.getEnd());
            }
        } else if (place.getStart() < mobility.getEnd() && mobility.getEnd() <= place.getEnd()) {
            // Mobility ends within place.
            if (mobility.getStart() >= place.getStart()) {
                // Mobility starts at or after the start of place.
                return new TimeInterval(mobility.getStart(), mobility.getEnd());
            } else {
                // Mobility starts before place.
                return new TimeInterval(place.getStart(), mobility.getEnd());
            }
        } else if (mobility.getStart() <= place.getStart() && mobility.getEnd() >= place.getEnd()) {
            // Mobility covers place completely.
            return new TimeInterval(place.getStart(), place.getEnd());
        } else {
            // No intersection.
            return null;
        }
    }

    /**
     * Matches undeleted sleep spans that cover, contain, start inside or end inside timeSpan. The
     * bounds are inclusive, so a sleep span ending exactly at timeSpan's start is returned, unlike
     * intersect, which treats touching spans as disjoint.
     */
    public static List<MSleepTimeSpan> getSleepTimeSpans(TimeSpan timeSpan) {
        List<MSleepTimeSpan> sleepTimeSpans = SQLite.select().from(MSleepTimeSpan.class)
                .where(OperatorGroup.clause()
                        .or(OperatorGroup.clause()
                                .and(SleepTimeSpanAdapter.START_TIME.lessThanOrEq(timeSpan.getStart()))
                                .and(SleepTimeSpanAdapter.END_TIME.greaterThanOrEq(timeSpan.getEnd()))
                        )
                        .or(OperatorGroup.clause()
                                .and(SleepTimeSpanAdapter.START_TIME.greaterThanOrEq(timeSpan.getStart()))
                                .and(SleepTimeSpanAdapter.START_TIME.lessThanOrEq(timeSpan.getEnd()))
                        )
                        .or(OperatorGroup.clause()
                                .and(SleepTimeSpanAdapter.END_TIME.lessThanOrEq(timeSpan.getEnd()))
                                .and(SleepTimeSpanAdapter.END_TIME.greaterThanOrEq(timeSpan.getStart()))
                        )
                        .or(OperatorGroup.clause()
                                .and(SleepTimeSpanAdapter.START_TIME.greaterThanOrEq(timeSpan.getStart()))
                                .and(SleepTimeSpanAdapter.END_TIME.lessThanOrEq(timeSpan.getEnd()))
                        )
                ).and(SleepTimeSpanAdapter.DELETED.eq(false))
                .queryList();
        return sleepTimeSpans;
    }

    public static List<TimeInterval> getAppUsageSpans(TimeSpan timeSpan) {
        // From Android O the whole span is returned as a single interval, without reading any
        // usage events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<TimeInterval> spans = new ArrayList<>();
            spans.add(new TimeInterval(timeSpan.getStart(), timeSpan.getEnd()));
            return spans;
        }

        // Selects events strictly inside the span, of types 5, 7 or 8, ordered by ascending
        // timestamp; events exactly at either boundary are left out.
        List<MAppUsageEvent> appUsageEvents = SQLite.select().from(MAppUsageEvent.class)
                .where(OperatorGroup.clause()
                        .and(AppUsageEventAdapter.EVENT_TS.greaterThan(timeSpan.getStart()))
                        .and(AppUsageEventAdapter.EVENT_TS.lessThan(timeSpan.getEnd()))
                        .and(OperatorGroup.clause()
                                .or(AppUsageEventAdapter.APP_USAGE_EVENT_TYPE.eq(5))
                                .or(AppUsageEventAdapter.APP_USAGE_EVENT_TYPE.eq(7))
                                .or(AppUsageEventAdapter.APP_USAGE_EVENT_TYPE.eq(8))
                        )
                ).orderBy(AppUsageEventAdapter.EVENT_TS, true)
                .queryList();
        List<TimeInterval> spans = new ArrayList<>();
        MAppUsageEvent last = null;
        // Each event closes the interval that began at the span start or at the previous event.
        // For span 0–100 with events at 30 and 60 the result is 0–30, 30–60 and 60–100; n events
        // give n+1 intervals, and two events with the same timestamp give a zero-length interval.
        for (MAppUsageEvent event : appUsageEvents) {
            if (last == null) {
                spans.add(new TimeInterval(timeSpan.getStart(), event.getEventTs()));
            } else {
                spans.add(new TimeInterval(last.getEventTs(), event.getEventTs()));
            }
            last = event;

        }
        // The tail runs from the last event to the span end; with no events the whole span becomes
        // one interval.
        if (last != null) {
            spans.add(new TimeInterval(last.getEventTs(), timeSpan.getEnd()));
        } else {
            spans.add(new TimeInterval(timeSpan.getStart(), timeSpan.getEnd()));
        }
        return spans;
    }

    public static List<MLocationTimeSpan> getLocationTimeSpans(TimeSpan block) {
        // Uses the same inclusive overlap test as getSleepTimeSpans, but with no filter on a
        // deleted flag.
        List<MLocationTimeSpan> locationTimeSpans = SQLite.select().from(MLocationTimeSpan.class)
                .where(OperatorGroup.clause()
                        .or(OperatorGroup.clause()
                                .and(LocationTimeSpanAdapter.START_TIME.lessThanOrEq(block.getStart()))
                                .and(LocationTimeSpanAdapter.END_TIME.greaterThanOrEq(block.getEnd()))
                        )
                        .or(OperatorGroup.clause()
                                .and(LocationTimeSpanAdapter.START_TIME.greaterThanOrEq(block.getStart()))
                                .and(LocationTimeSpanAdapter.START_TIME.lessThanOrEq(block.getEnd()))
                        )
                        .or(OperatorGroup.clause()
                                .and(LocationTimeSpanAdapter.END_TIME.lessThanOrEq(block.getEnd()))
                                .and(LocationTimeSpanAdapter.END_TIME.greaterThanOrEq(block.getStart()))
                        )
                        .or(OperatorGroup.clause()
                                .and(LocationTimeSpanAdapter.START_TIME.greaterThanOrEq(block.getStart()))
                                .and(LocationTimeSpanAdapter.END_TIME.lessThanOrEq(block.getEnd()))
                        )
                )
                .queryList();

        return locationTimeSpans;
    }

    public static void recordGeofenceTransition(long endTime) {
        // querySingle on the ascending order yields the oldest unprocessed transition of type 1;
        // if there is none, there is nothing to record.
        MGeofenceTransition transition = SQLite.select().from(MGeofenceTransition.class).where(
                GeofenceTransitionAdapter.processedProperty.eq(false)
        ).and(GeofenceTransitionAdapter.transitionTypeProperty.eq(1))
        .orderBy(GeofenceTransitionAdapter.timestampProperty, true)
        .querySingle();
        if (transition == null) {return;}

        MLocationTimeSpan span;
        // A negative or too-early end time falls back to now. With the transition at 1000, endTime
        // -1 or 500 gives 1000–now, while 2000 gives 1000–2000.
        if (endTime < 0 || endTime < transition.getTimestamp()) {
            span = new MLocationTimeSpan(transition.getTimestamp(), System.currentTimeMillis(), transition.getPlace());
        } else {
            span = new MLocationTimeSpan(transition.getTimestamp(), endTime, transition.getPlace());
        }
        // Debug info is attached only when debug features are on, and before the span is saved.
        if (FeatureUtils.isDebugEnabled()) span.setDebugInfo();
        span.addInfosToDays();
        DatabaseUtils.save(span);
        // The transition is marked processed only after the span is saved, so the next call moves
        // on to the following transition.
        transition.setProcessed(true);
        DatabaseUtils.save(transition);

        // When a current location exists, the status is updated with a transition stamped with the
        // current time and typed 2.
        MGeofenceTransition location = MCurrentUserStatusV2.getObject().getLocation();
        if (location != null) {
            location = new MGeofenceTransition().from(location);
            location.setTimestamp(System.currentTimeMillis() );
            location.setTransitionType(2);
            MCurrentUserStatusV2.getObject().updateCurrentLocation(location);
        }
    }

    public static void recordActivityTransition(long endTime) {
        // Works like recordGeofenceTransition, but takes the oldest unprocessed activity
        // transition of type 0.
        MActivityTransition transition = SQLite.select().from(MActivityTransition.class).where(
                ActivityTransitionAdapter.processedProperty.eq(false)
        ).and(ActivityTransitionAdapter.transitionTypeProperty.eq(0))
                .orderBy(ActivityTransitionAdapter.timestampProperty, true)
                .querySingle();
        if (transition == null) {return;}

        MActivityTimeSpan span;
        if (endTime < 0 || endTime < transition.getTimestamp()) {
            span = new MActivityTimeSpan(transition.getTimestamp(), System.currentTimeMillis(), transition.getActivityType());
        } else {
            span = new MActivityTimeSpan(transition.getTimestamp(), endTime, transition.getActivityType());
        }
        if (FeatureUtils.isDebugEnabled()) span.setDebugInfo();
        span.addInfosToDays();
        DatabaseUtils.save(span);
        transition.setProcessed(true);
        DatabaseUtils.save(transition);

        // For activity type 3, the new span is also passed, as a one-element list, to
        // SleepSpanProcessor.
        if (span.getActivityType().intValue() == 3) {
            List<MActivityTimeSpan> spans = new ArrayList<>();
            spans.add(span);
            SleepSpanProcessor.createSleepTimeSpans(spans);
        }

        // When a current activity exists, the status is updated with a transition stamped with the
        // current time and typed 1.
        MActivityTransition activity = MCurrentUserStatusV2.getObject().getActivity();
        if (activity != null) {
            activity = new MActivityTransition().from(activity);
            activity.setTimestamp(System.currentTimeMillis());
            activity.setTransitionType(1);
            MCurrentUserStatusV2.getObject().updateCurrentActivity(activity);
        }
    }
}
