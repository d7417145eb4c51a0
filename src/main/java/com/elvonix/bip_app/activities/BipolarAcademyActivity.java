/*
 * Hosts BipolarAcademyFragment under a toolbar titled Bipolar-Academy, with the status bar tinted
 * a darker shade of the academy color and the toolbar's up arrow acting as back.
 */
package com.elvonix.bip_app.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.fragments.BipolarAcademyFragment;
import com.elvonix.bip_app.util.ColorBlender;

public class BipolarAcademyActivity extends AppCompatActivity {

  Toolbar mToolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bipolar_academy);
    ButterKnife.bind(this);

    Window window = getWindow();
    // The window must draw system bar backgrounds for setStatusBarColor to take effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

    // Blends the academy color with black using factor 0.8 to get the status bar color.
    window.setStatusBarColor(ColorBlender.blend(ContextCompat.getColor(this, R.color.bipolar_academy), Color.BLACK, 0.8f));

    mToolbar.setTitle("Bipolar-Academy");
    setSupportActionBar(mToolbar);

    ActionBar ab = getSupportActionBar();
    // Without an action bar there is no up arrow to enable.
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
    }

    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
    t.replace(R.id.bipolar_academy_container, new BipolarAcademyFragment());
    t.commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow reports android.R.id.home and is treated like the back button.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }

    // Other items are reported as unhandled without calling super.
    return false;
  }
}
