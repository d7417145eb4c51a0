/*
 * Maps MLocationDay objects to and from the `LocationDay` SQLite table for DBFlow's ModelAdapter
 * base class. It supplies the table name and the CREATE, INSERT, UPDATE and DELETE strings, and it
 * fills statements and ContentValues from a model or a model from a cursor. The 20 column
 * Properties set one order, with id first, and every SQL string and fill method must repeat that
 * order. The three Date fields pass through the DateConverter taken from the DatabaseHolder in the
 * constructor, and booleans are stored as 0 or 1. Saves go through an AutoIncrementModelSaver, and
 * existence is decided by a count query on id.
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

public final class LocationDayAdapter extends ModelAdapter<MLocationDay> {
  /**
   * This is used to convert from Date to Long and from Long to Date.
   */
  final DateConverter dateConverter;

  /**
   * Each Property names a column by the same string used in the SQL below. Renaming a column means
   * changing this string, s(), r(), w(), A(), the ContentValues keys and the cursor reads
   * together.
   */
  public static final Property<Long> idColumn = new Property<>(MLocationDay.class, "id");

  public static final Property<Boolean> transmittedColumn = new Property<>(MLocationDay.class, "transmitted");

  public static final Property<String> genuineDataColumn = new Property<>(MLocationDay.class, "genuineData");

  public static final Property<Long> timeHomeColumn = new Property<>(MLocationDay.class, "timeHome");

  public static final Property<Long> timeWorkColumn = new Property<>(MLocationDay.class, "timeWork");

  public static final Property<Long> timeSportsColumn = new Property<>(MLocationDay.class, "timeSports");

  public static final Property<Long> timeFamilyFriendsColumn = new Property<>(MLocationDay.class, "timeFamilyFriends");

  public static final Property<Long> timeEatDrinkColumn = new Property<>(MLocationDay.class, "timeEatDrink");

  public static final Property<Long> timeShoppingColumn = new Property<>(MLocationDay.class, "timeShopping");

  public static final Property<Long> timeHotelColumn = new Property<>(MLocationDay.class, "timeHotel");

  public static final Property<Long> timeHobbyColumn = new Property<>(MLocationDay.class, "timeHobby");

  public static final Property<Long> timeRecreationColumn = new Property<>(MLocationDay.class, "timeRecreation");

  public static final Property<Long> timeOthersColumn = new Property<>(MLocationDay.class, "timeOthers");

  /**
   * date, dateUTC and lastModified are typed Long on the table side and Date on the model side,
   * matching the INTEGER columns in s() and the values that pass through dateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> dateColumn = new TypeConvertedProperty<Long, Date>(MLocationDay.class, "date",
      true, new AdapterForClassLookup());

  public static final TypeConvertedProperty<Long, Date> dateUTCColumn = new TypeConvertedProperty<Long, Date>(MLocationDay.class, "dateUTC",
      true, new TableAdapterLookup());

  public static final Property<Boolean> emptyColumn = new Property<>(MLocationDay.class, "empty");

  public static final TypeConvertedProperty<Long, Date> lastModifiedColumn = new TypeConvertedProperty<Long, Date>(MLocationDay.class, "lastModified",
      true, new AdapterLookupByClass());

  public static final Property<String> debugInfoColumn = new Property<>(MLocationDay.class, "debugInfo");

  public static final Property<Integer> statusFlagColumn = new Property<>(MLocationDay.class, "statusFlag");

  public static final Property<Long> userEditTsColumn = new Property<>(MLocationDay.class, "userEditTs");

  /**
   * Holds all 20 columns in the same order as s() and r(), with id first.
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{idColumn,transmittedColumn,genuineDataColumn,timeHomeColumn,timeWorkColumn,timeSportsColumn,timeFamilyFriendsColumn,timeEatDrinkColumn,timeShoppingColumn,timeHotelColumn,timeHobbyColumn,timeRecreationColumn,timeOthersColumn,dateColumn,dateUTCColumn,emptyColumn,lastModifiedColumn,debugInfoColumn,statusFlagColumn,userEditTsColumn};

  public LocationDayAdapter(DatabaseHolder flowConfig, DatabaseDefinition holder) {
    super(holder);
    // The cast expects the converter registered for Date to be a DateConverter. Any other type
    // makes building this adapter fail with ClassCastException.
    dateConverter = (DateConverter) flowConfig.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<MLocationDay> e() {
    return MLocationDay.class;
  }

  @Override
  public final String a() {
    // The name comes back already wrapped in backticks, the same quoting used inside every SQL
    // string here.
    return "`LocationDay`";
  }

  @Override
  public final MLocationDay j() {
    return new MLocationDay();
  }

  /**
   * Fills the 21 placeholders of A(). Positions 1 to 20 follow the SET list, id included, and
   * position 21 repeats model.id for WHERE `id`=?. A model with id 5 therefore has every column of
   * row 5 rewritten, with id kept at 5.
   */
  @Override
  public final void b(DatabaseStatement statement,
      MLocationDay model) {
    statement.a(1, model.id);
    // true is written as 1 and false as 0, matching the INTEGER column type.
    statement.a(2, model.transmitted ? 1L : 0L);
    statement.b(3, model.genuineData);
    statement.a(4, model.getTimeHome());
    statement.a(5, model.getTimeWork());
    statement.a(6, model.getTimeSports());
    statement.a(7, model.getTimeFamilyFriends());
    statement.a(8, model.getTimeEatDrink());
    statement.a(9, model.getTimeShopping());
    statement.a(10, model.getTimeHotel());
    statement.a(11, model.getTimeHobby());
    statement.a(12, model.getTimeRecreation());
    statement.a(13, model.getTimeOthers());
    // A null Date skips the converter and leaves the column NULL. A non-null Date is stored as
    // whatever dateConverter.getDBValue returns.
    statement.a(14, model.getDate() != null ? dateConverter.getDBValue(model.getDate()) : null);
    statement.a(15, model.getDateUTC() != null ? dateConverter.getDBValue(model.getDateUTC()) : null);
    // The negated test still maps true to 1 and false to 0, the same as transmitted.
    statement.a(16, !model.isEmpty() ? 0L : 1L);
    statement.a(17, model.getLastModified() != null ? dateConverter.getDBValue(model.getLastModified()) : null);
    statement.b(18, model.getDebugInfo());
    statement.a(19, model.getStatusFlag());
    statement.a(20, model.getUserEditTs());
    // This second id value matches the WHERE clause and must stay last.
    statement.a(21, model.id);
  }

  @Override
  public final ModelSaver<MLocationDay> p() {
    // Matches the AUTOINCREMENT id declared in s().
    return new AutoIncrementModelSaver<>();
  }

  /**
   * Puts every column except id, keyed by the backtick-quoted names used in the SQL. Booleans go
   * in as Integer 1 or 0, and dates go in as the converter's value or null. b(ContentValues,
   * model) adds id on top of this.
   */
  @Override
  public final void a(ContentValues contentValues,
      MLocationDay model) {
    contentValues.put("`transmitted`", model.transmitted ? 1 : 0);
    contentValues.put("`genuineData`", model.genuineData);
    contentValues.put("`timeHome`", model.getTimeHome());
    contentValues.put("`timeWork`", model.getTimeWork());
    contentValues.put("`timeSports`", model.getTimeSports());
    contentValues.put("`timeFamilyFriends`", model.getTimeFamilyFriends());
    contentValues.put("`timeEatDrink`", model.getTimeEatDrink());
    contentValues.put("`timeShopping`", model.getTimeShopping());
    contentValues.put("`timeHotel`", model.getTimeHotel());
    contentValues.put("`timeHobby`", model.getTimeHobby());
    contentValues.put("`timeRecreation`", model.getTimeRecreation());
    contentValues.put("`timeOthers`", model.getTimeOthers());
    contentValues.put("`date`", model.getDate() != null ? dateConverter.getDBValue(model.getDate()) : null);
    contentValues.put("`dateUTC`", model.getDateUTC() != null ? dateConverter.getDBValue(model.getDateUTC()) : null);
    contentValues.put("`empty`", !model.isEmpty() ? 0 : 1);
    contentValues.put("`lastModified`", model.getLastModified() != null ? dateConverter.getDBValue(model.getLastModified()) : null);
    contentValues.put("`debugInfo`", model.getDebugInfo());
    contentValues.put("`statusFlag`", model.getStatusFlag());
    contentValues.put("`userEditTs`", model.getUserEditTs());
  }

  @Override
  public final void b(ContentValues values, MLocationDay model) {
    // id is put before delegating, so the result carries all 20 columns.
    values.put("`id`", model.id);
    a(values, model);
  }

  /**
   * Fills the 19 non-id values at startIndex+1 through startIndex+19, in the column order of w().
   * With startIndex 0 they take positions 1 to 19, matching w()'s 19 placeholders. With 1, which
   * d() passes, they take positions 2 to 20, after id.
   */
  @Override
  public final void a(DatabaseStatement statement, MLocationDay model, int startIndex) {
    statement.a(startIndex + 1, model.transmitted ? 1L : 0L);
    statement.b(startIndex + 2, model.genuineData);
    statement.a(startIndex + 3, model.getTimeHome());
    statement.a(startIndex + 4, model.getTimeWork());
    statement.a(startIndex + 5, model.getTimeSports());
    statement.a(startIndex + 6, model.getTimeFamilyFriends());
    statement.a(startIndex + 7, model.getTimeEatDrink());
    statement.a(startIndex + 8, model.getTimeShopping());
    statement.a(startIndex + 9, model.getTimeHotel());
    statement.a(startIndex + 10, model.getTimeHobby());
    statement.a(startIndex + 11, model.getTimeRecreation());
    statement.a(startIndex + 12, model.getTimeOthers());
    statement.a(startIndex + 13, model.getDate() != null ? dateConverter.getDBValue(model.getDate()) : null);
    statement.a(startIndex + 14, model.getDateUTC() != null ? dateConverter.getDBValue(model.getDateUTC()) : null);
    statement.a(startIndex + 15, !model.isEmpty() ? 0L : 1L);
    statement.a(startIndex + 16, model.getLastModified() != null ? dateConverter.getDBValue(model.getLastModified()) : null);
    statement.b(startIndex + 17, model.getDebugInfo());
    statement.a(startIndex + 18, model.getStatusFlag());
    statement.a(startIndex + 19, model.getUserEditTs());
  }

  @Override
  public final void d(DatabaseStatement statement,
      MLocationDay model) {
    // id takes position 1 and the rest take positions 2 to 20, giving r()'s 20 placeholders in
    // order.
    statement.a(1, model.id);
    a(statement, model, 1);
  }

  @Override
  public final void a(MLocationDay model, Number id) {
    // The Number is narrowed with longValue(). A null id throws NullPointerException here.
    model.id = id.longValue();
  }

  @Override
  public final Number e(MLocationDay model) {
    return model.id;
  }

  @Override
  public final String s() {
    // Booleans and the three dates are stored as INTEGER, strings as TEXT, and the time fields as
    // INTEGER. The column order here is the order every fill method relies on.
    return "CREATE TABLE IF NOT EXISTS `LocationDay`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `genuineData` TEXT, `timeHome` INTEGER, `timeWork` INTEGER, `timeSports` INTEGER, `timeFamilyFriends` INTEGER, `timeEatDrink` INTEGER, `timeShopping` INTEGER, `timeHotel` INTEGER, `timeHobby` INTEGER, `timeRecreation` INTEGER, `timeOthers` INTEGER, `date` INTEGER, `dateUTC` INTEGER, `empty` INTEGER, `lastModified` INTEGER, `debugInfo` TEXT, `statusFlag` INTEGER, `userEditTs` INTEGER)";
  }

  @Override
  public final String r() {
    // This insert includes id, so the row keeps the model's own id. d() fills its 20 placeholders.
    return "INSERT INTO `LocationDay`(`id`,`transmitted`,`genuineData`,`timeHome`,`timeWork`,`timeSports`,`timeFamilyFriends`,`timeEatDrink`,`timeShopping`,`timeHotel`,`timeHobby`,`timeRecreation`,`timeOthers`,`date`,`dateUTC`,`empty`,`lastModified`,`debugInfo`,`statusFlag`,`userEditTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String w() {
    // This insert leaves out id so SQLite assigns it. It has 19 placeholders, the same count and
    // order that a(statement, model, startIndex) fills from startIndex+1.
    return "INSERT INTO `LocationDay`(`transmitted`,`genuineData`,`timeHome`,`timeWork`,`timeSports`,`timeFamilyFriends`,`timeEatDrink`,`timeShopping`,`timeHotel`,`timeHobby`,`timeRecreation`,`timeOthers`,`date`,`dateUTC`,`empty`,`lastModified`,`debugInfo`,`statusFlag`,`userEditTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String A() {
    return "UPDATE `LocationDay` SET `id`=?,`transmitted`=?,`genuineData`=?,`timeHome`=?,`timeWork`=?,`timeSports`=?,`timeFamilyFriends`=?,`timeEatDrink`=?,`timeShopping`=?,`timeHotel`=?,`timeHobby`=?,`timeRecreation`=?,`timeOthers`=?,`date`=?,`dateUTC`=?,`empty`=?,`lastModified`=?,`debugInfo`=?,`statusFlag`=?,`userEditTs`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    // Its one placeholder is filled by a(statement, model) with model.id.
    return "DELETE FROM `LocationDay` WHERE `id`=?";
  }

  @Override
  public final boolean a(MLocationDay model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false without querying. Otherwise a SELECT COUNT filtered by
    // b(model) decides through hasData. A new model with id 0 counts as absent, while id 7 counts
    // as present only if a row with id 7 is found.
    return model.id > 0 && SQLite.selectCountOf().from(MLocationDay.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup b(MLocationDay model) {
    // Only id is compared, so two models with equal ids match the same row whatever their other
    // fields hold.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idColumn.eq(model.id));
    return clause;
  }

  @Override
  public final void a(DatabaseStatement statement,
      MLocationDay model) {
    // Position 1 is the only placeholder in u().
    statement.a(1, model.id);
  }

  @Override
  public final void a(FlowCursor reader, MLocationDay model) {
    // Most columns are read by name straight into the model. Only transmitted, the three dates and
    // empty are checked for a column that is missing from the cursor (index -1) or that holds
    // NULL.
    model.id = reader.d("id");
    int index_transmitted = reader.getColumnIndex("transmitted");
    if (index_transmitted != -1 && !reader.isNull(index_transmitted)) {
      model.transmitted = reader.a(index_transmitted);
    } else {
      // A missing or NULL transmitted value loads as false.
      model.transmitted = false;
    }
    model.genuineData = reader.e("genuineData");
    model.setTimeHome(reader.d("timeHome"));
    model.setTimeWork(reader.d("timeWork"));
    model.setTimeSports(reader.d("timeSports"));
    model.setTimeFamilyFriends(reader.d("timeFamilyFriends"));
    model.setTimeEatDrink(reader.d("timeEatDrink"));
    model.setTimeShopping(reader.d("timeShopping"));
    model.setTimeHotel(reader.d("timeHotel"));
    model.setTimeHobby(reader.d("timeHobby"));
    model.setTimeRecreation(reader.d("timeRecreation"));
    model.setTimeOthers(reader.d("timeOthers"));
    int index_date = reader.getColumnIndex("date");
    if (index_date != -1 && !reader.isNull(index_date)) {
      model.setDate(dateConverter.getModelValue(reader.getLong(index_date)));
    } else {
      // The missing or NULL path still calls the converter, with a null Long. The model receives
      // the converter's result for null, not a value chosen here.
      model.setDate(dateConverter.getModelValue((Long) null));
    }
    int index_dateUTC = reader.getColumnIndex("dateUTC");
    if (index_dateUTC != -1 && !reader.isNull(index_dateUTC)) {
      model.setDateUTC(dateConverter.getModelValue(reader.getLong(index_dateUTC)));
    } else {
      model.setDateUTC(dateConverter.getModelValue((Long) null));
    }
    int index_empty = reader.getColumnIndex("empty");
    if (index_empty != -1 && !reader.isNull(index_empty)) {
      model.setEmpty(reader.a(index_empty));
    } else {
      // A missing or NULL empty value loads as false.
      model.setEmpty(false);
    }
    int index_lastModified = reader.getColumnIndex("lastModified");
    if (index_lastModified != -1 && !reader.isNull(index_lastModified)) {
      model.setLastModified(dateConverter.getModelValue(reader.getLong(index_lastModified)));
    } else {
      model.setLastModified(dateConverter.getModelValue((Long) null));
    }
    model.setDebugInfo(reader.e("debugInfo"));
    model.setStatusFlag(reader.c("statusFlag"));
    model.setUserEditTs(reader.d("userEditTs"));
  }
}
