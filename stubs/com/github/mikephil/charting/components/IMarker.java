// Stands in for MPAndroidChart's IMarker: what the chart draws at the selected point.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

public interface IMarker {
    void refreshContent(c.b.b.a.d.j entry, c.b.b.a.f.c_2 highlight);

    void draw(Canvas canvas, float posX, float posY);
}
