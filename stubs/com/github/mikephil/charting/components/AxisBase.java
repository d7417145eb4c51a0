// Stands in for MPAndroidChart's AxisBase: what an axis shows and its range.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase {
    public boolean enabled = true, drawGrid = true, drawAxisLine = true, drawLabels = true, forceLabels;
    public int textColor = 0xFF000000, gridColor = 0xFFBDBDBD, labelCount = 6;
    public float min = Float.NaN, max = Float.NaN;
    public DashPathEffect gridDash;
    public IAxisValueFormatter formatter;
    public final List<LimitLine> limitLines = new ArrayList<>();

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setTextColor(int color) { textColor = color; }
    /**
     * MPAndroidChart clamps the count to between 2 and 25; this stub stores any count, even zero
     * or negative, as given.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }
    public void setDrawGridLines(boolean drawGrid) { this.drawGrid = drawGrid; }
    public void setDrawAxisLine(boolean drawAxisLine) { this.drawAxisLine = drawAxisLine; }
    public void setDrawLabels(boolean drawLabels) { this.drawLabels = drawLabels; }
    public void setGridColor(int color) { gridColor = color; }
    public void setAxisMaximum(float max) { this.max = max; }
    public void setAxisMinimum(float min) { this.min = min; }
    public void enableGridDashedLine(float length, float space, float phase) { gridDash = new DashPathEffect(new float[]{length, space}, phase); }
    public void setValueFormatter(IAxisValueFormatter formatter) { this.formatter = formatter; }
    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }

    public String label(float value) {
        return formatter != null ? formatter.getFormattedValue(value, this) : String.valueOf(Math.round(value * 100) / 100f);
    }
}
