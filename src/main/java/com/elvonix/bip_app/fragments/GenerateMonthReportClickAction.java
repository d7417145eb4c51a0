/*
 * Debounced click action that calls ReportFragment.onClickGenerateReportMonth. ButterKnife's base
 * class drops a repeat click that arrives before its posted re-enable runs.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenerateMonthReportClickAction extends DebouncingOnClickListener {
  final ReportFragment_ViewBinding binding;
  final ReportFragment fragment;

  GenerateMonthReportClickAction(final ReportFragment_ViewBinding binding, final ReportFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    this.fragment.onClickGenerateReportMonth();
  }
}
