// Stands in for SublimePicker's SublimeRecurrencePicker: its recurrence choices.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption { DOES_NOT_REPEAT }
}
