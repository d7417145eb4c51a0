/*
 * Dialog that hosts a SublimePicker and reports the user's choice through an optional
 * DatePickerCallback. onCreateView inflates the picker, reads SublimeOptions from the
 * "SUBLIME_OPTIONS" argument and initializes the picker with a SublimePickerAdapter. That adapter
 * calls back into this fragment's callback field and then dismisses the fragment.
 */
package com.elvonix.bip_app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.elvonix.bip_app.R;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class SublimeDatePickerFragment extends DialogFragment {

    /**
     * Callback for when the user has selected a date or cancelled the picker
     */
    public interface DatePickerCallback {
        void onDateSelected(com.appeaser.sublimepickerlibrary.datepicker.SelectedDate selectedDate, int hourOfDay, int minute);
        void onCancelled();
    }

    /**
     * Set only through setCallback and not saved with the fragment, so after system re-creation it
     * is null and picker results go to no callback.
     */
    DatePickerCallback callback;

    SublimePicker picker;

    SublimeListenerAdapter pickerListener = new SublimePickerAdapter(this);

    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());

    {
        // Instance initializers run in source order, so timeFormat has already been created when
        // its time zone is set here.
        timeFormat.setTimeZone(TimeZone.getDefault());
    }

    public SublimeDatePickerFragment() {
    }

    public void setCallback(DatePickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        picker = (SublimePicker) getActivity().getLayoutInflater().inflate(R.layout.sublime_picker, container);
        Bundle arguments = getArguments();
        SublimeOptions options = null;
        // Without arguments, options stays null and that null is handed to initializePicker.
        if (arguments != null) {
            options = arguments.getParcelable("SUBLIME_OPTIONS");
        }

        picker.initializePicker(options, pickerListener);

        return picker;
    }
}
