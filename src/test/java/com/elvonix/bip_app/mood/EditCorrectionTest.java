/*
 * Robolectric tests that save a record for yesterday, open the matching dashboard section, tap
 * that day's row to start the editor, change a time through a picker and save, then run the
 * started services and read the database. editorFrom and correct are the shared steps. editorFrom
 * keeps both activity controllers in fields so that close can tear them down and reset the
 * database after each test. The sleep test reaches its picker through the dialog's view tree and
 * expects the save to be refused.
 */
package com.elvonix.bip_app.mood;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TimePicker;
import androidx.recyclerview.widget.RecyclerView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.EditActivity;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.util.DateUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditCorrectionTest {

    /**
     * Both values are milliseconds. YESTERDAY is computed once, when the class loads, as today's
     * local midnight minus 24 hours.
     */
    static final long HOUR = 3600000L, YESTERDAY = DateUtils.midnightToday().getTime() - 24 * HOUR;
    ActivityController<MainActivity> main;
    ActivityController<EditActivity> edit;

    /** Opens a dashboard section, taps the day row of its list and opens the editor it starts. */
    EditActivity editorFrom(int card, int list, int row) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis(); // day checks start today
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(card).performClick();
        // Runs the work the card click queued on the main thread, so the section's list exists
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView days = main.get().findViewById(list);
        // RecyclerView creates its rows only during layout, and Robolectric lays nothing out here,
        // so without these two calls findViewById(row) would return null; 1000 by 4000 pixels
        // leaves room for the rows.
        days.measure(0, 0);
        days.layout(0, 0, 1000, 4000);
        days.findViewById(row).performClick();
        // Robolectric records the intent the row click started instead of launching it, so the
        // editor is built from that intent.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        edit = Robolectric.buildActivity(EditActivity.class, intent).setup();
        return edit.get();
    }

    /** Sets a time in the picker behind an edit button and saves the correction. */
    static void correct(EditActivity editor, int button, int hour, int minute) {
        editor.findViewById(button).performClick();
        // The cast holds only if the edit button opened a TimePickerDialog as the latest dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // Confirming hands the time to the editor before the save menu item is clicked; saving
        // first would keep the old value.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(editor).clickMenuItem(R.id.action_edit_save);
    }

    /**
     * Depth-first search returning the first TimePicker in the tree, or null; the loop condition
     * also checks for ViewGroup, so leaf views skip the loop.
     */
    static TimePicker timePicker(View view) {
        if (view instanceof TimePicker) return (TimePicker) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TimePicker found = timePicker(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @After
    public void close() {
        if (edit != null) edit.pause().stop().destroy();
        main.pause().stop().destroy();
        // The tests read row 0 of each table, so rows left from one test must not reach the next.
        DatabaseManager.resetDatabase();
    }

    @Test
    public void workTimeCorrectionIsSaved() throws Exception {
        MLocationDay day = new MLocationDay();
        day.setDate(new java.util.Date(YESTERDAY));
        // Durations in milliseconds: 8 hours at home and 2 at work.
        day.setTimeHome(8 * HOUR);
        day.setTimeWork(2 * HOUR);
        day.save();
        EditActivity editor = editorFrom(R.id.dashboard_cv_work, R.id.detail_work_home_rv_container, R.id.work_home_list_item);
        // 4:30 in the picker is expected back as 4 × 3,600,000 + 1,800,000 = 16,200,000 ms of work
        // time.
        correct(editor, R.id.edit_work_home_worktime, 4, 30);
        assertEquals(editor.getString(R.string.edit_activity_toast_save), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        // Runs the IntentServices the save started, so the query below sees what they wrote.
        Screens.runServices();
        MLocationDay saved = SQLite.select().from(MLocationDay.class).queryList().get(0);
        assertEquals(4 * HOUR + HOUR / 2, saved.getTimeWork());
        // Home time is unchanged: only the corrected field moves.
        assertEquals(8 * HOUR, saved.getTimeHome());
        assertTrue(saved.isEdited());
    }

    @Test
    public void activityCorrectionIsSaved() throws Exception {
        MActivityDay day = new MActivityDay();
        day.setDate(new java.util.Date(YESTERDAY));
        day.setTimeWalking(HOUR);
        day.save();
        MLocationDay place = new MLocationDay();
        place.setDate(new java.util.Date(YESTERDAY));
        // Sports time sits in the location row; the last assert checks that correcting walking
        // time leaves it at one hour.
        place.setTimeSports(HOUR);
        place.save();
        EditActivity editor = editorFrom(R.id.dashboard_cv_activity, R.id.detail_activity_rv_container, R.id.detailed_activity_item_layout);
        correct(editor, R.id.edit_activity_walking, 1, 15);
        Screens.runServices();
        MActivityDay saved = SQLite.select().from(MActivityDay.class).queryList().get(0);
        // 1:15 gives 3,600,000 + 900,000 = 4,500,000 ms.
        assertEquals(HOUR + HOUR / 4, saved.getTimeWalking());
        assertTrue(saved.isEdited());
        assertEquals(HOUR, SQLite.select().from(MLocationDay.class).queryList().get(0).getTimeSports());
    }

    @Test
    public void sleepEndingBeforeItStartsIsRefused() throws Exception {
        MSleepTimeSpan span = new MSleepTimeSpan();
        // Sleep runs from 01:00 to 07:00 yesterday.
        span.setStart(YESTERDAY + HOUR);
        span.setEnd(YESTERDAY + 7 * HOUR);
        span.save();
        span.addInfosToDays();
        EditActivity editor = editorFrom(R.id.dashboard_cv_sleep, R.id.detail_sleep_rv_container, R.id.detail_sleep_list_item);
        editor.findViewById(R.id.edit_sleep_uptime).performClick();
        // Lets the picker dialog show before its view tree is read.
        ShadowLooper.idleMainLooper();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Hour 0 puts the wake time before the 01:00 start, which is what makes the values
        // incorrect.
        timePicker(picker).setHour(0);
        // The OK button is found by its text, since this dialog is not handled as a
        // TimePickerDialog.
        Screens.withText(picker, editor.getString(android.R.string.ok)).performClick();
        shadowOf(editor).clickMenuItem(R.id.action_edit_save);
        assertEquals(editor.getString(R.string.edit_sleep_incorrect_values), ShadowToast.getTextOfLatestToast());
        // A refused save leaves the editor open.
        assertFalse(editor.isFinishing());
        Screens.runServices();
        // The stored end is still 07:00 yesterday.
        assertEquals(YESTERDAY + 7 * HOUR, SQLite.select().from(MSleepTimeSpan.class).queryList().get(0).getEnd());
    }
}
