/*
 * Abstract base view for a stacked progress bar: it reads radius, padding, max, background color
 * and a reverse flag from XML attributes, keeps the progress items and current size, and leaves
 * measuring, sizing and painting to subclasses. onMeasure takes its width and height from
 * measureWidth and measureHeight, onSizeChanged records the size and calls onSizeUpdated, and
 * onDraw runs drawBackground, drawProgress and drawLabels in that order. setProgressItems also
 * calls onSizeUpdated with the stored size before requesting a redraw, so subclasses recompute
 * geometry whenever the data changes.
 */
package com.elvonix.bip_app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elvonix.bip_app.AppStyleables;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.util.DisplayUtils;

import java.util.List;

public abstract class StackedProgressBar2 extends View {
    private int colorBackground;
    /**
     * width and height stay -1 until the first onSizeChanged, so onSizeUpdated receives -1 for
     * both if setProgressItems runs before layout.
     */
    private int height = -1;
    private float max;
    private int padding;
    private List<ProgressItem> progressItems;
    private int radius;
    private boolean reverse;
    private int totalWidth;
    private int width = -1;

    public StackedProgressBar2(Context context) {
        super(context);
        // In the layout editor no attributes are read, so radius, padding, max and colorBackground
        // keep their Java default of zero.
        if (!isInEditMode()) {
            readAttributes(context, null, 0);
        }
    }

    private void readAttributes(Context context, AttributeSet sets, int defStyleAttr) {
        // Indices into BaseStackedProgressBar are 0 background color, 1 padding, 2 max, 3 radius
        // and 4 reverse; defaults are a 20dp radius, 0dp padding, max 100 and the pb_background
        // color, with dimensions truncated to whole pixels.
        TypedArray typedArray = context.obtainStyledAttributes(sets, AppStyleables.BaseStackedProgressBar, defStyleAttr, 0);
        try {
            this.radius = ((int) typedArray.getDimension(3, DisplayUtils.dpToPx(20, context)));
            this.padding = ((int) typedArray.getDimension(1, DisplayUtils.dpToPx(0, context)));
            this.reverse = typedArray.getBoolean(4, false);
            this.max = typedArray.getFloat(2, 100f);
            this.colorBackground = typedArray.getColor(0, ContextCompat.getColor(context, R.color.pb_background));
        } finally {
            typedArray.recycle();
        }
    }

    public int getColorBackground() {
        return this.colorBackground;
    }

    public float getMax() {
        return this.max;
    }

    public int getPadding() {
        return this.padding;
    }

    public List<ProgressItem> getProgressItems() {
        return this.progressItems;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getTotalWidth() {
        return this.totalWidth;
    }

    /**
     * Later calls paint over earlier ones, so labels sit on top of the progress, which sits on top
     * of the background.
     */
    protected void drawAll(Canvas canvas) {
        this.drawBackground(canvas);
        this.drawProgress(canvas);
        this.drawLabels(canvas);
    }

    protected abstract void drawBackground(Canvas canvas);

    protected abstract void drawLabels(Canvas canvas);

    protected abstract void drawProgress(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawAll(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size super.onMeasure just set with the subclass's own measurements of the
        // two specs.
        this.setMeasuredDimension(this.measureWidth(widthMeasureSpec), this.measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        this.onSizeUpdated(this.width, this.height);
    }

    protected abstract void onSizeUpdated(int width, int height);

    protected abstract int measureHeight(int heightMeasureSpec);

    protected abstract int measureWidth(int widthMeasureSpec);

    public void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
    }

    public void setMax(float max) {
        // Negative values are silently ignored here and in setPadding and setRadius; none of these
        // setters calls invalidate, so a new value appears only on the next redraw.
        if (max >= 0f) {
            this.max = max;
        }
    }

    public void setPadding(int padding) {
        if (padding >= 0) {
            this.padding = padding;
        }
    }

    public void setProgressItems(List<ProgressItem> progressItems) {
        // Stores the caller's list reference as is; geometry is recomputed from the last recorded
        // width and height before the redraw is requested.
        this.progressItems = progressItems;
        this.onSizeUpdated(this.width, this.height);
        this.invalidate();
    }

    public void setRadius(int radius) {
        if (radius >= 0) {
            this.radius = radius;
        }
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }

    public StackedProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.isInEditMode()) {
            // The multi-argument constructors read attributes with R.attr.stackedProgressBarStyle
            // as the default style attribute, while the one-argument constructor passes 0.
            this.readAttributes(context, attrs, R.attr.stackedProgressBarStyle);
        }
    }

    public StackedProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!this.isInEditMode()) {
            this.readAttributes(context, attrs, R.attr.stackedProgressBarStyle);
        }
    }

    public StackedProgressBar2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!this.isInEditMode()) {
            this.readAttributes(context, attrs, R.attr.stackedProgressBarStyle);
        }
    }
}
