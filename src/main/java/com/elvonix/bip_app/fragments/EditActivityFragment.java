/*
 * Lets the user correct one day's walking, cycling, running and sports durations. onCreateView
 * binds the views, parses the day from a JSON argument and fills the fields. Each time field opens
 * a 24-hour TimePickerDialog seeded from the stored value, and the picked hour and minute are
 * written back into the model and shown again. Walking, cycling and running live on the activity
 * day, while sports lives on the location day, and save hands both to
 * SaveEditProcessIntentService. The click handlers depend on onCreateView having run, because the
 * view fields and the models are only set there.
 */
package com.elvonix.bip_app.fragments;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.EditActivity;
import com.elvonix.bip_app.activities.VisibilityListener;
import com.elvonix.bip_app.adapters.DayEntries;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.processing.SaveEditProcessIntentService;
import com.elvonix.bip_app.util.DateFormats;
import com.elvonix.bip_app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EditActivityFragment extends Fragment implements EditActivity.SavableFragment {

    /**
     * These views are package-private so EditActivityFragment_ViewBinding can assign them when
     * ButterKnife.bind runs in onCreateView; they are null before that and after unbind.
     */
    TextView mActivityTextWalking;
    TextView mActivityTextCycling;
    TextView mActivityTextRunning;
    TextView mActivityTextSports;
    EditText mWalkingTime;
    EditText mCyclingTime;
    EditText mRunningTime;
    EditText mSportsTime;
    TextView mActivityTextDate;
    TextView mActivityDetails;

    /**
     * The picker callbacks edit these in place and save sends them as they are. Both stay null
     * when no arguments were given or the JSON parsed to null, and that is what the click handlers
     * check.
     */
    MActivityDay activityDay;
    MLocationDay locationDay;

    private DayEntries activityData;

    /**
     * Passes when the activity day exists and each of the four durations is zero or more; walking
     * 0, cycling 1,800,000, running 0 and sports 600,000 pass, while any single negative value
     * fails.
     */
    @Override
    public boolean isValid() {

        return activityDay != null &&
                activityDay.getTimeCycling() >= 0 &&
                activityDay.getTimeRunning() >= 0 &&
                activityDay.getTimeWalking() >= 0 &&
                locationDay.getTimeSports() >= 0;

    }

    /**
     * Does nothing until a day is loaded. The picker opens on the hour and minute of the calendar
     * that DateUtils.utcCalendar builds from the stored cycling time.
     */
    void onActivityCyclingClicked() {

        if (activityDay == null)
            return;

        Calendar calendar = DateUtils.utcCalendar(activityDay.getTimeCycling());
        int minute = calendar.get(Calendar.MINUTE);
        int hour = DateUtils.utcCalendar(activityDay.getTimeCycling()).get(Calendar.HOUR_OF_DAY);
        // The final true gives a 24-hour picker, so hours run from 0 to 23. On confirm,
        // DateUtils.alterTimeOfMilliseconds folds the picked hour and minute into the model, and
        // the field is refreshed from the updated value so the text and the model agree.
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.THEME_HOLO_LIGHT, (timePicker, selectedHour, selectedMinute) -> {
            activityDay.setTimeCycling(DateUtils.alterTimeOfMilliseconds(activityDay.getTimeCycling(), selectedHour, selectedMinute));
            mCyclingTime.setText(DateUtils.formatElapsed(activityDay.getTimeCycling(), 1));
        }, hour, minute, true);
        dialog.setTitle(getString(R.string.edit_activity_select_cycling));
        dialog.show();
    }

    /**
     * Same flow as cycling, applied to the running time of activityDay.
     */
    void onActivityRunningClicked() {

        if (activityDay == null)
            return;

        Calendar calendar = DateUtils.utcCalendar(activityDay.getTimeRunning());
        int minute = calendar.get(Calendar.MINUTE);
        int hour = DateUtils.utcCalendar(activityDay.getTimeRunning()).get(Calendar.HOUR_OF_DAY);
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.THEME_HOLO_LIGHT, (timePicker, selectedHour, selectedMinute) -> {
            activityDay.setTimeRunning(DateUtils.alterTimeOfMilliseconds(activityDay.getTimeRunning(), selectedHour, selectedMinute));
            mRunningTime.setText(DateUtils.formatElapsed(activityDay.getTimeRunning(), 1));
        }, hour, minute, true);
        dialog.setTitle(getString(R.string.edit_activity_select_running));
        dialog.show();
    }


    /**
     * Same flow, but the sports time is held on locationDay, so the guard checks locationDay
     * rather than activityDay.
     */
    void onActivitySportsClicked() {

        if (locationDay == null)
            return;

        Calendar calendar = DateUtils.utcCalendar(locationDay.getTimeSports());
        int minute = calendar.get(Calendar.MINUTE);
        int hour = DateUtils.utcCalendar(locationDay.getTimeSports()).get(Calendar.HOUR_OF_DAY);
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.THEME_HOLO_LIGHT, (timePicker, selectedHour, selectedMinute) -> {
            locationDay.setTimeSports(DateUtils.alterTimeOfMilliseconds(locationDay.getTimeSports(), selectedHour, selectedMinute));
            mSportsTime.setText(DateUtils.formatElapsed(locationDay.getTimeSports(), 1));
        }, hour, minute, true);
        dialog.setTitle(getString(R.string.edit_activity_select_sports));
        dialog.show();
    }

    /**
     * Same flow for the walking time on activityDay.
     */
    void onActivityWalkingClicked() {
        if (activityDay == null)
            return;

        Calendar calendar = DateUtils.utcCalendar(activityDay.getTimeWalking());
        int minute = calendar.get(Calendar.MINUTE);
        int hour = DateUtils.utcCalendar(activityDay.getTimeWalking()).get(Calendar.HOUR_OF_DAY);
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.THEME_HOLO_LIGHT, (timePicker, selectedHour, selectedMinute) -> {
            activityDay.setTimeWalking(DateUtils.alterTimeOfMilliseconds(activityDay.getTimeWalking(), selectedHour, selectedMinute));
            mWalkingTime.setText(DateUtils.formatElapsed(activityDay.getTimeWalking(), 1));
        }, hour, minute, true);
        dialog.setTitle(getString(R.string.edit_activity_select_walking));
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_activity, container, false);

        // Runs EditActivityFragment_ViewBinding, which fills the view fields and wires the four
        // time fields to the click handlers; every later use of those fields depends on this line.
        ButterKnife.bind(this, rootView);

        final String walking = getString(R.string.physical_activity_walking) + ":";
        final String cycling = getString(R.string.physical_activity_cycling) + ":";
        final String running = getString(R.string.physical_activity_running) + ":";
        final String sports = getString(R.string.physical_activity_sport_general) + ":";

        mActivityTextWalking.setText(walking);
        mActivityTextCycling.setText(cycling);
        mActivityTextRunning.setText(running);
        mActivityTextSports.setText(sports);

        Bundle arguments = getArguments();

        if (arguments != null) {
            Gson gson = new Gson();
            // The whole day arrives as DayEntries JSON under ACTIVITY_DAY_EXTRA. If parsing yields
            // null, the models stay null and the time fields keep their layout text.
            String jsonData = arguments.getString(EditActivity.ACTIVITY_DAY_EXTRA);

            activityData = gson.fromJson(jsonData, DayEntries.class);

            if (activityData != null) {
                SimpleDateFormat dateFormat = DateFormats.getFullDateFormat();
                activityDay = activityData.activity;
                locationDay = activityData.location;

                mActivityTextDate.setText(dateFormat.format(activityDay.getDate().getTime()));
                mWalkingTime.setText(DateUtils.formatElapsed(activityDay.getTimeWalking(), 1));
                mCyclingTime.setText(DateUtils.formatElapsed(activityDay.getTimeCycling(), 1));
                mRunningTime.setText(DateUtils.formatElapsed(activityDay.getTimeRunning(), 1));

                mSportsTime.setText(DateUtils.formatElapsed(locationDay.getTimeSports(), 1));

                // setGenuineData is called only for a day not yet marked edited, so a day that was
                // already edited is left as it is.
                if (!activityDay.isEdited())
                    activityDay.setGenuineData();

            }
        } else {
            // With no arguments at all, each time field shows a dash, and every picker handler
            // returns early because the models are null.
            mWalkingTime.setText("-");
            mCyclingTime.setText("-");
            mRunningTime.setText("-");
            mSportsTime.setText("-");
        }

        return rootView;
    }

    @Override
    public void save() {

        // The activity part goes out first and the location part second; the sports time is stored
        // on the location day and would not be sent with the activity day alone.
        SaveEditProcessIntentService.sendActivityDayUpdate(getContext(), activityDay);
        SaveEditProcessIntentService.sendLocationDayUpdate(getContext(), locationDay);

        // onVisibilityChanged(true) is reported only when the host implements VisibilityListener;
        // other hosts get no callback.
        if (getActivity() instanceof VisibilityListener)
            ((VisibilityListener) getActivity()).onVisibilityChanged(true);
    }

    /**
     * Resource id of the message for values that fail isValid.
     */
    @Override
    public int getErrorMessage() {
        return R.string.edit_activity_incorrect_values;
    }
}
