package com.elvonix.bip_app.mood;

import static org.junit.Assert.*;

import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.model.MNote;
import java.util.List;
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
        assertTrue(high.getId() > low.getId());
        MNote note = new MNote();
        note.setContent("calm day");
        note.save();
        MDiaryEntry entry = new MDiaryEntry();
        entry.setMood(low);
        entry.setNote(note);
        entry.setTimestamp(1000L);
        entry.save();

        List<MMood> answered = c.f.a.a.e.a.t.a().a(MMood.class).a(MoodAdapter.answeredProperty.b(true)).i();
        assertEquals(1, answered.size());
        assertEquals(-2, answered.get(0).getValue());
        MDiaryEntry loaded = c.f.a.a.e.a.t.a().a(MDiaryEntry.class).j();
        assertEquals("calm day", loaded.getNote().getContent());
        assertEquals(-2, loaded.getMood().getValue());

        low.setValue(-1);
        low.update();
        assertEquals(-1, c.f.a.a.e.a.t.a().a(MDiaryEntry.class).j().getMood().getValue());
        high.delete();
        assertFalse(high.exists());
        assertEquals(1, c.f.a.a.e.a.t.a().a(MMood.class).i().size());
    }
}
