/*
 * Shows a feedback survey page in a JavaScript-enabled WebView under a toolbar, and reloads mood
 * data from the database. loadMoods runs an asynchronous DBFlow query and hands the single result
 * to a FeedbackMoodColorUpdater callback. It runs on create, on every start, and on each
 * ZetaMarker event delivered on the main thread. The activity is registered with the default
 * EventBus only between onStart and onStop.
 */
package com.elvonix.bip_app.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.util.AppLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackActivity extends AppCompatActivity {
    public static final String TAG = "FeedbackActivity";
    WebView mWvFeedback;
    ProgressBar mProgressBar;
    Toolbar mToolbar;

    public FeedbackActivity() {
    }

    public void loadMoods() {
        // Only moods that are answered and not deleted qualify.
        Where qb = SQLite.select().from(MMood.class).where(new SQLOperator[]{MoodAdapter.answeredProperty.eq(Boolean.valueOf(true))});
        qb.and(MoodAdapter.deletedProperty.eq(Boolean.valueOf(false)));
        // The false flag sorts descending, so the newest answered mood comes first and is the
        // single row the callback receives.
        qb.orderBy(MoodAdapter.answeredTsProperty, false);
        // The query runs off the calling thread, and its result reaches the callback later.
        AsyncQuery asyncQuery = qb.async();
        asyncQuery.querySingleResultCallback(new FeedbackMoodColorUpdater(this));
        asyncQuery.execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // onStart also calls loadMoods, so on a fresh launch the query runs twice.
        this.loadMoods();
        // The client is set before loadUrl, so it also sees this first page load.
        this.mWvFeedback.setWebViewClient(new FeedbackWebViewClient(this));
        this.mWvFeedback.getSettings().setJavaScriptEnabled(true);
        this.mWvFeedback.loadUrl(this.getString(R.string.feedback_survey_link));
        this.setSupportActionBar(this.mToolbar);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.notif_feedback);
        } else {
            AppLogger.error(FeedbackActivity.TAG, "SupportActionBar is null!");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZetaMarker event) {
        this.loadMoods();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button acts like back; any other item is reported as unhandled.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering is what lets onEvent receive ZetaMarker posts; it is paired with unregister
        // in onStop.
        EventBus.getDefault().register(this);
        this.loadMoods();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
