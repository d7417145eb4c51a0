// Stands in for DecoView's EdgeDetail: a coloured edge along a series.
package com.hookedonplay.decoviewlib.charts;

import android.graphics.Path;

public class EdgeDetail {
    public enum EdgeType { EDGE_OUTER, EDGE_INNER }

    private final EdgeType edgeType;
    private final int color;
    private final float widthFactor;
    private Path path;

    public EdgeDetail(EdgeType edgeType, int color, float widthFactor) {
        this.edgeType = edgeType;
        this.color = color;
        this.widthFactor = widthFactor;
    }

    public EdgeType getEdgeType() { return edgeType; }
    public int getColor() { return color; }
    public float getWidthFactor() { return widthFactor; }
    public Path getPath() { return path; }
    public void setPath(Path path) { this.path = path; }
}
