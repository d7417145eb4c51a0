/*
 * Counts vertical scroll movement in a RecyclerView and calls onHide or onShow once enough
 * movement builds up in the direction that would change the current state. The visible flag and
 * the counter persist across onScrolled calls, so one listener instance should belong to a single
 * list.
 */
package com.elvonix.bip_app.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HideOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Pixels scrolled since the last change, counted only in the direction that would flip the
     * state: positive while shown, negative while hidden.
     */
    private int scrolledDistance = 0;
    private boolean visible = true;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The threshold is checked before this call's dy is added, so it fires on the callback
        // after it is crossed. For example, while shown, dy values of 15 and 10 bring the counter
        // to 25, and the third call then runs onHide.
        if (scrolledDistance > 20 && visible) {
            onHide();
            visible = false;
            // Resetting to zero makes the opposite direction start its count from scratch.
            scrolledDistance = 0;
        } else if (scrolledDistance < -20 && !visible) {
            onShow();
            visible = true;
            scrolledDistance = 0;
        }
        // Scrolling against the pending change is ignored rather than subtracted, so a short
        // scroll back does not cancel the progress already counted.
        if (visible && dy > 0 || !visible && dy < 0) {
            scrolledDistance += dy;
        }
    }

    /**
     * Triggered when view scrolls down
     */
    public abstract void onHide();

    /**
     * Triggered when view scrolls up
     */
    public abstract void onShow();
}
