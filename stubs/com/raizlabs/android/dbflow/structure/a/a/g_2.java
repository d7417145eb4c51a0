// Stands in for DBFlow's FastStoreModelTransaction (obfuscated name): deletes, inserts or saves a list of models in one transaction.
package com.raizlabs.android.dbflow.structure.a.a;

import com.raizlabs.android.dbflow.structure.a.i;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class g_2 implements h_2 {
    final com.raizlabs.android.dbflow.structure.h_2 adapter;
    final int op;
    final List models;

    g_2(a_2 b) {
        adapter = b.adapter;
        op = b.op;
        models = b.models;
    }

    public void a(i w) {
        if (op == 0) adapter.a(models, w);
        else if (op == 1) adapter.d(models, w);
        else adapter.b(models, w);
    }

    public static a_2 a(com.raizlabs.android.dbflow.structure.h_2 adapter) {
        return new a_2(adapter, 0);
    }

    public static a_2 b(com.raizlabs.android.dbflow.structure.h_2 adapter) {
        return new a_2(adapter, 1);
    }

    public static a_2 d(com.raizlabs.android.dbflow.structure.h_2 adapter) {
        return new a_2(adapter, 2);
    }

    public static class a_2 {
        final com.raizlabs.android.dbflow.structure.h_2 adapter;
        final int op;
        final List models = new ArrayList();

        protected a_2(com.raizlabs.android.dbflow.structure.h_2 adapter, int op) {
            this.adapter = adapter;
            this.op = op;
        }

        public a_2 a(List list) {
            models.addAll(list);
            return this;
        }

        public g_2 a() {
            return new g_2(this);
        }
    }
}
