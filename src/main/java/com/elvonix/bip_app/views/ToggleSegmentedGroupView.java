/*
 * Compound view that inflates a title TextView and a ToggleSegmentedGroup into itself and mostly
 * forwards styling and selection calls to the group. The constructors inflate the layout, which
 * binds both child fields through ButterKnife, and then, when an AttributeSet is given, apply XML
 * styling through the group's setters, so binding must come first. It also listens to a
 * MoodSelector, recoloring the checked segment with the selector's current color, and converts
 * between segment indexes and stored values for five- and two-segment groups.
 */
package com.elvonix.bip_app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.elvonix.bip_app.AppStyleables;
import com.elvonix.bip_app.R;

public class ToggleSegmentedGroupView extends ConstraintLayout implements MoodSelector.MoodSelectorListener {
    public static final String TAG = "ToggleSegmentedGroupView";
    TextView mTvTitle;
    ToggleSegmentedGroup mToggleSegmentedGroup;
    protected String title;


    public ToggleSegmentedGroupView(Context context) {
        super(context);
        inflateLayout(context);

    }

    private void inflateLayout(Context context) throws NullPointerException {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without the inflater service it throws NullPointerException and the child fields stay
        // unbound.
        if (inflater == null) {
            throw new NullPointerException("inflater == null");
        }
        // inflate with a root attaches the layout to this view and returns it, so ButterKnife
        // binds against this view and fills mTvTitle and mToggleSegmentedGroup.
        ButterKnife.bind(inflater.inflate(R.layout.toggle_segmented_group_view, this));

    }

    public void clearSelection() {
        mToggleSegmentedGroup.clearSelection();
    }

    public void selectPosition(int atPosition) {
        // Out-of-range positions, negatives included, are logged and leave the selection
        // unchanged; in range, the child's view id is passed to check.
        if (atPosition >= 0 && atPosition < mToggleSegmentedGroup.getChildCount()) {
            mToggleSegmentedGroup.check(mToggleSegmentedGroup.getChildAt(atPosition).getId());
        } else {
            Log.e(TAG, "atPosition >= 0 && atPosition < mToggleSegmentedGroup.getChildCount(): " + atPosition);
        }
    }

    public int valueToIndex(int value) {
        // Five segments map value to index by subtracting 2, so values 2 to 6 become indexes 0 to
        // 4; two segments map one to one; any other count logs and returns 0.
        if (mToggleSegmentedGroup.getChildCount() == 5) {
            return value - 2;
        } else if (mToggleSegmentedGroup.getChildCount() == 2) {
            return value;
        } else {
            Log.e(TAG, "Unknown view index: " + value + " - returning 0.");
            return 0;
        }
    }

    public int indexToValue(int index) {
        // Inverse of valueToIndex: with five segments index 0 gives value 2 and index 4 gives
        // value 6.
        if (mToggleSegmentedGroup.getChildCount() == 5) {
            return index + 2;
        } else if (mToggleSegmentedGroup.getChildCount() == 2) {
            return index;
        } else {
            Log.e(TAG, "Unknown value: " + index + " - returning 0.");
            return 0;
        }
    }


    public int mapIndex(int index) {
        return mToggleSegmentedGroup.mapIndex(index);
    }

    public int getCheckedRadioButtonId() {
        return mToggleSegmentedGroup.getCheckedRadioButtonId();
    }

    public int getCheckedTextColor() {
        return mToggleSegmentedGroup.getCheckedTextColor();
    }

    public Float getCornerRadius() {
        return mToggleSegmentedGroup.getCornerRadius();
    }

    public int getMarginDp() {
        return mToggleSegmentedGroup.getMarginDp();
    }

    public int getTintColor() {
        return mToggleSegmentedGroup.getTintColor();
    }

    public String getTitle() {
        return title;
    }

    public int getUnCheckedTintColor() {
        return mToggleSegmentedGroup.getUnCheckedTintColor();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs the view lookups again once this view's own XML inflation has completed.
        ButterKnife.bind(this);
    }

    public void setCheckedTextColor(int checkedTextColor) {
        mToggleSegmentedGroup.setCheckedTextColor(checkedTextColor);
    }

    public void setCornerRadius(Float cornerRadius) {
        mToggleSegmentedGroup.setCornerRadius(cornerRadius);
    }

    public void setMarginDp(int marginDp) {
        mToggleSegmentedGroup.setMarginDp(marginDp);
    }

    public void setTextColor(int color) {
        // Colors only the title; segment colors come from the tint setters.
        mTvTitle.setTextColor(color);
    }

    public void setTintColor(int tintColor) {
        mToggleSegmentedGroup.setTintColor(tintColor);
    }

    public void setTitle(String title) {
        // getTitle returns this stored string, not the TextView's current text.
        this.title = title;
        mTvTitle.setText(title);
    }

    public void setUnCheckedTintColor(int unCheckedTintColor) {
        mToggleSegmentedGroup.setUnCheckedTintColor(unCheckedTintColor);
    }

    public ToggleSegmentedGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        // Attributes are read after inflation because each setter dereferences
        // mToggleSegmentedGroup, which is null until binding.
        readAttributes(attrs);

    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray obtainStyledAttrs = getContext().getTheme()
                .obtainStyledAttributes(attrs, AppStyleables.ToggleSegmentedGroupView, 0, 0);
        try {
            // getDimension yields pixels and the int cast drops any fraction.
            setMarginDp((int) obtainStyledAttrs.getDimension(0, getResources().getDimension(R.dimen.radio_button_stroke_border)));
            setCornerRadius(obtainStyledAttrs.getDimension(2, getResources().getDimension(R.dimen.radio_button_conner_radius)));
            setTintColor(obtainStyledAttrs.getColor(3, getResources().getColor(R.color.radio_button_selected_color)));
            setCheckedTextColor(obtainStyledAttrs.getColor(1, getResources().getColor(android.R.color.white)));
            setUnCheckedTintColor(obtainStyledAttrs.getColor(4, getResources().getColor(R.color.radio_button_unselected_color)));
        } finally {
            obtainStyledAttrs.recycle();
        }
    }

    public ToggleSegmentedGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        readAttributes(attrs);
    }

    @Override
    public void onDragStart(MoodSelector moodSelector) {
    }

    @Override
    public void onPositionChanged(MoodSelector moodSelector, int position, boolean fromUser) {
        // A null selector is ignored; otherwise every position change, user-driven or not, gives
        // the checked segment the selector's current color.
        if (moodSelector != null) {
            int color = moodSelector.getCurrentColor();
            mToggleSegmentedGroup.setCheckedTintColor(color);
        }
    }

    @Override
    public void onDragEnd(MoodSelector moodSelector) {

    }

    public void setProgress(int progress) {

    }

    public void setFontFamily(Context context, String fontResId) {
        mToggleSegmentedGroup.setFontFamily(context, fontResId);
    }

    public boolean isSelectionValid() {
        return mToggleSegmentedGroup.isSelectionValid();
    }
}
