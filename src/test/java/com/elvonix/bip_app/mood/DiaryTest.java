/*
 * Creates a mood entry, then edits and deletes it through the diary page of MainActivity under
 * Robolectric. Entries are saved from MoodSelectionActivity, and Screens.runServices is called
 * after each save before the database is checked. diary builds MainActivity and switches it to the
 * diary. It keeps the activity's controller in a static field, so the test can tear the activity
 * down at the end.
 */
package com.elvonix.bip_app.mood;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.activities.MoodSelectionActivity;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.util.DateUtils;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    /**
     * Returns every diary entry row, including deleted ones.
     */
    static List<MDiaryEntry> entries() {
        return SQLite.select().from(MDiaryEntry.class).queryList();
    }

    /**
     * Clicks, then runs queued main-thread work so the UI reflects the click.
     */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Set by diary and used at the end of the test to destroy that activity.
     */
    static org.robolectric.android.controller.ActivityController<MainActivity> controller;

    static MainActivity diary() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_diary));
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void dayBrowsedEntryEditedAndDeleted() throws Exception {
        // An activity day for today exists before the entry is made.
        MActivityDay today = new MActivityDay();
        today.setDate(DateUtils.midnightToday());
        today.save();
        MoodSelectionActivity entry = Robolectric.buildActivity(MoodSelectionActivity.class).setup().get();
        MoodEntryTest.pick(entry, R.id.moodSelector_toggleSegmentedGroupView0, 1);
        entry.findViewById(R.id.moodSelector_btnSelect).performClick();
        Screens.runServices();

        MainActivity main = diary();
        View card = main.findViewById(R.id.diary_entry_container);
        assertNotNull(card);
        click(card);
        click(main.findViewById(R.id.diary_entry_edit_iv));
        // The edit icon starts MoodSelectionActivity with the edit action, and the editor is built
        // from that intent.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(MoodSelectionActivity.editEntryAction, edit.getAction());
        MoodSelectionActivity editor = Robolectric.buildActivity(MoodSelectionActivity.class, edit).setup().get();
        ShadowLooper.idleMainLooper();
        MoodEntryTest.pick(editor, R.id.moodSelector_toggleSegmentedGroupView0, 3);
        editor.findViewById(R.id.moodSelector_btnSelect).performClick();
        Screens.runServices();
        // Editing changes the existing entry instead of adding a new one.
        assertEquals(1, entries().size());
        assertEquals(5, entries().get(0).getAnxiety().getValue());
        assertEquals(Integer.valueOf(1), entries().get(0).getStatusFlag());

        // Keeps clicking the card until its delete icon shows; the loop never ends if the icon
        // never appears.
        do click(main.findViewById(R.id.diary_entry_container));
        while (main.findViewById(R.id.diary_entry_delete_iv).getVisibility() != View.VISIBLE);
        click(main.findViewById(R.id.diary_entry_delete_iv));
        // Accepts the delete confirmation.
        MoodEntryTest.positive();
        Screens.runServices();
        // Deletion only flags the entry and its mood, so both rows remain.
        assertTrue(entries().get(0).isDeleted());
        assertTrue(entries().get(0).getMood().isDeleted());
        RecyclerView day = main.findViewById(R.id.diary_entry_rv);
        assertEquals(4, day.getAdapter().getItemViewType(1)); // the day shows "no entries"
        controller.pause().stop().destroy(); // leaves the (static) EventBus to the next test

    }
}
