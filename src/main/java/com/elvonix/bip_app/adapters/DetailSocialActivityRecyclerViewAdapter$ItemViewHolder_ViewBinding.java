/*
 * Fills the six view fields of a list row's ItemViewHolder from its inflated layout and clears
 * them again on unbind. Unlike the header binding it attaches no listeners; the row's click
 * listener is set by the holder's own constructor.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.StackedProgressBar;

public class DetailSocialActivityRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DetailSocialActivityRecyclerViewAdapter.ItemViewHolder target;

  /**
   * Each lookup fails with an error naming the quoted field if the id is missing from the row
   * layout or the view found has another type.
   */
  public DetailSocialActivityRecyclerViewAdapter$ItemViewHolder_ViewBinding(DetailSocialActivityRecyclerViewAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_date_tv, "field 'mTvDate'", TextView.class);
    target.mTvTimeInfo = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_time_info_tv, "field 'mTvTimeInfo'", TextView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_progress, "field 'mPbProgress'", StackedProgressBar.class);
    target.mIvMood = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_mood_image_view, "field 'mIvMood'", ImageView.class);
    target.mIvItemFamilyFriends = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_item_iv_familiy_friends, "field 'mIvItemFamilyFriends'", ImageView.class);
    target.mTvFamilyFriendsTime = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_item_tv_familiy_friends, "field 'mTvFamilyFriendsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws IllegalStateException rather than
    // clearing the fields again.
    DetailSocialActivityRecyclerViewAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvTimeInfo = null;
    target.mPbProgress = null;
    target.mIvMood = null;
    target.mIvItemFamilyFriends = null;
    target.mTvFamilyFriendsTime = null;
  }
}
