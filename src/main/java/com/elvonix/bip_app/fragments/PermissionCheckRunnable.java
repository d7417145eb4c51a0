package com.elvonix.bip_app.fragments;

import android.Manifest;

import com.elvonix.bip_app.util.FeatureUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Finds missing permissions and then either requests them, shows the manual-fix dialog, or
 * continues the app flow.
 */
class PermissionCheckRunnable implements Runnable {
  final PageRoboRequestPermissions permissions;
  final boolean checkRationale;

  PermissionCheckRunnable(final PageRoboRequestPermissions permissions, final boolean checkRationale) {
    this.permissions = permissions;
    this.checkRationale = checkRationale;
  }

  @Override
  public void run() {
    final ArrayList<String> toBeRequested = new ArrayList<>();

    // Fine and coarse location, the two that hasLocationPermissions() checks.
    if (!this.permissions.hasLocationPermissions()) {
      toBeRequested.add(Manifest.permission.ACCESS_FINE_LOCATION);
      toBeRequested.add(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    FeatureUtils.isEnabled();

    // Permissions without a rationale to show are not requested again;
    // the manual permission dialog is shown for them instead.
    if (this.checkRationale) {
      // An explicit iterator lets entries be removed during the loop without a
      // ConcurrentModificationException.
      final Iterator<String> iterator = toBeRequested.iterator();
      while (iterator.hasNext()) {
        final String permission = iterator.next();
        // Android also returns false before the first request, so this filter applies only when
        // checkRationale is set.
        if (!this.permissions.shouldShowRequestPermissionRationale(permission)) {
          iterator.remove();
          // This method never clears the flag; it only sets it.
          this.permissions.showDialogOnResume = true;
        }
      }
    }

    // Request all required permissions.
    if (!toBeRequested.isEmpty()) {
      final String[] identifiers = toBeRequested.toArray(new String[0]);
      // The result handler must check this same request code, 42.
      this.permissions.requestPermissions(identifiers, 42);
    } else {
      // Either all necessary permissions have been granted
      // or all other (already rejected) permissions require manual fix-up.

      if (this.permissions.showDialogOnResume) {
        // Reached when every entry was removed above because it had no rationale.
        this.permissions.createManualPermissionDialog()
                        .show();
      } else {
        // All permissions are granted. Continue with the next part of the app.
        this.permissions.activity.goToNextPage();
      }
    }
  }
}
