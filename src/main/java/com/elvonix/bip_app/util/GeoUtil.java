/*
 * Location helpers: one turns a coordinate into a short address text by reverse geocoding, the
 * other builds a square bounding box around a point from two spherical offsets.
 */
package com.elvonix.bip_app.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.geometry.Bounds;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeoUtil {
  public static final String TAG = "y";

  public static String getAddressFromLocation(Context context, double latitude, double longitude) {
    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
    try {
      // Requests at most one result. Its first address line and its locality are joined by a
      // comma; an empty list or a geocoder IOException gives "NO ADDRESS".
      List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
      if (addresses.size() > 0) {
        String address = addresses.get(0).getAddressLine(0);
        String city = addresses.get(0).getLocality();
        String state = addresses.get(0).getAdminArea();
        String country = addresses.get(0).getCountryName();
        String postalCode = addresses.get(0).getPostalCode();
        String knownName = addresses.get(0).getFeatureName();
        return address + ", " + city;
      }
      return "NO ADDRESS";
    } catch (IOException e) {
      Log.d(TAG, e.getMessage());
      return "NO ADDRESS";
    }
  }

  /**
   * Returns square bounds whose north-east and south-west corners lie the given distance
   * away from the centre.
   */
  public static Bounds getSquareBounds(final LatLng centre, final double meters) {
    final double NORTH_EAST = 45;
    final double LEFT_DOWN = 225;
    // The corners lie on the diagonals, so each edge sits about meters/√2 from the centre; for
    // 1000 m the box reaches about 707 m in each direction. Latitudes form the first pair of the
    // Bounds and longitudes the second.
    final LatLng northEastCorner = SphericalUtil.computeOffset(centre, meters, NORTH_EAST);
    final LatLng leftDownCorner = SphericalUtil.computeOffset(centre, meters, LEFT_DOWN);

    return new Bounds(leftDownCorner.latitude, northEastCorner.latitude, leftDownCorner.longitude, northEastCorner.longitude);
  }
}
