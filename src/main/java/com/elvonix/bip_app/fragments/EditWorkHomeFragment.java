/*
 * Shows one day's work and home durations, read from a JSON argument, and lets the user pick new
 * values with 24-hour time pickers. onCreateView binds the views through ButterKnife, parses the
 * MLocationDay and fills the texts. The two click handlers open pickers, and separate listener
 * classes receive the chosen times. The host calls isValid, save and getErrorMessage through
 * EditActivity.SavableFragment. save queues the day with SaveEditProcessIntentService and then
 * passes true to the host's onVisibilityChanged if the host is a VisibilityListener.
 */
package com.elvonix.bip_app.fragments;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.EditActivity;
import com.elvonix.bip_app.activities.VisibilityListener;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.processing.SaveEditProcessIntentService;
import com.elvonix.bip_app.util.DateFormats;
import com.elvonix.bip_app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EditWorkHomeFragment extends Fragment implements EditActivity.SavableFragment {
    TextView mWorkTime;

    TextView mHomeTime;

    TextView mWorkHomeTextWork;

    TextView mWorkHomeTextHome;

    TextView mLocationTextDate;

    TextView mLocationDetails;

    /**
     * Null when the argument is missing or parses to null; both time-click handlers return early
     * in that case.
     */
    MLocationDay locationDay;

    @Override
    public boolean isValid() {
        // Valid only when a day is present and neither duration is negative, so zero durations
        // pass.
        return (locationDay != null &&
                locationDay.getTimeHome() >= 0 &&
                locationDay.getTimeWork() >= 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_work_home, container, false);
        // Binding must run before the setText calls below, because it is what fills the TextView
        // fields.
        ButterKnife.bind(this, rootView);
        mWorkHomeTextHome.setText(getString(R.string.edit_work_home_txt_home) + ":");
        mWorkHomeTextWork.setText(getString(R.string.edit_work_home_txt_work) + ":");
        Bundle args = getArguments();
        // getArguments must be non-null here; a missing key yields a null string, which
        // Gson.fromJson turns into null, so the dash branch runs.
        locationDay = new Gson().fromJson(args.getString(EditActivity.LOCATION_DAY_EXTRA), MLocationDay.class);
        if (locationDay != null) {
            SimpleDateFormat dateFormat = DateFormats.getFullDateFormat();
            mLocationTextDate.setText(dateFormat.format(locationDay.getDate().getTime()));
            mWorkTime.setText(DateUtils.formatElapsed(locationDay.getTimeWork(), 1));
            mHomeTime.setText(DateUtils.formatElapsed(locationDay.getTimeHome(), 1));
            if (!locationDay.isEdited())
                locationDay.setGenuineData();
        } else {
            mWorkTime.setText("-");
            mHomeTime.setText("-");
        }
        return rootView;
    }

    void onWorkHomeHomeTimeClicked() {
        if (locationDay == null) return;
        // utcCalendar is called once for each field; the picker opens at that hour and minute, and
        // the final true selects 24-hour mode.
        int minutes = DateUtils.utcCalendar(locationDay.getTimeHome()).get(Calendar.MINUTE);
        int hours = DateUtils.utcCalendar(locationDay.getTimeHome()).get(Calendar.HOUR_OF_DAY);
        // The chosen time goes to a listener object built around this fragment, not back through a
        // method of this class.
        TimePickerDialog mTimePicker = new TimePickerDialog( getActivity(),
                TimePickerDialog.THEME_HOLO_LIGHT,
                new EditWorkHomeTimeListener(this),
                hours,
                minutes,
                true);
        mTimePicker.setTitle(getString(R.string.edit_location_select_hometime));
        mTimePicker.show();
    }

    void onWorkHomeWorkTimeClicked() {
        if (locationDay == null) return;
        int minutes = DateUtils.utcCalendar(locationDay.getTimeWork()).get(Calendar.MINUTE);
        int hours = DateUtils.utcCalendar(locationDay.getTimeWork()).get(Calendar.HOUR_OF_DAY);
        TimePickerDialog mTimePicker = new TimePickerDialog( getActivity(),
                TimePickerDialog.THEME_HOLO_LIGHT,
                new WorkHomeTimeSetListener(this),
                hours,
                minutes,
                true);
        mTimePicker.setTitle(getString(R.string.edit_location_select_worktime));
        mTimePicker.show();
    }

    @Override
    public void save() {
        // The update is sent first; a host that is not a VisibilityListener receives no
        // notification.
        SaveEditProcessIntentService.sendLocationDayUpdate(getContext(), locationDay);
        if (getActivity() instanceof VisibilityListener) {
            ((VisibilityListener) getActivity()).onVisibilityChanged(true);
        }
    }

    @Override
    public int getErrorMessage() {
        // The same message is returned whichever check in isValid failed.
        return R.string.edit_activity_incorrect_values;
    }
}
