/*
 * Connects DiaryDayFragment to its layout. It looks up the list, the date header and both arrow
 * frames, stores them in the fragment's fields, and attaches DiaryDayDateClickListener,
 * DiaryDayRightDateClickListener and DiaryDayLeftDateClickListener to the three clickable views.
 * It keeps those views so unbind can detach their listeners.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DiaryDayFragment_ViewBinding implements Unbinder {
    private DiaryDayFragment target;

    private View dateView;
    private View rightArrowView;
    private View leftArrowView;

    @UiThread
    public DiaryDayFragment_ViewBinding(final DiaryDayFragment target, View source) {
        // target stays set until unbind clears it.
        this.target = target;

        View view;
        // Each required lookup fails when the id is missing or of the wrong type; the string names
        // the field in that failure message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.diary_day_rv, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.diary_day_date, "field 'mDate' and method 'dateClick'");
        target.mDate = Utils.castView(view, R.id.diary_day_date, "field 'mDate'", TextView.class);
        // Kept only so unbind can remove the listener later.
        dateView = view;
        view.setOnClickListener(new DiaryDayDateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.right_frame_layout, "field 'mRightArrow' and method 'rightClickDate'");
        target.mRightArrow = Utils.castView(view, R.id.right_frame_layout, "field 'mRightArrow'", FrameLayout.class);
        rightArrowView = view;
        view.setOnClickListener(new DiaryDayRightDateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.left_frame_layout, "field 'mLeftArrow' and method 'leftClickDate'");
        target.mLeftArrow = Utils.castView(view, R.id.left_frame_layout, "field 'mLeftArrow'", FrameLayout.class);
        leftArrowView = view;
        view.setOnClickListener(new DiaryDayLeftDateClickListener(this, target));
    }

    @Override
    public void unbind() {
        DiaryDayFragment target = this.target;
        // Since target is cleared on the first call, a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so they keep no references to the destroyed view.
        target.mRecyclerView = null;
        target.mDate = null;
        target.mRightArrow = null;
        target.mLeftArrow = null;

        dateView.setOnClickListener(null);
        dateView = null;
        rightArrowView.setOnClickListener(null);
        rightArrowView = null;
        leftArrowView.setOnClickListener(null);
        leftArrowView = null;
    }
}
