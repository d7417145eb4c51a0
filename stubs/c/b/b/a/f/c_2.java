// Stands in for MPAndroidChart's Highlight (obfuscated name): the selected point.
package c.b.b.a.f;

public class c_2 {
    public final float x, y;

    public c_2(float x, float y) { this.x = x; this.y = y; }
}
