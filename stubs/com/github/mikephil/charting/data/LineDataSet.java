// Stands in for MPAndroidChart's LineDataSet: entries and how their line looks.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    /**
     * Only LINEAR; MPAndroidChart also has STEPPED, CUBIC_BEZIER and HORIZONTAL_BEZIER.
     */
    public enum Mode { LINEAR }

    public final List<? extends Entry> entries;
    public final String label;
    public Mode mode = Mode.LINEAR;
    public int color = 0xFF8CEAFF;
    public int[] circleColors = {0xFF8CEAFF};
    public float lineWidth = 1f, circleRadius = 8f, holeRadius = 4f;
    public boolean drawCircles = true, drawValues = true, drawFilled, drawHighlight = true;

    public LineDataSet(List<Entry> entries, String label) { this.entries = entries; this.label = label; }

    public void setColor(int color) { this.color = color; }
    public void setMode(Mode mode) { this.mode = mode; }
    /**
     * Stored as given; MPAndroidChart clamps the width and converts dp to pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public void setDrawCircles(boolean drawCircles) { this.drawCircles = drawCircles; }
    public void setDrawValues(boolean drawValues) { this.drawValues = drawValues; }
    public void setDrawFilled(boolean drawFilled) { this.drawFilled = drawFilled; }
    public void setDrawHighlightIndicators(boolean drawHighlight) { this.drawHighlight = drawHighlight; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setCircleHoleRadius(float radius) { holeRadius = radius; }
    public void setCircleColors(int... colors) { circleColors = colors; }
}
