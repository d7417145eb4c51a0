/*
 * Maps MEnergyLevel objects to the SQLite table `EnergyLevel` for DBFlow, with four columns: id,
 * transmitted, timestamp and value. Static Property fields name the columns, and the string
 * methods give the SQL. The other overrides copy fields into ContentValues or numbered statement
 * positions, or back from a cursor. Those positions are fixed by the column order of the CREATE
 * statement. A new column must be added to the SQL strings, allColumnProperties and each filling
 * and reading method at once.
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

/**
 * This class is used to generate the table for {@link MEnergyLevel},
 * and handle all the interactions and relations with it.
 */
public final class EnergyLevelAdapter extends ModelAdapter<MEnergyLevel> {
  public static final Property<Long> idColumn = new Property<Long>(
      MEnergyLevel.class, "id");

  public static final Property<Boolean> transmittedColumn = new Property<Boolean>(
      MEnergyLevel.class, "transmitted");

  public static final Property<Long> timestampColumn = new Property<Long>(
      MEnergyLevel.class, "timestamp");

  public static final Property<Integer> valueColumn = new Property<Integer>(
      MEnergyLevel.class, "value");

  /**
   * Same order as the columns declared in s().
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{idColumn,transmittedColumn,timestampColumn,valueColumn};

  public EnergyLevelAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<MEnergyLevel> e() {
    return MEnergyLevel.class;
  }

  @Override
  public final String a() {
    return "`EnergyLevel`";
  }

  @Override
  public final ModelSaver<MEnergyLevel> p() {
    return new AutoIncrementModelSaver<MEnergyLevel>();
  }

  @Override
  public final MEnergyLevel j() {
    return new MEnergyLevel();
  }

  @Override
  public final void b(ContentValues values, MEnergyLevel model) {
    // Writes the id, then delegates the remaining three columns to a(values, model) so both
    // variants stay consistent.
    values.put("`id`", Long.valueOf(model.id));
    a(values, model);
  }

  @Override
  public final void a(ContentValues values, MEnergyLevel model) {
    // transmitted becomes 1 or 0 to fit its INTEGER column.
    values.put("`transmitted`", Integer.valueOf(model.transmitted ? 1 : 0));
    values.put("`timestamp`", Long.valueOf(model.getTimestamp()));
    values.put("`value`", Integer.valueOf(model.getValue()));
  }

  @Override
  public final void d(DatabaseStatement sqLiteStatement, MEnergyLevel model) {
    // Position 1 takes the id, and a(statement, model, 1) then fills positions 2 to 4, matching
    // the four placeholders of r().
    sqLiteStatement.a(1, model.id);
    a(sqLiteStatement, model, 1);
  }

  /** Binds all columns followed by the id for the WHERE clause of the update statement. */
  @Override
  public final void b(DatabaseStatement sqLiteStatement, MEnergyLevel model) {
    // Positions 1 to 4 follow the SET list of A(), and position 5 repeats the id for the WHERE
    // clause, so both must carry the same value.
    sqLiteStatement.a(1, model.id);
    sqLiteStatement.a(2, model.transmitted ? 1L : 0L);
    sqLiteStatement.a(3, model.getTimestamp());
    sqLiteStatement.a(4, model.getValue());
    sqLiteStatement.a(5, model.id);
  }

  @Override
  public final void a(DatabaseStatement sqLiteStatement, MEnergyLevel model, int start) {
    // Offsets 1 to 3 from start: start 1 gives positions 2 to 4 for r(), and start 0 gives 1 to 3
    // for the id-less INSERT of w().
    sqLiteStatement.a(start + 1, model.transmitted ? 1L : 0L);
    sqLiteStatement.a(start + 2, model.getTimestamp());
    sqLiteStatement.a(start + 3, model.getValue());
  }

  @Override
  public final void a(MEnergyLevel model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number e(MEnergyLevel model) {
    return model.id;
  }

  @Override
  public final String s() {
    return "CREATE TABLE IF NOT EXISTS `EnergyLevel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `timestamp` INTEGER, `value` INTEGER)";
  }

  @Override
  public final String r() {
    return "INSERT INTO `EnergyLevel`(`id`,`transmitted`,`timestamp`,`value`) VALUES (?,?,?,?)";
  }

  @Override
  public final String w() {
    // Leaves the id out, so SQLite assigns it through AUTOINCREMENT.
    return "INSERT INTO `EnergyLevel`(`transmitted`,`timestamp`,`value`) VALUES (?,?,?)";
  }

  @Override
  public final String A() {
    return "UPDATE `EnergyLevel` SET `id`=?,`transmitted`=?,`timestamp`=?,`value`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    return "DELETE FROM `EnergyLevel` WHERE `id`=?";
  }

  @Override
  public final void a(DatabaseStatement sqLiteStatement, MEnergyLevel model) {
    sqLiteStatement.a(1, model.id);
  }

  @Override
  public final void a(FlowCursor cursor, MEnergyLevel model) {
    model.id = cursor.d("id");
    int index_transmitted = cursor.getColumnIndex("transmitted");
    // A missing column (index -1) or an SQL NULL yields false, while timestamp and value are read
    // by name without such a check.
    if(index_transmitted != -1 && !cursor.isNull(index_transmitted)) {
      model.transmitted = cursor.a(index_transmitted);
    } else {
      model.transmitted = false;
    }
    model.setTimestamp(cursor.d("timestamp"));
    model.setValue(cursor.c("value"));
  }

  @Override
  public final boolean a(MEnergyLevel model, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false without any query; otherwise a count filtered by the id
    // clause from b(model) decides.
    return model.id > 0L && SQLite.selectCountOf().from(MEnergyLevel.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup b(MEnergyLevel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idColumn.eq(Long.valueOf(model.id)));
    return clause;
  }
}
