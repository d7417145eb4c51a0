/*
 * Lists the active MLocationLabel rows in a RecyclerView, loading them off the main thread with an
 * AsyncTask and loading again on each EpsilonMarker event received while the fragment is started.
 * The adapter reports row edit and delete actions through ItemActionListener. A delete first asks
 * for confirmation in an AlertDialog. Edits, confirmed deletes and add-button clicks all go to the
 * optional LabeledLocationsListener. A scroll listener slides the add button out of view and back.
 * EventBus registration is paired with onStart and onStop, so events arrive only between those
 * calls.
 */
package com.elvonix.bip_app.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.LabeledLocationsRecyclerViewAdapter;
import com.elvonix.bip_app.c.a.EpsilonMarker;
import com.elvonix.bip_app.model.LocationLabelAdapter;
import com.elvonix.bip_app.model.MLocationLabel;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LabeledLocationsFragment extends Fragment implements LabeledLocationsRecyclerViewAdapter.ItemActionListener {
    public static final String TAG = LabeledLocationsFragment.class.getSimpleName();
    /**
     * Created once with the fragment, so every view built by onCreateView shares this one recycler
     * listener.
     */
    private RecyclerView.RecyclerListener recyclerListener = new LabeledLocationsRecyclerListener(this);
    private LabeledLocationsRecyclerViewAdapter adapter;
    /**
     * Optional; every shown use checks it for null, so the list still works without a host
     * listener.
     */
    LabeledLocationsListener listener;
    RecyclerView mRcvContainer;
    FloatingActionButton mFabAdd;
    private LinearLayoutManager layoutManager;

    public interface LabeledLocationsListener {
        void onLocationSelected(MLocationLabel label);
        void onLocationEdit(MLocationLabel label);

        void onAddRequested();
    }

    final void hideFab() {
        // The cast requires the button to sit in a ConstraintLayout. Moving it down by its height
        // plus its bottom margin clears its whole resting area; for example, a 56-pixel button
        // with a 16-pixel margin moves 72 pixels.
        int interval = ((ConstraintLayout.LayoutParams) mFabAdd.getLayoutParams()).bottomMargin;
        mFabAdd.animate().translationY(mFabAdd.getHeight() + interval).setInterpolator(new AccelerateInterpolator(2f)).start();
    }

    final void showFab() {
        // A translation of 0 puts the button back at its laid-out position, and the decelerating
        // curve mirrors the accelerating hide.
        mFabAdd.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2f)).start();
    }

    void onBtnAddClicked() {
        if (listener != null) {
            listener.onAddRequested();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_labeled_locations, container, false);
        ButterKnife.bind(this, rootView);
        // The adapter receives the application context rather than the activity.
        adapter = new LabeledLocationsRecyclerViewAdapter(getContext().getApplicationContext());
        adapter.setListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        mRcvContainer.setAdapter(adapter);
        mRcvContainer.setLayoutManager(layoutManager);
        mRcvContainer.setRecyclerListener(recyclerListener);
        mRcvContainer.addOnScrollListener(new LabeledLocationsScrollListener(this));
        // The first load starts here, before onStart registers for events, so events posted before
        // registration are covered by this load.
        new LoadLabelsTask(this).execute();
        return rootView;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which is where AsyncTask.execute must
     * be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EpsilonMarker event) {
        new LoadLabelsTask(this).execute();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each register is matched by an unregister in onStop; EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null listener leaves the field unset, and setListener can attach one later. The listener
     * is held only in a field, so a fragment the system recreates starts without one.
     */
    public static LabeledLocationsFragment newInstance(LabeledLocationsListener listener) {
        LabeledLocationsFragment f = new LabeledLocationsFragment();
        if (listener != null) {
            f.setListener(listener);
        }
        return f;
    }

    public void setListener(LabeledLocationsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDeleteClicked(int position) {
        // A position with no label shows no dialog.
        if (adapter.getLabel(position) != null) {
            createDeleteDialog(adapter.getLabel(position)).show();
        }
    }

    @Override
    public void onEditClicked(int position) {
        // Nothing happens unless both a label and a listener are present.
        if (adapter.getLabel(position) != null && listener != null) {
            listener.onLocationEdit(adapter.getLabel(position));
        }
    }

    static class LoadLabelsTask
            extends AsyncTask<Integer, Float, Boolean> {

        /**
         * The weak reference lets the fragment be collected while the query runs; if it has been
         * cleared, onPostExecute returns without touching the adapter.
         */
        private WeakReference<LabeledLocationsFragment> fragmentRef;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask orders those two calls,
         * so no explicit locking is used.
         */
        private List<MLocationLabel> labels;

        public LoadLabelsTask(LabeledLocationsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Boolean doInBackground(Integer... args) {
            // Only rows whose active column is true are loaded; for example, three labels with one
            // inactive give a list of two.
            labels = SQLite.select().from(MLocationLabel.class)
                    .where(new SQLOperator[]{LocationLabelAdapter.activeColumn.is(true)}).queryList();
            // The flag reaches onPostExecute, which hands the list to the adapter even when the
            // flag says it is empty.
            return labels.size() > 0;
        }

        @Override
        protected void onPostExecute(Boolean not_empty) {
            LabeledLocationsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // adapter is assigned in onCreateView, which runs before any load task is started.
            fragment.adapter.setLabels(labels);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The label is captured by the positive-button listener, so the dialog reports the label it
     * was opened for even if the list reloads while it is showing.
     */
    private AlertDialog createDeleteDialog(final MLocationLabel label) {
        AlertDialog.Builder markerDialogBuilder = new AlertDialog.Builder(getContext());
        markerDialogBuilder.setTitle(R.string.delete_location);
        markerDialogBuilder.setMessage(R.string.are_u_sure_delete_location);
        markerDialogBuilder.setIcon(R.drawable.ic_delete);
        markerDialogBuilder.setPositiveButton(R.string.dialog_remove,
                new LabeledLocationDeleteListener(this, label));
        markerDialogBuilder.setNegativeButton(android.R.string.cancel, new LabeledLocationCancelListener(this));
        return markerDialogBuilder.create();
    }
}
