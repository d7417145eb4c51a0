/*
 * Removes the top fading edge of a RecyclerView by reporting zero strength there, while the bottom
 * edge keeps the strength RecyclerView computes, so only the bottom can fade when fading edges are
 * enabled.
 */
package com.elvonix.bip_app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FadindBottomRecyclerView extends RecyclerView {
    
    public FadindBottomRecyclerView(Context context) {
        super(context);
    }
    
    public FadindBottomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FadindBottomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    protected float getTopFadingEdgeStrength() {
        // Zero strength means no fade is drawn at the top edge.
        return 0.0f;
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength();
    }
}
