// Stands in for MPAndroidChart's LineDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends c.b.b.a.d.l {
    public enum Mode { LINEAR }

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public void a(Mode mode) { a(a_2.valueOf(mode.name())); }
}
