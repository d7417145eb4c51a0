/*
 * Failure handler for a location settings check started from DashboardFragment. If showResolution
 * is set and the error can be resolved, it starts the system dialog for changing the settings.
 * Otherwise it shows the fine-location warning icons for work, sleep and activity. In either case
 * it expands the fragment afterwards.
 */
package com.elvonix.bip_app.fragments;

import android.content.IntentSender;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class LocationSettingsFailureListener implements OnFailureListener {
  final DashboardFragment fragment;
  final boolean showResolution;

  LocationSettingsFailureListener(final DashboardFragment fragment, final boolean showResolution) {
    this.fragment = fragment;
    this.showResolution = showResolution;
  }

  @Override
  public void onFailure(@NonNull final Exception e) {
    if (this.showResolution && e instanceof ResolvableApiException) {
      // The outcome returns to the fragment's activity with request code 4643. If the intent
      // cannot be sent, the exception is dropped and the warning icons stay as they were.
      try {
        ((ResolvableApiException) e).startResolutionForResult(this.fragment.getActivity(), 4643);
      } catch (final IntentSender.SendIntentException ignored) {
      }
    } else {
      this.fragment.mIvWorkWarningFineLocation.setVisibility(View.VISIBLE);
      this.fragment.mIvSleepWarningFineLocation.setVisibility(View.VISIBLE);
      this.fragment.mIvActivityWarningFineLocation.setVisibility(View.VISIBLE);
    }

    // This runs on both paths, whether the resolution started or the warnings were shown.
    this.fragment.setExpanded(true);
  }
}
