/*
 * Draws one circle per item in a single row and fills those up to the current position;
 * setNumberOfItems changes the size and so requests a new layout, while setCurrentPosition only
 * redraws.
 */
package com.elvonix.bip_app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.elvonix.bip_app.util.DisplayUtils;

/**
 * A row of dots, one per counted page; the dots up to the current position are filled white, the
 * rest are translucent.
 */
public class PageProgressIndicator extends View implements PageIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotSize;
    private final int spacing;
    private int numberOfItems;
    private int position;

    public PageProgressIndicator(Context context) {
        super(context);
        dotSize = DisplayUtils.dpToPx(8, context);
        spacing = DisplayUtils.dpToPx(8, context);
    }

    @Override
    public void setNumberOfItems(int numberOfItems) {
        this.numberOfItems = numberOfItems;
        requestLayout();
        invalidate();
    }

    @Override
    public void setCurrentPosition(int position, boolean animate) {
        this.position = position;
        invalidate();
    }

    @Override
    public void setVisibility(boolean visible) {
        // false maps to INVISIBLE, not GONE, so the row keeps its space in the layout.
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots plus the gaps between them, e.g. 4 items of 21 px with 21 px gaps give 4*21 + 3*21
        // = 147 px; zero items give 0 because the gap count is clamped at 0.
        int width = numberOfItems * dotSize + Math.max(numberOfItems - 1, 0) * spacing;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = dotSize / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < numberOfItems; i++) {
            // The test is i <= position, so position 0 already fills the first dot, a negative
            // position fills none and any position past the end fills all.
            paint.setColor(i <= position ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(getPaddingLeft() + i * (dotSize + spacing) + radius, cy, radius, paint);
        }
    }
}
