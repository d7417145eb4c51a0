// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.a.a.g_2;
import com.raizlabs.android.dbflow.structure.h_2;

public class FastStoreModelTransaction {
    public static Builder c(h_2 adapter) {
        return new Builder(adapter, 1);
    }

    public static Builder d(h_2 adapter) {
        return new Builder(adapter, 2);
    }

    public static class Builder extends g_2.a_2 {
        Builder(h_2 adapter, int op) {
            super(adapter, op);
        }

        public g_2 build() {
            return a();
        }
    }
}
