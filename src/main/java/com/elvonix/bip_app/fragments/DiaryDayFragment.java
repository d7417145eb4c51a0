/*
 * Shows diary entries one day per page in a horizontally paging list, with a date header and
 * left/right arrows to step between days. LoadDaysTask builds the day data off the main thread. It
 * reads non-deleted diary entries up to now and the stored activity days, puts each entry into the
 * 24-hour window starting at its day's date, and hands the result to DiaryDayAdapter. A reload
 * starts on every onResume and on each GammaMarker event received while the fragment is started.
 * updateDate keeps the header text and arrow visibility in step with the current page, and
 * setSelectedDate asks the next load to jump to a given date.
 */
package com.elvonix.bip_app.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.ValuationStateListener;
import com.elvonix.bip_app.adapters.DiaryDayAdapter;
import com.elvonix.bip_app.adapters.DiaryDayInfo;
import com.elvonix.bip_app.c.a.GammaMarker;
import com.elvonix.bip_app.model.ActivityDayAdapter;
import com.elvonix.bip_app.model.DiaryEntryAdapter;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MMedicationEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MNote;
import com.elvonix.bip_app.model.MScaleEntry;
import com.elvonix.bip_app.processing.DbIntentService;
import com.elvonix.bip_app.util.DateFormats;
import com.elvonix.bip_app.views.MoodSelector;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiaryDayFragment extends Fragment implements DatePickerDialog.OnDateSetListener, MoodSelectionFragment.MoodSelectionListener
{
    public static String TAG = "DiaryDayFragment";

    @BindView(R.id.diary_day_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.diary_day_date)
    TextView mDate;

    @BindView(R.id.left_frame_layout)
    FrameLayout mLeftArrow;

    @BindView(R.id.right_frame_layout)
    FrameLayout mRightArrow;

    /**
     * Reverse horizontal layout, so position 0 sits at the right edge; snapHelper also uses it to
     * find the page in view.
     */
    RecyclerView.LayoutManager layoutManager;
    SnapHelper snapHelper;
    private DiaryDayAdapter adapter;
    /**
     * Date the next finished load should scroll to; set through setSelectedDate and cleared once
     * used.
     */
    private Date selectedDate;

    /**
     * Activity the fragment is attached to; onCreateView reports onStateChanged(false) to it.
     */
    private ValuationStateListener host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Verify that the host activity implements the callback interface
        try {
            // The cast fails for any host that does not implement ValuationStateListener, so
            // attaching to such an activity throws.
            host = (ValuationStateListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    public DiaryDayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diary_day, container, false);
        // Must run before any bound view field below is touched, since it fills them from the
        // inflated layout.
        ButterKnife.bind(this, view);
        host.onStateChanged(false);
        // because we want the recyclerview to be align to right side
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true);

        adapter = new DiaryDayAdapter(getContext(), this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // PagerSnapHelper settles the list on one whole page, so findSnapView returns the view of
        // the day being shown.
        snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        // Scroll events go to DiaryScrollListener, which is given this fragment.
        mRecyclerView.addOnScrollListener(new DiaryScrollListener(this));
        return view;
    }

    /**
     * Returns the adapter position of the snapped page, or 0 when there is no snapped view, for
     * example before the first layout or with no days.
     */
    private int getCurrentPosition() {
        int pos = 0;
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView != null) {
            pos = layoutManager.getPosition(centerView);
        }
        return pos;
    }

    @OnClick(R.id.diary_day_date)
    public void dateClick() {
        // Opens the picker preset to the day in view; nothing happens if the adapter has no day at
        // that position.
        DiaryDayInfo day = adapter.getDay(getCurrentPosition());
        if (day == null) {
            return;
        }
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
        datePicker.setDate(day.getDate());
        datePicker.setOnDateSetListener(this);
        // The picker reports the chosen date back through this fragment's onDateSet.
        datePicker.show(getFragmentManager(), "Calendar");
    }

    @OnClick(R.id.left_frame_layout)
    public void leftClickDate() {
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView != null) {
            int pos = layoutManager.getPosition(centerView);
            // Because the layout is reversed, moving left means a higher position, and the last
            // position is the left edge. With 5 days at position 3, left goes to 4; at 4 the check
            // fails and nothing moves.
            if (pos < adapter.getItemCount() - 1) // left
            {
                mRecyclerView.smoothScrollToPosition(++pos);
                // The header switches to the target position at once rather than after the smooth
                // scroll ends.
                updateDate(pos);
            }
        }
    }

    @OnClick(R.id.right_frame_layout)
    public void rightClickDate() {
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView != null) {
            int pos = layoutManager.getPosition(centerView);
            // Position 0 is the right edge, so stepping right lowers the position and stops at 0.
            if (pos > 0)
            {
                mRecyclerView.smoothScrollToPosition(--pos);
                updateDate(pos);
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes every field first, so the resulting Date is local midnight of the picked
        // day with no time left over.
        cal.clear();
        cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth());
        // getPositionForDate maps the date to a page, and scrollToPosition jumps there without
        // animation.
        int newPosition = adapter.getPositionForDate(cal.getTime());
        mRecyclerView.scrollToPosition(newPosition);
        updateDate(newPosition);
    }

    /**
     * Refreshes the header for a position: formats its day with the medium date format and hides
     * each arrow that would point past an end. With a single day, position 0 is both edges, so
     * both arrows become invisible. Returns without change when the adapter has no day there.
     */
    final void updateDate(int position) {
        DiaryDayInfo day = adapter.getDay(position);
        if (day == null) {
            return;
        }
        DateFormat df = DateFormats.getMediumDateFormat();
        String formattedDate = df.format(day.getDate());
        mDate.setText(formattedDate);

        if (position == 0) // right edge
        {
            mRightArrow.setVisibility(View.INVISIBLE);
        } else {
            mRightArrow.setVisibility(View.VISIBLE);
        }

        if (adapter.getItemCount() - 1 == position) // left edge
        {
            mLeftArrow.setVisibility(View.INVISIBLE);
        } else {
            mLeftArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so GammaMarker events posted while stopped
        // start no reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers on the thread that posted the event; each event starts a new full reload.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(GammaMarker gammaMarker)
    {
        new LoadDaysTask(this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so changes made elsewhere appear on return.
        new LoadDaysTask(this).execute();
    }

    @Override
    public void onMoodUpdated(MoodSelector moodSelector, MMood mood, boolean updatedCurrentLog) {
        Log.e(TAG, "Should not come here."); // This method should not be triggered
    }

    @Override
    public void onNewEntrySaved(MoodSelector moodSelector, MDiaryEntry diaryEntry, MMood mood, MMedicationEntry medication, MNote note, ArrayList<MScaleEntry> scales, Date selectedDate, boolean fromNextDay) {
        Log.e(TAG, "Should not come here.");// This method should not be triggered
    }

    @Override
    public void onExistingEntrySaved(MoodSelector moodSelector, MDiaryEntry diaryEntry, MMood mood, MMedicationEntry medication, MNote note, ArrayList<MScaleEntry> scales, Date date, boolean isCurrentDate) {
        Log.e(TAG, "Should not come here."); // This method should not be triggered
    }

    @Override
    public void onDiaryEntryAdded(MDiaryEntry diaryEntry) {
        // This callback deletes the given entry through DbIntentService and then confirms the
        // removal with a toast.
        DbIntentService.sendDeleteDiaryEntry(getContext(), diaryEntry);
        Toast.makeText(getContext(), R.string.toast_successfully_removed_diary_entry, Toast.LENGTH_SHORT).show();
    }

    /**
     * Background load of all days; results collect in days and reach the adapter in onPostExecute.
     */
    static class LoadDaysTask extends AsyncTask<Long, Float, Boolean> {
        /**
         * The weak reference lets the fragment be collected while the task runs; onPostExecute
         * then skips the update.
         */
        private final WeakReference<DiaryDayFragment> fragmentRef;

        private List<DiaryDayInfo> days = new ArrayList<>();

        private LoadDaysTask(DiaryDayFragment fragment) {
            this.fragmentRef = new WeakReference<DiaryDayFragment>(fragment);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A false result means an argument count other than 0 or 2, and the adapter keeps its
            // old days.
            if (!result) {
                return;
            }
            DiaryDayFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.adapter.setDays(days);
            fragment.adapter.notifyDataSetChanged();
            // A pending selected date is used once: scroll there, update the header, then clear it
            // so later reloads keep the user's page.
            if (fragment.selectedDate != null) {
                int pos = fragment.adapter.getPositionForDate(fragment.selectedDate);
                fragment.mRecyclerView.scrollToPosition(pos);
                fragment.updateDate(pos);
                fragment.selectedDate = null;
            } else {
                // Otherwise only the header is refreshed for the page currently snapped.
                fragment.updateDate(fragment.getCurrentPosition());
            }
        }

        @Override
        protected Boolean doInBackground(Long... longs) {
            // Accepts either no arguments, meaning from 0 to now, or exactly a start and end
            // timestamp; any other count fails the load.
            if ((longs.length != 2) && (longs.length != 0)) {
                return false;
            }

            long startTimestamp = 0;
            long endTimestamp = System.currentTimeMillis();

            if (longs.length != 0) {
                startTimestamp = longs[0];
                endTimestamp = longs[1];
            }

            // Both bounds are exclusive, so an entry stamped exactly at startTimestamp or
            // endTimestamp is left out. Deleted entries are excluded, and results come in
            // ascending timestamp order, which the grouping loop below depends on.
            Where diaryQueryBuilder = SQLite.select().from(MDiaryEntry.class)
                    .where(new SQLOperator[]{DiaryEntryAdapter.timestampColumn.greaterThan(Long.valueOf(startTimestamp))});
            diaryQueryBuilder.and(DiaryEntryAdapter.timestampColumn.lessThan(Long.valueOf(endTimestamp)));
            diaryQueryBuilder.and(DiaryEntryAdapter.deletedColumn.eq(false));
            diaryQueryBuilder.orderBy(DiaryEntryAdapter.timestampColumn, true);

            List<MDiaryEntry> diaryList = diaryQueryBuilder.queryList();

            // All activity days in ascending date order; each becomes a page even when it has no
            // entries.
            List<MActivityDay> dayList = SQLite.select().from(MActivityDay.class)
                    .orderBy(ActivityDayAdapter.dateProperty, true).queryList();

            // Index into diaryList where the scan for the next day starts, so each day does not
            // rescan from the beginning.
            int mDiariesCount = 0;


            for (int i = 0; i < dayList.size(); i++) {
                final long startDay = dayList.get(i).getDate().getTime();
                // Each day covers 24 hours from its stored date: a day at 1,000,000 ms takes
                // timestamps from 1,000,000 up to but not including 87,400,000.
                final long endDay = startDay + TimeUnit.HOURS.toMillis(24);
                List<MDiaryEntry> diaryDay = new ArrayList<>();

                // query on DiaryEntryAdapter is ordered by timestamp,
                // so as soon as we find an entry past the end
                // of the day, we're done with this day
                for (int j = mDiariesCount; j < diaryList.size(); j++) {
                    MDiaryEntry mDiaryEntry = diaryList.get(j);

                    // prefetchList runs here, on the background thread, for every entry the scan
                    // visits.
                    if (mDiaryEntry.getDetectedWarningSignsEntry() != null) {
                        mDiaryEntry.getDetectedWarningSignsEntry().prefetchList();
                    }

                    if (mDiaryEntry.getTimestamp() >= startDay && mDiaryEntry.getTimestamp() < endDay) {
                        diaryDay.add(mDiaryEntry);
                    } else if (mDiaryEntry.getTimestamp() >= endDay) {
                        mDiariesCount = j;
                        break;
                    }
                }

                DiaryDayInfo day = new DiaryDayInfo();
                day.setDate(dayList.get(i).getDate());
                day.setEntries(diaryDay);
                days.add(day);
                // The list is re-sorted with TimestampDescComparator after each day is added.
                Collections.sort(days, new TimestampDescComparator(this));
            }
            return true;
        }
    }

    /**
     * Takes effect at the next load's onPostExecute, which scrolls to this date and then clears
     * it.
     */
    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }
}
