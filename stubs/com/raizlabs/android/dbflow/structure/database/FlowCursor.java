// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.FlowCursor.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;

public class FlowCursor extends com.raizlabs.android.dbflow.structure.a.j {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public long getLongOrDefault(String column, long def) {
        return a(column, def);
    }
}
