/*
 * Shows one day's phone, messaging and social media times and lets the user correct only the time
 * spent with family and friends. onCreateView parses two JSON arguments: an app-usage day for the
 * three read-only times and a location day for the editable one. Tapping the family-and-friends
 * field opens a 24-hour TimePickerDialog whose listener is an EditSocialActivityTimeSetListener.
 * save sends only the location day to SaveEditProcessIntentService.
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
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.processing.SaveEditProcessIntentService;
import com.elvonix.bip_app.util.DateFormats;
import com.elvonix.bip_app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EditSocialActivityFragment extends Fragment implements EditActivity.SavableFragment {

    TextView mActivityTextPhone;
    TextView mActivityTextMessaging;
    TextView mActivityTextSocialmedia;
    TextView mPhoneTime;
    TextView mMessagingTime;
    TextView mSocialmediaTime;

    TextView mSocialActivityTextDate;
    TextView mSocialActivityDetails;

    TextView mTvFamilyFriends;
    EditText mEdFamilyFriends;
    /**
     * The only model this fragment keeps and saves; the app-usage day exists only inside
     * onCreateView.
     */
    MLocationDay locationDay;

    /**
     * Passes when the location day exists and its family-and-friends time is zero or more.
     */
    @Override
    public boolean isValid() {
        return locationDay != null && locationDay.getTimeFamilyFriends() >= 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_social_activity, container, false);

        ButterKnife.bind(this, rootView);

        final String phone = getString(R.string.social_activity_phone_call) + ":";
        final String messaging = getString(R.string.social_activity_messaging) + ":";
        final String socialmedia = getString(R.string.social_activity_social_media) + ":";

        mActivityTextPhone.setText(phone);
        mActivityTextSocialmedia.setText(socialmedia);
        mActivityTextMessaging.setText(messaging);


        Bundle arguments = getArguments();

        if (arguments != null) {
            Gson gson = new Gson();
            MAppUsageStatsDay socialMediaDay = gson.fromJson(arguments.getString(EditActivity.SOCIAL_ACTIVITY_DAY_EXTRA), MAppUsageStatsDay.class);
            locationDay = gson.fromJson(arguments.getString(EditActivity.LOCATION_DAY_EXTRA), MLocationDay.class);

            // The fields are filled only when both days parsed. If only the location day parsed,
            // no text is set, but locationDay stays assigned, so the picker and save still act on
            // it.
            if (socialMediaDay != null && locationDay != null) {
                SimpleDateFormat dateFormat = DateFormats.getFullDateFormat();

                mSocialActivityTextDate.setText(dateFormat.format(socialMediaDay.getDate().getTime()));
                mPhoneTime.setText(DateUtils.formatElapsed(socialMediaDay.getTimePhone(), 1));
                mMessagingTime.setText(DateUtils.formatElapsed(socialMediaDay.getTimeMessenger(), 1));
                mSocialmediaTime.setText(DateUtils.formatElapsed(socialMediaDay.getTimeSocial(), 1));
                mEdFamilyFriends.setText(DateUtils.formatElapsed(locationDay.getTimeFamilyFriends(), 1));

                if (!socialMediaDay.isEdited())
                    socialMediaDay.setGenuineData();

            }
        } else {
            mPhoneTime.setText("-");
            mMessagingTime.setText("-");
            mSocialmediaTime.setText("-");
            mEdFamilyFriends.setText("-");
        }


        return rootView;

    }

    /**
     * Does nothing until a location day is loaded. The picker's hour and minute come from
     * calendars that DateUtils.utcCalendar builds from the stored family-and-friends time, and the
     * final true makes it a 24-hour picker.
     */
    void onFamilyFriendsTimeClicked() {

        if (locationDay == null)
            return;

        Calendar calendar = DateUtils.utcCalendar(locationDay.getTimeFamilyFriends());
        int minute = calendar.get(Calendar.MINUTE);
        int hour = DateUtils.utcCalendar(locationDay.getTimeFamilyFriends()).get(Calendar.HOUR_OF_DAY);
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.THEME_HOLO_LIGHT, new EditSocialActivityTimeSetListener(this), hour, minute, true);
        dialog.setTitle(getString(R.string.edit_family_friends));
        dialog.show();
    }


    @Override
    public void save() {
        // Only the location day is sent, because the family-and-friends time is the one value this
        // screen changes.
        SaveEditProcessIntentService.sendLocationDayUpdate(getContext(), locationDay);

        if (getActivity() instanceof VisibilityListener)
            ((VisibilityListener) getActivity()).onVisibilityChanged(true);

    }

    @Override
    public int getErrorMessage() {
        // Uses the same invalid-values message resource as the activity screen.
        return R.string.edit_activity_incorrect_values;
    }
}
