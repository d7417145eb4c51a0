/*
 * Maps MSensorStatus objects to rows of the SensorStatus SQLite table and back through a DBFlow
 * ModelAdapter. Each row holds an autoincrement id, a transmitted flag, a dataTs value, seven
 * integer status fields and a text debugInfo. Values go out as named ContentValues or by position,
 * and positions 1 to 12 must line up with the placeholders of the SQL strings below. The cursor
 * read copies each column back into the model. With eleven columns, any change has to be repeated
 * in the SQL strings, both binding paths, the cursor read and allColumns, or values shift into the
 * wrong columns.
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

public final class SensorStatusAdapter extends ModelAdapter<MSensorStatus> {

  public static final Property<Long> idColumn
      = new Property<>(MSensorStatus.class, "id");

  public static final Property<Boolean> transmittedColumn
      = new Property<>(MSensorStatus.class, "transmitted");

  public static final Property<Long> dataTsColumn
      = new Property<>(MSensorStatus.class, "dataTs");

  public static final Property<Integer> googleServicesColumn
      = new Property<>(MSensorStatus.class, "googleServices");

  public static final Property<Integer> locationSensorColumn
      = new Property<>(MSensorStatus.class, "locationSensor");

  public static final Property<Integer> activitySensorColumn
      = new Property<>(MSensorStatus.class, "activitySensor");

  public static final Property<Integer> gpsColumn
      = new Property<>(MSensorStatus.class, "gps");

  public static final Property<Integer> permissionLocationColumn
      = new Property<>(MSensorStatus.class, "permissionLocation");

  public static final Property<Integer> wifiConnectionColumn
      = new Property<>(MSensorStatus.class, "wifiConnection");

  public static final Property<Integer> gsmConnectionColumn
      = new Property<>(MSensorStatus.class, "gsmConnection");

  public static final Property<String> debugInfoColumn
      = new Property<>(MSensorStatus.class, "debugInfo");

  /**
   * Holds all eleven column properties in the table's column order.
   */
  public static final IProperty[] allColumns = new IProperty[]{idColumn, transmittedColumn, dataTsColumn, googleServicesColumn, locationSensorColumn, activitySensorColumn, gpsColumn, permissionLocationColumn, wifiConnectionColumn, gsmConnectionColumn, debugInfoColumn};

  public SensorStatusAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void a(ContentValues contentValues, MSensorStatus model) {
    // transmitted becomes 1 or 0 for its INTEGER column. The id is left out so that SQLite can
    // assign it on insert.
    contentValues.put("`transmitted`", model.transmitted ? 1 : 0);
    // dataTs is read straight from the model field, while the other values use getters.
    contentValues.put("`dataTs`", model.dataTs);
    contentValues.put("`googleServices`", model.getGoogleServices());
    contentValues.put("`locationSensor`", model.getLocationSensor());
    contentValues.put("`activitySensor`", model.getActivitySensor());
    contentValues.put("`gps`", model.getGps());
    contentValues.put("`permissionLocation`", model.getPermissionLocation());
    contentValues.put("`wifiConnection`", model.getWifiConnection());
    contentValues.put("`gsmConnection`", model.getGsmConnection());
    contentValues.put("`debugInfo`", model.getDebugInfo());
  }

  @Override
  public final void b(ContentValues contentValues, MSensorStatus model) {
    // Adds the id, then delegates to the id-free method for the remaining ten columns.
    contentValues.put("`id`", model.id);
    a(contentValues, model);
  }

  @Override
  public final void a(DatabaseStatement statementBinder, MSensorStatus model) {
    // Only the id is passed, at position 1, matching the single placeholder in the DELETE string.
    statementBinder.a(1, model.id);
  }

  @Override
  public final void a(DatabaseStatement statementBinder, MSensorStatus model, int start) {
    statementBinder.a(start + 1, model.transmitted ? 1L : 0L);
    statementBinder.a(start + 2, model.dataTs);
    statementBinder.a(start + 3, model.getGoogleServices());
    statementBinder.a(start + 4, model.getLocationSensor());
    statementBinder.a(start + 5, model.getActivitySensor());
    statementBinder.a(start + 6, model.getGps());
    statementBinder.a(start + 7, model.getPermissionLocation());
    statementBinder.a(start + 8, model.getWifiConnection());
    statementBinder.a(start + 9, model.getGsmConnection());
    // The TEXT column goes through a different statement method than the nine numeric values
    // before it.
    statementBinder.b(start + 10, model.getDebugInfo());
  }

  @Override
  public final void d(DatabaseStatement statementBinder, MSensorStatus model) {
    statementBinder.a(1, model.id);
    // The id at 1 followed by positions 2 to 11 gives the eleven values of the INSERT that names
    // id.
    a(statementBinder, model, 1);
  }

  @Override
  public final void b(DatabaseStatement statementBinder, MSensorStatus model) {
    statementBinder.a(1, model.id);
    // The counter starts at 2 and rises by ten, so the final id goes to position 12, the
    // placeholder after WHERE in the UPDATE string.
    int index = 2;
    statementBinder.a(index++, model.transmitted ? 1L : 0L);
    statementBinder.a(index++, model.dataTs);
    statementBinder.a(index++, model.getGoogleServices());
    statementBinder.a(index++, model.getLocationSensor());
    statementBinder.a(index++, model.getActivitySensor());
    statementBinder.a(index++, model.getGps());
    statementBinder.a(index++, model.getPermissionLocation());
    statementBinder.a(index++, model.getWifiConnection());
    statementBinder.a(index++, model.getGsmConnection());
    statementBinder.b(index++, model.getDebugInfo());
    statementBinder.a(index, model.id);
  }

  @Override
  public final boolean a(MSensorStatus model, DatabaseWrapper wrapper) {
    // Ids of zero or below return false without a query. Positive ids are checked with a row count
    // filtered by the id clause below.
    return model.id > 0 && SQLite.selectCountOf().from(MSensorStatus.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup b(MSensorStatus model) {
    OperatorGroup conditionGroup = OperatorGroup.clause();
    conditionGroup.and(idColumn.eq(Long.valueOf(model.id)));
    return conditionGroup;
  }

  @Override
  public final void a(FlowCursor reader, MSensorStatus model) {
    model.id = reader.d("id");
    // If the column is absent the index is -1, and if the value is NULL the read is skipped. Both
    // cases leave transmitted false.
    int index = reader.getColumnIndex("transmitted");
    if (index != -1 && !reader.isNull(index)) {
      model.transmitted = reader.a(index);
    } else {
      model.transmitted = false;
    }
    // As on the write side, dataTs is assigned to the field directly rather than through a setter.
    model.dataTs = reader.d("dataTs");
    model.setGoogleServices(reader.c("googleServices"));
    model.setLocationSensor(reader.c("locationSensor"));
    model.setActivitySensor(reader.c("activitySensor"));
    model.setGps(reader.c("gps"));
    model.setPermissionLocation(reader.c("permissionLocation"));
    model.setWifiConnection(reader.c("wifiConnection"));
    model.setGsmConnection(reader.c("gsmConnection"));
    // The text column is read with a different cursor method than the integer columns above. Like
    // them, it has no missing-column check here.
    model.setDebugInfo(reader.e("debugInfo"));
  }

  @Override
  public final Number e(MSensorStatus model) {
    return model.id;
  }

  @Override
  public final void a(MSensorStatus model, Number id) {
    // Converts any Number to long, so an Integer 12 becomes the id 12L.
    model.id = id.longValue();
  }

  @Override
  public final MSensorStatus j() {
    return new MSensorStatus();
  }

  @Override
  public final Class<MSensorStatus> e() {
    return MSensorStatus.class;
  }

  @Override
  public final String a() {
    return "`SensorStatus`";
  }

  @Override
  public final String r() {
    return "INSERT INTO `SensorStatus`(`id`,`transmitted`,`dataTs`,`googleServices`,`locationSensor`,`activitySensor`,`gps`,`permissionLocation`,`wifiConnection`,`gsmConnection`,`debugInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String A() {
    return "UPDATE `SensorStatus` SET `id`=?,`transmitted`=?,`dataTs`=?,`googleServices`=?,`locationSensor`=?,`activitySensor`=?,`gps`=?,`permissionLocation`=?,`wifiConnection`=?,`gsmConnection`=?,`debugInfo`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    return "DELETE FROM `SensorStatus` WHERE `id`=?";
  }

  @Override
  public final String s() {
    // IF NOT EXISTS makes the statement harmless when the table is already there.
    return "CREATE TABLE IF NOT EXISTS `SensorStatus`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `dataTs` INTEGER, `googleServices` INTEGER, `locationSensor` INTEGER, `activitySensor` INTEGER, `gps` INTEGER, `permissionLocation` INTEGER, `wifiConnection` INTEGER, `gsmConnection` INTEGER, `debugInfo` TEXT)";
  }

  @Override
  public final String w() {
    return "INSERT INTO `SensorStatus`(`transmitted`,`dataTs`,`googleServices`,`locationSensor`,`activitySensor`,`gps`,`permissionLocation`,`wifiConnection`,`gsmConnection`,`debugInfo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final ModelSaver<MSensorStatus> p() {
    // Pairs with the AUTOINCREMENT id declared in the CREATE TABLE string.
    return new AutoIncrementModelSaver<>();
  }

}
