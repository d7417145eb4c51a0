// Stands in for DBFlow's AndroidDatabaseStatement: collects the values an adapter binds, for AndroidDatabase.execute.
package com.raizlabs.android.dbflow.structure.database;

import java.util.ArrayList;
import java.util.List;

public class AndroidDatabaseStatement implements DatabaseStatement {
    /**
     * Values are only collected here; DBFlow's statement binds each one straight onto its
     * SQLiteStatement.
     */
    public final List<Object> args = new ArrayList<>();

    private void set(int index, Object value) {
        while (args.size() < index) args.add(null);
        args.set(index - 1, value);
    }

    public void a(int index) {
        set(index, null);
    }

    public void a(int index, long value) {
        set(index, value);
    }

    public void a(int index, double value) {
        set(index, value);
    }

    public void a(int index, Number value) {
        set(index, value);
    }

    public void b(int index, String value) {
        set(index, value);
    }

    public void b(int index, Number value) {
        set(index, value);
    }
}
