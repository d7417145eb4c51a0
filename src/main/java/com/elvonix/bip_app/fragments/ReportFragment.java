/*
 * Screen for two PDF health reports, one for two weeks and one for 30 days, stored under the app's
 * external Documents directory. onCreateView reads each file's modification time to pick button
 * labels and to hide the card of a report not yet created. The generate handlers start
 * GenerateReportIntentService with this fragment's ResultReceiver, whose callbacks update
 * progress, refresh the card and open the PDF once a report reaches 100. The open handlers view a
 * file through a FileProvider URI. The send handlers run an async MUser query with
 * ReportEmailSender as its single-result callback.
 */
package com.elvonix.bip_app.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.network.GenerateReportIntentService;
import com.elvonix.bip_app.util.DateFormats;
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.util.NetworkUtils;

import java.io.File;

public class ReportFragment extends Fragment {

  CardView report14DaysCardViewItem;
  TextView report14DaysGenerateDate;
  TextView report14DaysGenerate;
  CardView reportMonthCardViewItem;
  TextView reportMonthGenerateDate;
  TextView reportMonthGenerate;

  /**
   * Created in onCreateView and shown before each service start; the receiver closes it on
   * completion, on error codes 1 and 2, or when the fragment is detached.
   */
  ProgressDialog progressDialog;

  /**
   * Built once in the constructor, so every service start reports to this same receiver.
   */
  ReportResultReceiver receiver;

  public ReportFragment() {
    // new Handler() takes the constructing thread's looper, so results are delivered on that
    // thread.
    this.receiver = new ReportResultReceiver(new Handler());
  }

  @Override
  public View onCreateView(
          final LayoutInflater inflater, final ViewGroup container,
          final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_report, container, false);
    ButterKnife.bind(this, view);
    this.progressDialog = Dialogs.createProgressDialog(getContext(),
                                                       getString(R.string.report_progress_msg));

    // A value of 0 means no file: an existing report gets the update label and its short-format
    // date, while a missing one gets the create label and a hidden card.
    long lastModified_14Days = this.getReportLastModified("Up_HealthReport_2weeks.pdf");
    if (lastModified_14Days != 0L) {
      this.report14DaysGenerate.setText(R.string.report_update_button);
      String date = DateFormats.getShortDateFormat().format(lastModified_14Days);
      this.report14DaysGenerateDate.setText(String.format(this.getString(R.string.report_file_created), date));
    } else {
      this.report14DaysGenerate.setText(R.string.report_create_button);
      this.report14DaysCardViewItem.setVisibility(View.GONE);
    }

    long lastModified_Month = this.getReportLastModified("Up_HealthReport_30days.pdf");
    if (lastModified_Month != 0L) {
      this.reportMonthGenerate.setText(R.string.report_update_button);
      String date = DateFormats.getShortDateFormat().format(lastModified_Month);
      this.reportMonthGenerateDate.setText(String.format(this.getString(R.string.report_file_created), date));
    } else {
      this.reportMonthGenerate.setText(R.string.report_create_button);
      this.reportMonthCardViewItem.setVisibility(View.GONE);
    }

