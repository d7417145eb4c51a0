package com.elvonix.bip_app.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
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
    // Only OnMapReadyCallback holders are handled; a row whose googleMap is still null is skipped.
    if (holder instanceof OnMapReadyCallback) {
      LabeledLocationsRecyclerViewAdapter.ItemViewHolder mapHolder =
          (LabeledLocationsRecyclerViewAdapter.ItemViewHolder) holder;
      GoogleMap map = mapHolder.googleMap;
      // reset the map of a recycled row
      if (map != null) {
        map.clear();
        map.setMapType(0);
      }
    }
  }
}
