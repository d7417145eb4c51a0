/*
 * Shows the about preference screen as a fragment filling the content view, and reruns a mood
 * lookup in onCreate, in every onStart and on each ZetaMarker event delivered on the main thread.
 * The lookup is an asynchronous DBFlow query for answered, not deleted MMood rows, newest
 * answeredTs first, whose single result goes to an AboutMoodListener. EventBus registration spans
 * onStart to onStop, so events arrive only while the activity is started.
 */
package com.elvonix.bip_app.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.fragments.AboutPreferenceFragment;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutActivity extends PreferenceActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    loadMoods();

    getFragmentManager().beginTransaction()
        .replace(android.R.id.content, new AboutPreferenceFragment())
        .commit();
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ZetaMarker marker) {
    loadMoods();
  }

  @Override
  protected void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);

    loadMoods();
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  public void loadMoods() {
    Where builder = SQLite.select()
        .from(MMood.class)
        .where(MoodAdapter.answeredProperty.eq(true));

    builder.and(MoodAdapter.deletedProperty.eq(false));
    // Passing false selects descending order, so the single-result callback receives the most
    // recently answered mood.
    builder.orderBy(MoodAdapter.answeredTsProperty, false);

    AsyncQuery query = builder.async();

    AboutMoodListener listener = new AboutMoodListener(this);
    // The callback is attached before execute so the result has a receiver when the query
    // finishes.
    query.querySingleResultCallback(listener);

    query.execute();
  }

}
