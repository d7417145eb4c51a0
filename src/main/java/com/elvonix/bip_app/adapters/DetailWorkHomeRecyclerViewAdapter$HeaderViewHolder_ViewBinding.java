/*
 * Connects the views of the header row layout to the fields of
 * DetailWorkHomeRecyclerViewAdapter.HeaderViewHolder and wires four of them to click handlers. The
 * constructor looks up each view by id in the inflated source view and stores it in the holder.
 * For the clickable views it also installs a listener object that is given both this binding and
 * the holder. unbind reverses all of this in one pass: it clears the holder fields, removes the
 * four click listeners and drops the target, so it can run only once per binding.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hookedonplay.decoviewlib.DecoView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.StackedProgressBar;

public class DetailWorkHomeRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; unbind uses null here to detect a second
   * call.
   */
  private DetailWorkHomeRecyclerViewAdapter.HeaderViewHolder target;

  /**
   * These four view references exist only so unbind can later remove the click listeners it set on
   * them.
   */
  private View viewIvWork;

  private View viewRecommendationContainer;

  private View viewIvHome;

  private View viewCvAcademy;

  public DetailWorkHomeRecyclerViewAdapter$HeaderViewHolder_ViewBinding(final DetailWorkHomeRecyclerViewAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from source or the view is not of the
    // requested class, and the quoted description names the field in that failure.
    target.mDvHome = Utils.findRequiredViewAsType(source, R.id.detail_work_home_dv_home, "field 'mDvHome'", DecoView.class);
    target.mDvWork = Utils.findRequiredViewAsType(source, R.id.detail_work_home_dv_work, "field 'mDvWork'", DecoView.class);
    target.mTvHomeTime = Utils.findRequiredViewAsType(source, R.id.detail_work_home_tv_time_home, "field 'mTvHomeTime'", TextView.class);
    target.mTvWorkTime = Utils.findRequiredViewAsType(source, R.id.detail_work_home_tv_time_work, "field 'mTvWorkTime'", TextView.class);
    target.mPbHome = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_item_pb_home, "field 'mPbHome'", StackedProgressBar.class);
    target.mPbWork = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_item_pb_work, "field 'mPbWork'", StackedProgressBar.class);
    target.mIvMood = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_item_iv_mood, "field 'mIvMood'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_item_tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_item_tv_time, "field 'mTvTime'", TextView.class);
    target.mLlWorkHomeListItem = Utils.findRequiredViewAsType(source, R.id.work_home_list_item, "field 'mLlWorkHomeListItem'", LinearLayout.class);
    target.mTvRecommendation = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_header_tv_recommendation, "field 'mTvRecommendation'", TextView.class);
    target.mCvRecommendation = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_header_cv_recommendation, "field 'mCvRecommendation'", CardView.class);
    target.mCvNotLabeled = Utils.findRequiredViewAsType(source, R.id.detail_work_home_list_header_cv_not_labeled, "field 'mCvNotLabeled'", CardView.class);
    // Clickable views are first fetched as plain View, so one reference can be cast into the
    // holder field, remembered for unbind and given its listener; the description names
    // onIvWalkingClicked as the click target.
    view = Utils.findRequiredView(source, R.id.detail_work_home_iv_home, "field 'mIvHome' and method 'onIvWalkingClicked'");
    target.mIvHome = Utils.castView(view, R.id.detail_work_home_iv_home, "field 'mIvHome'", ImageView.class);
    viewIvHome = view;
    view.setOnClickListener(new DetailWorkHomeHeaderWalkingClickListener(this, target));
    // Same three steps for the work icon; the description names onIvMessagingClicked as its click
    // target.
    view = Utils.findRequiredView(source, R.id.detail_work_home_iv_work, "field 'mIvWork' and method 'onIvMessagingClicked'");
    target.mIvWork = Utils.castView(view, R.id.detail_work_home_iv_work, "field 'mIvWork'", ImageView.class);
    viewIvWork = view;
    view.setOnClickListener(new DetailWorkHomeHeaderMessagingClickListener(this, target));
    // Same three steps for the academy card, whose description names onAcademyClicked.
    view = Utils.findRequiredView(source, R.id.detail_work_home_header_cv_academy, "field 'mCvAcademy' and method 'onAcademyClicked'");
    target.mCvAcademy = Utils.castView(view, R.id.detail_work_home_header_cv_academy, "field 'mCvAcademy'", CardView.class);
    viewCvAcademy = view;
    view.setOnClickListener(new DetailWorkHomeHeaderAcademyClickListener(this, target));
    // The recommendation container has no holder field, so it is only remembered here and given a
    // listener; the description names onTvRecommendationClicked.
    view = Utils.findRequiredView(source, R.id.detail_work_home_list_header_container_recommendation, "method 'onTvRecommendationClicked'");
    viewRecommendationContainer = view;
    view.setOnClickListener(new DetailWorkHomeHeaderClickListener(this, target));
  }

  @Override
  public void unbind() {
    DetailWorkHomeRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // A second unbind on the same binding throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields drops its references to the inflated views.
    target.mDvHome = null;
    target.mDvWork = null;
    target.mTvHomeTime = null;
    target.mTvWorkTime = null;
    target.mPbHome = null;
    target.mPbWork = null;
    target.mIvMood = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mLlWorkHomeListItem = null;
    target.mTvRecommendation = null;
    target.mCvRecommendation = null;
    target.mCvNotLabeled = null;
    target.mIvHome = null;
    target.mIvWork = null;
    target.mCvAcademy = null;

    // Removing the listeners ensures the views no longer reference listener objects that were
    // built with this binding and the holder.
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewIvWork.setOnClickListener(null);
    viewIvWork = null;
    viewCvAcademy.setOnClickListener(null);
    viewCvAcademy = null;
    viewRecommendationContainer.setOnClickListener(null);
    viewRecommendationContainer = null;
  }
}
