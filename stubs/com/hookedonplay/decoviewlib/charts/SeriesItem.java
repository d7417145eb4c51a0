// Stands in for DecoView's SeriesItem: one series of a ring, its colour, range and line.
package com.hookedonplay.decoviewlib.charts;

import java.util.ArrayList;

public class SeriesItem {
    public final int color;
    public final float min, max, initialValue, lineWidth;
    public final boolean initialVisibility, capRounded;
    private ArrayList<EdgeDetail> edgeDetails;

    protected SeriesItem(Builder b) {
        color = b.color;
        min = b.min;
        max = b.max;
        initialValue = b.initialValue;
        lineWidth = b.lineWidth;
        initialVisibility = b.initialVisibility;
        capRounded = b.capRounded;
    }

    /**
     * This is always null here because nothing sets the list; DecoView's SeriesItem returns the
     * edges added through its builder.
     */
    public ArrayList<EdgeDetail> getEdgeDetails() { return edgeDetails; }

    public static class Builder {
        int color;
        float min, max = 100, initialValue, lineWidth = 30;
        boolean initialVisibility = true, capRounded = true;

        public Builder(int color) { this.color = color; }

        public Builder setRange(float min, float max, float initialValue) {
            this.min = min;
            this.max = max;
            this.initialValue = initialValue;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) { initialVisibility = visible; return this; }

        public Builder setLineWidth(float width) { lineWidth = width; return this; }

        public Builder setCapRounded(boolean rounded) { capRounded = rounded; return this; }

        public SeriesItem build() { return new SeriesItem(this); }
    }
}
