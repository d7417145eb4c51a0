// Stands in for DBFlow's com.raizlabs.android.dbflow.sqlcipher.SQLCipherOpenHelper: opens the database through the SQLCipher stand-in, creates tables and runs migrations.
package com.raizlabs.android.dbflow.sqlcipher;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public abstract class SQLCipherOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    final DatabaseDefinition database;

    /**
     * The listener argument is ignored in this stub, while DBFlow's helper passes it the create,
     * open and upgrade callbacks.
     */
    public SQLCipherOpenHelper(DatabaseDefinition database, DatabaseHelperListener listener) {
        super(FlowManager.context, database.name + ".db", null, database.version);
        this.database = database;
    }

    protected abstract String getCipherSecret();

    public DatabaseWrapper getDatabase() {
        return new AndroidDatabase(getWritableDatabase(getCipherSecret()).db);
    }

    public void onCreate(SQLiteDatabase db) {
        database.upgrade(new AndroidDatabase(db.db), -1, database.version);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        database.upgrade(new AndroidDatabase(db.db), oldVersion, newVersion);
    }
}
