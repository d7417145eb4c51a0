/*
 * Runs one mood entry flow. A MoodSelectionFragment picks the mood, medication, note and scale
 * values, then onNewEntrySaved keeps them in fields and swaps in a WarningSignSelectionFragment;
 * its onSelected hands everything to DbIntentService as a new diary entry and finishes. onCreate
 * picks the first fragment from the intent action: a notification's answered mood (which goes
 * straight to warning signs), an existing entry to edit, a past date, or a blank start. Edits are
 * saved by onExistingEntrySaved without the warning sign step. The kept fields survive recreation
 * as Gson JSON, and the status bar is tinted from the mood colour array.
 */
package com.elvonix.bip_app.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mikepenz.iconics.context.IconicsLayoutInflater;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.fragments.MoodSelectionFragment;
import com.elvonix.bip_app.fragments.WarningSignSelectionFragment;
import com.elvonix.bip_app.model.MDetectedWarningSign;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MMedicationEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MNote;
import com.elvonix.bip_app.model.MScaleEntry;
import com.elvonix.bip_app.processing.DbIntentService;
import com.elvonix.bip_app.sensing.MoodAlarmReceiver;
import com.elvonix.bip_app.util.ColorBlender;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.KeyBuilder;
import com.elvonix.bip_app.views.MoodSelector;

import java.util.ArrayList;
import java.util.Date;

/**
 * Hosts the mood selection and the following warning sign selection.
 */
