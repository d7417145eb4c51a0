/*
 * Connects the header holder's fields to views looked up by id in the inflated header layout, and
 * sets click handling on the academy card and the recommendation container. The constructor
 * resolves each required view by id and expected type and writes it into the holder. A missing
 * view makes the lookup throw. unbind undoes this by nulling every field and detaching both
 * listeners. It may run only once per binding, because it clears target first and throws when
 * target is already null.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hookedonplay.decoviewlib.DecoView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.StackedProgressBar;

public class DetailSleepRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets it to null, which is how a second unbind call is detected.
   */
  private DetailSleepRecyclerViewAdapter.HeaderViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the academy card later.
   */
  private View academyView;

  /**
   * Kept only so unbind can detach the click listener from the recommendation container later.
   */
  private View recommendationView;

  @UiThread
  public DetailSleepRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      final DetailSleepRecyclerViewAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvDateItem = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_item_tv_date, "field 'mTvDateItem'", TextView.class);
    target.mTvAmountItem = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_item_tv_amount, "field 'mTvAmountItem'", TextView.class);
    target.mPbSleepItem = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_item_pb_sleep, "field 'mPbSleepItem'", StackedProgressBar.class);
    target.mIvMoodItem = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_item_iv_mood, "field 'mIvMoodItem'", ImageView.class);
    target.mDvSleep = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_header_dv_sleep, "field 'mDvSleep'", DecoView.class);
    target.mCvRecommendation = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_header_cv_recommendation, "field 'mCvRecommendation'", CardView.class);
    target.mTvRecommendation = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_header_tv_recommendation, "field 'mTvRecommendation'", TextView.class);
    target.mCvNotLabeled = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_header_cv_not_labeled, "field 'mCvNotLabeled'", CardView.class);
    target.mTvNotAvailable = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_header_tv_not_available, "field 'mTvNotAvailable'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_header_tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvBedtime = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_header_tv_bedtime, "field 'mTvBedtime'", TextView.class);
    target.mTvWaketime = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_header_tv_waketime, "field 'mTvWaketime'", TextView.class);
    target.mLlSleepListItem = Utils.findRequiredViewAsType(source, R.id.detail_sleep_list_item, "field 'mLlSleepListItem'", LinearLayout.class);
    // The academy card needs both a field and a click handler, so it is found once as a plain
    // View, cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.detail_sleep_header_cv_academy, "field 'mCvAcademy' and method 'onCvAcademyClicked'");
    target.mCvAcademy = Utils.castView(view, R.id.detail_sleep_header_cv_academy, "field 'mCvAcademy'", CardView.class);
    academyView = view;
    // The listener is built from this binding and the holder, so it holds both until unbind
    // removes it.
    view.setOnClickListener(new DetailSleepHeaderAcademyClickListener(this, target));
    // The recommendation container is looked up only to receive a click handler. No holder field
    // is assigned from it.
    view = Utils.findRequiredView(source, R.id.detail_sleep_list_header_container_recommendation, "method 'onRecommendationClicked'");
    recommendationView = view;
    view.setOnClickListener(new DetailSleepHeaderRecommendationClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailSleepRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // Guard against unbinding twice. By this point target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDateItem = null;
    target.mTvAmountItem = null;
    target.mPbSleepItem = null;
    target.mIvMoodItem = null;
    target.mDvSleep = null;
    target.mCvRecommendation = null;
    target.mTvRecommendation = null;
    target.mCvNotLabeled = null;
    target.mTvNotAvailable = null;
    target.mTvAmount = null;
    target.mTvBedtime = null;
    target.mTvWaketime = null;
    target.mLlSleepListItem = null;
    target.mCvAcademy = null;

    // Detaching the listeners drops their references to this binding and the holder. The stored
    // views are then cleared, so the binding keeps nothing alive.
    academyView.setOnClickListener(null);
    academyView = null;
    recommendationView.setOnClickListener(null);
    recommendationView = null;
  }
}
