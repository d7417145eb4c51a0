// Stands in for DBFlow's com.raizlabs.android.dbflow.sqlcipher.SQLCipherOpenHelper: opens the database through the SQLCipher stand-in, creates tables and runs migrations.
package com.raizlabs.android.dbflow.sqlcipher;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public abstract class SQLCipherOpenHelper extends SQLiteOpenHelper implements com.raizlabs.android.dbflow.structure.a.l {
    final c_2 database;

    public SQLCipherOpenHelper(c_2 database, com.raizlabs.android.dbflow.structure.a.f_2 listener) {
        super(FlowManager.context, database.name + ".db", null, database.version);
        this.database = database;
    }

    protected abstract String getCipherSecret();

    public i a() {
        return new AndroidDatabase(getWritableDatabase(getCipherSecret()).db);
    }

    public void onCreate(SQLiteDatabase db) {
        database.upgrade(new AndroidDatabase(db.db), -1, database.version);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        database.upgrade(new AndroidDatabase(db.db), oldVersion, newVersion);
    }
}