public class MoodSelectionActivity extends AppCompatActivity
        implements MoodSelectionFragment.MoodSelectionListener,
                   WarningSignSelectionFragment.SelectionListener {
    /**
     * Passed to KeyBuilder for every action and key name below.
     */
    public static final String TAG = MoodSelectionActivity.class.getSimpleName();
    /**
     * Intent actions compared with getIntent().getAction() in onCreate to choose the first
     * fragment; any other or missing action falls to the blank start.
     */
    public static String warningSignsAction  = KeyBuilder.actionName(TAG, "WARNING_SIGNS");
    public static String editEntryAction  = KeyBuilder.actionName(TAG, "EDIT_ENTRY");
    public static String pastEntryAction  = KeyBuilder.actionName(TAG, "PAST_ENTRY");
    /**
     * diaryEntryExtra carries a Parcelable MDiaryEntry to edit and is reused as the fragment
     * argument key; dateExtra carries a long time stamp for a past entry.
     */
    public static String diaryEntryExtra = KeyBuilder.keyName(TAG, "diary_entry");
    public static String dateExtra = KeyBuilder.keyName(TAG, "date");
    /**
     * Saved-state keys written by onSaveInstanceState and read back in onCreate; dateStateKey is
     * written only when date is non-null, which is why onCreate checks for it.
     */
    private static final String moodStateKey = KeyBuilder.keyName(TAG, "state_mood");
    private static final String medicationStateKey = KeyBuilder.keyName(TAG, "state_medication");
    private static final String scaleEntriesStateKey = KeyBuilder.keyName(TAG, "state_scale_entries");
    private static final String noteStateKey = KeyBuilder.keyName(TAG, "state_note");
    private static final String dateStateKey = KeyBuilder.keyName(TAG, "state_date");

    /**
     * Filled once in onCreate from colors_mood_array and indexed by mood value plus 3, with index
     * 3 used when no mood is chosen yet.
     */
    private int[] moodColors;
    /**
     * Set to true only when onCreate receives an existing diary entry to edit.
     */
    boolean editing = false;

    // Values needed to transfer from MoodSelectionFragment to WarningSignSelectionFragment to DbIntentService
    MMood mood;
    MMedicationEntry medicationEntry;
    ArrayList<MScaleEntry> scaleEntries;
    MNote note;
    /**
     * Time of the entry; kept as epoch millis in saved state and left null after recreation if it
     * was null.
     */
    Date date;

    /**
     * Tints the status bar each time the selector changes the mood: the colour at index value + 3
     * (value -3 gives index 0, value 0 gives index 3) is blended with black at 0.8. A value
     * outside the range the array covers makes the lookup throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public void onMoodUpdated(MoodSelector moodSelector, MMood mood, boolean tooltip) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorBlender.blend(moodColors[mood.getValue() + 3], (Color.BLACK), 0.8f));
    }

    /**
     * Saves edits to an existing entry directly, skipping warning signs, then closes. Only when
     * exists() returns true does the entry get a new edit time stamp and status flag 1, with
     * transmitted set back to false; it is saved either way, with null warning signs.
     */
    @Override
    public void onExistingEntrySaved(MoodSelector moodSelector,
                                     MDiaryEntry existingDiaryEntry,
                                     MMood mood,
                                     MMedicationEntry medication,
                                     MNote note,
                                     ArrayList<MScaleEntry> scaleEntries,
                                     Date now,
                                     boolean tooltip) {
        if(existingDiaryEntry.exists()) {
            existingDiaryEntry.setUserEditedTs(System.currentTimeMillis());
            existingDiaryEntry.setStatusFlag(1);
            existingDiaryEntry.setTransmitted(false);
        }
        DbIntentService.saveDiaryEntry(getApplicationContext(), existingDiaryEntry, mood,
                medication, note, scaleEntries, now, null);
        Toast.makeText(this, R.string.mood_selection_successful, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Iconics factory has to be set before super.onCreate, where AppCompat installs its
        // own, because a LayoutInflater accepts only one factory; wrapping the AppCompat delegate
        // keeps AppCompat's widget inflation.
        androidx.core.view.LayoutInflaterCompat.setFactory(getLayoutInflater(), new IconicsLayoutInflater(getDelegate()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mood_selection);

        // Copies each colour out of the typed array, with 0 for any entry that is not a colour,
        // then recycles the array as TypedArray requires.
        final TypedArray colorsArray = getResources().obtainTypedArray(R.array.colors_mood_array);
        moodColors = new int[colorsArray.length()];
        for(int i = 0; i < colorsArray.length(); i++) {
            moodColors[i] = colorsArray.getColor(i, 0);
        }
        colorsArray.recycle();

        // After recreation the kept fields come back from the JSON strings that
        // onSaveInstanceState wrote; a field saved while null was written as JSON null and parses
        // back to null.
        if (savedInstanceState != null) {
            Gson stateGson = new Gson();
            mood = stateGson.fromJson(savedInstanceState.getString(moodStateKey), MMood.class);
            medicationEntry = stateGson.fromJson(savedInstanceState.getString(medicationStateKey), MMedicationEntry.class);
            scaleEntries = stateGson.fromJson(savedInstanceState.getString(scaleEntriesStateKey),
                    new TypeToken<ArrayList<MScaleEntry>>(){}.getType());
            note = stateGson.fromJson(savedInstanceState.getString(noteStateKey), MNote.class);
            if (savedInstanceState.containsKey(dateStateKey)) {
                date = new Date(savedInstanceState.getLong(dateStateKey));
            }
        }

        Intent intent = getIntent();
        // Notification path: the mood arrives as Gson JSON under the alarm receiver's mood extra.
        if (intent != null && intent.getAction() != null && intent.getAction().equals(warningSignsAction)) {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Cancels notification id 1 whenever this action is handled, including on
                // recreation.
                notificationManager.cancel(1);
            }

            Bundle extras = intent.getExtras();
            if (extras != null) {
                Gson gson = new Gson();
                mood = gson.fromJson(extras.getString(
                        MoodAlarmReceiver.ReceiverConstants.extraMood), MMood.class);
                if (mood != null) {
                    // The mood is marked answered with the time the activity opened, and the
                    // updated JSON, not the original extra, goes to the fragment.
                    mood.setAnswered(true);
                    mood.setAnsweredTs(System.currentTimeMillis());

                    Bundle args = new Bundle();
                    args.putString(MoodAlarmReceiver.ReceiverConstants.extraMood, gson.toJson(mood));
                    Fragment moodSelectionFragment = new MoodSelectionFragment();
                    moodSelectionFragment.setArguments(args);
                    // On recreation the fragment manager restores its own fragments, so adding
                    // here again would stack a duplicate; the fields were already restored above.
                    if (savedInstanceState == null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.fragment_container, moodSelectionFragment);
                        transaction.commit();

                        // Continue with the warning sign selection for the answered mood
                        onNewEntrySaved(null, new MDiaryEntry(), mood,
                                null, null, new ArrayList<MScaleEntry>(), DateUtils.now(), false);
                    }

                    // Tinted on every create of this path, including recreation.
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    //finally change the color
                    window.setStatusBarColor(ColorBlender.blend(moodColors[mood.getValue() + 3], (Color.BLACK), 0.8f));
                }
            }
        }else if (intent != null && intent.getAction() != null && intent.getAction().equals(editEntryAction)) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Edit path: the fragment gets the same Parcelable under diaryEntryExtra; if the
                // entry is missing, the container stays empty.
                MDiaryEntry diaryEntry = extras.getParcelable(diaryEntryExtra);
                if (diaryEntry != null) {
                    // Pass existing diary entry onto fragment for editing
                    editing = true;
                    Bundle args = new Bundle();
                    args.putParcelable(diaryEntryExtra, diaryEntry);
                    if (savedInstanceState == null) {
                        Fragment moodSelectionFragment = new MoodSelectionFragment();
                        moodSelectionFragment.setArguments(args);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.fragment_container, moodSelectionFragment);
                        transaction.commit();
                    }
                }
            }
        }else if (intent != null && intent.getAction() != null && intent.getAction().equals(pastEntryAction)) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // getLong returns 0 when the key is absent, so containsKey decides whether a date
                // was sent; this local date shadows the date field, which this branch does not
                // set.
                long date = extras.getLong(dateExtra);
                if (extras.containsKey(dateExtra) && savedInstanceState == null) {
                    // Pass date (a time stamp of a past date) onto fragment for logging
                    Bundle args = new Bundle();
                    args.putLong(dateExtra, date);
                    Fragment moodSelectionFragment = new MoodSelectionFragment();
                    moodSelectionFragment.setArguments(args);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fragment_container, moodSelectionFragment);
                    transaction.commit();
                }
            }
        }else {
            // Blank start: index 3 of the colour array, the slot for mood value 0, tints the
            // status bar.
            if (savedInstanceState == null) {
                //Create first fragment (default)
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_container, new MoodSelectionFragment());
                transaction.commit();
            }
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //finally change the color
            window.setStatusBarColor(ColorBlender.blend(moodColors[3], (Color.BLACK), 0.8f));
        }
    }

    /**
     * Second step: keeps the chosen values in fields for onSelected and onSaveInstanceState, then
     * replaces the mood fragment with a WarningSignSelectionFragment that gets the mood as JSON.
     * Adding the swap to the back stack lets the back key return to mood selection. The
     * notification path calls this directly with a null selector, an empty entry and the current
     * time.
     */
    @Override
    public void onNewEntrySaved(MoodSelector moodSelector,
                                MDiaryEntry newDiaryEntry,
                                MMood mood,
                                MMedicationEntry medication,
                                MNote note,
                                ArrayList<MScaleEntry> scaleEntries,
                                Date date,
                                boolean tooltip) {
        this.mood = mood;
        this.medicationEntry = medication;
        this.scaleEntries = scaleEntries;
        this.note = note;
        this.date = date;

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment warningSignSelectionFragment = new WarningSignSelectionFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString(WarningSignSelectionFragment.ARG_MOOD, gson.toJson(this.mood));
        warningSignSelectionFragment.setArguments(args);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, warningSignSelectionFragment);
        transaction.addToBackStack(MoodSelectionFragment.TAG);
        transaction.commit();
    }

    /**
     * Sets the deletion flag, resets transmitted and stamps the edit time before handing the entry
     * to DbIntentService.sendDeleteDiaryEntry, then shows a toast and closes.
     */
    @Override
    public void onDiaryEntryAdded(MDiaryEntry diaryEntry) {
        diaryEntry.setStatusFlag(-1); // Mark entry as deleted
        diaryEntry.setTransmitted(false);
        diaryEntry.setUserEditedTs(System.currentTimeMillis());
        DbIntentService.sendDeleteDiaryEntry(getApplicationContext(), diaryEntry);
        Toast.makeText(this, R.string.toast_successfully_removed_diary_entry, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Stores the kept fields as Gson JSON strings and the date as epoch millis only when set;
     * onCreate reverses this.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        outState.putString(moodStateKey, gson.toJson(mood));
        outState.putString(medicationStateKey, gson.toJson(medicationEntry));
        outState.putString(scaleEntriesStateKey, gson.toJson(scaleEntries));
        outState.putString(noteStateKey, gson.toJson(note));
        if (date != null) {
            outState.putLong(dateStateKey, date.getTime());
        }
    }

    /**
     * Callback from WarningSignSelectionFragment when warning sign selection is complete.
     */
    @Override
    public void onSelected(ArrayList<MDetectedWarningSign> detectedWarningSigns) {
        // Writes a fresh MDiaryEntry from the values kept by onNewEntrySaved or restored from
        // saved state, together with the selected warning signs.
        DbIntentService.saveDiaryEntry(getApplicationContext(),
                new MDiaryEntry(),
                mood,
                medicationEntry,
                note,
                scaleEntries,
                date,
                detectedWarningSigns);
        // A null or empty selection gets the plain mood toast instead.
        if (detectedWarningSigns != null && detectedWarningSigns.size() > 0) {
            Toast.makeText(this, R.string.mood_and_warning_sign_selection_successful, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.mood_selection_successful, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
