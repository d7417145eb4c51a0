/*
 * Shows warning-sign pages as tabs in a ViewPager with a list-type adapter, under a toolbar with
 * up navigation and an info dialog. The latest answered mood is fetched asynchronously on create,
 * on every resume and on each ZetaMarker event from the default EventBus, and goes to
 * WarningSignsMoodListener. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.elvonix.bip_app.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import butterknife.ButterKnife;

import com.mikepenz.iconics.context.IconicsLayoutInflater;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import com.google.android.material.tabs.TabLayout;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.WarningSignPagerAdapter2;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.fragments.WarningSignPage;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.Dialogs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarningSignsActivity extends AppCompatActivity {
    public static final String TAG = "WarningSignsActivity";

    Toolbar mToolbar;

    ViewPager mViewPager;

    TabLayout mTabLayout;

    /**
     * Asynchronously queries the answered, non-deleted moods.
     */
    public void queryMoods() {
        // The query keeps answered, non-deleted moods. orderBy with false sorts answeredTs
        // descending, so the single result is the most recently answered mood, or null if there is
        // none.
        Where query = SQLite.select()
                .from(MMood.class)
                .where(new SQLOperator[]{MoodAdapter.answeredProperty.eq(Boolean.TRUE)});
        query.and(MoodAdapter.deletedProperty.eq(false));
        query.orderBy(MoodAdapter.answeredTsProperty, false);
        AsyncQuery asyncQuery = query.async();
        // The callback is attached before execute so it is in place when the result arrives later,
        // off this call.
        asyncQuery.querySingleResultCallback(new WarningSignsMoodListener(this));
        asyncQuery.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Iconics factory must be set before super.onCreate, because an inflater accepts only
        // one factory and AppCompat installs its own during onCreate. Passing the delegate keeps
        // AppCompat's inflation working.
        androidx.core.view.LayoutInflaterCompat.setFactory(this.getLayoutInflater(), new IconicsLayoutInflater(this.getDelegate()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_signs);
        ButterKnife.bind(this);
        queryMoods();
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_warning_signs);
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            AppLogger.error(TAG, "SupportActionBar is null!");
        }

        WarningSignPagerAdapter2 adapter = new WarningSignPagerAdapter2(
                getSupportFragmentManager(),
                this,
                WarningSignPage.AdapterType.ADAPTER_TYPE_LIST
        );
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The bus is unregistered in onDestroy so it no longer holds this activity after it is
        // gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.info_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the query starts from the UI thread like the other calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZetaMarker event) {
        queryMoods();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_info) {
            Dialogs.showMessageDialog(this, getString(R.string.warning_signs_info_title),
                    getString(R.string.warning_signs_info_description),
                    Dialogs.NoticeLevel.INFO);
            return true;
        }
        // Items other than up and info return false without consulting super.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries on every return to the screen, so mood changes made meanwhile are picked up.
        queryMoods();
    }
}
