package com.elvonix.bip_app.model.depricated;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.elvonix.bip_app.model.ActivityDayAdapter;
import com.elvonix.bip_app.model.BiPAppBaseModel;
import com.elvonix.bip_app.model.MActivityDay;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ActivityTimeSpanTable
    extends ModelAdapter<MActivityTimeSpanDepricated> {

  /**
   * Holds a property for the id column
   */
  public final static Property<Long> idProperty =
      new Property<Long>(MActivityTimeSpanDepricated.class, "id");

  /**
   * Holds a property for the transmitted column
   */
  public final static Property<Boolean> transmittedProperty =
      new Property<Boolean>(MActivityTimeSpanDepricated.class, "transmitted");

  /**
   * Holds a property for the startTime column
   */
  public final static Property<Long> startTimeProperty =
      new Property<Long>(MActivityTimeSpanDepricated.class, "startTime");

  /**
   * Holds a property for the endTime column
   */
  public final static Property<Long> endTimeProperty =
      new Property<Long>(MActivityTimeSpanDepricated.class, "endTime");

  /**
   * Holds a property for the activityDayId column
   */
  public final static Property<Long> activityDayIdProperty =
      new Property<Long>(MActivityTimeSpanDepricated.class, "activityDayId");

  /**
   * Holds a property for the confidence column
   */
  public final static Property<Float> confidenceProperty =
      new Property<Float>(MActivityTimeSpanDepricated.class, "confidence");

  /**
   * Holds a property for the activityType column
   */
  public final static Property<Integer> activityTypeProperty =
      new Property<Integer>(MActivityTimeSpanDepricated.class, "activityType");

  /**
   * Holds a property for the debugInfo column
   */
  public final static Property<String> debugInfoProperty =
      new Property<String>(MActivityTimeSpanDepricated.class, "debugInfo");

  /**
   * Creates an array of all the properties that were collected above
   */
  public final static IProperty[] allProperties = {idProperty, transmittedProperty, startTimeProperty,
      endTimeProperty, activityDayIdProperty, confidenceProperty, activityTypeProperty, debugInfoProperty};

  public ActivityTimeSpanTable(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  // binds all columns followed by the id for the WHERE clause of the update statement
  @Override
  public final void b(DatabaseStatement statementBinder, MActivityTimeSpanDepricated model) {
    // The positions must match A(): 1 to 8 fill the SET list, including id, and 9 fills WHERE
    // `id`=?. Reordering the binds without changing the query string writes values into the wrong
    // columns.
    statementBinder.a(1, model.id);
    statementBinder.a(2, model.transmitted ? 1L : 0L);
    statementBinder.a(3, Long.valueOf(model.getStart()));
    statementBinder.a(4, Long.valueOf(model.getEnd()));
    BiPAppBaseModel activityDayId = model.activityDay;
    // Without a linked day, position 5 is bound to NULL, so the foreign key column stays empty.
    if (activityDayId != null) {
      statementBinder.a(5, activityDayId.id);
    } else {
      statementBinder.a(5);
    }
    statementBinder.a(6, model.getConfidence());
    statementBinder.a(7, model.getActivityType());
    statementBinder.b(8, model.getDebugInfo());

    statementBinder.a(9, model.id);
  }

  // creates the model cache
  @Override
  public final ModelSaver<MActivityTimeSpanDepricated> p() {
    return new AutoIncrementModelSaver<MActivityTimeSpanDepricated>();
  }

  // table creation query
  @Override
  public final String s() {
    // The referenced table name comes from FlowManager for MActivityDay, so it follows that
    // model's table name. Updating or deleting a day changes nothing in this table.
    return "CREATE TABLE IF NOT EXISTS `ActivityTimeSpan`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `startTime` INTEGER, `endTime` INTEGER, `activityDayId` INTEGER, `confidence` REAL, `activityType` INTEGER, `debugInfo` TEXT, FOREIGN KEY(`activityDayId`) REFERENCES "
        + FlowManager.getTableName(MActivityDay.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  // model class of this table
  @Override
  public final Class<MActivityTimeSpanDepricated> e() {
    return MActivityTimeSpanDepricated.class;
  }

  // creates a new model instance
  @Override
  public final MActivityTimeSpanDepricated j() {
    return new MActivityTimeSpanDepricated();
  }

  // puts all columns except the id into the content values
  @Override
  public final void a(ContentValues contentValues,
      MActivityTimeSpanDepricated model) {
    // Booleans are stored as 1 or 0. The id is left out so that the database can assign it.
    contentValues.put("`transmitted`", model.transmitted ? 1 : 0);
    contentValues.put("`startTime`", model.getStart());
    contentValues.put("`endTime`", model.getEnd());
    BiPAppBaseModel activityDayId = model.activityDay;
    if (activityDayId != null) {
      contentValues.put("`activityDayId`", activityDayId.id);
    } else {
      // This matches the statement binders: a missing day gives a NULL activityDayId.
      contentValues.putNull("`activityDayId`");
    }

    contentValues.put("`confidence`", model.getConfidence());
    contentValues.put("`activityType`", model.getActivityType());
    contentValues.put("`debugInfo`", model.getDebugInfo());
  }

  // sets the auto increment id
  @Override
  public final void a(MActivityTimeSpanDepricated model, Number id) {
    // Stores the id the database generated on insert, narrowed from Number to long.
    model.id = id.longValue();
  }

  // returns the auto increment id
  @Override
  public final Number e(MActivityTimeSpanDepricated model) {
    return model.id;
  }

  // puts all columns including the id into the content values
  @Override
  public final void b(ContentValues contentValues,
      MActivityTimeSpanDepricated model) {
    contentValues.put("`id`", model.id);
    a(contentValues, model);
  }

  // binds all columns except the id, starting after the given offset
  @Override
  public final void a(DatabaseStatement statementBinder,
      MActivityTimeSpanDepricated model, int start) {
    // With start = 1 (from d), these land on positions 2 to 8 after the id of r(). With start = 0,
    // they fill positions 1 to 7 of w(), which has no id column.
    statementBinder.a(start + 1, model.transmitted ? 1L : 0L);
    statementBinder.a(start + 2, Long.valueOf(model.getStart()));
    statementBinder.a(start + 3, Long.valueOf(model.getEnd()));
    BiPAppBaseModel activityDayId = model.activityDay;
    if (activityDayId != null) {
      statementBinder.a(start + 4, activityDayId.id);
    } else {
      statementBinder.a(start + 4);
    }

    statementBinder.a(start + 5, model.getConfidence());
    statementBinder.a(start + 6, model.getActivityType());
    statementBinder.b(start + 7, model.getDebugInfo());
  }

  // binds the id followed by all other columns for the insert statement
  @Override
  public final void d(DatabaseStatement statementBinder,
      MActivityTimeSpanDepricated model) {
    statementBinder.a(1, model.id);
    // The offset is 1 because position 1 already holds the id.
    a(statementBinder, model, 1);
  }

  // condition matching the primary key of the model
  @Override
  public final OperatorGroup b(MActivityTimeSpanDepricated model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  // binds the primary key
  @Override
  public final void a(DatabaseStatement statementBinder, MActivityTimeSpanDepricated model) {
    statementBinder.a(1, model.id);
  }

  // loads the model from the current cursor row
  @Override
  public final void a(FlowCursor reader, MActivityTimeSpanDepricated model) {

    model.id = reader.d("id");

    int index_transmitted = reader.getColumnIndex("transmitted");
    // A missing column (index -1) and a NULL value both read as not transmitted.
    if (index_transmitted != -1 && !reader.isNull(index_transmitted)) {
      model.transmitted = reader.a(index_transmitted);

    } else {
      model.transmitted = false;

    }

    model.setStart(reader.a("startTime", (Long) null));

    model.setEnd(reader.a("endTime", (Long) null));

    int index_activityDay = reader.getColumnIndex("activityDayId");
    if (index_activityDay != -1 && !reader.isNull(index_activityDay)) {
      // The linked day is loaded by a separate query for every row read, matching on the stored
      // activityDayId.
      Where where = SQLite.select().from(MActivityDay.class).where(new SQLOperator[0]);
      where.and(ActivityDayAdapter.idProperty.eq(reader.getLong(index_activityDay)));
      model.activityDay = (MActivityDay) where.querySingle();
    } else {
      model.activityDay = null;
    }

    model.setConfidence(reader.b("confidence"));

    model.setActivityType(reader.c("activityType"));

    model.setDebugInfo(reader.e("debugInfo"));
  }

  // checks whether a row with the model's id exists
  @Override
  public final boolean a(MActivityTimeSpanDepricated model, DatabaseWrapper wrapper) {
    // Ids of 0 or below are treated as unsaved without touching the database.
    return model.id > 0 && SQLite.selectCountOf().from(MActivityTimeSpanDepricated.class).where(new SQLOperator[]{b(model)}).hasData(
        wrapper);
  }

  // update query
  @Override
  public final String A() {
    // id also appears in the SET list, so every update writes the same id back.
    return "UPDATE `ActivityTimeSpan` SET `id`=?,`transmitted`=?,`startTime`=?,`endTime`=?,`activityDayId`=?,`confidence`=?,`activityType`=?,`debugInfo`=? WHERE `id`=?";
  }

  // table name
  @Override
  public final String a() {
    return "`ActivityTimeSpan`";
  }

  // insert query including the id
  @Override
  public final String r() {
    return "INSERT INTO `ActivityTimeSpan`(`id`,`transmitted`,`startTime`,`endTime`,`activityDayId`,`confidence`,`activityType`,`debugInfo`) VALUES (?,?,?,?,?,?,?,?)";
  }

  // delete query
  @Override
  public final String u() {
    return "DELETE FROM `ActivityTimeSpan` WHERE `id`=?";
  }

  // insert query without the id
  @Override
  public final String w() {
    return "INSERT INTO `ActivityTimeSpan`(`transmitted`,`startTime`,`endTime`,`activityDayId`,`confidence`,`activityType`,`debugInfo`) VALUES (?,?,?,?,?,?,?)";
  }
}
