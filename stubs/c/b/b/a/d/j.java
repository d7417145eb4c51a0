// Stands in for MPAndroidChart's Entry (obfuscated name): one x/y point.
package c.b.b.a.d;

public class j {
    public final float x, y;

    public j(float x, float y) { this.x = x; this.y = y; }

    public float f() { return y; }
}
