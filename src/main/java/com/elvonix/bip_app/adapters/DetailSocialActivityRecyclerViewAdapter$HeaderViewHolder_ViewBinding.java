/*
 * Wires a header row's layout to its HeaderViewHolder. The constructor looks up each required view
 * by id and stores it in the holder's fields. It also attaches click or checked-change listener
 * objects to the four category icons, the enable switch and the recommendation container. It keeps
 * its own references to those six listener-bearing views so that unbind can detach the listeners
 * later. The constructor runs once with the inflated header view, and unbind may run only once
 * after it.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hookedonplay.decoviewlib.DecoView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.StackedProgressBar;

public class DetailSocialActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private DetailSocialActivityRecyclerViewAdapter.HeaderViewHolder target;

  /**
   * These view references are kept only for unbind, which needs them to detach the listeners after
   * the holder's own fields have been cleared.
   */
  private View messagingView;

  /**
   * The recommendation container has no field on the holder, so this reference is the only handle
   * for removing its listener.
   */
  private View recommendationContainerView;

  private View phoneCallView;

  private View socialMediaView;

  private View familyFriendsView;

  private View switchEnableView;

  /**
   * Each findRequired lookup fails with an error naming the quoted field or method if the id is
   * absent from the source layout, so every id here must exist in the header layout; castView
   * likewise fails if the view found has a different type.
   */
  public DetailSocialActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      final DetailSocialActivityRecyclerViewAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.mDvActivity = Utils.findRequiredViewAsType(source, R.id.detail_social_activity_dv_social_activity, "field 'mDvActivity'", DecoView.class);
    target.mDvFamilyFriends = Utils.findRequiredViewAsType(source, R.id.detail_social_activity_dv_social_activity_family_friends, "field 'mDvFamilyFriends'", DecoView.class);
    target.mTvTimeOverall = Utils.findRequiredViewAsType(source, R.id.detail_social_activity_tv_time_overall, "field 'mTvTimeOverall'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_date_tv, "field 'mTvDate'", TextView.class);
    target.mTvTimeInfo = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_time_info_tv, "field 'mTvTimeInfo'", TextView.class);
    target.mTvFamilyFriends = Utils.findRequiredViewAsType(source, R.id.detail_social_activity_tv_family_friends, "field 'mTvFamilyFriends'", TextView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_progress, "field 'mPbProgress'", StackedProgressBar.class);
    target.mIvMood = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_mood_image_view, "field 'mIvMood'", ImageView.class);
    target.mTvRecommendation = Utils.findRequiredViewAsType(source, R.id.detail_social_activity_list_header_tv_recommendation, "field 'mTvRecommendation'", TextView.class);
    target.mCvRecommendation = Utils.findRequiredViewAsType(source, R.id.detail_social_activity_list_header_cv_recommendation, "field 'mCvRecommendation'", CardView.class);
    // For views that also take a listener, the view is fetched untyped, then cast into the holder
    // field, then remembered for unbind, and finally given a listener built from this binding and
    // the holder.
    view = Utils.findRequiredView(source, R.id.detail_social_activity_iv_phone_call, "field 'mIvPhoneCall' and method 'onIvWalkingClicked'");
    target.mIvPhoneCall = Utils.castView(view, R.id.detail_social_activity_iv_phone_call, "field 'mIvPhoneCall'", ImageView.class);
    phoneCallView = view;
    view.setOnClickListener(new DetailSocialHeaderWalkingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.detail_social_activity_iv_messaging, "field 'mIvMessaging' and method 'onIvMessagingClicked'");
    target.mIvMessaging = Utils.castView(view, R.id.detail_social_activity_iv_messaging, "field 'mIvMessaging'", ImageView.class);
    messagingView = view;
    view.setOnClickListener(new DetailSocialHeaderMessagingClickListener(this, target));
    target.mTvFamilyFriendsTime = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_item_tv_familiy_friends, "field 'mTvFamilyFriendsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_social_activity_iv_social_media, "field 'mIvSocialMedia' and method 'onIvSocialMediaClicked'");
    target.mIvSocialMedia = Utils.castView(view, R.id.detail_social_activity_iv_social_media, "field 'mIvSocialMedia'", ImageView.class);
    socialMediaView = view;
    view.setOnClickListener(new DetailSocialHeaderSocialMediaClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.detail_social_activity_iv_family_friends, "field 'mIvFamilyFriends' and method 'onIvFamilyFriendsClicked'");
    target.mIvFamilyFriends = Utils.castView(view, R.id.detail_social_activity_iv_family_friends, "field 'mIvFamilyFriends'", ImageView.class);
    familyFriendsView = view;
    view.setOnClickListener(new DetailSocialHeaderFamilyFriendsClickListener(this, target));
    target.mIvItemFamilyFriends = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_item_iv_familiy_friends, "field 'mIvItemFamilyFriends'", ImageView.class);
    target.todayItem = Utils.findRequiredViewAsType(source, R.id.detailed_social_activity_item, "field 'todayItem'", ConstraintLayout.class);
    // The switch reports through setOnCheckedChangeListener rather than a click listener, so its
    // view is cast to CompoundButton both here and in unbind.
    view = Utils.findRequiredView(source, R.id.detail_social_activity_switch_enable, "field 'mSwitchEnable' and method 'onSwitchEnableCheckedChanged'");
    target.mSwitchEnable = Utils.castView(view, R.id.detail_social_activity_switch_enable, "field 'mSwitchEnable'", Switch.class);
    switchEnableView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new DetailSocialSwitchCheckedListener(this, target));
    // Only a listener is attached here; the container view is not stored on the holder.
    view = Utils.findRequiredView(source, R.id.detail_social_activity_list_header_container_recommendation, "method 'onTvRecommendationClicked'");
    recommendationContainerView = view;
    view.setOnClickListener(new DetailSocialHeaderRecommendationTextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a repeated call throw
    // IllegalStateException instead of clearing everything twice.
    DetailSocialActivityRecyclerViewAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields drops its references to the header's view tree.
    target.mDvActivity = null;
    target.mDvFamilyFriends = null;
    target.mTvTimeOverall = null;
    target.mTvDate = null;
    target.mTvTimeInfo = null;
    target.mTvFamilyFriends = null;
    target.mPbProgress = null;
    target.mIvMood = null;
    target.mTvRecommendation = null;
    target.mCvRecommendation = null;
    target.mIvPhoneCall = null;
    target.mIvMessaging = null;
    target.mTvFamilyFriendsTime = null;
    target.mIvSocialMedia = null;
    target.mIvFamilyFriends = null;
    target.mIvItemFamilyFriends = null;
    target.todayItem = null;
    target.mSwitchEnable = null;

    // Listeners are removed before the references are dropped; afterwards this binding holds
    // nothing, and a new binding is needed to wire the views again.
    phoneCallView.setOnClickListener(null);
    phoneCallView = null;
    messagingView.setOnClickListener(null);
    messagingView = null;
    socialMediaView.setOnClickListener(null);
    socialMediaView = null;
    familyFriendsView.setOnClickListener(null);
    familyFriendsView = null;
    ((CompoundButton) switchEnableView).setOnCheckedChangeListener(null);
    switchEnableView = null;
    recommendationContainerView.setOnClickListener(null);
    recommendationContainerView = null;
  }
}
