/*
 * Shows the active warning signs of one type, 1 or 2, in a RecyclerView whose adapter either edits
 * the list with swipe and drag or selects signs, depending on the fragment arguments. Database
 * work runs in AsyncTasks: LoadSignsTask reads MWarningSign rows and turns them into BuddyStatus
 * items, SaveSignTask inserts a sign with its translation and appends it, UpdateSignsTask writes
 * order and texts back, and DeleteSignTask marks a sign inactive. Adapter callbacks start the
 * saving, updating and deleting tasks. LoadSignsTask and SaveSignTask reach the page in
 * onPostExecute only through a WeakReference and do nothing once it is gone. Each BuddyStatus
 * reuses its fields: timestamp holds the sign's database id, type its order and level its warning
 * sign type.
 */
package com.elvonix.bip_app.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.SwipeDragCallback;
import com.elvonix.bip_app.adapters.WarningSignBaseAdapter;
import com.elvonix.bip_app.adapters.WarningSignListRecyclerViewAdapter;
import com.elvonix.bip_app.adapters.WarningSignSelectorRecyclerViewAdapter;
import com.elvonix.bip_app.model.BuddyStatus;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MWarningSign;
import com.elvonix.bip_app.model.MWarningSignTranslation;
import com.elvonix.bip_app.model.WarningSignTableAdapter;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.DisplayUtils;
import com.elvonix.bip_app.util.KeyBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * page showing the warning signs of one type
 *
 * -- a WarningSignListRecyclerViewAdapter (with drag and drop handling)
 *    or a WarningSignSelectorRecyclerViewAdapter (for selecting warning signs)
 *    is used as the adapter of this page
 *
 */
public class WarningSignPage extends ItemListFragment {
    /**
     * Used as the log tag and as the base from which the argument key names are built.
     */
    public final static String TAG = WarningSignPage.class.getSimpleName();

    /**
     * type of warning sign which is to display
     */
    public static final String ARG_TYPE = KeyBuilder.keyName(TAG, "type");

    /**
     * selection mode for the user
     *
     * -- ADAPTER_TYPE_LIST = for the list of warning signs
     * -- ADAPTER_TYPE_SELECTOR = for the selection of warning signs
     *
     */
    public static final String ARG_ADAPTER_TYPE = KeyBuilder.keyName(TAG, "adapter_type");

    // UI //
    RecyclerView mRecyclerView;
    /**
     * Assigned with mRecyclerView by WarningSignPage_ViewBinding during ButterKnife.bind and set
     * back to null on unbind.
     */
    FloatingActionButton mFabAdd;

    // misc // 
    private int type = 0x0;
    /**
     * Replaced in onCreateView from the arguments; list mode applies only while no view has been
     * created.
     */
    private AdapterType adapterType = AdapterType.ADAPTER_TYPE_LIST;

    // adapter for user interaction // 
    private WarningSignBaseAdapter adapter;

    /**
     * Created in onCreateView; a plain LinearLayoutManager lays rows out vertically.
     */
    private LinearLayoutManager layoutManager;

    /**
     * hides the FAB to add an entry with an animation
     */
    final void hideFab(){
        // To leave the screen completely the FAB moves down by its height plus its bottom margin,
        // e.g. height 56px and margin 16px give a translation of 72px; the cast requires the FAB
        // to sit in a ConstraintLayout.
        final int margin = ((ConstraintLayout.LayoutParams) mFabAdd.getLayoutParams()).bottomMargin;

        mFabAdd.animate().translationY(mFabAdd.getHeight() + margin)
                .setInterpolator(new AccelerateInterpolator(2))
                .start();
    }

