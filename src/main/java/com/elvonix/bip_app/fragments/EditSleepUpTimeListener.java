/*
 * Picker callback that merges the chosen date with the chosen hour and minute. It shows the result
 * in the fragment's up-time field and sets it as the sleep span's end in epoch milliseconds.
 * Cancelling changes nothing.
 */
package com.elvonix.bip_app.fragments;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.elvonix.bip_app.util.DateFormats;

class EditSleepUpTimeListener implements SublimeDatePickerFragment.DatePickerCallback {

    final EditSleepFragment fragment;

    EditSleepUpTimeListener(EditSleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(com.appeaser.sublimepickerlibrary.datepicker.SelectedDate date, int hourOfDay, int minute) {
        Calendar calendar = date.getStartDate();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        SimpleDateFormat format = DateFormats.getDateTimeFormat();
        fragment.mSleepUpTime.setText(format.format(calendar.getTime()));
        // Example: picking 07:15 on a date stores that day's 07:15 in the calendar's zone as
        // milliseconds since the epoch.
        fragment.sleepSpan.setEnd(calendar.getTime().getTime());
    }

    @Override
    public void onCancelled() {
    }
}
