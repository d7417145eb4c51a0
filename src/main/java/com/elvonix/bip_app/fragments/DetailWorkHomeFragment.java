/*
 * Lists recorded location days, newest first, each paired with one mood, and launches EditActivity
 * for an MLocationDay passed to onEventUnregistered. The host must implement
 * ValuationStateListener, and onCreateView binds the RecyclerView and installs the adapter. A
 * WorkHomeLoadTask reloads on every onResume and on two marker events received while the fragment
 * is registered on the default EventBus between onStart and onStop. The task queries location days
 * by date and adds the current status's home or work durations to matching days. It then hands the
 * pairs to the adapter on the main thread.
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

import androidx.core.util.Pair;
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
import com.elvonix.bip_app.adapters.DetailWorkHomeRecyclerViewAdapter;
import com.elvonix.bip_app.adapters.EventSubscriber;
import com.elvonix.bip_app.c.a.DeltaMarker;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.model.LocationDayAdapter;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.processing.DaySanityCheckIntentService;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.model.DatabaseManager;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailWorkHomeFragment extends Fragment implements EventSubscriber {
    public static final String logTag = "DetailWorkHomeFragment";
    private DetailWorkHomeRecyclerViewAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private ValuationStateListener listener;
    RecyclerView mRecyclerView;

    /**
     * Static, with a WeakReference to the fragment, so a running query does not keep a destroyed
     * fragment alive; onPostExecute skips the update if it has been collected.
     */
    public static class WorkHomeLoadTask extends AsyncTask<Long, Float, Boolean> {
        List<Pair<MLocationDay, MMood>> items;
        private final WeakReference<DetailWorkHomeFragment> fragmentRef;

        WorkHomeLoadTask(DetailWorkHomeFragment detailWorkHomeFragment) {
            fragmentRef = new WeakReference<>(detailWorkHomeFragment);
        }

        /**
         * Takes only the first mood in each day's window, or null when there is none. Moods are
         * searched from the stored date's instant to 23:59:59 of that calendar day, so a day
         * stored at 06:30 excludes moods before 06:30.
         */
        private List<Pair<MLocationDay, MMood>> buildItems(List<MLocationDay> list) {
            ArrayList arrayList = new ArrayList();
            for (MLocationDay mLocationDay : list) {
                Date date = mLocationDay.getDate();
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                // For example, a date at 00:00:00.000 gives an end of 23:59:59.000.
                instance.set(Calendar.HOUR_OF_DAY, 23);
                instance.set(Calendar.MINUTE, 59);
                instance.set(Calendar.SECOND, 59);
                List<MMood> moods = DatabaseManager.getMoods(date.getTime(), instance.getTime().getTime());
                arrayList.add(Pair.create(mLocationDay, moods.isEmpty() ? null : moods.get(0)));
            }
            return arrayList;
        }

        /**
         * Any call with fewer than two values, including the empty arrays every caller here
         * passes, loads from 0 up to DateUtils.nowMillis(); values beyond two are ignored.
         */
        @Override
        protected Boolean doInBackground(Long... range) {
            long startMillis;
            long endMillis;
            if (range.length < 2) {
                endMillis = DateUtils.nowMillis();
                startMillis = 0;
            } else {
                startMillis = range[0].longValue();
                endMillis = range[1].longValue();
            }
            // The date column must lie between the two instants, and orderBy with false sorts
            // descending, so the newest day comes first.
            Where<MLocationDay> where = SQLite.select().from(MLocationDay.class).where(new SQLOperator[]{LocationDayAdapter.dateColumn.between(new Date(startMillis)).and(new Date(endMillis))});
            where.orderBy(LocationDayAdapter.dateColumn, false);
            List<MLocationDay> locationDays = where.queryList();
            MCurrentUserStatusV2 object = MCurrentUserStatusV2.getObject();
            // Add the durations tracked for the current location to the matching stored days
            for (Map.Entry<Date, Long> entry : object.getLocationDurationMap().entrySet()) {
                for (MLocationDay mLocationDay : locationDays) {
                    // Dates match only when their millisecond values are equal, so a map key at
                    // 00:00:00.000 adds nothing to a stored day at 00:00:00.500. One status
                    // applies every entry either all to home or all to work.
                    if (mLocationDay.getDate().getTime() == entry.getKey().getTime()) {
                        // Home is tested first, so a status flagged as both home and work adds
                        // only home time, and one flagged as neither adds nothing.
                        if (object.isHomeLocation()) {
                            mLocationDay.addTimeHome(entry.getValue().longValue());
                        } else if (object.isWorkLocation()) {
                            mLocationDay.addTimeWork(entry.getValue().longValue());
                        }
                    }
                }
            }
            // With no rows, the once-a-day sanity check service is started when the fragment still
            // has a context, and false is returned without building items.
            if (locationDays == null || locationDays.isEmpty()) {
                AppLogger.error(DetailWorkHomeFragment.logTag, "UpdateAndVisualizeDataAsyncTask.doInBackground: locationList == null || locationList.isEmpty().");
                if (this.fragmentRef.get() != null) {
                    Context context = this.fragmentRef.get().getContext();
                    if (context != null) {
                        DaySanityCheckIntentService.startOnceADayCheck(context);
                        Log.i(DetailWorkHomeFragment.logTag, "DaySanityCheck done!");
                    }
                }
                return Boolean.valueOf(false);
            }
            // Each pair holds a location day and its first mood, in the query's newest-first
            // order.
            this.items = buildItems(locationDays);
            return Boolean.valueOf(true);
        }

        /**
         * Runs on the main thread whatever the result; after a failed load items is still null,
         * and that null is passed to setItems.
         */
        @Override
        protected void onPostExecute(Boolean bool) {
            DetailWorkHomeFragment detailWorkHomeFragment = this.fragmentRef.get();
            if (detailWorkHomeFragment != null) {
                detailWorkHomeFragment.adapter.setItems(this.items);
                detailWorkHomeFragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (ValuationStateListener) context;
        } catch (ClassCastException unused) {
            StringBuilder sb = new StringBuilder();
            sb.append(context.toString());
            sb.append(" must implement OnHeadlineSelectedListener");
            throw new ClassCastException(sb.toString());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_detail_work_home, viewGroup, false);
        ButterKnife.bind(this, inflate);
        this.listener.onStateChanged(false);
        this.adapter = new DetailWorkHomeRecyclerViewAdapter(getContext(), null);
        this.adapter.setListener(this);
        this.layoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration divider = new DividerItemDecoration(this.mRecyclerView.getContext(), 1);
        this.mRecyclerView.addItemDecoration(divider);
        this.mRecyclerView.setAdapter(this.adapter);
        this.mRecyclerView.setLayoutManager(this.layoutManager);
        this.mRecyclerView.setHasFixedSize(true);
        return inflate;
    }

    @Override
    public void onEventRegistered(Object obj, Class cls) {
    }

    /**
     * Only MLocationDay items open EditActivity with the work/home edit action and the day
     * serialized to JSON by Gson; other item types are ignored.
     */
    @Override
    public void onEventUnregistered(Object obj, Class cls) {
        if (obj instanceof MLocationDay) {
            MLocationDay mLocationDay = (MLocationDay) obj;
            Intent intent = new Intent(getContext(), EditActivity.class);
            intent.setAction(EditActivity.EDIT_WORK_HOME_ACTION);
            Gson gson = new GsonBuilder().create();
            intent.putExtra(EditActivity.LOCATION_DAY_EXTRA, gson.toJson(mLocationDay));
            startActivity(intent);
        }
    }

    /**
     * Both marker handlers start a fresh full-range load on the posting thread, since POSTING
     * delivers events there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ZetaMarker zetaMarker) {
        new WorkHomeLoadTask(this).execute(new Long[0]);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DeltaMarker deltaMarker) {
        new WorkHomeLoadTask(this).execute(new Long[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads, so the list reflects the database and the current status whenever
        // the fragment becomes visible again.
        new WorkHomeLoadTask(this).execute(new Long[0]);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister stay paired across onStart and onStop; registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
