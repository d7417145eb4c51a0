// Stands in for DecoView's series drawing (ChartSeries): the arc of one series at its current position.
package com.hookedonplay.decoviewlib.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class SeriesRenderer {
    protected static final String TAG = "SeriesRenderer";
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF bounds = new RectF();
    protected float startAngle, sweepAngle;
    public float position, arcStart = 270, arcTotal = 360;
    public boolean visible;
    private final SeriesItem item;

    public SeriesRenderer(SeriesItem item, int width, int height) {
        this.item = item;
        position = item.initialValue;
        visible = item.initialVisibility;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(item.lineWidth);
        paint.setColor(item.color);
        paint.setStrokeCap(item.capRounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    }

    public SeriesItem getSeriesItem() { return item; }

    // Works out the arc for the current position; true when there is nothing to draw.
    public boolean draw(Canvas canvas, RectF area) {
        bounds.set(area);
        float range = item.max - item.min;
        float part = range == 0 ? 0 : Math.max(0, Math.min(1, (position - item.min) / range));
        startAngle = arcStart;
        sweepAngle = part * arcTotal;
        return !visible || sweepAngle == 0;
    }

    protected void drawArc(Canvas canvas) {
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
    }

    public void render(Canvas canvas, RectF area) {
        if (!draw(canvas, area)) drawArc(canvas);
    }
}
