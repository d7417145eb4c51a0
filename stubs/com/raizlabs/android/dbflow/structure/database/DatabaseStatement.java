// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.DatabaseStatement: binds values to a compiled statement.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {
    void a(int index);

    void a(int index, long value);

    void a(int index, double value);

    void a(int index, Number value);

    void b(int index, String value);

    void b(int index, Number value);
}
