// Stands in for Play services' Geofence: a circle with a request id, transition types and an expiry.
package com.google.android.gms.location;

import android.os.SystemClock;

public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;
    long NEVER_EXPIRE = -1L;

    String getRequestId();

    final class Fence implements Geofence {
        final String id;
        final double lat, lng;
        final float radius;
        final int types;
        final long expires;

        Fence(String id, double lat, double lng, float radius, int types, long expires) {
            this.id = id;
            this.lat = lat;
            this.lng = lng;
            this.radius = radius;
            this.types = types;
            this.expires = expires;
        }

        public String getRequestId() {
            return id;
        }
    }

    class Builder {
        private String id;
        private double lat, lng;
        private float radius;
        private int types;
        private long duration = NEVER_EXPIRE;

        public Builder setRequestId(String id) {
            this.id = id;
            return this;
        }

        public Builder setCircularRegion(double lat, double lng, float radius) {
            this.lat = lat;
            this.lng = lng;
            this.radius = radius;
            return this;
        }

        public Builder setExpirationDuration(long millis) {
            duration = millis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            types = transitionTypes;
            return this;
        }

        /**
         * Nothing is checked: a missing id, region or transition types is accepted and an unset
         * expiry means never, where Play services' build throws.
         */
        public Geofence build() {
            return new Fence(id, lat, lng, radius, types,
                    duration < 0 ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + duration);
        }
    }
}
