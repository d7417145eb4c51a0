package com.elvonix.bip_app.fragments;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MUser;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.io.File;

/**
 * Runs when the user query finishes and opens an email chooser with the report file attached.
 */
class ReportEmailSender implements QueryTransaction.QueryResultSingleCallback<MUser> {
  final ReportFragment fragment;
  final String fileName;

  ReportEmailSender(final ReportFragment fragment, final String fileName) {
    this.fragment = fragment;
    this.fileName = fileName;
  }

  @Override
  public void onSingleQueryResult(@NonNull final QueryTransaction transaction, @Nullable final MUser result) {
    // ACTION_SENDTO needs a mailto URI; without a user or plain username it stays "mailto:" with
    // no recipient.
    String mailTo = "mailto:";
    if (result != null && result.getUsernamePlain() != null) {
      mailTo = mailTo + result.getUsernamePlain();
    }

    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailTo));
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, this.fragment.getString(R.string.report_email_subject));
    emailIntent.putExtra(Intent.EXTRA_TEXT, this.fragment.getString(R.string.report_email_message));

    // The report is shared from the app's external documents directory.
    final File dir = this.fragment.getContext()
                                  .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    // getExternalFilesDir returns null when external storage is unavailable; then no chooser is
    // opened at all.
    if (dir != null) {
      // The file's existence is not checked before it is attached.
      // A content URI with a read grant, as the mail app cannot read this folder itself. SENDTO
      // does not carry EXTRA_STREAM into the grant, so the URI is also set as clip data.
      final Uri pdf = FileProvider.getUriForFile(this.fragment.getContext(), "com.elvonix.bip_app.fileprovider",
                                                 new File(dir + File.separator + this.fileName));

      emailIntent.putExtra(Intent.EXTRA_STREAM, pdf);
      emailIntent.setClipData(ClipData.newRawUri("", pdf));
      emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      this.fragment.startActivity(Intent.createChooser(emailIntent, this.fragment.getString(R.string.report_email_send_via_mail)));
    }
  }
}
