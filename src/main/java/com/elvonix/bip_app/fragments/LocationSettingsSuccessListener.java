/*
 * Success handler for the same settings check. It collapses DashboardFragment, hides its three
 * fine-location warning icons and asks PermissionsIntentService to cancel the fine-location
 * notification.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.view.View;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.elvonix.bip_app.sensing.permissions.PermissionsIntentService;

class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
  final DashboardFragment fragment;

  LocationSettingsSuccessListener(final DashboardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(final LocationSettingsResponse locationSettingsResponse) {
    this.fragment.setExpanded(false);

    this.fragment.mIvWorkWarningFineLocation.setVisibility(View.INVISIBLE);
    this.fragment.mIvSleepWarningFineLocation.setVisibility(View.INVISIBLE);
    this.fragment.mIvActivityWarningFineLocation.setVisibility(View.INVISIBLE);

    final Context context = this.fragment.getContext();
    // A detached fragment has no context; the icons are still hidden, but the notification is not
    // cancelled. The application context is passed on, not the fragment's context.
    if (context != null) {
      PermissionsIntentService.startCancelFineLocationNotification(context.getApplicationContext());
    }
  }
}
