/*
 * Picker callback that merges the chosen date with the chosen hour and minute. It shows the result
 * in the fragment's bed-time field and sets it as the sleep span's start in epoch milliseconds.
 * Cancelling changes nothing.
 */
package com.elvonix.bip_app.fragments;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.elvonix.bip_app.util.DateFormats;

class EditSleepBedTimeListener implements SublimeDatePickerFragment.DatePickerCallback {

    final EditSleepFragment fragment;

    EditSleepBedTimeListener(EditSleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(com.appeaser.sublimepickerlibrary.datepicker.SelectedDate date, int hourOfDay, int minute) {
        Calendar calendar = date.getStartDate();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        SimpleDateFormat format = DateFormats.getDateTimeFormat();
        // The text and the stored start come from the same Calendar instant, so the field and the
        // span agree.
        fragment.mSleepBedTime.setText(format.format(calendar.getTime()));
        fragment.sleepSpan.setStart(calendar.getTime().getTime());
    }

    @Override
    public void onCancelled() {
    }
}
