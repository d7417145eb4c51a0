// Stands in for a geo helper's bounding box (obfuscated name): latitudes a..c, longitudes b..d.
package c.c.d.a.a;

public class a_2 {
    public final double a, b, c, d;

    public a_2(double minLatitude, double maxLatitude, double minLongitude, double maxLongitude) {
        a = minLatitude;
        c = maxLatitude;
        b = minLongitude;
        d = maxLongitude;
    }
}
