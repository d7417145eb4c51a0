/*
 * Lists sleep days, newest first, each paired with the first mood DatabaseManager.getMoods returns
 * for that day. Loading happens in SleepLoadTask, which is started on every resume. It is also
 * started on each ThetaMarker, DataRefreshEvent or DataSyncedEvent received while the fragment is
 * registered on the default EventBus, which is between onResume and onPause. The task queries on a
 * background thread and hands the pairs to the adapter on the main thread. When
 * onEventUnregistered receives a sleep time span, the fragment opens EditActivity with that span
 * as JSON.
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
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Operator.Between;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import androidx.core.util.Pair;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.EditActivity;
import com.elvonix.bip_app.activities.ValuationStateListener;
import com.elvonix.bip_app.adapters.DetailSleepRecyclerViewAdapter;
import com.elvonix.bip_app.adapters.EventSubscriber;
import com.elvonix.bip_app.eventbus.events.DataRefreshEvent;
import com.elvonix.bip_app.eventbus.events.DataSyncedEvent;
import com.elvonix.bip_app.c.a.ThetaMarker;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MSleepDay;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.model.SleepDayAdapter;
import com.elvonix.bip_app.processing.DaySanityCheckIntentService;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.DateUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailSleepFragment extends Fragment implements EventSubscriber {
    public static final String logTag = "DetailSleepFragment";

    private DetailSleepRecyclerViewAdapter adapter;

    RecyclerView mRecyclerView;

    private RecyclerView.LayoutManager layoutManager;
    private ValuationStateListener host;

    @Override
    public void onEventRegistered(Object item, Class eventClass) {
    }

    /**
     * Only an MSleepTimeSpan item has an effect. The span is serialized with Gson and passed to
     * EditActivity under the edit-sleep action; items of other types are ignored.
     */
    @Override
    public void onEventUnregistered(Object item, Class eventClass) {
        if (item instanceof MSleepTimeSpan) {
            MSleepTimeSpan sts = (MSleepTimeSpan) item;
            Intent edit = new Intent(getContext(), EditActivity.class);
            Gson gson = new GsonBuilder().create();
            edit.setAction(EditActivity.EDIT_SLEEP_ACTION);
            edit.putExtra(EditActivity.SLEEP_TIMESPAN_EXTRA, gson.toJson(sts));
            startActivity(edit);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Fails at attach time if the host does not implement ValuationStateListener, since
            // onCreateView calls it unconditionally.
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
        View rootView = inflater.inflate(R.layout.fragment_detail_sleep, container, false);
        ButterKnife.bind(this, rootView);

        host.onStateChanged(false);

        // The adapter starts with null data and gets rows from SleepLoadTask. Registering this
        // fragment as the adapter's listener is what connects the EventSubscriber callbacks above.
        adapter = new DetailSleepRecyclerViewAdapter(getContext(), null);
        adapter.setListener(this);

        layoutManager = new LinearLayoutManager(getContext());

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setHasFixedSize(true);

        return rootView;
    }

    /**
     * POSTING runs this handler on the thread that posted the event. Each event starts a new load
     * task, so a burst of events starts several loads, each replacing the adapter data when it
     * finishes.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ThetaMarker event) {
        (new SleepLoadTask(this)).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so events posted while the
        // fragment is paused never trigger a load.
        EventBus.getDefault().register(this);
        (new SleepLoadTask(this)).execute();

    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DataRefreshEvent event) {
        (new SleepLoadTask(this)).execute();

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DataSyncedEvent event) {
        (new SleepLoadTask(this)).execute();

    }


    private static class SleepLoadTask extends AsyncTask<Long, Float, Boolean> {

        List<Pair<MSleepDay, MMood>> sleepItems;

        private final WeakReference<DetailSleepFragment> fragmentRef;

        public SleepLoadTask(DetailSleepFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Boolean doInBackground(Long... params) {
            long start, end;
            // Fewer than two arguments means the whole history up to now; execute() is always
            // called here without arguments.
            if (params.length < 2) {
                start = 0;
                end = DateUtils.nowMillis();
            } else {
                start = params[0];
                end = params[1];
            }
            From builder = SQLite.select().from(MSleepDay.class);
            // SQL BETWEEN includes both ends. The newest date comes first, so the list opens at
            // the latest day.
            Between<Date> dateRange = SleepDayAdapter.DATE.between(new Date(start));
            dateRange.and(new Date(end));
            Where query = builder.where(new SQLOperator[]{dateRange});
            query.orderBy(SleepDayAdapter.DATE, false);
            List<MSleepDay> sleepList = query.queryList();

            // With nothing to show, the adapter keeps its previous data, and a once-a-day sanity
            // check is started if the fragment still has a context.
            if (sleepList == null || sleepList.isEmpty()) {
                AppLogger.error(logTag, "UpdateAndVisualizeDataAsyncTask.doInBackground: sleepList == null || sleepList.isEmpty().");
                if (fragmentRef.get() != null) {
                    Context context = fragmentRef.get().getContext();
                    if (context != null) {
                        DaySanityCheckIntentService.startOnceADayCheck(context);
                        Log.i(logTag, "DaySanityCheck done!");
                    }
                }
                return false;
            }

            sleepItems = buildSleepItems(sleepList);
            return true;


        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (!result)
                return;


            final DetailSleepFragment fragment = fragmentRef.get();
            // Only a collected fragment is skipped; the adapter is updated even if the fragment is
            // detached.
            if (fragment == null) return;
            fragment.adapter.setData(sleepItems);
            fragment.adapter.notifyDataSetChanged();

        }


        private List<Pair<MSleepDay, MMood>> buildSleepItems(List<MSleepDay> sleepList) {

            List<Pair<MSleepDay, MMood>> items = new ArrayList<>();
            for (MSleepDay sleepDay : sleepList) {
                Date date = sleepDay.getDate();
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // The end of day keeps the date's milliseconds. So for a date at midnight, the
                // range runs from 00:00:00.000 to 23:59:59.000.
                cal.set(Calendar.HOUR_OF_DAY, 23);
                cal.set(Calendar.MINUTE, 59);
                cal.set(Calendar.SECOND, 59);
                Date eod = cal.getTime();

                List<MMood> moods = com.elvonix.bip_app.model.DatabaseManager.getMoods(date.getTime(), eod.getTime());
                // A day with no mood gets a null second element, which the adapter has to handle.
                items.add(Pair.create(sleepDay, moods.isEmpty() ? null : moods.get(0)));
            }

            return items;
        }
    }

}
