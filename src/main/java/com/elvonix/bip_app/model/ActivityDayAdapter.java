/*
 * Maps MActivityDay objects to and from rows of the ActivityDay SQLite table for the DBFlow
 * library. It supplies the table's SQL text, fills statements and ContentValues from a model in
 * the table's column order, and refills a model from a cursor. Id handling is split out: the
 * column-filling helpers skip id, and wrapper methods add it in front (and, for updates, again at
 * the end) so each index count matches its SQL string. Three Date fields go through one
 * DateConverter, taken from the DatabaseHolder at construction and shared by all of these paths.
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

public final class ActivityDayAdapter extends ModelAdapter<MActivityDay> {

  /**
   * Converter for the three Date columns, used by the statement, ContentValues and cursor paths so
   * all of them store and read dates the same way.
   */
  final DateConverter dateConverter;

  public static final Property<Long> idProperty = new Property<Long>(MActivityDay.class, "id");
  public static final Property<Boolean> transmittedProperty = new Property<Boolean>(MActivityDay.class, "transmitted");
  public static final Property<String> genuineDataProperty = new Property<String>(MActivityDay.class, "genuineData");
  public static final Property<Long> timeWalkingProperty = new Property<Long>(MActivityDay.class, "timeWalking");
  public static final Property<Long> timeStillProperty = new Property<Long>(MActivityDay.class, "timeStill");
  public static final Property<Long> timeRunningProperty = new Property<Long>(MActivityDay.class, "timeRunning");
  public static final Property<Long> timeInVehicleProperty = new Property<Long>(MActivityDay.class, "timeInVehicle");
  public static final Property<Long> timeCyclingProperty = new Property<Long>(MActivityDay.class, "timeCycling");
  /**
   * The date columns are typed Long on the database side and Date on the model side, per the
   * generic arguments; the same holds for dateUTC and lastModified.
   */
  public static final TypeConvertedProperty<Long, Date> dateProperty = new TypeConvertedProperty<Long, Date>(MActivityDay.class, "date", true, new FlowTableResolverA());
  public static final TypeConvertedProperty<Long, Date> dateUTCProperty = new TypeConvertedProperty<Long, Date>(MActivityDay.class, "dateUTC", true, new FlowTableResolverB());
  public static final Property<Boolean> emptyProperty = new Property<Boolean>(MActivityDay.class, "empty");
  public static final TypeConvertedProperty<Long, Date> lastModifiedProperty = new TypeConvertedProperty<Long, Date>(MActivityDay.class, "lastModified", true, new FlowTableResolverC());
  public static final Property<String> debugInfoProperty = new Property<String>(MActivityDay.class, "debugInfo");
  public static final Property<Integer> statusFlagProperty = new Property<Integer>(MActivityDay.class, "statusFlag");
  public static final Property<Long> userEditTsProperty = new Property<Long>(MActivityDay.class, "userEditTs");

  /**
   * Listed in the same order as the columns in the INSERT from r() and the CREATE TABLE from s(),
   * with id first.
   */
  public static final IProperty[] allProperties = {idProperty, transmittedProperty, genuineDataProperty, timeWalkingProperty, timeStillProperty, timeRunningProperty, timeInVehicleProperty, timeCyclingProperty, dateProperty, dateUTCProperty, emptyProperty, lastModifiedProperty, debugInfoProperty, statusFlagProperty, userEditTsProperty};

  public ActivityDayAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's converter for Date to be a DateConverter; any other type
    // makes this constructor throw ClassCastException.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<MActivityDay> e() {
    return MActivityDay.class;
  }

  @Override
  public final String a() {
    // Backtick-quoted, the same form used in every SQL string below.
    return "`ActivityDay`";
  }

  @Override
  public final void a(DatabaseStatement wrapper, MActivityDay model, int start) {
    // Fills the 14 non-id columns at start+1 through start+14, in the column order of r() after
    // id. With start 1, as d() and b() pass, that is indices 2 to 15, leaving index 1 for id.
    // Booleans are written as 1 or 0.
    wrapper.a(start + 1, model.transmitted ? 1L : 0L);
    wrapper.b(start + 2, model.genuineData);
    wrapper.a(start + 3, model.getTimeWalking());
    wrapper.a(start + 4, model.getTimeStill());
    wrapper.a(start + 5, model.getTimeRunning());
    wrapper.a(start + 6, model.getTimeInVehicle());
    wrapper.a(start + 7, model.getTimeCycling());
    // A null date is passed on as null rather than sent to the converter.
    wrapper.a(start + 8, model.getDate() != null ? dateConverter.getDBValue(model.getDate()) : null);
    wrapper.a(start + 9, model.getDateUTC() != null ? dateConverter.getDBValue(model.getDateUTC()) : null);
    // Inverted test: an empty day writes 1 and a non-empty one 0, the same encoding as
    // transmitted.
    wrapper.a(start + 10, !(model.isEmpty()) ? 0L : 1L);
    wrapper.a(start + 11, model.getLastModified() != null ? dateConverter.getDBValue(model.getLastModified()) : null);
    wrapper.b(start + 12, model.getDebugInfo());
    wrapper.a(start + 13, model.getStatusFlag());
    wrapper.a(start + 14, model.getUserEditTs());
  }

  @Override
  public final void d(DatabaseStatement wrapper, MActivityDay model) {
    // Id at index 1 plus 14 columns from a(statement, model, 1) gives 15 values, one per ? in the
    // full INSERT from r().
    wrapper.a(1, model.id);
    a(wrapper, model, 1);
  }

  @Override
  public final void b(DatabaseStatement wrapper, MActivityDay model) {
    // Indices 1 to 15 fill the SET list of the UPDATE from A(). The id is then written again at 16
    // for its WHERE `id`=? clause, so the row is matched and rewritten under the same id.
    wrapper.a(1, model.id);
    a(wrapper, model, 1);
    wrapper.a(15 + 1, model.id);
  }

  @Override
  public final void a(DatabaseStatement wrapper, MActivityDay model) {
    // Only the id, for the single ? in the DELETE from u().
    wrapper.a(1, model.id);
  }

  @Override
  public final void a(ContentValues values, MActivityDay model) {
    // Keys carry backticks to match the quoted column names in s(), and booleans become 1 or 0. Id
    // is left out here and added only by b(values, model).
    values.put("`transmitted`", model.transmitted ? 1 : 0);
    values.put("`genuineData`", model.genuineData);
    values.put("`timeWalking`", model.getTimeWalking());
    values.put("`timeStill`", model.getTimeStill());
    values.put("`timeRunning`", model.getTimeRunning());
    values.put("`timeInVehicle`", model.getTimeInVehicle());
    values.put("`timeCycling`", model.getTimeCycling());
    // Null dates are stored as null without calling the converter.
    values.put("`date`", model.getDate() != null ? dateConverter.getDBValue(model.getDate()) : null);
    values.put("`dateUTC`", model.getDateUTC() != null ? dateConverter.getDBValue(model.getDateUTC()) : null);
    values.put("`empty`", !(model.isEmpty()) ? 0 : 1);
    values.put("`lastModified`", model.getLastModified() != null ? dateConverter.getDBValue(model.getLastModified()) : null);
    values.put("`debugInfo`", model.getDebugInfo());
    values.put("`statusFlag`", model.getStatusFlag());
    values.put("`userEditTs`", model.getUserEditTs());
  }

  @Override
  public final void b(ContentValues values, MActivityDay model) {
    // Puts id first, then the other 14 columns, covering all 15 columns of the table.
    values.put("`id`", model.id);
    a(values, model);
  }

  @Override
  public final boolean a(MActivityDay model, DatabaseWrapper wrapper) {
    // An id of 0 or below is taken as unsaved and returns false without querying. Otherwise it
    // counts rows matching the id clause from b(model) and reports whether any exist.
    return model.id > 0 && SQLite.selectCountOf().from(MActivityDay.class)
    .where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final Number e(MActivityDay model) {
    // Returns the primitive id boxed as a Long.
    return model.id;
  }

  @Override
  public final OperatorGroup b(MActivityDay model) {
    // A single equality on id, which the exists check a(model, wrapper) uses as its WHERE clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  @Override
  public final void a(MActivityDay model, Number id) {
    // Narrows any Number to long, so a fractional value loses its fraction; for example, 7.9
    // becomes 7.
    model.id = id.longValue();
  }

  @Override
  public final void a(FlowCursor cursor, MActivityDay model) {
    model.id = cursor.d("id");
    // getColumnIndex returns -1 when the cursor lacks the column. An absent column and a NULL
    // value both leave transmitted false instead of being read.
    int index_Transmitted = cursor.getColumnIndex("transmitted");
    if (index_Transmitted != -1 && !cursor.isNull(index_Transmitted)) {
      model.transmitted = cursor.a(index_Transmitted);
    } else {
      model.transmitted = false;
    }

    model.genuineData = cursor.e("genuineData");
    model.setTimeWalking(cursor.d("timeWalking"));
    model.setTimeStill(cursor.d("timeStill"));
    model.setTimeRunning(cursor.d("timeRunning"));
    model.setTimeInVehicle(cursor.d("timeInVehicle"));
    model.setTimeCycling(cursor.d("timeCycling"));
    // An absent or NULL date column skips getLong and passes null to the converter instead.
    int index_Date = cursor.getColumnIndex("date");
    if (index_Date != -1 && !cursor.isNull(index_Date)) {
      model.setDate(this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_Date))));
    } else {
      model.setDate(this.dateConverter.getModelValue((Long) null));
    }

    int index_DateUTC = cursor.getColumnIndex("dateUTC");
    if (index_DateUTC != -1 && !cursor.isNull(index_DateUTC)) {
      model.setDateUTC(this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_DateUTC))));
    } else {
      model.setDateUTC(this.dateConverter.getModelValue((Long) null));
    }

    // An absent or NULL value defaults empty to false, matching the 0 that a non-empty day writes.
    int index_Empty = cursor.getColumnIndex("empty");
    if (index_Empty != -1 && !cursor.isNull(index_Empty)) {
      model.setEmpty(cursor.a(index_Empty));
    } else {
      model.setEmpty(false);
    }

    int index_LastModified = cursor.getColumnIndex("lastModified");
    if (index_LastModified != -1 && !cursor.isNull(index_LastModified)) {
      model.setLastModified(this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_LastModified))));
    } else {
      model.setLastModified(this.dateConverter.getModelValue((Long) null));
    }

    model.setDebugInfo(cursor.e("debugInfo"));
    model.setStatusFlag(cursor.c("statusFlag"));
    model.setUserEditTs(cursor.d("userEditTs"));
  }

  @Override
  public final String r() {
    // Full INSERT including id: 15 columns and 15 ? marks, filled by d(statement, model).
    return "INSERT INTO `ActivityDay`(`id`,`transmitted`,`genuineData`,`timeWalking`,`timeStill`,`timeRunning`,`timeInVehicle`,`timeCycling`,`date`,`dateUTC`,`empty`,`lastModified`,`debugInfo`,`statusFlag`,`userEditTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String s() {
    // id is INTEGER PRIMARY KEY AUTOINCREMENT. Booleans and dates have INTEGER columns, which hold
    // the 1/0 and converter values written above.
    return "CREATE TABLE IF NOT EXISTS `ActivityDay`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `genuineData` TEXT, `timeWalking` INTEGER, `timeStill` INTEGER, `timeRunning` INTEGER, `timeInVehicle` INTEGER, `timeCycling` INTEGER, `date` INTEGER, `dateUTC` INTEGER, `empty` INTEGER, `lastModified` INTEGER, `debugInfo` TEXT, `statusFlag` INTEGER, `userEditTs` INTEGER)";
  }

  @Override
  public final String u() {
    // Its single ? is filled with the id by a(statement, model).
    return "DELETE FROM `ActivityDay` WHERE `id`=?";
  }

  @Override
  public final String w() {
    // INSERT without id, with 14 ? marks matching the 14 indices that a(statement, model, start)
    // writes from start+1 when start is 0. SQLite then assigns the id through the AUTOINCREMENT
    // column.
    return "INSERT INTO `ActivityDay`(`transmitted`,`genuineData`,`timeWalking`,`timeStill`,`timeRunning`,`timeInVehicle`,`timeCycling`,`date`,`dateUTC`,`empty`,`lastModified`,`debugInfo`,`statusFlag`,`userEditTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String A() {
    // 16 ? marks, 15 in SET and one in WHERE, all filled by b(statement, model).
    return "UPDATE `ActivityDay` SET `id`=?,`transmitted`=?,`genuineData`=?,`timeWalking`=?,`timeStill`=?,`timeRunning`=?,`timeInVehicle`=?,`timeCycling`=?,`date`=?,`dateUTC`=?,`empty`=?,`lastModified`=?,`debugInfo`=?,`statusFlag`=?,`userEditTs`=? WHERE `id`=?";
  }

  @Override
  public final MActivityDay j() {
    // A blank instance; a(cursor, model) sets each column field.
    return new MActivityDay();
  }

  @Override
  public final ModelSaver<MActivityDay> p() {
    // A new saver is returned on each call; its auto-increment type matches the id column declared
    // in s().
    return new AutoIncrementModelSaver<MActivityDay>();
  }
}
