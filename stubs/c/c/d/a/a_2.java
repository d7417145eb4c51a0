// Stands in for a geo helper (obfuscated name): the point a distance in metres away on a heading, on a sphere.
package c.c.d.a;

import com.google.android.gms.maps.model.LatLng;

public class a_2 {
    private static final double EARTH_RADIUS = 6371009;

    public static LatLng a(LatLng from, double distance, double heading) {
        double d = distance / EARTH_RADIUS, h = Math.toRadians(heading);
        double lat = Math.toRadians(from.latitude), lng = Math.toRadians(from.longitude);
        double sinLat = Math.sin(lat) * Math.cos(d) + Math.cos(lat) * Math.sin(d) * Math.cos(h);
        double dLng = Math.atan2(Math.sin(h) * Math.sin(d) * Math.cos(lat), Math.cos(d) - Math.sin(lat) * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(lng + dLng));
    }
}
