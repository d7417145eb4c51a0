/*
 * Draws a circular mood dial with seven segment dots along an arc, a knob on the selected segment,
 * a header, the mood name, a question and a mood icon, and lets the user drag around the dial to
 * choose a segment. Initialization reads resources and styled attributes into paints and angles;
 * onMeasure then derives the radius, centre, arc bounds and segment positions that onDraw and
 * touch handling reuse. A touch becomes an angle measured clockwise from 12 o'clock, then a
 * segment index, and selectIndex clamps it, reports the mood value (index minus 3) to listeners,
 * and moves and recolours the knob.
 */
package com.elvonix.bip_app.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elvonix.bip_app.AppStyleables;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.util.DisplayUtils;
import viewstate.ViewStateHelper;

import java.util.ArrayList;

public class MoodSelector extends View
{

    // system variables
    public static final String TAG = "MoodSelector";
    /**
     * Returned by indexFromAngle for angles off the dial; selectIndex ignores it, so the current
     * selection stays.
     */
    private static int INVALID_INDEX = -1;
    private final int startAngle = -90;

    // user customizable variables
    protected int numberOfSegments = 7;
    /**
     * Overwritten during initialization with 40% of strokeWidth, e.g. a stroke of 20 gives dots of
     * radius 8.
     */
    protected int segmentRadius = 60;
    /**
     * Chosen segment, 0 to numberOfSegments - 1; it also indexes colors, moodNames and moodImages,
     * and with 7 segments index 3 is mood value 0.
     */
    protected int selectedIndex = 3;
    protected int strokeWidth = 20;
    /**
     * Degrees from 12 o'clock to the arc start; initialization resets values outside 0..360 to 0.
     */
    protected int startOffset = 0;
    protected int sweepAngle = 360;
    /**
     * Rotates the arc, knob and touch angles together; unlike startOffset it is not range-checked.
     */
    protected int angleOffset = 0;
    protected boolean roundCaps = true;
    protected boolean touchInside = true;
    protected boolean touchEnabled = true;
    protected boolean showHeader = true;

    protected int headerTextSize;
    protected int questionTextSize;

    // class variables
    protected double touchAngle;
    /**
     * Degrees along the arc from its start to the selected segment.
     */
    protected float selectionAngle = 0;
    protected float segmentStep;
    /**
     * Touches closer than this to the centre are ignored.
     */
    protected float hitRadius;

    protected String questionText;
    protected String headerText;
    protected String[] moodNames;
    protected TypedArray moodImages;

    protected Paint arcPaint;
    protected Paint knobPaint;
    protected Paint knobBackgroundPaint;
    protected Paint headerPaint;
    protected Paint labelPaint;

    protected RectF arcBounds = new RectF();
    protected int knobRadius = 40;
    protected Drawable knobDrawable;

    /**
     * Vertical distance from the centre to the header baseline area, derived from the part of the
     * circle the arc leaves open.
     */
    protected int labelOffset;
    protected int questionY;
    protected int iconHalfWidth;
    protected int iconHalfHeight;

    protected int radius = 0;
    protected int knobX, knobY;
    protected int centerX, centerY;
    /**
     * Offsets from the centre, set in onMeasure; drawing subtracts them from the centre.
     */
    protected int[] segmentX, segmentY;

    protected int[] colors;
    private ArrayList<MoodSelectorListener> listeners;

    // initialization

    public MoodSelector(Context context) {
        super(context);
        initFromAttributes(context, null, 0);
    }

