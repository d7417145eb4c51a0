package com.elvonix.bip_app.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.e_2;
import com.elvonix.bip_app.adapters.LabeledLocationsRecyclerViewAdapter;

/**
 * Called for each row RecyclerView recycles before the row is reused.
 */
class LabeledLocationsRecyclerListener implements RecyclerView.RecyclerListener {
  final LabeledLocationsFragment fragment;

  LabeledLocationsRecyclerListener(LabeledLocationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    // Only e_2 holders are handled; a row whose googleMap is still null is skipped.
    if (holder instanceof e_2) {
      LabeledLocationsRecyclerViewAdapter.ItemViewHolder mapHolder =
          (LabeledLocationsRecyclerViewAdapter.ItemViewHolder) holder;
      c_2 map = mapHolder.googleMap;
      // reset the map of a recycled row
      if (map != null) {
        map.a();
        map.a(0);
      }
    }
  }
}
