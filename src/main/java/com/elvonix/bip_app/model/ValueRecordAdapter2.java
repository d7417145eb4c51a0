/*
 * Fills LongValueModel instances from query results by creating empty models and copying the
 * single value column out of a cursor row. It has no table, insert or update SQL of its own.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ValueRecordAdapter2 extends InstanceAdapter<LongValueModel> {
  public static final Property<Long> VALUE = new Property<>(LongValueModel.class, "value");

  public ValueRecordAdapter2(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<LongValueModel> e() {
    return LongValueModel.class;
  }

  @Override
  public final void a(FlowCursor cursorReader, LongValueModel model) {
    // Only the column named value is read; any other columns in the row are ignored.
    model.value = cursorReader.d("value");
  }

  @Override
  public final LongValueModel j() {
    return new LongValueModel();
  }
}
