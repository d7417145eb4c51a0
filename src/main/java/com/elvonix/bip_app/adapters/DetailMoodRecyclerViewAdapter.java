/*
 * Shows one row per day in a detail mood list, each with a date title, a mood icon and time, and
 * four progress bars for sleep, work, movement and phone or social use. The caller supplies the
 * day list with setDashboardPojos and a date listener with setListener. onCreateViewHolder loads
 * the labels, colours and mood icon array that onBindViewHolder later reads. setSelectedPosition
 * moves the highlighted row. A row tap calls the listener with that row's date.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.fragments.DetailMoodFragment;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MSleepDay;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.DateFormats;
import com.elvonix.bip_app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DetailMoodRecyclerViewAdapter extends RecyclerView.Adapter<DetailMoodRecyclerViewAdapter.DetailMoodViewHolder> {

    public static final String TAG = "DetailMoodRecyclerViewAdapter";
    /**
     * The caller's list object itself is kept, so later changes to it appear on the next bind;
     * setting it does not notify the adapter.
     */
    private List<DayData> mDashboardPojos;
    private DetailMoodFragment.DateListener listener;
    private String yesterdayLabel;
    private String todayLabel;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * selection is made.
     */
    private int selectedPosition = 0;
    private int selectedColor;
    private int defaultColor;
    /**
     * Shared by all holders and reloaded whenever a holder is created; onBindViewHolder indexes
     * into it.
     */
    private TypedArray moodIcons;

    @Override
    public DetailMoodViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Context context;
        LayoutInflater inflater;
        View detailMoodListItem;

        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        detailMoodListItem = inflater.inflate(R.layout.detail_mood_list_item, parent, false);

        this.yesterdayLabel = context.getResources().getString(R.string.yesterday);
        this.todayLabel = context.getResources().getString(R.string.today);

        // The earlier TypedArray is recycled before a new one is obtained, so only the latest
        // array stays held.
        if (null != this.moodIcons) {
            this.moodIcons.recycle();
        }
        this.moodIcons = context.getResources().obtainTypedArray(R.array.img_mood_inverted_array_v21);

        this.defaultColor = ContextCompat.getColor(context, R.color.dashboard_cv_bg);
        this.selectedColor = ContextCompat.getColor(context, R.color.light_grey);

        return new DetailMoodViewHolder(detailMoodListItem);
    }

    public void setDashboardPojos(final List<DayData> dashboardPojos) throws IllegalArgumentException {
        if (null == dashboardPojos) {
            throw new IllegalArgumentException("dashboardPojos is not allowed to be null");
        }
        this.mDashboardPojos = dashboardPojos;
    }

    public void setListener(final DetailMoodFragment.DateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DetailMoodViewHolder holder, final int position) {
        String title = null;
        SimpleDateFormat titleFormat = DateFormats.getLongDateFormat();
        SimpleDateFormat sdfTimeOfDayUtc = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat sdfTimeOfDay = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Calendar endtomorrow;
        Calendar endyesterday;
        Calendar endDayBeforeYesterday;
        Date now;

        sdfTimeOfDayUtc.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Every row gets its background set on each bind, because a recycled holder may still
        // carry the selected colour from another position.
        if (selectedPosition == position) {
            holder.mLlContainer.setBackgroundColor(selectedColor);
        } else {
            holder.mLlContainer.setBackgroundColor(defaultColor);
        }

        holder.date = mDashboardPojos.get(position).getDate();
        // Only the first row can be titled today. The window runs from yesterday at 23:59 (seconds
        // kept from now) to tomorrow at 00:01, with both ends excluded.
        if (position == 0) {
            endyesterday = Calendar.getInstance();
            endyesterday.add(Calendar.DAY_OF_YEAR, -1);
            endyesterday.set(Calendar.HOUR_OF_DAY, 23);
            endyesterday.set(Calendar.MINUTE, 59);
            Date end = endyesterday.getTime();
            endtomorrow = Calendar.getInstance();
            endtomorrow.add(Calendar.DAY_OF_YEAR, 1);
            endtomorrow.set(Calendar.HOUR_OF_DAY, 0);
            endtomorrow.set(Calendar.MINUTE, 1);
            Date tomorrow = endtomorrow.getTime();

            if (holder.date.after(end) && holder.date.before(tomorrow)) {
                title = todayLabel;
            }
        }

        // Only the first two rows can be titled yesterday. The date must fall after 23:59 two days
        // ago and before the current moment; for example, at 10:00, a date of yesterday at 15:00
        // qualifies.
        if (null == title && (position == 0 || 1 == position)) {
            now = new Date(System.currentTimeMillis());
            endDayBeforeYesterday = Calendar.getInstance();
            endDayBeforeYesterday.add(Calendar.DAY_OF_YEAR, -2);
            endDayBeforeYesterday.set(Calendar.HOUR_OF_DAY, 23);
            endDayBeforeYesterday.set(Calendar.MINUTE, 59);
            Date end = endDayBeforeYesterday.getTime();

            if (holder.date.after(end) && holder.date.before(now)) {
                title = yesterdayLabel;
            }
        }

        // Any row that matched neither label falls back to the long date format.
        if (null == title) {
            title = titleFormat.format(holder.date);
        }

        holder.mTvTitle.setText(title);
        List<MMood> moodList = mDashboardPojos.get(position).getMoods();
        if (moodList.size() == 1) {
            //set image
            MMood mood = moodList.get(0);
            // A single mood picks its icon by offsetting the value by 3, so a value of -3 gives
            // index 0 and 3 gives index 6; the text shows the answer time.
            holder.mIvMood.setImageDrawable(moodIcons.getDrawable(mood.getValue() + 3));
            holder.mTvMood.setText(sdfTimeOfDay.format(mood.getAnsweredTs()));
        } else if (moodList.size() > 1) {
            // Index 8 marks several moods and the text shows their count, such as "3x". Index 7
            // below marks a day with no moods.
            holder.mIvMood.setImageDrawable(moodIcons.getDrawable(8));
            holder.mTvMood.setText(String.format("%dx", moodList.size()));
        } else {
            holder.mIvMood.setImageDrawable(moodIcons.getDrawable(7));
            holder.mTvMood.setText("");
        }

        // 12 hours is 43,200,000 ms, which fits in an int.
        holder.mPbSleep.setMax((int) TimeUnit.HOURS.toMillis(12));
        MSleepDay sleepDay = mDashboardPojos.get(position).getSleep();
        if (null != sleepDay) {
            long progressSleep = 0;
            // A sleep day without a longest span still shows a zero bar and the formatted zero
            // duration, not an empty text.
            if(null != sleepDay.getLongestSleepTimeSpan()) {
                progressSleep = sleepDay.getLongestSleepTimeSpan().getDuration(sleepDay.getDate());
            }
            holder.mPbSleep.setProgress((int) progressSleep);
            holder.mTvSleep.setText(DateUtils.formatElapsed(progressSleep, 1));
        } else {
            holder.mPbSleep.setProgress(0);
            holder.mTvSleep.setText("");
        }

        holder.mPbWork.setMax((int) TimeUnit.HOURS.toMillis(12));
        MLocationDay locationDay = mDashboardPojos.get(position).getLocation();
        if (null != locationDay) {
            long progressWork = locationDay.getTimeWork();
            holder.mPbWork.setProgress((int) progressWork);
            holder.mTvWork.setText(DateUtils.formatElapsed(progressWork, 1));
        } else {
            holder.mPbWork.setProgress(0);
            holder.mTvWork.setText("");
        }

        holder.mPbActivity.setMax((int) TimeUnit.HOURS.toMillis(3));
        MActivityDay activityDay = mDashboardPojos.get(position).getActivity();
        if (null != activityDay) {
            // Each duration is cut to whole minutes before the sum. For example, 90 s of cycling
            // plus 90 s of walking gives 1 + 1 = 2 minutes, or 120,000 ms, not 180,000.
            long progressActivity = TimeUnit.MINUTES.toMillis(
                    TimeUnit.MILLISECONDS.toMinutes(activityDay.getTimeCycling())
                            + TimeUnit.MILLISECONDS.toMinutes(activityDay.getTimeRunning())
                            + TimeUnit.MILLISECONDS.toMinutes(activityDay.getTimeWalking()));
            holder.mPbActivity.setProgress((int) progressActivity);
            holder.mTvActivity.setText(DateUtils.formatElapsed(progressActivity, 1));
        } else {
            holder.mPbActivity.setProgress(0);
            holder.mTvActivity.setText("");
        }

        holder.mPbSocialActivity.setMax((int) TimeUnit.HOURS.toMillis(3));
        MAppUsageStatsDay appUsageStatsDay = mDashboardPojos.get(position).getAppUsageStats();
        if (null != appUsageStatsDay) {
            long progressSocial = TimeUnit.MINUTES.toMillis(
                    TimeUnit.MILLISECONDS.toMinutes(appUsageStatsDay.getTimeMessenger())
                            + TimeUnit.MILLISECONDS.toMinutes(appUsageStatsDay.getTimePhone())
                            + TimeUnit.MILLISECONDS.toMinutes(appUsageStatsDay.getTimeSocial()));
            holder.mPbSocialActivity.setProgress((int) progressSocial);
            holder.mTvSocialActivity.setText(DateUtils.formatElapsed(progressSocial, 1));
        } else {
            holder.mPbSocialActivity.setProgress(0);
            holder.mTvSocialActivity.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Reports no rows until a list has been set.
        if (null == mDashboardPojos) return 0;
        return mDashboardPojos.size();
    }

    public void setSelectedPosition(int position) {
        // An invalid position is only logged, and the current selection stays.
        if (null == mDashboardPojos || position < 0 || mDashboardPojos.size() <= position) {
            AppLogger.error(TAG, "null == mDashboardPojos || position < 0 || mDashboardPojos.size() <= position with position: " + position);
            return;
        }

        if (selectedPosition == position) return;

        this.selectedPosition = position;
        // The whole list is rebound so that the old selected row drops its highlight and the new
        // one gains it.
        notifyDataSetChanged();
    }

    public class DetailMoodViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlContainer;
        TextView mTvTitle;
        ImageView mIvMood;
        TextView mTvMood;
        ProgressBar mPbSleep;
        TextView mTvSleep;
        ProgressBar mPbWork;
        TextView mTvWork;
        ProgressBar mPbActivity;
        TextView mTvActivity;
        ProgressBar mPbSocialActivity;
        TextView mTvSocialActivity;

        /**
         * Set on every bind and handed to the listener when the row is tapped.
         */
        private Date date;

        public DetailMoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Does nothing when no listener has been set.
         */
        public void onMoodDiaryClicked() {
            if (listener != null) {
                listener.onDateSelected(date);
            }
        }
    }
}
