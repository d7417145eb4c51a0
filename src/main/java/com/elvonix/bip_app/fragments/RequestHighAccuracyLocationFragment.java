/*
 * Confirmation screen for high-accuracy location. onCreateView reads a boolean from the arguments.
 * onBtnOkClicked then does one of three things: it records the never-ask-again choice and
 * finishes, it asks LocationPermissionSensor to check location settings with the activity as
 * resolution host, or it logs an error and finishes.
 */
package com.elvonix.bip_app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.RequestPermissionActivity;
import com.elvonix.bip_app.sensing.permissions.LocationPermissionSensor;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.util.UserPreferences;

/**
 * Fragment for the high accuracy location request.
 */
public class RequestHighAccuracyLocationFragment extends Fragment {

  public static final String TAG = RequestPermissionFragment.class.getSimpleName();

  /**
   * Marker with no methods; onBtnOkClicked starts the settings check only when the hosting
   * activity implements it.
   */
  public interface HighAccuracyHost {

  }

  /**
   * Stays false when there are no arguments, which sends the OK button down the logging branch.
   */
  private boolean highAccuracyRequested = false;

  Switch mSwitchNeverAskAgain;


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  void onBtnOkClicked() {
    // A ticked switch wins: false is stored for the fine-location-missing notification preference,
    // and the activity finishes without any settings check.
    if (mSwitchNeverAskAgain.isChecked()) {
      UserPreferences.setFineLocationMissingNotificationShown(getContext().getApplicationContext(), false);
      getActivity().finish();
    } else {
      if(highAccuracyRequested && getActivity() instanceof HighAccuracyHost){
        LocationPermissionSensor locationPermissionSensor =
          new LocationPermissionSensor(getContext());

        locationPermissionSensor.setResolutionActivity(true, getActivity());

        try {
          locationPermissionSensor.checkLocationSettings();
        } catch (Exception e) {
          // Any exception from the settings check is printed and ends the activity.
          e.printStackTrace();
          getActivity().finish();
        }
      }else{
        AppLogger.error(TAG, "onCreate() ... Action is Constants.ACTION_REQUEST_PRIORITY_HIGH_ACCURACY_LOCATION but no status found.");

        getActivity().finish();
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_request_high_accuracy_location, container, false);
    ButterKnife.bind(this, view);

    Bundle data = getArguments();

    if (data != null) {

      // The cast unboxes the stored value, so arguments that exist must hold this key as a
      // Boolean; a missing key gives null and throws NullPointerException.
      highAccuracyRequested = (boolean) data.get(RequestPermissionActivity.Keys.extraPriorityHighAccuracyStatus);
    }

    return view;
  }

  void onSwitchNeverAskAgainClicked() {
    // Only turning the switch on shows the warning; the switch keeps whatever state the user set.
    if (mSwitchNeverAskAgain.isChecked()) {
      Dialogs.showMessageDialog(getContext(),
                                getString(R.string.are_you_sure),
                                getString(R.string.are_you_sure_gps_message),
                                Dialogs.NoticeLevel.WARNING);
    }
  }
}
