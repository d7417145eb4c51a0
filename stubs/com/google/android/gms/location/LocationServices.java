// Stands in for Play services' LocationServices: its clients, and the location feed (Android's LocationManager, or onLocation) that fires geofence and activity-transition PendingIntents.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.api.Api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final SettingsApi SettingsApi = new SettingsApi();
    private static final String TAG = "LocationServices";
    private static Context app;
    private static boolean listening;
    private static final List<Fence> fences = new ArrayList<>();
    private static final Map<PendingIntent, ActivityTransitionRequest> transitions = new LinkedHashMap<>();
    private static Location last;
    private static int activity = -1;

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static void attach(Context context) {
        Context a = context.getApplicationContext();
        if (a != app) {
            app = a;
            listening = false;
            fences.clear();
            transitions.clear();
            last = null;
            activity = -1;
        }
        if (!listening) {
            try {
                // Only the passive provider is listened to, so geofences and activities update
                // only when some other request produces a location; Play services requests
                // locations itself.
                manager(a).requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0,
                        LocationServices::onLocation, Looper.getMainLooper());
                listening = true;
                last = manager(a).getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            } catch (SecurityException e) {
                Log.w(TAG, "no location updates: " + e.getMessage());
            }
        }
    }

    static synchronized void addFences(Context context, GeofencingRequest request, PendingIntent intent) {
        attach(context);
        for (Geofence g : request.geofences) {
            for (Iterator<Fence> it = fences.iterator(); it.hasNext(); ) {
                if (it.next().geofence.id.equals(g.getRequestId())) {
                    it.remove();
                }
            }
            fences.add(new Fence((Geofence.Fence) g, intent, request.initialTrigger));
        }
        if (last != null) {
            checkFences(last);
        }
    }

    static synchronized void addTransitions(Context context, ActivityTransitionRequest request, PendingIntent intent) {
        attach(context);
        transitions.put(intent, request);
    }

    /**
     * Drops both the activity-transition request and every geofence tied to the intent, so
     * removeGeofences also stops transitions and the reverse; in Play services each removal
     * affects only its own kind.
     */
    static synchronized void remove(PendingIntent intent) {
        transitions.remove(intent);
        for (Iterator<Fence> it = fences.iterator(); it.hasNext(); ) {
            if (it.next().intent.equals(intent)) {
                it.remove();
            }
        }
    }

    public static synchronized void onLocation(Location location) {
        Location previous = last;
        last = location;
        checkFences(location);
        long dt = previous == null ? 0 : location.getTime() - previous.getTime();
        float speed = location.hasSpeed() ? location.getSpeed() : dt > 0 ? previous.distanceTo(location) * 1000f / dt : 0;
        // Activity comes from speed bands rather than sensors as in Play services: under 0.5 m/s
        // STILL, under 2.5 WALKING, under 4 RUNNING, under 8 ON_BICYCLE, else IN_VEHICLE, so 3 m/s
        // gives RUNNING.
        int type = speed < 0.5f ? DetectedActivity.STILL : speed < 2.5f ? DetectedActivity.WALKING
                : speed < 4f ? DetectedActivity.RUNNING : speed < 8f ? DetectedActivity.ON_BICYCLE : DetectedActivity.IN_VEHICLE;
        if (type == activity) {
            return;
        }
        int old = activity;
        activity = type;
        long nanos = location.getElapsedRealtimeNanos() > 0 ? location.getElapsedRealtimeNanos() : SystemClock.elapsedRealtimeNanos();
        for (Map.Entry<PendingIntent, ActivityTransitionRequest> e : transitions.entrySet()) {
            List<ActivityTransitionEvent> events = new ArrayList<>();
            if (old >= 0 && e.getValue().wants(old, ActivityTransition.ACTIVITY_TRANSITION_EXIT)) {
                events.add(new ActivityTransitionEvent(old, ActivityTransition.ACTIVITY_TRANSITION_EXIT, nanos));
            }
            if (e.getValue().wants(type, ActivityTransition.ACTIVITY_TRANSITION_ENTER)) {
                events.add(new ActivityTransitionEvent(type, ActivityTransition.ACTIVITY_TRANSITION_ENTER, nanos));
            }
            if (!events.isEmpty()) {
                send(e.getKey(), ActivityTransitionResult.toIntent(events));
            }
        }
    }

    private static void checkFences(Location location) {
        float[] distance = new float[1];
        for (Iterator<Fence> it = fences.iterator(); it.hasNext(); ) {
            Fence f = it.next();
            Geofence.Fence g = f.geofence;
            if (SystemClock.elapsedRealtime() > g.expires) {
                it.remove();
                continue;
            }
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), g.lat, g.lng, distance);
            boolean inside = distance[0] <= g.radius;
            int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            boolean fire = f.inside == null ? (f.trigger & transition) != 0 : f.inside != inside;
            f.inside = inside;
            if (fire && (g.types & transition) != 0) {
                send(f.intent, new Intent().putExtra(GeofencingEvent.TRANSITION, transition)
                        .putExtra(GeofencingEvent.LOCATION, location)
                        .putStringArrayListExtra(GeofencingEvent.IDS, new ArrayList<>(Collections.singletonList(g.id))));
            }
        }
    }

    private static void send(PendingIntent intent, Intent fillIn) {
        try {
            intent.send(app, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            Log.w(TAG, "PendingIntent canceled", e);
        }
    }

    private static final class Fence {
        final Geofence.Fence geofence;
        final PendingIntent intent;
        final int trigger;
        Boolean inside;

        Fence(Geofence.Fence geofence, PendingIntent intent, int trigger) {
            this.geofence = geofence;
            this.intent = intent;
            this.trigger = trigger;
        }
    }
}
