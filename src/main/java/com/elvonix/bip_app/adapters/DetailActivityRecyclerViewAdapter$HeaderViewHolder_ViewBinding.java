/*
 * Wires the header row layout of the detail list into HeaderViewHolder fields and click handlers,
 * then undoes that wiring on request. The constructor looks up each required view in the inflated
 * row by id, casts it and stores it on the holder. For the four activity icons and the
 * recommendation container it also keeps the view locally and attaches a click listener built from
 * this binding and the holder. unbind releases all of it and may run only once.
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

public class DetailActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder receiving the views; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private DetailActivityRecyclerViewAdapter.HeaderViewHolder target;

    /**
     * Views that were given click listeners are kept in these fields so unbind can detach those
     * listeners; the other views are reached only through the target.
     */
    private View recommendationView;

    private View walkingView;

    private View cyclingView;

    private View sportView;

    private View runningView;

    public DetailActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding(final DetailActivityRecyclerViewAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call fails with an exception naming the quoted field if the
        // id is missing from the inflated layout or has another view type, so a layout change that
        // drops one of these ids breaks holder construction.
        target.mDvActivity = Utils.findRequiredViewAsType(source, R.id.detail_activity_dv_activity, "field 'mDvActivity'", DecoView.class);
        target.mTvActivityDate = Utils.findRequiredViewAsType(source, R.id.detailed_activity_date_tv, "field 'mTvActivityDate'", TextView.class);
        target.mTvActivityTimeInfo = Utils.findRequiredViewAsType(source, R.id.detailed_activity_time_info_tv, "field 'mTvActivityTimeInfo'", TextView.class);
        target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.detailed_activity_progress, "field 'mPbProgress'", StackedProgressBar.class);
        target.mIvMood = Utils.findRequiredViewAsType(source, R.id.detailed_activity_mood_image_view, "field 'mIvMood'", ImageView.class);
        // For clickable views the lookup and the cast are separate steps, so the same View
        // instance can be stored on the holder, remembered for unbind and given its listener.
        view = Utils.findRequiredView(source, R.id.detail_activity_iv_walking, "field 'mIvWalking' and method 'onIvWalkingClicked'");
        target.mIvWalking = Utils.castView(view, R.id.detail_activity_iv_walking, "field 'mIvWalking'", ImageView.class);
        walkingView = view;
        view.setOnClickListener(new DetailActivityHeaderWalkingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.detail_activity_iv_running, "field 'mIvRunning' and method 'onIvRunningClicked'");
        target.mIvRunning = Utils.castView(view, R.id.detail_activity_iv_running, "field 'mIvRunning'", ImageView.class);
        runningView = view;
        view.setOnClickListener(new DetailActivityHeaderRunningClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.detail_activity_iv_cycling, "field 'mIvCycling' and method 'onIvCyclingClicked'");
        target.mIvCycling = Utils.castView(view, R.id.detail_activity_iv_cycling, "field 'mIvCycling'", ImageView.class);
        cyclingView = view;
        view.setOnClickListener(new DetailActivityHeaderCyclingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.detail_activity_iv_sport, "field 'mIvSport' and method 'onIvSportClicked'");
        target.mIvSport = Utils.castView(view, R.id.detail_activity_iv_sport, "field 'mIvSport'", ImageView.class);
        sportView = view;
        view.setOnClickListener(new DetailActivityHeaderSportClickListener(this, target));
        target.mTvTimeOverall = Utils.findRequiredViewAsType(source, R.id.detail_activity_tv_time_overall, "field 'mTvTimeOverall'", TextView.class);
        target.mTvRecommendation = Utils.findRequiredViewAsType(source, R.id.detail_activity_list_header_tv_recommendation, "field 'mTvRecommendation'", TextView.class);
        target.mCvRecommendation = Utils.findRequiredViewAsType(source, R.id.detail_activity_list_header_cv_recommendation, "field 'mCvRecommendation'", CardView.class);
        target.todayItem = Utils.findRequiredViewAsType(source, R.id.detailed_activity_item_layout, "field 'todayItem'", LinearLayout.class);
        // The recommendation container gets a listener but no holder field; the text and card
        // inside it are bound separately just above.
        view = Utils.findRequiredView(source, R.id.detail_activity_list_header_container_recommendation, "method 'onRecommendationClicked'");
        recommendationView = view;
        view.setOnClickListener(new DetailActivityHeaderRecommendationClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field first makes a repeated unbind throw instead of
        // clearing twice.
        DetailActivityRecyclerViewAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDvActivity = null;
        target.mTvActivityDate = null;
        target.mTvActivityTimeInfo = null;
        target.mPbProgress = null;
        target.mIvMood = null;
        target.mIvWalking = null;
        target.mIvRunning = null;
        target.mIvCycling = null;
        target.mIvSport = null;
        target.mTvTimeOverall = null;
        target.mTvRecommendation = null;
        target.mCvRecommendation = null;
        target.todayItem = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // this binding or the holder through them.
        walkingView.setOnClickListener(null);
        walkingView = null;
        runningView.setOnClickListener(null);
        runningView = null;
        cyclingView.setOnClickListener(null);
        cyclingView = null;
        sportView.setOnClickListener(null);
        sportView = null;
        recommendationView.setOnClickListener(null);
        recommendationView = null;
    }
}
