/*
 * Takes the time picked in a TimePickerDialog for EditSocialActivityFragment. It converts the hour
 * and minute to milliseconds with DateUtils.toMillis, stores the result as the family-and-friends
 * time on the fragment's locationDay, and shows it in mEdFamilyFriends formatted by
 * DateUtils.formatElapsed.
 */
package com.elvonix.bip_app.fragments;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.elvonix.bip_app.util.DateUtils;

class EditSocialActivityTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  final EditSocialActivityFragment fragment;

  EditSocialActivityTimeSetListener(EditSocialActivityFragment editSocialActivityFragment) {
    this.fragment = editSocialActivityFragment;
  }

  @Override
  public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
    long time = DateUtils.toMillis(hourOfDay, minute, 0, 0);
    this.fragment.locationDay.setTimeFamilyFriends(time);
    this.fragment.mEdFamilyFriends.setText(DateUtils.formatElapsed(time, 1));
  }
}
