/*
 * Shows the screen used while app usage sensing is off, with a switch that turns it on. Turning
 * the switch on with usage stats permission granted enables app stats in SensingManager and asks a
 * MainActivity host to show the social activity fragment. Without permission it opens a dialog
 * whose buttons are handled by UsageAccessClickListener and CancelClickListener. onResume checks
 * the permission again: with the switch on it moves on if the permission exists, and unchecks the
 * switch if it is missing.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.activities.ValuationStateListener;
import com.elvonix.bip_app.sensing.SensingManager;
import com.elvonix.bip_app.sensing.TaskResult;
import com.elvonix.bip_app.sensing.TaskCompletedListener;
import com.elvonix.bip_app.util.UsageStatsPermissions;

public class DetailSocialActivityOffFragment extends Fragment implements TaskCompletedListener {
   public static final String logTag = "DetailSocialActivityOffFragment";
   private ValuationStateListener listener;
   /**
    * Assigned by DetailSocialActivityOffFragment_ViewBinding, which also attaches the switch's
    * checked-change listener.
    */
   Switch mSwitchEnable;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);

      try {
         this.listener = (ValuationStateListener)context;
      } catch (ClassCastException e) {
         throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_detail_social_activity_off, container, false);
      ButterKnife.bind(this, view);
      this.listener.onStateChanged(false);
      return view;
   }

   /**
    * Only a change to checked acts; switching off does nothing, so sensing is not disabled from
    * here. When the switch is checked without permission it stays checked until onResume finds the
    * permission still missing.
    */
   void onSwitchEnableCheckedChanged(boolean checked) {
      if(checked) {
         if(UsageStatsPermissions.hasUsageStatsPermission(this.getContext())) {
            this.setSensingEnabled(true);
            FragmentActivity activity = this.getActivity();
            if(activity != null && activity instanceof MainActivity) {
               ((MainActivity)activity).showSocialActivityFragment();
            }
         } else {
            this.showPermissionDialog();
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      boolean hasPermission = UsageStatsPermissions.hasUsageStatsPermission(this.getContext());
      // With the switch checked, a granted permission moves a MainActivity host on, while a
      // missing one resets the switch; an unchecked switch is left alone.
      if(this.mSwitchEnable.isChecked() && hasPermission) {
         FragmentActivity activity = this.getActivity();
         if(activity != null && activity instanceof MainActivity) {
            ((MainActivity)activity).showSocialActivityFragment();
         }
      } else if(this.mSwitchEnable.isChecked() && !hasPermission) {
         this.mSwitchEnable.setChecked(false);
      }

   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
   }

   @Override
   public void onTaskCompleted(TaskResult result) {
   }

   /**
    * The builder's cancelable flag is overridden by the two calls below, so back presses and
    * outside touches do not close the dialog and only OK or Cancel dismisses it.
    */
   AlertDialog buildPermissionDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
      builder.setTitle(R.string.dialog_appstats_permission_title);
      builder.setView(LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_appstats_permission_detail, null));
      builder.setCancelable(true);
      builder.setPositiveButton(android.R.string.ok, new UsageAccessClickListener(this));
      builder.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
      AlertDialog dialog = builder.create();
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(false);
      return dialog;
   }

   /**
    * Throws NullPointerException instead of calling SensingManager when the fragment has no
    * context, for example after it is detached.
    */
   public void setSensingEnabled(boolean enabled) {
      if(this.getContext() != null) {
         SensingManager.getInstance(this.getContext()).setAppStatsEnabled(enabled);
      } else {
         throw new NullPointerException("context");
      }
   }

   public void showPermissionDialog() {
      this.buildPermissionDialog().show();
   }
}
