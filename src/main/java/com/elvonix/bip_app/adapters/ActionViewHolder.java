/*
 * Holds the views of one list row and, when the row's layout has a state button, reports taps on
 * that button to a callback together with the row's adapter position.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvonix.bip_app.R;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subTitleView;
    public ImageView iconView;
    public Button stateButton;

    public ActionViewHolder(View v, ItemClickCallback itemClickCallback) {
        super(v);
        titleView = v.findViewById(R.id.title);
        subTitleView = v.findViewById(R.id.sub_title);
        iconView = v.findViewById(R.id.sku_icon);
        stateButton = v.findViewById(R.id.state_button);

        // Layouts without a state_button view get no click handling at all.
        if (stateButton != null) {
            stateButton.setOnClickListener(new ItemClickListener(this, itemClickCallback));
        }
    }

    public interface ItemClickCallback {
        void onItemClicked(int position);
    }

}
