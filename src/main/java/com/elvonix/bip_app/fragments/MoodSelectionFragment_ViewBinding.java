/*
 * Wires a MoodSelectionFragment to its inflated layout. The constructor looks up each required
 * view in source, writes it into the fragment's fields and attaches one click listener object to
 * each clickable view; unbind reverses both steps. The binding keeps its own reference to every
 * clicked view, so it can detach the listeners even from the info and date buttons, which have no
 * field on the fragment. unbind may run once per binding, and a second call throws.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.MoodSelector;
import com.elvonix.bip_app.views.ToggleSegmentedGroupView;

public class MoodSelectionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a repeated
     * call.
     */
    private MoodSelectionFragment target;

    /**
     * Each of these seven fields holds a view that received a click listener, kept so that unbind
     * can remove that listener.
     */
    private View viewTvDateTime;

    private View viewBtnAddEdit;

    private View viewBtnRemoveNote;

    private View viewBtnSelect;

    private View viewBtnNext;

    private View viewBtnInfo;

    private View viewBtnDate;

    public MoodSelectionFragment_ViewBinding(final MoodSelectionFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is missing
        // from source or the view has another type; the quoted description is what that message
        // names.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.moodSelector_scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content_mood_selection, "field 'mContent'", ConstraintLayout.class);
        // A single lookup serves both the field and the click handler, so the description names
        // both; castView then checks the type before the assignment.
        view = Utils.findRequiredView(source, R.id.moodSelector_tv_date_time, "field 'mTvDateTime' and method 'onTvDateTimeClicked'");
        target.mTvDateTime = Utils.castView(view, R.id.moodSelector_tv_date_time, "field 'mTvDateTime'", TextView.class);
        viewTvDateTime = view;
        // Each listener object is built with this binding and the target fragment, so the view
        // holds both until unbind clears its listener.
        view.setOnClickListener(new DateTimeClickAction(this,target));
        target.mMoodSelector = Utils.findRequiredViewAsType(source, R.id.moodSelection_moodSelector, "field 'mMoodSelector'", MoodSelector.class);
        view = Utils.findRequiredView(source, R.id.btn_add_edit, "field 'mBtnAddEditNote' and method 'onButtonAddEditClicked'");
        target.mBtnAddEditNote = Utils.castView(view, R.id.btn_add_edit, "field 'mBtnAddEditNote'", Button.class);
        viewBtnAddEdit = view;
        view.setOnClickListener(new AddEditClickAction(this,target));
        view = Utils.findRequiredView(source, R.id.btn_remove_note, "field 'mBtnRemoveNote' and method 'onBtnRemoveNoteClicked'");
        target.mBtnRemoveNote = Utils.castView(view, R.id.btn_remove_note, "field 'mBtnRemoveNote'", Button.class);
        viewBtnRemoveNote = view;
        view.setOnClickListener(new RemoveNoteClickListener(this,target));
        target.mContainerNote = Utils.findRequiredViewAsType(source, R.id.moodSelector_container_note, "field 'mContainerNote'", FrameLayout.class);
        target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.moodSelector_btnSelect, "field 'mBtnSelect' and method 'onBtnSelectClicked'");
        target.mBtnSelect = Utils.castView(view, R.id.moodSelector_btnSelect, "field 'mBtnSelect'", Button.class);
        viewBtnSelect = view;
        view.setOnClickListener(new SelectClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.moodSelector_btnNext, "field 'mBtnNext' and method 'onBtnNextClicked'");
        target.mBtnNext = Utils.castView(view, R.id.moodSelector_btnNext, "field 'mBtnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new NextClickListener(this,target));
        // The info and date buttons get only a click listener and no fragment field, so
        // viewBtnInfo and viewBtnDate are the only references to them.
        view = Utils.findRequiredView(source, R.id.moodSelector_btn_info, "method 'onBtnInfoClicked'");
        viewBtnInfo = view;
        view.setOnClickListener(new MoodInfoClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.moodSelector_btn_date, "method 'onBtnDateClicked'");
        viewBtnDate = view;
        view.setOnClickListener(new MoodDateClickListener(this,target));
        // All four segmented group views are required lookups, so none can be null and the list
        // holds them in id order 0, 1, 2, 3; listFilteringNull would drop only null entries.
        target.mToggleSegmentedGroupViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.moodSelector_toggleSegmentedGroupView0, "field 'mToggleSegmentedGroupViews'", ToggleSegmentedGroupView.class),
                Utils.findRequiredViewAsType(source, R.id.moodSelector_toggleSegmentedGroupView1, "field 'mToggleSegmentedGroupViews'", ToggleSegmentedGroupView.class), Utils.findRequiredViewAsType(source, R.id.moodSelector_toggleSegmentedGroupView2, "field 'mToggleSegmentedGroupViews'", ToggleSegmentedGroupView.class),Utils.findRequiredViewAsType(source, R.id.moodSelector_toggleSegmentedGroupView3, "field 'mToggleSegmentedGroupViews'", ToggleSegmentedGroupView.class));
    }

    @Override
    public void unbind() {
        MoodSelectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind throw at the check above.
        this.target = null;

        target.mScrollView = null;
        target.mContent = null;
        target.mTvDateTime = null;
        target.mMoodSelector = null;
        target.mBtnAddEditNote = null;
        target.mBtnRemoveNote = null;
        target.mContainerNote = null;
        target.mTvNote = null;
        target.mBtnSelect = null;
        target.mBtnNext = null;
        target.mToggleSegmentedGroupViews = null;

        // Listeners are removed before the view references are dropped, because after this the
        // binding has no way to reach those views.
        viewTvDateTime.setOnClickListener(null);
        viewTvDateTime = null;
        viewBtnAddEdit.setOnClickListener(null);
        viewBtnAddEdit = null;
        viewBtnRemoveNote.setOnClickListener(null);
        viewBtnRemoveNote = null;
        viewBtnSelect.setOnClickListener(null);
        viewBtnSelect = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnInfo.setOnClickListener(null);
        viewBtnInfo = null;
        viewBtnDate.setOnClickListener(null);
        viewBtnDate = null;
    }
}
