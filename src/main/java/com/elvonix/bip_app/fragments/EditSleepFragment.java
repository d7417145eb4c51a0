/*
 * Lets the user correct the bed time and wake-up time of one sleep span. onCreateView binds the
 * views, parses the span from a JSON argument and shows its date and both times. Tapping either
 * time opens a SublimeDatePickerFragment set to time-only, seeded from the stored start or end,
 * with bedTimeCallback or upTimeCallback set as its callback. isValid accepts the span only when
 * it starts no later than it ends, and save hands it to SaveEditProcessIntentService.
 */
package com.elvonix.bip_app.fragments;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.google.gson.Gson;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.EditActivity;
import com.elvonix.bip_app.activities.VisibilityListener;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.processing.SaveEditProcessIntentService;
import com.elvonix.bip_app.util.DateFormats;
import com.elvonix.bip_app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditSleepFragment extends Fragment implements EditActivity.SavableFragment {


    TextView mSleepWakeupText;
    TextView mSleepBedText;
    TextView mSleepBedTime;
    TextView mSleepUpTime;
    TextView mSleepDetails;
    TextView mSleepTextDate;

    /**
     * The picker callbacks edit this in place and save sends it. It stays null when the argument
     * JSON parsed to null, and both click handlers then return early.
     */
    MSleepTimeSpan sleepSpan;

    /**
     * A start of 1,000 with an end of 29,800,000 passes, equal values pass, and an end earlier
     * than the start fails.
     */
    @Override
    public boolean isValid() {

        return sleepSpan != null && sleepSpan.getStart() <= sleepSpan.getEnd();
    }

    /**
     * Both callback objects are built once with this fragment instance when it is created, not on
     * each click.
     */
    SublimeDatePickerFragment.DatePickerCallback bedTimeCallback = new EditSleepBedTimeListener(this);
    SublimeDatePickerFragment.DatePickerCallback upTimeCallback = new EditSleepUpTimeListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_edit_sleep, container, false);

        ButterKnife.bind(this, rootView);

        mSleepBedText.setText(getString(R.string.edit_sleep_bed_time_text) + ":");
        mSleepWakeupText.setText(getString(R.string.edit_sleep_wakeup_time_text) + ":");

        Bundle arguments = getArguments();


        Gson gson = new Gson();
        String jsonSleepSpan = arguments.getString(EditActivity.SLEEP_TIMESPAN_EXTRA);

        sleepSpan = gson.fromJson(jsonSleepSpan, MSleepTimeSpan.class);

        if (sleepSpan != null) {
            SimpleDateFormat dateFormat = DateFormats.getFullDateFormat();
            // The date heading uses the end of the span, so a night that starts late on one day is
            // listed under the day it ends.
            mSleepTextDate.setText(dateFormat.format(sleepSpan.getEnd()));

            SimpleDateFormat timeFormat = DateFormats.getDateTimeFormat();

            mSleepBedTime.setText(timeFormat.format(sleepSpan.getStart()));
            mSleepUpTime.setText(timeFormat.format(sleepSpan.getEnd()));

            // Called only for a span not already marked edited.
            if (!sleepSpan.isEdited())
                sleepSpan.setGenuineData();

        } else {
            mSleepBedTime.setText("-");
            mSleepUpTime.setText("-");
        }


        return rootView;
    }

    void onSleepBedTimeClicked() {

        if (sleepSpan == null)
            return;

        // DateUtils.dateTimeFromMillis turns the stored start into a Date. That Date is then read
        // back through a calendar in the default locale to get the hour and minute the picker
        // opens on.
        Date bedTime = DateUtils.dateTimeFromMillis(sleepSpan.getStart()).getTime();


        SublimeDatePickerFragment sdp = new SublimeDatePickerFragment();
        sdp.setCallback(bedTimeCallback);

        Calendar today = Calendar.getInstance(Locale.getDefault());
        today.setTime(bedTime);
        int hour = today.get(Calendar.HOUR_OF_DAY);
        int minute = today.get(Calendar.MINUTE);

        // The picker follows the device's 12- or 24-hour setting.
        Boolean is24Hour = DateFormat.is24HourFormat(getContext());


        Pair<Boolean, SublimeOptions> result = buildPickerOptions(today, hour, minute, is24Hour);

        // The options travel to the picker as a parcelable under SUBLIME_OPTIONS, and both pickers
        // are shown under the same tag SUBLIME_PICKER.
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", result.second);
        sdp.setArguments(bundle);
        sdp.setStyle(1, 0);

        sdp.show(getActivity().getSupportFragmentManager(), "SUBLIME_PICKER");

    }

    /**
     * Mirrors onSleepBedTimeClicked for the end of the span and passes upTimeCallback; the local
     * named bedTime here holds the wake-up time.
     */
    void onSleepUpTimeClicked() {

        if (sleepSpan == null)
            return;

        Date bedTime = DateUtils.dateTimeFromMillis(sleepSpan.getEnd()).getTime();
        SublimeDatePickerFragment sdp = new SublimeDatePickerFragment();
        sdp.setCallback(upTimeCallback);

        Calendar today = Calendar.getInstance(Locale.getDefault());
        today.setTime(bedTime);
        int hour = today.get(Calendar.HOUR_OF_DAY);
        int minute = today.get(Calendar.MINUTE);

        Boolean is24Hour = DateFormat.is24HourFormat(getContext());
        Pair<Boolean, SublimeOptions> result = buildPickerOptions(today, hour, minute, is24Hour);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", result.second);
        sdp.setArguments(bundle);
        sdp.setStyle(1, 0);

        sdp.show(getActivity().getSupportFragmentManager(), "SUBLIME_PICKER");


    }

    @Override
    public void save() {
        SaveEditProcessIntentService.sendSleepSpanUpdate(getContext(), sleepSpan);
        if (getActivity() instanceof VisibilityListener)
            ((VisibilityListener) getActivity()).onVisibilityChanged(true);
    }

    /**
     * Builds options for a time-only picker, with the date taken from the given calendar and range
     * picking off; the pair's second element carries the options.
     */
    Pair<Boolean, SublimeOptions> buildPickerOptions(Calendar date, int hour, int minute, boolean is24h) {


        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER);
        options.setDisplayOptions(3);
        options.setTimeParams(hour, minute, is24h);
        options.setDateParams(date);
        options.setCanPickDateRange(false);


        return new Pair<>(true, options);
    }

    @Override
    public int getErrorMessage() {
        return R.string.edit_sleep_incorrect_values;
    }
}
