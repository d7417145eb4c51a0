package com.elvonix.bip_app.model;

import c.f.a.a.e.a.a.b_2;

/**
 * Defines no table or write SQL. It only copies the value column of a row into a ValueRecord.
 */
public final class ValueRecordAdapter extends com.raizlabs.android.dbflow.structure.k<ValueRecord> {
    public static final b_2<Long> valueColumn;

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
        valueColumn = new b_2<Long>(ValueRecord.class, "value");
    }
}