    /**
     * shows the FAB to add an entry with en animation
     */
    final void showFab(){
        // Translation 0 puts the FAB back at its layout position, undoing hideFab; the
        // decelerating interpolator mirrors the accelerating one used there.
        mFabAdd.animate().translationY(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
    }

    /**
     * adapter reference
     *
     * @return may be null when this page was not yet initialized
     */
    @Override
    public WarningSignBaseAdapter getAdapter(){ return adapter; }

    /**
     * Binds the views, builds the adapter for the requested mode, attaches it to the RecyclerView
     * and starts loading the signs of this page's type.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.page_warning_sign, container, false);
        // Must run before mRecyclerView or mFabAdd are used below, because the generated binding
        // is what assigns them.
        ButterKnife.bind(this, view);

        /* get type from the args */
        type = getArguments() != null ? getArguments().getInt(ARG_TYPE) : 1;

        // Without arguments the page uses type 1 in list mode; a bundle lacking the adapter type
        // key yields null here, which is not the list mode and so selects the selector branch.
        adapterType = getArguments() != null ? (AdapterType)getArguments().getSerializable(ARG_ADAPTER_TYPE) : AdapterType.ADAPTER_TYPE_LIST;
        if (adapterType == AdapterType.ADAPTER_TYPE_LIST) {
            adapter = new WarningSignListRecyclerViewAdapter(type);

            // item touch handling for the list
            final SwipeDragCallback callback = new SwipeDragCallback((WarningSignListRecyclerViewAdapter) adapter);
            // The same ItemTouchHelper drives swipe and drag on the RecyclerView through
            // SwipeDragCallback and is also given to the adapter.
            final ItemTouchHelper _helper = new ItemTouchHelper(callback);
            _helper.attachToRecyclerView(mRecyclerView);

            ((WarningSignListRecyclerViewAdapter) adapter).setItemTouchHelper(_helper);
        } else{
            adapter = new WarningSignSelectorRecyclerViewAdapter(type);

            // this draws a fading edge on the recycler view to mark its end
            mRecyclerView.setFadingEdgeLength(DisplayUtils.dpToPx(16, getActivity()));
            mRecyclerView.setVerticalFadingEdgeEnabled(true);
        }

        // Kept in a field so it can be reached after onCreateView returns.
        layoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.scrollTo(0, 0);
        mRecyclerView.addOnScrollListener(new WarningSignScrollListener(this));

        // Types 1 and 2 differ only in the value passed to LoadSignsTask; setting the listener
        // after execute is fine because onPostExecute runs on the main thread only after this
        // method returns. Any other type logs an error and leaves the list empty with no listener.
        if (type == 2) {
            /* initialize the warning sign list */
            new LoadSignsTask(this).execute(2);

            adapter.setListener(this);
        }
        else if (type == 1){
            new LoadSignsTask(this).execute(1);

            adapter.setListener(this);
        } else{
            AppLogger.error(TAG, "Unknown type: " + type);
        }

        return view;
    }

    /**
     * fab add is clicked
     */
    void onFabAddClicked(){
        // adapter is null until onCreateView has run, so a click before that does nothing.
        if (adapter != null) {
            adapter.showAddDialog();
        }
    }

