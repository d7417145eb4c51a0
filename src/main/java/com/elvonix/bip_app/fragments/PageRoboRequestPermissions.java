/*
 * Pager page shown while location access is missing. It waits for a permission result, then either
 * moves the host PageActivity to its next page or offers the retry button, the info link and, when
 * showDialogOnResume is set, a dialog leading to the system app settings. onPageSelected and
 * onButtonClick schedule a delayed check through PermissionCheckRunnable, and
 * onRequestPermissionsResult records that a result arrived and picks the outcome. Until a result
 * arrives, swiping right stays locked.
 */
package com.elvonix.bip_app.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.PageActivity;
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.util.KeyBuilder;
import com.elvonix.bip_app.views.BaseFragment;
import state.ViewStateHelper;

public class PageRoboRequestPermissions extends BaseFragment implements DialogInterface.OnClickListener {

  /**
   * Stays null after the no-argument constructor, yet onPageSelected and the denied branch of
   * onRequestPermissionsResult dereference it, so those need an instance built with the activity
   * constructor.
   */
  PageActivity activity;
  /**
   * Turns true on the first permission result and is never reset; onPageSelected uses it to choose
   * between locking the page and showing the retry controls.
   */
  private boolean permissionResultReceived=false;
  /**
   * Package-visible; this class only clears it, and reads it after a permission result to decide
   * whether the manual dialog opens.
   */
  boolean showDialogOnResume=false;

  TextView mTvHeader;
  ImageView mIvRobo;
  TextView mTvDescription;
  TextView mTvMore;
  Button mButton;


  public PageRoboRequestPermissions() {
  }

  @SuppressLint("ValidFragment")
  public PageRoboRequestPermissions(PageActivity activity) {
    this.activity = activity;
  }

  /**
   * Checks the permissions again after a short delay.
   */
  private void scheduleRecheck(boolean showDialogOnResume){
    // new Handler() takes the calling thread's looper, so PermissionCheckRunnable runs on that
    // thread 500 ms later with the given flag.
    Handler h = new Handler();
    h.postDelayed(new PermissionCheckRunnable(this, showDialogOnResume), 500);
  }

  /**
   * Builds but does not show a cancelable dialog; its OK button calls this fragment's onClick,
   * which opens the app settings.
   */
  final AlertDialog createManualPermissionDialog() {
    final AlertDialog dialog;

    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    builder.setTitle(R.string.mission_location_permission_short);

    final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_request_permission_manually, null);
    builder.setView(view);

    builder.setCancelable(true);
    builder.setPositiveButton(android.R.string.ok, this);

    dialog = builder.create();
    return dialog;
  }

  /**
   * True only when both fine and coarse location are granted, so one missing grant returns false;
   * getContext must be non-null, so the fragment must be attached.
   */
  final boolean hasLocationPermissions() {
     if (
            ContextCompat.checkSelfPermission(getContext().getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getContext().getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                return false;
          } else{
      return true;
    }
  }

  private void openAppSettings() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", KeyBuilder.packageName(), null));
    startActivityForResult(intent, 4242);
  }

  @Override public void onPageSelected() {
    super.onPageSelected();

     showDialogOnResume =false;
     // Before any result, swiping right is locked and a check with the flag false is scheduled;
     // after one, the page unlocks and the retry controls appear.
     if(permissionResultReceived==false){
       //SCHEDULE the callback
       scheduleRecheck(false);
       activity.setRightLocked(true);
     }else{
       activity.setRightLocked(false);
       mButton.setVisibility(View.VISIBLE);
       mTvMore.setVisibility(View.VISIBLE);
     }

  }



  @Override public void onActivityResult(final int requestCode,
                                         final int resultCode,
                                         final Intent data) {

    super.onActivityResult(requestCode, resultCode,data);

    switch (requestCode) {


      case 4242:
        activity.getCurrentPage();
        break;

      default:
        break;
    }
  }

  public void onButtonClick() {
    // A button press schedules a check with the flag true instead of false.
    showDialogOnResume=false;
    scheduleRecheck(true);
  }

  @Override public void onClick(final DialogInterface dialog, final int which) {

    dialog.dismiss();

    openAppSettings();
  }

  public void onClickMore() {
    Dialogs.showMessageDialog(
            getContext(),
            getString(R.string.robo_intro_more_info_dialog_title),
            getString(R.string.robo_missing_permissions_3),
            Dialogs.NoticeLevel.INFO);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.page_robo_template, container, false);

    ViewStateHelper.restoreInstanceState(this, savedInstanceState);
    ButterKnife.bind(this, view);

    mTvHeader.setText(R.string.robo_missing_permissions_1);
    mIvRobo.setImageResource(R.drawable.ic_robo_lockedout);
    mTvDescription.setText(R.string.robo_missing_permissions_2);
    // Both retry controls start invisible and appear only once a permission result has been
    // received.
    mTvMore.setVisibility(View.INVISIBLE);
    mTvMore.setText(Html.fromHtml(getString(R.string.robo_intro_more_info)));
    mButton.setText(R.string.robo_missing_permissions_button);
    mButton.setVisibility(View.INVISIBLE);
    return view;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Set before the grant check, so later onPageSelected calls take the unlocked branch whether
    // or not access was granted.
    permissionResultReceived =true;

    if(hasLocationPermissions()){
      Toast.makeText(getContext(), R.string.all_permissions_received, Toast.LENGTH_SHORT).show();
      if(activity!=null){
        activity.goToNextPage();
      }
    }else{

      // Denied: unlock swiping, reset the texts and show the button and info link so the user can
      // try again.
      activity.setRightLocked(false);

      mTvHeader.setText(R.string.robo_missing_permissions_1);
      mTvDescription.setText(R.string.robo_missing_permissions_2);
      mButton.setText(R.string.robo_missing_permissions_button);
      mButton.setVisibility(View.VISIBLE);
      mTvMore.setVisibility(View.VISIBLE);

    }

    if(showDialogOnResume) {
      createManualPermissionDialog().show();
    }

  }

  @Override public void onSaveInstanceState(Bundle outState) {

    super.onSaveInstanceState(outState);

    ViewStateHelper.saveInstanceState(this, outState);
  }

}
