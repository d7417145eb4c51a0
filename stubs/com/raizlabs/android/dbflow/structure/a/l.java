// Stands in for DBFlow's OpenHelper (obfuscated name): gives the open database.
package com.raizlabs.android.dbflow.structure.a;

public interface l {
    i a();

    void close();
}
