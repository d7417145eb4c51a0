/*
 * Maps MPowerSupply objects to rows of the PowerSupply SQLite table and back through a DBFlow
 * ModelAdapter. Values leave the model in one of two ways: as named ContentValues, or by position,
 * where the order must match the placeholders in the INSERT, UPDATE and DELETE strings further
 * down. Rows come back from a cursor and are copied into the model field by field. SQLite assigns
 * the id through AUTOINCREMENT. Adding or reordering a column therefore means changing the SQL
 * strings, every binding method, the cursor read and allColumns together.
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

public final class PowerSupplyAdapter extends ModelAdapter<MPowerSupply> {

  public static final Property<Long> idColumn
      = new Property<>(MPowerSupply.class, "id");

  public static final Property<Boolean> transmittedColumn
      = new Property<>(MPowerSupply.class, "transmitted");

  public static final Property<Boolean> chargingColumn
      = new Property<>(MPowerSupply.class, "charging");

  public static final Property<Integer> chargerTypeColumn
      = new Property<>(MPowerSupply.class, "chargerType");

  public static final Property<Integer> batteryLevelColumn
      = new Property<>(MPowerSupply.class, "batteryLevel");

  public static final Property<Long> dataTsColumn
      = new Property<>(MPowerSupply.class, "dataTs");

  /**
   * Lists the column properties in the same order as the columns in the CREATE TABLE string.
   */
  public static final IProperty[] allColumns = new IProperty[]{idColumn, transmittedColumn, chargingColumn, chargerTypeColumn, batteryLevelColumn, dataTsColumn};

  public PowerSupplyAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void a(ContentValues contentValues, MPowerSupply model) {
    // Booleans are stored as 1 or 0 because transmitted and charging are INTEGER columns. The id
    // is left out here so that SQLite can assign it.
    contentValues.put("`transmitted`", model.transmitted ? 1 : 0);
    contentValues.put("`charging`", model.isCharging() ? 1 : 0);
    contentValues.put("`chargerType`", model.getChargerType());
    contentValues.put("`batteryLevel`", model.getBatteryLevel());
    contentValues.put("`dataTs`", model.getDataTs());
  }

  @Override
  public final void b(ContentValues contentValues, MPowerSupply model) {
    contentValues.put("`id`", model.id);
    // Puts the id first, then reuses the id-free method above for the other five columns.
    a(contentValues, model);
  }

  @Override
  public final void a(DatabaseStatement statementBinder, MPowerSupply model) {
    // Only the id is passed, at position 1, which is the single placeholder in the DELETE string.
    statementBinder.a(1, model.id);
  }

  @Override
  public final void a(DatabaseStatement statementBinder, MPowerSupply model, int start) {
    statementBinder.a(start + 1, model.transmitted ? 1L : 0L);
    statementBinder.a(start + 2, model.isCharging() ? 1L : 0L);
    statementBinder.a(start + 3, model.getChargerType());
    statementBinder.a(start + 4, model.getBatteryLevel());
    statementBinder.a(start + 5, model.getDataTs());
  }

  @Override
  public final void d(DatabaseStatement statementBinder, MPowerSupply model) {
    statementBinder.a(1, model.id);
    // An offset of 1 keeps the id at position 1, which gives the six values the INSERT string that
    // names id expects.
    a(statementBinder, model, 1);
  }

  @Override
  public final void b(DatabaseStatement statementBinder, MPowerSupply model) {
    statementBinder.a(1, model.id);
    // The counter runs from 2 to 7, so the final id lands on the seventh placeholder, the one in
    // WHERE id=?.
    int index = 2;
    statementBinder.a(index++, model.transmitted ? 1L : 0L);
    statementBinder.a(index++, model.isCharging() ? 1L : 0L);
    statementBinder.a(index++, model.getChargerType());
    statementBinder.a(index++, model.getBatteryLevel());
    statementBinder.a(index++, model.getDataTs());
    statementBinder.a(index, model.id);
  }

  @Override
  public final boolean a(MPowerSupply model, DatabaseWrapper wrapper) {
    // A non-positive id counts as not stored, and no query is made. Otherwise the row exists when
    // the count of rows with this id finds one.
    return model.id > 0 && SQLite.selectCountOf().from(MPowerSupply.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup b(MPowerSupply model) {
    OperatorGroup conditionGroup = OperatorGroup.clause();
    conditionGroup.and(idColumn.eq(Long.valueOf(model.id)));
    return conditionGroup;
  }

  @Override
  public final void a(FlowCursor reader, MPowerSupply model) {
    model.id = reader.d("id");
    // A missing transmitted column gives index -1. Like a NULL value, it falls back to false
    // instead of being read.
    int index = reader.getColumnIndex("transmitted");
    if (index != -1 && !reader.isNull(index)) {
      model.transmitted = reader.a(index);
    } else {
      model.transmitted = false;
    }
    int index2 = reader.getColumnIndex("charging");
    if (index2 != -1 && !reader.isNull(index2)) {
      model.setCharging(reader.a(index2));
    } else {
      model.setCharging(false);
    }
    // Unlike the two boolean columns, these reads go by name, and this method makes no
    // missing-column or NULL check for them.
    model.setChargerType(reader.c("chargerType"));
    model.setBatteryLevel(reader.c("batteryLevel"));
    model.setDataTs(reader.d("dataTs"));
  }

  @Override
  public final Number e(MPowerSupply model) {
    return model.id;
  }

  @Override
  public final void a(MPowerSupply model, Number id) {
    // Any Number is narrowed to long, so an Integer 7 and a Long 7 both set the id to 7L.
    model.id = id.longValue();
  }

  @Override
  public final MPowerSupply j() {
    return new MPowerSupply();
  }

  @Override
  public final Class<MPowerSupply> e() {
    return MPowerSupply.class;
  }

  @Override
  public final String a() {
    return "`PowerSupply`";
  }

  @Override
  public final String r() {
    return "INSERT INTO `PowerSupply`(`id`,`transmitted`,`charging`,`chargerType`,`batteryLevel`,`dataTs`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String A() {
    return "UPDATE `PowerSupply` SET `id`=?,`transmitted`=?,`charging`=?,`chargerType`=?,`batteryLevel`=?,`dataTs`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    return "DELETE FROM `PowerSupply` WHERE `id`=?";
  }

  @Override
  public final String s() {
    // IF NOT EXISTS lets this statement run against a database that already has the table without
    // failing.
    return "CREATE TABLE IF NOT EXISTS `PowerSupply`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `charging` INTEGER, `chargerType` INTEGER, `batteryLevel` INTEGER, `dataTs` INTEGER)";
  }

  @Override
  public final String w() {
    return "INSERT INTO `PowerSupply`(`transmitted`,`charging`,`chargerType`,`batteryLevel`,`dataTs`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final ModelSaver<MPowerSupply> p() {
    return new AutoIncrementModelSaver<>();
  }

}
