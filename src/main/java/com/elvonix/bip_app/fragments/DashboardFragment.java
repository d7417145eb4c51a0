/*
 * Shows a daily dashboard of activity, social, family-and-friends, sleep and work durations, plus
 * a line chart of mood answers and a collapsible list of info cards. Two static AsyncTasks read
 * recent rows from a DBFlow SQLite database off the main thread and write into the fragment's
 * views in onPostExecute, holding the fragment only through a WeakReference. Refreshes start in
 * onResume and on five EventBus marker events, which the fragment receives only between onStart
 * and onStop. Section taps go to the host activity through DashboardNavigationListener, which
 * onAttach requires. Location-settings and permission checks switch warning icons whose taps open
 * explanation dialogs.
 */
package com.elvonix.bip_app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;
import com.github.stkent.amplify.tracking.Amplify;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.DashboardInfoCardsRecyclerViewAdapter;
import com.elvonix.bip_app.c.a.AlphaMarker;
import com.elvonix.bip_app.c.a.BetaMarker;
import com.elvonix.bip_app.c.a.DeltaMarker;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.c.a.EtaMarker;
import com.elvonix.bip_app.model.ActivityDayAdapter;
import com.elvonix.bip_app.model.AppUsageStatsDayAdapter;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.LocationDayAdapter;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MDashboardInfoCard;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MSleepDay;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.model.SleepDayAdapter;
import com.elvonix.bip_app.model.TimeSpan;
import com.elvonix.bip_app.sensing.permissions.PermissionsIntentService;
import com.elvonix.bip_app.util.TimeAxisFormatter;
import com.elvonix.bip_app.util.UsageStatsPermissions;
import com.elvonix.bip_app.util.UserPreferences;
import com.elvonix.bip_app.views.ProgressItem;
import com.elvonix.bip_app.views.StackedProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides being the screen, the fragment is the mood chart's gesture listener and the info-card
 * adapter's count listener, so chart gestures and card removals call back into the methods near
 * the end of the class.
 */
public class DashboardFragment extends Fragment implements OnChartValueSelectedListener, OnChartGestureListener, DashboardInfoCardsRecyclerViewAdapter.CardCountListener {
    public static final String TAG = "DashboardFragment";

    /**
     * Set in onAttach from the hosting context and cleared in onDetach, so it is non-null only
     * while the fragment is attached.
     */
    private DashboardNavigationListener listener;
    /**
     * Created in setupInfoCardList only when at least one card exists; it stays null otherwise,
     * which is why expandInfoCards checks it before notifying.
     */
    private DashboardInfoCardsRecyclerViewAdapter adapter;



    private RecyclerView.LayoutManager layoutManager;
    private boolean expanded = false;

    /**
     * View fields below are read and written only on the main thread: from lifecycle callbacks,
     * main-thread event handlers, location task listeners and the tasks' onPostExecute.
     */
    TextView mTvSleepAmount;

    StackedProgressBar mPbSleep;

    TextView mTvWorkAmount;

    StackedProgressBar mPbWork;

    TextView mTvActivityAmount;

    StackedProgressBar mPbActivity;

    CardView mCvAcademy;

    CardView mCvSocialActivity;

    TextView mTvSocialActivityAmount;

    StackedProgressBar mPbSocialActivity;

    TextView mTvFamilyFriends;

    ConstraintLayout mClDashboardInfoCards;

    ImageView mIvDashboardInfoCardsArrow;

    TextView mTvDashboardInfoCardsNumbering;

    TextView mTvInfoCardsBarText;

    RecyclerView mRvDashboardInfoCards;

    LineChart mMoodChart;

    /**
     * Target view for the Amplify feedback prompt requested in onCreateView.
     */
    DefaultLayoutPromptView amplifyPromptView;

    /**
     * The three fine-location warnings change together: the location-settings failure listener
     * shows all of them and the success listener hides all of them.
     */
    ImageView mIvSleepWarningFineLocation;

    /**
     * The three permission warnings change together in updatePermissionWarnings.
     */
    ImageView mIvSleepWarningPermission;

    ImageView mIvWorkWarningFineLocation;

    ImageView mIvWorkWarningPermission;

    ImageView mIvActivityWarningFineLocation;

    ImageView mIvActivityWarningPermission;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails fast here with a RuntimeException, so
        // the section handlers can call listener without a type check.
        if (context instanceof DashboardNavigationListener) {
            listener = (DashboardNavigationListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement " + "OnFragmentInteractionListener");
        }
    }

    /**
     * Each section handler forwards one fixed Section value to the host; which screen opens is
     * left to the host's onSectionClicked.
     */
    void onCvSleepClicked() {
        listener.onSectionClicked(DashboardNavigationListener.Section.SLEEP);
    }

    void onCvWorkClicked() {
        listener.onSectionClicked(DashboardNavigationListener.Section.WORK);
    }

    void onCvActivityClicked() {
        listener.onSectionClicked(DashboardNavigationListener.Section.ACTIVITY);
    }

    void onCvSocialActivityClicked() {
        listener.onSectionClicked(DashboardNavigationListener.Section.SOCIAL_ACTIVITY);
    }

    void onCvMoodClicked() {
        listener.onSectionClicked(DashboardNavigationListener.Section.MOOD);
    }

