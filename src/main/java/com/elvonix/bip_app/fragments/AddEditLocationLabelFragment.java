/*
 * Lets the user create or edit a location label made of a title, a type chosen in a spinner, an
 * address and a point on a Google map. onCreateView binds the views, fills the spinner, loads a
 * label passed in the arguments for editing, and requests the map. onMapReady then checks the
 * location permission and centers the map on the stored point or on the device. Tapping the map or
 * the address opens a place picker, whose result sets selectedLocation, the marker and the address
 * text. On OK the title is checked and a background query looks for active labels near the point;
 * the label then goes to the registered LabelSavedListeners, or a warning dialog appears.
 */
package com.elvonix.bip_app.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.textfield.TextInputLayout;
import com.rtchagas.pingplacepicker.PingPlacePicker;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.LocationLabelAdapter;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.util.DrawableUtil;
import com.elvonix.bip_app.util.GeoUtil;
import com.elvonix.bip_app.util.KeyBuilder;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddEditLocationLabelFragment extends Fragment implements OnMapReadyCallback,
    GoogleMap.OnMapClickListener, AdapterView.OnItemSelectedListener, TextWatcher {

  /**
   * Request code for the place picker activity; onActivityResult acts only on results that carry
   * it.
   */
  private static final int PLACE_PICKER_REQUEST = 60350;
  public static final String TAG = "AddEditLocationLabelFragment";
  /**
   * Request code of the location permission request, checked in onRequestPermissionsResult.
   */
  private static final int REQUEST_CODE = 45054;

  /**
   * Fixed fallback point, used to build defaultLocation.
   */
  private static final double DEFAULT_LATITUDE = 47.076668, DEFAULT_LONGITUDE = 15.421371;
  /**
   * Factor that scales the nearby-label search box together with RADIUS; see
   * NearbyLabelsTask.doInBackground for the resulting distance.
   */
  private static final double DISTANCE_TOLERANCE = 1.1000000014901161;
  private static final double RADIUS = 100.0;

  /**
   * Argument keys. EXTRA_ACTION must hold EXTRA_EDIT_LABEL before onCreateView reads EXTRA_LABEL
   * as the label to edit.
   */
  public static final String
      EXTRA_EDIT_LABEL = KeyBuilder.actionName(TAG, "edit_label"),
      EXTRA_ACTION = KeyBuilder.keyName(TAG, "action"),
      EXTRA_LABEL = KeyBuilder.keyName(TAG, "label");

  /**
   * View fields are filled by the ButterKnife binding in onCreateView. They are null before bind
   * and after unbind.
   */
  MapView mMapView;
  TextView mTvAddress;
  TextInputLayout mTilTitle;
  EditText mEdTitle;
  TextView mTvTop;
  Button btnOk;
  Spinner mSpinner;

  /**
   * Set in onMapReady and null until then, which updateMyLocationLayer checks before use.
   */
  GoogleMap map;
  private boolean locationPermissionGranted;

  private Geocoder geocoder;

  LatLng defaultLocation = new LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE);
  Location currentLocation;
  /**
   * Receivers of the saved label. addListener keeps each listener at most once.
   */
  private List<LabelSavedListener> listeners = new ArrayList<>();
  private BitmapDescriptor markerIcon;
  private com.google.android.gms.location.FusedLocationProviderClient locationClient;

  /**
   * Read only in showLocationOnMap; while it is null, the camera zooms to the point instead.
   */
  private LatLngBounds bounds = null;
  private Marker marker = null;
  /**
   * Label being edited, or null for a new one. saveLabel creates it on the first save and keeps
   * it.
   */
  private MLocationLabel label;
  private boolean viewOnly = false;
  /**
   * Holds a type code from typeForName, not a spinner position; 0 is the code of the first entry.
   */
  private int labelType = 0;

  /**
   * Point the label will be saved at. It is set from the edited label or from the place picker.
   */
  LatLng selectedLocation = null;

  /**
   * The listener is optional; a null one is simply not registered here.
   */
  public static AddEditLocationLabelFragment newInstance(LabelSavedListener labelSavedListener) {

    AddEditLocationLabelFragment fragment = new AddEditLocationLabelFragment();
    if (labelSavedListener != null) {
      fragment.addListener(labelSavedListener);
    }

    return fragment;
  }

  /**
   * A listener already present (by equals) is not added again, so it is notified once per save.
   */
  public void addListener(LabelSavedListener labelSavedListener) {
    if (!listeners.contains(labelSavedListener)) {
      listeners.add(labelSavedListener);
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View inflate = layoutInflater.inflate(R.layout.fragment_add_edit_location_label, viewGroup, false);
    // Binding must happen before any of the view fields below are used.
    ButterKnife.bind(AddEditLocationLabelFragment.this, inflate);

    // Maps must be initialized before BitmapDescriptorFactory builds the marker icon on the next
    // line.
    MapsInitializer.initialize(getContext().getApplicationContext());

    markerIcon = BitmapDescriptorFactory.fromBitmap(DrawableUtil.toBitmap(getContext(), R.drawable.ic_marker_map));
    geocoder = new Geocoder(getContext().getApplicationContext(), Locale.getDefault());
    locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getActivity().getApplicationContext());

    // Forwards the saved state to the MapView's own onCreate.
    mMapView.onCreate(bundle);

    // The adapter is set before loadLabel runs, so setSelection can pick the label's entry.
    List<String> labelTypes = labelTypeNames();
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
        android.R.layout.simple_spinner_item, labelTypes);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    mSpinner.setAdapter(adapter);
    mSpinner.setOnItemSelectedListener(this);

    // Only the edit action with a non-null label switches to edit mode; in any other case the form
    // starts empty.
    if (getArguments() != null) {
      Bundle arguments = getArguments();
      if (arguments.containsKey(EXTRA_ACTION) && arguments.get(EXTRA_ACTION) != null) {
        String action = arguments.getString(EXTRA_ACTION);

        if (action != null && action.equals(EXTRA_EDIT_LABEL)) {
          MLocationLabel label = arguments.getParcelable(EXTRA_LABEL);
          if (label != null) {
            loadLabel(label);
          }
        }
      }
    }

    mEdTitle.addTextChangedListener(AddEditLocationLabelFragment.this);

    // INVISIBLE, unlike GONE, keeps the top text's space in the layout when it is hidden.
    if (viewOnly) {
      mTvTop.setVisibility(View.VISIBLE);
    } else {
      mTvTop.setVisibility(View.INVISIBLE);
    }

    // The map is requested last, and onMapReady continues the setup once it is loaded.
    mMapView.getMapAsync(AddEditLocationLabelFragment.this);
    return inflate;
  }

  /**
   * Spinner entries in display order. Positions 0 to 9 here are what spinnerPositionForType
   * returns, and typeForName matches these same strings back to type codes.
   */
  private List<String> labelTypeNames() {
    List<String> labelTypes = new ArrayList<>();
    labelTypes.add(getString(R.string.add_edit_label_fragment_other));
    labelTypes.add(getString(R.string.add_edit_label_fragment_home));
    labelTypes.add(getString(R.string.add_edit_label_fragment_work));
    labelTypes.add(getString(R.string.add_edit_label_fragment_physical_activity));
    labelTypes.add(getString(R.string.add_edit_label_fragment_social_activity));
    labelTypes.add(getString(R.string.add_edit_label_fragment_eat_drink));
    labelTypes.add(getString(R.string.add_edit_label_fragment_shopping));
    labelTypes.add(getString(R.string.add_edit_label_fragment_hotel));
    labelTypes.add(getString(R.string.add_edit_label_fragment_recreation));
    labelTypes.add(getString(R.string.add_edit_label_fragment_hobby));
    return labelTypes;
  }

  /**
   * Fills the form from an existing label and keeps the label, so saveLabel updates it instead of
   * creating a new one. For example, a label of type 1 selects position 2, the work entry.
   */
  private void loadLabel(MLocationLabel label) {
    this.label = label;
    selectedLocation = label.getLocation();

    mEdTitle.setText(label.getName());
    mTvAddress.setText(label.getAddress());
    mSpinner.setSelection(spinnerPositionForType(label.getType()));
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    map = googleMap;

    // The permission flag must be set before updateMyLocationLayer and centerMapOnDevice read it.
    requestLocationPermission();

    map.setOnMapClickListener(AddEditLocationLabelFragment.this);
    updateMyLocationLayer();
    centerMapOnDevice();
  }

  @Override
  public void onMapClick(LatLng latLng) {
    if (!viewOnly) {
      openPlacePicker(latLng);
    }
  }

  /**
   * Acts only when the permission is already granted. With no chosen point, the device's last
   * known location is fetched and handed to AddEditLocationCompleteListener. Otherwise the camera
   * zooms to the chosen point at level 16 and a marker is placed there.
   */
  private void centerMapOnDevice() {
    try {
      if (locationPermissionGranted) {
        if (selectedLocation == null) {
          locationClient.getLastLocation().addOnCompleteListener(getActivity(), new AddEditLocationCompleteListener(this));
        } else {
          map.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLocation, 16.0F));
          showLocationOnMap(selectedLocation);
        }
      }
    } catch (SecurityException e) {
      Log.e("Exception: %s", e.getMessage());
    }
  }

  private void requestLocationPermission() {
    // When it is not granted, the flag stays false until onRequestPermissionsResult arrives.
    if (androidx.core.content.ContextCompat.checkSelfPermission(getContext().getApplicationContext(),
        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      locationPermissionGranted = true;
    } else {
      androidx.core.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
    }
  }

  /**
   * Turns the my-location dot and button on or off to match the permission flag;
   * setMyLocationEnabled throws SecurityException without the permission, hence the catch. When
   * the permission is missing, it also clears currentLocation and asks for the permission again.
   */
  private void updateMyLocationLayer() {
    GoogleMap googleMap = map;
    if (googleMap == null) {
      return;
    }

    try {
      if (locationPermissionGranted) {
        googleMap.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
      } else {
        googleMap.setMyLocationEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        currentLocation = null;
        requestLocationPermission();
      }
    } catch (SecurityException e) {
      Log.e("Exception: %s", e.getMessage());
    }
  }

  /**
   * Acts only on a successful place picker result; a canceled pick leaves the point, the marker
   * and the address unchanged.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == PLACE_PICKER_REQUEST && resultCode == Activity.RESULT_OK) {
      Place place = PingPlacePicker.getPlace(data);

      selectedLocation = place.getLatLng();
      showLocationOnMap(selectedLocation);
      setAddressFromPlace(place);
    }
  }

  /**
   * MapView lifecycle events are forwarded by hand, here and in the overrides below, as MapView
   * requires.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    mMapView.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onLowMemory() {
    mMapView.onLowMemory();
    super.onLowMemory();
  }

  @Override
  public void onDestroy() {
    mMapView.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    mMapView.onPause();
    super.onPause();
  }

  @Override
  public void onResume() {
    mMapView.onResume();
    super.onResume();
  }

  /**
   * The flag is reset first, so a denial, an empty result or another request code all leave it
   * false. In that case updateMyLocationLayer asks for the permission again.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    locationPermissionGranted = false;
    if (requestCode == REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      locationPermissionGranted = true;
    }
    updateMyLocationLayer();
  }

  /**
   * Tapping the address reopens the place picker unless viewOnly is set.
   */
  void onTvAddressClicked() {
    if (!viewOnly) {
      openPlacePicker(selectedLocation);
    }
  }

  /**
   * Builds the picker intent with the two API keys from string resources and starts it; the chosen
   * place comes back in onActivityResult. Without Google Play services it logs the error and shows
   * a short toast instead.
   */
  private void openPlacePicker(LatLng latLng) {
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

  /**
   * Checks the title and type first. With no picked point and no edited label, it asks whether to
   * use the current location; otherwise the nearby search decides whether to save. A missing title
   * shows the field error, which onTextChanged clears once text is typed.
   */
  void onBtnOkClicked() {
    if (hasTitle() && hasValidType()) {

      if (isLocationUnset()) {
        buildCurrentLocationDialog().show();
      } else {
        new NearbyLabelsTask(this).execute(selectedLocation);
      }

    } else if (!hasTitle()) {
      showTitleError();
      mTilTitle.setErrorEnabled(true);
    }
  }

  /**
   * Counts as unset only for a new label with no picked point; an edited label counts as set even
   * if its stored location is null.
   */
  private boolean isLocationUnset() {
    return selectedLocation == null && label == null;
  }

  /**
   * The question ends with whatever address text is shown, such as a line set by updateAddress.
   */
  private androidx.appcompat.app.AlertDialog buildCurrentLocationDialog() {
    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
    builder.setIcon(R.drawable.ic_warning);
    builder.setTitle(R.string.fragment_add_edit_label_current_location);
    builder.setMessage(getString(R.string.fragment_add_edit_label_current_location_long) + " " + mTvAddress.getText().toString().trim() + "?");
    builder.setPositiveButton(R.string.ok, new LocationOkDialogListener(this));
    builder.setNegativeButton(android.R.string.cancel, new LocationDialogDismissListener(this));
    return builder.create();
  }

  private void showTitleError() {
    mTilTitle.setError(getString(R.string.add_edit_location_label_error_title));
  }

  /**
   * Titles made only of whitespace count as empty, matching the trim in saveLabel.
   */
  private boolean hasTitle() {
    return !mEdTitle.getText().toString().trim().isEmpty();
  }

  private boolean hasValidType() {
    return labelType != -1;
  }

  // Looks up the active labels inside the bounding box around the chosen location
  static class NearbyLabelsTask extends AsyncTask<LatLng, Float, Boolean> {

    /**
     * Held weakly, so a pending query does not keep a closed fragment alive.
     */
    WeakReference<AddEditLocationLabelFragment> fragmentRef;
    /**
     * Filled by doInBackground and read in onPostExecute on the main thread.
     */
    List<MLocationLabel> labels;

    public NearbyLabelsTask(AddEditLocationLabelFragment labelFragment) {
      fragmentRef = new WeakReference<>(labelFragment);
    }

    /**
     * Runs on a worker thread and loads every active label inside a square around the first
     * location. The distance passed is sqrt(2) × 100 × 1.1 ≈ 155.6.
     */
    @Override
    protected Boolean doInBackground(LatLng... locations) {

      if (locations.length > 0) {
        LatLng center = locations[0];

        // box.minX and box.maxX feed the latitude filters, box.minY and box.maxY the longitude filters.
        com.google.maps.android.geometry.Bounds box = GeoUtil.getSquareBounds(center, Math.sqrt(2.0) * RADIUS * DISTANCE_TOLERANCE);
        Where builder = SQLite.select().from(MLocationLabel.class)
            .where(new SQLOperator[]{LocationLabelAdapter.latitudeColumn.greaterThanOrEq(box.minX)});
        builder.and(LocationLabelAdapter.latitudeColumn.lessThanOrEq(box.maxX));

        builder.and(LocationLabelAdapter.longitudeColumn.greaterThanOrEq(box.minY));
        builder.and(LocationLabelAdapter.longitudeColumn.lessThanOrEq(box.maxY));

        builder.and(LocationLabelAdapter.activeColumn.eq(true));
        labels = builder.queryList();

        return true;
      } else {
        return false;
      }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {

      // The fragment may be gone by now; in that case nothing is shown or saved.
      AddEditLocationLabelFragment labelFragment = fragmentRef.get();
      if (labelFragment == null) {
        return;
      }

      if (aBoolean) {

        // A label with no active labels nearby is saved at once; a new label near active ones
        // shows the already-labeled dialog. An edited label is saved only if its own positive id
        // is among the nearby ones; otherwise the already-labeled dialog appears.
        if (labels.size() > 0 && labelFragment.label != null) {
          //when editing, save only if the edited label is among the nearby ones
          boolean saved = false;
          for (MLocationLabel label : labels) {
            if (label.getId() > 0 &&
                labelFragment.label.getId() > 0 &&
                label.getId() == labelFragment.label.getId()) {
              //if is edit location -> save
              labelFragment.saveLabel();
              saved = true;
            }
          }
          if (!saved) {
            labelFragment.buildAlreadyLabeledDialog().show();
          }
        } else if (labels.size() > 0) {
          labelFragment.buildAlreadyLabeledDialog().show();
        } else { //else save
          labelFragment.saveLabel();
        }
      } else {
        // Shown here when doInBackground received no location.
        labelFragment.buildAlreadyLabeledDialog().show();
      }
    }
  }

  /**
   * Creates a label only when none is being edited, copies the form into it and marks it active.
   * Nothing here writes to storage; the label goes to each registered listener. The title is
   * trimmed, but the address is stored as shown.
   */
  private void saveLabel() {

    if (label == null) {
      label = new MLocationLabel();
      label.setTimeStampCreated(System.currentTimeMillis());
    }
    label.setLocation(selectedLocation);
    label.setName(mEdTitle.getText().toString().trim());
    label.setType(labelType);
    label.setAddress(mTvAddress.getText().toString());
    // The creation time is set only for a new label; the edit time is set on every save.
    label.setTimeStampEdited(System.currentTimeMillis());
    label.setActive(true);

    for (LabelSavedListener listener : listeners) {
      listener.onLabelSaved(label);
    }
  }

  /**
   * Shown by NearbyLabelsTask when active labels lie near the point or when no location was
   * searched.
   */
  private androidx.appcompat.app.AlertDialog buildAlreadyLabeledDialog() {
    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
    builder.setIcon(R.drawable.ic_warning);
    builder.setTitle(R.string.fragment_add_edit_label_already_labeled);
    builder.setMessage(getString(R.string.fragment_add_edit_label_already_labeled_long));
    builder.setPositiveButton(R.string.ok, new AddEditLocationDismissListener(this));
    builder.setNegativeButton(android.R.string.cancel, new AddEditCancelDismissListener(this));
    return builder.create();
  }


  /**
   * The lint suppression covers setMyLocationEnabled, which is called below only after the
   * permission flag is checked.
   */
  @SuppressLint("MissingPermission")
  private void showLocationOnMap(LatLng latLng) {

    // When bounds is set, it replaces the fixed zoom of 16 and is applied with a padding of 0.
    if (bounds != null) {
      map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
    } else {
      map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0F));
    }

    // Hides the device dot while a chosen point is marked.
    if (locationPermissionGranted) {
      map.setMyLocationEnabled(false);
    }

    // The previous marker is removed, so at most one marker shows at a time.
    if (marker != null) {
      marker.remove();
    }

    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.icon(markerIcon);
    markerOptions.position(latLng);
    marker = map.addMarker(markerOptions);
  }

  private void setAddressFromPlace(Place place) {

    // The place must carry an address, since getAddress() is dereferenced here.
    String name = place.getAddress().toString();
    mTvAddress.setText(name);
  }

  /**
   * Clears the title error as soon as any text is typed; the check skips the call when no error is
   * shown.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (mTilTitle.isErrorEnabled() && s.length() > 0) {
      mTilTitle.setErrorEnabled(false);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    //unimplemented
  }

  @Override
  public void afterTextChanged(Editable s) {
    //unimplemented
  }

  /**
   * Reverse-geocodes currentLocation, asking for one result, and shows its first address line if
   * there is one. currentLocation must be non-null. Geocoder does blocking work and throws
   * IOException when the lookup fails; the address text then stays as it was.
   */
  final void updateAddress() {
    try {
      List<Address> addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
      if (addresses != null && addresses.size() > 0 && addresses.get(0).getMaxAddressLineIndex() >= 0) {
        mTvAddress.setText(addresses.get(0).getAddressLine(0));
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Maps the chosen entry's text back to a type code, so the stored type does not depend on the
   * entry's position.
   */
  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
    labelType = typeForName((String) mSpinner.getItemAtPosition(i));
  }

  /**
   * Inverse of typeForName over the order in labelTypeNames. For example, type 2 gives position 1
   * (home) and type 8 gives position 7 (hotel). Types 0 and 7 and any unknown code fall back to
   * position 0, the other entry.
   */
  private int spinnerPositionForType(int type) {
    switch (type) {

      case 1:
        return 2;
      case 2:
        return 1;
      case 3:
        return 3;
      case 4:
        return 4;
      case 5:
        return 5;
      case 6:
        return 6;
      case 8:
        return 7;
      case 9:
        return 8;
      case 10:
        return 9;
      default:
        return 0;
    }

  }

  /**
   * Compares against the localized entry texts; an unmatched name, including the other entry,
   * gives 0.
   */
  private int typeForName(String name) {
    if (name.equals(getString(R.string.add_edit_label_fragment_home))) {
      return 2;
    }

    if (name.equals(getString(R.string.add_edit_label_fragment_work))) {
      return 1;
    }

    if (name.equals(getString(R.string.add_edit_label_fragment_physical_activity))) {
      return 3;
    }

    if (name.equals(getString(R.string.add_edit_label_fragment_social_activity))) {
      return 4;
    }

    if (name.equals(getString(R.string.add_edit_label_fragment_shopping))) {
      return 6;
    }

    if (name.equals(getString(R.string.add_edit_label_fragment_eat_drink))) {
      return 5;
    }

    if (name.equals(getString(R.string.add_edit_label_fragment_hobby))) {
      return 10;
    }

    if (name.equals(getString(R.string.add_edit_label_fragment_recreation))) {
      return 9;
    }

    if (name.equals(getString(R.string.add_edit_label_fragment_hotel))) {
      return 8;
    }

    return 0;
  }

  /**
   * With nothing selected, the type goes back to 0, the same code as the other entry.
   */
  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
    labelType = 0;
  }

  /**
   * Callback that receives the filled label from saveLabel.
   */
  public interface LabelSavedListener {
    void onLabelSaved(MLocationLabel label);
  }
}
