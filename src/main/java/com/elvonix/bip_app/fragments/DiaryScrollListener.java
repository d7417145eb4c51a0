/*
 * Waits for the fragment's list to stop scrolling, then finds the item its snap helper has snapped
 * into place and passes that item's position to the fragment's updateDate.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class DiaryScrollListener extends RecyclerView.OnScrollListener {
  final DiaryDayFragment fragment;

  DiaryScrollListener(DiaryDayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);

    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      /* detect change to new date */
      View snapView = fragment.snapHelper.findSnapView(fragment.layoutManager);
      // With no snapped view there is no position, so the shown date stays as it was.
      if (snapView != null){
        int itemPosition = fragment.layoutManager.getPosition(snapView);
        fragment.updateDate(itemPosition);
      }
    }
  }
}
