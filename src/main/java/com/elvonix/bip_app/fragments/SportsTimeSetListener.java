/*
 * Time picker listener for EditActivityFragment. It turns the picked hour and minute, with zero
 * for the last two parts, into milliseconds through DateUtils.toMillis. It stores that value as
 * sports time on locationDay and shows the same value formatted in mSportsTime.
 */
package com.elvonix.bip_app.fragments;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.elvonix.bip_app.util.DateUtils;

class SportsTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  final EditActivityFragment fragment;

  SportsTimeSetListener(final EditActivityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTimeSet(final TimePicker timePicker, final int hourOfDay, final int minute) {
    final long duration = DateUtils.toMillis(hourOfDay, minute, 0, 0);
    this.fragment.locationDay.setTimeSports(duration);
    this.fragment.mSportsTime.setText(DateUtils.formatElapsed(duration, 1));
  }
}
