/*
 * Copies the fragment's currentLocation into selectedLocation as a LatLng and then runs the
 * fragment's OK handler, so the handler sees the new selection. currentLocation must be non-null
 * by the time this runs.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

import com.google.android.gms.maps.model.LatLng;

class LocationOkDialogListener
        implements DialogInterface.OnClickListener {
    final AddEditLocationLabelFragment fragment;

    LocationOkDialogListener(AddEditLocationLabelFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.selectedLocation = new LatLng(this.fragment.currentLocation.getLatitude(), this.fragment.currentLocation.getLongitude());
        this.fragment.onBtnOkClicked();
    }
}
