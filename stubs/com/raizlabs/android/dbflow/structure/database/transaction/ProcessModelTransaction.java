// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction: runs a step on each model.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class ProcessModelTransaction<T> implements ITransaction {
    public interface ProcessModel<T> {
        void processModel(T model, DatabaseWrapper wrapper);
    }

    final Builder<T> b;

    ProcessModelTransaction(Builder<T> b) {
        this.b = b;
    }

    public void execute(DatabaseWrapper wrapper) {
        for (T m : b.models) b.process.processModel(m, wrapper);
    }

    public static class Builder<T> {
        final ProcessModel<T> process;
        final List<T> models = new ArrayList<>();

        public Builder(ProcessModel<T> process) {
            this.process = process;
        }

        public Builder<T> addAll(List<T> list) {
            models.addAll(list);
            return this;
        }

        public ProcessModelTransaction<T> build() {
            return new ProcessModelTransaction<>(this);
        }
    }
}
