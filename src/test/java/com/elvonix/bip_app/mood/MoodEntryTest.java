/*
 * Robolectric tests that drive MoodSelectionActivity as a user would: tap the dial where it draws
 * a mood's stop, choose scale segments, add a note, pass the warning-sign page, then run the
 * started services and check the saved MDiaryEntry rows. Further tests check that a selection
 * survives recreation and that a date in the future blocks saving. touch reads the dial's private
 * geometry through field; pick and positive are static so other tests, such as PastDayEntryTest,
 * reuse them.
 */
package com.elvonix.bip_app.mood;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.MoodSelectionActivity;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.sensing.MoodAlarmReceiver;
import com.elvonix.bip_app.views.MoodSelector;
import com.elvonix.bip_app.views.ToggleSegmentedGroup;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoodEntryTest {

    /**
     * position is a child index in the scale's segmented group; an index outside it gives null and
     * a NullPointerException on the click.
     */
    static void pick(MoodSelectionActivity a, int group, int position) {
        ToggleSegmentedGroup g = a.findViewById(group).findViewById(R.id.toggleSegmentedGroup);
        g.getChildAt(position).performClick();
    }

    static void positive() {
        // The cast assumes the latest dialog is an androidx AlertDialog; idling afterwards runs
        // what the click posted.
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger down and up on the dial's stop for the mood, where the selector draws that stop. */
    static void touch(MoodSelectionActivity a, int mood) throws Exception {
        MoodSelector dial = a.findViewById(R.id.moodSelection_moodSelector);
        // The segment arrays are indexed by mood + 3, so moods -3 to 3 use indexes 0 to 6; the
        // stored value is an offset subtracted from the centre, e.g. mood 3 uses index 6 and mood
        // -3 index 0.
        float x = (int) field(dial, "centerX") - ((int[]) field(dial, "segmentX"))[mood + 3];
        float y = (int) field(dial, "centerY") - ((int[]) field(dial, "segmentY"))[mood + 3];
        // Down at time 0 and up at 10 ms on the same point make a tap with no movement, sent
        // through the dial's normal touch handling.
        dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * getDeclaredField only finds fields declared on MoodSelector itself, and throws
     * NoSuchFieldException if the name changes.
     */
    private static Object field(MoodSelector dial, String name) throws Exception {
        Field f = MoodSelector.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(dial);
    }

    @Test
    public void entryWithScalesNoteAndWarningSignsIsSaved() throws Exception {
        MoodSelectionActivity a = Robolectric.buildActivity(MoodSelectionActivity.class).setup().get();
        touch(a, 3);
        pick(a, R.id.moodSelector_toggleSegmentedGroupView0, 0);
        pick(a, R.id.moodSelector_toggleSegmentedGroupView1, 4);
        pick(a, R.id.moodSelector_toggleSegmentedGroupView3, 1);
        a.findViewById(R.id.btn_add_edit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.note_edit_alert_dialog_ed_note)).setText("slept badly");
        positive();
        // Next must be visible once a mood is chosen, before it is tapped.
        assertEquals(View.VISIBLE, a.findViewById(R.id.moodSelector_btnNext).getVisibility());
        a.findViewById(R.id.moodSelector_btnNext).performClick();
        ShadowLooper.idleMainLooper();
        positive(); // explanation of warning signs
        RecyclerView signs = a.findViewById(R.id.page_warning_sign_rcv);
        // The warning-sign list needs a layout pass before it has child rows; getChildAt(0) is
        // then the first sign.
        signs.measure(0, 0);
        signs.layout(0, 0, 1000, 2000);
        signs.getChildAt(0).performClick();
        a.findViewById(R.id.warning_sign_btnSelect).performClick();
        assertTrue(a.isFinishing());
        // A second, low entry goes through with no note, scales or selected sign, to check that it
        // is saved too.
        MoodSelectionActivity low = Robolectric.buildActivity(MoodSelectionActivity.class).setup().get();
        touch(low, -3);
        low.findViewById(R.id.moodSelector_btnNext).performClick();
        ShadowLooper.idleMainLooper();
        positive();
        low.findViewById(R.id.warning_sign_btnSelect).performClick();
        assertTrue(low.isFinishing());
        // Both entries are written only when the started services run here.
        Screens.runServices();

        List<MDiaryEntry> entries = SQLite.select().from(MDiaryEntry.class).queryList();
        // Rows are read in the order saved: index 0 is the first entry and index 1 the low one.
        assertEquals(2, entries.size());
        assertEquals(-3, entries.get(1).getMood().getValue());
        MDiaryEntry e = entries.get(0);
        assertEquals(3, e.getMood().getValue());
        assertTrue(e.getMood().isAnswered());
        assertEquals("slept badly", e.getNote().getContent());
        assertEquals(2, e.getAnxiety().getValue());
        assertEquals(6, e.getEnergyLevel().getValue());
        assertNull(e.getSelfConfidence());
        assertEquals(1, e.getMedication().getValue());
        // Two scale entries were stored for the three segments picked.
        assertEquals(2, e.getScaleEntries().size());
        assertEquals(1, e.getDetectedWarningSignsEntry().getList().size());
    }

    @Test
    public void selectionSurvivesRecreation() throws Exception {
        ActivityController<MoodSelectionActivity> entry = Robolectric.buildActivity(MoodSelectionActivity.class).setup();
        touch(entry.get(), 2);
        entry.get().findViewById(R.id.moodSelector_btnNext).performClick();
        ShadowLooper.idleMainLooper();
        positive();
        // recreate destroys and rebuilds the activity; the warning-sign button is still found
        // afterwards, and the saved mood 2 checked at the end shows the dial choice survived too.
        MoodSelectionActivity a = entry.recreate().get();
        a.findViewById(R.id.warning_sign_btnSelect).performClick();
        assertTrue(a.isFinishing());
        MMood mood = new MMood();
        mood.setValue(-1);
        // Builds the same kind of intent a reminder would send: the warning-sign action plus the
        // mood as Gson JSON.
        android.content.Intent prompt = new android.content.Intent(RuntimeEnvironment.getApplication(), MoodSelectionActivity.class)
                .setAction(MoodSelectionActivity.warningSignsAction)
                .putExtra(MoodAlarmReceiver.ReceiverConstants.extraMood, new Gson().toJson(mood));
        MoodSelectionActivity p = Robolectric.buildActivity(MoodSelectionActivity.class, prompt).setup().recreate().get();
        // After recreation the back stack holds one entry, so the page from the intent is not
        // pushed again.
        assertEquals(1, p.getSupportFragmentManager().getBackStackEntryCount());
        Screens.runServices();
        assertEquals(2, SQLite.select().from(MDiaryEntry.class).queryList().get(0).getMood().getValue());
    }

    @Test
    public void entryInTheFutureIsWarnedAndNotSaved() throws Exception {
        // dateExtra lies one day (86,400,000 ms) after now.
        android.content.Intent past = new android.content.Intent(RuntimeEnvironment.getApplication(), MoodSelectionActivity.class)
                .setAction(MoodSelectionActivity.pastEntryAction)
                .putExtra(MoodSelectionActivity.dateExtra, System.currentTimeMillis() + 86400000L);
        MoodSelectionActivity a = Robolectric.buildActivity(MoodSelectionActivity.class, past).setup().get();
        // Select is tapped with no mood chosen on the dial.
        a.findViewById(R.id.moodSelector_btnSelect).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());
        // The shown dialog is the warning; the activity stays open and no row is written.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Screens.runServices();
        assertTrue(SQLite.select().from(MDiaryEntry.class).queryList().isEmpty());
    }
}
