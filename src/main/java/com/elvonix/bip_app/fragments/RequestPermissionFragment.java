package com.elvonix.bip_app.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.RequestPermissionActivity;
import com.elvonix.bip_app.adapters.IconTextItem;
import com.elvonix.bip_app.adapters.RequestPermissionRecyclerViewAdapter;
import com.elvonix.bip_app.sensing.permissions.PermissionsIntentService;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.UserPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * This Fragment is responsible for displaying the permissions to be requested from the user. It
 * relies on the RequestPermissionRecyclerViewAdapter, which displays the explanatory
 * icons and texts for every permission.
 * <p>
 * The RequestPermissionFragment is also responsible to display an optional `do not show again`
 * Switch and the corresponding btnOk button to initiate the permissions flow. When the switch is
 * checked, the {@link UserPreferences} are updated instead of requesting the permissions.
 * <p>
 * The results of the permission request are passed on to the {@link PermissionsIntentService}.
 */
public class RequestPermissionFragment extends Fragment {

  public static final String logTag = RequestPermissionFragment.class.getSimpleName();

  RecyclerView mRecyclerView;

  Switch mSwitchNeverAskAgain;

  private RequestPermissionRecyclerViewAdapter permissionAdapter;
  private List<String> requestedPermissions;
  /**
   * Filled by filterRequestablePermissions() from requestedPermissions and handed to the runtime
   * request.
   */
  List<String> permissionsToRequest = new ArrayList<>();

