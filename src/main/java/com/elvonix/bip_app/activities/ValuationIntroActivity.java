/*
 * Intro screen for the support-us flow. It shows an explanation text chosen by Android version,
 * logs an analytics event, and starts an asynchronous query for the latest answered mood, which
 * ValuationIntroMoodListener handles. onBtnNextClicked opens ValuationActivity. Views are assigned
 * during ButterKnife.bind in onCreate, before any of them are used.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;

public class ValuationIntroActivity extends AppCompatActivity {

    TextView mTvDescription;
    ImageView mIvRobo;
    Toolbar mToolbar;

    FirebaseAnalytics analytics;

    /**
     * Selects answered, non-deleted moods with the newest answer time first. Only the single top
     * row reaches ValuationIntroMoodListener.
     */
    public void queryMood(){
        Where<MMood> query = SQLite.select().from(MMood.class).where(MoodAdapter.answeredProperty.eq(true));
        query.and(MoodAdapter.deletedProperty.eq(false));
        query.orderBy(MoodAdapter.answeredTsProperty, false);

        AsyncQuery<MMood> qAsync = query.async();
        qAsync.querySingleResultCallback(new ValuationIntroMoodListener(this));
        qAsync.execute();
    }

    void onBtnNextClicked() {
        Intent intent = new Intent(ValuationIntroActivity.this, ValuationActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valuation_intro);

        ButterKnife.bind(this);

        //Event Logging.
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent(ValuationIntroActivity.class.getSimpleName(), null);

        // API level 23 (Marshmallow) and above get the standard explanation; older versions get
        // the Lollipop text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTvDescription.setText(R.string.valuate_explanation);
        } else {
            mTvDescription.setText(R.string.valuate_explanation_lollipopp);
        }

        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.support_us);
        }

        // Runs whether or not an action bar exists, unlike ValuationActivity, which starts its
        // mood query only when the action bar is present.
        queryMood();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {

            return super.onOptionsItemSelected(item);
        }
    }
}
