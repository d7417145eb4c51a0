/*
 * Reads ValueRecord objects from query results. It creates an empty ValueRecord and fills its only
 * field from the cursor's value column. It defines no table and no insert, update or delete
 * statements, because ValueRecord is a query model rather than a table row.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ValueRecordAdapter extends InstanceAdapter<ValueRecord> {
    public static final Property<Long> valueColumn;

    public ValueRecordAdapter(final DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<ValueRecord> e() {
        return ValueRecord.class;
    }

    @Override
    public final void a(final FlowCursor cursorReader, final ValueRecord valueRecord) {
        // The value field is package-private, which lets this adapter in the same package set it
        // directly.
        valueRecord.value = cursorReader.d("value");
    }

    @Override
    public final ValueRecord j() {
        return new ValueRecord();
    }

    static {
        valueColumn = new Property<Long>(ValueRecord.class, "value");
    }
}