  /**
   * Defaults to true, so the switch shows unless the arguments explicitly pass false for
   * extraShowSwitch.
   */
  private boolean neverAskAgainEnabled = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_request_permission, container, false);
    ButterKnife.bind(this, view);

    // Without arguments no adapter is attached and requestedPermissions stays null, so
    // onBtnOkClicked() only logs an error.
    if(getArguments() != null) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

      Bundle extras = getArguments();
      this.neverAskAgainEnabled = extras.getBoolean(RequestPermissionActivity.Keys.extraShowSwitch, true);

      permissionAdapter = new RequestPermissionRecyclerViewAdapter();

      mRecyclerView.setLayoutManager(layoutManager);
      mRecyclerView.setAdapter(permissionAdapter);

      // A missing permissions extra leaves the adapter with no items.
      this.requestedPermissions = extras.getStringArrayList(RequestPermissionActivity.Keys.extraPermissions);
      if (this.requestedPermissions != null) {
        permissionAdapter.setPermissions(buildPermissionItems(this.requestedPermissions));
        permissionAdapter.notifyDataSetChanged();
      }
    }

    if(neverAskAgainEnabled) {
      mSwitchNeverAskAgain.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the switch's space in the layout, so the other views do
      // not shift.
      mSwitchNeverAskAgain.setVisibility(View.INVISIBLE);
    }

    return view;
  }


  /**
   * Builds one list item per requested permission, in input order. Coarse and fine location
   * collapse into a single location entry, and unlisted permissions get an item built from the raw
   * permission string.
   */
  private List<IconTextItem> buildPermissionItems(List<String> items) {
    List<IconTextItem> permissions = new ArrayList<>();
    boolean locationDisplayed = false;

    for(String item : items) {
      // Stays -1 for any permission not listed below, which sends it to the default case.
      int n = -1;
      switch (item) {
        case Manifest.permission.ACCESS_COARSE_LOCATION: n = 0; break;
        case Manifest.permission.ACCESS_FINE_LOCATION : n = 1; break;
        case Manifest.permission.WRITE_EXTERNAL_STORAGE: n = 2; break;
        case Manifest.permission.ACCESS_NETWORK_STATE: n = 3; break;
      }

      switch (n) {
        case 0:
        case 1:
          // coarse and fine location share a single entry
          if (!locationDisplayed) {
            IconTextItem iconTextItem = new IconTextItem();
            iconTextItem.setDescription(this
                    .getResources()
                    .getString(R.string.permission_title_location));
            iconTextItem.setTitle(this
                    .getResources()
                    .getString(R.string.permission_text_location));
            iconTextItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_permission_location));
            permissions.add(iconTextItem);
            locationDisplayed = true;
          }
          break;

        // second case group: external storage
        case 2:
          IconTextItem iconTextItem = new IconTextItem();
          iconTextItem.setDescription(this
                  .getResources()
                  .getString(R.string.permission_title_external_storage));
          iconTextItem.setTitle(this
                  .getResources()
                  .getString(R.string.permission_text_external_storage));
          iconTextItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_permission_external_storage));
          permissions.add(iconTextItem);
          break;

        // third case group: network state
        case 3:
          IconTextItem iconTextItem2 = new IconTextItem();
          iconTextItem2.setDescription(this
                  .getResources()
                  .getString(R.string.permission_title_network_state));
          iconTextItem2.setTitle(this
                  .getResources()
                  .getString(R.string.permission_text_network_state));
          iconTextItem2.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_permission_network_state));
          permissions.add(iconTextItem2);
          break;

          // no icon add...
          default:
            permissions.add(new IconTextItem(null, "", item));
          break;
      }

    }
    return permissions;
  }

  /**
   * Runtime permission requests exist only from SDK 23, so on older versions a click does nothing.
   */
  void onBtnOkClicked() {
    // runtime permissions are only requested on SDK versions >= 23
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

      // sanity check
      if (this.requestedPermissions != null) {

        // the 'do not ask me again' setting has been selected by the user:
        //  update the shared preferences and close the activity
        if (mSwitchNeverAskAgain.isChecked()) {
          // Stores false for the notification preference and closes the host activity without
          // requesting anything.
          UserPreferences.setPermissionNotificationShown(getContext(), false);
          getActivity().finish();
        }

        // the default case: request all permissions that can be requested at runtime
        else {
          // Filtering must run first, because it fills permissionsToRequest, which is requested
          // next.
          filterRequestablePermissions();
          requestPermissionsList(this.permissionsToRequest);
        }
      }

      else {
        AppLogger.error(logTag, "No permissions to request in extras.");
      }
    }
  }

  /**
   * Copies every requested permission except PACKAGE_USAGE_STATS, which cannot be granted through
   * the runtime dialog. Does nothing when requestedPermissions is null.
   */
  private void filterRequestablePermissions() {
    if(this.requestedPermissions == null) return;
    permissionsToRequest = new ArrayList<>();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      for (String p : this.requestedPermissions) {
        if (!p.equals(Manifest.permission.PACKAGE_USAGE_STATS)) {
          permissionsToRequest.add(p);
        }
      }
    }
    else {
      for (String p : this.requestedPermissions) {
        if (!p.equals(Manifest.permission.PACKAGE_USAGE_STATS)) {
          permissionsToRequest.add(p);
        }
      }
      permissionsToRequest = this.requestedPermissions;
    }
  }

  /**
   * Rejects a null list with NullPointerException. The request code 45054 must match the check in
   * onRequestPermissionsResult(), or the results are only logged.
   */
  private void requestPermissionsList(List<String> permissionsToRequestByRationale) {
    if (permissionsToRequestByRationale == null)
    {
      throw new NullPointerException("null == permissionsToRequestByRationale");
    }
    // Requesting permissions
    requestPermissions(
            permissionsToRequestByRationale.toArray(new String[0]),
            45054);
  }


  /**
   * Send a permissionResult Intent to the {@link PermissionsIntentService} with the granted
   * and denied permission requests and notify the host activity.
   * @param requestCode the code the permissions were requested with
   * @param permissions the requested permission identifiers
   * @param grantResults the grant results for the permission identifiers
   */
  @Override
  public void onRequestPermissionsResult(
          int requestCode,
          String[] permissions,
          int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Results for any other request code are only logged. The service is not started and the
    // activity is not notified.
    if (requestCode != 45054) {
      AppLogger.error(logTag,
              "in onRequestPermissionsResult() "
                      + "with wrong requestCode: " + Integer.toString(requestCode));
    } else {
      ArrayList<String> accepted = new ArrayList<>();
      ArrayList<String> denied = new ArrayList<>();
      // permissions and grantResults are parallel arrays. An empty result yields two empty lists,
      // which counts as nothing denied below.
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
          accepted.add(permissions[i]);
        } else {
          denied.add(permissions[i]);
        }
      }

      Intent permissionParsingIntent = new Intent(getActivity(), PermissionsIntentService.class);
      permissionParsingIntent.setAction(PermissionsIntentService.Actions.permissionResultAction);
      permissionParsingIntent.putStringArrayListExtra(
              PermissionsIntentService.Actions.grantedPermissionsExtra, accepted);
      permissionParsingIntent.putStringArrayListExtra(
              PermissionsIntentService.Actions.deniedPermissionsExtra, denied);
      getActivity().startService(permissionParsingIntent);

      // Reports item 2 as true only when no permission was denied.
      if (getActivity() instanceof ItemToggleListener) {
        ItemToggleListener listener = (ItemToggleListener) getActivity();
        listener.onItemToggled(2, denied.size() == 0);
      }

    }
  }

}
