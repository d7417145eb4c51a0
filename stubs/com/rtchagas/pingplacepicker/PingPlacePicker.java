// Stands in for PING's place picker (PingPlacePicker, a replacement for Play services' PlacePicker that returns a Places SDK Place): the picker's result Intent carries a Location (and may carry its address), from which the Place is built.
package com.rtchagas.pingplacepicker;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

public class PingPlacePicker {
    public static final String ACTION = "com.google.android.gms.location.places.ui.PICK_PLACE";
    public static final String LOCATION = "location", ADDRESS = "address";

    public static Place getPlace(Intent data) {
        Location location = data.getParcelableExtra(LOCATION);
        String address = data.getStringExtra(ADDRESS);
        return new Place(new LatLng(location.getLatitude(), location.getLongitude()),
                address != null ? address : location.getLatitude() + ", " + location.getLongitude());
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent(ACTION);

        public IntentBuilder setAndroidApiKey(String androidKey) {
            intent.putExtra("key_android", androidKey);
            return this;
        }

        public IntentBuilder setMapsApiKey(String mapsKey) {
            intent.putExtra("key_maps", mapsKey);
            return this;
        }

        public Intent build(Activity activity) throws GooglePlayServicesNotAvailableException {
            return intent;
        }
    }
}