    /**
     *
     * @param type can be 2 or 1
     * @param adapterType selection mode for the user
     * @return the new page
     * @throws IllegalArgumentException
     *          thrown in case the given type parameter is wrong
     */
    public static WarningSignPage newInstance(int type, AdapterType adapterType) throws IllegalArgumentException{
        // Only types 1 and 2 pass; adapterType is stored as given, and a null value later sends
        // onCreateView into selector mode.
        if (type != 2 && type != 1) {
            throw new IllegalArgumentException("Unknown type: " + type);
        }

        final WarningSignPage fragment = new WarningSignPage();
        final Bundle args = new Bundle();

        // Values kept in the arguments bundle are restored by the framework when it recreates the
        // fragment, which plain fields would not be.
        args.putInt(ARG_TYPE, type);
        args.putSerializable(ARG_ADAPTER_TYPE, adapterType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBuddyStatusRemoved(BuddyStatus item) {
        // The item reported here is written as a new sign by SaveSignTask, which then appends it
        // to the adapter.
        new SaveSignTask(this).execute(item);
    }

    @Override
    public void onBuddyStatusesChanged(List<BuddyStatus> items) {
        // The whole list is written back, each item's order and texts matched to its row by id, so
        // a new item order is stored.
        new UpdateSignsTask().execute(items);
    }

    @Override
    public void onBuddyStatusSelected(BuddyStatus item) {
        // Marks the sign deleted in the database and brings the FAB back from any position hideFab
        // moved it to.
        new DeleteSignTask(this).execute(item);
        showFab();
    }

    public enum AdapterType{
        ADAPTER_TYPE_LIST, ADAPTER_TYPE_SELECTOR
    }

    public interface Callback2 {
    }

    /**
     * doInBackground returns only a flag, so the loaded list is kept in the signs field for
     * onPostExecute to read on the main thread.
     */
    private static class LoadSignsTask extends AsyncTask<Integer, Float, Boolean> {
        private WeakReference<WarningSignPage> pageRef;
        List<BuddyStatus> signs;

        LoadSignsTask(WarningSignPage page) {
            this.pageRef = new WeakReference<>(page);
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // params[0] is the warning sign type; both calls in onCreateView pass exactly one
            // value.
            signs = loadSigns(Locale.getDefault(), params[0]);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            final WarningSignPage page = pageRef.get();
            if (page == null) {
                return;
            }

            // The full refresh makes the RecyclerView rebind every row after the items are
            // replaced.
            page.adapter.setItems(signs);
            page.adapter.notifyDataSetChanged();
        }

        /**
         * loads the active warning signs of the given type which have a translation for the locale
         *
         * @param locale language of the translations
         * @param type type of the warning signs
         * @return the warning signs sorted by their order
         */
        private List<BuddyStatus> loadSigns(Locale locale, int type) {
            // Selects only active signs of the given type, sorted ascending by their order, so
            // rows that DeleteSignTask marked inactive are not shown.
            final Where q = SQLite.select().from(MWarningSign.class)
                    .where(new SQLOperator[]{WarningSignTableAdapter.TYPE.eq(type)});

                    q.and(WarningSignTableAdapter.ACTIVE.eq(true));


            q.orderBy(WarningSignTableAdapter.ORDER, true);

            List<MWarningSign> signs = q.queryList();
            List<BuddyStatus> ret = new ArrayList<>();
            // Signs without a translation for the locale are dropped, so three active signs of
            // which one lacks a translation give two items.
            for (MWarningSign sign : signs) {
                MWarningSignTranslation tr = sign.getTranslation(locale);
                if (tr == null) {
                    // skip
                    continue;
                }

                // UpdateSignsTask and DeleteSignTask later find the row again through the id
                // stored in the timestamp field.
                BuddyStatus tmp = new BuddyStatus();
                tmp.setTimestamp(sign.getId());
                tmp.setType(sign.getOrder());
                tmp.setLabel(tr.getTitle());
                tmp.setNote(tr.getDescription());
                tmp.setLevel(sign.getType());

                ret.add(tmp);
            }

            return ret;
        }
    }

    /**
     * Holds no page reference, so nothing in the UI changes after the update.
     */
    private static class UpdateSignsTask extends AsyncTask<List<BuddyStatus>, Long, Boolean>{
        @Override
        protected Boolean doInBackground(List<BuddyStatus>[] list) {
            // Exactly one list is expected; any other count returns false without touching the
            // database.
            if (list.length != 1)
                return false;

            List<BuddyStatus> sorted = list[0];
            for (BuddyStatus bs : sorted){
                // Each item costs its own query and updates; items whose id matches no row are
                // skipped.
                MWarningSign sign = SQLite.select().from(MWarningSign.class)
                        .where(new SQLOperator[]{WarningSignTableAdapter.ID.eq(bs.getTimestamp())}).querySingle();

                if (sign == null)
                    continue;

                // Status 1, a fresh edit time and transmitted false mark the row as changed;
                // SaveSignTask uses 0 for new rows and DeleteSignTask uses -1.
                sign.setStatusFlag(1);
                sign.setUserEditedTs(System.currentTimeMillis());
                sign.setOrder(bs.getType());
                sign.setTransmitted(false);

                DatabaseUtils.update(sign);

                // Only the translation for the current default locale receives the edited title
                // and note; if none exists, the edited texts are not stored.
                MWarningSignTranslation translation = sign.getTranslation(Locale.getDefault());

                if (translation != null){
                    translation.setTitle(bs.getLabel());
                    translation.setDescription(bs.getNote());

                    DatabaseUtils.update(translation);
                }
            }

            return true;
        }
    }

    /**
     *  stores a new warning sign together with its translation
     */
    private static class SaveSignTask extends AsyncTask<BuddyStatus, Long, Boolean>{
        /**
         * Held weakly so that a pending task does not keep a destroyed page alive.
         */
        private final WeakReference<WarningSignPage> pageRef;

        // transfer data from background thread to the main thread
        BuddyStatus pendingSign;

        SaveSignTask(WarningSignPage page){
            this.pageRef = new WeakReference<>(page);
        }

        @Override
        protected Boolean doInBackground(BuddyStatus[] list) {
            if (list.length != 1)
                return false;

            BuddyStatus bs = list[0];
            if (bs != null) {
                MWarningSign sign = new MWarningSign();
                sign.setOrder(bs.getType());
                sign.setType(bs.getLevel());
                sign.setStatusFlag(0);
                sign.setCreatedTs(System.currentTimeMillis());
                sign.setTransmitted(false);

                // The insert must come first so the id it assigns can be copied into the item and
                // linked from the translation.
                DatabaseUtils.insert(sign);

                // pendingSign is the caller's own object, now carrying the new row id in its
                // timestamp field.
                pendingSign = bs;
                pendingSign.setTimestamp(sign.getId());

                MWarningSignTranslation translation = new MWarningSignTranslation();
                translation.setWarningSignId(sign);
                translation.setTitle(bs.getLabel());
                translation.setDescription(bs.getNote());
                // Only the first two letters of the language code are stored, e.g. "en" for an
                // English locale.
                translation.setLanguageCode(Locale.getDefault().getLanguage().substring(0, 2));

                DatabaseUtils.save(translation);
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            final WarningSignPage page = pageRef.get();
            if (page == null) {
                return;
            }

            // add to the warning sign list
            page.adapter.addItem(pendingSign);
            // The last position is the item count minus one, e.g. 5 after growing from 5 to 6
            // rows.
            page.mRecyclerView.scrollToPosition(page.adapter.getItemCount() - 1);
        }
    }

    /**
     * Deletion is soft: the row stays, flagged -1 and inactive, so LoadSignsTask no longer lists
     * it.
     */
    private static class DeleteSignTask extends AsyncTask<BuddyStatus, Float, Boolean> {
        private WeakReference<WarningSignPage> pageRef;

        DeleteSignTask(WarningSignPage page) {
            super();

            this.pageRef = new WeakReference<>(page);
        }

        @Override
        protected Boolean doInBackground(BuddyStatus... params) {
            // should be one per call
            if (params.length != 1) {
                return false;
            }

            // The id comes from the timestamp field, following LoadSignsTask's mapping.
            final long timestamp = params[0].getTimestamp();
            final MWarningSign sign = SQLite.select().from(MWarningSign.class)
                    .where(new SQLOperator[]{WarningSignTableAdapter.ID.eq(timestamp)})
                    .querySingle();

            if (sign == null) {
                // nothing to do
                return false;
            }

            // set to locally deleted
            sign.setStatusFlag(-1);
            sign.setUserEditedTs(System.currentTimeMillis());
            sign.setActive(false);
            sign.setTransmitted(false);

            DatabaseUtils.update(sign);

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
        }
    }
}
