// Stands in for MPAndroidChart's Entry.
package com.github.mikephil.charting.data;

public class Entry extends c.b.b.a.d.j {
    public Entry(float x, float y) { super(x, y); }
}
