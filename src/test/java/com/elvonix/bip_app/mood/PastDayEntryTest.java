/*
 * Tests for diary entries on past days, built on DiaryTest's diary, click and entries helpers and
 * its static controller. Before each test the database is reset and the install time set to now;
 * after each the diary activity is torn down and the database reset again. One test adds an entry
 * through the diary's add button, the other checks which day an entry at midnight falls on.
 */
package com.elvonix.bip_app.mood;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.DiaryDayAdapter;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.activities.MoodSelectionActivity;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.util.DateUtils;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PastDayEntryTest {

    @Before
    public void clean() {
        DatabaseManager.resetDatabase(); // rows other tests left
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis(); // day checks start today
    }

    @After
    public void close() {
        // Relies on every test having opened the diary through DiaryTest.diary(), which sets this
        // controller.
        DiaryTest.controller.pause().stop().destroy();
        DatabaseManager.resetDatabase();
    }

    @Test
    public void entryAddedToAPastDayIsSavedOnThatDay() throws Exception {
        // Two days before today's midnight: midnight minus 172,800,000 ms.
        long twoDaysAgo = DateUtils.midnightToday().getTime() - 2 * 86400000L;
        MActivityDay past = new MActivityDay();
        past.setDate(new Date(twoDaysAgo));
        // An activity row for that day gives the diary a day to add to.
        past.save();
        MainActivity main = DiaryTest.diary();
        DiaryTest.click(main.findViewById(R.id.diary_day_fab_add));
        Intent add = shadowOf(main).getNextStartedActivity();
        // The add button must ask for a past entry rather than a current one.
        assertEquals(MoodSelectionActivity.pastEntryAction, add.getAction());
        MoodSelectionActivity entry = Robolectric.buildActivity(MoodSelectionActivity.class, add).setup().get();
        // Only a scale is set before selecting; the dial is not touched.
        MoodEntryTest.pick(entry, R.id.moodSelector_toggleSegmentedGroupView1, 2);
        entry.findViewById(R.id.moodSelector_btnSelect).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(entry.isFinishing());
        Screens.runServices();

        MDiaryEntry saved = DiaryTest.entries().get(0);
        // The entry is stamped at 20:00 of that day, twoDaysAgo + 72,000,000 ms, within one minute
        // (60,000 ms).
        assertEquals(twoDaysAgo + 20 * 3600000L, saved.getTimestamp(), 60000);
        assertEquals(twoDaysAgo + 20 * 3600000L, saved.getMood().getAnsweredTs(), 60000);
        DiaryDayAdapter days = (DiaryDayAdapter) ((RecyclerView) main.findViewById(R.id.diary_day_rv)).getAdapter();
        assertEquals(1, days.getDay(days.getPositionForDate(new Date(twoDaysAgo))).getEntries().size()); // shown on that day
    }

    @Test
    public void diaryOpensWithNoDaysAndKeepsAnEntryAtMidnight() throws Exception {
        // Opening and closing the diary first checks that it starts on an empty database before
        // rows are added.
        DiaryTest.diary(); // no day rows yet
        DiaryTest.controller.pause().stop().destroy();
        // Day rows are made for three days and two days before today's midnight.
        long start = DateUtils.midnightToday().getTime() - 3 * 86400000L;
        for (long ts : new long[]{start, start + 86400000L}) {
            MActivityDay day = new MActivityDay();
            day.setDate(new Date(ts));
            day.save();
        }
        // 90,000,000 ms is 86,400,000 + 3,600,000.
        for (long ts : new long[]{start + 86400000L, start + 90000000L}) { // the second day's start, and an hour later
            MDiaryEntry entry = new MDiaryEntry();
            entry.setTimestamp(ts);
            entry.save();
        }
        MainActivity main = DiaryTest.diary();
        DiaryDayAdapter days = (DiaryDayAdapter) ((RecyclerView) main.findViewById(R.id.diary_day_rv)).getAdapter();
        // Both entries count for the second day, so an entry exactly at its midnight belongs to
        // the day that starts there.
        assertEquals(2, days.getDay(days.getPositionForDate(new Date(start + 86400000L))).getEntries().size());
    }
}
