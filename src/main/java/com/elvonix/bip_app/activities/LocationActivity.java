/*
 * Hosts the list of labelled places and the add/edit form in a single container, swapping
 * fragments in answer to the listener callbacks those fragments invoke. Saves and deletions are
 * handed to DbIntentService rather than written here. Separately, the newest answered mood is
 * queried asynchronously on creation, on every start, and on each ZetaMarker event. Those events
 * arrive only between onStart and onStop, while the activity is registered with EventBus.
 */
package com.elvonix.bip_app.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.core.view.LayoutInflaterCompat;

import butterknife.ButterKnife;

import com.mikepenz.iconics.context.IconicsLayoutInflater2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.fragments.AddEditLocationLabelFragment;
import com.elvonix.bip_app.fragments.LabeledLocationsFragment;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.processing.DbIntentService;
import com.elvonix.bip_app.util.Dialogs;

import org.greenrobot.eventbus.ThreadMode;

public class LocationActivity extends AppCompatActivity
        implements LabeledLocationsFragment.LabeledLocationsListener, AddEditLocationLabelFragment.LabelSavedListener {

    /**
     * Assigned by LocationActivity_ViewBinding during ButterKnife.bind, so it is null until bind
     * runs in onCreate and cannot be private.
     */
    Toolbar mToolbar;

    @Override
    public void onLocationSelected(MLocationLabel label) {
        DbIntentService.sendDeleteLocationLabel(getApplicationContext(), label);
    }

    @Override
    public void onLocationEdit(MLocationLabel label) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = AddEditLocationLabelFragment.newInstance(this);

        Bundle args = new Bundle();
        // The edit action and the label travel as fragment arguments. The back-stack entry lets
        // back return to the list without saving.
        args.putString(AddEditLocationLabelFragment.EXTRA_ACTION, AddEditLocationLabelFragment.EXTRA_EDIT_LABEL);
        args.putParcelable(AddEditLocationLabelFragment.EXTRA_LABEL, label);

        fragment.setArguments(args);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.location_container, fragment);
        fragmentTransaction.addToBackStack(LabeledLocationsFragment.TAG);

        fragmentTransaction.commit();
    }

    @Override
    public void onLabelSaved(MLocationLabel label) {
        DbIntentService.sendAddEditLocationLabel(getApplicationContext(), label);

        // popBackStack only enqueues the pop, so the count read next still includes the entry
        // being popped. It is zero only when nothing was stacked, and then the list is recreated
        // explicitly; otherwise the pop itself brings the list back.
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment =
                    LabeledLocationsFragment.newInstance(this);
            fragmentTransaction.replace(R.id.location_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onAddRequested() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Unlike onLocationEdit, the form gets no arguments here. It is stacked the same way, so
        // back returns to the list.
        Fragment fragment =
                AddEditLocationLabelFragment.newInstance(this);
        fragmentTransaction.replace(R.id.location_container, fragment);
        fragmentTransaction.addToBackStack(LabeledLocationsFragment.TAG);
        fragmentTransaction.commit();
    }

    public void queryMoods() {
        // Filters to answered, non-deleted moods and orders them by answered timestamp with
        // ascending set to false, so newest first. The single-result callback on
        // LocationMoodListener therefore gets the latest answer.
        Where qb = SQLite.select()
                .from(MMood.class)
                .where(new SQLOperator[]{MoodAdapter.answeredProperty.eq(true)});
        qb.and(MoodAdapter.deletedProperty.eq(false));
        qb.orderBy(MoodAdapter.answeredTsProperty, false);

        AsyncQuery q = qb.async();
        q.querySingleResultCallback(new LocationMoodListener(this));
        q.execute();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Installed before super.onCreate because a LayoutInflater accepts only one factory and
        // AppCompat sets its own there. Passing getDelegate keeps AppCompat's widget substitution.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new IconicsLayoutInflater2(getDelegate()));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        ButterKnife.bind(this);

        queryMoods();

        mToolbar.setTitle(R.string.menu_my_places);
        setSupportActionBar(mToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // After recreation the fragment manager restores the previous fragment, so the list is
        // added only on first creation.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment =
                    LabeledLocationsFragment.newInstance(this);
            fragmentTransaction.replace(R.id.location_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.info_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZetaMarker marker) {
        queryMoods();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_info:
                Dialogs.showMessageDialog(this,
                        getString(R.string.locationlabel_info_title),
                        getString(R.string.locationlabel_main_text),
                        Dialogs.NoticeLevel.INFO);
                return true;
            case android.R.id.home:
                // Up behaves like back, so from the form it returns to the list rather than
                // leaving the activity.
                onBackPressed();
                return true;
            default:
                return false;
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // Events posted while stopped are missed, which is why the mood query is rerun on every
        // start.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        queryMoods();
    }

    @Override protected void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


}
