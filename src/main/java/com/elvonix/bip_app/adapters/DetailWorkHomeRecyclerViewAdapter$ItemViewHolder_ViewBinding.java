/*
 * Connects the five views of a plain day row (two stacked bars, the mood icon, the date and the
 * time text) to the matching fields of DetailWorkHomeRecyclerViewAdapter.ItemViewHolder. The
 * constructor fills the fields from the inflated row, and unbind clears them again exactly once.
 * No click listeners are set here, because the holder registers its own row click.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.StackedProgressBar;

public class DetailWorkHomeRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DetailWorkHomeRecyclerViewAdapter.ItemViewHolder target;

  public DetailWorkHomeRecyclerViewAdapter$ItemViewHolder_ViewBinding(DetailWorkHomeRecyclerViewAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing in the row layout or the view is of
    // another class, and the quoted field name is used in that failure.
    target.mPbHome = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_item_pb_home, "field 'mPbHome'", StackedProgressBar.class);
    target.mPbWork = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_item_pb_work, "field 'mPbWork'", StackedProgressBar.class);
    target.mIvMood = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_item_iv_mood, "field 'mIvMood'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_item_tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_item_tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailWorkHomeRecyclerViewAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbHome = null;
    target.mPbWork = null;
    target.mIvMood = null;
    target.mTvDate = null;
    target.mTvTime = null;
  }
}
