// Stands in for Play services' ActivityTransitionResult: the events carried in the Intent the stand-in sends.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionResult {
    private static final String EVENTS = "gms.activity_transition.events";
    private final List<ActivityTransitionEvent> events;

    private ActivityTransitionResult(List<ActivityTransitionEvent> events) {
        this.events = events;
    }

    /**
     * Packs each event as three longs (type, transition, time), so two events make six;
     * extractResult reads only this form, not Play services' own extra.
     */
    static Intent toIntent(List<ActivityTransitionEvent> events) {
        long[] packed = new long[events.size() * 3];
        for (int i = 0; i < events.size(); i++) {
            ActivityTransitionEvent e = events.get(i);
            packed[3 * i] = e.getActivityType();
            packed[3 * i + 1] = e.getTransitionType();
            packed[3 * i + 2] = e.getElapsedRealTimeNanos();
        }
        return new Intent().putExtra(EVENTS, packed);
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EVENTS);
    }

    public static ActivityTransitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) {
            return null;
        }
        long[] packed = intent.getLongArrayExtra(EVENTS);
        List<ActivityTransitionEvent> events = new ArrayList<>();
        for (int i = 0; i + 2 < packed.length; i += 3) {
            events.add(new ActivityTransitionEvent((int) packed[i], (int) packed[i + 1], packed[i + 2]));
        }
        return new ActivityTransitionResult(events);
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return events;
    }
}
