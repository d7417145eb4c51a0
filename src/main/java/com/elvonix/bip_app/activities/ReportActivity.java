package com.elvonix.bip_app.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.fragments.ReportFragment;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.Dialogs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for mood reports shown by ReportFragment. The answered moods are reloaded on start and on
 * every ZetaMarker that arrives between onStart and onStop.
 */
public class ReportActivity extends AppCompatActivity {
    public static final String TAG = ReportActivity.class.getSimpleName();
    Toolbar mReportToolbar;

    /**
     * Queries the answered, not deleted moods asynchronously.
     */
    public void loadMoods() {
        // Each call builds and runs a new query. Its result goes to a new ReportMoodListener, so
        // overlapping calls each deliver their own result.
        Where query = SQLite.select().from(MMood.class).where(MoodAdapter.answeredProperty.eq(true));
        query.and(MoodAdapter.deletedProperty.eq(false));
        query.orderBy(MoodAdapter.answeredTsProperty, false);

        AsyncQuery asyncQuery = query.async();
        asyncQuery.querySingleResultCallback(new ReportMoodListener(this));
        asyncQuery.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view to our layout
        setContentView(R.layout.activity_report);

        // Bind views
        ButterKnife.bind(this);


        // Set the title
        mReportToolbar.setTitle(R.string.activity_report_title);
        // Use the toolbar as the app bar
        setSupportActionBar(mReportToolbar);

        // Get the support action bar and, if available, configure it
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            // Provide feedback that there is something wrong, but continue
            AppLogger.error(TAG, "SupportActionBar is null!");
        }

        // onStart runs right after onCreate and loads again, so a fresh launch sends two queries.
        loadMoods();

        ReportFragment rForm = new ReportFragment();
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.report_fragment_container, rForm);
        trans.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.info_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * EventBus answer
     * @param moodUpdateEvent received event, reloads the moods
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZetaMarker moodUpdateEvent) {
        // Delivered on the main thread, as the annotation asks, so loadMoods runs on the UI
        // thread.
        loadMoods();
    }

    /**
     * On menu item selected
     * @param item selected action
     *
     * @return true if the item was handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids other than info and home return false and are not passed to super.
        boolean result = false;
        // Get id of selected item
        int id = item.getItemId();

        // If info selected
        if (id == R.id.action_info) {
            // Show the info dialog
            Dialogs.showMessageDialog(this,
                    getString(R.string.reports_info_title),
                    getString(R.string.report_main_text),
                    Dialogs.NoticeLevel.INFO);
            result = true;
        } else if (id == android.R.id.home) {
            // Action on press of back button
            onBackPressed();
            result = true;
        }
        return result;
    }

    /**
     * Registers for EventBus events and loads the moods.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Paired with the EventBus call in onStop. Keep both in matching start and stop callbacks
        // so events only arrive while the screen is started.
        EventBus.getDefault().register(this);


        loadMoods();

    }

    /**
     * Unregisters from EventBus events.
     */
    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }
}
