// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.InstanceAdapter (with RetrievalAdapter's part): makes and loads models from a cursor.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class InstanceAdapter<T> {
    public final DatabaseDefinition database;

    public InstanceAdapter(DatabaseDefinition database) {
        this.database = database;
    }

    public abstract Class<T> e();

    public abstract T j();

    public abstract void a(FlowCursor cursor, T model);
}
