// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction: deletes, inserts or saves a list of models in one transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FastStoreModelTransaction implements ITransaction {
    final ModelAdapter adapter;
    final int op;
    final List models;

    FastStoreModelTransaction(Builder b) {
        adapter = b.adapter;
        op = b.op;
        models = b.models;
    }

    public void execute(DatabaseWrapper w) {
        if (op == 0) adapter.a(models, w);
        else if (op == 1) adapter.d(models, w);
        else adapter.b(models, w);
    }

    public static Builder deleteBuilder(ModelAdapter adapter) {
        return new Builder(adapter, 0);
    }

    public static Builder insertBuilder(ModelAdapter adapter) {
        return new Builder(adapter, 1);
    }

    public static Builder saveBuilder(ModelAdapter adapter) {
        return new Builder(adapter, 2);
    }

    public static class Builder {
        final ModelAdapter adapter;
        final int op;
        final List models = new ArrayList();

        protected Builder(ModelAdapter adapter, int op) {
            this.adapter = adapter;
            this.op = op;
        }

        public Builder addAll(List list) {
            models.addAll(list);
            return this;
        }

        public FastStoreModelTransaction build() {
            return new FastStoreModelTransaction(this);
        }
    }
}
