// Stands in for MPAndroidChart's LineChart: draws one data set as a line with axes, labels and a marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private IMarker marker;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true, dragEnabled = true;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectedListener;
    private Entry selected;
    private final float[] offsets = new float[4];
    private float visibleMin, visibleMax, viewX, downX, lastX;
    private final RectF content = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().density);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    /**
     * The right axis keeps its settings but is never drawn, whereas MPAndroidChart draws it while
     * it is enabled, which is its default.
     */
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public IMarker getMarker() { return marker; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public void setDescription(Description description) { this.description = description; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setData(LineData data) { this.data = data; selected = null; invalidate(); }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    // This chart does not zoom, so the zoom switches have nothing to turn off.
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setScaleXEnabled(boolean enabled) { }
    public void setScaleYEnabled(boolean enabled) { }
    public void setOnChartGestureListener(OnChartGestureListener l) { gestureListener = l; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectedListener = l; }

    // Offsets of the drawing area from the view's edges, in dp.
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left; offsets[1] = top; offsets[2] = right; offsets[3] = bottom;
        invalidate();
    }

    /**
     * Only the maximum is used, as a cap on the window width. The minimum has no effect because
     * this chart never zooms, unlike MPAndroidChart, where both limits bound zooming.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) { visibleMin = minXRange; visibleMax = maxXRange; }

    public void moveViewToX(float xValue) { viewX = xValue; invalidate(); }

    public float getXChartMax() { return xRange()[1]; }

    private float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        if (data != null) for (Entry e : data.set.entries) { min = Math.min(min, e.getX()); max = Math.max(max, e.getX()); }
        if (!Float.isNaN(xAxis.min)) min = xAxis.min;
        if (!Float.isNaN(xAxis.max)) max = xAxis.max;
        return min > max ? new float[]{0, 0} : new float[]{min, max};
    }

    /**
     * The range is the data's bounds or the left axis's set min and max, with no extra room above
     * or below, unlike MPAndroidChart's default top and bottom spacing.
     */
    private float[] yRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Entry e : data.set.entries) { min = Math.min(min, e.getY()); max = Math.max(max, e.getY()); }
        if (!Float.isNaN(axisLeft.min)) min = axisLeft.min;
        if (!Float.isNaN(axisLeft.max)) max = axisLeft.max;
        return max > min ? new float[]{min, max} : new float[]{min - 1, min + 1};
    }

    // The visible x window: its left value and width.
    private float[] window() {
        float[] r = xRange();
        float width = r[1] - r[0];
        if (visibleMax > 0 && width > visibleMax) width = visibleMax;
        float left = Math.max(r[0], Math.min(viewX, r[1] - width));
        return new float[]{left, width > 0 ? width : 1};
    }

    private float px(float x, float[] w) { return content.left + (x - w[0]) / w[1] * content.width(); }

    private float py(float y, float[] yr) { return content.bottom - (y - yr[0]) / (yr[1] - yr[0]) * content.height(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.set.entries.isEmpty()) {
            paint.setColor(0xFFF7BD33);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        content.set(offsets[0] * dp, offsets[1] * dp, getWidth() - offsets[2] * dp, getHeight() - offsets[3] * dp);
        float[] w = window(), yr = yRange();
        // Only the single set that LineData holds is drawn, where MPAndroidChart draws every data
        // set in the chart data.
        LineDataSet set = data.set;
        float textH = paint.getTextSize();
        int n = Math.max(2, xAxis.labelCount);
        if (xAxis.enabled && xAxis.drawGrid) {
            paint.setColor(xAxis.gridColor);
            paint.setPathEffect(xAxis.gridDash);
            for (int i = 0; i < n; i++) { float x = content.left + content.width() * i / (n - 1); canvas.drawLine(x, content.top, x, content.bottom, paint); }
        }
        if (axisLeft.enabled && axisLeft.drawGrid) {
            paint.setColor(axisLeft.gridColor);
            paint.setPathEffect(axisLeft.gridDash);
            int m = Math.max(2, axisLeft.labelCount);
            for (int i = 0; i < m; i++) { float y = content.bottom - content.height() * i / (m - 1); canvas.drawLine(content.left, y, content.right, y, paint); }
        }
        paint.setPathEffect(null);
        if (xAxis.limitLinesBehind) drawLimitLines(canvas, w);
        int save = canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        path.reset();
        for (int i = 0; i < set.entries.size(); i++) {
            Entry e = set.entries.get(i);
            if (i == 0) path.moveTo(px(e.getX(), w), py(e.getY(), yr)); else path.lineTo(px(e.getX(), w), py(e.getY(), yr));
        }
        if (set.drawFilled) {
            Path fill = new Path(path);
            fill.lineTo(px(set.entries.get(set.entries.size() - 1).getX(), w), content.bottom);
            fill.lineTo(px(set.entries.get(0).getX(), w), content.bottom);
            paint.setColor(set.color);
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.lineWidth * dp);
        paint.setColor(set.color);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.entries.size(); i++) {
            Entry e = set.entries.get(i);
            float x = px(e.getX(), w), y = py(e.getY(), yr);
            if (set.drawCircles) {
                paint.setColor(set.circleColors[i % set.circleColors.length]);
                canvas.drawCircle(x, y, set.circleRadius * dp, paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, set.holeRadius * dp, paint);
            }
            if (set.drawValues) { paint.setColor(set.color); canvas.drawText(String.valueOf(e.getY()), x, y - set.circleRadius * dp - 2 * dp, paint); }
        }
        if (selected != null && set.drawHighlight) {
            paint.setColor(set.color);
            paint.setStrokeWidth(dp);
            // Only a vertical line marks the selection. MPAndroidChart's line data sets also draw
            // a horizontal one unless it is turned off.
            canvas.drawLine(px(selected.getX(), w), content.top, px(selected.getX(), w), content.bottom, paint);
        }
        canvas.restoreToCount(save);
        if (!xAxis.limitLinesBehind) drawLimitLines(canvas, w);
        paint.setStrokeWidth(dp);
        if (xAxis.enabled) {
            float y = xAxis.position == XAxis.XAxisPosition.BOTTOM ? content.bottom + textH + 2 * dp : content.top - 4 * dp;
            paint.setColor(xAxis.textColor);
            for (int i = 0; xAxis.drawLabels && i < n; i++) {
                float x = content.left + content.width() * i / (n - 1);
                // Labels sit at evenly split values across the window, not at MPAndroidChart's
                // rounded intervals. For example, a window from 0 with width 10 and 4 labels gives
                // 0, 3.33, 6.67 and 10.
                String label = xAxis.label(w[0] + w[1] * i / (n - 1));
                float half = paint.measureText(label) / 2;
                if (xAxis.avoidClipping) x = Math.max(half, Math.min(getWidth() - half, x));
                canvas.drawText(label, x, y, paint);
            }
            float line = xAxis.position == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            if (xAxis.drawAxisLine) canvas.drawLine(content.left, line, content.right, line, paint);
        }
        if (axisLeft.enabled) {
            paint.setColor(axisLeft.textColor);
            paint.setTextAlign(Paint.Align.LEFT);
            int m = Math.max(2, axisLeft.labelCount);
            for (int i = 0; axisLeft.drawLabels && i < m; i++) {
                canvas.drawText(axisLeft.label(yr[0] + (yr[1] - yr[0]) * i / (m - 1)), content.left + 2 * dp, content.bottom - content.height() * i / (m - 1) - 2 * dp, paint);
            }
            if (axisLeft.drawAxisLine) canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        paint.setColor(Color.BLACK);
        if (legend.enabled) canvas.drawText(set.label, content.left, getHeight() - 2 * dp, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        if (description != null && description.text != null) canvas.drawText(description.text, getWidth() - 2 * dp, getHeight() - 2 * dp, paint);
        if (selected != null && marker != null) {
            marker.refreshContent(selected, new Highlight(selected.getX(), selected.getY()));
            marker.draw(canvas, px(selected.getX(), w), py(selected.getY(), yr));
        }
    }

    private void drawLimitLines(Canvas canvas, float[] w) {
        paint.setStyle(Paint.Style.STROKE);
        for (LimitLine line : xAxis.limitLines) {
            float x = px(line.limit, w);
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width * getResources().getDisplayMetrics().density);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(line.label, x, content.top + paint.getTextSize(), paint);
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                if (gestureListener != null) gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && data != null && content.width() > 0) {
                    float dx = event.getX() - lastX;
                    float[] w = window();
                    viewX = w[0] - dx / content.width() * w[1];
                    if (gestureListener != null) gestureListener.onChartTranslate(event, dx, 0);
                    invalidate();
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                boolean tap = Math.abs(event.getX() - downX) < 10 * getResources().getDisplayMetrics().density;
                if (tap) {
                    if (gestureListener != null) gestureListener.onChartSingleTapped(event);
                    select(event.getX());
                }
                if (gestureListener != null) gestureListener.onChartGestureEnd(event, tap ? ChartTouchListener.ChartGesture.SINGLE_TAP : ChartTouchListener.ChartGesture.DRAG);
                break;
        }
        return true;
    }

    // Selects the entry nearest to the touched x position and tells the listener.
    private void select(float touchX) {
        if (data == null || data.set.entries.isEmpty()) return;
        float[] w = window();
        Entry best = null;
        for (Entry e : data.set.entries) if (best == null || Math.abs(px(e.getX(), w) - touchX) < Math.abs(px(best.getX(), w) - touchX)) best = e;
        selected = best == selected ? null : best;
        if (selectedListener != null) {
            if (selected != null) selectedListener.onValueSelected(selected, new Highlight(selected.getX(), selected.getY())); else selectedListener.onNothingSelected();
        }
        invalidate();
    }
}
