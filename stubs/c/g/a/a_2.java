// Stands in for the obfuscated place picker (c.g.a.a_2, PlacePicker): the picker's result Intent carries a Location (and may carry its address), from which the Place is built.
package c.g.a;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

public class a_2 {
    public static final String ACTION = "com.google.android.gms.location.places.ui.PICK_PLACE";
    public static final String LOCATION = "location", ADDRESS = "address";

    public static Place a(Intent data) {
        Location location = data.getParcelableExtra(LOCATION);
        String address = data.getStringExtra(ADDRESS);
        return new Place(new LatLng(location.getLatitude(), location.getLongitude()),
                address != null ? address : location.getLatitude() + ", " + location.getLongitude());
    }

    public static class b_2 {
        private final Intent intent = new Intent(ACTION);

        public b_2 a(String androidKey) {
            intent.putExtra("key_android", androidKey);
            return this;
        }

        public b_2 b(String mapsKey) {
            intent.putExtra("key_maps", mapsKey);
            return this;
        }

        public Intent a(Activity activity) throws GooglePlayServicesNotAvailableException {
            return intent;
        }
    }
}
