/*
 * Draws a horizontal stacked progress bar as a rounded background track with one rounded bar per
 * progress item, each bar starting at the left padding edge. onSizeUpdated turns the items into
 * cumulative rectangles stored in segmentRects. drawBackground and drawProgress then paint
 * backgroundBounds and those rectangles with the shared paint object. The rectangles reflect the
 * items and size as of the last onSizeUpdated call, which must have run before drawProgress reads
 * segmentRects.
 */
package com.elvonix.bip_app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StackedProgressBar extends StackedProgressBar2 {

    protected Paint paint;
    protected RectF backgroundBounds;
    /**
     * Pairs of segment rectangle and fill color, built by onSizeUpdated and ordered longest first
     * for drawing.
     */
    protected List<Pair<RectF, Integer>> segmentRects;

    public StackedProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public StackedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StackedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public StackedProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        // One anti-aliased Paint is reused for the background and every segment, with its color
        // set before each draw call.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected int measureWidth(int widthMeasureSpec) {
        int desiredWidth;
        // The result is the larger of the spec size and the bar diameter, whatever the spec mode,
        // so the bar is never narrower than its two rounded ends.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        desiredWidth = getRadius() * 2;
        return Math.max(desiredWidth, widthSize);
    }

    @Override
    protected int measureHeight(int heightMeasureSpec) {
        int desiredHeight;
        // Height ignores the spec and is one bar diameter plus vertical padding.
        desiredHeight = getRadius() * 2 + getPaddingTop() + getPaddingBottom();
        return desiredHeight;
    }

    @Override
    protected void onSizeUpdated(final int w, final int h) {

        backgroundBounds = new RectF(
                getPaddingLeft(),
                getPaddingTop(),
                w - getPaddingRight(),
                h - getPaddingBottom()
        );
        // Pixels per percent of the content width; a measured width of 220 with 10 px padding on
        // each side gives 2 px per percent.
        final float progressRange = (getMeasuredWidth() - (getPaddingLeft() + getPaddingRight())) / 100f;
        segmentRects = new ArrayList<>();
        if (getProgressItems() != null) {
            float value = 0;
            for (ProgressItem item : getProgressItems()) {
                if (item.getProgress() == 0)
                    continue;
                // Progress accumulates, so each rectangle covers all earlier items plus this one,
                // capped at max.
                value += item.getProgress();
                if (value > getMax()) {
                    value = getMax();
                }
                // With max 100, items of 30 and 50, and 2 px per percent, the widths are 60 and
                // 160.
                int width = (int) (value / (getMax() / 100f) * progressRange);
                // Widths below one diameter are raised to it so the rounded ends still form a full
                // pill; zero-progress items were skipped above and get no rectangle.
                if (width < getRadius() * 2) {
                    width = getRadius() * 2;
                }

                RectF rect = new RectF(
                        getPaddingLeft(),
                        getPaddingTop(),
                        getPaddingLeft() + width,
                        getMeasuredHeight() - getPaddingBottom()
                );
                segmentRects.add(new Pair<>(rect, item.getColor()));
            }
            // Draw the longest (cumulative) segment first so shorter ones stay visible on top
            Collections.reverse(segmentRects);
        }
    }

    @Override
    protected void drawBackground(Canvas canvas) {
        paint.setColor(getColorBackground());
        canvas.drawRoundRect(backgroundBounds, getRadius(), getRadius(), paint);
    }

    @Override
    protected void drawLabels(Canvas canvas) {
        // Nothing to do, this class draws no labels
    }

    @Override
    protected void drawProgress(Canvas canvas) {
        // Only the precomputed rectangles are drawn, so items added after the last onSizeUpdated
        // do not appear until it runs again.
        if (getProgressItems() != null) {
            for (Pair<RectF, Integer> segmentRect : segmentRects) {
                paint.setColor(segmentRect.second);
                canvas.drawRoundRect(segmentRect.first, getRadius(), getRadius(), paint);
            }
        }
    }

}
