/*
 * Feeds a list of per-day activity entries into a RecyclerView where position 0 is a header for
 * today and every later position is a compact row for an earlier day. setData supplies the list
 * plus a total in milliseconds that scales every stacked bar. onCreateViewHolder lazily loads mood
 * images and activity colors from the parent's context. onBindViewHolder reads walking, running,
 * cycling and sports durations from each entry. The header also adds live durations from the
 * current user status, draws a cumulative ring chart and handles icon tooltips and a
 * recommendation toggle; row taps go to the listener from setListener.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MActivityDay;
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
import java.util.concurrent.TimeUnit;

public class DetailActivityRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = DetailActivityRecyclerViewAdapter.class.getSimpleName();

    // View Types
    private static final int TYPE_HEADER = 2;
    /**
     * The header type is chosen by position alone through isHeader, so only position 0 ever uses
     * TYPE_HEADER.
     */
    private static final int TYPE_ITEM = 1;
    // Colors
    private int pbBackgroundColor = -1;
    /**
     * -1 marks a color as not loaded yet; onCreateViewHolder reloads all colors while the
     * background, cycling, running or walking value is still -1. A color resource that resolves to
     * opaque white also equals -1 and keeps that check true.
     */
    private int walkingColor = -1;
    private int runningColor = -1;
    private int cyclingColor = -1;
    private int sportsColor = -1;

    /**
     * Millisecond total from setData; converted to minutes it becomes the maximum of every stacked
     * progress bar, the header's included.
     */
    private long totalTime = 0;
    /**
     * Application context captured in onCreateViewHolder and later used by the header tooltips and
     * the recommendation text; it is null until the first holder is created.
     */
    private Context context;

    /**
     * Mood images indexed by mood value plus 3, with index 7 used when a day has no mood; filled
     * once from a resource array.
     */
    private Drawable[] moodDrawables;
    private List<DayEntries> items;
    /**
     * Receives row taps; it may stay null, in which case taps do nothing.
     */
    private EventSubscriber listener;

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Each entry's activity and location are dereferenced below without checks, so both must
        // be non-null; the mood list may be null or empty, and only its first element is used.
        if (items == null) {
            return;
        }
        MActivityDay activityDay = items.get(position).activity;
        MLocationDay locationDay = items.get(position).location;
        List<MMood> mMoods = items.get(position).moods;
        MMood mood = null;
        if(mMoods != null && !mMoods.isEmpty()){
            mood = mMoods.get(0);
        }

        SimpleDateFormat simpleDateFormat = DateFormats.getLongDateFormat();
        long timeWalking = activityDay.getTimeWalking();
        long timeCycling = activityDay.getTimeCycling();
        long timeRunning = activityDay.getTimeRunning();
        // These four locals start as the stored day values; the header branch adds live time to
        // them before drawing.
        long timeSports = locationDay.getTimeSports();

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // Set current item for callback
            itemHolder.setItem(items.get(position));
            // DATE
            if (position == 1) {
                // Position 1 is the row right after today's header, so it shows the yesterday
                // label instead of a formatted date.
                itemHolder.mTvActivityDate.setText(R.string.yesterday);
            } else {
                itemHolder.mTvActivityDate.setText(simpleDateFormat.format(activityDay.getDate()));
            }
            // Duration Info
            SpannableString s = new SpannableString("\u25CF");
            // The single bullet character is re-colored before each append, so the line shows four
            // colored dots in walking, running, cycling and sports order, each followed by its
            // formatted duration.
            s.setSpan(new ForegroundColorSpan(walkingColor), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemHolder.mTvTimeInfo.setText(s);
            itemHolder.mTvTimeInfo.append(" " + DateUtils.formatElapsed(activityDay.getTimeWalking(), 1) + " ");
            s.setSpan(new ForegroundColorSpan(runningColor), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemHolder.mTvTimeInfo.append(s);
            itemHolder.mTvTimeInfo.append(" " + DateUtils.formatElapsed(activityDay.getTimeRunning(), 1) + " ");
            s.setSpan(new ForegroundColorSpan(cyclingColor), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemHolder.mTvTimeInfo.append(s);
            itemHolder.mTvTimeInfo.append(" " + DateUtils.formatElapsed(activityDay.getTimeCycling(), 1) + " ");
            s.setSpan(new ForegroundColorSpan(sportsColor), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemHolder.mTvTimeInfo.append(s);
            itemHolder.mTvTimeInfo.append(" " + DateUtils.formatElapsed(locationDay.getTimeSports(), 1) + " ");
            // Image View
            int index = 7;// null indicates that there was no entry

            if(mood != null){
                // Example: a mood value of -1 gives index 2; with no mood the default 7 stays.
                index = mood.getValue() + 3;
            }
            itemHolder.mIvMood.setImageDrawable(moodDrawables[index]);

            // Progress Bar
            itemHolder.mPbProgress.setMax(TimeUnit.MILLISECONDS.toMinutes(this.totalTime));

            // Bar max and segments are both in whole minutes, so durations under a minute add
            // nothing; for example, 90 s of walking becomes a 1-minute segment.
            List<ProgressItem> progressItems = new ArrayList<>();
            progressItems.add(new ProgressItem(walkingColor, TimeUnit.MILLISECONDS.toMinutes(timeWalking)));
            progressItems.add(new ProgressItem(runningColor, TimeUnit.MILLISECONDS.toMinutes(timeRunning)));
            progressItems.add(new ProgressItem(cyclingColor, TimeUnit.MILLISECONDS.toMinutes(timeCycling)));
            progressItems.add(new ProgressItem(sportsColor, TimeUnit.MILLISECONDS.toMinutes(timeSports)));

            itemHolder.mPbProgress.setProgressItems(progressItems);
            itemHolder.mPbProgress.invalidate();

        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // Stored so the header's click handler can report this entry.
            headerHolder.setItem(items.get(position));
            // get latest user status (7 and 2 count as walking, 8 as running, 1 as cycling)
            int status = MCurrentUserStatusV2.getObject().getCurrentActivity();
            // Live time from the ongoing activity is added only to today's header, never to stored
            // rows; a status code outside the listed ones adds nothing.
            if (status == 7 || status == 2) {
                timeWalking += MCurrentUserStatusV2.getObject().getActivityDuration();
            }
            if (status == 8) {
                timeRunning += MCurrentUserStatusV2.getObject().getActivityDuration();
            }
            if (status == 1) {
                timeCycling += MCurrentUserStatusV2.getObject().getActivityDuration();
            }
            // Time at a current sports location is added regardless of the activity status.
            if(MCurrentUserStatusV2.getObject().isSportLocation()){
                timeSports += MCurrentUserStatusV2.getObject().getLocationTimeSpan().getDuration();
            }
            // This local total shadows the field and only feeds the overall time text. Each part
            // is truncated to whole minutes before summing, so 90 s walking plus 150 s running
            // gives 1 + 2 = 3 minutes, 180000 ms, not 240000.
            long totalTime = TimeUnit.MINUTES.toMillis(
                    TimeUnit.MILLISECONDS.toMinutes(timeWalking) +
                            TimeUnit.MILLISECONDS.toMinutes(timeCycling) +
                            TimeUnit.MILLISECONDS.toMinutes(timeRunning) +
                            TimeUnit.MILLISECONDS.toMinutes(timeSports));

            // Distribute time
            // Background Line
            SeriesItem seriesItem1 = new SeriesItem.Builder(pbBackgroundColor)
                    .setRange(0, TimeUnit.HOURS.toMillis(3), TimeUnit.HOURS.toMillis(3))
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(10, context))
                    .build();
            // type dependent segments
            SeriesItem seriesItem2 = new SeriesItem.Builder(walkingColor)
                    .setRange(0, TimeUnit.HOURS.toMillis(3), TimeUnit.HOURS.toMillis(0))
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(10, context))
                    .build();
            SeriesItem seriesItem3 = new SeriesItem.Builder(runningColor)
                    .setRange(0, TimeUnit.HOURS.toMillis(3), 0)
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(10, context))
                    .build();
            SeriesItem seriesItem4 = new SeriesItem.Builder(cyclingColor)
                    .setRange(0, TimeUnit.HOURS.toMillis(3), 0)
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(10, context))
                    .build();
            SeriesItem seriesItem5 = new SeriesItem.Builder(sportsColor)
                    .setRange(0, TimeUnit.HOURS.toMillis(3), 0)
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(10, context))
                    .build();

            // deleteAll drops the series left by an earlier bind of a recycled header before the
            // new ones are added. Every series spans 0 to 3 hours in milliseconds: the background
            // starts full at 3 hours and the colored ones start at 0. Sport is added first and
            // walking last.
            headerHolder.mDvActivity.deleteAll();
            headerHolder.mDvActivity.addSeries(seriesItem1);
            int sportIndex = headerHolder.mDvActivity.addSeries(seriesItem5);
            int cyclingIndex = headerHolder.mDvActivity.addSeries(seriesItem4);
            int runningIndex = headerHolder.mDvActivity.addSeries(seriesItem3);
            int walkingIndex = headerHolder.mDvActivity.addSeries(seriesItem2);

            // Each event moves its series to a cumulative end, so the arcs share a start and nest
            // by length. With 30 min walking, 20 running, 10 cycling and no sports, walking ends
            // at 30 min, running at 50, and cycling and sport both at 60, a third of the 3-hour
            // range.
            headerHolder.mDvActivity.addEvent(new DecoEvent.Builder(timeWalking + timeRunning + timeCycling + timeSports).setIndex(sportIndex).build());
            headerHolder.mDvActivity.addEvent(new DecoEvent.Builder(timeWalking + timeRunning + timeCycling).setIndex(cyclingIndex).build());
            headerHolder.mDvActivity.addEvent(new DecoEvent.Builder(timeWalking + timeRunning).setIndex(runningIndex).build());
            headerHolder.mDvActivity.addEvent(new DecoEvent.Builder(timeWalking).setIndex(walkingIndex).build());
            // Time Info
            headerHolder.mTvTimeOverall.setText(DateUtils.formatElapsed(totalTime, 1));
            // Date
            headerHolder.mTvActivityDate.setText(R.string.today);
            // Mood
            // Image View
            int index = 7;

            if(mood != null){
                index = mood.getValue() + 3;
            }

            headerHolder.mIvMood.setImageDrawable(moodDrawables[index]);

            // Progress Bar
            headerHolder.mPbProgress.setMax(TimeUnit.MILLISECONDS.toMinutes(this.totalTime));

            // Unlike the overall text, this bar takes the field total as its max, while its
            // segments include the live additions.
            List<ProgressItem> progressItems = new ArrayList<>();
            progressItems.add(new ProgressItem(walkingColor, TimeUnit.MILLISECONDS.toMinutes(timeWalking)));
            progressItems.add(new ProgressItem(runningColor, TimeUnit.MILLISECONDS.toMinutes(timeRunning)));
            progressItems.add(new ProgressItem(cyclingColor, TimeUnit.MILLISECONDS.toMinutes(timeCycling)));
            progressItems.add(new ProgressItem(sportsColor, TimeUnit.MILLISECONDS.toMinutes(timeSports)));

            headerHolder.mPbProgress.setProgressItems(progressItems);
            headerHolder.mPbProgress.invalidate();

            // Activity time info
            SpannableString s = new SpannableString("\u25CF");
            // Same four-dot layout as the day rows, but with durations that include the live time.
            s.setSpan(new ForegroundColorSpan(walkingColor), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerHolder.mTvActivityTimeInfo.setText(s);
            headerHolder.mTvActivityTimeInfo.append(" " + DateUtils.formatElapsed(timeWalking, 1) + " ");
            s.setSpan(new ForegroundColorSpan(runningColor), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerHolder.mTvActivityTimeInfo.append(s);
            headerHolder.mTvActivityTimeInfo.append(" " + DateUtils.formatElapsed(timeRunning, 1) + " ");
            s.setSpan(new ForegroundColorSpan(cyclingColor), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerHolder.mTvActivityTimeInfo.append(s);
            headerHolder.mTvActivityTimeInfo.append(" " + DateUtils.formatElapsed(timeCycling, 1) + " ");
            s.setSpan(new ForegroundColorSpan(sportsColor), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerHolder.mTvActivityTimeInfo.append(s);
            headerHolder.mTvActivityTimeInfo.append(" " + DateUtils.formatElapsed(timeSports, 1) + " ");

            // Resets the recommendation text to its default on every bind; the holder's expanded
            // flag is left as it was.
            headerHolder.mTvRecommendation.setText(R.string.detail_activity_recommendation);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder;
        // Reassigned on every create; the mood images and colors below are still loaded from the
        // parent's own context.
        context = parent.getContext().getApplicationContext();
        // Mood images are loaded only while the array is missing or empty.
        if (moodDrawables == null || moodDrawables.length <= 0) {
            loadMoodDrawables(parent.getContext());
        }

        if (pbBackgroundColor == -1 || cyclingColor == -1 || runningColor == -1 || walkingColor == -1) {
            loadColors(parent.getContext());
        }

        if (type == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_activity_list_item, parent, false);
            holder = new ItemViewHolder(view);
        } else if (type == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_activity_list_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            // Only the two types returned by getItemViewType are accepted; any other value fails
            // immediately.
            throw new RuntimeException("there is no type that matches the type " + type + " + make sure your using types correctly");
        }

        return holder;
    }

    /**
     * Copies every entry of the mood image array resource into a new array of the same length,
     * then recycles the TypedArray as that class requires; a null context only logs a warning.
     */
    private void loadMoodDrawables(Context context) {

        if(context == null) {
            Log.w(TAG, "Context == null");
            return;
        }
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.img_mood_array_v21);
        moodDrawables = new Drawable[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            moodDrawables[i] = typedArray.getDrawable(i);
        }
        typedArray.recycle();
    }

    /**
     * Replaces the list and the total without calling any notify method, so the list does not
     * redraw by itself. Binding labels position 0 as today and position 1 as yesterday.
     */
    public void setData(List<DayEntries> items, long totalTime){
        this.items = items;
        this.totalTime = totalTime;
    }

    /**
     * Resolves the four activity colors plus the bar background from resources; a null context
     * only logs a warning and leaves any -1 values in place.
     */
    private void loadColors(Context context) {

        if(context == null) {
            Log.w(TAG, "Context == null");
            return;
        }
        // Running
        runningColor = ContextCompat.getColor(context, R.color.running);
        // Walking
        walkingColor = ContextCompat.getColor(context, R.color.walking);
        // Cycling
        cyclingColor = ContextCompat.getColor(context, R.color.cycling);
        // Sports
        sportsColor = ContextCompat.getColor(context, R.color.sports);
        // ProgressBar Background
        pbBackgroundColor = ContextCompat.getColor(context, R.color.pb_background);
    }

    public void setListener(EventSubscriber listener) {
        this.listener = listener;
    }

    private boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Compact row for a past day; the whole row reacts to taps.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set on each bind, so a tap reports whichever entry the recycled row currently shows; it
         * is null before the first bind.
         */
        DayEntries item;

        TextView mTvActivityDate;
        TextView mTvTimeInfo;
        StackedProgressBar mPbProgress;
        ImageView mIvMood;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding fills the four view fields from the row layout and has to happen before any
            // of them is used.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setItem(DayEntries item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // The row reports its entry with MActivityDay.class as the type argument, while the
            // header's today item reports DayEntries.class.
            if (listener != null) {
                listener.onEventUnregistered(item, MActivityDay.class);
            }
        }


    }

    /**
     * Header for today: ring chart, totals, activity icons with tooltips and an expandable
     * recommendation card.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        DecoView mDvActivity;
        TextView mTvActivityDate;
        TextView mTvActivityTimeInfo;
        StackedProgressBar mPbProgress;
        ImageView mIvMood;
        ImageView mIvWalking;
        ImageView mIvRunning;
        ImageView mIvCycling;
        ImageView mIvSport;
        TextView mTvTimeOverall;
        TextView mTvRecommendation;
        CardView mCvRecommendation;

        LinearLayout todayItem;

        /**
         * True while the recommendation card shows the week total instead of the default text;
         * each tap flips it.
         */
        boolean expanded = false;

        DayEntries item;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the today item is wired here; the icon and recommendation clicks are attached
            // by the header binding.
            todayItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onEventUnregistered(item, DayEntries.class);
            }
        }

        /**
         * Shows a tooltip above the walking icon with the walking label and color, hidden
         * automatically after 1200 ms; the three methods below do the same for their own icon,
         * label and color.
         */
        void onIvWalkingClicked() {
            com.github.florent37.viewtooltip.ViewTooltip tooltip = com.github.florent37.viewtooltip.ViewTooltip.on(mIvWalking);

            tooltip.autoHide(true, 1200);
            tooltip.corner(30);
            tooltip.position(com.github.florent37.viewtooltip.ViewTooltip.Position.TOP);
            tooltip.text(context.getApplicationContext().getString(R.string.physical_activity_walking));
            tooltip.color(walkingColor);
            tooltip.show();
        }

        void onIvRunningClicked() {
            com.github.florent37.viewtooltip.ViewTooltip tooltip = com.github.florent37.viewtooltip.ViewTooltip.on(mIvRunning);

            tooltip.autoHide(true, 1200);
            tooltip.corner(30);
            tooltip.position(com.github.florent37.viewtooltip.ViewTooltip.Position.TOP);
            tooltip.text(context.getApplicationContext().getString(R.string.physical_activity_running));
            tooltip.color(runningColor);
            tooltip.show();
        }

        void onIvCyclingClicked() {
            com.github.florent37.viewtooltip.ViewTooltip tooltip = com.github.florent37.viewtooltip.ViewTooltip.on(mIvCycling);

            tooltip.autoHide(true, 1200);
            tooltip.corner(30);
            tooltip.position(com.github.florent37.viewtooltip.ViewTooltip.Position.TOP);
            tooltip.text(context.getApplicationContext().getString(R.string.physical_activity_cycling));
            tooltip.color(cyclingColor);
            tooltip.show();
        }

        void onIvSportClicked() {
            com.github.florent37.viewtooltip.ViewTooltip tooltip = com.github.florent37.viewtooltip.ViewTooltip.on(mIvSport);

            tooltip.autoHide(true, 1200);
            tooltip.corner(30);
            tooltip.position(com.github.florent37.viewtooltip.ViewTooltip.Position.TOP);
            tooltip.text(context.getApplicationContext().getString(R.string.physical_activity_sport_general));
            tooltip.color(sportsColor);
            tooltip.show();
        }

        /**
         * The first tap sums moving time plus sports time over the first seven entries, today
         * included, and shows the sum as hours and minutes; the next tap restores the default
         * text.
         */
        void onRecommendationClicked() {
            if (!expanded) {

                long time = 0;

                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        DayEntries di = items.get(i);
                        time += di.activity.getTimeMoving() + di.location.getTimeSports();
                        // The break comes after entry 6 has been added, so at most seven entries
                        // count; a shorter list is summed fully.
                        if( i == 6 ){
                            break;
                        }
                    }
                    // 2 moving, 1 cycling, 8 running, 7 walking
                    int status = MCurrentUserStatusV2.getObject().getCurrentActivity();
                    // Live activity time is added only for these four statuses, and live
                    // sports-location time only when one of them applies. The header binding, by
                    // contrast, adds sports time on its own.
                    if( status == 2 || status == 1 || status == 8 || status == 7){
                        time += MCurrentUserStatusV2.getObject().getActivityDuration();
                        if (MCurrentUserStatusV2.getObject().isSportLocation()) {
                            time += MCurrentUserStatusV2.getObject().getLocationTimeSpan().getDuration();
                        }
                    }

                    // Example: time = 9,000,000 ms gives 2 hours and 150 − 120 = 30 minutes.
                    long hours = TimeUnit.MILLISECONDS.toHours(time);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(time) - (hours * 60);
                    String textValue = context.getString(R.string.detail_activity_movement_week) + ": \n" +
                            Long.valueOf(hours).toString() + " " + context.getString(R.string.date_time_hours) +
                            " " + Long.valueOf(minutes).toString() + " " + context.getString(R.string.date_time_minutes);

                    mTvRecommendation.setText(textValue);
                }
                // The flag flips even for an empty list, where the text was left unchanged, so the
                // next tap only restores the default.
                expanded = !expanded;
            } else {
                mTvRecommendation.setText(R.string.detail_activity_recommendation);
                expanded = !expanded;
            }
        }

        private void setItem(DayEntries item) {
            this.item = item;
        }
    }
}
