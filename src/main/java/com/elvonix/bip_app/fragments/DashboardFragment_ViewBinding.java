/*
 * Wires DashboardFragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's fields, and attaches a debouncing click listener to every clickable view;
 * each listener forwards to one fragment handler. The clickable views are also kept in this
 * binding's own fields so that unbind can detach their listeners. unbind then nulls every fragment
 * field and every stored view. After the first unbind, any further call throws
 * IllegalStateException.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.StackedProgressBar;

public class DashboardFragment_ViewBinding implements Unbinder
{
    /**
     * The constructor sets this and the first unbind nulls it. A null value here is how a repeated
     * unbind is detected.
     */
    private DashboardFragment target;
    /**
     * Views from here down are kept only so unbind can remove their click listeners. The fragment
     * fields for the same views are cleared separately.
     */
    private View viewInfoCards;
    private View viewAcademy;
    private View viewSocialActivity;
    private View viewSleepWarningFineLocation;
    private View viewWorkWarningFineLocation;
    private View viewActivityWarningFineLocation;
    private View viewSleepWarningPermission;
    private View viewWorkWarningPermission;
    private View viewActivityWarningPermission;
    /**
     * The four card views from here on have no matching fragment field. This binding holds the
     * only reference to each, used to set and later clear its listener.
     */
    private View viewCvActivity;
    private View viewCvSleep;
    private View viewCvWork;
    private View viewCvMood;
    
    /**
     * Expects the root of the dashboard layout. If any required id is missing or a view has the
     * wrong class, the ButterKnife lookup throws, so a layout change that drops or retypes one of
     * these views fails here at bind time rather than later during a click.
     */
    public DashboardFragment_ViewBinding(final DashboardFragment target, final View view) {
        this.target = target;
        target.mTvInfoCardsBarText = Utils.findRequiredViewAsType(view, R.id.tv_dasboard_info_cards_bar, "field 'mTvInfoCardsBarText'", TextView.class);
        // A clickable view is looked up once as a plain View and then cast for the typed fragment
        // field, so one instance gets both the field and the listener. The description string
        // names the field and handler and only shows up in the lookup's error message.
        final View infoCardsView = Utils.findRequiredView(view, R.id.dashboard_cl_info_cards, "field 'mClDashboardInfoCards' and method 'onClick'");
        target.mClDashboardInfoCards = Utils.castView(infoCardsView, R.id.dashboard_cl_info_cards, "field 'mClDashboardInfoCards'", ConstraintLayout.class);
        this.viewInfoCards = infoCardsView;
        // The shown DashboardMoodClickListener and DashboardWorkClickListener keep the fragment in
        // a field. A listener like that keeps the fragment reachable from the view until unbind
        // clears it.
        infoCardsView.setOnClickListener(new DashboardClickListener(this, target));
        target.mRvDashboardInfoCards = Utils.findRequiredViewAsType(view, R.id.dashboard_rv_info_cards, "field 'mRvDashboardInfoCards'", RecyclerView.class);
        target.mTvDashboardInfoCardsNumbering = Utils.findRequiredViewAsType(view, R.id.tv_dashboard_info_cards_bar_numbering, "field 'mTvDashboardInfoCardsNumbering'", TextView.class);
        target.mIvDashboardInfoCardsArrow = Utils.findRequiredViewAsType(view, R.id.iv_dashboard_info_cards_bar, "field 'mIvDashboardInfoCardsArrow'", ImageView.class);
        // The chart, progress bars and amount texts get references only, with no listener.
        target.mMoodChart = Utils.findRequiredViewAsType(view, R.id.mood_chart, "field 'mMoodChart'", LineChart.class);
        target.mPbSleep = Utils.findRequiredViewAsType(view, R.id.dashboard_pb_sleep, "field 'mPbSleep'", StackedProgressBar.class);
        target.mPbActivity = Utils.findRequiredViewAsType(view, R.id.dashboard_pb_activity, "field 'mPbActivity'", StackedProgressBar.class);
        target.mPbSocialActivity = Utils.findRequiredViewAsType(view, R.id.dashboard_pb_social_activity, "field 'mPbSocialActivity'", StackedProgressBar.class);
        target.mPbWork = Utils.findRequiredViewAsType(view, R.id.dashboard_pb_work, "field 'mPbWork'", StackedProgressBar.class);
        target.mTvActivityAmount = Utils.findRequiredViewAsType(view, R.id.dashboard_tv_activity_amount, "field 'mTvActivityAmount'", TextView.class);
        target.mTvSleepAmount = Utils.findRequiredViewAsType(view, R.id.dashboard_tv_sleep_amount, "field 'mTvSleepAmount'", TextView.class);
        target.mTvSocialActivityAmount = Utils.findRequiredViewAsType(view, R.id.dashboard_tv_social_activity_amount, "field 'mTvSocialActivityAmount'", TextView.class);
        target.mTvFamilyFriends = Utils.findRequiredViewAsType(view, R.id.dashboard_tv_family_friends, "field 'mTvFamilyFriends'", TextView.class);
        target.mTvWorkAmount = Utils.findRequiredViewAsType(view, R.id.dashboard_tv_work_amount, "field 'mTvWorkAmount'", TextView.class);
        // The academy and social-activity cards are both a CardView field on the fragment and a
        // click target. They follow the same order as the info cards bar: find, cast, store, then
        // attach the listener.
        final View academyView = Utils.findRequiredView(view, R.id.dashboard_cv_academy, "field 'mCvAcademy' and method 'onCvAcademyClicked'");
        target.mCvAcademy = Utils.castView(academyView, R.id.dashboard_cv_academy, "field 'mCvAcademy'", CardView.class);
        this.viewAcademy = academyView;
        academyView.setOnClickListener(new DashboardAcademyClickListener(this, target));
        final View socialActivityView = Utils.findRequiredView(view, R.id.dashboard_cv_social_activity, "field 'mCvSocialActivity' and method 'onCvSocialActivityClicked'");
        target.mCvSocialActivity = Utils.castView(socialActivityView, R.id.dashboard_cv_social_activity, "field 'mCvSocialActivity'", CardView.class);
        this.viewSocialActivity = socialActivityView;
        socialActivityView.setOnClickListener(new DashboardSocialClickListener(this, target));
        // Three fine-location warning icons and three permission warning icons (sleep, work,
        // activity) repeat this pattern. Each has its own listener class and the fragment handler
        // named in its description.
        final View sleepWarningFineLocationView = Utils.findRequiredView(view, R.id.dashboard_sleep_iv_warning_fine_location, "field 'mIvSleepWarningFineLocation' and method 'onDashboardSleepIvWarningFineLocationClicked'");
        target.mIvSleepWarningFineLocation = Utils.castView(sleepWarningFineLocationView, R.id.dashboard_sleep_iv_warning_fine_location, "field 'mIvSleepWarningFineLocation'", ImageView.class);
        this.viewSleepWarningFineLocation = sleepWarningFineLocationView;
        sleepWarningFineLocationView.setOnClickListener(new DashboardSleepLocationClickListener(this, target));
        final View workWarningFineLocationView = Utils.findRequiredView(view, R.id.dashboard_work_iv_warning_fine_location, "field 'mIvWorkWarningFineLocation' and method 'onDashboardWorkIvWarningFineLocationClicked'");
        target.mIvWorkWarningFineLocation = Utils.castView(workWarningFineLocationView, R.id.dashboard_work_iv_warning_fine_location, "field 'mIvWorkWarningFineLocation'", ImageView.class);
        this.viewWorkWarningFineLocation = workWarningFineLocationView;
        workWarningFineLocationView.setOnClickListener(new DashboardWorkLocationClickListener(this, target));
        final View activityWarningFineLocationView = Utils.findRequiredView(view, R.id.dashboard_activity_iv_warning_fine_location, "field 'mIvActivityWarningFineLocation' and method 'onDashboardActivityIvWarningFineLocationClicked'");
        target.mIvActivityWarningFineLocation = Utils.castView(activityWarningFineLocationView, R.id.dashboard_activity_iv_warning_fine_location, "field 'mIvActivityWarningFineLocation'", ImageView.class);
        this.viewActivityWarningFineLocation = activityWarningFineLocationView;
        activityWarningFineLocationView.setOnClickListener(new DashboardActivityLocationClickListener(this, target));
        final View sleepWarningPermissionView = Utils.findRequiredView(view, R.id.dashboard_sleep_iv_warning_permission, "field 'mIvSleepWarningPermission' and method 'onDashboardSleepIvWarningPermissionClicked'");
        target.mIvSleepWarningPermission = Utils.castView(sleepWarningPermissionView, R.id.dashboard_sleep_iv_warning_permission, "field 'mIvSleepWarningPermission'", ImageView.class);
        this.viewSleepWarningPermission = sleepWarningPermissionView;
        sleepWarningPermissionView.setOnClickListener(new DashboardSleepPermissionClickListener(this, target));
        final View workWarningPermissionView = Utils.findRequiredView(view, R.id.dashboard_work_iv_warning_permission, "field 'mIvWorkWarningPermission' and method 'onDashboardWorkIvWarningPermissionClicked'");
        target.mIvWorkWarningPermission = Utils.castView(workWarningPermissionView, R.id.dashboard_work_iv_warning_permission, "field 'mIvWorkWarningPermission'", ImageView.class);
        this.viewWorkWarningPermission = workWarningPermissionView;
        workWarningPermissionView.setOnClickListener(new DashboardWorkPermissionClickListener(this, target));
        final View activityWarningPermissionView = Utils.findRequiredView(view, R.id.dashboard_activity_iv_warning_permission, "field 'mIvActivityWarningPermission' and method 'onDashboardActivityIvWarningPermissionClicked'");
        target.mIvActivityWarningPermission = Utils.castView(activityWarningPermissionView, R.id.dashboard_activity_iv_warning_permission, "field 'mIvActivityWarningPermission'", ImageView.class);
        this.viewActivityWarningPermission = activityWarningPermissionView;
        activityWarningPermissionView.setOnClickListener(new DashboardActivityPermissionClickListener(this, target));
        // The prompt view is bound as a DefaultLayoutPromptView from the amplify library and gets
        // no listener here.
        target.amplifyPromptView = Utils.findRequiredViewAsType(view, R.id.prompt_view, "field 'amplifyPromptView'", DefaultLayoutPromptView.class);
        // These four cards are needed only for their click handlers, so findRequiredView is used
        // without a cast and the view is kept only in a binding field.
        this.viewCvActivity = Utils.findRequiredView(view, R.id.dashboard_cv_activity, "method 'onCvActivityClicked'");
        this.viewCvActivity.setOnClickListener(new CvActivityClickListener(this, target));
        this.viewCvSleep = Utils.findRequiredView(view, R.id.dashboard_cv_sleep, "method 'onCvSleepClicked'");
        this.viewCvSleep.setOnClickListener(new CvSleepClickListener(this, target));
        this.viewCvWork = Utils.findRequiredView(view, R.id.dashboard_cv_work, "method 'onCvWorkClicked'");
        // DashboardWorkClickListener forwards each accepted click to fragment.onCvWorkClicked, the
        // handler named in the description.
        this.viewCvWork.setOnClickListener(new DashboardWorkClickListener(this, target));
        this.viewCvMood = Utils.findRequiredView(view, R.id.dashboard_cv_mood_diagram, "method 'onCvMoodClicked'");
        // DashboardMoodClickListener forwards each accepted click to onCvMoodClicked for the mood
        // diagram card.
        this.viewCvMood.setOnClickListener(new DashboardMoodClickListener(this, target));
    }
    
    @Override
    public void unbind() {
        // target is read first, so a second call finds null and falls through to the
        // IllegalStateException at the end.
        final DashboardFragment target = this.target;
        if (target != null) {
            // target is cleared before the fields, so the binding already counts as unbound if a
            // later step throws.
            this.target = null;
            // Nulls every view reference the constructor put on the fragment, so the fragment no
            // longer holds views of a destroyed layout. The fragment must not use these fields
            // after unbind.
            target.mTvInfoCardsBarText = null;
            target.mClDashboardInfoCards = null;
            target.mRvDashboardInfoCards = null;
            target.mTvDashboardInfoCardsNumbering = null;
            target.mIvDashboardInfoCardsArrow = null;
            target.mMoodChart = null;
            target.mPbSleep = null;
            target.mPbActivity = null;
            target.mPbSocialActivity = null;
            target.mPbWork = null;
            target.mTvActivityAmount = null;
            target.mTvSleepAmount = null;
            target.mTvSocialActivityAmount = null;
            target.mTvFamilyFriends = null;
            target.mTvWorkAmount = null;
            target.mCvAcademy = null;
            target.mCvSocialActivity = null;
            target.mIvSleepWarningFineLocation = null;
            target.mIvWorkWarningFineLocation = null;
            target.mIvActivityWarningFineLocation = null;
            target.mIvSleepWarningPermission = null;
            target.mIvWorkWarningPermission = null;
            target.mIvActivityWarningPermission = null;
            target.amplifyPromptView = null;
            // Each listener is removed before its stored view is dropped. Every stored view field
            // is non-null here, because the constructor set all of them and only this block, which
            // runs at most once, clears them.
            this.viewInfoCards.setOnClickListener(null);
            this.viewInfoCards = null;
            this.viewAcademy.setOnClickListener(null);
            this.viewAcademy = null;
            this.viewSocialActivity.setOnClickListener(null);
            this.viewSocialActivity = null;
            this.viewSleepWarningFineLocation.setOnClickListener(null);
            this.viewSleepWarningFineLocation = null;
            this.viewWorkWarningFineLocation.setOnClickListener(null);
            this.viewWorkWarningFineLocation = null;
            this.viewActivityWarningFineLocation.setOnClickListener(null);
            this.viewActivityWarningFineLocation = null;
            this.viewSleepWarningPermission.setOnClickListener(null);
            this.viewSleepWarningPermission = null;
            this.viewWorkWarningPermission.setOnClickListener(null);
            this.viewWorkWarningPermission = null;
            this.viewActivityWarningPermission.setOnClickListener(null);
            this.viewActivityWarningPermission = null;
            this.viewCvActivity.setOnClickListener(null);
            this.viewCvActivity = null;
            this.viewCvSleep.setOnClickListener(null);
            this.viewCvSleep = null;
            this.viewCvWork.setOnClickListener(null);
            this.viewCvWork = null;
            this.viewCvMood.setOnClickListener(null);
            this.viewCvMood = null;
            // Returns early on success, so reaching the throw below means target was already null.
            return;
        }
        // Thrown when unbind is called again on a binding that was already unbound.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
