/*
 * A RecyclerView view holder with an icon, a type text and a selection check box;
 * LocationLabelingRecyclerViewAdapter$ItemViewHolder_ViewBinding fills and clears these fields,
 * and the holder also registers as a click listener.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LocationLabelingRecyclerViewAdapter$ItemViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {
  ImageView mIvIcon;
  TextView mTvType;
  CheckBox mCbSelect;

  void onCheckBoxClicked() {
    throw null;
  }

  protected LocationLabelingRecyclerViewAdapter$ItemViewHolder() {
    super(null);
  }

  @Override
  public void onClick(View view) {
    throw null;
  }
}
