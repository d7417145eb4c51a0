/*
 * Lets the user record or edit one mood diary entry: a mood selector, four toggle groups (anxiety,
 * energy level, self-confidence, medication), an optional note and a date and time. onCreateView
 * fills the form from the fragment arguments, which carry either a Gson-encoded mood, a parcelled
 * diary entry read by LoadMoodTask, or a bare date. Every mood change runs through
 * onPositionChanged, which recolors the screen and chooses which save button shows. The save
 * handlers first check the date, then turn each valid selection into model objects and scale
 * entries and pass them to the hosting MoodSelectionListener. The fragment itself only reads scale
 * rows from the database, and its fields are carried across recreation by ViewStateHelper.
 */
package com.elvonix.bip_app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import androidx.core.util.Pair;

import butterknife.ButterKnife;

import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.google.gson.Gson;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.MoodSelectionActivity;
import com.elvonix.bip_app.model.MAnxiety;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MEnergyLevel;
import com.elvonix.bip_app.model.MMedicationEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MNote;
import com.elvonix.bip_app.model.MScale;
import com.elvonix.bip_app.model.MScaleEntry;
import com.elvonix.bip_app.model.ScaleAdapter;
import com.elvonix.bip_app.model.MSelfConfidence;
import com.elvonix.bip_app.sensing.MoodAlarmReceiver;
import com.elvonix.bip_app.util.AppPreferences;
import com.elvonix.bip_app.util.DateFormats;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.views.MoodSelector;
import com.elvonix.bip_app.views.ToggleSegmentedGroupView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import state.ViewStateHelper;

/**
 * Registered with its own MoodSelector in onCreateView, so slider moves arrive in
 * onPositionChanged, alongside every toggle group that is also registered there.
 */
public class MoodSelectionFragment extends Fragment implements MoodSelector.MoodSelectorListener {

    public static final String TAG = MoodSelectionFragment.class.getSimpleName();
    /**
     * Handed to each new date picker in showDatePicker, so picker results reach this fragment
     * through SublimeDateTimeListener.
     */
    SublimeDatePickerFragment.DatePickerCallback pickerListener = new SublimeDateTimeListener(this);
    TextView mTvDateTime;
    TextView mTvNote;
    Button mBtnAddEditNote;
    FrameLayout mContainerNote;
    MoodSelector mMoodSelector;
    Button mBtnNext;
    Button mBtnSelect;
    NestedScrollView mScrollView;
    ConstraintLayout mContent;
    Button mBtnRemoveNote;
    /**
     * Index order is fixed by the titles set in onCreateView: 0 anxiety, 1 energy level, 2
     * self-confidence, 3 medication, and every build method and LoadMoodTask relies on it.
     */
    List<ToggleSegmentedGroupView> mToggleSegmentedGroupViews;
    Date date;
    /**
     * Integer.MAX_VALUE marks "no color yet"; onCreateView then takes the selector's color instead
     * of a restored one.
     */
    int currentColor = Integer.MAX_VALUE;
    /**
     * The two visibilities are kept in fields so onCreateView can reapply them after the view is
     * rebuilt, before onPositionChanged runs again.
     */
    int nextVisibility = View.INVISIBLE;
    int selectVisibility = View.VISIBLE;
    /**
     * Starts true; updateNoteButtons flips it and decides from it whether the button reads "add"
     * or "edit".
     */
    boolean isNoteAbsent = true;
    private MoodSelectionListener listener;
    /**
     * Holds the entry being edited; stays null for a new entry until onBtnSelectClicked creates
     * one.
     */
    MDiaryEntry diaryEntry;
    MMood currentMood;
    /**
     * Set when the arguments carry a diary entry or a date; then the Next button is never shown,
     * and saving marks the entry with status flag 1.
     */
    boolean isEditing = false;

    @Override
    public void onAttach(Context context) {
        // The listener is kept only if the host implements the interface; otherwise it stays null
        // and both save buttons do nothing after the date check.
        super.onAttach(context);
        if (context instanceof MoodSelectionFragment.MoodSelectionListener) {
            listener = (MoodSelectionFragment.MoodSelectionListener) context;
        }
    }

