/*
 * Shows answered moods as a week-wide line chart above a list of per-day summaries. onCreateView
 * binds the views, configures the chart and attaches an empty list adapter. Each onResume starts a
 * MoodLoadTask that queries moods on a background thread, builds day items and chart entries, and
 * hands them back on the main thread. onPostExecute fills the adapter, styles the data set, sets
 * the x axis in seconds since the first mood's local midnight, and then calls showDayMarker to
 * highlight the latest day. The chart cannot be dragged or zoomed, so its viewport moves only
 * through moveViewToX calls.
 */
package com.elvonix.bip_app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.activities.ValuationStateListener;
import com.elvonix.bip_app.activities.VideoPlayerActivity;
import com.elvonix.bip_app.adapters.DayData;
import com.elvonix.bip_app.adapters.DetailMoodRecyclerViewAdapter;
import com.elvonix.bip_app.model.ActivityDayAdapter;
import com.elvonix.bip_app.model.AppUsageStatsDayAdapter;
import com.elvonix.bip_app.model.LocationDayAdapter;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MSleepDay;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.model.SleepDayAdapter;
import com.elvonix.bip_app.util.TimeAxisFormatter;
import com.elvonix.bip_app.views.MoodMarkerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DetailMoodFragment extends Fragment implements OnChartGestureListener, OnChartValueSelectedListener {
    public static final String logTag = "DetailMoodFragment";

    DetailMoodRecyclerViewAdapter adapter;

    RecyclerView mRecyclerView;

    CardView mCvAcademy;


    RecyclerView.LayoutManager layoutManager;
    LineChart mMoodChart;
    /**
     * Set in onAttach from the hosting context. onCreateView calls it, so the cast in onAttach
     * must succeed before any view is created.
     */
    ValuationStateListener host;


    /**
     * Created with the fragment and attached to the list in onCreateView; its behaviour lives in
     * MoodChartScrollListener.
     */
    private RecyclerView.OnScrollListener scrollListener = new MoodChartScrollListener(this);

    /**
     * Called from onCreateView after ButterKnife has bound mMoodChart, because it dereferences the
     * chart and needs getContext(). It sets only the static look and behaviour; the axis range,
     * the formatter and the data come later from MoodLoadTask.
     */
    private void setupChart() {

        mMoodChart.getLegend().setEnabled(false);

        XAxis xAxis = mMoodChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
        xAxis.setLabelCount(8, true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLabels(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.light_grey));
        xAxis.setDrawGridLines(true);

        YAxis leftAxis = mMoodChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.light_grey));
        // The fixed range leaves half a unit above 3 and below -3, so points at those values are
        // not cut off at the plot edge.
        leftAxis.setAxisMaximum(3.5f);
        leftAxis.setAxisMinimum(-3.5f);
        leftAxis.enableGridDashedLine(2f, 2f, 1f);

        mMoodChart.getAxisRight().setEnabled(false);


        mMoodChart.getLegend().setEnabled(false);

        Description description = new Description();
        description.setText("");
        mMoodChart.setDescription(description);

        // The large bottom offset leaves room for the x-axis labels, which onPostExecute places at
        // BOTTOM.
        mMoodChart.setViewPortOffsets(0f, 8f, 0f, 56f);

        mMoodChart.setContentDescription("");
        mMoodChart.setTouchEnabled(true);
        mMoodChart.setDoubleTapToZoomEnabled(false);
        // With dragging and scaling off, touches only select values for the marker. The visible
        // window is set solely by moveViewToX in onPostExecute and showDayMarker.
        mMoodChart.setDragEnabled(false);
        mMoodChart.setPinchZoom(false);
        mMoodChart.setScaleXEnabled(false);
        mMoodChart.setScaleYEnabled(false);



        mMoodChart.setNoDataText(getString(R.string.no_data_text));

        // The marker starts with reference time 0. onPostExecute later passes startTs through
        // setRefernceStart, which is the same origin the x values are measured from.
        MoodMarkerView moodMarkerView = new MoodMarkerView(getContext(), R.layout.mood_marker, 0L);
        moodMarkerView.setChartView(mMoodChart);
        mMoodChart.setMarker(moodMarkerView);
        mMoodChart.setOnChartGestureListener(this);
        mMoodChart.setOnChartValueSelectedListener(this);


    }

    /**
     * These gesture and selection callbacks only write a debug log line; none of them changes the
     * chart or the list.
     */
    @Override
    public void onChartDoubleTapped(MotionEvent motionEvent) {
        Log.d(logTag, "onChartDoubleTapped");

    }

    @Override
    public void onNothingSelected() {
        Log.d(logTag, "nothingSelected");

    }

    @Override
    public void onChartGestureEnd(MotionEvent motionEvent, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.d(logTag, "onChartGestureEnd");

    }

    @Override
    public void onChartGestureStart(MotionEvent motionEvent, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.d(logTag, "onChartGestureStart");

    }

    @Override
    public void onChartLongPressed(MotionEvent motionEvent) {
        Log.d(logTag, "onChartLongPressed");

    }


    @Override
    public void onChartSingleTapped(MotionEvent motionEvent) {
        Log.d(logTag, "onChartSingleTapped");

    }

    @Override
    public void onChartTranslate(MotionEvent motionEvent, float dX, float dY) {
        Log.d(logTag, "Translate");

    }

    @Override
    public void onChartFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        Log.d(logTag, "onChartFling");

    }

    @Override
    public void onChartScale(MotionEvent motionEvent, float scaleX, float scaleY) {
        Log.d(logTag, "Scale");

    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        Log.d(logTag, "valueSelected");

    }

    /**
     * Returns -1 for a bad argument count or a null query result, 0 when no mood matches, and 1
     * when chart data was built. The task is static and reaches the fragment only through a weak
     * reference, so a pending task does not keep a destroyed fragment alive. Its fields are
     * written in doInBackground and read in onPostExecute.
     */
    private static class MoodLoadTask extends AsyncTask<Long, Float, Integer> {

        List<DayData> dayItems;
        LineDataSet dataSet;
        int[] colors;
        long startTs;
        long endTs;


        private final WeakReference<DetailMoodFragment> fragmentRef;

        public MoodLoadTask(DetailMoodFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Integer doInBackground(Long... params) {
            // Accepts either no arguments (the whole history up to now) or a from/to pair in
            // milliseconds. Any other count returns -1, and onPostExecute then does nothing.
            if (params.length != 2 && params.length != 0) return -1;


            long from, to;
            if (params.length == 0) {
                from = 0;
                to = System.currentTimeMillis();
            } else {
                from = params[0];
                to = params[1];
            }
            // Both bounds are exclusive. Only answered, non-deleted moods are kept, in ascending
            // answer time; the first-element lookup below and the early break in buildDayItems
            // both rely on that order.
            Where builder = SQLite.select().from(MMood.class)
                    .where(new SQLOperator[]{MoodAdapter.answeredTsProperty.greaterThan(from)});
            builder.and(MoodAdapter.answeredTsProperty.lessThan(to));
            builder.and(MoodAdapter.deletedProperty.eq(false));
            builder.and(MoodAdapter.answeredProperty.eq(true));
            builder.orderBy(MoodAdapter.answeredTsProperty, true);

            List<MMood> moodsList = builder.queryList();
            if (moodsList == null) return -1;
            // Day items are built even when no mood matches, so the list can still show days
            // without any mood.
            dayItems = buildDayItems(moodsList);
            if (moodsList.size() > 0) {

                // The earliest mood, floored to local midnight, becomes the x origin. Every x
                // value and the axis formatter are relative to it.
                long startRef = moodsList.get(0).getAnsweredTs();

                List<Entry> entries = new ArrayList<>();

                GregorianCalendar start = new GregorianCalendar();
                start.setTimeZone(TimeZone.getDefault());
                start.setTimeInMillis(startRef);
                start.set(Calendar.HOUR_OF_DAY, 0);
                start.set(Calendar.MINUTE, 0);
                start.set(Calendar.SECOND, 0);
                start.set(Calendar.MILLISECOND, 0);
                startTs = start.getTimeInMillis();

                GregorianCalendar end = new GregorianCalendar();
                end.setTimeInMillis(System.currentTimeMillis());
                // Setting hour 24 on the lenient calendar rolls over to the next midnight, so
                // endTs is the end of today. Example: at 15:20 on a Tuesday, endTs is Wednesday
                // 00:00.
                end.set(Calendar.HOUR_OF_DAY, 24);
                end.set(Calendar.MINUTE, 0);
                end.set(Calendar.SECOND, 0);
                end.set(Calendar.MILLISECOND, 0);
                endTs = end.getTimeInMillis();

                // Show at least one week.
                long ONE_WEEK = TimeUnit.DAYS.toMillis(7);
                if (endTs - startTs < ONE_WEEK) {
                    startTs = endTs - ONE_WEEK;
                }

                for (MMood e : moodsList) {
                    long time = e.getAnsweredTs();
                    // x is whole seconds after startTs, because the long division truncates before
                    // the float conversion. Example: a mood answered 36 h 30 min after startTs
                    // gives 131400.
                    float x = (time - startTs) / 1000;

                    Entry moodEntry = new Entry(x, e.getValue());
                    entries.add(moodEntry);
                }

                dataSet = new LineDataSet(entries, "Mood");

                colors = new int[entries.size()];
                // Stores a color index, not a color: the mood value truncated to int, plus 3. So
                // -3 becomes index 0 and 2 becomes 5. onPostExecute swaps each index for the
                // matching entry of colors_mood_array.
                for (int i = 0; i < entries.size(); i++)
                    colors[i] = (int) entries.get(i).getY() + 3;


                return 1;
            } else
                return 0;

        }

        @Override
        protected void onPostExecute(Integer result) {
            if (result == -1)
                return;


            // The fragment may have been collected or detached while the query ran; in either case
            // the results are dropped.
            final DetailMoodFragment fragment = fragmentRef.get();
            if (fragment == null || !fragment.isAdded()) return;
            // The list is refreshed for result 0 as well. The chart below is touched only when
            // result is 1, since dataSet and colors stay null otherwise.
            fragment.adapter.setDashboardPojos(dayItems);
            fragment.adapter.notifyDataSetChanged();

            Activity activity = fragment.getActivity();
            if (activity == null)
                return;

            if (result == 1) {
                int[] moodColors = activity.getResources().getIntArray(R.array.colors_mood_array);

                for (int i = 0; i < colors.length; i++) {
                    colors[i] = moodColors[colors[i]];
                }

                dataSet.setColor(ContextCompat.getColor(activity, R.color.dark_grey));
                dataSet.setMode(LineDataSet.Mode.LINEAR);
                dataSet.setLineWidth(3f);

                dataSet.setDrawCircles(true);
                dataSet.setDrawValues(false);
                dataSet.setDrawFilled(false);
                dataSet.setDrawHighlightIndicators(false);

                dataSet.setCircleRadius(3f);
                dataSet.setCircleHoleRadius(1f);

                dataSet.setCircleColors(colors);


                LineData data = new LineData(dataSet);

                XAxis xAxis = fragment.mMoodChart.getXAxis();
                xAxis.setAxisMinimum(0f);
                // The axis length is the shown span in seconds plus three spare days on the right.
                // Example: a span of exactly 7 days gives 604800 + 259200 = 864000.
                xAxis.setAxisMaximum((endTs - startTs) / 1000 + TimeUnit.DAYS.toSeconds(3));
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new TimeAxisFormatter(startTs));

                MoodMarkerView markerView = (MoodMarkerView) fragment.mMoodChart.getMarker();

                markerView.setRefernceStart(startTs);

                // Locks the window to exactly seven days and scrolls it so its left edge is seven
                // days before endTs, which shows the last week up to the end of today.
                fragment.mMoodChart.setVisibleXRange(TimeUnit.DAYS.toSeconds(7), TimeUnit.DAYS.toSeconds(7));
                fragment.mMoodChart.moveViewToX((endTs - startTs) / 1000 - TimeUnit.DAYS.toSeconds(7));

                fragment.mMoodChart.setData(data);

                fragment.mMoodChart.invalidate();

                // Runs after setData so that getXChartMax reflects the axis maximum set above. A
                // daysBack of 0 marks today.
                fragment.showDayMarker(fragment.mMoodChart, 0);

            }
        }

        /**
         * Pairs each of the latest days across four day tables with that day's moods. All four
         * tables are read newest first and matched purely by list position, not by comparing
         * dates, up to the length of the shortest list.
         */
        private List<DayData> buildDayItems(List<MMood> moods) {
            List<DayData> dayItems = new ArrayList<>();

            List<MActivityDay> activities = SQLite.select().from(MActivityDay.class).orderBy(ActivityDayAdapter.dateProperty, false).queryList();
            List<MAppUsageStatsDay> appUsages = SQLite.select().from(MAppUsageStatsDay.class).orderBy(AppUsageStatsDayAdapter.DATE, false).queryList();
            List<MLocationDay> locations = SQLite.select().from(MLocationDay.class).orderBy(LocationDayAdapter.dateColumn, false).queryList();

            // Adds each duration from the current user status to the location day with exactly the
            // same date. Whether it counts as home or work time follows the status's current
            // flags, so the same choice applies to every entry; with neither flag set, nothing is
            // added.
            MCurrentUserStatusV2 cuStatus = MCurrentUserStatusV2.getObject();
            for (Map.Entry<Date, Long> e : cuStatus.getLocationDurationMap().entrySet()) {
                for (MLocationDay loc : locations) {
                    if (loc.getDate().getTime() == e.getKey().getTime()) {
                        if (cuStatus.isHomeLocation()) {
                            loc.addTimeHome(e.getValue());
                        } else if (cuStatus.isWorkLocation()) {
                            loc.addTimeWork(e.getValue());
                        }
                    }
                }
            }

            List<MSleepDay> sleepList = SQLite.select().from(MSleepDay.class).orderBy(SleepDayAdapter.DATE, false).queryList();


            int minLength = Math.min(activities.size(), Math.min(locations.size(), Math.min(sleepList.size(), appUsages.size())));
            // Each day spans 24 h from the activity row's date. Example: a date at local midnight
            // covers that midnight up to the next one, exclusive.
            for (int i = 0; i < minLength; i++) {

                long start = activities.get(i).getDate().getTime();
                long end = start + TimeUnit.HOURS.toMillis(24);


                List<MMood> moods2 = new ArrayList<>();
                // moods is in ascending answer time, so the scan stops at the first mood past the
                // day's end. Moods answered before the window are skipped on every pass.
                for (MMood mood : moods) {
                    if (mood.isAnswered() && mood.getAnsweredTs() >= start && mood.getAnsweredTs() < end) {
                        moods2.add(mood);
                    } else if (mood.getAnsweredTs() > end) {
                        break;
                    }
                }

                dayItems.add(new DayData(
                        moods2,
                        activities.get(i),
                        appUsages.get(i),
                        locations.get(i),
                        sleepList.get(i)));

            }

            return dayItems;
        }

    }

    public interface DateListener {
        public void onDateSelected(Date date);
    }

    /**
     * Casts the host context to ValuationStateListener. If the context does not implement it, a
     * ClassCastException carrying the context's text is thrown, so the fragment fails at attach
     * rather than later in onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            host = (ValuationStateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detail_mood, container, false);
        // Fills mRecyclerView, mMoodChart and mCvAcademy through DetailMoodFragment_ViewBinding
        // and wires the academy card click; everything below depends on these fields.
        ButterKnife.bind(this, rootView);

        String lang = Locale.getDefault().toLanguageTag();
        // The academy card stays visible only when the default locale's language tag starts with
        // "de". For example, "de-AT" keeps it and "en-US" hides it.
        if (!lang.startsWith("de")) {
            mCvAcademy.setVisibility(View.GONE);
        }

        host.onStateChanged(false);

        setupChart();

        // The adapter starts empty; rows arrive when MoodLoadTask finishes after onResume.
        adapter = new DetailMoodRecyclerViewAdapter();
        layoutManager = new LinearLayoutManager(getContext());

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        mRecyclerView.scrollTo(0, 0);
        mRecyclerView.setHasFixedSize(true);


        return rootView;
    }

    /**
     * A fresh load runs on every resume, so data entered elsewhere shows up on return. The
     * listener is set after execute, but onPostExecute cannot run on the main thread before this
     * method returns, so the listener is in place when rows first arrive.
     */
    @Override
    public void onResume() {
        super.onResume();

        (new MoodLoadTask(this)).execute();

        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            adapter.setListener(mainActivity);
        }

    }

    /**
     * Bound as the academy card's click handler by the view binding. It opens VideoPlayerActivity
     * with a fixed video address as its only extra.
     */
    void onAcademyClicked() {
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.IntentExtraKeys.KEY_VIDEO_URL, "https://player.valrebex.com/external/194650990.sd.mp4?s=VIMEO_SIGNATURE&profile_id=165");
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    // Marks the day daysBack days before the latest one with a limit line and scrolls to it.
    void showDayMarker(LineChart chart, int daysBack) {
        // getXChartMax is zero or below when no data has been set, and in that case nothing is
        // marked.
        int maxX = (int) chart.getXChartMax();
        if (maxX <= 0) {
            return;
        }
        // Steps back from the axis end past the three spare days and one more day, landing on the
        // start of the target day. Example: a 7-day span gives maxX 864000, and with daysBack 0,
        // markerX is 864000 - 345600 = 518400, six days after startTs, which is the start of
        // today.
        int markerX = maxX - daysBack * (int) TimeUnit.DAYS.toSeconds(1) - (int) TimeUnit.DAYS.toSeconds(4);
        // An out-of-range markerX, for example from a large daysBack, leaves the chart untouched,
        // including any earlier limit line.
        if (markerX >= 0 && markerX <= maxX) {
            chart.getXAxis().removeAllLimitLines();
            long markerPos = markerX;
            // Scrolls so the marked day appears with three days before it. The limit line sits at
            // noon of that day (markerX + 43200) and is drawn behind the data, as set in
            // setupChart.
            chart.moveViewToX(markerPos - TimeUnit.DAYS.toSeconds(3));
            LimitLine limitLine = new LimitLine(markerPos + TimeUnit.DAYS.toSeconds(1) / 2);
            limitLine.setLineColor(ContextCompat.getColor(getContext(), R.color.red_transparent));
            limitLine.setLineWidth(4f);
            limitLine.setLabel("");
            chart.getXAxis().addLimitLine(limitLine);
            mMoodChart.invalidate();
        }
    }


}
