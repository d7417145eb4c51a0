// Stands in for SublimePicker's SelectedDate (obfuscated name): the picked day.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class j {
    private final Calendar date;

    public j(Calendar date) { this.date = date; }

    public Calendar d() { return date; }
}
