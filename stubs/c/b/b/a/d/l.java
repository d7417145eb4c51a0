// Stands in for MPAndroidChart's LineDataSet (obfuscated name): entries and how their line looks.
package c.b.b.a.d;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class l {
    public enum a_2 { LINEAR }

    public final List<? extends Entry> entries;
    public final String label;
    public a_2 mode = a_2.LINEAR;
    public int color = 0xFF8CEAFF;
    public int[] circleColors = {0xFF8CEAFF};
    public float lineWidth = 1f, circleRadius = 8f, holeRadius = 4f;
    public boolean drawCircles = true, drawValues = true, drawFilled, drawHighlight = true;

    public l(List<? extends Entry> entries, String label) { this.entries = entries; this.label = label; }

    public void e(int color) { this.color = color; }
    public void a(a_2 mode) { this.mode = mode; }
    public void b(float width) { lineWidth = width; }
    public void d(boolean drawCircles) { this.drawCircles = drawCircles; }
    public void a(boolean drawValues) { this.drawValues = drawValues; }
    public void b(boolean drawFilled) { this.drawFilled = drawFilled; }
    public void c(boolean drawHighlight) { this.drawHighlight = drawHighlight; }
    public void d(float radius) { circleRadius = radius; }
    public void c(float radius) { holeRadius = radius; }
    public void a(int[] colors) { circleColors = colors; }
}
