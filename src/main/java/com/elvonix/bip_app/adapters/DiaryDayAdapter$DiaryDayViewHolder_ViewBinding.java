/*
 * Binds a DiaryDayAdapter.DiaryDayViewHolder to its item view. The constructor looks up the nested
 * entry list and the add button by resource ID and stores them in the holder's fields. It also
 * attaches a click listener to the button, and that listener is given both this binding and the
 * holder. unbind reverses all of it by clearing the fields and detaching the listener.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvonix.bip_app.R;

public class DiaryDayAdapter$DiaryDayViewHolder_ViewBinding implements Unbinder {
    private DiaryDayAdapter.DiaryDayViewHolder target;

    /**
     * Kept only so unbind can remove the click listener from the same view it was set on.
     */
    private View f__fabView;

    public DiaryDayAdapter$DiaryDayViewHolder_ViewBinding(final DiaryDayAdapter.DiaryDayViewHolder target,
                                                          View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the ID is not found in
        // source.
        target.mEntryRecyclerView = Utils.findRequiredViewAsType(source, R.id.diary_entry_rv, "field 'mEntryRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.diary_day_fab_add, "field 'mFabAdd' and method 'onFabAddClicked'");
        target.mFabAdd = Utils.castView(view, R.id.diary_day_fab_add, "field 'mFabAdd'", FloatingActionButton.class);
        f__fabView = view;
        view.setOnClickListener(new DiaryDayFabClickListener(this, target));
    }

    @Override
    public void unbind() {
        DiaryDayAdapter.DiaryDayViewHolder target = this.target;
        // A second unbind finds target already null and returns without touching any view.
        if (target == null) {
            return;
        }
        this.target = null;

        target.mEntryRecyclerView = null;
        target.mFabAdd = null;

        f__fabView.setOnClickListener(null);
        f__fabView = null;
    }

}
