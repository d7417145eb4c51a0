/*
 * Time picker callback that converts the chosen hour and minute to milliseconds with DateUtils,
 * stores them as the home time of the fragment's locationDay, and shows the formatted time in
 * mHomeTime.
 */
package com.elvonix.bip_app.fragments;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.elvonix.bip_app.util.DateUtils;

class EditWorkHomeTimeListener implements TimePickerDialog.OnTimeSetListener
{
    final EditWorkHomeFragment fragment;

    EditWorkHomeTimeListener(EditWorkHomeFragment fragment){
    	this.fragment = fragment;
	}

	@Override public void onTimeSet(TimePicker view, int hourOfDay, int minute)
	{
        long startTime = DateUtils.toMillis(hourOfDay, minute, 0, 0);
		fragment.locationDay.setTimeHome(startTime);
		fragment.mHomeTime.setText(DateUtils.formatElapsed(startTime, 1));
	}
}
