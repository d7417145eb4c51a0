// Stands in for SublimePicker's SelectedDate: the picked day.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {
    private final Calendar date;

    public SelectedDate(Calendar date) { this.date = date; }

    public Calendar getStartDate() { return date; }
}
