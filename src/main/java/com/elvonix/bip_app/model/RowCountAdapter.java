/*
 * Fills RowCount objects from query results: j creates an empty instance, and the two-argument a
 * sets its count using the column named count. countProperty names that same column for building
 * queries, and the field is package-private so this adapter can assign it.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class RowCountAdapter extends InstanceAdapter<RowCount> {
  public static final Property<Long> countProperty =
      new Property<Long>(RowCount.class, "count");

  public RowCountAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<RowCount> e() {
    return RowCount.class;
  }

  @Override
  public final void a(FlowCursor cursor, RowCount model) {
    model.count = cursor.d("count");
  }

  @Override
  public final RowCount j() {
    return new RowCount();
  }
}
