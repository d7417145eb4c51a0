// Stands in for MPAndroidChart's LineData.
package com.github.mikephil.charting.data;

public class LineData extends c.b.b.a.d.k {
    public LineData(LineDataSet set) { super(set); }
}
