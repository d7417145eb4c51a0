/*
 * Shows a title and description built from HTML string resources, with an OK button that simply
 * goes back.
 */
package com.elvonix.bip_app.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;

public class AndroidOUpdateActivity extends AppCompatActivity {

  TextView mTvTitle;

  TextView mTvDescription;

  Button mBtnOk;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_android_oupdate);
    // Fills the three view fields through the generated binding; they stay null before this call.
    ButterKnife.bind(this);

    // API 24 and later use the fromHtml overload that takes flags; older releases only offer the
    // single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      mTvTitle.setText(Html.fromHtml(getString(R.string.android_o_update), Html.FROM_HTML_MODE_LEGACY));
      mTvDescription.setText(Html.fromHtml(getString(R.string.android_o_update_description_html), Html.FROM_HTML_MODE_LEGACY));
    } else {
      mTvTitle.setText(Html.fromHtml(getString(R.string.android_o_update)));
      mTvDescription.setText(Html.fromHtml(getString(R.string.android_o_update_description_html)));
    }
  }

  /**
   * Called by the click listener that the generated binding attaches to the OK button.
   */
  void onBtnOkClicked() {
    onBackPressed();
  }
}
