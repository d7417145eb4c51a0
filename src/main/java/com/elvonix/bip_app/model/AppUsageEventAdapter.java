/*
 * Maps MAppUsageEvent objects to and from rows of the AppUsageEvent table for DBFlow. The static
 * properties name the seven columns, and the last methods return fixed CREATE, INSERT, UPDATE and
 * DELETE text. The statement-filling methods place model values at positions that line up with
 * those placeholders. Booleans are written as 1 or 0 and read back as false when their column is
 * missing or NULL.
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
 * Model adapter for the {@code AppUsageEvent} table.
 */
public final class AppUsageEventAdapter extends ModelAdapter<MAppUsageEvent> {
  /**
   * Names match the table's columns in s(); id is the auto-increment key that every row match
   * uses.
   */
  public final static Property<Long> ID = new Property<Long>((Class<?>)MAppUsageEvent.class, "id");

  public final static Property<Boolean> TRANSMITTED = new Property<Boolean>((Class<?>)MAppUsageEvent.class, "transmitted");

  public final static Property<String> CLASS_NAME = new Property<String>((Class<?>)MAppUsageEvent.class, "className");

  public final static Property<Long> EVENT_TS = new Property<Long>((Class<?>)MAppUsageEvent.class, "eventTs");

  public final static Property<String> PACKAGE_NAME = new Property<String>((Class<?>)MAppUsageEvent.class, "packageName");

  public final static Property<Integer> APP_USAGE_EVENT_TYPE = new Property<Integer>((Class<?>)MAppUsageEvent.class, "appUsageEventType");

  public final static Property<Boolean> PROCESSED = new Property<Boolean>((Class<?>)MAppUsageEvent.class, "processed");

  /**
   * Same order as the columns in the full INSERT text, id first.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,TRANSMITTED,CLASS_NAME,EVENT_TS,PACKAGE_NAME,APP_USAGE_EVENT_TYPE,PROCESSED};

  public AppUsageEventAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final void b(DatabaseStatement statement, MAppUsageEvent model) {
    statement.a(1, model.id);
    statement.a(2, (model).transmitted ? 1L : 0L);
    statement.b(3, model.getClassName());
    statement.a(4, model.getEventTs());
    statement.b(5, model.getPackageName());
    statement.a(6, model.getAppUsageEventType());
    statement.a(7, !model.isProcessed() ? 0L : 1L);
    statement.a(8, model.id);
  }

  @Override
  public final ModelSaver<MAppUsageEvent> p() {
    return new AutoIncrementModelSaver<MAppUsageEvent>();
  }

  @Override
  public final Class<MAppUsageEvent> e() {
    return MAppUsageEvent.class;
  }

  @Override
  public final MAppUsageEvent j() {
    return new MAppUsageEvent();
  }

  @Override
  public final void a(ContentValues values,
      MAppUsageEvent model) {
    // Leaves out the id so the AUTOINCREMENT column can assign it; b(ContentValues, model) adds
    // the id when it must be written.
    values.put("`transmitted`", (model).transmitted ? 1 : 0);
    values.put("`className`", model.getClassName());
    values.put("`eventTs`", model.getEventTs());
    values.put("`packageName`", model.getPackageName());
    values.put("`appUsageEventType`", model.getAppUsageEventType());
    values.put("`processed`", !model.isProcessed() ? 0 : 1);
  }

  @Override
  public final void a(MAppUsageEvent model, Number id) {
    // Takes the key as any Number and narrows it to long with longValue().
    model.id = id.longValue();
  }

  @Override
  public final Number e(MAppUsageEvent model) {
    return model.id;
  }

  @Override
  public final void b(ContentValues values,
      MAppUsageEvent model) {
    // Puts the id first, then reuses the six other columns from a(ContentValues, model).
    values.put("`id`", model.id);
    a(values, model);
  }

  @Override
  public final void d(DatabaseStatement statement,
      MAppUsageEvent model) {
    // The id goes at 1, and the start offset of 1 shifts the other six to positions 2 to 7.
    // Together they match the seven placeholders of the full INSERT text from r().
    statement.a(1, model.id);
    a(statement, model, 1);
  }

  @Override
  public final void a(DatabaseStatement statement,
      MAppUsageEvent model, int start) {
    // Positions run from start plus 1 to start plus 6. Start 0 fills the six placeholders of the
    // id-less INSERT from w(); start 1, as d() passes, puts transmitted at 2 and processed at 7.
    statement.a(1 + start, (model).transmitted ? 1L : 0L);
    statement.b(2 + start, model.getClassName());
    statement.a(3 + start, model.getEventTs());
    statement.b(4 + start, model.getPackageName());
    statement.a(5 + start, model.getAppUsageEventType());
    statement.a(6 + start, !model.isProcessed() ? 0L : 1L);
  }

  @Override
  public final OperatorGroup b(MAppUsageEvent model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void a(DatabaseStatement statement,
      MAppUsageEvent model) {
    // Only the id is passed, at position 1, the single placeholder of the DELETE text from u().
    statement.a(1, model.id);
  }

  @Override
  public final void a(FlowCursor cursor, MAppUsageEvent model) {
    model.id = cursor.d("id");
    // Only transmitted and processed are guarded. A missing column (index -1) or a SQL NULL leaves
    // them false instead of reading the cursor, while the other columns are read by name without
    // that check.
    int index_transmitted = cursor.getColumnIndex("transmitted");
    if(index_transmitted != -1 && !cursor.isNull(index_transmitted)) {
      model.transmitted = cursor.a(index_transmitted); }
    else {
      (model).transmitted = false;
    }
    model.setClassName(cursor.e("className"));
    model.setEventTs(cursor.d("eventTs"));
    model.setPackageName(cursor.e("packageName"));
    model.setAppUsageEventType(cursor.c("appUsageEventType"));
    int index_processed = cursor.getColumnIndex("processed");
    if(index_processed != -1 && !cursor.isNull(index_processed)) {
      model.setProcessed(cursor.a(index_processed)); }
    else {
      model.setProcessed(false);
    }
  }

  @Override
  public final boolean a(MAppUsageEvent model, DatabaseWrapper wrapper) {
    // A non-positive id short-circuits to false; only a positive id runs the count query filtered
    // by the clause from b(model).
    return model.id > 0
    && SQLite.selectCountOf().from(MAppUsageEvent.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final String A() {
    return "UPDATE `AppUsageEvent` SET `id`=?,`transmitted`=?,`className`=?,`eventTs`=?,`packageName`=?,`appUsageEventType`=?,`processed`=? WHERE `id`=?";
  }

  @Override
  public final String a() {
    return "`AppUsageEvent`";
  }

  @Override
  public final String r() {
    return "INSERT INTO `AppUsageEvent`(`id`,`transmitted`,`className`,`eventTs`,`packageName`,`appUsageEventType`,`processed`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String s() {
    return "CREATE TABLE IF NOT EXISTS `AppUsageEvent`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `className` TEXT, `eventTs` INTEGER, `packageName` TEXT, `appUsageEventType` INTEGER, `processed` INTEGER)";
  }

  @Override
  public final String u() {
    return "DELETE FROM `AppUsageEvent` WHERE `id`=?";
  }

  @Override
  public final String w() {
    return "INSERT INTO `AppUsageEvent`(`transmitted`,`className`,`eventTs`,`packageName`,`appUsageEventType`,`processed`) VALUES (?,?,?,?,?,?)";
  }
}
