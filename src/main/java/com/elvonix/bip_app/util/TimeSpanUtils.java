package com.elvonix.bip_app.util;

import android.os.Build;

import c.f.a.a.e.a.q;
import c.f.a.a.e.a.t;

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
     * Returns the overlap of mobility with place, or null when they share no time. Spans that only
     * touch do not overlap. With place 10–20, mobility 15–30 gives 15–20, 5–15 gives 10–15, and
     * 20–30 gives null. A zero-length place inside mobility yields a zero-length interval, not
     * null.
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
     * Spans are returned as stored, not trimmed to timeSpan. Use intersect when only the
     * overlapping part matters.
     */
    public static List<MSleepTimeSpan> getSleepTimeSpans(TimeSpan timeSpan) {
        List<MSleepTimeSpan> sleepTimeSpans = t.a().a(MSleepTimeSpan.class)
                .a(q.n()
                        .b(q.n()
                                .a(SleepTimeSpanAdapter.START_TIME.g(timeSpan.getStart()))
                                .a(SleepTimeSpanAdapter.END_TIME.d(timeSpan.getEnd()))
                        )
                        .b(q.n()
                                .a(SleepTimeSpanAdapter.START_TIME.d(timeSpan.getStart()))
                                .a(SleepTimeSpanAdapter.START_TIME.g(timeSpan.getEnd()))
                        )
                        .b(q.n()
                                .a(SleepTimeSpanAdapter.END_TIME.g(timeSpan.getEnd()))
                                .a(SleepTimeSpanAdapter.END_TIME.d(timeSpan.getStart()))
                        )
                        .b(q.n()
                                .a(SleepTimeSpanAdapter.START_TIME.d(timeSpan.getStart()))
                                .a(SleepTimeSpanAdapter.END_TIME.g(timeSpan.getEnd()))
                        )
                ).a(SleepTimeSpanAdapter.DELETED.b(false))
                .i();
        return sleepTimeSpans;
    }

    /**
     * From API 26 the whole span comes back as one interval and no events are read.
     */
    public static List<TimeInterval> getAppUsageSpans(TimeSpan timeSpan) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<TimeInterval> spans = new ArrayList<>();
            spans.add(new TimeInterval(timeSpan.getStart(), timeSpan.getEnd()));
            return spans;
        }

        List<MAppUsageEvent> appUsageEvents = t.a().a(MAppUsageEvent.class)
                .a(q.n()
                        .a(AppUsageEventAdapter.EVENT_TS.c(timeSpan.getStart()))
                        .a(AppUsageEventAdapter.EVENT_TS.f(timeSpan.getEnd()))
                        .a(q.n()
                                .b(AppUsageEventAdapter.APP_USAGE_EVENT_TYPE.b(5))
                                .b(AppUsageEventAdapter.APP_USAGE_EVENT_TYPE.b(7))
                                .b(AppUsageEventAdapter.APP_USAGE_EVENT_TYPE.b(8))
                        )
                ).a(AppUsageEventAdapter.EVENT_TS, true)
                .i();
        // Events cut the span into back-to-back intervals with no gaps. With span 0–100 and events
        // at 30 and 70 the result is 0–30, 30–70, 70–100. With no events the result is the whole
        // span. The events must arrive in timestamp order, or intervals run backwards. An event
        // exactly at the start gives a zero-length first interval.
        List<TimeInterval> spans = new ArrayList<>();
        MAppUsageEvent last = null;
        for (MAppUsageEvent event : appUsageEvents) {
            if (last == null) {
                spans.add(new TimeInterval(timeSpan.getStart(), event.getEventTs()));
            } else {
                spans.add(new TimeInterval(last.getEventTs(), event.getEventTs()));
            }
            last = event;

        }
        if (last != null) {
            spans.add(new TimeInterval(last.getEventTs(), timeSpan.getEnd()));
        } else {
            spans.add(new TimeInterval(timeSpan.getStart(), timeSpan.getEnd()));
        }
        return spans;
    }

    /**
     * Same four-group structure as getSleepTimeSpans, with no DELETED condition.
     */
    public static List<MLocationTimeSpan> getLocationTimeSpans(TimeSpan block) {
        List<MLocationTimeSpan> locationTimeSpans = t.a().a(MLocationTimeSpan.class)
                .a(q.n()
                        .b(q.n()
                                .a(LocationTimeSpanAdapter.START_TIME.g(block.getStart()))
                                .a(LocationTimeSpanAdapter.END_TIME.d(block.getEnd()))
                        )
                        .b(q.n()
                                .a(LocationTimeSpanAdapter.START_TIME.d(block.getStart()))
                                .a(LocationTimeSpanAdapter.START_TIME.g(block.getEnd()))
                        )
                        .b(q.n()
                                .a(LocationTimeSpanAdapter.END_TIME.g(block.getEnd()))
                                .a(LocationTimeSpanAdapter.END_TIME.d(block.getStart()))
                        )
                        .b(q.n()
                                .a(LocationTimeSpanAdapter.START_TIME.d(block.getStart()))
                                .a(LocationTimeSpanAdapter.END_TIME.g(block.getEnd()))
                        )
                )
                .i();

        return locationTimeSpans;
    }

    public static void recordGeofenceTransition(long endTime) {
        MGeofenceTransition transition = t.a().a(MGeofenceTransition.class).a(
                GeofenceTransitionAdapter.processedProperty.b(false)
        ).a(GeofenceTransitionAdapter.transitionTypeProperty.b(1))
        .a(GeofenceTransitionAdapter.timestampProperty, true)
        .j();
        // When no transition is found, nothing is saved and the current status is left as it was.
        if (transition == null) {return;}

        MLocationTimeSpan span;
        // A negative endTime, or one before the transition, is replaced by the current time. For
        // example, a transition at 1000 with endTime 500 gives a span from 1000 to now.
        if (endTime < 0 || endTime < transition.getTimestamp()) {
            span = new MLocationTimeSpan(transition.getTimestamp(), System.currentTimeMillis(), transition.getPlace());
        } else {
            span = new MLocationTimeSpan(transition.getTimestamp(), endTime, transition.getPlace());
        }
        if (FeatureUtils.isDebugEnabled()) span.setDebugInfo();
        span.addInfosToDays();
        DatabaseUtils.save(span);
        // The transition is marked only after its span has been saved.
        transition.setProcessed(true);
        DatabaseUtils.save(transition);

        MGeofenceTransition location = MCurrentUserStatusV2.getObject().getLocation();
        if (location != null) {
            // A new object is filled from the current location and then changed with a fresh
            // timestamp and type 2. The object returned by getLocation is not edited directly.
            location = new MGeofenceTransition().from(location);
            location.setTimestamp(System.currentTimeMillis() );
            location.setTransitionType(2);
            MCurrentUserStatusV2.getObject().updateCurrentLocation(location);
        }
    }

    /**
     * Activity counterpart of recordGeofenceTransition, with the same end-time rule.
     */
    public static void recordActivityTransition(long endTime) {
        MActivityTransition transition = t.a().a(MActivityTransition.class).a(
                ActivityTransitionAdapter.processedProperty.b(false)
        ).a(ActivityTransitionAdapter.transitionTypeProperty.b(0))
                .a(ActivityTransitionAdapter.timestampProperty, true)
                .j();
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

        // Only spans of activity type 3 also go to sleep span processing, passed as a one-element
        // list.
        if (span.getActivityType().intValue() == 3) {
            List<MActivityTimeSpan> spans = new ArrayList<>();
            spans.add(span);
            SleepSpanProcessor.createSleepTimeSpans(spans);
        }

        MActivityTransition activity = MCurrentUserStatusV2.getObject().getActivity();
        if (activity != null) {
            // A new object is filled from the current activity and then changed. The object
            // returned by getActivity is not edited directly.
            activity = new MActivityTransition().from(activity);
            activity.setTimestamp(System.currentTimeMillis());
            activity.setTransitionType(1);
            MCurrentUserStatusV2.getObject().updateCurrentActivity(activity);
        }
    }
}
