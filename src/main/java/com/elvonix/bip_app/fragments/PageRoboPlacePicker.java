/*
 * One intro page of PageActivity that shows fixed HTML texts and a button starting the
 * PingPlacePicker with the app's Google API keys. A picked place is sent to DbIntentService as an
 * active location label of type home, and the pager then moves to the next page. View fields and
 * clicks come from PageRoboPlacePicker_ViewBinding, and ViewStateHelper saves and restores the
 * fragment's state around recreation.
 */
package com.elvonix.bip_app.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.libraries.places.api.model.Place;
import com.rtchagas.pingplacepicker.PingPlacePicker;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.PageActivity;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.processing.DbIntentService;
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.views.BaseFragment;

import state.ViewStateHelper;

/**
 * Intro page on the page_robo_template layout: its button opens the place picker, and the picked
 * place is stored as the first labelled place, of type home.
 */
public class PageRoboPlacePicker extends BaseFragment {
    public static final String TAG = "PageRoboPlacePicker";
    /**
     * onActivityResult recognises the picker result by this request code.
     */
    private static final int PLACE_PICKER_REQUEST = 60351;

    TextView mTvHeader;
    ImageView mIvRobo;
    TextView mTvDescription;
    TextView mTvMore;
    Button mButton;

    /**
     * Only the one-argument constructor sets it; onActivityResult needs it to move the pager on.
     */
    private PageActivity activity;

    /**
     * The empty constructor is the one the system uses when it recreates the fragment.
     */
    public PageRoboPlacePicker() {
    }

    @SuppressLint("ValidFragment")
    public PageRoboPlacePicker(PageActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_robo_template, container, false);
        // Reads back what onSaveInstanceState stored through ViewStateHelper.
        ViewStateHelper.restoreInstanceState(this, savedInstanceState);

        // Must run before the setup below, which uses every bound field.
        ButterKnife.bind(this, view);

        mIvRobo.setImageResource(R.drawable.ic_robo_standard);
        mTvHeader.setText(Html.fromHtml(getString(R.string.robo_intro_home_1_html)));
        mTvDescription.setText(Html.fromHtml(getString(R.string.robo_intro_place_picker_html)));
        // This page shows both the more text and the button, so both are made visible here.
        mTvMore.setVisibility(View.VISIBLE);
        mTvMore.setText(Html.fromHtml(getString(R.string.robo_intro_more_info)));
        mButton.setText(R.string.robo_intro_place_picker_button);
        mButton.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Both keys come from string resources; if Play services is unavailable, build throws and the
     * user gets a short toast with the message instead of the picker.
     */
    public void onButtonClick() {
        PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
        builder.setAndroidApiKey(getString(R.string.key_google_apis_android));
        builder.setMapsApiKey(getString(R.string.key_google_apis_maps));
        try {
            startActivityForResult(builder.build(getActivity()), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e(TAG, "Google Play services not available", e);
            Toast.makeText(getContext(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onClickMore() {
        Dialogs.showMessageDialog(
                getContext(),
                getString(R.string.robo_intro_more_info_dialog_title),
                getString(R.string.robo_intro_home_3_html),
                Dialogs.NoticeLevel.INFO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or another request code leaves the page and the pager as they are.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == Activity.RESULT_OK) {
            Place place = PingPlacePicker.getPlace(data);

            // Type 2 is home (see AddEditLocationLabelFragment.typeForName).
            MLocationLabel label = new MLocationLabel();
            label.setLocation(place.getLatLng());
            label.setName(getString(R.string.add_edit_label_fragment_home));
            label.setType(2);
            label.setAddress(place.getAddress());
            label.setTimeStampCreated(System.currentTimeMillis());
            // A new label has the same created and edited time.
            label.setTimeStampEdited(label.getTimeStampCreated());
            label.setActive(true);
            // The label is only handed to the service; the pager moves on without waiting for it
            // to be stored.
            DbIntentService.sendAddEditLocationLabel(getContext().getApplicationContext(), label);

            activity.goToNextPage();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restoreInstanceState call in onCreateView.
        ViewStateHelper.saveInstanceState(this, outState);
    }
}
