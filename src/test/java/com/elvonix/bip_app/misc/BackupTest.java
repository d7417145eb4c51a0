/*
 * Runs the Google Drive backup screen through a whole backup cycle under Robolectric: sign-in,
 * creating a backup, restoring it over later changes, and deleting it. The test passes a temporary
 * folder to StandIns.drive and expects the uploaded file to appear there, so it can compare the
 * upload with the local database export. The static helpers save and read MMood rows, read the
 * first row of the backup list, or accept the latest dialog. mood and moods are package-visible,
 * so other tests in this package can call them.
 */
package com.elvonix.bip_app.misc;

import com.elvonix.bip_app.Wait;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.StandIns;
import com.elvonix.bip_app.activities.GoogleDriveBackupActivity;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MMood;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.After;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards; the uploaded backup files
     * are expected to land here.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A detached RecyclerView has no child views until it is measured and laid out; the 1000x2000
     * bounds leave room for at least the first row.
     */
    private static String row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Throws NullPointerException if the list has no rows, since getChildAt(0) then returns
        // null.
        return ((TextView) list.getChildAt(0).findViewById(R.id.item_backup_title)).getText().toString();
    }

    /**
     * Runs queued main-thread work first, so a dialog shown from a posted task is the latest one;
     * then accepts it. Fails if no dialog has been shown.
     */
    private static void confirm() {
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Saves one answered mood with the given value, stamped with the current time.
     */
    static void mood(int value) {
        MMood m = new MMood();
        m.setValue(value);
        m.setAnswered(true);
        m.setAnsweredTs(System.currentTimeMillis());
        DatabaseUtils.save(m);
    }

    /**
     * Returns the values of every stored mood in query order; queryList is used untyped, so each
     * element is cast.
     */
    static List<Integer> moods() {
        List<Integer> values = new ArrayList<>();
        for (Object m : SQLite.select().from(MMood.class).queryList()) values.add(((MMood) m).getValue());
        return values;
    }

    /**
     * Runs after every test, including failing ones.
     */
    @After
    public void drain() throws Exception {
        Wait.drain();
    }

    /** Backup before sign-in asks to sign in; then back up, list, restore over changed settings and moods, delete. */
    @Test
    public void backupListRestoreDelete() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist.
        GoogleDriveBackupActivity activity = Robolectric.buildActivity(GoogleDriveBackupActivity.class).setup().get();
        File driveFolder = tmp.newFolder();
        StandIns.drive(activity, driveFolder);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // This marker is set before the backup and changed after it; it must read yes again once
        // the backup is restored.
        prefs.edit().putString("backed_up", "yes").commit();
        // An extra preferences file whose XML is deleted after the backup, to show that restore
        // does not recreate it.
        activity.getSharedPreferences("gone", 0).edit().putString("k", "v").commit();
        // a file that claims a purchase rides along in the backup and comes back on restore
        activity.getSharedPreferences("play_billing", 0).edit().putStringSet("inapp", Collections.singleton("valuation_3")).commit();
        // One mood, with value 2, exists when the backup is made.
        mood(2);
        TextView account = activity.findViewById(R.id.tv_backup_account);
        RecyclerView list = activity.findViewById(R.id.rv_backups);

        // While signed out, the create button starts the sign-in flow for a result instead of
        // backing up.
        activity.findViewById(R.id.btn_backup_create).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A result whose data intent is empty leaves the screen signed out.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.backup_not_signed_in), account.getText().toString());
        // Passing the sign-in intent back as the data signs in; the screen then shows the account
        // and an empty backup list.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn);
        ShadowLooper.idleMainLooper();
        assertEquals("local@localhost", account.getText().toString());
        assertEquals(activity.getString(R.string.no_backup_available), row(list));

        // Now that the user is signed in, the same button creates a backup, and the first row
        // changes to an entry that starts with the backup_from text.
        activity.findViewById(R.id.btn_backup_create).performClick();
        Wait.until(() -> row(list).startsWith(activity.getString(R.string.backup_from)));
        assertEquals(activity.getString(R.string.backup_created), ShadowToast.getTextOfLatestToast());
        // The backup first exports the database to Documents/bipapp.db; at least one file in the
        // folder must match that export byte for byte.
        byte[] export = Files.readAllBytes(new File(activity.getExternalFilesDir("Documents"), "bipapp.db").toPath());
        boolean dbUploaded = false;
        for (File f : driveFolder.listFiles()) dbUploaded |= java.util.Arrays.equals(export, Files.readAllBytes(f.toPath()));
        assertTrue(dbUploaded);

        // Changes made after the backup: the marker becomes changed and a second mood, -2, is
        // added.
        prefs.edit().putString("backed_up", "changed").commit();
        mood(-2);
        assertEquals(List.of(2, -2), moods());
        File gone = new File(activity.getApplicationInfo().dataDir, "shared_prefs/gone.xml");
        assertTrue(gone.delete());
        // Clicking a row asks whether to restore that backup; confirm accepts.
        list.getChildAt(0).performClick();
        confirm();
        Wait.until(() -> activity.getString(R.string.backup_restored).equals(ShadowToast.getTextOfLatestToast()));
        File restored = new File(activity.getApplicationInfo().dataDir, "shared_prefs/" + activity.getPackageName() + "_preferences.xml");
        // The default-preferences XML holds the backed-up value again, not changed.
        assertTrue(new String(Files.readAllBytes(restored.toPath())).contains(">yes<"));
        assertFalse(gone.exists()); // restore writes only into files that exist
        // The database is replaced by the backed-up copy, so the later -2 mood is gone.
        assertEquals(List.of(2), moods());
        // Even with the purchase file restored, a fresh MainActivity keeps the premium header icon
        // invisible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.INVISIBLE, main.findViewById(R.id.header_iv_premium).getVisibility());

        // A long click asks whether to delete the backup; once that is confirmed, the list shows
        // the empty row again.
        list.getChildAt(0).performLongClick();
        confirm();
        Wait.until(() -> row(list).equals(activity.getString(R.string.no_backup_available)));
    }
}
