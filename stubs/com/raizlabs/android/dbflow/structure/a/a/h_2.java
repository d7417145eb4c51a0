// Stands in for DBFlow's ITransaction (obfuscated name).
package com.raizlabs.android.dbflow.structure.a.a;

public interface h_2 {
    void a(com.raizlabs.android.dbflow.structure.a.i wrapper);
}
