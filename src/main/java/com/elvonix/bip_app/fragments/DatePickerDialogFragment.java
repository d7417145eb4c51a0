/*
 * Dialog fragment that shows a date picker and reports the chosen date to a listener set
 * beforehand. setDate and setOnDateSetListener take effect only if they are called before
 * onCreateDialog, which reads both fields once when it builds the dialog.
 */
package com.elvonix.bip_app.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends DialogFragment {
  private DatePickerDialog.OnDateSetListener dateSetListener;
  private Date date;

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
    final Calendar calendar = Calendar.getInstance();
    // With no date set, the picker opens on the current date from a fresh Calendar.
    if (this.date != null) {
      calendar.setTime(this.date);
    }
    final int year = calendar.get(Calendar.YEAR);
    // Calendar months are zero-based, the same range DatePickerDialog takes, so the month is
    // passed through unchanged.
    final int month = calendar.get(Calendar.MONTH);
    final int day = calendar.get(Calendar.DAY_OF_MONTH);

    return new DatePickerDialog(this.getActivity(), this.dateSetListener, year, month, day);
  }

  public void setOnDateSetListener(final DatePickerDialog.OnDateSetListener dateSetListener) {
    this.dateSetListener = dateSetListener;
  }

  public void setDate(final Date date) {
    this.date = date;
  }
}
