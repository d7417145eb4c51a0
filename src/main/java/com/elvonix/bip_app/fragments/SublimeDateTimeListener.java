/*
 * Handles the picker's result for MoodSelectionFragment. On a selection it takes the picked start
 * date, sets its hour and minute, and stores the resulting Date in the fragment. It then marks the
 * fragment as editing and shows the date in the short date-time format. Cancelling changes
 * nothing.
 */
package com.elvonix.bip_app.fragments;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.elvonix.bip_app.util.DateFormats;

class SublimeDateTimeListener implements SublimeDatePickerFragment.DatePickerCallback {
    final MoodSelectionFragment fragment;

    SublimeDateTimeListener(MoodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(
            SelectedDate selection,
            int hourOfDay,
            int minute) {
        /* update the selected date and the shown date text */
        Calendar cal = selection.getStartDate();
        // Only the hour and minute are replaced; the date and any seconds from the picker's
        // Calendar are kept.
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        fragment.date = cal.getTime();
        // Set only after a real selection, so a cancelled picker leaves the flag as it was.
        fragment.isEditing = true;
        SimpleDateFormat sdf = DateFormats.getShortDateTimeFormat();
        fragment.mTvDateTime.setText(sdf.format(fragment.date));
    }

    @Override
    public void onCancelled() {
        /* no op */
    }
}
