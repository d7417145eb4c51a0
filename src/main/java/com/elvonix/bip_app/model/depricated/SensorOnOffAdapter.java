/*
 * Maps MSensorOnOff objects to rows of the SensorOnOff SQLite table and back through a DBFlow
 * ModelAdapter. It has four data columns (a transmitted flag, a timestamp, an integer action and a
 * text debugInfo) plus an autoincrement id. The positional binding methods have to match the
 * placeholder order of the SQL strings returned below, and the cursor read fills the model in the
 * same column order. Changing a column means changing all of these together, along with
 * allColumns.
 */
package com.elvonix.bip_app.model.depricated;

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

public final class SensorOnOffAdapter extends ModelAdapter<MSensorOnOff> {

  public static final Property<Long> idColumn
      = new Property<>(MSensorOnOff.class, "id");

  public static final Property<Boolean> transmittedColumn
      = new Property<>(MSensorOnOff.class, "transmitted");

  public static final Property<Long> timestampColumn
      = new Property<>(MSensorOnOff.class, "timestamp");

  public static final Property<Integer> actionColumn
      = new Property<>(MSensorOnOff.class, "action");

  public static final Property<String> debugInfoColumn
      = new Property<>(MSensorOnOff.class, "debugInfo");

  /**
   * Follows the column order of the CREATE TABLE string, id first.
   */
  public static final IProperty[] allColumns = new IProperty[]{idColumn, transmittedColumn, timestampColumn, actionColumn, debugInfoColumn};

  public SensorOnOffAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void a(ContentValues contentValues, MSensorOnOff model) {
    // The flag is stored as 1 or 0 in an INTEGER column. The id is left out so that AUTOINCREMENT
    // can supply it.
    contentValues.put("`transmitted`", model.transmitted ? 1 : 0);
    contentValues.put("`timestamp`", model.getTimestamp());
    contentValues.put("`action`", model.getAction());
    contentValues.put("`debugInfo`", model.getDebugInfo());
  }

  @Override
  public final void b(ContentValues contentValues, MSensorOnOff model) {
    contentValues.put("`id`", model.id);
    a(contentValues, model);
  }

  @Override
  public final void a(DatabaseStatement statementBinder, MSensorOnOff model) {
    // Passes only the id at position 1, the lone placeholder of the DELETE string.
    statementBinder.a(1, model.id);
  }

  @Override
  public final void a(DatabaseStatement statementBinder, MSensorOnOff model, int start) {
    statementBinder.a(start + 1, model.transmitted ? 1L : 0L);
    statementBinder.a(start + 2, model.getTimestamp());
    statementBinder.a(start + 3, model.getAction());
    // debugInfo, the one TEXT column, goes through a different statement method than the numeric
    // values above.
    statementBinder.b(start + 4, model.getDebugInfo());
  }

  @Override
  public final void d(DatabaseStatement statementBinder, MSensorOnOff model) {
    statementBinder.a(1, model.id);
    // The id at 1 plus the offset call gives five values, matching the INSERT that names id.
    a(statementBinder, model, 1);
  }

  @Override
  public final void b(DatabaseStatement statementBinder, MSensorOnOff model) {
    statementBinder.a(1, model.id);
    // The counter moves from 2 to 6, so the closing id fills the sixth placeholder, the WHERE id=?
    // one.
    int index = 2;
    statementBinder.a(index++, model.transmitted ? 1L : 0L);
    statementBinder.a(index++, model.getTimestamp());
    statementBinder.a(index++, model.getAction());
    statementBinder.b(index++, model.getDebugInfo());
    statementBinder.a(index, model.id);
  }

  @Override
  public final boolean a(MSensorOnOff model, DatabaseWrapper wrapper) {
    // A non-positive id returns false with no query. Otherwise a count of rows with this id
    // decides the result.
    return model.id > 0 && SQLite.selectCountOf().from(MSensorOnOff.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup b(MSensorOnOff model) {
    OperatorGroup conditionGroup = OperatorGroup.clause();
    conditionGroup.and(idColumn.eq(Long.valueOf(model.id)));
    return conditionGroup;
  }

  @Override
  public final void a(FlowCursor reader, MSensorOnOff model) {
    model.id = reader.d("id");
    // A missing column (index -1) or a NULL value both leave transmitted false.
    int index = reader.getColumnIndex("transmitted");
    if (index != -1 && !reader.isNull(index)) {
      model.transmitted = reader.a(index);
    } else {
      model.transmitted = false;
    }
    model.setTimestamp(reader.d("timestamp"));
    model.setAction(reader.c("action"));
    // The text column is read with a different cursor method than the timestamp and action, and
    // this method makes no missing-column check for it.
    model.setDebugInfo(reader.e("debugInfo"));
  }

  @Override
  public final Number e(MSensorOnOff model) {
    return model.id;
  }

  @Override
  public final void a(MSensorOnOff model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final MSensorOnOff j() {
    return new MSensorOnOff();
  }

  @Override
  public final Class<MSensorOnOff> e() {
    return MSensorOnOff.class;
  }

  @Override
  public final String a() {
    return "`SensorOnOff`";
  }

  @Override
  public final String r() {
    return "INSERT INTO `SensorOnOff`(`id`,`transmitted`,`timestamp`,`action`,`debugInfo`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String A() {
    return "UPDATE `SensorOnOff` SET `id`=?,`transmitted`=?,`timestamp`=?,`action`=?,`debugInfo`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    return "DELETE FROM `SensorOnOff` WHERE `id`=?";
  }

  @Override
  public final String s() {
    // debugInfo is the only column declared TEXT; every other column is INTEGER.
    return "CREATE TABLE IF NOT EXISTS `SensorOnOff`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `timestamp` INTEGER, `action` INTEGER, `debugInfo` TEXT)";
  }

  @Override
  public final String w() {
    return "INSERT INTO `SensorOnOff`(`transmitted`,`timestamp`,`action`,`debugInfo`) VALUES (?,?,?,?)";
  }

  @Override
  public final ModelSaver<MSensorOnOff> p() {
    return new AutoIncrementModelSaver<>();
  }

}
