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

public final class ActivityTable
    extends ModelAdapter<MActivity> {

  /**
   * Holds a property for the id column
   */
  public final static Property<Long> idProperty =
      new Property<Long>(MActivity.class, "id");

  /**
   * Holds a property for the transmitted column
   */
  public final static Property<Boolean> transmittedProperty =
      new Property<Boolean>(MActivity.class, "transmitted");

  /**
   * Holds a property for the dataTs column
   */
  public final static Property<Long> dataTsProperty =
      new Property<Long>(MActivity.class, "dataTs");

  /**
   * Holds a property for the processed column
   */
  public final static Property<Boolean> processedProperty =
      new Property<Boolean>(MActivity.class, "processed");

  /**
   * Holds a property for the confidence column
   */
  public final static Property<Float> confidenceProperty =
      new Property<Float>(MActivity.class, "confidence");

  /**
   * Holds a property for the activityType column
   */
  public final static Property<Integer> activityTypeProperty =
      new Property<Integer>(MActivity.class, "activityType");

  /**
   * Holds a property for the debugInfo column
   */
  public final static Property<String> debugInfoProperty =
      new Property<String>(MActivity.class, "debugInfo");

  /**
   * Creates an array of all the properties that were collected above
   */
  public final static IProperty[] allProperties = {idProperty, transmittedProperty, dataTsProperty,
      processedProperty, confidenceProperty, activityTypeProperty, debugInfoProperty};

  public ActivityTable(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  // binds all columns followed by the id for the WHERE clause of the update statement
  @Override
  public final void b(DatabaseStatement statementBinder, MActivity model) {
    // There are eight positions: 1 to 7 follow the SET list of A(), including id, and 8 fills
    // WHERE `id`=?. The bind order must match the query string.
    statementBinder.a(1, model.id);
    statementBinder.a(2, model.transmitted ? 1L : 0L);
    statementBinder.a(3, model.getDataTs());
    statementBinder.a(4, model.isProcessed() ? 1L : 0L);
    statementBinder.a(5, model.getConfidence());
    statementBinder.a(6, model.getActivityType());
    statementBinder.b(7, model.getDebugInfo());

    statementBinder.a(8, model.id);
  }

  // creates the model cache
  @Override
  public final ModelSaver<MActivity> p() {
    return new AutoIncrementModelSaver<MActivity>();
  }

  // model class of this table
  @Override
  public final Class<MActivity> e() {
    return MActivity.class;
  }

  // creates a new model instance
  @Override
  public final MActivity j() {
    return new MActivity();
  }

  // puts all columns except the id into the content values
  @Override
  public final void a(ContentValues contentValues,
      MActivity model) {
    // transmitted and processed are stored as 1 or 0. The id is left out so that the database can
    // assign it.
    contentValues.put("`transmitted`", model.transmitted ? 1 : 0);
    contentValues.put("`dataTs`", model.getDataTs());
    contentValues.put("`processed`", model.isProcessed() ? 1 : 0);
    contentValues.put("`confidence`", model.getConfidence());
    contentValues.put("`activityType`", model.getActivityType());
    contentValues.put("`debugInfo`", model.getDebugInfo());
  }

  // sets the auto increment id
  @Override
  public final void a(MActivity model, Number id) {
    model.id = id.longValue();
  }

  // returns the auto increment id
  @Override
  public final Number e(MActivity model) {
    return model.id;
  }

  // puts all columns including the id into the content values
  @Override
  public final void b(ContentValues contentValues,
      MActivity model) {
    contentValues.put("`id`", model.id);
    a(contentValues, model);
  }

  // binds the id followed by all other columns for the insert statement
  @Override
  public final void d(DatabaseStatement statementBinder,
      MActivity model) {
    statementBinder.a(1, model.id);
    // The offset of 1 keeps the id at position 1 for r(). The other six columns take positions 2
    // to 7.
    a(statementBinder, model, 1);
  }

  // binds all columns except the id, starting after the given offset
  @Override
  public final void a(DatabaseStatement statementBinder,
      MActivity model, int start) {
    // With start = 0, these six values fill w(), which has no id column.
    statementBinder.a(start + 1, model.transmitted ? 1L : 0L);
    statementBinder.a(start + 2, model.getDataTs());
    statementBinder.a(start + 3, model.isProcessed() ? 1L : 0L);
    statementBinder.a(start + 4, model.getConfidence());
    statementBinder.a(start + 5, model.getActivityType());
    statementBinder.b(start + 6, model.getDebugInfo());
  }

  // condition matching the primary key of the model
  @Override
  public final OperatorGroup b(MActivity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  // binds the primary key
  @Override
  public final void a(DatabaseStatement statementBinder, MActivity model) {
    statementBinder.a(1, model.id);
  }

  // loads the model from the current cursor row
  @Override
  public final void a(FlowCursor reader, MActivity model) {
    model.id = reader.d("id");

    int index_transmitted = reader.getColumnIndex("transmitted");
    // A missing column (index -1) and a NULL value both read as false. processed below is handled
    // the same way.
    if (index_transmitted != -1 && !reader.isNull(index_transmitted)) {
      model.transmitted = reader.a(index_transmitted);

    } else {
      model.transmitted = false;

    }

    model.setDataTs(reader.d("dataTs"));

    int index_processed = reader.getColumnIndex("processed");
    if (index_processed != -1 && !reader.isNull(index_processed)) {
      model.setProcessed(reader.a(index_processed));

    } else {
      model.setProcessed(false);

    }
    model.setConfidence(reader.b("confidence"));

    model.setActivityType(reader.c("activityType"));

    model.setDebugInfo(reader.e("debugInfo"));
  }

  // checks whether a row with the model's id exists
  @Override
  public final boolean a(MActivity model, DatabaseWrapper wrapper) {
    // Ids of 0 or below count as not existing, and no query is run.
    return model.id > 0 && SQLite.selectCountOf().from(MActivity.class).where(new SQLOperator[]{b(model)}).hasData(
        wrapper);
  }

  // update query
  @Override
  public final String A() {
    // id also appears in the SET list, so every update writes the same id back.
    return "UPDATE `Activity` SET `id`=?,`transmitted`=?,`dataTs`=?,`processed`=?,`confidence`=?,`activityType`=?,`debugInfo`=? WHERE `id`=?";
  }

  // table name
  @Override
  public final String a() {
    return "`Activity`";
  }

  // insert query including the id
  @Override
  public final String r() {
    return "INSERT INTO `Activity`(`id`,`transmitted`,`dataTs`,`processed`,`confidence`,`activityType`,`debugInfo`) VALUES (?,?,?,?,?,?,?)";
  }

  // table creation query
  @Override
  public final String s() {
    // Unlike ActivityTimeSpan, this table has no foreign key to another table.
    return "CREATE TABLE IF NOT EXISTS `Activity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `dataTs` INTEGER, `processed` INTEGER, `confidence` REAL, `activityType` INTEGER, `debugInfo` TEXT)";
  }

  // delete query
  @Override
  public final String u() {
    return "DELETE FROM `Activity` WHERE `id`=?";
  }

  // insert query without the id
  @Override
  public final String w() {
    return "INSERT INTO `Activity`(`transmitted`,`dataTs`,`processed`,`confidence`,`activityType`,`debugInfo`) VALUES (?,?,?,?,?,?)";
  }
}
