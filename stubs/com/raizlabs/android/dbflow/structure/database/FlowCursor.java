// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.FlowCursor: a cursor with typed "or default" readers.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    int x(String column) {
        int i = getColumnIndex(column);
        return i != -1 && !isNull(i) ? i : -1;
    }

    public boolean a(int index) {
        return getInt(index) == 1;
    }

    public double a(String column) {
        int i = x(column);
        return i < 0 ? 0 : getDouble(i);
    }

    public float b(String column) {
        int i = x(column);
        return i < 0 ? 0 : getFloat(i);
    }

    public int c(String column) {
        return a(column, 0);
    }

    public long d(String column) {
        return a(column, 0L);
    }

    public String e(String column) {
        int i = x(column);
        return i < 0 ? null : getString(i);
    }

    public int a(String column, int def) {
        int i = x(column);
        return i < 0 ? def : getInt(i);
    }

    public long a(String column, long def) {
        int i = x(column);
        return i < 0 ? def : getLong(i);
    }

    public Integer a(String column, Integer def) {
        int i = x(column);
        return i < 0 ? def : Integer.valueOf(getInt(i));
    }

    public Long a(String column, Long def) {
        int i = x(column);
        return i < 0 ? def : Long.valueOf(getLong(i));
    }

    public long getLongOrDefault(String column, long def) {
        return a(column, def);
    }
}
