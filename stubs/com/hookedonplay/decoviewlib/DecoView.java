// Stands in for DecoView's DecoView: draws its series as arcs of a ring and runs their events.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.charts.SeriesRenderer;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.hookedonplay.decoviewlib.events.EventScheduler;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View implements EventScheduler.DispatchListener {
    private final List<SeriesRenderer> renderers = new ArrayList<>();
    private final EventScheduler scheduler = new EventScheduler(this);
    private final RectF area = new RectF();
    private int totalAngle = 360, rotateAngle;

    public DecoView(Context context) { this(context, null); }

    public DecoView(Context context, AttributeSet attrs) { super(context, attrs); }

    // The arc spans totalAngle degrees, centred on the top, turned by rotateAngle.
    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = totalAngle;
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    public int addSeries(SeriesItem item) {
        renderers.add(new SeriesRenderer(item, getWidth(), getHeight()));
        invalidate();
        return renderers.size() - 1;
    }

    // Removes every series and the events still waiting for them.
    public void deleteAll() {
        scheduler.cancel();
        renderers.clear();
        invalidate();
    }

    public void addEvent(DecoEvent event) { scheduler.schedule(event); }

    @Override
    public void onEvent(DecoEvent event) {
        if (event.getIndex() < 0 || event.getIndex() >= renderers.size()) return;
        final SeriesRenderer r = renderers.get(event.getIndex());
        // A show takes effect at once, and the event's effect is not used; DecoView animates such
        // effects.
        if (event.getType() == DecoEvent.EventType.EVENT_SHOW) {
            r.visible = true;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(r.position, event.getEndPosition());
        animator.setDuration(event.getDuration());
        animator.addUpdateListener(a -> {
            r.position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        scheduler.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float line = 0;
        for (SeriesRenderer r : renderers) line = Math.max(line, r.getSeriesItem().lineWidth);
        area.set(0, 0, side, side);
        area.offset(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2, getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2);
        area.inset(line / 2, line / 2);
        float start = 270 - (totalAngle == 360 ? 0 : totalAngle / 2f) + rotateAngle;
        for (SeriesRenderer r : renderers) {
            r.arcStart = start;
            r.arcTotal = totalAngle;
            r.render(canvas, area);
        }
    }
}
