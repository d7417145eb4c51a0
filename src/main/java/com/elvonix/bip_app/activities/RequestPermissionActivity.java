/*
 * Hosts the permission-request flow, driven by the start intent's action. For a permission
 * request, onCreate splits the permissions into those asked within the app and those the user must
 * grant manually, then shows one fragment per group, the in-app group first. For a high-accuracy
 * location request it shows that fragment, and for an answer it goes straight to the finishing
 * step. Fragments report back through onItemToggled, which clears the finished group's flag and
 * either shows the next group or returns to MainActivity with a toast. Location dialog results
 * arrive in onActivityResult and are forwarded to PermissionsIntentService.
 */
package com.elvonix.bip_app.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.fragments.ItemToggleListener;
import com.elvonix.bip_app.fragments.RequestHighAccuracyLocationFragment;
import com.elvonix.bip_app.fragments.RequestPermissionFragment;
import com.elvonix.bip_app.fragments.RequestPermissionManuallyFragment;
import com.elvonix.bip_app.sensing.MasterManagerService;
import com.elvonix.bip_app.sensing.permissions.PermissionsIntentService;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.ColorBlender;
import com.elvonix.bip_app.util.KeyBuilder;
import com.elvonix.bip_app.util.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class RequestPermissionActivity extends AppCompatActivity
        implements ItemToggleListener, RequestHighAccuracyLocationFragment.HighAccuracyHost{
    public final static String TAG  = RequestPermissionActivity.class.getSimpleName();

    /**
     * Passed to every shown fragment under Keys.extraShowSwitch; stays true unless the start
     * intent carries that extra.
     */
    private boolean showSwitch = true;
    /**
     * True while the in-app group still needs its fragment; set in onCreate and cleared by
     * onItemToggled type 2.
     */
    private boolean showPermissionFragment = false;
    /**
     * Same for the manually granted group, cleared by onItemToggled type 1.
     */
    private boolean showManualFragment = false;
    /**
     * Only set when the action is actionRequestPermissions.
     */
    private List<String> requestedPermissions;
    /**
     * Filled by splitPermissions, which puts each requested permission into exactly one of these
     * two lists; both are ArrayLists, which the casts in showPermissionFragmentFor rely on.
     */
    List<String> rationalePermissions = new ArrayList<>();
    List<String> manualPermissions = new ArrayList<>();

    /**
     * Action names and extra keys that this activity reads from its start intent and writes into
     * fragment arguments.
     */
    public final static class Keys {
        public static final String actionRequestPermissions =
                KeyBuilder.actionName(TAG,"REQUEST_PERMISSIONS");
        public static final String actionRequestHighAccuracyLocation =
                KeyBuilder.actionName(TAG, "REQUEST_PRIORITY_HIGH_ACCURACY_LOCATION");

        public static final String extraPermissions =
                KeyBuilder.keyName(TAG, "PERMISSIONS");
        public static final String extraPriorityHighAccuracyStatus =
                KeyBuilder.keyName(TAG, "PRIORITY_HIGH_ACCURACY_LOCATION_STATUS");
        public static final String extraShowSwitch =
                KeyBuilder.keyName(TAG, "show_switch");

        public static final String actionRequestAnswer =
                KeyBuilder.actionName(TAG, "REQUEST_ANSWER");
        public static final String extraAnswerType =
                KeyBuilder.keyName(TAG, "answer_type");
    }

    /**
     * If MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes every activity above
     * it, and finish closes this screen as well.
     */
    private void finishWithToast(String toastString) {
        // Notify user of result, then return to dashboard
        Toast toast = Toast.makeText(getApplicationContext(), toastString, Toast.LENGTH_LONG);
        toast.show();

        Intent reDirectIntent = new Intent(this,MainActivity.class);
        reDirectIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(reDirectIntent);
        finish();
    }

    /**
     * Appends without clearing the lists, so calling it twice would add duplicates; onCreate calls
     * it once per permission request.
     */
    private void splitPermissions() {
        if (requestedPermissions == null) {
            return;
        }

        /*
         * On Android M and newer, every requested permission for
         * which a rationale should be shown is asked within the
         * app; all others, and the usage stats permission, must
         * be granted manually.
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : requestedPermissions) {
                // shouldShowRequestPermissionRationale returns false for a permission never asked
                // before and for one denied with do-not-ask-again, so both cases land in
                // manualPermissions.
                if (shouldShowRequestPermissionRationale(permission)
                        && !permission.equals(Manifest.permission.PACKAGE_USAGE_STATS))
                    rationalePermissions.add(permission);
                else
                    manualPermissions.add(permission);
            }
        } else {
            /*
             * On older Android versions every permission except
             * the usage stats permission is asked within the app.
             * */
            for (String permission : requestedPermissions) {
                if (!permission.equals(Manifest.permission.PACKAGE_USAGE_STATS))
                    rationalePermissions.add(permission);
                else
                    manualPermissions.add(permission);
            }
        }
    }

    /**
     * Shows at most one fragment: the in-app group wins when both flags are set, and with neither
     * flag set nothing is replaced.
     */
    private void showPermissionFragmentFor() {
        Bundle extras = new Bundle();
        extras.putBoolean(Keys.extraShowSwitch, this.showSwitch);
        if (showPermissionFragment) {
            Fragment fragment = new RequestPermissionFragment();
            extras.putStringArrayList(Keys.extraPermissions, (ArrayList<String>) this.rationalePermissions);
            fragment.setArguments(extras);

            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.container, fragment);
            trans.commit();
        } else if (showManualFragment) {
            Fragment fragment = new RequestPermissionManuallyFragment();
            extras.putStringArrayList(Keys.extraPermissions, (ArrayList<String>) this.manualPermissions);
            fragment.setArguments(extras);

            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.container, fragment);
            trans.commit();
        }
    }

    /**
     * Worked case with both groups pending: onCreate showed the in-app fragment; a type 2 toggle
     * clears showPermissionFragment while showManualFragment stays true, so the manual fragment
     * follows if the preference allows; a later type 1 toggle leaves both flags false and
     * finishes, with the toast chosen by isChecked.
     */
    @Override
    public void onItemToggled(int permissionType, boolean isChecked) {
        // 1: manually granted permissions, 2: permissions asked within the app
        switch (permissionType) {
            case 1 : {
                showManualFragment = false;
            } break;
            case 2 : {
                showPermissionFragment = false;
            } break;
            default: {
                AppLogger.error(TAG, "Unknown permission type: " + permissionType);
            } break;
        }

        // An unknown type changes no flag, so a pending group is shown again; when the preference
        // check is false, pending groups are skipped and the activity finishes.
        if ((showPermissionFragment || showManualFragment)
                && UserPreferences.shouldShowPermissionNotification(this, true)) {
            showPermissionFragmentFor();
        } else {
            if (isChecked) {
                finishWithToast(getString(R.string.toast_thank_you_permissions_on));
                // finish only schedules the close, so the service still starts here.
                MasterManagerService.startService(this);
            } else {
                finishWithToast(getString(R.string.toast_permission_still_missing));
            }
        }
    }

    /**
     * Global result catcher for the result of an intent and
     * navigating back to the dashboard. Only the location
     * requests are handled here.
     *
     * @param requestCode request code given when intent is sent
     * @param resultCode result code returned with result
     * @param data data send with result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes are handled as location dialog results.
        switch (requestCode) {
            case 43981 :
            case 1148 : {
                // Forward the result code to the permissions service.
                Intent resultIntent = new Intent(this, PermissionsIntentService.class);
                resultIntent.setAction(PermissionsIntentService.Actions.locationResultAction);
                // The service gets every result code; only RESULT_OK and RESULT_CANCELED below
                // close the activity, and any other code leaves it open.
                resultIntent.putExtra(PermissionsIntentService.Actions.locationResultCodeExtra, resultCode);
                startService(resultIntent);

                // After, determine the result of the end of dialog, SUCCESS or DECLINE
                if (resultCode == RESULT_OK) {
                    finishWithToast(getString(R.string.toast_thank_you_location_on));
                    MasterManagerService.startService(this);
                } else if (resultCode == RESULT_CANCELED) {
                    finishWithToast(getString(R.string.toast_cancel_location_on));
                }
            } break;
            default : {
                // Call Super class if nothing here is relevant
                super.onActivityResult(requestCode, resultCode, data);
            } break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_request_permissions);
        // Bind the views
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();

        // Set background drawable for the action bar
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.intro_grey)));
        }

        Window window = getWindow();
        // draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        int blendedColor = ColorBlender.blend(ContextCompat.getColor(this, R.color.intro_grey), Color.GRAY, 0.5f);
        window.setStatusBarColor(blendedColor);

        // Acquire passed extras into the activity for later use
        Intent startIntent = getIntent();
        if (startIntent != null) {
            String action = startIntent.getAction();
            Bundle extras = startIntent.getExtras();

            if (action != null) {
                if (action.equals(Keys.actionRequestPermissions)) {
                    // extras is read without a null check, so this action requires the intent to
                    // carry extras.
                    this.requestedPermissions = extras.getStringArrayList(Keys.extraPermissions);

                    if (extras.containsKey(Keys.extraShowSwitch)) {
                        this.showSwitch = extras.getBoolean(Keys.extraShowSwitch);
                    }

                    // Must run before the flag checks below, which read the filled lists.
                    splitPermissions();

                    // An empty list leaves its flag false; if both flags stay false,
                    // showPermissionFragmentFor shows nothing.
                    if (rationalePermissions != null && rationalePermissions.size() > 0) {
                        showPermissionFragment = true;
                    }
                    if (manualPermissions != null && manualPermissions.size() > 0) {
                        showManualFragment = true;
                    }

                    if (actionBar != null) {
                        actionBar.setTitle(getString(R.string.request_permission_title));
                    }


                    // Show first permission question form
                    showPermissionFragmentFor();
                } else if (action.equals(Keys.actionRequestHighAccuracyLocation)) {
                    // The boxed value is unboxed by putBoolean, so this extra must be present.
                    Boolean isPriorityHighAccuracySet = (Boolean) extras.get(Keys.extraPriorityHighAccuracyStatus);

                    Bundle fragmentExtras = new Bundle();
                    fragmentExtras.putBoolean(Keys.extraPriorityHighAccuracyStatus, isPriorityHighAccuracySet);

                    RequestHighAccuracyLocationFragment highAccuracyLocationFragment =
                            new RequestHighAccuracyLocationFragment();
                    highAccuracyLocationFragment.setArguments(fragmentExtras);

                    if (actionBar != null) {
                        actionBar.setTitle("Please give me GPS");
                    }

                    FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                    trans.replace(R.id.container, highAccuracyLocationFragment);
                    trans.commit();

                } else if (action.equals(Keys.actionRequestAnswer)) {
                    // -1 is the fallback for a missing extra, and only 1 and 2 pass the range
                    // check; no group flag is set on this path, so onItemToggled goes straight to
                    // the thank-you toast and starts sensing.
                    int answerType = startIntent.getIntExtra(Keys.extraAnswerType, -1);
                    if (answerType > 0 && answerType < 3) {
                        onItemToggled(answerType, true);
                    }
                } else {
                    AppLogger.error(TAG, "Unknown action: " + action);
                    Crashlytics.log("Unknown action: " + action);
                }
            }
        }
    }
}
