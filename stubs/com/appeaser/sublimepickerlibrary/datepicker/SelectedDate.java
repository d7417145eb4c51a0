// Stands in for SublimePicker's SelectedDate.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate extends j {
    public SelectedDate(Calendar date) { super(date); }
}
