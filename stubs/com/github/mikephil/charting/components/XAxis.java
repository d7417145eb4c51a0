// Stands in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends c.b.b.a.c.j {
    public enum XAxisPosition { TOP, BOTTOM }

    public void a(XAxisPosition position) { a(a_2.valueOf(position.name())); }
}
