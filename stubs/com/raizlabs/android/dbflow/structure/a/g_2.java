// Stands in for DBFlow's DatabaseStatement (obfuscated name): binds values to a compiled statement.
package com.raizlabs.android.dbflow.structure.a;

public interface g_2 {
    void a(int index);

    void a(int index, long value);

    void a(int index, double value);

    void a(int index, Number value);

    void b(int index, String value);

    void b(int index, Number value);
}
