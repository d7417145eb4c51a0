/*
 * Shows a screen asking the user to grant a permission in system settings. onCreateView reads the
 * permission list from the arguments and sets hasLocationPermission if coarse or fine location is
 * in it. That flag chooses the text and icons and, on OK, which settings screen opens: the app
 * details page (request code 4097) or usage access (4369). In usage access mode an AppOps watcher
 * is registered first, so a grant made on the settings screen is observed. onActivityResult
 * reports usage access to the host as item 1 toggled on, or finishes the activity after the app
 * details page.
 */
package com.elvonix.bip_app.fragments;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.RequestPermissionActivity;
import com.elvonix.bip_app.util.KeyBuilder;

import java.util.List;

/**
 * This Fragment is responsible for displaying the permission request for a feature that requires
 * the user to navigate to the settings and grant the permission there: either the usage access
 * settings or, for the location permission, the application details settings.
 */
public class RequestPermissionManuallyFragment extends Fragment {

  public static final String logTag = RequestPermissionFragment.class.getSimpleName();

  TextView mTvBack;
  ImageView mIvBack;
  ImageView mIvCentral;
  TextView mTvExplainPermission;
  /**
   * Set only in onCreateView; it stays false when no location permission is among the arguments,
   * and that selects the usage access mode.
   */
  boolean hasLocationPermission = false;

  /**
   * The two request codes let onActivityResult tell which settings screen returned; the package
   * URI makes the details page open for this app.
   */
  private void launchSettingsIntent() {
    if (hasLocationPermission) {
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
              Uri.fromParts("package", KeyBuilder.packageName(), null));

      startActivityForResult(intent, 4097);
    } else {
      startActivityForResult(
              new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
              4369);
    }
  }

  /**
   * Requires the fragment to be attached, because getActivity() supplies both the system service
   * and the package name. The listener receives the AppOpsManager instance along with this
   * fragment.
   */
  void startWatchingUsageAccess() {
    final AppOpsManager appOps = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);

    appOps.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS, getActivity().getApplicationContext().getPackageName(),
            new UsageStatsOpListener(this, appOps));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultCode is not inspected, so item 1 is reported as on whenever the user returns from
    // usage access settings, whether or not access was granted.
    if (requestCode == 4369
            && getActivity() instanceof ItemToggleListener) {
      ItemToggleListener listener = (ItemToggleListener) getActivity();
      listener.onItemToggled(1, true);
    }
    if (requestCode == 4097) {
      getActivity().finish();
    }
  }

  /**
   * Watching is registered before the settings screen opens, so a change made there reaches the
   * listener; location mode skips it.
   */
  void onBtnOkClicked() {
    if (!hasLocationPermission) {
      startWatchingUsageAccess();
    }
    launchSettingsIntent();
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_request_permission_manually, container, false);
    ButterKnife.bind(this, view);

    Bundle extras = getArguments();

    // A missing argument bundle or a missing list both leave permissions null, and the loop is
    // skipped.
    List<String> permissions = null;
    if (extras != null) {
      permissions = extras.getStringArrayList(RequestPermissionActivity.Keys.extraPermissions);
    }
    if (permissions != null) {
      for (String p : permissions) {
        // Stops at the first location entry, since one match is enough to switch to location mode.
        if (p.equals(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                p.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
          hasLocationPermission = true;
          break;
        }
      }
    }

    // Location mode replaces the central icon and the explanation text; usage access mode keeps
    // the layout defaults but hides the back text and icon.
    if (hasLocationPermission) {
      mIvCentral.setColorFilter(getResources().getColor(R.color.white));
      mIvCentral.setImageDrawable(getResources().getDrawable(R.drawable.ic_place));
      mTvExplainPermission.setText(R.string.missing_location_permission);
    } else {
      /* hide these fields when not asking for location permission */
      mTvBack.setVisibility(View.GONE);
      mIvBack.setVisibility(View.GONE);
    }

    return view;
  }


}
