/*
 * Dialog confirm handler that hands the holder's diary entry to the adapter's mood listener as an
 * added entry; with no listener set the click does nothing.
 */
package com.elvonix.bip_app.adapters;

import android.content.DialogInterface;

class DiaryEntryConfirmListener implements DialogInterface.OnClickListener {
  final DiaryEntryAdapter.DiaryEntryViewHolder holder;

  DiaryEntryConfirmListener(DiaryEntryAdapter.DiaryEntryViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    if (holder.adapter.moodListener != null) {
      holder.adapter.moodListener.onDiaryEntryAdded(holder.entry);
    }
  }
}
