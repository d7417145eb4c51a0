/*
 * Listener handed to SublimePicker by SublimeDatePickerFragment. Each picker outcome is forwarded
 * to the fragment's callback if one is set, and then the fragment is dismissed either way.
 */
package com.elvonix.bip_app.fragments;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

class SublimePickerAdapter extends SublimeListenerAdapter {
    final SublimeDatePickerFragment fragment;
    SublimePickerAdapter(SublimeDatePickerFragment sublimeDatePickerFragment) {
        super();
        this.fragment = sublimeDatePickerFragment;
    }

    @Override
    public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker,
                                              SelectedDate selectedDate,
                                              int hourOfDay, int minute,
                                              SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                              String recurrenceRule) {
        // The callback is read when the event arrives, so a setCallback made after the picker was
        // initialized still takes effect; the recurrence option and rule are not forwarded.
        SublimeDatePickerFragment.DatePickerCallback datePickerCallback = fragment.callback;
        if (datePickerCallback != null) {
            datePickerCallback.onDateSelected(selectedDate, hourOfDay, minute);
        }
        // Dismissal does not depend on a callback being set, so the dialog closes even when
        // nothing receives the result.
        fragment.dismiss();
    }

    @Override
    public void onCancelled() {

        SublimeDatePickerFragment.DatePickerCallback datePickerCallback = fragment.callback;
        if (datePickerCallback != null) {
            datePickerCallback.onCancelled();
        }
        fragment.dismiss();
    }
}
