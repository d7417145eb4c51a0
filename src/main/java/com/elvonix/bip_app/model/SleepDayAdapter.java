/*
 * Maps MSleepDay objects to and from rows of the SleepDay table for DBFlow. The constructor takes
 * the database's Date type converter once. Every write path turns the three Date fields into their
 * database values, passing null for a null Date, and reads turn stored values back through the
 * same converter. Statement-filling methods place values at positions that line up with the fixed
 * INSERT, UPDATE and DELETE text returned at the end. The id is the auto-increment key used for
 * every row match.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * Model adapter for the {@code SleepDay} table; Date columns are stored as Long via the database's Date converter.
 */
public final class SleepDayAdapter extends ModelAdapter<MSleepDay> {
  public final static Property<Long> ID = new Property<Long>((Class<?>)MSleepDay.class, "id");

  public final static Property<Boolean> TRANSMITTED = new Property<Boolean>((Class<?>)MSleepDay.class, "transmitted");

  public final static Property<String> GENUINE_DATA = new Property<String>((Class<?>)MSleepDay.class, "genuineData");

  public final static TypeConvertedProperty<Long, Date> DATE = new TypeConvertedProperty<Long, Date>((Class<?>)MSleepDay.class, "date", true,
    new AdapterLookup());

  /**
   * DATE_UTC and LAST_MODIFIED get their converter from this adapter's dateConverter field through
   * the lookup classes.
   */
  public final static TypeConvertedProperty<Long, Date> DATE_UTC = new TypeConvertedProperty<Long, Date>((Class<?>)MSleepDay.class, "dateUTC", true,
    new DateUtcAdapterLookup());

  public final static Property<Boolean> EMPTY = new Property<Boolean>((Class<?>)MSleepDay.class, "empty");

  public final static TypeConvertedProperty<Long, Date> LAST_MODIFIED = new TypeConvertedProperty<Long, Date>((Class<?>)MSleepDay.class, "lastModified", true,
    new LastModifiedAdapterLookup());

  public final static Property<String> DEBUG_INFO = new Property<String>((Class<?>)MSleepDay.class, "debugInfo");

  public final static Property<Integer> STATUS_FLAG = new Property<Integer>((Class<?>)MSleepDay.class, "statusFlag");

  public final static Property<Long> USER_EDIT_TS = new Property<Long>((Class<?>)MSleepDay.class, "userEditTs");

  /**
   * Column order here matches the full INSERT text, id first.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,TRANSMITTED,GENUINE_DATA,DATE,DATE_UTC,EMPTY,LAST_MODIFIED,DEBUG_INFO,STATUS_FLAG,USER_EDIT_TS};

  /**
   * Package-private so the lookup classes can read it. It is set once in the constructor and used
   * by every Date read and write below.
   */
  final DateConverter dateConverter;

  public SleepDayAdapter(DatabaseHolder databaseDefinition,
      DatabaseDefinition holder) {
    super(holder);
    // Asks the holder for the converter it has registered for Date and casts it; a converter of
    // another type fails here with ClassCastException.
    dateConverter = (DateConverter)databaseDefinition.getTypeConverterForClass(Date.class);
  }

  @Override
  public final void b(DatabaseStatement statement, MSleepDay model) {
    statement.a(1, model.id);
    statement.a(2, (model).transmitted ? 1L : 0L);
    statement.b(3, model.genuineData);
    statement.a(4, model.getDate() != null ? dateConverter.getDBValue(model.getDate()) : null);
    statement.a(5, model.getDateUTC() != null ? dateConverter.getDBValue(model.getDateUTC()) : null);
    // Booleans map true to 1 and false to 0, as with transmitted.
    statement.a(6, !model.isEmpty() ? 0L : 1L);
    statement.a(7, model.getLastModified() != null ? dateConverter.getDBValue(model.getLastModified()) : null);
    statement.b(8, model.getDebugInfo());
    statement.a(9, model.getStatusFlag());
    statement.a(10, model.getUserEditTs());
    statement.a(11, model.id);
  }

  @Override
  public final ModelSaver<MSleepDay> p() {
    return new AutoIncrementModelSaver<MSleepDay>();
  }

  @Override
  public final Class<MSleepDay> e() {
    return MSleepDay.class;
  }

  @Override
  public final MSleepDay j() {
    return new MSleepDay();
  }

  @Override
  public final void a(ContentValues values, MSleepDay model) {
    // Every column but id; b(ContentValues, model) adds the id first when it must be written.
    values.put("`transmitted`", (model).transmitted ? 1 : 0);
    values.put("`genuineData`", model.genuineData);
    values.put("`date`", model.getDate() != null ? dateConverter.getDBValue(model.getDate()) : null);
    values.put("`dateUTC`", model.getDateUTC() != null ? dateConverter.getDBValue(model.getDateUTC()) : null);
    values.put("`empty`", !model.isEmpty() ? 0 : 1);
    values.put("`lastModified`", model.getLastModified() != null ? dateConverter.getDBValue(model.getLastModified()) : null);
    values.put("`debugInfo`", model.getDebugInfo());
    values.put("`statusFlag`", model.getStatusFlag());
    values.put("`userEditTs`", model.getUserEditTs());
  }

  @Override
  public final void a(MSleepDay model, Number id) {
    // Accepts the key as any Number and narrows it with longValue().
    model.id = id.longValue();
  }

