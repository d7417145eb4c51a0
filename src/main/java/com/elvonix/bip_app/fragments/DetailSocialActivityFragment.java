/*
 * Lists one card per recorded day, joining that day's app usage stats, location data and moods,
 * and launches EditActivity for a DailySummary passed to onEventUnregistered. onAttach requires
 * the host to implement ValuationStateListener, and onCreateView binds the RecyclerView through
 * ButterKnife and installs the adapter. A SocialActivityLoadTask reloads everything from time 0 up
 * to now on every onResume and on each of three marker events. Those events arrive only between
 * onStart and onStop, while the fragment is registered on the default EventBus. The task reads the
 * days on a background thread, pairs them by index and hands the list with lastUpdateTime to the
 * adapter on the main thread.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.EditActivity;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.activities.ValuationStateListener;
import com.elvonix.bip_app.adapters.DailySummary;
import com.elvonix.bip_app.adapters.DetailSocialActivityRecyclerViewAdapter;
import com.elvonix.bip_app.adapters.EventSubscriber;
import com.elvonix.bip_app.c.a.BetaMarker;
import com.elvonix.bip_app.c.a.DeltaMarker;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.processing.DaySanityCheckIntentService;
import com.elvonix.bip_app.sensing.SensingManager;
import com.elvonix.bip_app.sensing.TaskResult;
import com.elvonix.bip_app.sensing.TaskCompletedListener;
import com.elvonix.bip_app.util.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailSocialActivityFragment extends Fragment implements EventSubscriber, ResultCallback, TaskCompletedListener {
   public static final String logTag = "DetailSocialActivityFragment";
   private DetailSocialActivityRecyclerViewAdapter adapter;
   private RecyclerView.LayoutManager layoutManager;
   /**
    * Set by the load task on its background thread from DatabaseManager.getMaxAppUsageTime() just
    * before the cards are built, and read on the main thread in onPostExecute to hand to the
    * adapter together with them.
    */
   private long lastUpdateTime;
   private ValuationStateListener listener;
   RecyclerView mRecyclerView;
   private Unbinder unbinder;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);

      // A host that is not a ValuationStateListener fails here at attach time, before onCreateView
      // calls onStateChanged on it.
      try {
         this.listener = (ValuationStateListener)context;
      } catch (ClassCastException e) {
         throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
      }
   }

   /**
    * Swaps the host to the off fragment only when it is a MainActivity; with no activity or
    * another host type this does nothing.
    */
   @Override
   public void onCancel() {
      FragmentActivity activity = this.getActivity();
      if(activity != null && activity instanceof MainActivity) {
         ((MainActivity)activity).showSocialActivityOffFragment();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_detail_social_activity, container, false);
      // Binding has to come first because it assigns mRecyclerView, which every RecyclerView call
      // below reads.
      this.unbinder = ButterKnife.bind(this, view);
      this.listener.onStateChanged(false);
      this.adapter = new DetailSocialActivityRecyclerViewAdapter();
      this.adapter.setListener(this);
      this.adapter.setFragment(this);
      this.layoutManager = new LinearLayoutManager(this.getContext());
      DividerItemDecoration divider = new DividerItemDecoration(this.mRecyclerView.getContext(), 1);
      this.mRecyclerView.addItemDecoration(divider);
      this.mRecyclerView.setLayoutManager(this.layoutManager);
      this.mRecyclerView.setAdapter(this.adapter);
      this.mRecyclerView.scrollTo(0, 0);
      this.mRecyclerView.setHasFixedSize(true);
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      if(this.unbinder != null) {
         this.unbinder.unbind();
         this.unbinder = null;
      }
   }

   @Override
   public void onEventRegistered(Object item, Class itemClass) {
   }

   /**
    * Only DailySummary items start an edit: both day objects are serialized with Gson into
    * separate extras, while the summary's moods are not passed on. Any other item type is ignored.
    */
   @Override
   public void onEventUnregistered(Object item, Class itemClass) {
      if(item instanceof DailySummary) {
         DailySummary summary = (DailySummary)item;
         MAppUsageStatsDay usageStatsDay = summary.usageStatsDay;
         MLocationDay locationDay = summary.locationDay;
         Intent intent = new Intent(this.getContext(), EditActivity.class);
         intent.setAction(EditActivity.EDIT_SOCIAL_ACTIVITY_ACTION);
         Gson gson = (new GsonBuilder()).create();
         intent.putExtra(EditActivity.SOCIAL_ACTIVITY_DAY_EXTRA, gson.toJson(usageStatsDay));
         intent.putExtra(EditActivity.LOCATION_DAY_EXTRA, gson.toJson(locationDay));
         this.startActivity(intent);
      }

   }

   /**
    * With POSTING each handler runs on whichever thread posted the event and starts a fresh
    * full-range load there; the three handlers differ only in the event type.
    */
   @Subscribe(
      threadMode = ThreadMode.POSTING
   )
   public void onEvent(BetaMarker event) {
      (new DetailSocialActivityFragment.SocialActivityLoadTask(this)).execute(new Long[0]);
   }

   @Subscribe(
      threadMode = ThreadMode.POSTING
   )
   public void onEvent(DeltaMarker event) {
      (new DetailSocialActivityFragment.SocialActivityLoadTask(this)).execute(new Long[0]);
   }

   @Subscribe(
      threadMode = ThreadMode.POSTING
   )
   public void onEvent(ZetaMarker event) {
      (new DetailSocialActivityFragment.SocialActivityLoadTask(this)).execute(new Long[0]);
   }

   /**
    * Forwards the enabled flag to SensingManager's app stats setting; when the fragment has no
    * context it throws a NullPointerException instead.
    */
   @Override
   public void onResult(boolean enabled) {
      if(this.getContext() != null) {
         SensingManager.getInstance(this.getContext()).setAppStatsEnabled(enabled);
      } else {
         throw new NullPointerException("context");
      }
   }

   /**
    * Every resume reloads all days, so the list reflects whatever the database holds when the
    * fragment becomes visible again.
    */
   @Override
   public void onResume() {
      super.onResume();
      (new DetailSocialActivityFragment.SocialActivityLoadTask(this)).execute(new Long[0]);
   }

   @Override
   public void onStart() {
      super.onStart();
      // Registration in onStart pairs with unregistration in onStop; EventBus refuses a second
      // register of the same subscriber, so these two must stay balanced.
      EventBus.getDefault().register(this);
   }

   @Override
   public void onStop() {
      super.onStop();
      EventBus.getDefault().unregister(this);
   }

   @Override
   public void onTaskCompleted(TaskResult result) {
   }

   /**
    * Static, with a WeakReference, so a task still running does not keep a destroyed fragment in
    * memory; each step rereads the reference and quits if the fragment is gone.
    */
   private static class SocialActivityLoadTask extends AsyncTask<Long, Float, Boolean> {
      List<DailySummary> cards;
      private final WeakReference<DetailSocialActivityFragment> fragmentRef;

      SocialActivityLoadTask(DetailSocialActivityFragment fragment) {
         this.fragmentRef = new WeakReference<>(fragment);
      }

      /**
       * Pairs the i-th usage day with the i-th location day, so both lists must be in the same
       * date order; only the usage day's date picks the mood range. With sizes 3 and 2 it logs and
       * returns an empty list rather than pairing part of them.
       */
      private List<DailySummary> combineDays(List<MAppUsageStatsDay> usageStatsDays, List<MLocationDay> locationDays) {
         ArrayList<DailySummary> summaries = new ArrayList<>();
         if(usageStatsDays.size() != locationDays.size()) {
            AppLogger.error(DetailSocialActivityFragment.logTag, "appUsageStatsList.size() != locationDayList.size(): Missing day objects!");
            return summaries;
         } else {
            for(int index = 0; index < usageStatsDays.size(); ++index) {
               MAppUsageStatsDay usageStatsDay = usageStatsDays.get(index);
               MLocationDay locationDay = locationDays.get(index);
               Date date = usageStatsDay.getDate();
               // Milliseconds keep the date's value. For example, 00:00:00.000 gives an end of
               // 23:59:59.000.
               Calendar endOfDay = Calendar.getInstance();
               endOfDay.setTime(date);
               endOfDay.set(Calendar.HOUR_OF_DAY, 23);
               endOfDay.set(Calendar.MINUTE, 59);
               endOfDay.set(Calendar.SECOND, 59);
               // Moods run from the stored date's instant up to 23:59:59 on that calendar day; a
               // date stored at 08:00 yields a window from 08:00 to 23:59:59, so only a date at
               // midnight covers the whole day.
               List<MMood> moods = DatabaseManager.getMoods(date.getTime(), endOfDay.getTime().getTime());
               DailySummary summary = new DailySummary();
               summary.usageStatsDay = usageStatsDay;
               summary.locationDay = locationDay;
               summary.moods = moods;
               summaries.add(summary);
            }

            return summaries;
         }
      }

      /**
       * Takes either no arguments, meaning from 0 up to the current time, or a start and an end in
       * milliseconds at indexes 0 and 1. Every caller in this class passes none.
       */
      @Override
      protected Boolean doInBackground(Long... range) {
         DetailSocialActivityFragment fragment = this.fragmentRef.get();
         Boolean result = Boolean.valueOf(false);
         if(fragment == null) {
            return result;
         } else {
            long startMillis;
            long endMillis;
            if(range.length == 0) {
               startMillis = 0L;
               endMillis = System.currentTimeMillis();
            } else {
               startMillis = range[0].longValue();
               endMillis = range[1].longValue();
            }

            List<MAppUsageStatsDay> usageStatsDays = DatabaseManager.getAppUsageStatsDays(startMillis, endMillis);
            List<MLocationDay> locationDays = DatabaseManager.getLocationDays(startMillis, endMillis);
            // Cards are built only when both lists are non-null, non-empty and equally long, so
            // combineDays' size-mismatch branch is not reached from here.
            if(usageStatsDays != null && !usageStatsDays.isEmpty() && locationDays != null && !locationDays.isEmpty() && locationDays.size() == usageStatsDays.size()) {
               // Written from the background thread before combineDays runs, so onPostExecute sees
               // it together with the cards.
               fragment.lastUpdateTime = DatabaseManager.getMaxAppUsageTime();
               this.cards = this.combineDays(usageStatsDays, locationDays);
               return Boolean.valueOf(true);
            } else {
               // On missing or mismatched data, the once-a-day sanity check service is started if
               // the fragment still has a context, and false leaves the adapter untouched.
               AppLogger.error(DetailSocialActivityFragment.logTag, "UpdateAndVisualizeDataAsyncTask.doInBackground: appUsageStatsList == null || appUsageStatsList.isEmpty().");
               if(this.fragmentRef.get() != null) {
                  Context context = this.fragmentRef.get().getContext();
                  if(context != null) {
                     DaySanityCheckIntentService.startOnceADayCheck(context);
                     Log.i(DetailSocialActivityFragment.logTag, "DaySanityCheck done!");
                  }
               }

               return result;
            }
         }
      }

      /**
       * Runs on the main thread. A false result skips the update so the list keeps its previous
       * cards, and a fragment collected in the meantime is skipped too.
       */
      @Override
      protected void onPostExecute(Boolean success) {
         if(success.booleanValue()) {
            DetailSocialActivityFragment fragment = this.fragmentRef.get();
            if(fragment != null) {
               fragment.adapter.setItems(this.cards, fragment.lastUpdateTime);
               fragment.adapter.notifyDataSetChanged();
            }
         }

      }
   }
}