    void onCvAcademyClicked() {
        listener.onSectionClicked(DashboardNavigationListener.Section.BIPOLAR_ACADEMY);
    }

    /**
     * The three fine-location icons all open the same GPS dialog, and the three permission icons
     * all open the same permission dialog, each with an empty message argument.
     */
    void onDashboardSleepIvWarningFineLocationClicked() {
        showGpsDialog("");
    }

    void onDashboardSleepIvWarningPermissionClicked() {
        showPermissionDialog("");
    }

    void onDashboardWorkIvWarningFineLocationClicked() {
        showGpsDialog("");
    }

    void onDashboardWorkIvWarningPermissionClicked() {
        showPermissionDialog("");
    }

    void onDashboardActivityIvWarningFineLocationClicked() {
        showGpsDialog("");
    }

    void onDashboardActivityIvWarningPermissionClicked() {
        showPermissionDialog("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Binding must happen before any view field is used, and the steps below touch those
        // fields right away.
        ButterKnife.bind(this, view);

        // Only on first creation: after a configuration change savedInstanceState is non-null, so
        // the Amplify prompt is not requested a second time.
        if (savedInstanceState == null) {
            Amplify.getSharedInstance().promptIfReady(amplifyPromptView);
        }

        // The academy card is hidden every time the view is created.
        mCvAcademy.setVisibility(View.GONE);

        // setupInfoCards already hides the bar itself when there are no cards; its return value
        // repeats that decision here, showing the bar only when a list was built.
        boolean connected = setupInfoCards(view, getContext());
        if(!connected) {
            mClDashboardInfoCards.setVisibility(View.GONE);
        } else {
            mClDashboardInfoCards.setVisibility(View.VISIBLE);
        }

        // This only styles the chart; data arrives later from LoadMoodChartTask, started in
        // onResume or by a ZetaMarker event.
        setupMoodChart();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host so the fragment keeps no reference to a detached activity.
        listener = null;
    }

    /**
     * Public entry for a tap on the info-card bar; flips between expanded and collapsed based on
     * the stored preference.
     */
    public void onClick() {
        toggleInfoCards();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows onStart and onStop, so marker events posted while the fragment is
        // stopped are not delivered here; the dashboard catches up through the loads started in
        // onResume.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A ZetaMarker event reloads only the mood chart, over the same 10-day window that onResume
     * uses. MAIN thread mode matters because AsyncTask.execute must be called on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZetaMarker marker) {
        final long endTimeMs = System.currentTimeMillis();
        final long beginTimeMs = endTimeMs - TimeUnit.DAYS.toMillis(10);
        new LoadMoodChartTask(DashboardFragment.this).execute(beginTimeMs, endTimeMs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeltaMarker marker) {
        // DeltaMarker, AlphaMarker, EtaMarker and BetaMarker each start a new full dashboard load;
        // loads started back to back run one after another on AsyncTask's default serial executor,
        // and each applies its own snapshot when it finishes.
        new LoadDashboardTask(this).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlphaMarker marker) {
        new LoadDashboardTask(this).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EtaMarker marker) {
        new LoadDashboardTask(this).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BetaMarker marker) {
        new LoadDashboardTask(this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks location settings with showDialog false; the outcome only changes the
        // fine-location warning icons.
        requestLocation(false);
        updatePermissionWarnings();

        // Mood window: the last 10 days up to now in epoch milliseconds, passed as the task's two
        // parameters, begin first.
        final long endTimeMs = System.currentTimeMillis();
        final long beginTimeMs = endTimeMs - TimeUnit.DAYS.toMillis(10);
        new LoadMoodChartTask(this).execute(beginTimeMs, endTimeMs);
        // Both loads start on every resume, so returning to the screen always refreshes chart and
        // cards.
        new LoadDashboardTask(this).execute();
    }


    /**
     * Runs when current location settings satisfy the high-accuracy request and hides all three
     * fine-location warnings. As an inner class it reaches the fragment's view fields directly.
     */
    private class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
        LocationSettingsSuccessListener(DashboardFragment paramFragment) {
        }

        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
            mIvWorkWarningFineLocation.setVisibility(View.INVISIBLE);
            mIvSleepWarningFineLocation.setVisibility(View.INVISIBLE);
            mIvActivityWarningFineLocation.setVisibility(View.INVISIBLE);
        }
    }

    private class LocationSettingsFailureListener implements OnFailureListener {
        LocationSettingsFailureListener(DashboardFragment paramFragment, boolean showResolution) {
        }

        /**
         * Any failure of the settings check, whatever the exception, shows all three fine-location
         * warnings.
         */
        public void onFailure(Exception paramException) {
            mIvWorkWarningFineLocation.setVisibility(View.VISIBLE);
            mIvSleepWarningFineLocation.setVisibility(View.VISIBLE);
            mIvActivityWarningFineLocation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Contract the host activity must implement; onAttach throws if it does not.
     */
    public interface DashboardNavigationListener {
        enum Section {
            MOOD,
            WORK,
            SLEEP,
            ACTIVITY,
            SOCIAL_ACTIVITY,
            BIPOLAR_ACADEMY
        }

        void onSectionClicked(Section section);
    }

    /**
     * Loads the newest row of four day tables in doInBackground, then combines them on the main
     * thread with the live MCurrentUserStatusV2 object to fill the summary cards. Its Long
     * parameters are never read. Being static with a WeakReference, the task does not keep a
     * finished fragment alive.
     */
    public static class LoadDashboardTask extends AsyncTask<Long, Float, Boolean> {
        private final WeakReference<DashboardFragment> fragmentRef;

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask orders those two calls,
         * so no extra synchronization is used. Each may be null when its table has no rows.
         */
        private MActivityDay activityDay;
        private MAppUsageStatsDay appUsageDay;
        private MLocationDay locationDay;
        private MSleepDay sleepDay;

        LoadDashboardTask(DashboardFragment context) {
            fragmentRef = new WeakReference<>(context);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Stops when the fragment has been collected or is no longer added, because the code
            // below needs its views, resources and getContext().
            DashboardFragment fragment  = fragmentRef.get();
            if(fragment == null) return;

            if(!fragment.isAdded()) return;

            // All six totals are in milliseconds.
            long otherActivity = 0;
            long sport = 0;
            long social = 0;
            long familyAndFriends = 0;
            long sleep = 0;
            long work = 0;

            /**
             * Activity
             */
            MCurrentUserStatusV2 status = MCurrentUserStatusV2.getObject();

            // Only these current activity types add their running duration
            final int activityNow = status.getCurrentActivity();
            // Only current-activity codes 1, 2, 7 and 8 add the running activity duration; for any
            // other code it is ignored.
            if(activityNow == 1 || activityNow == 7 ||
                    activityNow == 2 || activityNow == 8) {
                otherActivity += status.getActivityDuration();
            }

            if(activityDay != null) {
                // Cycling, running and walking are each truncated to whole minutes before summing,
                // so partial minutes are lost per component: 90 s cycling plus 90 s running gives
                // 1 + 1 = 2 minutes, not 3. The sum is then converted back to milliseconds.
                long sportsMinutes = TimeUnit.MILLISECONDS.toMinutes(activityDay.getTimeCycling())
                        + TimeUnit.MILLISECONDS.toMinutes(activityDay.getTimeRunning())
                        + TimeUnit.MILLISECONDS.toMinutes(activityDay.getTimeWalking());
                sport += TimeUnit.MINUTES.toMillis(sportsMinutes);
            }

            if(locationDay != null) {
                // Sports time from the location day is added without minute rounding.
                sport += locationDay.getTimeSports();
            }

            // When the current location counts as a sport location, the ongoing location span is
            // added too; this reads MCurrentUserStatusV2.getObject() again instead of the status
            // local.
            if(MCurrentUserStatusV2.getObject().isSportLocation()) {
                sport += MCurrentUserStatusV2.getObject().getLocationTimeSpan().getDuration();
            }


            // Upper bound for today's totals: the milliseconds since midnight as returned by
            // DateUtils.millisSinceMidnight.
            long durationSinceMidnight = com.elvonix.bip_app.util.DateUtils.millisSinceMidnight();

            // The current-activity duration joins sport before the cap, so it is capped along with
            // the stored totals.
            sport += otherActivity;
            // The cap applies unless the day row was edited; an edited row may exceed the elapsed
            // time. Example: at 08:00 with 9 h counted and no edit, sport becomes 8 h.
            if(sport > durationSinceMidnight) {
                if(activityDay == null || !activityDay.isEdited()) {
                    sport = durationSinceMidnight;
                }
            }

            /**
             * Social Activity
             */
            if(appUsageDay != null) {
                // Same per-component minute truncation as the sport block, over social, phone and
                // messenger time.
                long socialMinutes = TimeUnit.MILLISECONDS.toMinutes(appUsageDay.getTimeSocial())
                        + TimeUnit.MILLISECONDS.toMinutes(appUsageDay.getTimePhone())
                        + TimeUnit.MILLISECONDS.toMinutes(appUsageDay.getTimeMessenger());
                // Plain assignment: the social total comes only from the app usage row.
                social = TimeUnit.MINUTES.toMillis(socialMinutes);
            }

            // Capped like sport, unless the app usage row was edited.
            if(social > durationSinceMidnight) {
                if (appUsageDay == null || !appUsageDay.isEdited()) {
                    social = durationSinceMidnight;
                }
            }

            /**
             * Family & Friends
             */
            if(locationDay != null) {
                // Family-and-friends time is summed from the stored location day plus, below, the
                // ongoing span when the current location is of that kind.
                familyAndFriends += locationDay.getTimeFamilyFriends();
            }
            if(status.isFamilyFriendsLocation()) {
                familyAndFriends += status.getLocationTimeSpan().getDuration();
            }

            // Capped at the elapsed time unless the location day was edited.
            if(familyAndFriends > durationSinceMidnight) {
                if(locationDay == null || !locationDay.isEdited()) {
                    familyAndFriends = durationSinceMidnight;
                }
            }

            /**
             * Sleep
             */
            if(sleepDay != null) {
                // Only the longest sleep span counts, and only the part that
                // getIntersectionTimeSpan returns for sleepDay; a null span or null intersection
                // leaves sleep at 0. Sleep has no elapsed-time cap.
                MSleepTimeSpan longestSleepTimeSpan = sleepDay.getLongestSleepTimeSpan();
                if (longestSleepTimeSpan != null) {
                    TimeSpan intersectionTimeSpan = longestSleepTimeSpan.getIntersectionTimeSpan(sleepDay, true);
                    if (intersectionTimeSpan != null) {
                        sleep += intersectionTimeSpan.getDuration();
                    }
                }
            }

            /**
             * Work
             */
            if(status.isWorkLocation()) {
                // Work takes getTodaysLocationDuration from the status, unlike the sport and
                // family blocks, which add getLocationTimeSpan().getDuration().
                work += status.getTodaysLocationDuration();
            }

            if(locationDay != null) {
                work += locationDay.getTimeWork();
            }

            // Capped like the others, sharing the location day's edited flag with the
            // family-and-friends total.
            if(work > durationSinceMidnight) {
                if(locationDay == null || !locationDay.isEdited()) {
                    work = durationSinceMidnight;
                }
            }

            // Now the UI
            final String activityAmount = formatDuration(sport, fragment, false);
            // Each bar gets a one-item list whose value is the total in milliseconds.
            ArrayList<ProgressItem> mProgressItemList = new ArrayList<ProgressItem>();
            ProgressItem activityProgressItem= new ProgressItem(ContextCompat.getColor(fragment.getContext(), R.color.activity), sport);
            mProgressItemList.add(activityProgressItem);
            // Maximum is set in milliseconds, the same unit as the progress value: 3 h for
            // activity, 2 h for social, 10 h for sleep and 12 h for work.
            fragment.mPbActivity.setMax(TimeUnit.HOURS.toMillis(3));
            fragment.mPbActivity.setProgressItems(mProgressItemList);
            fragment.mTvActivityAmount.setText(activityAmount);

            final String socialAmount = formatDuration(social, fragment, false);
            ArrayList<ProgressItem> socialProgressItemList = new ArrayList<ProgressItem>();
            ProgressItem socialProgressItem= new ProgressItem(ContextCompat.getColor(fragment.getContext(), R.color.social_activity), social);
            socialProgressItemList.add(socialProgressItem);
            fragment.mPbSocialActivity.setMax(TimeUnit.HOURS.toMillis(2));
            fragment.mPbSocialActivity.setProgressItems(socialProgressItemList);
            fragment.mTvSocialActivityAmount.setText(socialAmount);

            // Family and friends has text only, no bar.
            final String familyAndFriendsHourglassAmount = formatDuration(familyAndFriends, fragment, false);
            fragment.mTvFamilyFriends.setText(familyAndFriendsHourglassAmount);

            // The social card is dimmed to half opacity when usage-stats access is missing or app
            // statistics are off in preferences; its amount and bar are still filled.
            Context context = fragmentRef.get().getContext();
            boolean havePermission = UsageStatsPermissions.hasUsageStatsPermission(context);
            if(!havePermission || !UserPreferences.getAppStatsEnabled(context, havePermission)) {
                fragment.mCvSocialActivity.setAlpha(0.5f);
            } else {
                fragment.mCvSocialActivity.setAlpha(1f);
            }

            /**
             * Sleep
             */
            final String sleepAmount = formatDuration(sleep, fragment, false);

            fragment.mPbSleep.setMax(TimeUnit.HOURS.toMillis(10));
            ProgressItem sleepProgressItem= new ProgressItem(ContextCompat.getColor(fragment.getContext(), R.color.sleep), sleep);
            ArrayList<ProgressItem> sleepProgressItemList = new ArrayList<ProgressItem>();
            sleepProgressItemList.add(sleepProgressItem);
            fragment.mPbSleep.setProgressItems(sleepProgressItemList);
            // The computed sleep text is replaced by a not-available string unless
            // DatabaseManager.hasLabelOfTypeTwo() returns true; the bar is filled either way.
            if(!DatabaseManager.hasLabelOfTypeTwo()) {
                fragment.mTvSleepAmount.setText(R.string.not_available_sleep);
            } else {
                fragment.mTvSleepAmount.setText(sleepAmount);
            }


            /**
             * Work
             */
            final String workAmount = formatDuration(work, fragment, false);
            ProgressItem workProgressItem= new ProgressItem(ContextCompat.getColor(fragment.getContext(), R.color.work), work);
            ArrayList<ProgressItem> workProgressItemList = new ArrayList<ProgressItem>();
            workProgressItemList.add(workProgressItem);
            fragment.mPbWork.setMax(TimeUnit.HOURS.toMillis(12));
            fragment.mPbWork.setProgressItems(workProgressItemList);
            // Same rule for work, keyed on DatabaseManager.hasLabelOfTypeOne().
            if(!DatabaseManager.hasLabelOfTypeOne()) {
                fragment.mTvWorkAmount.setText(R.string.not_available_work);
            } else {
                fragment.mTvWorkAmount.setText(workAmount);
            }
        }

        /**
         * Builds text from whole hours and the remaining whole minutes, dropping seconds. Example:
         * 5,430,000 ms is 1 h 30 min 30 s, so hours is 1 and minutes 30, giving the hour plural
         * for 1, a space, then the minute plural for 30.
         */
        private String formatDuration(long durationMs, DashboardFragment fragment, boolean showQuestionMarkOnNull) {
            long hours = TimeUnit.MILLISECONDS.toHours(durationMs);
            // Minutes come from the remainder after whole hours, so they stay within 0 to 59 for
            // non-negative input.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs - TimeUnit.HOURS.toMillis(hours));

            String text = "";
            // The question mark is used only when the flag is true; every call in this class
            // passes false.
            if(showQuestionMarkOnNull && hours == 0 && minutes == 0) {
                text = "?";
            }

            if(hours > 0) {
                // The hour text ends with a space even when no minute text follows.
                text += fragment.getResources().getQuantityString(R.plurals.pl_hour, (int) hours, (int) hours) + " ";
            }

            if(minutes > 0) {
                text += fragment.getResources().getQuantityString(R.plurals.pl_minute, (int) minutes, (int) minutes);
            }

            // A positive duration under one minute shows as one minute instead of empty text:
            // 30,000 ms gives 0 hours and 0 minutes, so the one-minute plural is used.
            if(hours == 0 && minutes == 0 && durationMs > 0) {
                text = fragment.getResources().getQuantityString(R.plurals.pl_minute, 1, 1);
            }

            // With the flag off, exactly zero shows as the zero-minute plural. A negative duration
            // passes none of the branches and returns an empty string.
            if(!showQuestionMarkOnNull && durationMs == 0) {
                text = fragment.getResources().getQuantityString(R.plurals.pl_minute, (int) minutes, 0);
            }

            return text;
        }

        @Override
        protected Boolean doInBackground(Long... longs) {
            // Each query sorts by date descending and takes the first row, the most recent day
            // stored, which need not be today; querySingle returns null on an empty table.
            activityDay = SQLite.select().from(MActivityDay.class)
                    .orderBy(ActivityDayAdapter.dateProperty, false).querySingle();

            appUsageDay = SQLite.select().from(MAppUsageStatsDay.class)
                    .orderBy(AppUsageStatsDayAdapter.DATE, false).querySingle();

            locationDay = SQLite.select().from(MLocationDay.class)
                    .orderBy(LocationDayAdapter.dateColumn, false).querySingle();

            sleepDay = SQLite.select().from(MSleepDay.class)
                    .orderBy(SleepDayAdapter.DATE, false).querySingle();

            // Always true, and onPostExecute does not read it.
            return true;
        }
    }

    /**
     * Reads answered, non-deleted mood rows in a time window and turns them into a line data set
     * whose x values are seconds after a midnight start, with one circle color per point.
     */
    public static class LoadMoodChartTask extends AsyncTask<Long, Float, Boolean> {
        /**
         * These four fields are filled by doInBackground only on the path that returns true, and
         * are read only after onPostExecute sees that result.
         */
        LineDataSet moodData;
        int[] moodColors;
        long startTime;
        long endTime;

        private final WeakReference<DashboardFragment> fragmentRef;

        LoadMoodChartTask(DashboardFragment context) {
            fragmentRef = new WeakReference<>(context);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // False means a wrong parameter count or no mood rows; the chart is then left as it
            // was, showing earlier data or its no-data text.
            if(!result) return;

            DashboardFragment fragment  = fragmentRef.get();
            if(fragment == null) return;

            if(fragment.isAdded()) {
                Activity activity = fragment.getActivity();
                if(activity != null) {

                    // Replaces each stored palette index with the color at that index, in place; a
                    // mood value of -3 was stored as index 0, a value of 2 as index 5.
                    int[] moodColorMap = activity.getResources().getIntArray(R.array.colors_mood_array);
                    for (int i = 0; i < moodColors.length; i++) {
                        moodColors[i] = moodColorMap[moodColors[i]];
                    }

                    // The line is dark grey, straight between points, with small colored circles
                    // and no value labels or highlight lines.
                    moodData.setColor(ContextCompat.getColor(fragment.getActivity(), R.color.dark_grey));
                    moodData.setMode(LineDataSet.Mode.LINEAR);
                    moodData.setLineWidth(3f);
                    moodData.setDrawCircles(true);
                    moodData.setDrawValues(false);
                    moodData.setDrawFilled(false);
                    moodData.setDrawHighlightIndicators(false);
                    moodData.setCircleRadius(3f);
                    moodData.setCircleHoleRadius(1f);

                    moodData.setCircleColors(moodColors);

                    LineData moodDataLineData = new LineData(moodData);

                    XAxis xAxis = fragment.mMoodChart.getXAxis();
                    xAxis.setAxisMinimum(0f);
                    // The axis spans the whole window in seconds; an 11-day window is 950,400 s.
                    // Such values are below 2^24, so they are exact as floats.
                    xAxis.setAxisMaximum(((endTime - startTime) / 1000));
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                    xAxis.setValueFormatter(new TimeAxisFormatter(startTime));

                    // Minimum and maximum visible range are both one week in seconds (604,800),
                    // which fixes the visible window to one week.
                    fragment.mMoodChart.setVisibleXRange(TimeUnit.DAYS.toSeconds(7), TimeUnit.DAYS.toSeconds(7));
                    // Scrolls so the right edge lands on endTime and the final week shows; when
                    // the window is exactly 7 days this is x = 0.
                    fragment.mMoodChart.moveViewToX(((endTime - startTime) / 1000) - TimeUnit.DAYS.toSeconds(7));

                    // Data is set after the axis setup, and invalidate redraws the chart with it.
                    fragment.mMoodChart.setData(moodDataLineData);
                    fragment.mMoodChart.invalidate();
                }
            }
        }

        @Override
        protected Boolean doInBackground(Long... longs) {
            // Accepts no parameters, meaning from epoch 0 to now, or exactly a begin and an end;
            // any other count fails.
            if (longs.length != 2 && longs.length != 0) {
                return false;
            }

            long beginTimeMs = 0;
            long endTimeMs = System.currentTimeMillis();
            if (longs.length != 0) {
                beginTimeMs = longs[0];
                endTimeMs = longs[1];
            }

            /**
             * Mood
             */
            Where query = SQLite.select().from(MMood.class)
                    .where(new SQLOperator[]{MoodAdapter.answeredTsProperty.greaterThan(beginTimeMs)});
            // Both bounds are exclusive. Only answered, non-deleted rows are read, ordered oldest
            // first, so data.get(0) is the earliest mood.
            query.and(MoodAdapter.answeredTsProperty.lessThan(endTimeMs));
            query.and(MoodAdapter.deletedProperty.eq(false));
            query.and(MoodAdapter.answeredProperty.eq(true));
            query.orderBy(MoodAdapter.answeredTsProperty, true);
            List<MMood> data = query.queryList();

            // An empty result returns false before the start and end fields are set.
            if (data.size() == 0) {
                return false;
            }

            List<Entry> entries = new ArrayList<>();

            // startTime is midnight of the earliest mood's day in the default time zone.
            GregorianCalendar gregorianCalendarFrom = new GregorianCalendar();
            gregorianCalendarFrom.setTimeZone(TimeZone.getDefault());
            gregorianCalendarFrom.setTimeInMillis(data.get(0).getAnsweredTs());
            gregorianCalendarFrom.set(Calendar.HOUR_OF_DAY, 0);
            gregorianCalendarFrom.set(Calendar.MINUTE, 0);
            gregorianCalendarFrom.set(Calendar.SECOND, 0);
            gregorianCalendarFrom.set(Calendar.MILLISECOND, 0);

            startTime = gregorianCalendarFrom.getTimeInMillis();

            GregorianCalendar gregorianCalendarTo = new GregorianCalendar();
            gregorianCalendarTo.setTimeZone(TimeZone.getDefault());
            gregorianCalendarTo.setTimeInMillis(System.currentTimeMillis());
            // Setting HOUR_OF_DAY to 24 on the default lenient calendar rolls over to 00:00 of the
            // next day, so endTime is the midnight that ends today.
            gregorianCalendarTo.set(Calendar.HOUR_OF_DAY, 24);
            gregorianCalendarTo.set(Calendar.MINUTE, 0);
            gregorianCalendarTo.set(Calendar.SECOND, 0);
            gregorianCalendarTo.set(Calendar.MILLISECOND, 0);

            endTime = gregorianCalendarTo.getTimeInMillis();


            // Windows shorter than a week are widened backwards to exactly 7 days so the fixed
            // one-week view has a full axis. Example: first mood 3 days ago gives a 4-day span, so
            // startTime becomes endTime minus 7 days.
            if(endTime - startTime < TimeUnit.DAYS.toMillis(7)) {
                startTime = endTime - TimeUnit.DAYS.toMillis(7);
            }

            for(MMood mood : data) {
                // x is whole seconds after startTime, from integer division before the float
                // conversion; y is the raw mood value.
                Entry entry = new Entry(((mood.getAnsweredTs() - startTime) / 1000), (float) (mood.getValue()));
                entries.add(entry);
            }

            moodData = new LineDataSet(entries, "Mood");
            moodColors = new int[entries.size()];
            for(int i = 0; i < entries.size(); i++) {
                // Stores mood value plus 3 as a palette index for onPostExecute; the int cast
                // truncates the float y toward zero.
                moodColors[i] = (int) entries.get(i).getY() + 3;
            }

            return true;
        }
    }


    /**
     * Asks Play services whether current location settings meet a high-accuracy request; the
     * answer arrives asynchronously on the two listeners, which only switch the fine-location
     * warnings. getContext() must be non-null, so this runs while attached.
     */
    void requestLocation(boolean showDialog) {
        LocationSettingsRequest.Builder settingsClientBuilder = new LocationSettingsRequest.Builder();

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        settingsClientBuilder.addLocationRequest(locationRequest);

        SettingsClient mSettingsClient = LocationServices.getSettingsClient(getContext().getApplicationContext());
        Task<LocationSettingsResponse> task = mSettingsClient.checkLocationSettings(settingsClientBuilder.build());

        task.addOnSuccessListener(new LocationSettingsSuccessListener(this));
        task.addOnFailureListener(new LocationSettingsFailureListener(this, showDialog));
    }

    private void updatePermissionWarnings() {
        // All three permission warnings hide when PermissionsIntentService.hasAllPermissions is
        // true and show otherwise.
        if (PermissionsIntentService.hasAllPermissions(getContext())) {
            mIvWorkWarningPermission.setVisibility(View.INVISIBLE);
            mIvSleepWarningPermission.setVisibility(View.INVISIBLE);
            mIvActivityWarningPermission.setVisibility(View.INVISIBLE);
            // With everything granted, this also calls
            // PermissionsIntentService.startCancelPermissionNotification.
            PermissionsIntentService.startCancelPermissionNotification(getContext());
        } else {
            mIvWorkWarningPermission.setVisibility(View.VISIBLE);
            mIvSleepWarningPermission.setVisibility(View.VISIBLE);
            mIvActivityWarningPermission.setVisibility(View.VISIBLE);
        }
    }

    private void showInfoCards() {
        mClDashboardInfoCards.setVisibility(View.VISIBLE);
    }

    private void hideInfoCards() {
        // GONE removes the whole bar, header included, from the layout.
        mClDashboardInfoCards.setVisibility(View.GONE);
    }

    /**
     * Saves the collapsed state, hides the list, shows the card count in its place and switches to
     * the down arrow and folded bar text.
     */
    private void collapseInfoCards() {
        UserPreferences.setDashboardInfoCardsBarExpanded(getActivity(), false);
        mClDashboardInfoCards.setBackgroundResource(R.color.light_grey);
        mRvDashboardInfoCards.setVisibility(View.GONE);
        mTvDashboardInfoCardsNumbering.setVisibility(View.VISIBLE);
        mIvDashboardInfoCardsArrow.setImageResource(R.drawable.ic_keyboard_arrow_down);
        mTvInfoCardsBarText.setText(R.string.robo_info_cards_bar_text_folded);
    }

    /**
     * Saves the expanded state, shows the list instead of the count, switches to the up arrow and
     * expanded text, and notifies the adapter so rows rebind now that the list is visible.
     */
    private void expandInfoCards() {
        UserPreferences.setDashboardInfoCardsBarExpanded(getActivity(), true);
        mClDashboardInfoCards.setBackgroundResource(R.color.light_grey);
        mRvDashboardInfoCards.setVisibility(View.VISIBLE);
        mTvDashboardInfoCardsNumbering.setVisibility(View.GONE);
        mIvDashboardInfoCardsArrow.setImageResource(R.drawable.ic_keyboard_arrow_up);
        mTvInfoCardsBarText.setText(R.string.robo_info_cards_bar_text_expanded);
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void toggleInfoCards() {
        // Reads the saved state, expanded by default, rather than a field, so the toggle matches
        // what a recreated view restored.
        if(UserPreferences.isDashboardInfoCardsBarExpanded(getActivity(), true)) {
            collapseInfoCards();
        } else {
            expandInfoCards();
        }
    }

    /**
     * Returns false and hides the bar when the card list is null or empty; otherwise builds the
     * list and returns true.
     */
    private boolean setupInfoCards(View view, Context context) {
        List<MDashboardInfoCard> dashboardInfoCardList = DatabaseManager.getDashboardInfoCards();

        if (dashboardInfoCardList == null) {
            hideInfoCards();
            return false;
        }

        if (dashboardInfoCardList.isEmpty()) {
            hideInfoCards();
            return false;
        }

        setupInfoCardList(dashboardInfoCardList, context);

        return true;
    }

    /**
     * Shows the card count, attaches a new adapter and layout manager, makes the bar visible, then
     * picks the expanded or collapsed state.
     */
    private void setupInfoCardList(List<MDashboardInfoCard> infoCardList, Context context) {
        int numberOfInfoCards = infoCardList.size();
        mTvDashboardInfoCardsNumbering.setText(Integer.toString(numberOfInfoCards));

        String infoCardBarText = getResources().getString(R.string.robo_info_cards_bar_text_expanded);
        mTvInfoCardsBarText.setText(infoCardBarText);

        adapter = new DashboardInfoCardsRecyclerViewAdapter(infoCardList, getContext());
        layoutManager = new LinearLayoutManager(getContext());
        mRvDashboardInfoCards.setAdapter(adapter);
        mRvDashboardInfoCards.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();

        showInfoCards();

        // More than three cards always start collapsed, even when the saved state is expanded;
        // collapsing also saves false, so the bar stays collapsed on later visits until tapped.
        // Example: 4 cards start collapsed; 2 cards with the saved state true start expanded.
        boolean expand = UserPreferences.isDashboardInfoCardsBarExpanded(getActivity(), true);
        if(numberOfInfoCards <= 3 && expand) {
            expandInfoCards();
        } else {
            collapseInfoCards();
        }

        // The count listener is attached after the initial count is shown; later changes reach
        // onCountChanged.
        adapter.setListener(this);
    }

    /**
     * One-time chart styling: x labels and grid, dashed y grid over a fixed range, no legend,
     * description or touch, and a no-data text until data arrives.
     */
    private void setupMoodChart() {
        mMoodChart.getLegend().setEnabled(false);
        final XAxis xAxisTop = mMoodChart.getXAxis();
        xAxisTop.setEnabled(true);

        xAxisTop.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
        // Eight labels forced at even spacing along the x axis.
        xAxisTop.setLabelCount(8, true);

        xAxisTop.setDrawAxisLine(false);

        xAxisTop.setDrawLimitLinesBehindData(true);
        xAxisTop.setDrawLabels(true);
        xAxisTop.setAvoidFirstLastClipping(true);
        xAxisTop.setGridColor(ContextCompat.getColor(getContext(), R.color.light_grey));
        xAxisTop.setDrawGridLines(true);

        final YAxis yAxisLeft = mMoodChart.getAxisLeft();
        yAxisLeft.setEnabled(true);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawLabels(false);

        yAxisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.light_grey));
        // A y range of -3.5 to 3.5 leaves half a unit beyond -3 and 3.
        yAxisLeft.setAxisMaximum(3.5f);
        yAxisLeft.setAxisMinimum(-3.5f);
        yAxisLeft.enableGridDashedLine(2.0f, 2.0f, 1.0f);

        final YAxis yAxisRight = mMoodChart.getAxisRight();
        yAxisRight.setEnabled(false);

        Legend legend = mMoodChart.getLegend();
        legend.setEnabled(false);

        Description description = new Description();
        description.setText("");
        mMoodChart.setDescription(description);
        // Extra bottom offset leaves room for the x-axis labels, which LoadMoodChartTask places at
        // the bottom.
        mMoodChart.setViewPortOffsets(0f, 8f, 0f, 56f);
        mMoodChart.setContentDescription("");

        // Touch, double-tap zoom, pinch zoom and axis scaling are all off, so the chart cannot be
        // scrolled or zoomed by hand.
        mMoodChart.setTouchEnabled(false);
        mMoodChart.setDoubleTapToZoomEnabled(false);

        mMoodChart.setPinchZoom(false);
        mMoodChart.setScaleXEnabled(false);
        mMoodChart.setScaleYEnabled(false);

        // Shown until LoadMoodChartTask sets a data set.
        mMoodChart.setNoDataText(getString(R.string.no_data_text));
        mMoodChart.setOnChartGestureListener(this);
    }

    /**
     * Gesture callbacks only log, except the single tap below.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.d(TAG, "onChartGestureStart");
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.d(TAG, "onChartGestureEnd");
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        Log.d(TAG, "onChartLongPressed");
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        Log.d(TAG, "onChartDoubleTapped");
    }

    /**
     * A single tap on the chart opens the mood section, as the mood card does.
     */
    @Override
    public void onChartSingleTapped(MotionEvent me) {
        Log.d(TAG, "onChartSingleTapped");
        listener.onSectionClicked(DashboardNavigationListener.Section.MOOD);
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        Log.d(TAG, "onChartFling");
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        Log.d(TAG, "Scale");
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        Log.d(TAG, "Translate");
    }

    /**
     * Called by the card adapter with the remaining card count; zero hides the whole bar, any
     * other count updates the count text, skipped while that view is not bound.
     */
    @Override
    public void onCountChanged(int count) {
        if(count == 0) {
            hideInfoCards();
        } else {
            if(mTvDashboardInfoCardsNumbering != null) {
                mTvDashboardInfoCardsNumbering.setText(Integer.toString(count));
            }
        }

    }

    /**
     * Value selection and deselection only log.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.d(TAG, "valueSelected");
    }

    @Override
    public void onNothingSelected() {
        Log.d(TAG, "nothingSelected");
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Builds an alert with HTML-formatted title and message from string resources and a tinted
     * icon. The icon is mutated before tinting so the accent tint does not change the drawable
     * state shared by other users of the same resource.
     */
    private void showGpsDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_robo_small_mood_ok);
        icon.mutate().setTint(ContextCompat.getColor(getContext(), R.color.colorAccent));

        // API 24 and above use the Html.fromHtml overload with a mode flag; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setTitle(Html.fromHtml(getString(R.string.give_me_gps_title), Html.FROM_HTML_MODE_LEGACY))
                    .setMessage(Html.fromHtml(getString(R.string.request_gps_high_accuracy), Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder.setTitle(Html.fromHtml(getString(R.string.give_me_gps_title)))
                    .setMessage(Html.fromHtml(getString(R.string.request_gps_high_accuracy)));
        }
        // OK and No are wired to DashboardPermissionDialogClick and DashboardCancelListener, each
        // built with this fragment.
        builder.setPositiveButton(android.R.string.ok, new DashboardPermissionDialogClick(this));
        builder.setNegativeButton(android.R.string.no, new DashboardCancelListener(this));
        builder.setIcon(icon).show();
    }

    /**
     * Same layout as the GPS dialog but with the permission strings, and OK and No wired to
     * DashboardPermissionsClickListener and DashboardDismissListener.
     */
    private void showPermissionDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_robo_small_mood_ok);
        icon.mutate().setTint(ContextCompat.getColor(getContext(), R.color.colorAccent));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setTitle(Html.fromHtml(getString(R.string.give_me_permission_title), Html.FROM_HTML_MODE_LEGACY))
                    .setMessage(Html.fromHtml(getString(R.string.request_permission), Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder.setTitle(Html.fromHtml(getString(R.string.give_me_permission_title)))
                    .setMessage(Html.fromHtml(getString(R.string.request_permission)));
        }
        builder.setPositiveButton(android.R.string.ok, new DashboardPermissionsClickListener(this));
        builder.setNegativeButton(android.R.string.no, new DashboardDismissListener(this));
        builder.setIcon(icon).show();
    }
}