    public MoodSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defStyleAttr = R.attr.moodSelectorStyle;
        initFromAttributes(context, attrs, defStyleAttr);
    }

    public MoodSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Reads defaults from resources first, then lets styled attributes override them, and only
     * afterwards derives segment sizes and builds the paints, which depend on the final values.
     */
    private void initFromAttributes(Context context, AttributeSet attrs, int defStyleAttr)
    {
        Log.d(TAG, "Initializing MoodSelector");

        // get defaults from resources
        Resources res = getResources();
        float density = context.getResources().getDisplayMetrics().density;

        listeners = new ArrayList<>();

        colors = res.getIntArray(R.array.colors_mood_array);
        moodNames = res.getStringArray(R.array.string_mood_names_array);
        headerText = res.getString(R.string.mood_im_am_feeling);
        questionText = res.getString(R.string.mood_how_are_you);
        moodImages = res.obtainTypedArray(R.array.img_mood_transparent_array_v21);
        int defaultArcColor = res.getColor(R.color.light_grey);

        // init arrays
        segmentX = new int[numberOfSegments];
        segmentY = new int[numberOfSegments];

        // get user-defined variables from attributes
        if (attrs != null) {

            // Attributes are read by position in AppStyleables.MoodSelector, so each index below
            // must match that array's order.
            TypedArray array = context.obtainStyledAttributes(attrs, AppStyleables.MoodSelector,defStyleAttr, 0);


            selectedIndex = array.getInteger(3, selectedIndex);

            strokeWidth = (int) array.getDimension(1, strokeWidth);

            // The knob is sized from the stroke width, so its white disc is twice as wide as the
            // arc is thick.
            knobRadius = strokeWidth;

            Drawable drawable = array.getDrawable(12);
            if (drawable != null) {
                knobDrawable = drawable;
                // Bounds centred on the origin let onDraw place the drawable by translating to the
                // knob centre.
                knobDrawable.setBounds(-knobRadius, -knobRadius, knobRadius, knobRadius);
            }

            startOffset = array.getInt(8, startOffset);
            sweepAngle = array.getInt(9, sweepAngle);
            angleOffset = array.getInt(5, angleOffset);

            roundCaps = array.getBoolean(6, roundCaps);
            touchInside = array.getBoolean(14, touchInside);
            touchEnabled = array.getBoolean(2, touchEnabled);
            showHeader = array.getBoolean(7, showHeader);

            questionTextSize = array.getDimensionPixelSize(10, DisplayUtils.dpToPx(26, context));
            headerTextSize = array.getDimensionPixelSize(11, DisplayUtils.dpToPx(20, context));

            defaultArcColor = array.getColor(0, defaultArcColor);

            array.recycle();
        }

        // init variables
        segmentRadius = (int) ((float) strokeWidth * 0.4);

        // calc sweepangle
        sweepAngle = sweepAngle > 360 ? 360 : sweepAngle;
        // With the previous line keeps sweepAngle in 0..360, e.g. 400 becomes 360 and -20 becomes
        // 0.
        sweepAngle = sweepAngle < 0 ? 0 : sweepAngle;

        // calc segment step
        segmentStep = (sweepAngle / this.numberOfSegments);

        // calc start offset
        startOffset = startOffset > 360 ? 0 : startOffset;
        // An out-of-range startOffset falls back to 0 on either side, e.g. 400 becomes 0.
        startOffset = startOffset < 0 ? 0 : startOffset;

        // init drawing

        arcPaint = new Paint();
        arcPaint.setColor(defaultArcColor);
        arcPaint.setAntiAlias(true);
        // Alpha 120 of 255 draws the track about half transparent.
        arcPaint.setAlpha(120);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);

        knobPaint = new Paint();
        // Starts with the middle colour; the same paint fills every segment dot, so the dots
        // follow the selected mood's colour.
        knobPaint.setColor(colors[3]);
        knobPaint.setAntiAlias(true);
        knobPaint.setStyle(Paint.Style.FILL);

        knobBackgroundPaint = new Paint();
        knobBackgroundPaint.setColor(res.getColor(R.color.white));
        knobBackgroundPaint.setAntiAlias(true);
        knobBackgroundPaint.setStyle(Paint.Style.FILL);

        headerPaint = new Paint();
        headerPaint.setColor(res.getColor(R.color.white));
        headerPaint.setAntiAlias(true);
        headerPaint.setStyle(Paint.Style.FILL);
        headerPaint.setTextAlign(Paint.Align.CENTER);
        headerPaint.setTextSize(headerTextSize);

        labelPaint = new Paint();
        labelPaint.setColor(res.getColor(R.color.white));
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(questionTextSize);

        if (roundCaps) {
            arcPaint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    // listener interface

    public interface MoodSelectorListener
    {
        public void onDragStart(MoodSelector view);
        public void onDragEnd(MoodSelector view);
        public void onPositionChanged(MoodSelector view, int value, boolean fromUser);
    }

    private void notifyDragStart()
    {
        for (MoodSelectorListener listener : listeners)
            listener.onDragStart(this);
    }

    private void notifyDragEnd()
    {
        for (MoodSelectorListener listener : listeners)
            listener.onDragEnd(this);
    }

    private void notifyPositionChanged(int position, boolean fromUser)
    {
        for (MoodSelectorListener listener : listeners)
            listener.onPositionChanged(this, position, fromUser);
    }

    // selection

    private void selectIndex(int index, boolean fromUser)
    {

        // An invalid index from a touch off the dial leaves selection, knob and listeners
        // untouched.
        if (index == INVALID_INDEX)
            return;

        if (index > numberOfSegments - 1)
            index = numberOfSegments -1;

        if (index < 0)
            index = 0;

        selectedIndex = index;

        // Listeners hear the new value before the knob moves or recolours.
        notifyPositionChanged(getMoodValue(), fromUser);


        // E.g. index 5 of 7 segments on a 300° sweep gives 5/6 × 300 = 250°.
        selectionAngle = ((float) selectedIndex / (float) (numberOfSegments - 1)) * sweepAngle;

        updateKnobPosition();

        updateKnobColor();

        invalidate();

    }

    private void updateKnobPosition()
    {
        // The +90 offsets the flip in onDraw, which draws at the centre minus these offsets, so
        // angle 0 lands at 12 o'clock and angles grow clockwise, matching the arc start in onDraw.
        int knobAngle = (int) ((float) startOffset + selectionAngle + angleOffset + 90);
        knobX = (int) ((double) radius * Math.cos(Math.toRadians(knobAngle)));
        knobY = (int) ((double) radius * Math.sin(Math.toRadians(knobAngle)));
    }

    private void updateKnobColor()
    {
        // colors needs at least numberOfSegments entries.
        knobPaint.setColor(colors[selectedIndex]);
    }

    private float getSegmentFraction()
    {
        // Segment steps per degree, e.g. 7 segments over 300° gives 6/300 = 0.02.
        return (float) (numberOfSegments - 1) / (float) sweepAngle;
    }

    // data setter

    public void setMood (MMood mood) {
        // Mood values -3..3 map to indexes 0..6; values beyond that are clamped by selectIndex.
        selectedIndex = mood.getValue() + 3;
        selectIndex(selectedIndex, false);
    }


    private void setNumberOfSegments(int numberOfSegments)
    {
        this.numberOfSegments = numberOfSegments;
    }

    // data getter

    public int getCurrentColor()
    {
        return colors[selectedIndex];
    }
    public int getMoodValue()
    {
        // Inverse of setMood: index 0 gives -3, index 6 gives 3.
        return selectedIndex - 3;
    }
    public int getNumberOfSegments()
    {
        return numberOfSegments;
    }

    // settings

    public void setTouchInside(boolean touchInside)
    {
        // The ring's dead zone uses the knob size when a knob drawable is set, else the dot size.
        int circleRadius = knobDrawable != null ? knobRadius : segmentRadius;
        this.touchInside = touchInside;
        // Inside touch ignores only the inner quarter (integer division, radius 200 gives 50);
        // otherwise everything inside the ring, less the circle radius, is ignored, e.g. radius
        // 200 and knob 20 gives 180.
        if (this.touchInside)
            hitRadius = this.radius / 4;
        else
            hitRadius = (float) this.radius - (Math.min(circleRadius, circleRadius));
    }

    // draw

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The -90 makes startOffset 0 begin at 12 o'clock, as the knob and touch angles do.
        int arcStart = startOffset - 90 + angleOffset;
        int arcSweep = sweepAngle;

//     draw the background
        canvas.drawColor(colors[selectedIndex], PorterDuff.Mode.OVERLAY);

//       draw arc
        canvas.drawArc(arcBounds, arcStart, arcSweep, false, arcPaint);

//       draw segments
        for (int i = 0; i < numberOfSegments; i++)
            canvas.drawCircle(centerX - segmentX[i], centerY - segmentY[i], segmentRadius, knobPaint);

//       draw knob
        if (knobDrawable == null) {
            // White disc with a coloured dot at 40% of its radius stands in for a knob drawable.
            canvas.drawCircle(centerX - knobX, centerY - knobY, knobRadius, knobBackgroundPaint);
            canvas.drawCircle(centerX - knobX, centerY - knobY, (int) (0.4 * knobRadius), knobPaint);
        }

//       draw text
        if (showHeader) {
            canvas.drawText(headerText, centerX, centerY + labelOffset + (int) (0.5 * headerTextSize), headerPaint);
            // ascent is negative, so subtracting it pushes the mood name down by one line height
            // below the dial's bottom edge.
            canvas.drawText(moodNames[selectedIndex], centerX, centerY + this.radius + (int) (0.5 * headerTextSize) - labelPaint.ascent(), labelPaint);
        } else {
            canvas.drawText(moodNames[selectedIndex], centerX, (centerY + labelOffset) + (2 * Math.abs(labelPaint.ascent())), labelPaint);
        }

        // draw question
        canvas.drawText(questionText,  centerX, questionY , labelPaint);

        //       draw the icon and knob
        if (touchEnabled) {

            // Later drawing is positioned relative to the dial centre; the icon and knob drawable
            // appear only when touch is enabled.
            canvas.translate(centerX, centerY);

            Drawable icon = this.moodImages.getDrawable(selectedIndex);
            if (icon != null) {
                icon.setBounds(-iconHalfWidth, -iconHalfHeight, iconHalfWidth, iconHalfHeight);
                icon.draw(canvas);
            }

            if (knobDrawable != null) {
                // Offsets are negated as for the drawn circles, so the origin-centred knob
                // drawable lands on the knob.
                canvas.translate(-knobX, -knobY);
                knobDrawable.draw(canvas);
            }
        }
    }


    // layout


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // get supplied dimensions
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The dial is a square of the smaller side.
        int size = Math.min(width, height);

        // When height is the limit, padding and the label and header text heights come off so dial
        // and text fit vertically.
        if (size == height) {
            size -= getPaddingTop() + getPaddingBottom();
            size -= Math.abs((int) labelPaint.ascent());
            size -= (int) labelPaint.descent();
            if (showHeader) {
                size -= Math.abs(headerPaint.ascent());
            }
        } else {
            size -= getPaddingLeft() + getPaddingRight();
        }

        // set internal properties
        radius = size / 2;
        centerX = ((width - size) / 2) + radius;
        // Leaves 1.5 label line heights above the dial for the question text.
        centerY = (int) ((Math.abs(labelPaint.ascent()) + labelPaint.descent()) * 1.5) + radius;
        arcBounds.set(
                centerX - radius,
                centerY - radius,
                centerX - radius + size,
                centerY - radius + size);

        // set offset for label
        labelOffset = (int) (radius * Math.cos(Math.toRadians(360 - sweepAngle) / 2));

        if (moodImages.getDrawable(selectedIndex) != null) {
            // Keeps the icon's aspect ratio, e.g. radius 200 gives half-width 90, and a 100×50
            // icon gives half-height 45.
            float factor = (float) moodImages.getDrawable(selectedIndex).getIntrinsicHeight() / moodImages.getDrawable(selectedIndex).getIntrinsicWidth();
            iconHalfWidth = (int) (0.45f * radius);
            iconHalfHeight = (int) (iconHalfWidth * factor);
        }

        knobRadius = strokeWidth;

        // Halfway between the view top and the dial's top edge, e.g. centerY 260 and radius 200
        // gives 30.
        questionY = (centerY - radius) / 2;


        int l = sweepAngle;
        int max = numberOfSegments;

        for (int i = 0; i < max; i++) {
            // Uses the same angle formula as updateKnobPosition with an integer step, e.g. 300°
            // over 7 segments gives 50° steps.
            segmentX[i] = (int) ((double) radius * Math.cos(Math.toRadians(((startOffset + angleOffset + 90) + ((l / (max - 1)) * i)))));
            segmentY[i] = (int) ((double) radius * Math.sin(Math.toRadians(((startOffset + angleOffset + 90) + ((l / (max - 1)) * i)))));
        }
        // now the selected Index is available
        knobX = segmentX[selectedIndex];
        // Snaps the knob to the selected segment now that positions exist.
        knobY = segmentY[selectedIndex];

        // hitRadius depends on the radius just computed, so it is recomputed here.
        setTouchInside(touchInside);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // instance state

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        ViewStateHelper.restore(this, state);
        super.onRestoreInstanceState(state);
        // Rebuilds the knob colour from selectedIndex, which the paint does not follow on its own.
        updateKnobColor();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable state = super.onSaveInstanceState();
        ViewStateHelper.save(this, state);
        return state;
    }

    // touch handling

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning false lets the event go to other handlers.
        if (!touchEnabled)
            return false;

        // Keeps a scrolling parent from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);

        switch (event.getAction()) {

        case MotionEvent.ACTION_DOWN:

            // Sent before the first selection, so listeners see onDragStart before
            // onPositionChanged.
            notifyDragStart();

            handleTouch(event);
            break;

        case MotionEvent.ACTION_MOVE:
            handleTouch(event);
            break;

        case MotionEvent.ACTION_UP:

            notifyDragEnd();

            setPressed(false);
            getParent().requestDisallowInterceptTouchEvent(false);
            break;

        case MotionEvent.ACTION_CANCEL:

            // A cancelled gesture ends the drag and releases the parent just like lifting the
            // finger.
            notifyDragEnd();
            setPressed(false);
            getParent().requestDisallowInterceptTouchEvent(false);
            break;
        }

        // Once touch is enabled every event is consumed.
        return true;
    }

    private boolean isTouchInside(float x, float y)
    {
        // Touch position relative to the dial centre.
        float centerX = x - this.centerX;
        float centerY = y - this.centerY;

        float touchRadius = (float) Math.sqrt((centerX * centerX) + (centerY * centerY));
        return touchRadius < hitRadius;
    }

    private void selectFromTouch(int index, boolean fromUser)
    {
        selectIndex(index, fromUser);
    }

    /**
     * Touches in the dead zone are dropped entirely, without pressed state or selection change.
     */
    private void handleTouch(MotionEvent event) {
        
          // check for inside touch
        if (isTouchInside(event.getX(), event.getY()))
            return;

          // update drawing properties
        setPressed(true);

        touchAngle = angleFromTouch(event.getX(), event.getY());
        int index = indexFromAngle(touchAngle);

        selectFromTouch(index, true);
    }

      // touch helpers

    private double angleFromTouch(float x, float y)
    {
        float centerX = x - this.centerX;
        float centerY = y - this.centerY;

        // angle in rad
        double phi = Math.atan2(centerY, centerX);

        // measure from 12 o'clock, minus the angle offset
        phi += Math.PI / 2 - Math.toRadians(angleOffset);

        // keep the angle positive
        if (phi < 0)
            phi += 2 * Math.PI;

        // Subtracting startOffset makes 0 the arc start; touches before it come out negative.
        phi = Math.toDegrees(phi) - startOffset;


        return phi;
    }

    private int indexFromAngle(double touchAngle) {
        // E.g. 0.02 × 130° rounds 2.6 up to index 3.
        int index = (int) Math.round(getSegmentFraction() * touchAngle);

        if (index < 0)
            index = INVALID_INDEX;

        // An index of exactly numberOfSegments passes here, and selectIndex clamps it to the last
        // segment.
        if (index > numberOfSegments)
            index = INVALID_INDEX;

        return index;
    }

    public void addListener(MoodSelectorListener l)
    {
        // Listeners are called in the order added; adding one twice makes it hear each event
        // twice.
        listeners.add(l);
    }

}
