// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.DatabaseWrapper: the open database handle.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;

import java.util.List;

public interface DatabaseWrapper {
    void execSQL(String sql);

    Cursor rawQuery(String sql, List<Object> args);

    long execute(String sql, List<Object> args, boolean insert);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
