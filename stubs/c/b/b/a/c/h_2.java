// Stands in for MPAndroidChart's LimitLine (obfuscated name): a marked value on an axis.
package c.b.b.a.c;

public class h_2 {
    public final float limit;
    public float width = 2f;
    public int color = 0xFFED5B5B;
    public String label = "";

    public h_2(float limit) { this.limit = limit; }

    public void a(float width) { this.width = width; }
    public void b(int color) { this.color = color; }
    public void a(String label) { this.label = label; }
}
