/*
 * Shows detected warning signs in a list, newest first. onCreateView binds the RecyclerView,
 * attaches a new adapter and starts a LoadWarningSignsTask with no arguments, so every stored sign
 * is queried. The task runs its queries on a background thread and drops each sign found in the
 * lists of diary entries whose deleted column is true. On the main thread it hands what is left to
 * the adapter.
 */
package com.elvonix.bip_app.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.WarningSignHistoryRCVAdapter;
import com.elvonix.bip_app.model.DetectedWarningSignAdapter;
import com.elvonix.bip_app.model.DiaryEntryAdapter;
import com.elvonix.bip_app.model.MDetectedWarningSign;
import com.elvonix.bip_app.model.MDiaryEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WarningSignHistoryPage extends ItemListFragment {

    RecyclerView mRecyclerView;
    private WarningSignHistoryRCVAdapter adapter;

    /**
     * Holds the page only weakly, so a task that outlives the fragment does not keep it in memory;
     * warningSigns is written in doInBackground and read in onPostExecute, which AsyncTask runs
     * afterwards on the main thread.
     */
    private static class LoadWarningSignsTask extends AsyncTask<Long, Float, Boolean> {
        private WeakReference<WarningSignHistoryPage> pageRef;
        private List<MDetectedWarningSign> warningSigns;

        public LoadWarningSignsTask(WarningSignHistoryPage page) {
            pageRef = new WeakReference<>(page);
        }

        @Override
        protected Boolean doInBackground(Long... params) {

            boolean filtered;
            // Exactly two params turn on the time filter; any other count, including none as
            // passed by onCreateView, loads all signs.
            filtered = params.length == 2;
            if (filtered) {
                // Build querybuilder for interval between param[0] and param[1]
                long start = params[0];
                long end = params[1];
                // Reversed bounds are swapped, so params (200, 100) become start 100 and end 200,
                // and signs at both 100 and 200 are kept.
                if (start > end) {
                    long tmp = start;
                    start = end;
                    end = tmp;
                }
                final Where builder = SQLite.select()
                                   .from(MDetectedWarningSign.class)
                                   .where(DetectedWarningSignAdapter.DETECTED_TS.greaterThanOrEq(
                                           start));
                builder.and(DetectedWarningSignAdapter.DETECTED_TS.lessThanOrEq(end));
                // Passing false makes the order descending, so the newest DETECTED_TS comes first.
                builder.orderBy(DetectedWarningSignAdapter.DETECTED_TS, false);
                warningSigns = builder.queryList();
            } else {
                // Build querybuilder that returns all MDetectedWarningSigns
                // Sort by DETECTED_TS
                warningSigns = SQLite.select()
                                .from(MDetectedWarningSign.class)
                                .orderBy(DetectedWarningSignAdapter.DETECTED_TS, false)
                                .queryList();
            }

            // First remove signs already registered to a DiaryEntry

            // Get diary entries
            final Where builder = SQLite.select()
                               .from(MDiaryEntry.class)
                               .where(DiaryEntryAdapter.deletedColumn.eq(
                                       true));
            final List<MDiaryEntry> entries = builder.queryList();
            // Collect the MDetectedWarningSigns registered to these entries
            final List<MDetectedWarningSign> detected = new ArrayList<>();
            // Entries whose warning-sign holder or its list is null add nothing to detected.
            for (MDiaryEntry entry : entries) {
                if (entry.getDetectedWarningSignsEntry() != null &&
                    entry.getDetectedWarningSignsEntry().getList() != null) {
                    detected.addAll(entry.getDetectedWarningSignsEntry().getList());
                }
            }

            // Remove signs in detected from warningSigns
            warningSigns.removeAll(detected);

            // The removeAll above matches by equals, so which signs are dropped depends on
            // MDetectedWarningSign's equality; the result is true only if at least one sign
            // remains.
            return warningSigns != null && warningSigns.size() > 0;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // A false result skips the update, so an empty query leaves the list as it was.
            if (result) {
                // Load data into recyclerview
                if (pageRef != null) {
                    WarningSignHistoryPage page = pageRef.get();
                    // A null page means the fragment was collected after the task started, and the
                    // loaded signs are then discarded.
                    if (page != null) {
                        page.adapter.setSigns(warningSigns);
                        page.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Creates the page with an empty argument bundle.
     */
    public static WarningSignHistoryPage newInstance() {
        Bundle args = new Bundle();

        WarningSignHistoryPage fragment = new WarningSignHistoryPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Always call super's onCreateView
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate and bind
        View view = inflater.inflate(R.layout.page_warning_sign_history, container, false);
        // Binding has to come first because it fills mRecyclerView, which the next lines use.
        ButterKnife.bind(this, view);

        adapter = new WarningSignHistoryRCVAdapter();
        // getActivity() is called without a null check, so this relies on the fragment being
        // attached while its view is created.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()
                .getApplicationContext());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Load all warning signs
        new LoadWarningSignsTask(this).execute();

        return view;
    }
}
