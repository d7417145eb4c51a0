/*
 * Forwards clicks on the diary day holder's add button to onFabAddClicked;
 * DebouncingOnClickListener drops clicks that arrive in quick succession before doClick runs.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryDayFabClickListener extends DebouncingOnClickListener {
    final DiaryDayAdapter$DiaryDayViewHolder_ViewBinding binding;
    final DiaryDayAdapter.DiaryDayViewHolder holder;

    DiaryDayFabClickListener(DiaryDayAdapter$DiaryDayViewHolder_ViewBinding binding, DiaryDayAdapter.DiaryDayViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onFabAddClicked();
    }
}
