package com.elvonix.bip_app.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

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
    c.f.a.a.e.a.y builder = c.f.a.a.e.a.t.a()
        .a(MMood.class)
        .a(MoodAdapter.answeredProperty.b(true));

    builder.a(MoodAdapter.deletedProperty.b(false));
    builder.a(MoodAdapter.answeredTsProperty, false);

    c.f.a.a.e.c.a_2 query = builder.c();

    AboutMoodListener listener = new AboutMoodListener(this);
    query.a(listener);

    query.b();
  }

}
