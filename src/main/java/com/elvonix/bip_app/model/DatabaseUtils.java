/*
 * Wraps single-model writes and transactions on BiPAppDatabase, and copies the database file into
 * the app's external Documents folder. The DatabaseDefinition is looked up once, in the static
 * initializer, so FlowManager has to be initialized before this class is first used. Every method
 * is synchronized on this class. That orders them against each other but not against
 * DatabaseManager's methods, which lock a different class.
 */
package com.elvonix.bip_app.model;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * Utility class for common database access operations
 *
 */
public class DatabaseUtils {
    public static final String TAG = "c";

    private static final DatabaseDefinition DATABASE;

    static {
        DATABASE = FlowManager.getDatabase(BiPAppDatabase.class);
    }

    /**
     * A null model is ignored rather than raising an error; insert, save and update use the same
     * guard.
     */
    public static synchronized void delete(BaseModel model) {
        if (model != null) {
            model.delete();
        }
    }

    public static synchronized void insert(BaseModel model) {
        if (model != null) {
            model.insert();
        }
    }

    public static synchronized void save(BaseModel model) {
        if (model != null) {
            model.save();
        }
    }

    public static synchronized void update(BaseModel model) {
        if (model != null) {
            model.update();
        }
    }

    public static synchronized void executeTransaction(ITransaction transaction) {
        DATABASE.executeTransaction(transaction);
    }
    /**
     * Copies bipapp.db to a file named after user, so "u42" becomes u42.db in the external
     * Documents directory. Returns false when that directory is missing or not writable, or when
     * any exception is thrown; the exception's message is not logged.
     */
    public static synchronized boolean exportDatabase(Context context, String user)   {

        try {
            File sd_ex = context.getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS);
            // getExternalFilesDir returns null when shared storage is not available.
            if (sd_ex == null) {
                return false;
            }
                Log.i(TAG,"Wrote database to " + sd_ex.getCanonicalPath());

                if (sd_ex.canWrite()) {

                String  backupDBPath = user + ".db";
                    Log.d(TAG, "DB backup path: " + backupDBPath);
                    File  currentDB = context.getDatabasePath("bipapp.db");
                    File backupDB = new File(sd_ex, backupDBPath);

                    // When no database file exists yet, nothing is copied and true is still
                    // returned.
                    if (currentDB.exists()) {
                        // Rows still in the write-ahead log go into the file before it is copied.
                        try (android.database.Cursor checkpoint = DATABASE.getWritableDatabase().rawQuery("PRAGMA wal_checkpoint(TRUNCATE)", null)) {
                            checkpoint.moveToFirst();
                        }
                        // FileOutputStream opens without append, so an earlier backup with the
                        // same name is truncated and replaced. Both channels close when the block
                        // ends.
                        try (FileChannel src = new FileInputStream(currentDB).getChannel();
                             FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                            dst.transferFrom(src, 0, src.size());
                        }
                    }
                    return true;
                }
            else {
                Log.e(TAG, "No permission to write to sdcard");
                return false;
            }
        }
        catch (Exception e) {
            Log.e(TAG, "Could not export database");
            return false;
        }
    }
}
