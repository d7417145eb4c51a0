/*
 * Lists diary days, one row per day, and each row holds a nested list of that day's entries.
 * setDays supplies the days, which are treated as newest first, and getDay and getPositionForDate
 * map between indexes and dates for callers. Each row's holder owns an add button that opens
 * MoodSelectionActivity for its day. hideFab and showFab slide that button out of view and back.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.MoodSelectionActivity;
import com.elvonix.bip_app.fragments.MoodSelectionFragment;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.util.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DiaryDayAdapter extends RecyclerView.Adapter<DiaryDayAdapter.DiaryDayViewHolder> {

    private Context context;

    /**
     * Expected newest first: getPositionForDate maps dates later than index 0 to 0 and dates
     * earlier than the last day to the last index.
     */
    private List<DiaryDayInfo> days;

    private MoodSelectionFragment.MoodSelectionListener moodListener;

    public DiaryDayAdapter(Context context, MoodSelectionFragment.MoodSelectionListener listener) {
        this.context = context;
        moodListener = listener;
    }

    @Override
    public DiaryDayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diary_day_list_item, parent, false);
        return new DiaryDayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DiaryDayViewHolder holder, int position) {
        // A new layout manager and entry adapter are built on every bind, so a recycled row never
        // shows the previous day's entries or scroll state.
        holder.layoutManager = new LinearLayoutManager(context);
        holder.entryAdapter = new DiaryEntryAdapter(context, moodListener);
        holder.mEntryRecyclerView.setHasFixedSize(true);
        holder.mEntryRecyclerView.setLayoutManager(holder.layoutManager);
        holder.mEntryRecyclerView.setAdapter(holder.entryAdapter);

        // Only reached when days is non-null, because getItemCount reports 0 rows while days is
        // null.
        List<MDiaryEntry> entries = days.get(position).getEntries();

        holder.entryAdapter.setEntries(entries);
        // Needed because setEntries only stores the list and does not notify.
        holder.entryAdapter.notifyDataSetChanged();
    }

    /**
     * Only stores the reference; the caller must notify the adapter for the rows to refresh.
     */
    public void setDays(List<DiaryDayInfo> days) {
        this.days = days;
    }

    @Override
    public int getItemCount() {
        return days != null ? days.size() : 0;
    }

    /**
     * Clamps the index into the list, e.g. -1 gives 0, and 7 with five days gives 4. Returns null
     * only while no days are set or the list is empty.
     */
    public DiaryDayInfo getDay(int index) {
        if(days == null || days.isEmpty()) {
            return null;
        }
        if (index < 0) {
            index = 0;
        } else if (index >= days.size()) {
            index = days.size() - 1;
        }
        return days.get(index);
    }

    /**
     * Matches by exact millisecond, so day dates and the argument must share the same time of day.
     * With days at midnight of the 10th, 9th and 8th, the 11th gives 0, the 7th gives 2, and
     * midnight of the 9th gives 1. Noon of the 9th is in range but matches nothing, so it falls
     * through to 0. date must be non-null once the list has days.
     */
    public int getPositionForDate(Date date) {
        if (days == null) {
            return 0;
        }
        if (days.size() == 0) {
            return 0;
        }
        if (date.getTime() > days.get(0).getDate().getTime()) {
            return 0;
        }
        if (date.getTime() < days.get(days.size() - 1).getDate().getTime()) {
            return days.size() - 1;
        }
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDate().getTime() == date.getTime()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * An inner class, so it reads the adapter's days and context directly.
     */
    public class DiaryDayViewHolder extends RecyclerView.ViewHolder {

        RecyclerView mEntryRecyclerView;

        FloatingActionButton mFabAdd;

        private RecyclerView.LayoutManager layoutManager;

        private DiaryEntryAdapter entryAdapter;

        public DiaryDayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The scroll listener receives both this holder and the adapter.
            mEntryRecyclerView.addOnScrollListener(new DiaryDayActionHandler(this, DiaryDayAdapter.this));
        }

        void onFabAddClicked() {
            DiaryDayInfo day = days.get(getAdapterPosition());

            Intent intent = new Intent(context, MoodSelectionActivity.class);
            intent.setAction(MoodSelectionActivity.pastEntryAction);

            // Exact comparison with midnight today, so this branch needs day dates stored at
            // midnight. Today uses the current time. Any other day gets its midnight plus 20
            // hours, e.g. a day at 00:00 yields a timestamp at 20:00 of that day.
            if (day.getDate().getTime() == DateUtils.midnightToday().getTime()) {  // today
                intent.putExtra(MoodSelectionActivity.dateExtra, System.currentTimeMillis());
            } else {
                intent.putExtra(MoodSelectionActivity.dateExtra, day.getDate().getTime() + TimeUnit.HOURS.toMillis(20));
            }
            context.startActivity(intent);
        }

        final void hideFab() {
            // The cast requires the button's parent to be a ConstraintLayout. Moving down by
            // height plus bottom margin takes it fully past the bottom edge, e.g. a 56 px button
            // with a 16 px margin moves 72 px.
            final int margin = ((ConstraintLayout.LayoutParams) mFabAdd.getLayoutParams()).bottomMargin;
            mFabAdd.animate().translationY(mFabAdd.getHeight() + margin)
                    .setInterpolator(new AccelerateInterpolator(2)).start();
        }

        final void showFab() {
            // Returns the button to its laid-out position, undoing hideFab.
            mFabAdd.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
        }
    }
}
