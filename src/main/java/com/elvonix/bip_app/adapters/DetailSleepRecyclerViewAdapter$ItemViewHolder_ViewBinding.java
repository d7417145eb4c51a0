/*
 * Connects the four views of a regular sleep row to its holder by id and expected type. unbind
 * clears them again. The binding can be undone only once, because unbind nulls target and throws
 * on any repeated call.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.StackedProgressBar;

public class DetailSleepRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DetailSleepRecyclerViewAdapter.ItemViewHolder target;

  @UiThread
  public DetailSleepRecyclerViewAdapter$ItemViewHolder_ViewBinding(
      DetailSleepRecyclerViewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // These ids are the same ones the header binding uses for its embedded current-day row, so
    // both layouts share the row views.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_item_tv_date, "field 'mTvDate'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_item_tv_amount, "field 'mTvAmount'", TextView.class);
    target.mPbSleep = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_item_pb_sleep, "field 'mPbSleep'", StackedProgressBar.class);
    target.mIvMood = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_item_iv_mood, "field 'mIvMood'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailSleepRecyclerViewAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the guard above.
    this.target = null;

    target.mTvDate = null;
    target.mTvAmount = null;
    target.mPbSleep = null;
    target.mIvMood = null;
  }
}
