/*
 * Connects ReportFragment to its inflated layout. The constructor looks up eight views by id,
 * stores six of them in the fragment's fields, and gives six clickable views a listener built from
 * this binding and the fragment. unbind clears the six fields, detaches all six listeners and may
 * run only once per binding.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  /**
   * Each of these six fields keeps a clickable view so unbind can remove its listener.
   */
  private View openReport2WeekView;

  private View generateReport2WeekView;

  private View openReportMonthView;

  private View generateReportMonthView;

  private View sendReport2WeekView;

  private View sendReportMonthView;

  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when its id is missing, and castView throws when
    // the view has another type, so the layout must supply all eight ids with matching classes.
    view = Utils.findRequiredView(source, R.id.report_14days_cv_item, "field 'report14DaysCardViewItem' and method 'onClickOpenReport2Week'");
    target.report14DaysCardViewItem = Utils.castView(view, R.id.report_14days_cv_item, "field 'report14DaysCardViewItem'", CardView.class);
    openReport2WeekView = view;
    view.setOnClickListener(new OpenTwoWeekReportClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.report_14days_btn_generate, "field 'report14DaysGenerate' and method 'onClickGenerateReport2Week'");
    target.report14DaysGenerate = Utils.castView(view, R.id.report_14days_btn_generate, "field 'report14DaysGenerate'", TextView.class);
    generateReport2WeekView = view;
    view.setOnClickListener(new GenerateTwoWeekReportClickAction(this, target));
    // The two date text views are bound without a listener.
    target.report14DaysGenerateDate = Utils.findRequiredViewAsType(source, R.id.report_14days_file_date, "field 'report14DaysGenerateDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_month_cv_item, "field 'reportMonthCardViewItem' and method 'onClickOpenReportMonth'");
    target.reportMonthCardViewItem = Utils.castView(view, R.id.report_month_cv_item, "field 'reportMonthCardViewItem'", CardView.class);
    openReportMonthView = view;
    view.setOnClickListener(new OpenMonthReportClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.report_month_btn_generate, "field 'reportMonthGenerate' and method 'onClickGenerateReportMonth'");
    target.reportMonthGenerate = Utils.castView(view, R.id.report_month_btn_generate, "field 'reportMonthGenerate'", TextView.class);
    generateReportMonthView = view;
    view.setOnClickListener(new GenerateMonthReportClickAction(this, target));
    target.reportMonthGenerateDate = Utils.findRequiredViewAsType(source, R.id.report_month_file_date, "field 'reportMonthGenerateDate'", TextView.class);
    // The send-mail buttons are not assigned to any fragment field; only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.report_14days_btn_send_mail, "method 'onClickSendReport2Week'");
    sendReport2WeekView = view;
    view.setOnClickListener(new ReportTwoWeekClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.report_month_btn_send_mail, "method 'onClickSendReportMonth'");
    sendReportMonthView = view;
    view.setOnClickListener(new ReportMonthClickListener(this, target));
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report14DaysCardViewItem = null;
    target.report14DaysGenerate = null;
    target.report14DaysGenerateDate = null;
    target.reportMonthCardViewItem = null;
    target.reportMonthGenerate = null;
    target.reportMonthGenerateDate = null;

    // Clearing each listener drops the view's reference to a listener object that was built with
    // the fragment.
    openReport2WeekView.setOnClickListener(null);
    openReport2WeekView = null;
    generateReport2WeekView.setOnClickListener(null);
    generateReport2WeekView = null;
    openReportMonthView.setOnClickListener(null);
    openReportMonthView = null;
    generateReportMonthView.setOnClickListener(null);
    generateReportMonthView = null;
    sendReport2WeekView.setOnClickListener(null);
    sendReport2WeekView = null;
    sendReportMonthView.setOnClickListener(null);
    sendReportMonthView = null;
  }
}
