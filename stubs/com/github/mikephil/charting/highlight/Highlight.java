// Stands in for MPAndroidChart's Highlight.
package com.github.mikephil.charting.highlight;

public class Highlight extends c.b.b.a.f.c_2 {
    public Highlight(float x, float y) { super(x, y); }
}
