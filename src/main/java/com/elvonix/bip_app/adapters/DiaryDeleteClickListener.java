/*
 * Forwards a click on the delete control to the diary entry holder's delete callback; the
 * ButterKnife base class drops repeat clicks that arrive before the previous one has been handled,
 * then calls doClick.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryDeleteClickListener extends DebouncingOnClickListener {
  final DiaryEntryAdapter$DiaryEntryViewHolder_ViewBinding binding;

  final DiaryEntryAdapter.DiaryEntryViewHolder holder;

  DiaryDeleteClickListener(DiaryEntryAdapter$DiaryEntryViewHolder_ViewBinding binding, DiaryEntryAdapter.DiaryEntryViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onEntryDeleteClicked();
  }
}
