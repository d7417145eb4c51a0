/*
 * Configures drag and swipe gestures for a RecyclerView through ItemTouchHelper. A move is allowed
 * only between rows of the same view type and only when the SwapValidator accepts the two
 * positions. Grid layouts drag in four directions with no swipe; other layouts drag vertically and
 * offer horizontal swipe flags, which take effect only if isItemViewSwipeEnabled returns true.
 * Holders that implement VisibilityCallback get onShow when a drag or swipe begins and onHide when
 * the view is released.
 */
package com.elvonix.bip_app.adapters;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeDragCallback extends ItemTouchHelper.Callback {

    private final SwapValidator adapter;
    /**
     * A long press starts a drag while this is true.
     */
    private boolean longPressDragEnabled = true;
    /**
     * While false, ItemTouchHelper starts no swipe from a gesture, even where getMovementFlags
     * offers swipe directions.
     */
    private boolean swipeEnabled = false;


    public SwipeDragCallback(SwapValidator adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            // E.g. 150 px swiped on a 600 px wide row gives alpha 1 - 150/600 = 0.75; a swipe of
            // the full width gives 0.
            viewHolder.itemView.setAlpha(alpha);
            // The view has to be moved here, since the default drawing is skipped in this branch.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drag and other states use the default translation.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder sourceViewHolder, @NonNull RecyclerView.ViewHolder targetViewHolder) {

        // Returning false rejects the move, so the dragged row stays where it is.
        if (sourceViewHolder.getItemViewType() != targetViewHolder.getItemViewType())
        {
            return false; // Not swapping views with different view types.
        }
        else
        {
            final int sourcePosition = sourceViewHolder.getAdapterPosition();
            final int targetPosition = targetViewHolder.getAdapterPosition();

            // Positions are read at move time; the validator's answer tells ItemTouchHelper
            // whether the move happened.
            return adapter.canSwap(sourcePosition, targetPosition);
        }

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // A grid can reorder in any direction, so the layout manager decides which flags apply.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
        {
            // drag in all four directions, no swipe
            return makeMovementFlags(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                    0);
        }
        else
        {
            // drag up and down, swipe towards start or end
            return makeMovementFlags(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
    {
        // ACTION_STATE_IDLE marks the end of a gesture, so only the start of a drag or swipe
        // triggers onShow.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof VisibilityCallback)
        {
            ((VisibilityCallback)viewHolder).onShow();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores full opacity after a swipe faded the view, because a recycled view would
        // otherwise keep the old alpha.
        viewHolder.itemView.setAlpha(1.0f);

        // Pairs with the onShow call made when the gesture began.
        if (viewHolder instanceof VisibilityCallback)
        {
            ((VisibilityCallback)viewHolder).onHide();
        }
    }
}
