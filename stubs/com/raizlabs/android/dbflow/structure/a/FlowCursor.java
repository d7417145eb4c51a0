// Stands in for DBFlow's FlowCursor (copy in the obfuscated package).
package com.raizlabs.android.dbflow.structure.a;

import android.database.Cursor;

public class FlowCursor extends com.raizlabs.android.dbflow.structure.database.FlowCursor {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }
}
