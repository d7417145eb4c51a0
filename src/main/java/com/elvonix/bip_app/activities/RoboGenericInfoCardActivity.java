/*
 * Opens a generic info card. When the start intent's action is the generic-card key, a
 * RoboGenericInfoCardFragment is shown with all of the intent's extras as its arguments. The
 * non-generic key only shows a notice toast.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.fragments.RoboGenericInfoCardFragment;
import com.elvonix.bip_app.model.MDashboardInfoCard;
import com.elvonix.bip_app.util.AppLogger;

public class RoboGenericInfoCardActivity extends AppCompatActivity {
    public final static String TAG = RoboGenericInfoCardActivity.class.getSimpleName();

    /**
     * Shows the generic info card fragment with the extras
     * of the start intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Always theme first
        this.setTheme(R.style.NoActionBar);
        // The setTheme call above must come before super.onCreate and setContentView so that the
        // no-action-bar theme applies to the inflated layout.
        super.onCreate(savedInstanceState);

        // Set layout
        setContentView(R.layout.activity_robo_generic_info_card);

        Window window = getWindow();
        // draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.robo_blue));

        // Acquire passed extras into the activity for later use
        Intent startIntent = getIntent();
        // A null intent skips all content setup, leaving only the layout and the status bar color.
        if (startIntent != null) {
            String action = startIntent.getAction();
            if (action != null) {
                if (action.equals(MDashboardInfoCard.GenericInfoKeys.genericActivityKey)) {
                    Bundle extras = null;
                    Fragment questionFragment = null;

                    extras = startIntent.getExtras();
                    questionFragment = new RoboGenericInfoCardFragment();
                    // The fragment receives the start intent's extras unchanged, so whatever the
                    // caller put into the intent reaches the fragment.
                    questionFragment.setArguments(extras);

                    FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                    trans.replace(R.id.container_robo_generic_info_card, questionFragment);
                    trans.commit();

                }

                // Checked separately from the generic key; an action equal to neither key shows
                // nothing and logs nothing.
                if (action.equals(MDashboardInfoCard.GenericInfoKeys.nonGenericFragmentKey)) {
                    // Non generic cards are not supported yet
                    Toast.makeText(this, "DUMMY: Cannot handle non generic actions yet.",
                            Toast.LENGTH_LONG).show();
                }
            } else {
                AppLogger.error(TAG, "onCreate, expected action, but an action is null.");
            }
        }
    }
}
