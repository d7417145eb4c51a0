// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper: opens a plain android.database.sqlite database; the password is taken but nothing is encrypted.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper h;

    public SQLiteOpenHelper(Context context, String name, Object factory, int version) {
        // The factory argument is ignored; the platform helper gets null and so uses its default
        // cursor factory.
        h = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
            }

            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int o, int n) {
                SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), o, n);
            }

            public void onOpen(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onOpen(new SQLiteDatabase(db));
            }
        };
    }

    /**
     * Any password opens the file, whereas SQLCipher fails to open an encrypted file when given a
     * wrong key.
     */
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        try {
            return new SQLiteDatabase(h.getWritableDatabase());
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public synchronized void close() {
        h.close();
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
