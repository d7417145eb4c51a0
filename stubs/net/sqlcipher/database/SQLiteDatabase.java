// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase: hands every call on to android.database.sqlite; it does NOT encrypt.
package net.sqlcipher.database;

import android.database.Cursor;

public class SQLiteDatabase {
    public final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void rawExecSQL(String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }
}
