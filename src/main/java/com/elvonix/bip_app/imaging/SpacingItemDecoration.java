package com.elvonix.bip_app.imaging;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap above each row: the header gap above the first row and above every row whose view
 * type differs from the row before it, the row gap above all others.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView.Adapter<?> adapter;
    private final int headerGap;
    private final int rowGap;

    public SpacingItemDecoration(RecyclerView.Adapter<?> adapter, int headerGap, int rowGap) {
        this.adapter = adapter;
        this.headerGap = headerGap;
        this.rowGap = rowGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean header = position == 0
                || adapter.getItemViewType(position) != adapter.getItemViewType(position - 1);
        outRect.top = header ? headerGap : rowGap;
    }
}
