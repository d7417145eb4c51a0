// Stands in for Play services' LocationSettingsRequest: checks the recorded requests against Android's location providers.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class LocationSettingsRequest {
    private final List<LocationRequest> requests;

    LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    LocationSettingsResult check(Context context) {
        LocationSettingsStates states = LocationSettingsStates.of(context);
        boolean ok = states.isGpsPresent() || states.isNetworkLocationPresent();
        for (LocationRequest r : requests) {
            ok &= r.priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? states.isGpsPresent()
                    : r.priority == LocationRequest.PRIORITY_NO_POWER || states.isNetworkLocationPresent();
        }
        // A failed check here opens the system location settings screen, not the Play services
        // dialog that turns location on in place.
        Status status = ok ? new Status(LocationSettingsStatusCodes.SUCCESS)
                : new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE));
        return new LocationSettingsResult(status, states);
    }

    public static class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        /**
         * alwaysShow is ignored here; in Play services it changes the resolution dialog.
         */
        public Builder setAlwaysShow(boolean alwaysShow) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests);
        }
    }
}
