/*
 * Round-trips DBFlow models under Robolectric: two moods, a note, and a diary entry linking one
 * mood to the note are saved, queried, updated and deleted. The checks show that the answered
 * filter works through MoodAdapter's property and that loaded entries resolve their mood and note
 * rows. They also show that an entry sees later updates to its mood.
 */
package com.elvonix.bip_app.mood;

import static org.junit.Assert.*;

import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.model.MNote;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real models saved, queried, updated and deleted through the app's adapters. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void modelsRoundTrip() {
        MMood low = new MMood();
        low.setValue(-2);
        low.setAnswered(true);
        low.save();
        MMood high = new MMood();
        high.setValue(3);
        high.save();
        // Ids are assigned on save and increase with each insert.
        assertTrue(high.getId() > low.getId());
        MNote note = new MNote();
        note.setContent("calm day");
        note.save();
        MDiaryEntry entry = new MDiaryEntry();
        entry.setMood(low);
        entry.setNote(note);
        entry.setTimestamp(1000L);
        entry.save();

        // Only low was marked answered.
        List<MMood> answered = SQLite.select().from(MMood.class).where(MoodAdapter.answeredProperty.eq(true)).queryList();
        assertEquals(1, answered.size());
        assertEquals(-2, answered.get(0).getValue());
        MDiaryEntry loaded = SQLite.select().from(MDiaryEntry.class).querySingle();
        assertEquals("calm day", loaded.getNote().getContent());
        assertEquals(-2, loaded.getMood().getValue());

        low.setValue(-1);
        low.update();
        // The entry reloads its mood from the table, so the update shows through.
        assertEquals(-1, SQLite.select().from(MDiaryEntry.class).querySingle().getMood().getValue());
        // Deleting high leaves only low.
        high.delete();
        assertFalse(high.exists());
        assertEquals(1, SQLite.select().from(MMood.class).queryList().size());
    }
}
