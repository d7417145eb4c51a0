// Stands in for SublimePicker's SublimePicker: Android's date and time pickers with OK and Cancel.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.text.DateFormat;
import java.util.Calendar;

public class SublimePicker extends LinearLayout {
    private DatePicker datePicker;
    private TimePicker timePicker;
    private Button switcher;

    public SublimePicker(Context context) { this(context, null); }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initializePicker(SublimeOptions options, final SublimeListenerAdapter listener) {
        if (options == null) options = new SublimeOptions();
        removeAllViews();
        Context c = getContext();
        Calendar date = options.date;
        datePicker = new DatePicker(c);
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        timePicker = new TimePicker(c);
        timePicker.setIs24HourView(options.is24HourView);
        timePicker.setHour(options.hour >= 0 ? options.hour : date.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(options.minute >= 0 ? options.minute : date.get(Calendar.MINUTE));
        boolean both = (options.displayOptions & 3) == 3;
        boolean time = both ? options.picker == SublimeOptions.Picker.TIME_PICKER : (options.displayOptions & SublimeOptions.ACTIVATE_TIME_PICKER) != 0;
        addView(datePicker);
        addView(timePicker);
        LinearLayout buttons = new LinearLayout(c);
        switcher = new Button(c);
        switcher.setOnClickListener(v -> show(datePicker.getVisibility() == VISIBLE));
        switcher.setVisibility(both ? VISIBLE : GONE);
        Button cancel = new Button(c);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> listener.onCancelled());
        Button ok = new Button(c);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Calendar picked = (Calendar) date.clone();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // The recurrence is always DOES_NOT_REPEAT with a null rule, and a single day is
            // picked, so canPickDateRange has no effect, unlike the library's recurrence and
            // date-range pickers.
            listener.onDateTimeRecurrenceSet(this, new SelectedDate(picked), timePicker.getHour(), timePicker.getMinute(),
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        });
        buttons.addView(switcher);
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(buttons);
        show(time);
    }

    // Shows one picker; the switch button shows the other one's value and brings it up.
    private void show(boolean time) {
        datePicker.setVisibility(time ? GONE : VISIBLE);
        timePicker.setVisibility(time ? VISIBLE : GONE);
        Calendar c = Calendar.getInstance();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
        switcher.setText((time ? DateFormat.getDateInstance(DateFormat.MEDIUM) : DateFormat.getTimeInstance(DateFormat.SHORT)).format(c.getTime()));
    }
}