    /**
     * Builds an answered mood stamped with the current wall-clock time, not with the chosen entry
     * date.
     */
    private MMood createMood(int value) {
        MMood mood = new MMood();
        mood.setAnsweredTs(System.currentTimeMillis());
        mood.setValue(value);
        mood.setAnswered(true);

        return mood;
    }

    /**
     * Only -1 and 1 open a dialog; 0 or any other value returns without showing anything. For 1
     * the dialog uses the future-entry texts and DateTimeDialogClickListener, for -1 the
     * past-entry texts and DateTimeClickListener.
     */
    private void showDateWarning(int cmp) {
        if (cmp != 0 && cmp >= -1 && cmp <= 1) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getContext());

            if (cmp == 1) {
                builder.setTitle(R.string.warning_entry_in_future_title);
                builder.setIcon(R.drawable.ic_warning);
                builder.setMessage(R.string.warning_entry_in_future);
                builder.setPositiveButton(R.string.ok, new DateTimeDialogClickListener(this));
                builder.setNegativeButton(android.R.string.cancel, new DismissDialogClickListener(this));
            } else {
                builder.setTitle(R.string.warning_entry_in_past_title);
                builder.setIcon(R.drawable.ic_warning);
                builder.setMessage(R.string.warning_entry_in_past);
                builder.setPositiveButton(R.string.ok, new DateTimeClickListener(this));
                builder.setNegativeButton(android.R.string.cancel, new DismissClickListener(this));
            }
            builder.create().show();
        }
    }

    /**
     * Text is emptied before updateNoteButtons runs, so a note that was present switches the
     * buttons back to "add" and hides the remove button.
     */
    private void clearNote() {
        mTvNote.setVisibility(View.GONE);
        mTvNote.setText("");
        updateNoteButtons();
    }

    /**
     * Returns null when the anxiety group has no valid selection; otherwise the checked radio id
     * is mapped to an index and then to the stored value.
     */
    private MAnxiety buildAnxiety() {
        MAnxiety anxiety = null;
        ToggleSegmentedGroupView v = mToggleSegmentedGroupViews.get(0);
        if (v.isSelectionValid()) {
            anxiety = new MAnxiety();
            anxiety.setValue(v.indexToValue(v.mapIndex(v.getCheckedRadioButtonId())));
        }
        return anxiety;
    }

    /**
     * Same pattern as buildAnxiety, reading group 1; null when nothing valid is selected.
     */
    private MEnergyLevel buildEnergyLevel() {
        MEnergyLevel energyLevel = null;
        ToggleSegmentedGroupView v = mToggleSegmentedGroupViews.get(1);
        if (v.isSelectionValid()) {
            energyLevel = new MEnergyLevel();
            energyLevel.setValue(v.indexToValue(v.mapIndex(v.getCheckedRadioButtonId())));
        }
        return energyLevel;
    }

    /**
     * Reads group 3, the two-option no/yes group, and returns null without a valid selection.
     */
    private MMedicationEntry buildMedication() {
        MMedicationEntry medication = null;
        ToggleSegmentedGroupView v = mToggleSegmentedGroupViews.get(3);
        if (v.isSelectionValid()) {
            medication = new MMedicationEntry();
            medication.setValue(v.indexToValue(v.mapIndex(v.getCheckedRadioButtonId())));
        }
        return medication;
    }

    /**
     * Content is trimmed first, so a note of only spaces yields null and nothing is saved for it.
     */
    private MNote buildNote() {
        MNote note = null;
        String content = mTvNote.getText().toString().trim();
        if (!content.isEmpty()) {
            note = new MNote();
            note.setContent(content);
        }

        return note;
    }

    /**
     * Reads group 2; null when no valid selection is made.
     */
    private MSelfConfidence buildSelfConfidence() {
        MSelfConfidence selfConfidence = null;
        ToggleSegmentedGroupView v = mToggleSegmentedGroupViews.get(2);

        if (v.isSelectionValid()) {
            selfConfidence = new MSelfConfidence();
            selfConfidence.setValue(v.indexToValue(v.mapIndex(v.getCheckedRadioButtonId())));
        }
        return selfConfidence;
    }

    /**
     * Falls back to the current time when no date is set yet, so the picker always opens on a
     * concrete date and time.
     */
    private void showDatePicker() {
        if (date == null) {
            date = DateUtils.now();
        }

        SublimeDatePickerFragment picker = new SublimeDatePickerFragment();
        picker.setCallback(pickerListener);

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(date);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        boolean is24hrFormat = DateFormat.is24HourFormat(getContext());

        // Only the options half of the pair is used; the boolean is not read here.
        Pair<Boolean, SublimeOptions> res = buildPickerOptions(calendar, hour, minute, is24hrFormat);

        Bundle args = new Bundle();
        args.putParcelable("SUBLIME_OPTIONS", res.second);
        picker.setArguments(args);

        // The picker is shown on the activity's fragment manager, so it outlives this fragment's
        // own child manager and reports back only through pickerListener.
        picker.setStyle(1, 0);
        picker.show(getActivity().getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Only a note flagged present whose text is now empty switches back to "add" with the remove
     * button hidden; every other case shows "edit", shows the remove button and marks the note
     * present.
     */
    private void updateNoteButtons() {
        if (!isNoteAbsent && mTvNote.getText().length() == 0) {
            mBtnAddEditNote.setText(R.string.add_note);
            mBtnRemoveNote.setVisibility(View.INVISIBLE);
            isNoteAbsent = true;
        } else {
            mBtnAddEditNote.setText(R.string.edit_note);
            mBtnRemoveNote.setVisibility(View.VISIBLE);
            isNoteAbsent = false;
        }
    }

    void onTvDateTimeClicked() {
        showDatePicker();
    }

    void onBtnDateClicked() {
        showDatePicker();
    }

    void onBtnRemoveNoteClicked() {
        clearNote();
    }

    void onBtnInfoClicked() {
        Dialogs.showDialogWithOptionalHtml(getActivity(), getString(R.string.info_mood_entry_title),
                getString(R.string.info_mood_entry_message_html), Dialogs.NoticeLevel.INFO, true);
    }

    /**
     * Saves into the existing entry: a date later than now or earlier than the first allowed
     * timestamp shows a warning and stops here. Scale entries are built only for groups with a
     * valid selection, so the list can hold zero to three items.
     */
    void onBtnSelectClicked() {
        int cmp = compareToToday(date.getTime());
        if (cmp == -1 || cmp == 1) {
            showDateWarning(cmp);
            return;
        }

        if (listener != null) {
            if (diaryEntry == null)
                diaryEntry = new MDiaryEntry();
            // An edited entry gets status flag 1 and a user-edit timestamp; a brand-new entry is
            // passed on without either.
            if (isEditing) {
                diaryEntry.setStatusFlag(1);
                diaryEntry.setUserEditedTs(System.currentTimeMillis());
            }
            ArrayList<MScaleEntry> scaleEntries = new ArrayList<>();

            MAnxiety anxiety = buildAnxiety();
            if (anxiety != null) {
                MScaleEntry anxietyScaleEntry = new MScaleEntry();
                // Each scale entry is tied to the MScale row whose server id matches the group: 1
                // for anxiety, 2 for energy level, 3 for self-confidence.
                anxietyScaleEntry.setScale(SQLite.select().from(MScale.class)
                        .where(ScaleAdapter.serverIdProperty.eq(1L)).querySingle());
                anxietyScaleEntry.setValue(anxiety.getValue());
                scaleEntries.add(anxietyScaleEntry);
            }

            MEnergyLevel el = buildEnergyLevel();
            if (el != null) {
                MScaleEntry energyScaleEntry = new MScaleEntry();
                energyScaleEntry.setScale(SQLite.select().from(MScale.class)
                        .where(ScaleAdapter.serverIdProperty.eq(2L)).querySingle());
                energyScaleEntry.setValue(el.getValue());
                scaleEntries.add(energyScaleEntry);
            }

            MSelfConfidence sc = buildSelfConfidence();
            if (sc != null) {
                MScaleEntry scEntry = new MScaleEntry();
                scEntry.setScale(SQLite.select().from(MScale.class)
                        .where(ScaleAdapter.serverIdProperty.eq(3L)).querySingle());
                scEntry.setValue(sc.getValue());
                scaleEntries.add(scEntry);
            }
            // Sends currentMood, so a mood loaded or adjusted earlier is saved as is, together
            // with the picked date.
            listener.onExistingEntrySaved(mMoodSelector, diaryEntry, currentMood,
                    buildMedication(), buildNote(), scaleEntries, date, true);
        }
    }

    /**
     * Used when the Next button is visible, which happens only for a mood of -3, -2, 2 or 3 while
     * not editing. Unlike onBtnSelectClicked it always builds a fresh diary entry and a fresh mood
     * stamped now.
     */
    void onBtnNextClicked() {
        int cmp = compareToToday(date.getTime());
        if (cmp == -1 || cmp == 1) {
            showDateWarning(cmp);
            return;
        }

        if (listener != null) {
            MMood mood = createMood(mMoodSelector.getMoodValue());

            MDiaryEntry diaryEntry = new MDiaryEntry();
            // When editing, the new entry's timestamp is set to the current time; otherwise it is
            // left as the model default.
            if (isEditing) {
                diaryEntry.setStatusFlag(1);
                diaryEntry.setTimestamp(System.currentTimeMillis());
            }

            ArrayList<MScaleEntry> scaleEntries = new ArrayList<>();
            MAnxiety anxiety = buildAnxiety();
            if (anxiety != null) {
                MScaleEntry anxietyScaleEntry = new MScaleEntry();
                anxietyScaleEntry.setScale(SQLite.select().from(MScale.class)
                        .where(ScaleAdapter.serverIdProperty.eq(1L)).querySingle());
                anxietyScaleEntry.setValue(anxiety.getValue());
                scaleEntries.add(anxietyScaleEntry);
            }

            MEnergyLevel el = buildEnergyLevel();
            if (el != null) {
                MScaleEntry energyScaleEntry = new MScaleEntry();
                energyScaleEntry.setScale(SQLite.select().from(MScale.class)
                        .where(ScaleAdapter.serverIdProperty.eq(2L)).querySingle());
                energyScaleEntry.setValue(el.getValue());
                scaleEntries.add(energyScaleEntry);
            }

            MSelfConfidence sc = buildSelfConfidence();
            if (sc != null) {
                MScaleEntry scEntry = new MScaleEntry();
                scEntry.setScale(SQLite.select().from(MScale.class)
                        .where(ScaleAdapter.serverIdProperty.eq(3L)).querySingle());
                scEntry.setValue(sc.getValue());
                scaleEntries.add(scEntry);
            }
            // Reports through onNewEntrySaved rather than onExistingEntrySaved, using the same
            // scale, medication and note building as the select path.
            listener.onNewEntrySaved(mMoodSelector, diaryEntry, mood, buildMedication(),
                    buildNote(), scaleEntries, date, true);
        }
    }

    void onButtonAddEditClicked() {
        // The dialog takes the selector's current color and the existing note text, which decides
        // between the "edit" and "new" titles.
        Dialog dialog = createNoteDialog(getContext(), mMoodSelector.getCurrentColor(),
                mTvNote.getText().toString());
        Window w = dialog.getWindow();
        if (w != null) {
            // Asks for the soft keyboard as soon as the dialog opens so the user can type straight
            // away; skipped if the dialog has no window.
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_mood_selection, container, false);
        ButterKnife.bind(this, view);
        // Restores fields such as currentColor and the button visibilities before they are applied
        // to the freshly bound views below.
        ViewStateHelper.restoreInstanceState(this, savedInstanceState);

        mMoodSelector.addListener(this);
        // Toggle groups are registered as selector listeners too, so they see each mood change
        // alongside this fragment.
        for (ToggleSegmentedGroupView v : mToggleSegmentedGroupViews) {
            mMoodSelector.addListener(v);
        }

        if (currentColor == Integer.MAX_VALUE) {
            currentColor = mMoodSelector.getCurrentColor();
        }
        mScrollView.setBackgroundColor(currentColor);
        mContent.setBackgroundColor(currentColor);
        mBtnNext.setVisibility(nextVisibility);
        mBtnSelect.setVisibility(selectVisibility);
        mTvNote.setTextColor(currentColor);
        String[] texts = new String[]{
                getString(R.string.anxiety),
                getString(R.string.energy_level),
                getString(R.string.self_confidence),
                getString(R.string.medication)
        };
        // Groups 0 to 2 get the five labels -2 to +2, group 3 gets the two labels no and yes; each
        // call also clears any selection.
        setupToggleGroup(mToggleSegmentedGroupViews.get(0), 5);
        setupToggleGroup(mToggleSegmentedGroupViews.get(1), 5);
        setupToggleGroup(mToggleSegmentedGroupViews.get(2), 5);
        setupToggleGroup(mToggleSegmentedGroupViews.get(3), 2);

        int index = 0;
        for (ToggleSegmentedGroupView v : mToggleSegmentedGroupViews) {
            // Each group receives a position of 0 once without a user flag, before any real mood
            // is applied.
            v.onPositionChanged(mMoodSelector, 0, false);
            v.setTitle(texts[index]);
            index++;
        }

        mTvNote.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mTvNote.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // Arguments are checked in a fixed order: a Gson mood wins over a diary entry, which wins
        // over a bare date. Only the first match is used.
        if (savedInstanceState == null) {
            Bundle extras = getArguments();
            if (extras != null) {
                if (extras.containsKey(MoodAlarmReceiver.ReceiverConstants.extraMood)) {
                    // A mood from the arguments also sets the entry date from its answered time
                    // and picks the buttons from its pathological flag, not from isExtremeMood.
                    currentMood = new Gson().fromJson(extras.getString(MoodAlarmReceiver.ReceiverConstants.extraMood), MMood.class);
                    if (currentMood != null) {
                        mMoodSelector.setMood(currentMood);
                        date = DateUtils.dateFromMillis(currentMood.getAnsweredTs());
                        updateButtonVisibility(currentMood.isPathological());
                    }
                } else if (extras.containsKey(MoodSelectionActivity.diaryEntryExtra)) {
                    isEditing = true;
                    diaryEntry = extras.getParcelable(MoodSelectionActivity.diaryEntryExtra);
                    if (diaryEntry != null) {
                        date = DateUtils.dateFromMillis(diaryEntry.getTimestamp());
                        // The entry's date is taken at once, while its mood, scales and note are
                        // filled in later by LoadMoodTask on the UI thread.
                        new LoadMoodTask(this).execute(diaryEntry);
                    }
                } else if (extras.containsKey(MoodSelectionActivity.dateExtra)) {
                    isEditing = true;
                    date = DateUtils.dateFromMillis(extras.getLong(MoodSelectionActivity.dateExtra));
                    // Called by hand so currentMood, the colors and the buttons match the
                    // selector's starting value.
                    onPositionChanged(mMoodSelector, mMoodSelector.getMoodValue(), false);
                }
            } else if (currentMood != null) {
                mMoodSelector.setMood(currentMood);
            } else {
                onPositionChanged(mMoodSelector, mMoodSelector.getMoodValue(), false);
            }
        } else {
            // After recreation the selector is redrawn and onPositionChanged reapplies color, mood
            // and button state from its current value.
            mMoodSelector.invalidate();
            onPositionChanged(mMoodSelector, mMoodSelector.getMoodValue(), false);
        }

        SimpleDateFormat format = DateFormats.getShortDateTimeFormat();
        // A date is set in every branch before returning, so the save handlers can call
        // date.getTime() without a null check.
        if (date == null) {
            date = DateUtils.now();
            mTvDateTime.setText(format.format(date));
        } else {
            mTvDateTime.setText(format.format(date));

        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with restoreInstanceState in onCreateView; both work on this fragment's fields.
        ViewStateHelper.saveInstanceState(this, outState);
    }

    /**
     * Next replaces Select only for an extreme mood on a new entry. Example: mood 3 while not
     * editing shows Next; mood 3 while editing, or mood 1, shows Select.
     */
    private void updateButtonVisibility(boolean isExtreme) {
        if (isExtreme && !isEditing) {
            nextVisibility = View.VISIBLE;
            selectVisibility = View.INVISIBLE;
            mBtnSelect.setVisibility(selectVisibility);
            mBtnNext.setVisibility(nextVisibility);
        } else {
            nextVisibility = View.INVISIBLE;
            selectVisibility = View.VISIBLE;
            mBtnSelect.setVisibility(selectVisibility);
            mBtnNext.setVisibility(nextVisibility);
        }
    }

    @Override
    public void onPositionChanged(MoodSelector moodSelector, int moodValue, boolean fromUser) {
        // The first change creates the mood with the current time; later changes only update its
        // value and keep the first timestamp.
        if (currentMood == null) {
            currentMood = createMood(moodValue);
        } else {
            currentMood.setValue(moodValue);
        }

        currentColor = moodSelector.getCurrentColor();

        mScrollView.setBackgroundColor(currentColor);
        mContent.setBackgroundColor(currentColor);
        mTvNote.setTextColor(currentColor);

        if (listener != null) {
            listener.onMoodUpdated(moodSelector, currentMood, fromUser);
        }

        boolean isExtreme = isExtremeMood(moodValue);
        // Example: a move to -2 counts as extreme and, when not editing, hides Select and shows
        // Next.
        updateButtonVisibility(isExtreme);
    }

    @Override
    public void onDragStart(MoodSelector moodSelector) {
    }

    @Override
    public void onDragEnd(MoodSelector moodSelector) {
    }

    /**
     * num 5 gives five segments labelled -2 to +2; any other num gives the two labels no and yes,
     * in that order, so index 0 is no.
     */
    private void setupToggleGroup(ToggleSegmentedGroupView view, int num) {
        if (num == 5) {
            view.setFontFamily(getContext(), "-2");
            view.setFontFamily(getContext(), "-1");
            view.setFontFamily(getContext(), "0");
            view.setFontFamily(getContext(), "+1");
            view.setFontFamily(getContext(), "+2");
        } else {
            view.setFontFamily(getContext(), getString(R.string.no));
            view.setFontFamily(getContext(), getString(R.string.yes));
        }

        view.clearSelection();
    }

    /**
     * Makes the note visible and moves focus to the Select button, which takes it away from the
     * note field.
     */
    void setNoteText(String text) {
        mTvNote.setText(text);
        mTvNote.setVisibility(View.VISIBLE);
        updateNoteButtons();
        mBtnSelect.requestFocus();
    }

    /**
     * Title and content both depend on whether text exists: existing text is prefilled under the
     * edit title, empty or null content shows a hint under the new-note title.
     */
    AlertDialog createNoteDialog(Context context, int color, String content) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);

        if (content != null && !content.isEmpty()) {
            builder.setTitle(R.string.dialog_note_edit);
        } else {
            builder.setTitle(R.string.dialog_note_new);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.note_edit_alert_dialog, null);
        builder.setView(view);
        EditText etNote = view.findViewById(R.id.note_edit_alert_dialog_ed_note);

        if (content != null && !content.isEmpty()) {
            etNote.setText(content);
        } else {
            etNote.setHint(R.string.note_hint);
        }
        etNote.requestFocus();

        builder.setCancelable(true);
        // Saving goes through NoteSaveClickListener with the EditText, and cancelling through
        // KeyboardDismissListener.
        builder.setPositiveButton(R.string.dialog_save, new NoteSaveClickListener(this,
                context, etNote));
        builder.setNegativeButton(android.R.string.cancel, new KeyboardDismissListener(this, context));

        return builder.create();
    }

    // 1 for a time in the future, -1 for one before the first allowed timestamp, else 0
    private int compareToToday(long millis) {
        if (millis > System.currentTimeMillis()) {
            return 1;
        } else if (millis < AppPreferences.getFirstTimestamp(getContext())) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Opens on the time picker only, seeded with the given hour, minute, clock format and calendar
     * date, with date ranges turned off. The boolean in the returned pair is always true.
     */
    Pair<Boolean, SublimeOptions> buildPickerOptions(Calendar cal, int hour, int minute, boolean is24hr) {
        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER);

        options.setDisplayOptions(3);
        options.setTimeParams(hour, minute, is24hr);
        options.setDateParams(cal);
        options.setCanPickDateRange(false);

        return new Pair<>(true, options);
    }

    /**
     * Implemented by the host activity and picked up in onAttach; the two save callbacks share one
     * argument list and differ only in whether the entry is new or existing.
     */
    public interface MoodSelectionListener {

        void onDiaryEntryAdded(MDiaryEntry entry);

        void onNewEntrySaved(MoodSelector selector, MDiaryEntry diaryEntry,
                             MMood mood, MMedicationEntry medicationEntry, MNote note,
                             ArrayList<MScaleEntry> scaleEntries, Date answeredOn, boolean update);

        void onMoodUpdated(MoodSelector moodSelector, MMood mood, boolean fromUser);

        void onExistingEntrySaved(MoodSelector selector, MDiaryEntry diaryEntry,
                                  MMood mood, MMedicationEntry medicationEntry, MNote note,
                                  ArrayList<MScaleEntry> scaleEntries, Date answeredOn, boolean update);
    }

    /**
     * Only the outer values -3, -2, 2 and 3 count; -1, 0 and 1 do not.
     */
    private boolean isExtremeMood(int value) {
        return value == -3 || value == -2 || value == 2 || value == 3;

    }

    /**
     * Reads the parts of an edited diary entry in the background and applies them on the UI
     * thread. The fragment is held through a WeakReference so the task does not keep it alive
     * after it is gone.
     */
    static class LoadMoodTask extends AsyncTask<MDiaryEntry, Float, Boolean> {
        private final WeakReference<MoodSelectionFragment> fragmentRef;
        private MMood mood;
        private MEnergyLevel energyLevel;
        private MAnxiety anxiety;
        private MSelfConfidence selfConfidence;
        private MMedicationEntry medication;
        private MNote note;

        LoadMoodTask(MoodSelectionFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Boolean doInBackground(MDiaryEntry... diaryEntries) {
            // Returns false for no argument or a null entry; the part fields then stay null and
            // onPostExecute changes no views.
            if (diaryEntries.length > 0) {
                MDiaryEntry diaryEntry = diaryEntries[0];
                if (diaryEntry == null) {
                    return false;
                }
                mood = diaryEntry.getMood();
                energyLevel = diaryEntry.getEnergyLevel();
                anxiety = diaryEntry.getAnxiety();
                selfConfidence = diaryEntry.getSelfConfidence();
                medication = diaryEntry.getMedication();
                note = diaryEntry.getNote();
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            MoodSelectionFragment fragment = fragmentRef.get();
            // Stops when the fragment has already been collected, since its views can no longer be
            // updated.
            if (fragment == null) return;

            // The loaded mood both moves the selector and replaces currentMood, so a later save
            // sends this object.
            if (mood != null) {
                fragment.mMoodSelector.setMood(mood);
                fragment.currentMood = mood;
            }

            if (energyLevel != null) {
                // Each stored value is turned back into a segment index with valueToIndex, the
                // inverse of what the build methods do on save.
                ToggleSegmentedGroupView v = fragment.mToggleSegmentedGroupViews.get(1);
                fragment.mToggleSegmentedGroupViews
                        .get(1).selectPosition(v.valueToIndex(energyLevel.getValue()));
            }

            if (anxiety != null) {
                ToggleSegmentedGroupView v = fragment.mToggleSegmentedGroupViews.get(0);
                fragment.mToggleSegmentedGroupViews
                        .get(0).selectPosition(v.valueToIndex(anxiety.getValue()));
            }

            if (selfConfidence != null) {
                ToggleSegmentedGroupView v = fragment.mToggleSegmentedGroupViews.get(2);
                fragment.mToggleSegmentedGroupViews
                        .get(2).selectPosition(v.valueToIndex(selfConfidence.getValue()));
            }

            if (medication != null) {
                ToggleSegmentedGroupView v = fragment.mToggleSegmentedGroupViews.get(3);
                fragment.mToggleSegmentedGroupViews
                        .get(3).selectPosition(v.valueToIndex(medication.getValue()));
            }

            // A stored note fills the note view and its buttons; entries without a note leave the
            // note area as it is.
            if (note != null) {
                fragment.setNoteText(note.getContent());
                fragment.updateNoteButtons();
            }

            // Tells the host about the loaded mood without a user flag; when the entry had no
            // mood, the value passed is null.
            if (fragment.listener != null) {
                fragment.listener.onMoodUpdated(fragment.mMoodSelector, mood, false);
            }
        }
    }
}
