/*
 * Maps MLocationLabel objects to and from the `LocationLabel` table for DBFlow's ModelAdapter. It
 * supplies the table name and the CREATE, INSERT, UPDATE and DELETE strings, fills statements and
 * ContentValues from a model, and loads a model from a cursor. The eleven column Properties set
 * one order, with id first, and the SQL strings and every fill method repeat that order.
 * transmitted and active are stored as 0 or 1, and latitude and longitude as REAL. No type
 * converter is involved, so the constructor needs only the DatabaseDefinition. Saves use an
 * AutoIncrementModelSaver, and existence is decided by id > 0 plus a count query on id.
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

public final class LocationLabelAdapter extends ModelAdapter<MLocationLabel> {
  /**
   * Each Property's column string must match the names in s(), r(), w(), A(), the ContentValues
   * keys and the cursor reads.
   */
  public static final Property<Long> idColumn = new Property<>(MLocationLabel.class, "id");

  public static final Property<Boolean> transmittedColumn = new Property<>(MLocationLabel.class, "transmitted");

  public static final Property<Double> latitudeColumn = new Property<>(MLocationLabel.class, "latitude");

  public static final Property<Double> longitudeColumn = new Property<>(MLocationLabel.class, "longitude");

  public static final Property<Integer> typeColumn = new Property<>(MLocationLabel.class, "type");

  public static final Property<String> nameColumn = new Property<>(MLocationLabel.class, "name");

  public static final Property<String> addressColumn = new Property<>(MLocationLabel.class, "address");

  public static final Property<Long> timeStampCreatedColumn = new Property<>(MLocationLabel.class, "timeStampCreated");

  public static final Property<Long> timeStampEditedColumn = new Property<>(MLocationLabel.class, "timeStampEdited");

  public static final Property<Long> timeStampDeletedColumn = new Property<>(MLocationLabel.class, "timeStampDeleted");

  public static final Property<Boolean> activeColumn = new Property<>(MLocationLabel.class, "active");

  /**
   * Holds all 11 columns in the order of s() and r(), with id first.
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{idColumn,transmittedColumn,latitudeColumn,longitudeColumn,typeColumn,nameColumn,addressColumn,timeStampCreatedColumn,timeStampEditedColumn,timeStampDeletedColumn,activeColumn};

  public LocationLabelAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<MLocationLabel> e() {
    return MLocationLabel.class;
  }

  @Override
  public final String a() {
    return "`LocationLabel`";
  }

  @Override
  public final MLocationLabel j() {
    return new MLocationLabel();
  }

  /**
   * Fills the 12 placeholders of A(). Positions 1 to 11 follow the SET list with id first, and
   * position 12 repeats model.id for WHERE `id`=?.
   */
  @Override
  public final void b(DatabaseStatement statement,
      MLocationLabel model) {
    statement.a(1, model.id);
    // true is written as 1 and false as 0.
    statement.a(2, model.transmitted ? 1L : 0L);
    statement.a(3, model.getLatitude());
    statement.a(4, model.getLongitude());
    statement.a(5, model.getType());
    statement.b(6, model.getName());
    statement.b(7, model.getAddress());
    statement.a(8, model.getTimeStampCreated());
    statement.a(9, model.getTimeStampEdited());
    statement.a(10, model.getTimeStampDeleted());
    // An active label is written as 1 and an inactive one as 0.
    statement.a(11, !model.isActive() ? 0L : 1L);
    statement.a(12, model.id);
  }

  @Override
  public final ModelSaver<MLocationLabel> p() {
    return new AutoIncrementModelSaver<>();
  }

  /**
   * Puts every column except id. b(values, model) adds id before calling this, so that variant
   * carries all 11 columns.
   */
  @Override
  public final void a(ContentValues contentValues,
      MLocationLabel model) {
    contentValues.put("`transmitted`", model.transmitted ? 1 : 0);
    contentValues.put("`latitude`", model.getLatitude());
    contentValues.put("`longitude`", model.getLongitude());
    contentValues.put("`type`", model.getType());
    contentValues.put("`name`", model.getName());
    contentValues.put("`address`", model.getAddress());
    contentValues.put("`timeStampCreated`", model.getTimeStampCreated());
    contentValues.put("`timeStampEdited`", model.getTimeStampEdited());
    contentValues.put("`timeStampDeleted`", model.getTimeStampDeleted());
    contentValues.put("`active`", model.isActive() ? 1 : 0);
  }

  @Override
  public final void b(ContentValues values, MLocationLabel model) {
    values.put("`id`", model.id);
    a(values, model);
  }

  /**
   * Fills the ten non-id values at startIndex+1 through startIndex+10, in w()'s column order. With
   * startIndex 0 they fill w()'s 10 placeholders. d() passes 1, so they take positions 2 to 11,
   * behind id.
   */
  @Override
  public final void a(DatabaseStatement statement, MLocationLabel model, int startIndex) {
    statement.a(startIndex + 1, model.transmitted ? 1L : 0L);
    statement.a(startIndex + 2, model.getLatitude());
    statement.a(startIndex + 3, model.getLongitude());
    statement.a(startIndex + 4, model.getType());
    statement.b(startIndex + 5, model.getName());
    statement.b(startIndex + 6, model.getAddress());
    statement.a(startIndex + 7, model.getTimeStampCreated());
    statement.a(startIndex + 8, model.getTimeStampEdited());
    statement.a(startIndex + 9, model.getTimeStampDeleted());
    statement.a(startIndex + 10, !model.isActive() ? 0L : 1L);
  }

  @Override
  public final void d(DatabaseStatement statement,
      MLocationLabel model) {
    // id takes position 1 and the other ten follow, covering r()'s 11 placeholders.
    statement.a(1, model.id);
    a(statement, model, 1);
  }

  @Override
  public final void a(MLocationLabel model, Number id) {
    // A null id throws NullPointerException when longValue() is called.
    model.id = id.longValue();
  }

  @Override
  public final Number e(MLocationLabel model) {
    return model.id;
  }

  @Override
  public final String s() {
    // latitude and longitude are REAL, name and address are TEXT, and the booleans and timestamps
    // are INTEGER.
    return "CREATE TABLE IF NOT EXISTS `LocationLabel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `latitude` REAL, `longitude` REAL, `type` INTEGER, `name` TEXT, `address` TEXT, `timeStampCreated` INTEGER, `timeStampEdited` INTEGER, `timeStampDeleted` INTEGER, `active` INTEGER)";
  }

  @Override
  public final String r() {
    // This insert includes id, so the row keeps the model's id. d() fills its 11 placeholders.
    return "INSERT INTO `LocationLabel`(`id`,`transmitted`,`latitude`,`longitude`,`type`,`name`,`address`,`timeStampCreated`,`timeStampEdited`,`timeStampDeleted`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String w() {
    // This insert leaves out id so the AUTOINCREMENT key is assigned by SQLite. It has 10
    // placeholders.
    return "INSERT INTO `LocationLabel`(`transmitted`,`latitude`,`longitude`,`type`,`name`,`address`,`timeStampCreated`,`timeStampEdited`,`timeStampDeleted`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String A() {
    return "UPDATE `LocationLabel` SET `id`=?,`transmitted`=?,`latitude`=?,`longitude`=?,`type`=?,`name`=?,`address`=?,`timeStampCreated`=?,`timeStampEdited`=?,`timeStampDeleted`=?,`active`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    return "DELETE FROM `LocationLabel` WHERE `id`=?";
  }

  @Override
  public final boolean a(MLocationLabel model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false at once. For a positive id, a SELECT COUNT on the id clause
    // from b(model) decides through hasData.
    return model.id > 0 && SQLite.selectCountOf().from(MLocationLabel.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup b(MLocationLabel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idColumn.eq(model.id));
    return clause;
  }

  @Override
  public final void a(DatabaseStatement statement,
      MLocationLabel model) {
    // Fills the single placeholder of the DELETE in u().
    statement.a(1, model.id);
  }

  @Override
  public final void a(FlowCursor reader, MLocationLabel model) {
    // Columns are read by name straight into the model. Only transmitted and active are checked
    // for a missing column (index -1) or a NULL value.
    model.id = reader.d("id");
    int index_transmitted = reader.getColumnIndex("transmitted");
    if (index_transmitted != -1 && !reader.isNull(index_transmitted)) {
      model.transmitted = reader.a(index_transmitted);
    } else {
      model.transmitted = false;
    }
    model.setLatitude(reader.a("latitude"));
    model.setLongitude(reader.a("longitude"));
    model.setType(reader.c("type"));
    model.setName(reader.e("name"));
    model.setAddress(reader.e("address"));
    model.setTimeStampCreated(reader.d("timeStampCreated"));
    model.setTimeStampEdited(reader.d("timeStampEdited"));
    model.setTimeStampDeleted(reader.d("timeStampDeleted"));
    int index_active = reader.getColumnIndex("active");
    if (index_active != -1 && !reader.isNull(index_active)) {
      model.setActive(reader.a(index_active));
    } else {
      // A missing or NULL active value loads as false, so such a row comes back as an inactive
      // label.
      model.setActive(false);
    }
  }
}
