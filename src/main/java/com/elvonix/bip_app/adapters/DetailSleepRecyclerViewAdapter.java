/*
 * Lists past days, each with its sleep and mood, in a RecyclerView. Position 0 becomes a header
 * with a half-circle chart, bedtime and wake time, a recommendation card and an embedded row;
 * every later position becomes a compact row. For each day, binding takes the longest sleep span,
 * intersects it with the day, and formats the duration and the start and end times. Colors, mood
 * icons and labels are loaded in the constructor and reloaded in onCreateViewHolder if that
 * failed. A click on a row, or on the header's embedded row, passes a sleep span to the registered
 * EventSubscriber. The recommendation card toggles between fixed text and a weekly average.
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.VideoPlayerActivity;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MSleepDay;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.model.TimeSpan;
import com.elvonix.bip_app.model.TimeSpanBaseModel;
import com.elvonix.bip_app.util.DateFormats;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.DisplayUtils;
import com.elvonix.bip_app.views.ProgressItem;
import com.elvonix.bip_app.views.StackedProgressBar;

import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * {@link RecyclerView.Adapter} to show details of past {@link MSleepDay}'s.
 */
public class DetailSleepRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = DetailSleepRecyclerViewAdapter.class.getSimpleName();

    /**
     * Pairs of day (first) and mood (second, may be null). A null list counts as zero items, and
     * index 0 is always the header.
     */
    private List<Pair<MSleepDay, MMood>> items;

    /**
     * -1 means the color is not loaded yet. onCreateViewHolder reloads both colors when either one
     * still holds -1.
     */
    private int backgroundColor = -1;
    private int sleepColor = -1;

    /**
     * Indexed by mood value plus 3, with index 7 used when a day has no mood.
     */
    private Drawable[] moodDrawables;

    /**
     * Application context taken from the parent on every onCreateViewHolder call. It is used for
     * dp conversion, strings and starting the video player, and stays null until the first holder
     * is created.
     */
    private Context appContext;

    /**
     * Receives row clicks. When it is null, clicks do nothing.
     */
    private EventSubscriber listener;

    private String waketimeLabel;
    private String bedtimeLabel;

    /**
     * Creates a new {@link DetailSleepRecyclerViewAdapter}.
     *  @param context to get resources from.
     * @param data list of pairs of {@link MSleepDay} and {@link MMood} to display.
     */
    public DetailSleepRecyclerViewAdapter(Context context, List<Pair<MSleepDay, MMood>> data) {
        // A null list leaves items unset, so the list shows nothing until setData supplies data.
        if (data != null) {
            this.items = data;
        }
        // Each loader returns early on a null context, leaving its fields at their unloaded values
        // for onCreateViewHolder to fill in later.
        this.loadMoodDrawables(context);
        this.loadColors(context);
        this.loadLabels(context);
    }

    @Override
    public int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }

        return 0;
    }

    /**
     * Type 2 means header (position 0) and type 1 means regular row. onCreateViewHolder maps these
     * to layouts and throws for any other value.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.isHeaderPosition(position)) {
            return 2;
        }
        return 1;
    }

    /**
     * Both holder types share the first block, which computes the day's sleep span, its
     * intersection and the duration. The rest fills whichever holder type was passed in.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // retrieve data
        final Pair<MSleepDay, MMood> item = this.getItem(position);
        // getItem returns null only when items is null, and then the item count is 0, so no
        // position is bound.
        final MMood mood = item.second;
        final MSleepDay day = item.first;
        final MSleepTimeSpan sleepTimeSpan;
        TimeSpan intersectionTimeSpan = null;

        long duration = 0;
        // No longest span means no sleep for that day. The intersection then stays null and
        // duration stays 0.
        sleepTimeSpan = day.getLongestSleepTimeSpan();
        if (sleepTimeSpan != null) {
            if (holder instanceof HeaderViewHolder) {
                // The header and the rows call different overloads of the intersection. A null
                // result leaves duration at 0.
                intersectionTimeSpan = sleepTimeSpan.getIntersectionTimeSpan(day, true);
            } else {
                intersectionTimeSpan = sleepTimeSpan.getIntersectionTimeSpan(day);
            }

            if (intersectionTimeSpan != null) {
                duration = intersectionTimeSpan.getDuration();
            }

            // Only rows cap the duration, at 24 h (86,400,000 ms), so a 26 h span counts as 24 h
            // in a row. The header keeps the raw value and clamps it to 12 h only for its chart.
            if (duration > TimeUnit.HOURS.toMillis(24) && holder instanceof ItemViewHolder) {
                duration = TimeUnit.HOURS.toMillis(24);
            }
        }

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // store sleep span internally (important for listener)
            itemViewHolder.setSleepSpan(sleepTimeSpan);
            // Span and date are stored on every bind because holders are recycled, and onClick
            // reads these two fields rather than the adapter data.
            itemViewHolder.setDate(day.getDate());

            // mood index
            int moodIndex = 7; // default
            // Worked examples of the shift: a mood value of -3 gives index 0, and 0 gives index 3.
            // The mood icon array must hold an entry at every index produced.
            if (mood != null) {
                moodIndex = mood.getValue() + 3; // shift to 0-indexed usable array position
            } // else default

            // colored sleep dot
            Spannable coloredDot = new SpannableString("\u25cf");
            // The dot gets the sleep color through a span. setText replaces any text left from a
            // previous bind, and append then adds the rest.
            coloredDot.setSpan(new ForegroundColorSpan(this.sleepColor), 0, coloredDot.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemViewHolder.mTvAmount.setText(coloredDot);

            if (intersectionTimeSpan != null) { // time span
                // duration
                String str = " " + DateUtils.formatElapsed(intersectionTimeSpan.getDuration(), 1);
                // The text uses the intersection's own duration, not the capped duration, so a
                // span longer than 24 h shows its full length here.
                str += ",    ";
                // start of sleep
                str += DateUtils.formatMillis(intersectionTimeSpan.getStart(), "HH:mm");
                str += " - ";
                // end of sleep
                str += DateUtils.formatMillis(intersectionTimeSpan.getEnd(), "HH:mm");

                itemViewHolder.mTvAmount.append(str);
            } else { // sleep without a time span
                itemViewHolder.mTvAmount.append(" -");
            }

            // mood image
            itemViewHolder.mIvMood.setImageDrawable(this.moodDrawables[moodIndex]);

            // progress bar
            itemViewHolder.mPbSleep.setMax(TimeUnit.HOURS.toMillis(12)); // define max as 12 hours / half a day
            // The bar's maximum is 12 h (43,200,000 ms), and its single item carries the possibly
            // capped duration.
            List<ProgressItem> progressItemList = new ArrayList<>(); // progress item list for progress bar
            progressItemList.add(new ProgressItem(this.sleepColor, duration)); // add the progress item
            itemViewHolder.mPbSleep.setProgressItems(progressItemList); // telling the bar to display items

            // date
            SimpleDateFormat sdf = DateFormats.getLongDateFormat();
            // Position 0 is always the header, so position 1 is the first regular row and shows
            // the yesterday label. Later rows show the day in the long date format.
            if (position == 1) {
                itemViewHolder.mTvDate.setText(R.string.yesterday); // today --> yesterday
            } else {
                itemViewHolder.mTvDate.setText(sdf.format(day.getDate()));
            }

        } else if (holder instanceof HeaderViewHolder) { // header view item
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // amount
            headerViewHolder.mTvAmount.setText(DateUtils.formatElapsed(duration, 1));

            // store sleep span internally (important for listener)
            headerViewHolder.setSleepSpan(sleepTimeSpan);
            // Stored for the embedded row's click handler, just as for regular rows.
            headerViewHolder.setDate(day.getDate());

            // time spans
            String bedtimeString = this.bedtimeLabel + "\n";
            // Each label is followed by a line break and then an HH:mm time, or by "-" when there
            // is no intersection.
            String waketimeString = this.waketimeLabel + "\n";

            if(intersectionTimeSpan != null){
                bedtimeString += DateUtils.formatMillis(intersectionTimeSpan.getStart(), "HH:mm");
                waketimeString += DateUtils.formatMillis(intersectionTimeSpan.getEnd(), "HH:mm");
            } else {
                bedtimeString += "-";
                waketimeString += "-";
            }

            headerViewHolder.mTvWaketime.setText(waketimeString);
            headerViewHolder.mTvBedtime.setText(bedtimeString);

            // definition of the series
            SeriesItem.Builder seriesItemBackgroundBuilder = new SeriesItem.Builder(this.backgroundColor);
            // The background series covers 0 to 12 h and starts at its end value, so it draws the
            // full track behind the sleep arc.
            seriesItemBackgroundBuilder.setRange(0, (float) TimeUnit.HOURS.toMillis(12), (float) TimeUnit.HOURS.toMillis(12));
            seriesItemBackgroundBuilder.setCapRounded(true);
            seriesItemBackgroundBuilder.setLineWidth(DisplayUtils.dpToPx(12, this.appContext));
            SeriesItem backgroundSeriesItem = seriesItemBackgroundBuilder.build();

            // definition of the second series
            SeriesItem.Builder seriesItemBuilder = new SeriesItem.Builder(this.sleepColor);
            // The sleep series starts empty at 0. The event below moves it to the day's duration.
            seriesItemBuilder.setRange(0, (float) TimeUnit.HOURS.toMillis(12), 0);
            seriesItemBuilder.setCapRounded(true);
            seriesItemBuilder.setLineWidth(DisplayUtils.dpToPx(12, this.appContext));
            SeriesItem seriesItem = seriesItemBuilder.build();

            long newDuration = duration;
            // The chart is clamped at 12 h, so a 14 h sleep draws as a full arc while the amount
            // text above still shows 14 h.
            if (newDuration > TimeUnit.HOURS.toMillis(12)) { // duration is more than 12 hours
                newDuration = TimeUnit.HOURS.toMillis(12); // switch to max value
            }

            // series index
            headerViewHolder.mDvSleep.deleteAll();
            // deleteAll runs first so that a recycled chart does not pile up series from earlier
            // binds. The index returned for the sleep series is the one the event targets.
            headerViewHolder.mDvSleep.addSeries(backgroundSeriesItem);
            final int index2 = headerViewHolder.mDvSleep.addSeries(seriesItem);

            // event that moves the sleep series to the duration
            final DecoEvent seriesEvent = new DecoEvent.Builder(newDuration)
                    .setIndex(index2)
                    .build();
            headerViewHolder.mDvSleep.addEvent(seriesEvent);

            // The default recommendation text is restored on every bind.
            headerViewHolder.mTvRecommendation.setText(R.string.detail_sleep_recommendation);

            // The not-labeled card replaces the recommendation card whenever the database reports
            // no label of type two.
            if (!DatabaseManager.hasLabelOfTypeTwo()) {
                headerViewHolder.mCvNotLabeled.setVisibility(View.VISIBLE);
                headerViewHolder.mCvRecommendation.setVisibility(View.GONE);
            } else {
                headerViewHolder.mCvNotLabeled.setVisibility(View.GONE);
                headerViewHolder.mCvRecommendation.setVisibility(View.VISIBLE);
            }

            // mood index
            int moodIndex = 7; // default
            // Same mood shift as in rows: value plus 3, or index 7 when there is no mood.
            if (mood != null) {
                moodIndex = mood.getValue() + 3; // shift to 0-indexed usable array position
            } // else default

            // colored sleep dot
            SpannableString coloredDot = new SpannableString("\u25cf");
            coloredDot.setSpan(new ForegroundColorSpan(this.sleepColor), 0, coloredDot.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerViewHolder.mTvAmountItem.setText(coloredDot);

            // Unlike regular rows, the embedded row also shows "-" when the duration is 0.
            if (duration > 0 && intersectionTimeSpan != null) { // time span
                String str = " " + DateUtils.formatElapsed(duration, 1);
                str += ",    ";
                // start of sleep
                str += DateUtils.formatMillis(intersectionTimeSpan.getStart(), "HH:mm");
                str += " - ";
                // end of sleep
                str += DateUtils.formatMillis(intersectionTimeSpan.getEnd(), "HH:mm");

                // The embedded row uses the uncapped duration in its text and in its progress bar.
                headerViewHolder.mTvAmountItem.append(str);
            } else { // sleep without a time span
                headerViewHolder.mTvAmountItem.append(" -");
            }

            // mood image
            headerViewHolder.mIvMoodItem.setImageDrawable(this.moodDrawables[moodIndex]);

            // progress bar
            headerViewHolder.mPbSleepItem.setMax(TimeUnit.HOURS.toMillis(12)); // define max as 12 hours / half a day
            List<ProgressItem> progressItemList = new ArrayList<>(); // progress item list for progress bar
            progressItemList.add(new ProgressItem(this.sleepColor, duration)); // add the progress item
            headerViewHolder.mPbSleepItem.setProgressItems(progressItemList); // telling the bar to display items

            // date
            headerViewHolder.mTvDateItem.setText(R.string.today);
        }else {
            // Any other holder type is logged and left unbound.
            Log.e(TAG, "Unknown holder type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Refreshed on every call, so the click handlers and dp conversion use the context of the
        // latest parent.
        this.appContext = parent.getContext().getApplicationContext();

        // These checks repeat any loading the constructor could not finish, for example when it
        // was given a null context.
        if (this.moodDrawables == null || this.moodDrawables.length <= 0) {
            loadMoodDrawables(parent.getContext());
        }

        if (this.backgroundColor == -1 || this.sleepColor == -1) {
            loadColors(parent.getContext());
        }

        if (this.waketimeLabel == null || this.bedtimeLabel == null) {
            loadLabels(parent.getContext());
        }

        // viewType comes from getItemViewType: 1 selects a row layout and 2 selects the header
        // layout.
        switch (viewType) {
            case 1: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_sleep_list_item, parent, false);
                return new ItemViewHolder(v);
            }
            case 2: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_sleep_list_header, parent, false);
                return new HeaderViewHolder(v);
            }
            default: {
                throw new RuntimeException("there is no type that matches the type " +
                        viewType + " + make sure your using types correctly");
            }
        }
    }

    /**
     * Returns the item associated with the specified position.
     *
     * @param position The position of the item within the adapter's data set.
     * @return The item at the specified position.
     * @throws InvalidParameterException if the specified position is invalid.
     */
    private Pair<MSleepDay, MMood> getItem(int position) throws InvalidParameterException {
        // A position past the last index throws InvalidParameterException. A negative position is
        // not checked here and goes straight to List.get.
        if (this.items != null && position > this.items.size() - 1) { // position not valid
            throw new InvalidParameterException("Position " + position +
                    " is out of bounds. mData length = " + this.items.size());
        }

        if (this.items != null) {
            return this.items.get(position);
        }

        return null;
    }

    /**
     * Loads the (localised) labels from the string resources.
     *
     * @param context to get resources from.
     */
    private void loadLabels(Context context) {
        // With a null context both labels stay null, and onCreateViewHolder retries the load.
        if (context == null) {
            Log.w(TAG, "Context == null");
            return;
        }

        this.waketimeLabel = context.getResources().getString(R.string.detail_sleep_header_waketime);
        this.bedtimeLabel = context.getResources().getString(R.string.detail_sleep_header_bedtime);
    }

    /**
     * Sets (new) data for the adapter to show.
     *
     * @param data list of pairs of {@link MSleepDay} and {@link MMood}.
     */
    public void setData(List<Pair<MSleepDay, MMood>> data) {
        this.items = data;
    }

    /**
     * Loads the colors from the color resources.
     *
     * @param context to get resources from.
     */
    private void loadColors(Context context) {
        if (context == null) {
            Log.w(TAG, "Context == null");
            return;
        }

        this.sleepColor = ContextCompat.getColor(context, R.color.sleep);
        this.backgroundColor = ContextCompat.getColor(context, R.color.pb_background);
    }

    /**
     * Loads the mood icons from {@link R.array#img_mood_array_v21}.
     *
     * @param context to get resources from.
     */
    private void loadMoodDrawables(Context context) {
        if (context == null) {
            Log.w(TAG, "Context == null");
            return;
        }

        // The array length sets the drawable count. recycle must come after every getDrawable
        // call, because the TypedArray cannot be read after it is released.
        TypedArray a = context.getResources().obtainTypedArray(R.array.img_mood_array_v21);
        this.moodDrawables = new Drawable[a.length()];

        for (int i = 0; i < a.length(); i++) {
            this.moodDrawables[i] = a.getDrawable(i); // Import them from xml resource
        }
        a.recycle();
    }

    /**
     * Sets the event listener.
     *
     * @param listener to set.
     */
    public void setListener(EventSubscriber listener) {
        this.listener = listener;
    }

    /**
     * Sleep view item displayed in the recycler view list.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Filled by ButterKnife.bind in the constructor.
         */
        @BindView(R.id.detail_sleep_list_item_tv_date)
        TextView mTvDate;

        @BindView(R.id.detail_sleep_list_item_tv_amount)
        TextView mTvAmount;

        @BindView(R.id.detail_sleep_list_item_pb_sleep)
        StackedProgressBar mPbSleep;

        @BindView(R.id.detail_sleep_list_item_iv_mood)
        ImageView mIvMood;

        /**
         * Set on each bind. It is null when the day had no sleep span.
         */
        private MSleepTimeSpan sleepSpan;
        /**
         * Day of this row. onClick needs it when there is no span.
         */
        private Date date;

        /**
         * Initializes the view with {@link ButterKnife} and binds the events.
         *
         * @param view the container view of the single item.
         */
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row view is clickable.
            view.setOnClickListener(this);
        }

        /**
         * Always passes a span to the listener. For a day without sleep it builds a zero-length
         * span at the day's date with confidence 0.
         */
        @Override
        public void onClick(View view) {
            if (DetailSleepRecyclerViewAdapter.this.listener != null) {
                if (this.sleepSpan == null) {
                    MSleepTimeSpan sleep = new MSleepTimeSpan();
                    // Start and end are equal, so the built span has zero duration. This relies on
                    // setDate having been called during bind.
                    sleep.setStart(this.date.getTime());
                    sleep.setEnd(this.date.getTime());
                    sleep.setConfidence(0);
                    DetailSleepRecyclerViewAdapter.this.listener.onEventUnregistered(sleep, MSleepTimeSpan.class);
                } else {
                    DetailSleepRecyclerViewAdapter.this.listener.onEventUnregistered(this.sleepSpan, MSleepTimeSpan.class);
                }
            }
        }

        private void setSleepSpan(MSleepTimeSpan sleepSpan) {
            this.sleepSpan = sleepSpan;
        }

        private void setDate(Date date) {
            this.date = date;
        }
    }

    /**
     * Sleep view item displayed in the recycler view list as the header item.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        /**
         * Reset to the default text on every bind and changed by onRecommendationClicked.
         */
        @BindView(R.id.detail_sleep_list_header_tv_recommendation)
        TextView mTvRecommendation;

        // current item
        @BindView(R.id.detail_sleep_list_item_tv_date)
        TextView mTvDateItem;

        @BindView(R.id.detail_sleep_list_item_tv_amount)
        TextView mTvAmountItem;

        @BindView(R.id.detail_sleep_list_item_pb_sleep)
        StackedProgressBar mPbSleepItem;

        @BindView(R.id.detail_sleep_list_item_iv_mood)
        ImageView mIvMoodItem;

        @BindView(R.id.detail_sleep_list_header_tv_waketime)
        TextView mTvWaketime;

        @BindView(R.id.detail_sleep_list_header_cv_not_labeled)
        CardView mCvNotLabeled;

        @BindView(R.id.detail_sleep_list_header_cv_recommendation)
        CardView mCvRecommendation;

        @BindView(R.id.detail_sleep_list_header_tv_bedtime)
        TextView mTvBedtime;

        @BindView(R.id.detail_sleep_list_header_tv_amount)
        TextView mTvAmount;

        @BindView(R.id.detail_sleep_list_header_tv_not_available)
        TextView mTvNotAvailable;

        @BindView(R.id.detail_sleep_list_header_dv_sleep)
        DecoView mDvSleep;

        @BindView(R.id.detail_sleep_list_item)
        LinearLayout mLlSleepListItem;

        @BindView(R.id.detail_sleep_header_cv_academy)
        CardView mCvAcademy;

        private MSleepTimeSpan sleepSpan;
        private Date date;
        /**
         * True while the recommendation text shows the weekly average. onRecommendationClicked
         * flips it on each call.
         */
        boolean expanded;

        /**
         * Initializes the view with {@link ButterKnife} and binds the events.
         *
         * @param view the container view of the single item.
         */
        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The academy card stays visible only when the default locale tag starts with "de":
            // "de-AT" keeps it, "en-US" hides it.
            if (!Locale.getDefault().toLanguageTag().startsWith("de")) {
                this.mCvAcademy.setVisibility(View.GONE);
            }

            // setting angles for decoView
            mDvSleep.configureAngles(180, 0);

            // Only the embedded current-day row is clickable, not the whole header.
            mLlSleepListItem.setOnClickListener(this);
        }

        /**
         * Same behavior as the row handler: it passes the stored span, or a zero-length span at
         * the stored date when there is none.
         */
        @Override
        public void onClick(View view) {
            if (DetailSleepRecyclerViewAdapter.this.listener != null) {
                if (this.sleepSpan == null) {
                    MSleepTimeSpan sleep = new MSleepTimeSpan();
                    sleep.setStart(this.date.getTime());
                    sleep.setEnd(this.date.getTime());
                    sleep.setConfidence(0);
                    DetailSleepRecyclerViewAdapter.this.listener.onEventUnregistered(sleep, MSleepTimeSpan.class);
                } else {
                    DetailSleepRecyclerViewAdapter.this.listener.onEventUnregistered(this.sleepSpan, MSleepTimeSpan.class);
                }
            }
        }

        @OnClick(R.id.detail_sleep_header_cv_academy)
        public void onCvAcademyClicked() {
            // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to
            // start an activity from it. NO_HISTORY keeps the player out of the back stack.
            Intent intent = new Intent(DetailSleepRecyclerViewAdapter. this.appContext, VideoPlayerActivity.class);
            intent.putExtra(VideoPlayerActivity.IntentExtraKeys.KEY_VIDEO_URL,
                    "https://player.valrebex.com/external/194650054.sd.mp4?s=9e09c77f1fc361abb2ba48e8640fade4bfeed60e&profile_id=165");
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            DetailSleepRecyclerViewAdapter. this.appContext.startActivity(intent);
        }

        @OnClick (R.id.detail_sleep_list_header_container_recommendation)
        void onRecommendationClicked () {
            // Averages the longest sleep span (full duration, not the intersection) over the first
            // seven items, skipping days without a span. For example, spans of 7 h and 8 h plus
            // one day without sleep average 7.5 h, shown as 7 hours 30 minutes.
            if (!expanded) {
                if (DetailSleepRecyclerViewAdapter.this.items != null && DetailSleepRecyclerViewAdapter.this.items.size() > 0){
                    long avg = 0;
                    int maxCount = 0;
                    for (int i= 0; i < DetailSleepRecyclerViewAdapter.this.items.size(); i++){
                        MSleepDay day = DetailSleepRecyclerViewAdapter.this.items.get(i).first;
                        TimeSpanBaseModel span = day.getLongestSleepTimeSpan();

                        if(span != null){
                            avg += span.getDuration();
                            maxCount++;
                        }

                        // Stopping after index 6 limits the average to indices 0 through 6, which
                        // includes the header's own day.
                        if (i == 6) break;
                    }

                    //translate value into hours and minutes
                    if (maxCount == 0) {
                        // No day in range had a span, so the default text stays, although the
                        // state still flips to expanded.
                        this.mTvRecommendation.setText(R.string.detail_sleep_recommendation);
                    } else {
                        // The average is split into whole hours and the leftover minutes. For 7.5
                        // h, toHours gives 7 and toMinutes gives 450, minus 420, which leaves 30.
                        long h = TimeUnit.MILLISECONDS.toHours(avg / maxCount);
                        long m = TimeUnit.MILLISECONDS.toMinutes(avg / maxCount) - 60 * h;

                        //set new text to be displayed
                        String s = DetailSleepRecyclerViewAdapter.this.appContext.getString(R.string.detail_sleep_avg_week);
                        s +=  ": " + Long.valueOf(h).toString();
                        s += " " + DetailSleepRecyclerViewAdapter.this.appContext.getString(R.string.date_time_hours);
                        s += " " + Long.valueOf(m).toString();
                        s += " " + DetailSleepRecyclerViewAdapter.this.appContext.getString(R.string.date_time_minutes);
                        this.mTvRecommendation.setText(s);
                    }
                }
                // Flipped even when items is empty, so the next click takes the collapse branch.
                expanded = !expanded;
            } else { //expanded = true
                // Collapsing restores the default recommendation text.
                this.mTvRecommendation.setText(R.string.detail_sleep_recommendation);
                expanded = !expanded;
            }
        }

        private void setSleepSpan(MSleepTimeSpan sleepSpan) {
            this.sleepSpan = sleepSpan;
        }

        private void setDate(Date date) {
            this.date = date;
        }
    }

    /**
     * Checks if the header view is at the given position. Make sure to validate the position before!
     *
     * @param position of the item in the adapter.
     * @return {@code true} if it is the first position.
     */
    private boolean isHeaderPosition(int position) {
        // Only position 0 is the header. getItemViewType relies on this to choose type 2.
        return position == 0;
    }
}
