/*
 * Feeds a RecyclerView of daily social-activity summaries: position 0 is a header for today with
 * two ring charts, a recommendation card and an enable switch, and every later position is a
 * compact row for an earlier day. setItems stores the list and a total duration, and
 * onCreateViewHolder inflates the layout chosen by getItemViewType and lazily loads mood drawables
 * and colors into shared fields. onBindViewHolder derives times from each day's usage and location
 * data and draws them. Clicks on a row or on today's item go to the EventSubscriber, turning the
 * header switch off goes to the ResultCallback, and the header icons show colored tooltips.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.florent37.viewtooltip.ViewTooltip;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.fragments.ResultCallback;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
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

public class DetailSocialActivityRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = DetailSocialActivityRecyclerViewAdapter.class.getSimpleName();
    /**
     * Day summaries in display order; index 0 is shown as today and index 1 as yesterday. Null
     * means no rows.
     */
    private List<DailySummary> items;
    /**
     * Receives the DailySummary of a clicked row or header item; clicks are ignored while this is
     * null.
     */
    private EventSubscriber listener;
    /**
     * Loaded once from a typed array resource on the first onCreateViewHolder and indexed by mood
     * value plus three.
     */
    private Drawable[] moodDrawables;
    /**
     * -1 marks a color not yet loaded; onCreateViewHolder reloads the colors while any of the
     * first four is still -1.
     */
    private int colorProgressBackground = -1;
    private int colorPhoneCall = -1;
    private int colorMessaging = -1;
    private int colorSocialMedia = -1;
    private int colorFamilyFriends = -1;
    /**
     * Shared maximum in milliseconds for every row's stacked bar, converted to minutes when bound,
     * so the bars of different days are drawn on one scale.
     */
    private long totalDuration = 0L;
    /**
     * Application context taken from the parent in onCreateViewHolder; the header's tooltips and
     * week text read strings from it, so they rely on a holder having been created first.
     */
    private Context appContext;
    /**
     * Gets onResult(false) and then onCancel when the header switch is turned off.
     */
    private ResultCallback fragment;

    /**
     * Only stores the values; the adapter is not notified, so callers must follow this with a
     * notify call for the list to redraw.
     */
    public void setItems(List<DailySummary> items, long totalDuration) {
        this.items = items;
        this.totalDuration =totalDuration;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 2 (header) and all others to type 1 (row); onCreateViewHolder
        // switches on these same numbers.
        if (isHeaderPosition(position)) {
            return 2;
        } else {
            return 1;
        }
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {

        // The header counts as an item, so a list holding a single day shows only the header.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        DailySummary dailySummary = items.get(position);
        // usageStatsDay and locationDay are dereferenced without checks, so each summary must
        // carry both.
        MAppUsageStatsDay mAppUsageStatsDay = dailySummary.usageStatsDay;
        MLocationDay mLocationDay = dailySummary.locationDay;
        List<MMood> moods = dailySummary.moods;
        // Only the first mood of the day is used; with a null or empty list the mood index falls
        // back to 7 below.
        MMood currentMood = moods != null && !moods.isEmpty() ? moods.get(0) : null;

        SimpleDateFormat dateFormatter = DateFormats.getLongDateFormat();
        long timePhone = mAppUsageStatsDay.getTimePhone();
        long timeMessenger = mAppUsageStatsDay.getTimeMessenger();
        long timeSocial = mAppUsageStatsDay.getTimeSocial();
        // Each category is truncated to whole minutes before summing, so the overall figure can be
        // below the exact total: 90 s of each gives 1 + 1 + 1 = 3 minutes (180000 ms), not 270 s.
        long timeOverall = TimeUnit.MINUTES.toMillis(
                TimeUnit.MILLISECONDS.toMinutes(timePhone) +
                        TimeUnit.MILLISECONDS.toMinutes(timeMessenger) +
                        TimeUnit.MILLISECONDS.toMinutes(timeSocial));
        long timeFamilyFriends = mLocationDay.getTimeFamilyFriends();

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder mHolder = (ItemViewHolder) holder;
            mHolder.setUsageStats(mAppUsageStatsDay);
            // Position 0 is the header, so the first plain row is yesterday; later rows show the
            // usage day's date in the long format.
            if (position == 1) {
                mHolder.mTvDate.setText(R.string.yesterday);
            } else {
                mHolder.mTvDate.setText(dateFormatter.format(mAppUsageStatsDay.getDate()));
            }
            // One bullet string is recolored before each append, which puts a colored dot in front
            // of each of the phone, messaging and social times.
            Spannable circle = new SpannableString("\u25CF");
            circle.setSpan(new ForegroundColorSpan(colorPhoneCall), 0, circle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.mTvTimeInfo.setText(circle);
            mHolder.mTvTimeInfo.append(" " + DateUtils.formatElapsed(timePhone, 1) + " ");
            circle.setSpan(new ForegroundColorSpan(colorMessaging), 0, circle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.mTvTimeInfo.append(circle);
            mHolder.mTvTimeInfo.append(" " + DateUtils.formatElapsed(timeMessenger, 1) + " ");
            circle.setSpan(new ForegroundColorSpan(colorSocialMedia), 0, circle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.mTvTimeInfo.append(circle);
            mHolder.mTvTimeInfo.append(" " + DateUtils.formatElapsed(timeSocial, 1));
            // Without family-and-friends time the icon becomes INVISIBLE rather than GONE, so it
            // keeps its space in the row layout.
            if (timeFamilyFriends > 0) {
                mHolder.mTvFamilyFriendsTime.setText(DateUtils.formatElapsed(timeFamilyFriends, 1));
                mHolder.mIvItemFamilyFriends.setVisibility(View.VISIBLE);
            } else {
                mHolder.mTvFamilyFriendsTime.setText("");
                mHolder.mIvItemFamilyFriends.setVisibility(View.INVISIBLE);
            }

            // Mood values are shifted by three to index the drawable array: value 0 picks index 3
            // and value -2 picks index 1. A day without a mood uses index 7, so the array needs at
            // least eight entries.
            int mood = currentMood != null ? currentMood.getValue() + 3 : 7;
            mHolder.mIvMood.setImageDrawable(moodDrawables[mood]);

            // The max and the segments are both converted to whole minutes so that they share a
            // unit; segments are added in phone, messaging, social order.
            mHolder.mPbProgress.setMax(TimeUnit.MILLISECONDS.toMinutes(totalDuration));
            List<ProgressItem> mProgressItemList = new ArrayList<>();

            ProgressItem progressItem = new ProgressItem(
                    colorPhoneCall, TimeUnit.MILLISECONDS.toMinutes(timePhone));
            mProgressItemList.add(progressItem);
            progressItem = new ProgressItem(colorMessaging,
                    TimeUnit.MILLISECONDS.toMinutes(timeMessenger));
            mProgressItemList.add(progressItem);
            progressItem = new ProgressItem(colorSocialMedia,
                    TimeUnit.MILLISECONDS.toMinutes(timeSocial));
            mProgressItemList.add(progressItem);
            mHolder.mPbProgress.setProgressItems(mProgressItemList);
            mHolder.mPbProgress.invalidate();

        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder mHolder = (HeaderViewHolder) holder;
            mHolder.setUsageStats(mAppUsageStatsDay);
            // The header always shows the switch on; rebinding sets it to checked, and
            // onSwitchEnableCheckedChanged acts only when the value is false.
            mHolder.setSwitchChecked(true);
            mHolder.mTvDate.setText(R.string.today);
            long phoneTime = timePhone;
            long messengerTime = timeMessenger;
            long socialTime = timeSocial;
            // While the current status says the user is at a family-and-friends location, the
            // ongoing span's duration is added to the day's stored time: 2 h stored plus a 30 min
            // current span gives 2 h 30 min.
            long familyFriendsTime = MCurrentUserStatusV2.getObject().isFamilyFriendsLocation() ?
                    timeFamilyFriends + MCurrentUserStatusV2.getObject().getLocationTimeSpan().getDuration() : timeFamilyFriends;

            // The background series is filled to its full 3-hour range, while the three category
            // series start at 0 on that same range and are moved by the events below.
            SeriesItem backgroundItem = new SeriesItem.Builder(colorProgressBackground)
                    .setRange(0, TimeUnit.HOURS.toMillis(3), TimeUnit.HOURS.toMillis(3))
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(10, appContext))
                    .build();

            SeriesItem phoneCallsItem = new SeriesItem.Builder(colorPhoneCall)
                    .setRange(0, TimeUnit.HOURS.toMillis(3), 0)
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(10, appContext))
                    .build();

            SeriesItem messagingItem = new SeriesItem.Builder(colorMessaging)
                    .setRange(0, TimeUnit.HOURS.toMillis(3), 0)
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(10, appContext))
                    .build();

            SeriesItem socialMediaItem = new SeriesItem.Builder(colorSocialMedia)
                    .setRange(0, TimeUnit.HOURS.toMillis(3), 0)
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(10, appContext))
                    .build();

            // deleteAll comes first because a recycled header would otherwise keep the series from
            // its previous bind.
            mHolder.mDvActivity.deleteAll();
            mHolder.mDvActivity.addSeries(backgroundItem);
            // addSeries returns the index that each event below must use to target its series.
            int callsBackIndex = mHolder.mDvActivity.addSeries(phoneCallsItem);
            int messagingBackIndex = mHolder.mDvActivity.addSeries(messagingItem);
            int socialMediaBackIndex = mHolder.mDvActivity.addSeries(socialMediaItem);

            // Segments are stacked: each event ends where the cumulative time so far ends
            DecoEvent socialMediaEvent = new DecoEvent.Builder(socialTime)
                    .setIndex(socialMediaBackIndex)
                    .build();

            mHolder.mDvActivity.addEvent(socialMediaEvent);
            // Example: with social 30 min, messenger 20 min and phone 10 min, the social arc moves
            // to 30, messaging to 50 and phone to 60 minutes of the 3-hour ring.
            DecoEvent messagingEvent = new DecoEvent.Builder(socialTime + messengerTime)
                    .setIndex(messagingBackIndex)

                    .build();
            mHolder.mDvActivity.addEvent(messagingEvent);
            DecoEvent phoneEvent = new DecoEvent.Builder(socialTime + messengerTime + phoneTime)
                    .setIndex(callsBackIndex)
                    .build();
            mHolder.mDvActivity.addEvent(phoneEvent);


            // The family ring uses a 12-hour range and a thinner 6 dp line.
            SeriesItem backgroundFamilyItem = new SeriesItem.Builder(colorProgressBackground)
                    .setRange(0, TimeUnit.HOURS.toMillis(12), TimeUnit.HOURS.toMillis(12))
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(6, appContext))
                    .build();

            SeriesItem familyFriendsItem = new SeriesItem.Builder(colorFamilyFriends)
                    .setRange(0, TimeUnit.HOURS.toMillis(12), 0)
                    .setInitialVisibility(true)
                    .setLineWidth(DisplayUtils.dpToPx(6, appContext))
                    .build();
            mHolder.mDvFamilyFriends.deleteAll();
            mHolder.mDvFamilyFriends.addSeries(backgroundFamilyItem);
            int friendsBackIndex = mHolder.mDvFamilyFriends.addSeries(familyFriendsItem);
            // This ring, its text and the icon below all use familyFriendsTime, which includes any
            // ongoing span added above.
            DecoEvent friendsEvent = new DecoEvent.Builder(familyFriendsTime)
                    .setIndex(friendsBackIndex)
                    .build();
            mHolder.mDvFamilyFriends.addEvent(friendsEvent);
            mHolder.mTvFamilyFriends.setText(DateUtils.formatElapsed(familyFriendsTime, 1));

            // timeOverall is the minute-truncated sum computed above, so it can differ from the
            // sum of the three times listed next to it.
            mHolder.mTvTimeOverall.setText(DateUtils.formatElapsed(timeOverall, 1));
            Spannable circle = new SpannableString("\u25CF");
            circle.setSpan(new ForegroundColorSpan(colorPhoneCall), 0, circle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.mTvTimeInfo.setText(circle);
            mHolder.mTvTimeInfo.append(" " + DateUtils.formatElapsed(timePhone, 1) + " ");
            circle.setSpan(new ForegroundColorSpan(colorMessaging), 0, circle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.mTvTimeInfo.append(circle);
            mHolder.mTvTimeInfo.append(" " + DateUtils.formatElapsed(timeMessenger, 1) + " ");
            circle.setSpan(new ForegroundColorSpan(colorSocialMedia), 0, circle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.mTvTimeInfo.append(circle);
            mHolder.mTvTimeInfo.append(" " + DateUtils.formatElapsed(timeSocial, 1) + " ");

            if (familyFriendsTime > 0) {
                mHolder.mTvFamilyFriendsTime.setText(DateUtils.formatElapsed(familyFriendsTime, 1));
                mHolder.mIvItemFamilyFriends.setVisibility(View.VISIBLE);
            } else {
                mHolder.mTvFamilyFriendsTime.setText("");
                mHolder.mIvItemFamilyFriends.setVisibility(View.INVISIBLE);
            }

            int mood = currentMood != null ? currentMood.getValue() + 3 : 7;
            mHolder.mIvMood.setImageDrawable(moodDrawables[mood]);

            mHolder.mPbProgress.setMax(TimeUnit.MILLISECONDS.toMinutes(totalDuration));
            List<ProgressItem> mProgressItemList = new ArrayList<>();

            ProgressItem progressItem = new ProgressItem(
                    colorPhoneCall, TimeUnit.MILLISECONDS.toMinutes(timePhone));
            mProgressItemList.add(progressItem);
            progressItem = new ProgressItem(colorMessaging,
                    TimeUnit.MILLISECONDS.toMinutes(timeMessenger));
            mProgressItemList.add(progressItem);
            progressItem = new ProgressItem(colorSocialMedia,
                    TimeUnit.MILLISECONDS.toMinutes(timeSocial));
            mProgressItemList.add(progressItem);
            mHolder.mPbProgress.setProgressItems(mProgressItemList);
            mHolder.mPbProgress.invalidate();
            // Every bind resets the text to the recommendation, whatever isWeekUsageShown holds.
            mHolder.mTvRecommendation.setText(R.string.detail_social_activity_recommendation);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reassigned on every call, using the application context, which is not tied to any single
        // activity.
        appContext = parent.getContext().getApplicationContext();

        // Drawables and colors are loaded on the first creation and reused for every later holder.
        if (moodDrawables == null || moodDrawables.length <= 0) {
            loadMoodDrawables(parent.getContext());
        }
        if (colorProgressBackground == -1 || colorPhoneCall == -1 || colorMessaging == -1 || colorSocialMedia == -1) {
            loadColors(parent.getContext());
        }

        // Types 1 and 2 come from getItemViewType; any other value throws.
        switch (viewType) {
            case 1: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.detail_social_activity_list_item, parent, false);
                return new ItemViewHolder(v);
            }
            case 2: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.detail_social_activity_list_header, parent, false);
                return new HeaderViewHolder(v);
            }
            default:
                throw new RuntimeException("there is no type that matches the getType " + viewType + " + make sure your using type correctly");
        }
    }

    private void loadMoodDrawables(Context context) {
        if (context == null) {
            Log.w(TAG, "Context == null");
            return;
        }
        TypedArray imgs;
        // Drawables are copied out of the TypedArray before it is recycled; it must not be read
        // after recycle.
        imgs = context.getResources().obtainTypedArray(R.array.img_mood_array_v21);

        moodDrawables = new Drawable[imgs.length()];
        for (int i = 0; i < imgs.length(); i++) {
            moodDrawables[i] = imgs.getDrawable(i);
        }
        imgs.recycle();
    }

    private void loadColors(Context context) {
        if (context == null) {
            Log.w(TAG, "Context == null");
            return;
        }
        // Resolves the color resources into plain ARGB ints that the spans, bars, rings and
        // tooltips use directly.
        colorPhoneCall = ContextCompat.getColor(context, R.color.phone_calls);
        colorMessaging = ContextCompat.getColor(context, R.color.messaging);
        colorSocialMedia = ContextCompat.getColor(context, R.color.social_media);
        colorProgressBackground = ContextCompat.getColor(context, R.color.pb_background);
        colorFamilyFriends = ContextCompat.getColor(context, R.color.family_friends);
    }

    /**
     * Replaces any earlier subscriber; passing null stops click notifications.
     */
    public void setListener(EventSubscriber listener) {
        this.listener = listener;
    }

    public void setFragment(ResultCallback fragment) {
        this.fragment = fragment;
    }

    /**
     * Holder for a past day's row; the whole row view is clickable.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView mTvDate;
        TextView mTvTimeInfo;
        StackedProgressBar mPbProgress;
        ImageView mIvMood;
        TextView mTvFamilyFriendsTime;
        ImageView mIvItemFamilyFriends;
        
        MAppUsageStatsDay usageStats;

        public ItemViewHolder(View v) {
            super(v);
            // ButterKnife.bind fills the view fields through the matching ViewBinding before the
            // click listener is set.
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The holder's current adapter position selects the summary passed on, together
                // with the DailySummary class.
                listener.onEventUnregistered(items.get(getAdapterPosition()), DailySummary.class);
            }
        }

        private void setUsageStats(MAppUsageStatsDay usageStats) {
            this.usageStats = usageStats;
        }
    }

    /**
     * Holder for today's header at position 0.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        DecoView mDvActivity;
        DecoView mDvFamilyFriends;
        TextView mTvTimeOverall;
        TextView mTvDate;
        TextView mTvFamilyFriends;
        TextView mTvFamilyFriendsTime;
        TextView mTvTimeInfo;
        StackedProgressBar mPbProgress;
        ImageView mIvMood;
        Switch mSwitchEnable;
        ImageView mIvPhoneCall;
        ImageView mIvMessaging;
        ImageView mIvSocialMedia;
        ImageView mIvFamilyFriends;
        ImageView mIvItemFamilyFriends;
        TextView mTvRecommendation;
        CardView mCvRecommendation;
        ConstraintLayout todayItem;

        MAppUsageStatsDay usageStats;
        /**
         * Toggled by onTvRecommendationClicked to switch the card between the recommendation text
         * and the week total.
         */
        boolean isWeekUsageShown;

        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Only the todayItem area, not the whole header, sends clicks to the listener;
            // todayItem is filled by bind just above, so this order is required.
            todayItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
               listener.onEventUnregistered(items.get(getAdapterPosition()), DailySummary.class);
            }
        }

        private void setUsageStats(MAppUsageStatsDay usageStats) {
            this.usageStats = usageStats;
        }

        public void setSwitchChecked(boolean checked) {
            mSwitchEnable.setChecked(checked);
        }

        /**
         * Only turning the switch off does anything: the fragment gets onResult(false) and then
         * onCancel, in that order.
         */
        void onSwitchEnableCheckedChanged(boolean isChecked) {
            if (!isChecked) {
                fragment.onResult(false);
                fragment.onCancel();
            }
        }

        void onTvRecommendationClicked() {
            // The first click shows the week total and the next click restores the recommendation
            // text.
            if (!isWeekUsageShown) {
                if (items != null && items.size() > 0) {
                    long wholeTime = 0;
                    // sum over at most the first seven days
                    for (int ii = 0; ii < items.size(); ii++) {
                        wholeTime +=  items.get(ii).usageStatsDay.getTimeOverallSocialActivity();
                        if (ii == 6) break;
                    }
                    // Splits into hours and leftover minutes: 5400000 ms is 1 hour and 90 - 60 =
                    // 30 minutes.
                    long hours = TimeUnit.MILLISECONDS.toHours(wholeTime);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(wholeTime) - hours * 60;
                    String time = appContext.getString(R.string.detail_social_activity_usage_week)
                            + ": "
                            + Long.valueOf(hours).toString()
                            + " " + appContext.getString(R.string.date_time_hours) + " "
                            + Long.valueOf(minutes).toString() + " "
                            + appContext.getString(R.string.date_time_minutes);
                    mTvRecommendation.setText(time);
                }
                // The flag flips even when items is empty; the text then stays unchanged, and the
                // next click sets the recommendation text.
                isWeekUsageShown = !isWeekUsageShown;
            } else {
                mTvRecommendation.setText(R.string.detail_social_activity_recommendation);
                isWeekUsageShown = !isWeekUsageShown;
            }
        }

        /**
         * Shows a tooltip in the phone color above the phone-call icon that hides itself after
         * 1200 ms; the three handlers below repeat this with their own icon, string and color.
         */
        void onIvWalkingClicked() {
            ViewTooltip tooltipPhoneCall = ViewTooltip.on(mIvPhoneCall);
            tooltipPhoneCall.autoHide(true, 1200L);
            tooltipPhoneCall.corner(30);
            tooltipPhoneCall.position(ViewTooltip.Position.TOP);
            tooltipPhoneCall.text(appContext.getApplicationContext()
                    .getString(R.string.social_activity_phone_call));
            tooltipPhoneCall.color(colorPhoneCall);
            tooltipPhoneCall.show();
        }

        void onIvMessagingClicked() {
            ViewTooltip tooltipMessaging = ViewTooltip.on(mIvMessaging);
            tooltipMessaging.autoHide(true, 1200L);
            tooltipMessaging.corner(30);
            tooltipMessaging.position(ViewTooltip.Position.TOP);
            tooltipMessaging.text(appContext.getApplicationContext().getString(R.string.social_activity_messaging));
            tooltipMessaging.color(colorMessaging);
            tooltipMessaging.show();
        }

        void onIvSocialMediaClicked() {
            ViewTooltip tooltipHeart = ViewTooltip.on(mIvSocialMedia);
            tooltipHeart.autoHide(true, 1200L);
            tooltipHeart.corner(30);
            tooltipHeart.position(ViewTooltip.Position.TOP);
            tooltipHeart.text(appContext.getApplicationContext().getString(R.string.social_activity_social_media));
            tooltipHeart.color(colorSocialMedia);
            tooltipHeart.show();
        }

        /**
         * Uses colorFamilyFriends, which loadColors sets along with the category colors.
         */
        void onIvFamilyFriendsClicked() {
            ViewTooltip tooltipFamilyFriends = ViewTooltip.on(mIvFamilyFriends);
            tooltipFamilyFriends.autoHide(true, 1200L);
            tooltipFamilyFriends.corner(30);
            tooltipFamilyFriends.position(ViewTooltip.Position.TOP);
            tooltipFamilyFriends.text(appContext.getApplicationContext().getString(R.string.family_friends));
            tooltipFamilyFriends.color(colorFamilyFriends);
            tooltipFamilyFriends.show();
        }
    }
}
