/*
 * Maps MDetectedWarningSignsEntry objects to the two-column DetectedWarningSignsEntry table, whose
 * id is the target of the warningSignsEntryId foreign key in DetectedWarningSign. It follows the
 * same scheme as the sign adapter: r() inserts with the id, w() inserts without it, and A()
 * updates with a trailing id for WHERE. The statement helpers fill placeholders in exactly those
 * orders.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DetectedWarningSignsEntryAdapter extends ModelAdapter<MDetectedWarningSignsEntry> {
  public static final Property<Long> ID = new Property<>(MDetectedWarningSignsEntry.class, "id");

  public static final Property<Boolean> TRANSMITTED = new Property<>(MDetectedWarningSignsEntry.class, "transmitted");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,TRANSMITTED};

  public DetectedWarningSignsEntryAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final String s() {
    // This table declares no foreign keys of its own; the sign table references it, so deleting a
    // row here can cascade to the signs that point at it.
    return "CREATE TABLE IF NOT EXISTS `DetectedWarningSignsEntry`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER)";
  }

  @Override
  public final Class<MDetectedWarningSignsEntry> e() {
    return MDetectedWarningSignsEntry.class;
  }

  @Override
  public final String a() {
    return "`DetectedWarningSignsEntry`";
  }

  @Override
  public final void a(ContentValues values, MDetectedWarningSignsEntry model) {
    // transmitted is stored as 1 for true and 0 for false.
    values.put("`transmitted`", model.transmitted ? 1 : 0);
  }

  @Override
  public final void b(ContentValues values, MDetectedWarningSignsEntry model) {
    values.put("`id`", model.id);
    // Puts id first and then reuses the shared mapping for transmitted.
    a(values, model);
  }

  @Override
  public final void a(DatabaseStatement statement, MDetectedWarningSignsEntry model, int start) {
    // With only one non-id column, start + 1 is transmitted: the first placeholder of w() for
    // start 0, or the second of r() for start 1.
    statement.a(start + 1, model.transmitted ? 1L : 0L);
  }

  @Override
  public final void d(DatabaseStatement statement, MDetectedWarningSignsEntry model) {
    statement.a(1, model.id);
    // Id takes position 1 of r(), so transmitted moves to position 2.
    a(statement, model, 1);
  }

  @Override
  public final void a(DatabaseStatement statement, MDetectedWarningSignsEntry model) {
    statement.a(1, model.id);
  }

  @Override
  public final String r() {
    StringBuilder sb = new StringBuilder();
    sb.append("INSERT INTO `DetectedWarningSignsEntry`(`id`,`transmitted`) VALUES (?,?)");
    return sb.toString();
  }

  @Override
  public final String A() {
    StringBuilder sb = new StringBuilder();
    sb.append("UPDATE `DetectedWarningSignsEntry` SET `id`=?,`transmitted`=? WHERE `id`=?");
    return sb.toString();
  }

  @Override
  public final String u() {
    StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM `DetectedWarningSignsEntry` WHERE `id`=?");
    return sb.toString();
  }

  @Override
  public final void a(MDetectedWarningSignsEntry model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number e(MDetectedWarningSignsEntry model) {
    return model.id;
  }

  @Override
  public final void b(DatabaseStatement statement, MDetectedWarningSignsEntry model) {
    statement.a(1, model.id);
    statement.a(2, model.transmitted ? 1L : 0L);
    // Position 3 is the WHERE id of A(), so positions 1 and 3 carry the same id.
    statement.a(3, model.id);
  }

  @Override
  public final boolean a(MDetectedWarningSignsEntry model, DatabaseWrapper wrapper) {
    // Non-positive ids return false without querying; otherwise existence is checked by a count
    // query filtered on the id clause.
    return model.id > 0 && SQLite.selectCountOf().from(MDetectedWarningSignsEntry.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final ModelSaver<MDetectedWarningSignsEntry> p() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final MDetectedWarningSignsEntry j() {
    return new MDetectedWarningSignsEntry();
  }

  @Override
  public final OperatorGroup b(MDetectedWarningSignsEntry model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void a(FlowCursor cursor, MDetectedWarningSignsEntry model) {
    model.id = cursor.d("id");
    int index;
    index = cursor.getColumnIndex("transmitted");
    if (index != -1 && !cursor.isNull(index)) {
      // A missing or NULL transmitted column reads as false.
      model.transmitted = cursor.a(index);
    } else {
      model.transmitted = false;
    }
  }

  @Override
  public final String w() {
    StringBuilder sb = new StringBuilder();
    // Omits id so that AUTOINCREMENT assigns it.
    sb.append("INSERT INTO `DetectedWarningSignsEntry`(`transmitted`) VALUES (?)");
    return sb.toString();
  }
}
