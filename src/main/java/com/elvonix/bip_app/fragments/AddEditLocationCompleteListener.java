/*
 * Handles the result of a location request for the location-label fragment, writing into that
 * fragment's shared currentLocation, map and defaultLocation fields. When the task succeeds with a
 * non-null fix, it centres the map on that fix at zoom 16 and asks the fragment to refresh its
 * address. When the task fails or the fix is null, it centres on the default location and turns
 * off the my-location button. The fragment's map must already be set before this runs.
 */
package com.elvonix.bip_app.fragments;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class AddEditLocationCompleteListener implements OnCompleteListener<Location> {
    final AddEditLocationLabelFragment fragment;

    AddEditLocationCompleteListener(AddEditLocationLabelFragment fragment) {
        this.fragment = fragment;
    }

    public void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            // The result is stored even when it is null, so later readers of currentLocation see
            // the missing fix rather than an older one.
            this.fragment.currentLocation = task.getResult();
            if (this.fragment.currentLocation != null) {
                this.fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.fragment.currentLocation.getLatitude(), this.fragment.currentLocation.getLongitude()), 16.0F));
                this.fragment.updateAddress();
                return;
            }
            Log.d(AddEditLocationLabelFragment.TAG, "Current location is null. Using defaults.");
            Log.e(AddEditLocationLabelFragment.TAG, "Exception: %s", task.getException());
            this.fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.fragment.defaultLocation, 16.0F));
            this.fragment.map.getUiSettings().setMyLocationButtonEnabled(false);
            return;
        }
        Log.d(AddEditLocationLabelFragment.TAG, "Current location is null. Using defaults.");
        Log.e(AddEditLocationLabelFragment.TAG, "Exception: %s", task.getException());
        this.fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.fragment.defaultLocation, 16.0F));
        this.fragment.map.getUiSettings().setMyLocationButtonEnabled(false);
    }
}
