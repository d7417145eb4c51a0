/*
 * Lets the user sign in to Google with the Drive app-data scope, then lists, creates, restores and
 * deletes backup folders through a DriveHelper built for that account. driveHelper stays null
 * until onSignedIn runs, either from onCreate with a remembered account or from the sign-in
 * result; until then onBtnBackupClicked starts sign-in instead of a backup. A backup exports the
 * database and uploads the export and the files of shared_prefs into a new timestamped folder. A
 * restore downloads every child of a folder and writes each over its local file, then posts a
 * ZetaMarker, which this activity answers by reloading moods while it is registered on the
 * EventBus between onStart and onStop.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.BackupFileRCV;
import com.elvonix.bip_app.adapters.EventSubscriber;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.fragments.DeleteBackupDialogFragment;
import com.elvonix.bip_app.fragments.RestoreBackupDialogFragment;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.DriveHelper;
import com.elvonix.bip_app.util.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Backs up the database export and the preference files into a new folder of the app data space
 * on Google Drive, lists the backup folders, restores one on tap and deletes one on long tap.
 */
public class GoogleDriveBackupActivity extends AppCompatActivity implements EventSubscriber,
        RestoreBackupDialogFragment.RestoreBackupListener, DeleteBackupDialogFragment.OnDeleteBackupListener {
    public static final String TAG = "GoogleDriveBackupActivity";
    /**
     * Lets onActivityResult tell the sign-in result apart from any other activity result.
     */
    private static final int REQUEST_CODE_SIGN_IN = 4712;

    /**
     * These three are set by GoogleDriveBackupActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and unbind sets them back to null.
     */
    Toolbar mToolbar;
    TextView mTvAccount;
    RecyclerView mRvBackups;

    /**
     * Created with the activity, so it exists before onCreate attaches it to the list; its item
     * events reach this activity through EventSubscriber with a Drive File as the event.
     */
    private final BackupFileRCV adapter = new BackupFileRCV();
    /**
     * Null until onSignedIn; loadBackups, onRestoreConfirmed and onDeleteBackup use it without a
     * check, so they need a signed-in account first.
     */
    private DriveHelper driveHelper;

    /**
     * Queries asynchronously for the moods that are answered and not deleted, newest answer first
     * because orderBy gets false (descending), and passes only the first row to MoodColorListener.
     */
    public void loadMoods() {
        Where qb = SQLite.select().from(MMood.class).where(new SQLOperator[]{MoodAdapter.answeredProperty.eq(Boolean.valueOf(true))});
        qb.and(MoodAdapter.deletedProperty.eq(Boolean.valueOf(false)));
        qb.orderBy(MoodAdapter.answeredTsProperty, false);
        AsyncQuery asyncQuery = qb.async();
        asyncQuery.querySingleResultCallback(new MoodColorListener(this));
        asyncQuery.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_drive_backup);
        // Must come before setSupportActionBar and the RecyclerView setup, because it fills
        // mToolbar and mRvBackups.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The adapter reports item events to this activity, which opens the restore or delete
        // dialog for them.
        adapter.setListener(this);
        mRvBackups.setLayoutManager(new LinearLayoutManager(this));
        mRvBackups.setAdapter(adapter);

        // An account signed in before is used straight away.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            onSignedIn(account);
        }
    }

    /**
     * Asks for the email, which onSignedIn shows, and for DRIVE_APPDATA, the scope the credential
     * in onSignedIn uses; the result comes back in onActivityResult under REQUEST_CODE_SIGN_IN.
     */
    void onBtnAccountClicked() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DriveScopes.DRIVE_APPDATA))
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-in or a result without data is ignored, and a failed account task is
        // only logged, so driveHelper keeps its old value.
        if (requestCode == REQUEST_CODE_SIGN_IN && resultCode == RESULT_OK && data != null) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener(this, this::onSignedIn)
                    .addOnFailureListener(this, e -> Log.e(TAG, "Sign-in failed", e));
        }
    }

    /**
     * The Drive root URL is read from the default preferences under drive_root_url, falling back
     * to the string resource when that key is unset; the new DriveHelper replaces any earlier one.
     */
    private void onSignedIn(GoogleSignInAccount account) {
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(this,
                Collections.singleton(DriveScopes.DRIVE_APPDATA));
        credential.setSelectedAccount(account.getAccount());
        Drive drive = new Drive.Builder(new NetHttpTransport(), JacksonFactory.getDefaultInstance(), credential)
                .setApplicationName(getString(R.string.app_name))
                .setRootUrl(PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("drive_root_url", getString(R.string.drive_root_url)))
                .build();
        driveHelper = new DriveHelper(drive);
        mTvAccount.setText(account.getEmail());
        loadBackups();
    }

    /**
     * Replaces the adapter's whole list and redraws every row; on failure the old list stays and
     * the error is only logged.
     */
    private void loadBackups() {
        driveHelper.listBackupFolders().addOnSuccessListener(this, fileList -> {
            adapter.setFiles(fileList.getFiles());
            adapter.notifyDataSetChanged();
        }).addOnFailureListener(this, e -> Log.e(TAG, "Listing backups failed", e));
    }

    /**
     * Used both to collect preference files for a backup and as the target of every restored file
     * whose name doesn't end in .db.
     */
    private java.io.File sharedPrefsDir() {
        return new java.io.File(getApplicationInfo().dataDir, "shared_prefs");
    }

    /**
     * Without a Drive client this only starts sign-in; the user has to tap again once signed in.
     */
    void onBtnBackupClicked() {
        if (driveHelper == null) {
            onBtnAccountClicked();
            return;
        }
        // The list below expects the export as bipapp.db in the app's external documents
        // directory; a file missing there is skipped at upload time and not reported.
        DatabaseUtils.exportDatabase(this, "bipapp");
        List<java.io.File> backupFiles = new ArrayList<>();
        backupFiles.add(new java.io.File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "bipapp.db"));
        // listFiles returns null when the directory is missing or can't be read, and then no
        // preference files are added.
        java.io.File[] prefFiles = sharedPrefsDir().listFiles();
        if (prefFiles != null) {
            backupFiles.addAll(Arrays.asList(prefFiles));
        }

        // listBackupFolders finds the folder by "backup" in its name.
        String folderName = "backup_" + DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        // Uploads start only after the folder exists and run in parallel into it; whenAll fails if
        // any upload fails, and that failure is only logged.
        driveHelper.createFolder(folderName).addOnSuccessListener(this, folder -> {
            List<Task<File>> uploads = new ArrayList<>();
            for (java.io.File file : backupFiles) {
                // Files that don't exist are skipped, so with nothing to upload whenAll on the
                // empty list succeeds and the toast still shows.
                if (file.exists()) {
                    uploads.add(driveHelper.uploadFile(folder.getId(), file));
                }
            }
            Tasks.whenAll(uploads).addOnSuccessListener(this, ignored -> {
                Toast.makeText(this, R.string.backup_created, Toast.LENGTH_SHORT).show();
                loadBackups();
            }).addOnFailureListener(this, e -> Log.e(TAG, "Upload failed", e));
        }).addOnFailureListener(this, e -> Log.e(TAG, "Creating the backup folder failed", e));
    }

    /**
     * Writes every file of the backup folder over the file of the same name: ".db" files into the
     * databases, the rest into the preference files.
     */
    @Override
    public void onRestoreConfirmed(String fileId) {
        // Every child of the folder is downloaded in parallel, and nothing is written until all
        // downloads have succeeded, so a single failed download leaves every local file as it was.
        driveHelper.listChildren(fileId).addOnSuccessListener(this, children -> {
            List<Task<Pair<File, byte[]>>> downloads = new ArrayList<>();
            for (File child : children.getFiles()) {
                downloads.add(driveHelper.downloadFile(child.getId()));
            }
            Tasks.<Pair<File, byte[]>>whenAllSuccess(downloads).addOnSuccessListener(this, results -> {
                // Closed first, so that its open connection and write-ahead log don't outlive the restored file.
                DatabaseManager.resetDatabase();
                for (Pair<File, byte[]> result : results) {
                    String name = result.first.getName();
                    // Names ending in .db go to the databases directory, all others to
                    // shared_prefs under the same name; so bipapp.db lands at
                    // getDatabasePath("bipapp.db").
                    java.io.File target = name.endsWith(".db") ? getDatabasePath(name) : new java.io.File(sharedPrefsDir(), name);
                    // Leftover -wal and -shm files of the old database would no longer match the
                    // restored file; for preference files such files don't normally exist and
                    // delete just returns false.
                    new java.io.File(target.getPath() + "-wal").delete();
                    new java.io.File(target.getPath() + "-shm").delete();
                    FileUtils.writeBytes(result.second, target);
                }
                // Subscribers, this activity's onEvent among them, load their data again from the
                // restored files.
                EventBus.getDefault().post(new ZetaMarker());
                Toast.makeText(this, R.string.backup_restored, Toast.LENGTH_SHORT).show();
            }).addOnFailureListener(this, e -> Log.e(TAG, "Download failed", e));
        }).addOnFailureListener(this, e -> Log.e(TAG, "Listing the backup failed", e));
    }

    @Override
    public void onDeleteBackup(String fileId) {
        // The list is reloaded only on success; a failed delete is not logged or shown.
        driveHelper.deleteFile(fileId).addOnSuccessListener(this, ignored -> loadBackups());
    }

    /**
     * A tap on a backup asks whether to restore it.
     */
    @Override
    public void onEventUnregistered(Object event, Class clazz) {
        // The Drive id of the chosen folder travels in the dialog's arguments, so it survives the
        // dialog being recreated.
        RestoreBackupDialogFragment dialog = new RestoreBackupDialogFragment();
        Bundle args = new Bundle();
        // The event must be a Drive File, otherwise the cast throws ClassCastException.
        args.putString(RestoreBackupDialogFragment.ARG_FILE_ID, ((File) event).getId());
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), RestoreBackupDialogFragment.TAG);
    }

    /**
     * A long tap on a backup asks whether to delete it.
     */
    @Override
    public void onEventRegistered(Object event, Class clazz) {
        // Same pattern as the restore dialog, with the Drive id of the folder to delete in the
        // arguments.
        DeleteBackupDialogFragment dialog = new DeleteBackupDialogFragment();
        Bundle args = new Bundle();
        args.putString(DeleteBackupDialogFragment.ARG_FILE_ID, ((File) event).getId());
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), DeleteBackupDialogFragment.TAG);
    }

    /**
     * Delivered on the main thread, and only while this activity is registered, between onStart
     * and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZetaMarker event) {
        loadMoods();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; EventBus throws if an object registers twice, so
        // the two calls must stay balanced.
        EventBus.getDefault().register(this);
        // Moods load each time the activity becomes visible, not only after a restore.
        loadMoods();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