  @Override
  public final Number e(MSleepDay model) {
    return model.id;
  }

  @Override
  public final void b(ContentValues values, MSleepDay model) {
    values.put("`id`", model.id);
    a(values, model);
  }

  @Override
  public final void a(DatabaseStatement statement,
      MSleepDay model, int start) {
    // Positions run from start plus 1 to start plus 9. Start 0 fills the nine placeholders of the
    // id-less INSERT from w(); start 1, as d() passes, puts transmitted at 2 and userEditTs at 10.
    statement.a(1 + start, (model).transmitted ? 1L : 0L);
    statement.b(2 + start, model.genuineData);
    statement.a(3 + start, model.getDate() != null ? dateConverter.getDBValue(model.getDate()) : null);
    statement.a(4 + start, model.getDateUTC() != null ? dateConverter.getDBValue(model.getDateUTC()) : null);
    statement.a(5 + start, !model.isEmpty() ? 0L : 1L);
    statement.a(6 + start, model.getLastModified() != null ? dateConverter.getDBValue(model.getLastModified()) : null);
    statement.b(7 + start, model.getDebugInfo());
    statement.a(8 + start, model.getStatusFlag());
    statement.a(9 + start, model.getUserEditTs());
  }

  @Override
  public final void d(DatabaseStatement statement,
      MSleepDay model) {
    // Id first at 1, then the other nine at 2 to 10, matching the ten placeholders of the full
    // INSERT from r().
    statement.a(1, model.id);
    a(statement, model, 1);
  }

  @Override
  public final OperatorGroup b(MSleepDay model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Row match by primary key, reused by the existence check below.
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void a(DatabaseStatement statement,
      MSleepDay model) {
    // Only the id, filling the one placeholder of the DELETE text from u().
    statement.a(1, model.id);
  }

  @Override
  public final void a(FlowCursor cursor, MSleepDay model) {
    model.id = cursor.d("id");
    // Guarded columns treat a missing column (index -1) or a SQL NULL as absent; booleans then
    // fall back to false.
    int index_transmitted = cursor.getColumnIndex("transmitted");
    if(index_transmitted != -1 && !cursor.isNull(index_transmitted)) {
      model.transmitted = cursor.a(index_transmitted); }
    else {
      (model).transmitted = false;
    }
    model.genuineData = cursor.e("genuineData");
    // For a missing or NULL date the converter is still called with null and its result is set.
    // The field is therefore overwritten rather than left as it was.
    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1 && !cursor.isNull(index_date)) {
      model.setDate(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_date)))); }
    else {
      model.setDate(dateConverter.getModelValue((Long)null));
    }
    int index_dateUTC = cursor.getColumnIndex("dateUTC");
    if(index_dateUTC != -1 && !cursor.isNull(index_dateUTC)) {
      model.setDateUTC(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_dateUTC)))); }
    else {
      model.setDateUTC(dateConverter.getModelValue((Long)null));
    }
    int index_empty = cursor.getColumnIndex("empty");
    if(index_empty != -1 && !cursor.isNull(index_empty)) {
      model.setEmpty(cursor.a(index_empty)); }
    else {
      model.setEmpty(false);
    }
    int index_lastModified = cursor.getColumnIndex("lastModified");
    if(index_lastModified != -1 && !cursor.isNull(index_lastModified)) {
      model.setLastModified(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_lastModified)))); }
    else {
      model.setLastModified(dateConverter.getModelValue((Long)null));
    }
    // These three are read by name with no missing-column or NULL check.
    model.setDebugInfo(cursor.e("debugInfo"));
    model.setStatusFlag(cursor.c("statusFlag"));
    model.setUserEditTs(cursor.d("userEditTs"));
  }

  @Override
  public final boolean a(MSleepDay model, DatabaseWrapper wrapper) {
    // A non-positive id returns false at once; only a positive id runs the count query with the
    // clause from b(model).
    return model.id > 0
    && SQLite.selectCountOf().from(MSleepDay.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final String A() {
    return "UPDATE `SleepDay` SET `id`=?,`transmitted`=?,`genuineData`=?,`date`=?,`dateUTC`=?,`empty`=?,`lastModified`=?,`debugInfo`=?,`statusFlag`=?,`userEditTs`=? WHERE `id`=?";
  }

  @Override
  public final String a() {
    return "`SleepDay`";
  }

  @Override
  public final String r() {
    return "INSERT INTO `SleepDay`(`id`,`transmitted`,`genuineData`,`date`,`dateUTC`,`empty`,`lastModified`,`debugInfo`,`statusFlag`,`userEditTs`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String s() {
    // Dates are INTEGER columns holding the converter's Long values; booleans are INTEGER 1 or 0.
    return "CREATE TABLE IF NOT EXISTS `SleepDay`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `genuineData` TEXT, `date` INTEGER, `dateUTC` INTEGER, `empty` INTEGER, `lastModified` INTEGER, `debugInfo` TEXT, `statusFlag` INTEGER, `userEditTs` INTEGER)";
  }

  @Override
  public final String u() {
    return "DELETE FROM `SleepDay` WHERE `id`=?";
  }

  @Override
  public final String w() {
    return "INSERT INTO `SleepDay`(`transmitted`,`genuineData`,`date`,`dateUTC`,`empty`,`lastModified`,`debugInfo`,`statusFlag`,`userEditTs`) VALUES (?,?,?,?,?,?,?,?,?)";
  }
}
