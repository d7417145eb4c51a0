/*
 * Shows one row per day in a RecyclerView: each row has home and work time, mood and date, and row
 * 0 is a larger header. The constructor, or onCreateViewHolder as a fallback, loads the colors and
 * mood drawables into fields that onBindViewHolder reads. onBindViewHolder caps both times at 24
 * hours and fills stacked bars, time text and mood icon for either row type. For the header it
 * also animates two ring charts and picks the recommendation or not-labeled card. Click handlers
 * in the two holders read the adapter's items, listener, colors and appContext, so both holders
 * are inner classes.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.VideoPlayerActivity;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.util.DateFormats;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.DisplayUtils;
import com.elvonix.bip_app.views.ProgressItem;
import com.elvonix.bip_app.views.StackedProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The view type is 2 only at position 0 (header) and 1 everywhere else; onCreateViewHolder must
 * handle exactly these two values.
 */
public class DetailWorkHomeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = DetailWorkHomeRecyclerViewAdapter.class.getSimpleName();

    /**
     * Each pair holds a day's location times and its mood; the mood may be null. Position 0 is
     * shown as the header row.
     */
    private List<Pair<MLocationDay, MMood>> items;

    /**
     * Stays null until setListener is called; both holders check it before forwarding a click.
     */
    private EventSubscriber listener = null;

    /**
     * -1 means the color has not been loaded yet; onCreateViewHolder reloads all three when any of
     * them is still -1.
     */
    private int colorPbBackground = -1;
    private int colorWork = -1;
    private int colorHome = -1;

    /**
     * Filled from R.array.img_mood_array_v21 and indexed by mood value plus 3, with index 7 used
     * for a missing mood.
     */
    private Drawable[] moodDrawables = null;

    /**
     * Application context captured in onCreateViewHolder; it is read when binding rings and in the
     * header click handlers, so it is used only after at least one holder exists.
     */
    private android.content.Context appContext;

    /**
     * The items are stored without being copied. Colors and drawables are loaded here, and
     * onCreateViewHolder loads them again if this load was skipped because the context was null.
     */
    public DetailWorkHomeRecyclerViewAdapter(@NonNull android.content.Context context,
                                             @Nullable List<Pair<MLocationDay, MMood>> items) {
        super();
        this.items = items;
        loadMoodDrawables(context);
        loadColors(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding happens and getItem is never called on null.
        if (this.items != null) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are only bound for positions below getItemCount, so items is non-null here. The
        // pair's first element, the day, must not be null.
        Pair<MLocationDay, MMood> locationDayMoodPair = getItem(position);
        MMood mood = locationDayMoodPair.second;
        MLocationDay locationDay = locationDayMoodPair.first;

        long locationsTimeHome = locationDay.getTimeHome();
        long locationTimeWork = locationDay.getTimeWork();

        // Caps each duration at 24 h (86,400,000 ms), the max of the bars and rings below. For
        // example, a recorded 30 h of home time is shown as 24 h.
        if (locationsTimeHome > TimeUnit.HOURS.toMillis(24)) {
            locationsTimeHome = TimeUnit.HOURS.toMillis(24);
        }
        if (locationTimeWork > TimeUnit.HOURS.toMillis(24)) {
            locationTimeWork = TimeUnit.HOURS.toMillis(24);
        }

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder recyclerViewHolder = (ItemViewHolder) holder;
            recyclerViewHolder.setLocationDay(locationDay);
            int moodIndex;
            // A null mood uses slot 7; otherwise the value is shifted by 3, e.g. a value of -3
            // gives index 0 and 0 gives index 3.
            if (mood == null) {
                moodIndex = 7;
            } else {
                moodIndex = mood.getValue() + 3;
            }
            recyclerViewHolder.mIvMood.setImageDrawable(moodDrawables[moodIndex]);

            List<ProgressItem> progressItemsHome = new ArrayList<>();
            progressItemsHome.add(new ProgressItem(colorHome, locationsTimeHome));
            List<ProgressItem> progressItemsWork = new ArrayList<>();
            progressItemsWork.add(new ProgressItem(colorWork, locationTimeWork));

            // The max, 60*24*60*1000 = 86,400,000 ms, is one full day, so a single item fills the
            // bar in proportion to its share of the day.
            recyclerViewHolder.mPbHome.setMax(60 * 24 * 60 * 1000f);
            recyclerViewHolder.mPbHome.setProgressItems(progressItemsHome);

            recyclerViewHolder.mPbWork.setMax(60 * 24 * 60 * 1000f);
            recyclerViewHolder.mPbWork.setProgressItems(progressItemsWork);

            // Builds "● work ● home": the same dot span is set to the work color and appended,
            // then set to the home color and appended before the home time.
            Spannable dot = new SpannableString("\u25CF");
            dot.setSpan(new ForegroundColorSpan(colorWork), 0, dot.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ItemViewHolder) holder).mTvTime.setText(dot);
            ((ItemViewHolder) holder).mTvTime.append(" " +
                    DateUtils.formatElapsed(locationTimeWork, 1) + " ");
            dot.setSpan(new ForegroundColorSpan(colorHome), 0, dot.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ItemViewHolder) holder).mTvTime.append(dot);
            ((ItemViewHolder) holder).mTvTime.append(" " +
                    DateUtils.formatElapsed(locationsTimeHome, 1));

            SimpleDateFormat longDateFormat = DateFormats.getLongDateFormat();

            // Plain rows start at position 1 because position 0 is always the header, so in
            // practice they show either "yesterday" or the formatted date.
            if (position == 0) {
                ((ItemViewHolder) holder).mTvDate.setText(R.string.today);
            } else if (position == 1) {
                ((ItemViewHolder) holder).mTvDate.setText(R.string.yesterday);
            } else {
                ((ItemViewHolder) holder).mTvDate.setText(
                        longDateFormat.format(locationDay.getDate()));
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // Stored so that a click on the header's day row can pass this day to the listener.
            headerViewHolder.setLocationDay(locationDay);

            // Each ring has a grey background series filled to the full day and a colored series
            // starting at 0. The event below then moves the colored series to the capped duration.
            SeriesItem seriesItemBackgroundHome
                    = new SeriesItem.Builder(colorPbBackground)
                    .setRange(0, 60 * 24 * 60 * 1000, 60 * 24 * 60 * 1000)
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(8, appContext))
                    .build();
            SeriesItem seriesItemBackgroundWork
                    = new SeriesItem.Builder(colorPbBackground)
                    .setRange(0, 60 * 24 * 60 * 1000, 60 * 24 * 60 * 1000)
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(8, appContext))
                    .build();
            SeriesItem seriesItemHome
                    = new SeriesItem.Builder(colorHome)
                    .setRange(0, 60 * 24 * 60 * 1000, 0)
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(8, appContext))
                    .build();
            SeriesItem seriesItemWork
                    = new SeriesItem.Builder(colorWork)
                    .setRange(0, 60 * 24 * 60 * 1000, 0)
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(8, appContext))
                    .build();

            // Series are added only the first time a holder is bound. A recycled holder keeps its
            // stored index and only receives a new event, so rings do not pile up. The background
            // is added first, so the stored index is the colored series.
            if (headerViewHolder.seriesIndexHome == -1) {
                headerViewHolder.mDvHome.addSeries(seriesItemBackgroundHome);
                headerViewHolder.seriesIndexHome = headerViewHolder.mDvHome.addSeries(seriesItemHome);
            }
            int seriesIndexHome = headerViewHolder.seriesIndexHome;
            // The event targets the colored series by its stored index and moves it to the capped
            // home time.
            DecoEvent eventHome
                    = new DecoEvent.Builder(locationsTimeHome)
                    .setIndex(seriesIndexHome)
                    .build();
            headerViewHolder.mDvHome.addEvent(eventHome);

            if (headerViewHolder.seriesIndexWork == -1) {
                headerViewHolder.mDvWork.addSeries(seriesItemBackgroundWork);
                headerViewHolder.seriesIndexWork = headerViewHolder.mDvWork.addSeries(seriesItemWork);
            }
            int seriesIndexWork = headerViewHolder.seriesIndexWork;
            DecoEvent eventWork
                    = new DecoEvent.Builder(locationTimeWork)
                    .setIndex(seriesIndexWork)
                    .build();
            headerViewHolder.mDvWork.addEvent(eventWork);

            headerViewHolder.mTvHomeTime.setText(
                    DateUtils.formatElapsed(locationsTimeHome, 1));
            headerViewHolder.mTvWorkTime.setText(
                    DateUtils.formatElapsed(locationTimeWork, 1));

            headerViewHolder.mTvRecommendation.setText(R.string.detail_work_home_recommendation);

            // The recommendation card is shown only when both label checks are true; otherwise the
            // not-labeled card replaces it.
            if (DatabaseManager.hasLabelOfTypeTwo()
                    && DatabaseManager.hasLabelOfTypeOne()) {

                headerViewHolder.mCvNotLabeled.setVisibility(View.GONE);
                headerViewHolder.mCvRecommendation.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.mCvNotLabeled.setVisibility(View.VISIBLE);
                headerViewHolder.mCvRecommendation.setVisibility(View.GONE);
            }

            // Same dot-and-time sequence as in plain rows, repeated for the day row embedded in
            // the header.
            Spannable dot = new SpannableString("\u25CF");
            dot.setSpan(new ForegroundColorSpan(colorWork), 0, dot.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerViewHolder.mTvTime.setText(dot);
            headerViewHolder.mTvTime.append(" " +
                    DateUtils.formatElapsed(locationTimeWork, 1) + " ");
            dot.setSpan(new ForegroundColorSpan(colorHome), 0, dot.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerViewHolder.mTvTime.append(dot);
            headerViewHolder.mTvTime.append(" " +
                    DateUtils.formatElapsed(locationsTimeHome, 1));

            int moodIndex;
            if (mood == null) {
                moodIndex = 7;
            } else {
                moodIndex = mood.getValue() + 3;
            }
            headerViewHolder.mIvMood.setImageDrawable(moodDrawables[moodIndex]);

            List<ProgressItem> progressItemsHome = new ArrayList<>();
            progressItemsHome.add(new ProgressItem(colorHome, locationsTimeHome));
            List<ProgressItem> progressItemsWork = new ArrayList<>();
            progressItemsWork.add(new ProgressItem(colorWork, locationTimeWork));

            headerViewHolder.mPbHome.setMax(60 * 24 * 60 * 1000f);
            headerViewHolder.mPbHome.setProgressItems(progressItemsHome);

            headerViewHolder.mPbWork.setMax(60 * 24 * 60 * 1000f);
            headerViewHolder.mPbWork.setProgressItems(progressItemsWork);

            // The header is bound only at position 0, so it always shows "today"; no other date
            // text is set on it.
            if (position == 0) {
                headerViewHolder.mTvDate.setText(R.string.today);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder recyclerViewHolder = null;
        View itemView;

        // The application context is stored rather than the parent's, because it outlives the
        // views and is used later for strings, dp conversion and starting an activity.
        appContext = parent.getContext().getApplicationContext();
        // Fallback for a constructor call where the loaders returned early because the context was
        // null.
        if (moodDrawables == null || moodDrawables.length <= 0) {
            loadMoodDrawables(parent.getContext());
        }
        if (colorPbBackground == -1 || colorHome == -1 || colorWork == -1) {
            loadColors(parent.getContext());
        }

        // Must match the values returned by getItemViewType: 1 inflates a plain day row and 2
        // inflates the header.
        switch (viewType) {
            case 1:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.detail_work_home_list_item, parent, false);
                recyclerViewHolder = new ItemViewHolder(itemView);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.detail_work_home_list_header, parent,
                                false);
                recyclerViewHolder = new HeaderViewHolder(itemView);
                break;
            default:
                // Any other view type is a programming error, so creation fails immediately
                // instead of returning a null holder.
                throw new RuntimeException(
                        "there is no getType that matches the getType " + viewType
                                + " + make sure your using types correctly");
        }
        return recyclerViewHolder;
    }

    private void loadColors(@Nullable android.content.Context context) {
        // With no context, the loader leaves the fields at -1, which makes onCreateViewHolder try
        // again.
        if (context == null) {
            Log.w(TAG, "Context == null");
            return;
        }
        this.colorHome = ContextCompat.getColor(context, R.color.home);
        this.colorWork = ContextCompat.getColor(context, R.color.work);
        this.colorPbBackground = ContextCompat.getColor(context, R.color.pb_background);
    }

    private Pair<MLocationDay, MMood> getItem(int position) {
        // Throws if position is outside the list; callers pass only positions below getItemCount.
        return items.get(position);
    }

    private void loadMoodDrawables(@Nullable android.content.Context context) {
        if (context == null) {
            Log.w(TAG, "Context == null");
            return;
        }
        // Each drawable is resolved into the array once, so binding only indexes the array. The
        // TypedArray is recycled after the loop, since it must not be used after that.
        final TypedArray moodImageHandles
                = context.getResources().obtainTypedArray(R.array.img_mood_array_v21);
        this.moodDrawables = new Drawable[moodImageHandles.length()];
        for (int i = 0; i < moodImageHandles.length(); i++) {
            this.moodDrawables[i] = moodImageHandles.getDrawable(i);
        }
        moodImageHandles.recycle();
    }

    /**
     * Only replaces the reference. The adapter sends no change notification here, so the caller
     * must trigger a refresh for the new list to appear.
     */
    public void setItems(List<Pair<MLocationDay, MMood>> items) {
        this.items = items;
    }

    /**
     * Sets the callback that is notified when a day entry is clicked.
     *
     * @param l The callback that will run
     */
    public void setListener(EventSubscriber l) {
        this.listener = l;
    }

    /**
     * Position 0 is the only header; every later position is a plain day row.
     */
    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * Holder for a plain day row. The whole row is clickable, and a click reports the day that was
     * last bound.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mTvDate;
        TextView mTvTime;
        StackedProgressBar mPbHome;
        StackedProgressBar mPbWork;
        ImageView mIvMood;

        MLocationDay locationDay;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is its own click listener, so onClick reads the locationDay most recently
            // set by onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        private void setLocationDay(MLocationDay locationDay) {
            this.locationDay = locationDay;
        }

        @Override
        public void onClick(View v) {
            // The click is forwarded with the bound day and MLocationDay.class as the type
            // argument; without a listener the click does nothing.
            if (listener != null) {
                listener.onEventUnregistered(locationDay, MLocationDay.class);
            }
        }
    }

    /**
     * Holder for the position 0 header. It has two rings, a day row, recommendation and
     * not-labeled cards, an academy card and two icons. It keeps per-holder ring indexes and a
     * toggle for the recommendation text.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        DecoView mDvHome;
        DecoView mDvWork;
        TextView mTvHomeTime;
        TextView mTvWorkTime;
        TextView mTvRecommendation;
        CardView mCvRecommendation;
        CardView mCvNotLabeled;
        CardView mCvAcademy;
        LinearLayout mLlWorkHomeListItem;
        ImageView mIvMood;
        StackedProgressBar mPbHome;
        StackedProgressBar mPbWork;
        TextView mTvDate;
        TextView mTvTime;
        ImageView mIvHome;
        ImageView mIvWork;

        /**
         * Set on each bind, so clicks on the day row report the current header day.
         */
        MLocationDay locationDay;

        // Ring series are added once per holder; -1 means not added yet.
        int seriesIndexHome = -1;
        int seriesIndexWork = -1;

        /**
         * Toggles between the recommendation text (false) and the week work-time summary (true) on
         * each click of the recommendation container.
         */
        private boolean showingWeekSummary = false;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // For any default locale whose language tag does not start with "de", the academy card
            // is hidden and both cards get a top margin of 50 (pixels, as layout params use)
            // instead.
            if (!Locale.getDefault().toLanguageTag().startsWith("de")) {
                mCvAcademy.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params
                        = (ViewGroup.MarginLayoutParams) mCvRecommendation.getLayoutParams();
                params.topMargin = 50;
                mCvRecommendation.setLayoutParams(params);
                ViewGroup.MarginLayoutParams paramsNotLabeled
                        = (ViewGroup.MarginLayoutParams) mCvNotLabeled.getLayoutParams();
                paramsNotLabeled.topMargin = 50;
                mCvNotLabeled.setLayoutParams(paramsNotLabeled);
            }
            // Only the day row inside the header is clickable for the listener; the other
            // clickable views are wired by the binding class.
            mLlWorkHomeListItem.setOnClickListener(this);
        }

        private void setLocationDay(MLocationDay locationDay) {
            this.locationDay = locationDay;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onEventUnregistered(locationDay, MLocationDay.class);
            }
        }

        /**
         * Shows a tooltip above the work icon in the work color with the work label. It hides
         * itself after 1200 ms.
         */
        void onIvMessagingClicked() {
            com.github.florent37.viewtooltip.ViewTooltip tooltip
                    = com.github.florent37.viewtooltip.ViewTooltip.on(mIvWork);
            tooltip.autoHide(true, 1200L);
            tooltip.corner(30);
            tooltip.position(com.github.florent37.viewtooltip.ViewTooltip.Position.TOP);
            tooltip.text(appContext
                    .getApplicationContext().getString(R.string.label_work));
            tooltip.color(colorWork);
            tooltip.show();
        }

        void onAcademyClicked() {
            // appContext is an application context, so the activity has to be started with
            // FLAG_ACTIVITY_NEW_TASK, as Android requires outside an activity.
            Intent intent = new Intent(appContext, VideoPlayerActivity.class);
            intent.putExtra(VideoPlayerActivity.IntentExtraKeys.KEY_VIDEO_URL,
                    "https://player.valrebex.com/external/194650585.sd.mp4?s=VIMEO_LINK_SIGNATURE&profile_id=165");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            appContext.startActivity(intent);
        }

        void onTvRecommendationClicked() {
            // The first click computes and shows the week summary; the next restores the
            // recommendation text. The flag flips even when the list is empty and the text is left
            // unchanged.
            if (!showingWeekSummary) {
                if (items != null && items.size() > 0) {
                    long sumWorkTime = 0;
                    // Sum up at most the latest seven days
                    for (int i = 0; i < items.size(); i++) {
                        MLocationDay locationDay = items.get(i).first;
                        sumWorkTime += locationDay.getTimeWork();
                        // Stopping after index 6 limits the sum to items 0 to 6, the first seven
                        // days in list order.
                        if (i == 6) {
                            break;
                        }
                    }
                    // While the current status is a work location, the duration of the current
                    // span is added on top of the recorded days.
                    if (MCurrentUserStatusV2.getObject().isWorkLocation()) {
                        sumWorkTime += MCurrentUserStatusV2.getObject().getLocationTimeSpan().getDuration();
                    }
                    // Splits the total into hours and the remaining minutes, e.g. 37,500,000 ms
                    // gives 10 hours and 625 − 600 = 25 minutes.
                    long hours = TimeUnit.MILLISECONDS.toHours(sumWorkTime);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(sumWorkTime) - (60 * hours);

                    mTvRecommendation.setText(
                            appContext.getString(R.string.detail_work_home_workweek)
                                    + ": " + "\n" + Long.valueOf(hours).toString()
                                    + " " + appContext.getString(R.string.date_time_hours)
                                    + " " + Long.valueOf(minutes).toString()
                                    + " " + appContext.getString(R.string.date_time_minutes));
                }
                showingWeekSummary = !showingWeekSummary;
            } else {
                mTvRecommendation.setText(R.string.detail_work_home_recommendation);
                showingWeekSummary = !showingWeekSummary;
            }
        }

        /**
         * Same tooltip as for the work icon, but placed on the home icon with the home label and
         * color.
         */
        void onIvWalkingClicked() {
            com.github.florent37.viewtooltip.ViewTooltip tooltip
                    = com.github.florent37.viewtooltip.ViewTooltip.on(mIvHome);
            tooltip.autoHide(true, 1200L);
            tooltip.corner(30);
            tooltip.position(com.github.florent37.viewtooltip.ViewTooltip.Position.TOP);
            tooltip.text(appContext.getApplicationContext()
                    .getString(R.string.label_home));
            tooltip.color(colorHome);
            tooltip.show();
        }
    }
}
