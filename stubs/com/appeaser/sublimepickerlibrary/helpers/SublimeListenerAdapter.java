// Stands in for SublimePicker's SublimeListenerAdapter: receives the picked values or the cancel.
package com.appeaser.sublimepickerlibrary.helpers;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

public abstract class SublimeListenerAdapter {
    public abstract void onCancelled();

    public abstract void onDateTimeRecurrenceSet(SublimePicker picker, SelectedDate selectedDate, int hourOfDay, int minute,
                                                 SublimeRecurrencePicker.RecurrenceOption option, String recurrenceRule);
}
