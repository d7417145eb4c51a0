/*
 * Looks up the three views DetailMoodFragment uses by id, failing if any is missing or of the
 * wrong type, and routes clicks on the academy card to onAcademyClicked. unbind clears those
 * fields and the click listener, and may run only once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.elvonix.bip_app.R;

public class DetailMoodFragment_ViewBinding implements Unbinder {
  private DetailMoodFragment target;

  private View viewAcademy;

  public DetailMoodFragment_ViewBinding(final DetailMoodFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_mood_rv_container, "field 'mRecyclerView'", RecyclerView.class);
    target.mMoodChart = Utils.findRequiredViewAsType(source, R.id.mood_chart, "field 'mMoodChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.detail_mood_cv_academy, "field 'mCvAcademy' and method 'onAcademyClicked'");
    target.mCvAcademy = Utils.castView(view, R.id.detail_mood_cv_academy, "field 'mCvAcademy'", CardView.class);
    viewAcademy = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap opens the video
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcademyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetailMoodFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mMoodChart = null;
    target.mCvAcademy = null;

    viewAcademy.setOnClickListener(null);
    viewAcademy = null;
  }
}
