// Stands in for DBFlow's QueryTransaction (obfuscated name) and its single-result callback.
package com.raizlabs.android.dbflow.structure.a.a;

public class o {
    public interface d_2<T> {
        void a(o transaction, T result);
    }
}
