/*
 * Maps MActivityTimeSpan objects to and from the ActivityTimeSpanV2 SQLite table for DBFlow. It
 * follows the same pattern as ActivityDayAdapter, but with five plain columns and no type
 * converter. The column helpers skip id and the statement methods add it, so each method's index
 * count matches the ? marks of its SQL string. The cursor method refills a model field by field.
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

public final class ActivityTimeSpanAdapter extends ModelAdapter<MActivityTimeSpan> {

  public static final Property<Long> idProperty = new Property<Long>(MActivityTimeSpan.class, "id");
  public static final Property<Boolean> transmittedProperty = new Property<Boolean>(MActivityTimeSpan.class, "transmitted");
  public static final Property<String> debugInfoProperty = new Property<String>(MActivityTimeSpan.class, "debugInfo");
  public static final Property<Long> startTimeProperty = new Property<Long>(MActivityTimeSpan.class, "startTime");
  public static final Property<Long> endTimeProperty = new Property<Long>(MActivityTimeSpan.class, "endTime");
  public static final Property<Integer> activityTypeProperty = new Property<Integer>(MActivityTimeSpan.class, "activityType");

  /**
   * Same column order as the INSERT from r() and the CREATE TABLE from s().
   */
  public static final IProperty[] allProperties = {idProperty, transmittedProperty, debugInfoProperty, startTimeProperty, endTimeProperty, activityTypeProperty};


  public ActivityTimeSpanAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MActivityTimeSpan> e() {
    return MActivityTimeSpan.class;
  }

  @Override
  public final String a() {
    // The table name differs from the model name; every SQL string below uses this same name.
    return "`ActivityTimeSpanV2`";
  }

  @Override
  public final void a(DatabaseStatement wrapper, MActivityTimeSpan model, int start) {
    // Fills the five non-id columns at start+1 to start+5. With start 1, as d() and b() pass, that
    // is indices 2 to 6, after id at 1. transmitted is written as 1 or 0.
    wrapper.a(start + 1, model.transmitted ? 1L : 0L);
    wrapper.b(start + 2, model.debugInfo);
    wrapper.a(start + 3, model.startTime);
    wrapper.a(start + 4, model.endTime);
    wrapper.a(start + 5, model.activityType);
  }

  @Override
  public final void d(DatabaseStatement wrapper, MActivityTimeSpan model) {
    // Six values in total, one per ? in the INSERT from r().
    wrapper.a(1, model.id);
    a(wrapper, model, 1);
  }


  @Override
  public final void b(DatabaseStatement wrapper, MActivityTimeSpan model) {
    // Indices 1 to 6 fill the SET list of the UPDATE from A(). Then 6 + 1 = 7 puts the id again
    // into its WHERE `id`=? clause.
    wrapper.a(1, model.id);
    a(wrapper, model, 1);
    wrapper.a(6 + 1, model.id);
  }

  @Override
  public final void a(DatabaseStatement wrapper, MActivityTimeSpan model) {
    wrapper.a(1, model.id);
  }

  @Override
  public final void a(ContentValues values, MActivityTimeSpan model) {
    // Id is left out here; b(values, model) adds it first.
    values.put("`transmitted`", model.transmitted ? 1 : 0);
    values.put("`debugInfo`", model.debugInfo);
    values.put("`startTime`", model.startTime);
    values.put("`endTime`", model.endTime);
    values.put("`activityType`", model.activityType);
  }

  @Override
  public final void b(ContentValues values, MActivityTimeSpan model) {
    values.put("`id`", model.id);
    a(values, model);
  }

  @Override
  public final Number e(MActivityTimeSpan model) {
    return model.id;
  }


  @Override
  public final OperatorGroup b(MActivityTimeSpan model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  @Override
  public final void a(MActivityTimeSpan model, Number id) {
    // Any Number is narrowed to long; for example, 12.9 becomes 12.
    model.id = id.longValue();
  }

  @Override
  public final void a(FlowCursor cursor, MActivityTimeSpan model) {
    model.id = cursor.d("id");
    // getColumnIndex gives -1 for a column the cursor lacks; that case or a NULL value leaves
    // transmitted false.
    int index_Transmitted = cursor.getColumnIndex("transmitted");
    if (index_Transmitted != -1 && !cursor.isNull(index_Transmitted)) {
      model.transmitted = cursor.a(index_Transmitted);
    } else {
      model.transmitted = false;
    }
    model.debugInfo = cursor.e("debugInfo");
    model.startTime = cursor.a("startTime", (Long) null);
    model.endTime = cursor.a("endTime", (Long) null);
    model.activityType = cursor.c("activityType");
  }

  @Override
  public final boolean a(MActivityTimeSpan model, DatabaseWrapper wrapper) {
    // Ids of 0 or below return false without querying. Otherwise it checks for a row matching the
    // id clause from b(model).
    return model.id > 0 && SQLite.selectCountOf().from(MActivityTimeSpan.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final String r() {
    return "INSERT INTO `ActivityTimeSpanV2`(`id`,`transmitted`,`debugInfo`,`startTime`,`endTime`,`activityType`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String s() {
    // transmitted is stored as an INTEGER holding 1 or 0. id is assigned by AUTOINCREMENT when an
    // insert omits it.
    return "CREATE TABLE IF NOT EXISTS `ActivityTimeSpanV2`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `debugInfo` TEXT, `startTime` INTEGER, `endTime` INTEGER, `activityType` INTEGER)";
  }

  @Override
  public final String u() {
    return "DELETE FROM `ActivityTimeSpanV2` WHERE `id`=?";
  }

  @Override
  public final String w() {
    // No id column: five ? marks, matching a(statement, model, start) with start 0.
    return "INSERT INTO `ActivityTimeSpanV2`(`transmitted`,`debugInfo`,`startTime`,`endTime`,`activityType`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String A() {
    // Seven ? marks, all filled by b(statement, model).
    return "UPDATE `ActivityTimeSpanV2` SET `id`=?,`transmitted`=?,`debugInfo`=?,`startTime`=?,`endTime`=?,`activityType`=? WHERE `id`=?";
  }

  @Override
  public final MActivityTimeSpan j() {
    return new MActivityTimeSpan();
  }

  @Override
  public final ModelSaver<MActivityTimeSpan> p() {
    // A new auto-increment saver on each call, matching the id column declared in s().
    return new AutoIncrementModelSaver<MActivityTimeSpan>();
  }

}
