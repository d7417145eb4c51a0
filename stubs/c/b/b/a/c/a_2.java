// Stands in for MPAndroidChart's AxisBase (obfuscated name): what an axis shows and its range.
package c.b.b.a.c;

import android.graphics.DashPathEffect;

import c.b.b.a.e.d_2;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 {
    public boolean enabled = true, drawGrid = true, drawAxisLine = true, drawLabels = true, forceLabels;
    public int textColor = 0xFF000000, gridColor = 0xFFBDBDBD, labelCount = 6;
    public float min = Float.NaN, max = Float.NaN;
    public DashPathEffect gridDash;
    public d_2 formatter;
    public final List<h_2> limitLines = new ArrayList<>();

    public void a(boolean enabled) { this.enabled = enabled; }
    public void a(int color) { textColor = color; }
    public void a(int count, boolean force) { labelCount = count; forceLabels = force; }
    public void b(boolean drawGrid) { this.drawGrid = drawGrid; }
    public void c(boolean drawAxisLine) { this.drawAxisLine = drawAxisLine; }
    public void e(boolean drawLabels) { this.drawLabels = drawLabels; }
    public void c(int color) { gridColor = color; }
    public void a(float max) { this.max = max; }
    public void b(float min) { this.min = min; }
    public void a(float length, float space, float phase) { gridDash = new DashPathEffect(new float[]{length, space}, phase); }
    public void a(d_2 formatter) { this.formatter = formatter; }
    public void a(h_2 line) { limitLines.add(line); }
    public void y() { limitLines.clear(); }

    public String label(float value) {
        return formatter != null ? formatter.a(value, this) : String.valueOf(Math.round(value * 100) / 100f);
    }
}
