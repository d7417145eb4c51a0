/*
 * Checks two database exports under Robolectric. The debug screen's backup button writes
 * Documents/bipapp.db.db, which the test opens with the platform SQLite API to find the mood it
 * saved. The main menu's copy-to-SD item writes Documents/bipapp.db and starts a chooser. That
 * chooser wraps a SENDTO mail whose attachment is a FileProvider URI with read permission granted.
 */
package com.elvonix.bip_app.misc;

import com.elvonix.bip_app.Wait;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.DebugActivity;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MMood;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /** The debug screen's backup button exports the database with the rows just saved; the main menu's copy-to-SD exports it and offers it by mail. */
    @After
    public void drain() throws Exception {
        // Runs after every test, including failing ones.
        Wait.drain();
    }

    @Test
    public void exportAndShare() throws Exception {
        // One mood, with value 3, is saved before the screen opens.
        MMood mood = new MMood();
        mood.setValue(3);
        DatabaseUtils.save(mood);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        File docs = debug.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // The export finishes later, and the screen's text then ends with DB file exported.
        debug.findViewById(R.id.btnBackup).performClick();
        TextView text = debug.findViewById(R.id.textView2);
        Wait.until(() -> text.getText().toString().endsWith("DB file exported."));
        // The file is opened read-only so the check cannot alter it; try-with-resources closes
        // both the cursor and the database.
        try (android.database.sqlite.SQLiteDatabase exported = android.database.sqlite.SQLiteDatabase.openDatabase(
                new File(docs, "bipapp.db.db").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
             android.database.Cursor c = exported.rawQuery("SELECT value FROM Mood", null)) {
            // The first Mood row must exist and hold the saved value.
            assertTrue(c.moveToFirst());
            assertEquals(3, c.getInt(0));
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Drops the activities started during setup, so the next one read is the menu's chooser.
        shadowOf(main).clearNextStartedActivities();
        // Calls the menu handler directly with a fake item that carries the copy-to-SD id.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_copy_to_sd));
        // A one-element array lets the lambda store the intent it finds.
        Intent[] chooser = new Intent[1];
        Wait.until(() -> (chooser[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The chooser wraps the mail intent in EXTRA_INTENT.
        Intent mail = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        Uri stream = mail.getParcelableExtra(Intent.EXTRA_STREAM); // one the mail app may read
        // The attachment also appears as clip data, and the read-grant flag is set on the intent.
        assertEquals(stream, mail.getClipData().getItemAt(0).getUri());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("com.elvonix.bip_app.fileprovider", stream.getAuthority());
        assertEquals("bipapp.db", stream.getLastPathSegment());
        assertTrue(new File(docs, "bipapp.db").exists());

    }
}
