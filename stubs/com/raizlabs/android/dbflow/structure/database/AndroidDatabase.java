// Stands in for DBFlow's AndroidDatabase: the database wrapper over android.database.sqlite; every value goes in as a bound parameter.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class AndroidDatabase implements DatabaseWrapper {
    public final SQLiteDatabase db;

    public AndroidDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    static void bind(SQLiteProgram p, List<Object> args) {
        for (int i = 0; args != null && i < args.size(); i++) {
            Object v = args.get(i);
            if (v == null) p.bindNull(i + 1);
            else if (v instanceof Boolean) p.bindLong(i + 1, (Boolean) v ? 1 : 0);
            else if (v instanceof Double || v instanceof Float) p.bindDouble(i + 1, ((Number) v).doubleValue());
            else if (v instanceof Number) p.bindLong(i + 1, ((Number) v).longValue());
            else if (v instanceof byte[]) p.bindBlob(i + 1, (byte[]) v);
            else p.bindString(i + 1, v.toString());
        }
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    /**
     * Each argument keeps its type when bound here (a Boolean as 1 or 0, a Float or Double as
     * REAL); DBFlow's rawQuery takes a String array instead, and those values are bound as text.
     */
    public Cursor rawQuery(String sql, List<Object> args) {
        return db.rawQueryWithFactory((d, driver, table, query) -> {
            bind(query, args);
            return new android.database.sqlite.SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    public long execute(String sql, List<Object> args, boolean insert) {
        try (SQLiteStatement s = db.compileStatement(sql)) {
            bind(s, args);
            return insert ? s.executeInsert() : s.executeUpdateDelete();
        }
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
