// Stands in for DBFlow's DatabaseWrapper (obfuscated name): the open database handle.
package com.raizlabs.android.dbflow.structure.a;

import android.database.Cursor;

import java.util.List;

public interface i {
    void execSQL(String sql);

    Cursor rawQuery(String sql, List<Object> args);

    long execute(String sql, List<Object> args, boolean insert);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
