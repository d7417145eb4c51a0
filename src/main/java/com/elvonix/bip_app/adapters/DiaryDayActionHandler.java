/*
 * Connects HideOnScrollListener's hide and show callbacks to a DiaryDayViewHolder. A hide event
 * calls the holder's hideFab, and a show event calls showFab.
 */
package com.elvonix.bip_app.adapters;

class DiaryDayActionHandler extends HideOnScrollListener {

    final DiaryDayAdapter.DiaryDayViewHolder holder;
    final DiaryDayAdapter adapter;

    DiaryDayActionHandler(DiaryDayAdapter.DiaryDayViewHolder holder, DiaryDayAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    private void runFirstAction() {
        holder.hideFab();
    }

    private void runSecondAction() {
        holder.showFab();
    }

    @Override
    public void onHide() {
        runFirstAction();
    }

    @Override
    public void onShow() {
        runSecondAction();
    }
}
