/*
 * Builds each segment's look from the group's colour, radius and border fields: every setter
 * stores its value and rebuilds the backgrounds and text colours of all children, and each added
 * segment triggers the same rebuild, so settings made before or after adding segments reach all of
 * them. Backgrounds are state lists keyed on the checked state, so checking a segment needs no
 * code here.
 */
package com.elvonix.bip_app.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Horizontal group of radio buttons drawn as joined segments. The checked segment is filled with
 * the checked tint and shows the checked text color; the others are filled with the unchecked
 * tint and show their text in the tint color. Segments are added one per label.
 */
public class ToggleSegmentedGroup extends RadioGroup {

    private int marginDp;
    private Float cornerRadius = 0f;
    private int tintColor = Color.DKGRAY;
    private int checkedTintColor = Color.DKGRAY;
    private int unCheckedTintColor = Color.TRANSPARENT;
    private int checkedTextColor = Color.WHITE;

    public ToggleSegmentedGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ToggleSegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a segment showing the given label.
     */
    public void setFontFamily(Context context, String label) {
        RadioButton button = new RadioButton(context);
        button.setId(View.generateViewId());
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        button.setButtonDrawable(null);
        // Width 0 with weight 1 shares the row equally between segments, whatever their text
        // length.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // All children are rebuilt because adding one changes which segment is last and gets the
        // right-hand corners.
        updateBackground();
    }

    public void clearSelection() {
        clearCheck();
    }

    /**
     * Position of the segment with the given view id, or -1.
     */
    public int mapIndex(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public boolean isSelectionValid() {
        // getCheckedRadioButtonId gives -1 when nothing is checked and generated ids are never -1,
        // so this is false then; it is also false when the checked id belongs to no direct child.
        return mapIndex(getCheckedRadioButtonId()) >= 0;
    }

    public int getCheckedTextColor() {
        return checkedTextColor;
    }

    public void setCheckedTextColor(int checkedTextColor) {
        this.checkedTextColor = checkedTextColor;
        updateBackground();
    }

    public Float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(Float cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateBackground();
    }

    public int getMarginDp() {
        return marginDp;
    }

    /**
     * Width of the segment borders, in pixels.
     */
    public void setMarginDp(int marginDp) {
        this.marginDp = marginDp;
        updateBackground();
    }

    public int getTintColor() {
        return tintColor;
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        // Overwrites the checked tint as well, so call setCheckedTintColor after this one when the
        // two should differ.
        this.checkedTintColor = tintColor;
        updateBackground();
    }

    public void setCheckedTintColor(int checkedTintColor) {
        this.checkedTintColor = checkedTintColor;
        updateBackground();
    }

    public int getUnCheckedTintColor() {
        return unCheckedTintColor;
    }

    public void setUnCheckedTintColor(int unCheckedTintColor) {
        this.unCheckedTintColor = unCheckedTintColor;
        updateBackground();
    }

    private void updateBackground() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Only the outer corners are rounded: with three segments and radius 8, the first gets
            // 8 on its left corners, the last 8 on its right ones, the middle none; a single
            // segment is both first and last and gets all four.
            float left = i == 0 ? cornerRadius : 0f;
            float right = i == count - 1 ? cornerRadius : 0f;
            // GradientDrawable takes x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left.
            float[] radii = {left, left, right, right, right, right, left, left};

            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_checked}, segment(checkedTintColor, radii));
            // The empty state set matches every state, so it must come after the checked entry or
            // it would also be chosen for checked segments.
            background.addState(new int[]{}, segment(unCheckedTintColor, radii));
            child.setBackground(background);

            // Checked segments get checkedTextColor and all others the tint colour; the empty
            // state again comes last as the fallback.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setTextColor(new ColorStateList(
                        new int[][]{{android.R.attr.state_checked}, {}},
                        new int[]{checkedTextColor, tintColor}));
            }
        }
    }

    private GradientDrawable segment(int fillColor, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        // The border is drawn in the tint colour at the marginDp width on both checked and
        // unchecked segments.
        drawable.setStroke(marginDp, tintColor);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
