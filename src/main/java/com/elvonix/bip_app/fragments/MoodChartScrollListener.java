/*
 * Keeps DetailMoodFragment's mood chart in step with its list: on every scroll it reads the first
 * visible item position, marks that day in the chart, and posts a DelayedPositionRunnable with the
 * same index.
 */
package com.elvonix.bip_app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class MoodChartScrollListener extends RecyclerView.OnScrollListener {
    final DetailMoodFragment fragment;

    MoodChartScrollListener(DetailMoodFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Casting assumes the fragment's layoutManager is a LinearLayoutManager; when no item is
        // visible this returns -1, and -1 is passed on unchanged.
        int firstDayIndex = ((LinearLayoutManager)fragment.layoutManager).findFirstVisibleItemPosition();

        // update the day marker in the mood chart for the current scroll position
        fragment.showDayMarker(fragment.mMoodChart, firstDayIndex);

        // Posting defers the runnable to a later pass of the UI thread's message queue instead of
        // running it inside the scroll callback.
        fragment.mRecyclerView.post(new DelayedPositionRunnable(this, firstDayIndex));
    }
}
