// Stands in for MPAndroidChart's LineData: the data set a chart shows.
package com.github.mikephil.charting.data;

public class LineData {
    public final LineDataSet set;

    public LineData(LineDataSet set) { this.set = set; }
}