    return view;
  }


  /**
   * Returns the file's modification time in epoch milliseconds, or 0 when there is no Documents
   * directory or the file does not exist; File.lastModified also returns 0 on an I/O error, and
   * that reads as absent too.
   */
  public long getReportLastModified(final String reportFileName) {

    File docDir = this.getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    if (docDir != null) {
      File reportFile = new File(docDir + File.separator + reportFileName);
      if (reportFile.exists()) {
        return reportFile.lastModified();
      }
    }
    return 0L;
  }

  private void openReportPdf(final String reportFileName) {

    File docDir = this.getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    File reportFile = new File(docDir, reportFileName);

    Intent intent = new Intent(Intent.ACTION_VIEW);

    // getUriForFile throws IllegalArgumentException unless this authority matches a FileProvider
    // declared for the app and the file lies in one of its configured paths.
    intent.setDataAndType(FileProvider.getUriForFile(this.getContext(),
                                                     "com.elvonix.bip_app.fileprovider",
                                                     reportFile),
                          "application/pdf");
    // The read grant lets the chosen viewer open the content URI; NO_HISTORY keeps the viewer out
    // of the back stack once the user leaves it.
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

    Intent intChooser = Intent.createChooser(intent, this.getString(R.string.report_open_pdf_intent));
    try {
      this.startActivity(intChooser);
    } catch (ActivityNotFoundException notFound) {
      // When no activity can handle the intent, a warning tells the user that a PDF reader is
      // needed.
      Dialogs.showMessageDialog(this.getContext(),
                                this.getString(R.string.report_pdf_reader_required),
                                this.getString(R.string.report_pdf_reader_required_msg),
                                Dialogs.NoticeLevel.WARNING);
    }
  }


  private void sendReportPdf(final String reportFileName) {

    // The select runs asynchronously, and ReportEmailSender is handed this fragment and the file
    // name for the single-row result.
    AsyncQuery query = SQLite.select().from(MUser.class).async();
    query.querySingleResultCallback(new ReportEmailSender(this, reportFileName));

    query.execute();
  }


  public void onClickSendReport2Week() {
    this.sendReportPdf("Up_HealthReport_2weeks.pdf");
  }

  public void onClickSendReportMonth() {
    this.sendReportPdf("Up_HealthReport_30days.pdf");
  }

  public void onClickOpenReport2Week() {
    this.openReportPdf("Up_HealthReport_2weeks.pdf");
  }

  public void onClickOpenReportMonth() {
    this.openReportPdf("Up_HealthReport_30days.pdf");
  }


  public void onClickGenerateReport2Week() {
    // Generation needs the network; while offline, only a warning is shown and no service starts.
    if (NetworkUtils.isOnline(this.getContext())) {
      this.progressDialog.show();

      Intent intent2Week = new Intent(this.getContext(), GenerateReportIntentService.class);
      intent2Week.setAction(GenerateReportIntentService.Actions.REPORT_2WEEKS_ACTION);
      // ResultReceiver is Parcelable, so the service gets a handle through which its result codes
      // reach this fragment's receiver.
      intent2Week.putExtra("receiver", this.receiver);
      this.getContext().startService(intent2Week);
    } else {
      Dialogs.showMessageDialog(this.getContext(),
                                this.getString(R.string.report_no_connection_title),
                                this.getString(R.string.report_no_connection_msg),
                                Dialogs.NoticeLevel.WARNING);
    }
  }

  /**
   * Same steps as the two-week path, except that the action selects the 30-day report.
   */
  public void onClickGenerateReportMonth() {
    if (NetworkUtils.isOnline(this.getContext())) {
      this.progressDialog.show();

      Intent intentMonth = new Intent(this.getContext(), GenerateReportIntentService.class);
      intentMonth.setAction(GenerateReportIntentService.Actions.REPORT_MONTH_ACTION);
      intentMonth.putExtra("receiver", this.receiver);
      this.getContext().startService(intentMonth);
    } else {
      Dialogs.showMessageDialog(this.getContext(),
                                this.getString(R.string.report_no_connection_title),
                                this.getString(R.string.report_no_connection_msg),
                                Dialogs.NoticeLevel.WARNING);
    }
  }

  /**
   * Result code 0 carries progress, code 1 means storage is unavailable and code 2 that the report
   * could not be fetched. While detached, only the progress dialog is closed, because getString
   * and the view fields need an attached fragment.
   */
  private class ReportResultReceiver extends ResultReceiver {

    public ReportResultReceiver(Handler handler) {
      super(handler);
    }

    @Override public void onReceiveResult(int resultCode, Bundle resultData) {
      super.onReceiveResult(resultCode, resultData);

      if (!ReportFragment.this.isAdded()) {
        ReportFragment.this.progressDialog.cancel();
        return;
      }

      // Codes other than 0, 1 and 2 match no branch and leave the dialog showing.
      if (resultCode == 0) {

        // A missing key reads as 0. Example: a bundle with only KEY_PROGRESS_2WEEK=100 gives
        // progress_month 0, so only the two-week card updates and only that PDF opens.
        int progress_month = resultData.getInt("KEY_PROGRESS_MONTH", 0);
        int progress_2weeks = resultData.getInt("KEY_PROGRESS_2WEEK", 0);

        // The dialog's bar reflects only the two-week key.
        ReportFragment.this.progressDialog.setProgress(progress_2weeks);

        // At 100 the card gets today's date, the update label and becomes visible; then the dialog
        // closes and the PDF opens.
        if (progress_2weeks == 100) {
          String date = DateFormats.getShortDateFormat().format(System.currentTimeMillis());
          ReportFragment.this.report14DaysGenerateDate.setText(String.format(
                  ReportFragment.this.getString(R.string.report_file_created), date));
          ReportFragment.this.report14DaysGenerate.setText(R.string.report_update_button);
          ReportFragment.this.report14DaysCardViewItem.setVisibility(View.VISIBLE);

          ReportFragment.this.progressDialog.cancel();
          ReportFragment.this.openReportPdf("Up_HealthReport_2weeks.pdf");
        }

        // Same completion steps for the 30-day report; both blocks run for one bundle if both keys
        // are 100.
        if (progress_month == 100) {
          String date = DateFormats.getShortDateFormat().format(System.currentTimeMillis());
          ReportFragment.this.reportMonthGenerateDate.setText(String.format(
                  ReportFragment.this.getString(R.string.report_file_created), date));
          ReportFragment.this.reportMonthGenerate.setText(R.string.report_update_button);
          ReportFragment.this.reportMonthCardViewItem.setVisibility(View.VISIBLE);

          ReportFragment.this.progressDialog.cancel();
          ReportFragment.this.openReportPdf("Up_HealthReport_30days.pdf");
        }
      } else if (resultCode == 1) {
        ReportFragment.this.progressDialog.cancel();
        Dialogs.showMessageDialog(ReportFragment.this.getContext(),
                                  ReportFragment.this.getString(R.string.report_warning_no_sdcard),
                                  ReportFragment.this.getString(R.string.report_warning_no_sdcard_msg),
                                  Dialogs.NoticeLevel.WARNING);
      } else if (resultCode == 2) {
        ReportFragment.this.progressDialog.cancel();
        Dialogs.showMessageDialog(ReportFragment.this.getContext(),
                                  ReportFragment.this.getString(R.string.report_error),
                                  ReportFragment.this.getString(R.string.report_error_msg),
                                  Dialogs.NoticeLevel.WARNING);
      }
    }
  }
}
