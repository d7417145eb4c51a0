// Stands in for Play services' GeofencingEvent: read from the Intent the geofencing stand-in sends.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
    static final String TRANSITION = "gms.geofence.transition", IDS = "gms.geofence.ids",
            LOCATION = "gms.geofence.location", ERROR = "gms.geofence.error";
    private final Intent intent;

    private GeofencingEvent(Intent intent) {
        this.intent = intent;
    }

    /**
     * A null intent is wrapped here and the getters then throw NullPointerException; Play
     * services' fromIntent returns null instead.
     */
    public static GeofencingEvent fromIntent(Intent intent) {
        return new GeofencingEvent(intent);
    }

    public boolean hasError() {
        return getErrorCode() != -1;
    }

    public int getErrorCode() {
        return intent.getIntExtra(ERROR, -1);
    }

    public int getGeofenceTransition() {
        return intent.getIntExtra(TRANSITION, -1);
    }

    public Location getTriggeringLocation() {
        return intent.getParcelableExtra(LOCATION);
    }

    public List<Geofence> getTriggeringGeofences() {
        List<Geofence> fences = new ArrayList<>();
        ArrayList<String> ids = intent.getStringArrayListExtra(IDS);
        if (ids != null) {
            for (String id : ids) {
                fences.add(new Geofence.Fence(id, 0, 0, 0, 0, 0));
            }
        }
        return fences;
    }
}
