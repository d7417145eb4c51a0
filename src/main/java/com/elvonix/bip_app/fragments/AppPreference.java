/*
 * A preference row whose summary is always the app version from VendorSettings, whatever summary
 * was set, and whose icon is tinted amber and indented. The three constructors only pass their
 * arguments on to Preference.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.util.VendorSettings;

public class AppPreference extends Preference {
  public AppPreference(Context context) {
    super(context);
  }

  public AppPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public AppPreference(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
  }

  @Override
  public CharSequence getSummary() {
    return VendorSettings.getAppVersion(getContext().getApplicationContext());
  }

  @Override
  protected void onBindView(View view) {
    super.onBindView(view);

    // The row layout must contain an android.R.id.icon view; setPadding takes pixels, so the 24 is
    // not scaled for screen density.
    ImageView icon = ((ImageView) view.findViewById(android.R.id.icon));
    icon.setColorFilter(ContextCompat.getColor(getContext().getApplicationContext(), R.color.amber));
    icon.setPadding(24, 0, 0, 0);
  }
}
