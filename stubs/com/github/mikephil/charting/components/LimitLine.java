// Stands in for MPAndroidChart's LimitLine: a marked value on an axis.
package com.github.mikephil.charting.components;

public class LimitLine {
    public final float limit;
    public float width = 2f;
    public int color = 0xFFED5B5B;
    public String label = "";

    public LimitLine(float limit) { this.limit = limit; }

    public void setLineWidth(float width) { this.width = width; }
    public void setLineColor(int color) { this.color = color; }
    public void setLabel(String label) { this.label = label; }
}
