/*
 * Receives the time picked in EditWorkHomeFragment's TimePickerDialog and turns hour and minute
 * into a long through DateUtils.toMillis. It stores that value as the location day's work time and
 * shows it, formatted by DateUtils.formatElapsed, in mWorkTime.
 */
package com.elvonix.bip_app.fragments;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.elvonix.bip_app.util.DateUtils;

class WorkHomeTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final EditWorkHomeFragment fragment;
    
    WorkHomeTimeSetListener(final EditWorkHomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onTimeSet(final TimePicker timePicker, final int hourOfDay, final int minute) {
        final long milliseconds = DateUtils.toMillis(hourOfDay, minute, 0, 0);
        this.fragment.locationDay.setTimeWork(milliseconds);
        this.fragment.mWorkTime.setText(DateUtils.formatElapsed(milliseconds, 1));
    }
}
