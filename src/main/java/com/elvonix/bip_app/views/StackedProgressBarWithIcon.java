/*
 * Draws the stacked progress bar with a circular icon badge at its left end. The constructors read
 * the icon bitmap, badge radius, icon inset and badge color from styled attributes, and skip this
 * in edit mode. onSizeUpdated places the track and the cumulative segment rectangles to the right
 * of the badge, vertically centered on it, and computes the square the icon bitmap is scaled into.
 * drawLabels then paints the badge circle and the icon using the paint inherited from
 * StackedProgressBar.
 */
package com.elvonix.bip_app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elvonix.bip_app.AppStyleables;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.util.DisplayUtils;
import com.elvonix.bip_app.util.DrawableUtil;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;

public class StackedProgressBarWithIcon extends StackedProgressBar {

    protected Bitmap icon;
    protected int iconRadius;
    protected int iconInset;
    protected int iconBackground;

    protected Rect iconSrcRect;
    protected RectF iconDestRect;

    public StackedProgressBarWithIcon(Context context) {
        super(context);
        // In the layout editor no attributes are read, so icon stays null and iconRadius stays 0.
        if (isInEditMode()) return;
        initAttributes(context, null, 0);
    }

    public StackedProgressBarWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        initAttributes(context, attrs, R.attr.stackedProgressBarStyle);
    }

    public StackedProgressBarWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        initAttributes(context, attrs, R.attr.stackedProgressBarStyle);
    }

    public StackedProgressBarWithIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (isInEditMode()) return;
        initAttributes(context, attrs, R.attr.stackedProgressBarStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index in AppStyleables.StackedProgressBarWithIcon; the finally
        // block recycles the TypedArray even if the bitmap conversion throws.
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.StackedProgressBarWithIcon, defStyleAttr, 0);

        try {
            icon = DrawableUtil.drawableToBitmap(a.getDrawable(2));
            // The radius falls back to 30 dp converted to pixels. iconInset below is derived from
            // it, so the radius must be read first.
            iconRadius = (int) a.getDimension(5, DisplayUtils.dpToPx(30, context));
            // The default inset is r minus r/√2. For r = 60 that is 60 - 42 = 18. The value
            // is in pixels and is used directly as the fallback dimension.
            iconInset = (int) a.getDimension(4, iconRadius - (int) Math.sqrt(iconRadius * iconRadius / 2));
            iconBackground = a.getColor(3, ContextCompat.getColor(context, R.color.pb_background));
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected int measureWidth(int widthMeasureSpec) {
        int desiredWidth;
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        // Width must fit at least the badge diameter plus start and end padding; a larger spec
        // size wins regardless of mode.
        desiredWidth = getIconRadius() * 2 + getPaddingStart() + getPaddingEnd();
        return Math.max(desiredWidth, widthSize);
    }

    @Override
    protected int measureHeight(int heightMeasureSpec) {
        int desiredHeight;
        // Height is the badge diameter plus vertical padding, which makes h - paddingBottom -
        // iconRadius in onSizeUpdated equal the badge center.
        desiredHeight = getIconRadius() * 2 + getPaddingTop() + getPaddingBottom();
        return desiredHeight;
    }

    @Override
    protected void onSizeUpdated(final int w, final int h) {
        int iconX = getPaddingLeft() + iconRadius;
        int iconY = getPaddingTop() + iconRadius;
        int iconDiff = iconRadius - iconInset;
        // Pixels per percent of the width left after padding and the badge diameter; with w = 300,
        // no padding and iconRadius 30, this is 2.4.
        final float progressRange = (w - (getPaddingLeft() + getPaddingRight() + iconRadius * 2)) / 100f;
        segmentRects = new ArrayList<>();
        if (getProgressItems() != null) {
            float value = 0;
            // Segments start one pixel inside the badge's left edge, so they run beneath the badge
            // area.
            int currentStart = iconX - iconRadius + 1;
            for (ProgressItem item : getProgressItems()) {
                if (item.getProgress() == 0)
                    continue;
                value += item.getProgress();
                if (value > getMax()) {
                    value = getMax();
                }
                // Continuing the example with max 100, a cumulative value of 50 gives width 120,
                // and the rectangle's right edge is 30 + 30 + 120 - 1 = 179.
                int width = (int) (value / (getMax() / 100f) * progressRange);
                // The minimum here is one bar radius, not the full diameter used in
                // StackedProgressBar.
                if (width < getRadius()) {
                    width = getRadius();
                }

                // Segment height is twice getRadius(), centered on the badge center.
                RectF rect = new RectF(
                        currentStart,
                        iconY - getRadius(),
                        iconX + iconRadius + width - 1,
                        h - getPaddingBottom() - iconRadius + getRadius()
                );
                segmentRects.add(new Pair<>(rect, item.getColor()));
            }
            Collections.reverse(segmentRects);
        }
        // The track runs from just inside the badge's left edge to the right padding, with the
        // same height as the segments.
        backgroundBounds = new RectF(
                iconX - iconRadius + 1,
                iconY - getRadius(),
                w - getPaddingRight(),
                iconY + getRadius()
        );

        // Set up offsets to draw a bitmap
        if (icon == null) {
            iconSrcRect = new Rect(0, 0, 100, 100);
        } else {
            iconSrcRect = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        }
        // This is a square with half side iconRadius - iconInset around the badge center. With the
        // default inset for r = 60 it is 84 px wide, and its corners lie about 59.4 px from the
        // center, inside the circle.
        iconDestRect = new RectF(
                iconX - iconDiff,
                iconY - iconDiff,
                iconX + iconDiff,
                iconY + iconDiff
        );
    }

    @Override
    protected void drawLabels(Canvas canvas) {

        // Draw background circle behind the icon
        paint.setColor(iconBackground);
        // The center matches iconX and iconY from onSizeUpdated.
        canvas.drawCircle(
                iconRadius + getPaddingLeft(), iconRadius + getPaddingTop(),
                iconRadius,
                paint);

        // Draw icon
        if (icon != null) {
            canvas.drawBitmap(icon, iconSrcRect, iconDestRect, null);
        }
    }

    public int getIconBackground() {
        return iconBackground;
    }


    /**
     * The new color is used on the next drawLabels call; this setter requests no redraw.
     */
    public void setIconBackground(int iconBackground) {
        this.iconBackground = iconBackground;
    }

    public int getIconRadius() {
        return iconRadius;
    }

    /**
     * This only stores the value. Measurement and onSizeUpdated use it the next time they run,
     * since the setter requests no layout or redraw.
     */
    public void setIconRadius(int iconRadius) {
        this.iconRadius = iconRadius;
    }
}
