/*
 * Hosts one of four edit fragments, chosen by the intent action, and copies the matching string
 * extras into that fragment's arguments. A toolbar save validates before saving. loadMood hands
 * the latest answered mood to EditMoodColorUpdater on create, on start and on each ZetaMarker
 * event; EventBus registration lasts from onStart to onStop. Fragments take part in saving by
 * implementing SavableFragment, and a VisibilityListener callback closes the activity.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.fragments.EditActivityFragment;
import com.elvonix.bip_app.fragments.EditSleepFragment;
import com.elvonix.bip_app.fragments.EditSocialActivityFragment;
import com.elvonix.bip_app.fragments.EditWorkHomeFragment;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.KeyBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bundle from Caller, passes what fragment should be displayed at the moment.
 */
public class EditActivity extends AppCompatActivity implements VisibilityListener {
    public static final String TAG = "EditActivity";
    /**
     * Action and extra keys are built by KeyBuilder.keyName from TAG and a suffix. Callers must
     * use these fields, not literal strings, when building the intent.
     */
    public static String EDIT_SLEEP_ACTION = KeyBuilder.keyName(TAG, "EDIT_SLEEP");
    public static String EDIT_WORK_HOME_ACTION = KeyBuilder.keyName(TAG, "EDIT_WORK_HOME");
    public static String EDIT_ACTIVITY_ACTION = KeyBuilder.keyName(TAG, "EDIT_ACTIVITY");
    public static String EDIT_SOCIAL_ACTIVITY_ACTION = KeyBuilder.keyName(TAG, "EDIT_SOCIAL_ACTIVITY");
    public static String SLEEP_TIMESPAN_EXTRA = KeyBuilder.keyName(TAG, "sleeptimespan");
    public static String LOCATION_DAY_EXTRA = KeyBuilder.keyName(TAG, "locationday");
    public static String ACTIVITY_DAY_EXTRA = KeyBuilder.keyName(TAG, "activityday");
    public static String SOCIAL_ACTIVITY_DAY_EXTRA = KeyBuilder.keyName(TAG, "socialactivityday");
    /**
     * Read in onCreateOptionsMenu, which runs after onCreate; when false, the save item is hidden.
     */
    boolean showSaveAction = true;

    Toolbar mEditToolbar;

    /**
     * isValid is checked before save. getErrorMessage returns a string resource id that is shown
     * in a toast when validation fails.
     */
    public interface SavableFragment {
        public boolean isValid();
        public int getErrorMessage();
        public void save();
    }

    @Override
    public void onVisibilityChanged(boolean visible){
        finish();
    }

    /**
     * Loads the most recently answered mood that is not deleted, as one row fetched
     * asynchronously, and passes it to EditMoodColorUpdater.
     */
    public void loadMood() {
        Where qb = SQLite.select().from(MMood.class).where(new SQLOperator[]{MoodAdapter.answeredProperty.eq(Boolean.TRUE)});
        qb.and(MoodAdapter.deletedProperty.eq(false));
        qb.orderBy(MoodAdapter.answeredTsProperty, false);
        AsyncQuery aq = qb.async();
        aq.querySingleResultCallback(new EditMoodColorUpdater(this));
        aq.execute();
    }

    @Override
    public void onBackPressed(){
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);

        // Checking for the intent action
        Intent intent = getIntent();
        // The action selects the fragment. An action matching none of the four constants adds no
        // fragment, so the container stays empty and save later returns false.
        String action = getIntent().getAction();
        FragmentManager fm = getSupportFragmentManager();


        // mEditToolbar is usable here only because ButterKnife.bind ran above.
        mEditToolbar.setTitle(R.string.activity_edit_title);
        loadMood();

        if (action.equals(EDIT_SLEEP_ACTION)){
            EditSleepFragment editSleepFragment = new EditSleepFragment();
            // Adding the sleep timespan as an extra to the fragment.
            Bundle args = new Bundle();
            // A missing extra is passed on as null, under the same key the fragment is sent.
            String sleepTimeSpan = intent.getStringExtra(EditActivity.SLEEP_TIMESPAN_EXTRA);
            args.putString(EditActivity.SLEEP_TIMESPAN_EXTRA, sleepTimeSpan);
            editSleepFragment.setArguments(args);

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.edit_fragment_container, editSleepFragment);
            transaction.commit();
        } else if (action.equals(EDIT_WORK_HOME_ACTION)){
            EditWorkHomeFragment editWorkHomeFragment = new EditWorkHomeFragment();
            // Adding the locationday as an extra to the fragment.
            Bundle args = new Bundle();
            String locationday = intent.getStringExtra(EditActivity.LOCATION_DAY_EXTRA);
            args.putString(EditActivity.LOCATION_DAY_EXTRA, locationday);
            editWorkHomeFragment.setArguments(args);

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.edit_fragment_container, editWorkHomeFragment);
            transaction.commit();
        } else if (action.equals(EDIT_ACTIVITY_ACTION)){
            EditActivityFragment editActivityFragment = new EditActivityFragment();

            Bundle args = new Bundle();
            String activityDay = intent.getStringExtra(EditActivity.ACTIVITY_DAY_EXTRA);
            args.putString(EditActivity.ACTIVITY_DAY_EXTRA, activityDay);
            editActivityFragment.setArguments(args);

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.edit_fragment_container, editActivityFragment);
            transaction.commit();
        } else if (action.equals(EDIT_SOCIAL_ACTIVITY_ACTION)){
            EditSocialActivityFragment editSocialActivityFragment = new EditSocialActivityFragment();
            // Adding the social activity as an extra to the fragment.
            Bundle args = new Bundle();
            String socialActivityDay = intent.getStringExtra(EditActivity.SOCIAL_ACTIVITY_DAY_EXTRA);
            // The social activity editor is the only one that also receives the location day.
            String locationDay = intent.getStringExtra(EditActivity.LOCATION_DAY_EXTRA);
            args.putString(EditActivity.SOCIAL_ACTIVITY_DAY_EXTRA, socialActivityDay);
            args.putString(EditActivity.LOCATION_DAY_EXTRA, locationDay);
            editSocialActivityFragment.setArguments(args);

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.edit_fragment_container, editSocialActivityFragment);
            transaction.commit();
            showSaveAction = true;
        }

        // The toolbar becomes the action bar only after the fragment transaction has been queued;
        // the title set earlier carries over.
        setSupportActionBar(mEditToolbar);

        // Add up navigation button to action bar
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null){
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            AppLogger.error(TAG, "SupportActionBar is null!");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        // Save stays visible unless showSaveAction was cleared.
        if (!this.showSaveAction)
            menu.findItem(R.id.action_edit_save).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZetaMarker marker){
        loadMood();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit_save){
            // Only the first fragment listed by the manager is checked; with no fragments the item
            // is left unhandled.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments.size() == 0)
                return false;
            Fragment fragment = fragments.get(0);
            if (fragment instanceof SavableFragment) {
                SavableFragment savable = (SavableFragment)fragment;
                boolean valid = savable.isValid();
                if (valid) {
                    savable.save();
                    Toast.makeText(this, R.string.edit_activity_toast_save, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, savable.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
                // Returns the validity, so an invalid form reports the item as unhandled. Unlike
                // the doctor pairing screen, this activity stays open after saving.
                return valid;
            }
        } else if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are received only while started; the loadMood call here catches up on ZetaMarker
        // events missed while stopped.
        EventBus.getDefault().register(this);
        loadMood();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
