// Stands in for DBFlow's ProcessModelTransaction (obfuscated name).
package com.raizlabs.android.dbflow.structure.a.a;

import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

import java.util.List;

public class k {
    public static class a_2<T> extends ProcessModelTransaction.Builder<T> {
        public a_2(ProcessModelTransaction.ProcessModel<T> process) {
            super(process);
        }

        public a_2<T> a(List<T> models) {
            addAll(models);
            return this;
        }

        public ProcessModelTransaction<T> a() {
            return build();
        }
    }
}
