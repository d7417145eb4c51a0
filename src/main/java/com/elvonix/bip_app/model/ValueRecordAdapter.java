package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Defines no table or write SQL. It only copies the value column of a row into a ValueRecord.
 */
public final class ValueRecordAdapter extends com.raizlabs.android.dbflow.structure.k<ValueRecord> {
    public static final Property<Long> valueColumn;

    public ValueRecordAdapter(final com.raizlabs.android.dbflow.config.c_2 database) {
        super(database);
    }

    @Override
    public final Class<ValueRecord> e() {
        return ValueRecord.class;
    }

    @Override
    public final void a(final com.raizlabs.android.dbflow.structure.a.j cursorReader, final ValueRecord valueRecord) {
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
