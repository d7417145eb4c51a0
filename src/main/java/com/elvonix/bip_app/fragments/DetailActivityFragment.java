/*
 * Lists per-day entries, each pairing an activity day and a location day from DatabaseManager with
 * that day's moods. Every reload is a LoadDataTask started by onResume or by any AlphaMarker,
 * DeltaMarker or ZetaMarker posted on the EventBus. The task builds the entries and the largest
 * daily movement total off the main thread, and onPostExecute hands both to the adapter. The
 * fragment is on the bus only between onStart and onStop. The adapter gets this fragment as its
 * EventSubscriber, and a DayEntries passed to onEventUnregistered opens EditActivity for that day.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.EditActivity;
import com.elvonix.bip_app.activities.ValuationStateListener;
import com.elvonix.bip_app.adapters.DayEntries;
import com.elvonix.bip_app.adapters.DetailActivityRecyclerViewAdapter;
import com.elvonix.bip_app.adapters.EventSubscriber;
import com.elvonix.bip_app.c.a.AlphaMarker;
import com.elvonix.bip_app.c.a.DeltaMarker;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.processing.DaySanityCheckIntentService;
import com.elvonix.bip_app.util.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailActivityFragment extends Fragment
        implements EventSubscriber
{

    public static final String TAG = DetailActivityFragment.class.getSimpleName();
    /**
     * Set from the host in onAttach and called in onCreateView, so the host Activity must
     * implement ValuationStateListener.
     */
    private ValuationStateListener activityListener;

    RecyclerView mRecyclerView;

    private DetailActivityRecyclerViewAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;


    /*
        Highest daily total of cycling, running, walking and sports time.
     */
    private long maxDuration;


    @Override
    public void onAttach(final Context context)
    {
        super.onAttach(context);

        try
        {
            // A host without the interface fails here, at attach time, instead of later in
            // onCreateView.
            this.activityListener = (ValuationStateListener) context;
        } catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View root = inflater.inflate(R.layout.fragment_detail_activity, container, false);

        ButterKnife.bind(this, root);

        // Passes false to the host on every view creation. onAttach always runs before
        // onCreateView, so the listener is already set.
        this.activityListener.onStateChanged(false);


        this.adapter = new DetailActivityRecyclerViewAdapter();
        // Lets the adapter report events back through the EventSubscriber methods below.
        this.adapter.setListener(this);

        this.layoutManager = new LinearLayoutManager(getContext());

        final DividerItemDecoration itemDecor = new DividerItemDecoration(
                this.mRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL
        );

        this.mRecyclerView.addItemDecoration(itemDecor);

        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setAdapter(adapter);
        this.mRecyclerView.scrollTo(0, 0);
        this.mRecyclerView.setHasFixedSize(true);

        return root;
    }

    /**
     * POSTING delivers the event on the posting thread, and the handler starts a LoadDataTask,
     * whose execute must be called on the main thread. These markers must therefore be posted from
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(final ZetaMarker marker)
    {
        new LoadDataTask(this).execute();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        /*
            Will trigger the update & retrieval process for the activity data.
         */
        new LoadDataTask(this).execute();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with unregister in onStop. EventBus throws when the same subscriber registers
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onEventUnregistered(final Object event, final Class eventClass)
    {
        if (event instanceof DayEntries)
        {
            final DayEntries dayItem = (DayEntries) event;

            // Start the EditActivity for the selected day.

            final Intent launchEdit = new Intent(getContext(), EditActivity.class);
            launchEdit.setAction(EditActivity.EDIT_ACTIVITY_ACTION);

            // We serialize the day object and pass it on

            final Gson gson = new GsonBuilder().create();
            // The whole day, with its activity, location and moods, travels as a Gson JSON string,
            // so EditActivity works on a copy rather than the listed object.
            launchEdit.putExtra(EditActivity.ACTIVITY_DAY_EXTRA, gson.toJson(dayItem));

            startActivity(launchEdit);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(final AlphaMarker marker)
    {
        new LoadDataTask(this).execute();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(final DeltaMarker marker)
    {
        new LoadDataTask(this).execute();
    }

    @Override
    public void onEventRegistered(final Object event, final Class eventClass)
    {
    }

    /**
     * Holds the fragment only through a WeakReference, so a queued or running task does not keep a
     * destroyed fragment alive. A false result, from a missing fragment or unusable data, makes
     * onPostExecute leave the list as it is.
     */
    private static class LoadDataTask extends AsyncTask<Long, Float, Boolean>
    {
        /**
         * Written in doInBackground and read only in onPostExecute, which AsyncTask runs after
         * doInBackground returns.
         */
        List<DayEntries> dayItems;


        private final WeakReference<DetailActivityFragment> fragmentRef;

        public LoadDataTask(final DetailActivityFragment fragment)
        {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Boolean doInBackground(final Long... longs)
        {
            final DetailActivityFragment f = fragmentRef.get();
            if (f == null) return false;

            /*
                Optional arguments: start and end of the time range in milliseconds.
            */
            long startTimeMillis = 0L;
            long endTimeMillis = System.currentTimeMillis();

            // Every call here executes with no arguments, so the range is 0 to now. When arguments
            // are given, the first two are read as start and end.
            if (longs.length == 0)
            {
                /* no range given: fetch from the epoch until now */
            } else
            {
                startTimeMillis = longs[0];
                endTimeMillis = longs[1];
            }

            final List<MActivityDay> activityList = DatabaseManager.getActivityDays(startTimeMillis, endTimeMillis);
            final List<MLocationDay> locationList = DatabaseManager.getLocationDays(startTimeMillis, endTimeMillis);


            // The lists are later paired by index, so null, empty or unequal-sized lists cannot be
            // shown. For example, 7 activity days and 6 location days stop here: the task starts
            // the daily sanity check and returns false, leaving the adapter's data unchanged.
            if (activityList == null || locationList == null || activityList.isEmpty() || locationList.isEmpty() || locationList.size() != activityList.size())
            {
                // Day data is missing or inconsistent, so run the sanity check.
                AppLogger.error(DetailActivityFragment.TAG, "UpdateAndVisualizeDataAsyncTask.doInBackground: activityList == null || activityList.isEmpty().");

                if ((fragmentRef != null) && (fragmentRef.get() != null))
                {
                    // getContext is null once the fragment is detached, and in that case the
                    // sanity check is not started.
                    final Context c = fragmentRef.get().getContext();
                    if (c != null)
                    {
                        DaySanityCheckIntentService.startOnceADayCheck(c);
                        Log.i(DetailActivityFragment.TAG, "DaySanityCheck done!");
                    }
                }

                return false;
            }

            this.dayItems = buildDayItems(activityList, locationList);
            // Stored on the fragment from the background thread; onPostExecute passes it to the
            // adapter together with the list.
            f.maxDuration = computeMaxDuration(this.dayItems);


            return true;
        }

        /**
         * Returns the largest per-day sum of cycling, running and walking time from the activity
         * day plus sports time from the location day. Days summing to 30, 90 and 45 give 90, and
         * an empty list gives 0.
         */
        private long computeMaxDuration(final List<DayEntries> dayItems)
        {
            long maxDuration = 0L;
            for (final DayEntries d : dayItems)
            {
                final MActivityDay a = d.activity;
                final MLocationDay l = d.location;

                final long candidate = a.getTimeCycling()
                        + a.getTimeRunning()
                        + a.getTimeWalking()
                        + l.getTimeSports();

                if (candidate > maxDuration)
                {
                    maxDuration = candidate;
                }
            }

            return maxDuration;
        }

        @Override
        protected void onPostExecute(final Boolean aBoolean)
        {
            // Nothing to do ...
            if (!aBoolean)
            {
                return;
            }

            // Otherwise we alter the adapter's dataset and notify it
            final DetailActivityFragment f = fragmentRef.get();
            // The fragment may have been released after the background step finished, so it is
            // checked again before its adapter is touched.
            if (f == null) return;

            f.adapter.setData(this.dayItems, f.maxDuration);
            f.adapter.notifyDataSetChanged();
        }

        /**
         * Pairs the lists by index and adds each day's moods. Lists of unequal size give an empty
         * list.
         */
        private List<DayEntries> buildDayItems(final List<MActivityDay> activityList, final List<MLocationDay> locationList)
        {
            final List<DayEntries> dayItems = new ArrayList<>();

            if (activityList.size() != locationList.size())
            {
                AppLogger.error(DetailActivityFragment.TAG, "activityList.size() != locationList.size(): Missing day objects!");
                return dayItems;
            }

            for (int i = 0; i < activityList.size(); ++i)
            {
                final MActivityDay activity = activityList.get(i);
                final MLocationDay location = locationList.get(i);

                // The range end keeps the start's date and milliseconds but sets 23:59:59 in the
                // default time zone. So a day whose date is 08:15:00 queries moods from 08:15:00
                // to 23:59:59 of that same day.
                final Calendar endCal = Calendar.getInstance();
                final Date startDate = activity.getDate();

                // end of the same day at 23:59:59
                endCal.setTime(startDate);
                endCal.set(Calendar.HOUR_OF_DAY, 23);
                endCal.set(Calendar.MINUTE, 59);
                endCal.set(Calendar.SECOND, 59);

                final Date endDate = endCal.getTime();

                // Makes one mood query per day, run on the background thread with the rest of the
                // task.
                final List<MMood> moods = DatabaseManager.getMoods(startDate.getTime(), endDate.getTime());

                final DayEntries dayEntry = new DayEntries();
                dayEntry.activity = activity;
                dayEntry.location = location;
                dayEntry.moods = moods;

                dayItems.add(dayEntry);
            }

            return dayItems;
        }
    }
}
