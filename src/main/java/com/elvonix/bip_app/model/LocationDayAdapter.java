package com.elvonix.bip_app.model;

import android.content.ContentValues;

import c.f.a.a.e.a.a.a_2;

import java.util.Date;

/**
 * Maps MLocationDay to the `LocationDay` table. Column order is shared by allColumnProperties,
 * s(), r(), A() and every bind method, so adding or moving a column means changing all of them
 * together.
 */
public final class LocationDayAdapter extends com.raizlabs.android.dbflow.structure.h_2<MLocationDay> {
  /**
   * This is used to convert from Date to Long and from Long to Date.
   */
  final c.f.a.a.b.f_2 dateConverter;

  public static final c.f.a.a.e.a.a.b_2<Long> idColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "id");

  public static final c.f.a.a.e.a.a.b_2<Boolean> transmittedColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "transmitted");

  public static final c.f.a.a.e.a.a.b_2<String> genuineDataColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "genuineData");

  public static final c.f.a.a.e.a.a.b_2<Long> timeHomeColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "timeHome");

  public static final c.f.a.a.e.a.a.b_2<Long> timeWorkColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "timeWork");

  public static final c.f.a.a.e.a.a.b_2<Long> timeSportsColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "timeSports");

  public static final c.f.a.a.e.a.a.b_2<Long> timeFamilyFriendsColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "timeFamilyFriends");

  public static final c.f.a.a.e.a.a.b_2<Long> timeEatDrinkColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "timeEatDrink");

  public static final c.f.a.a.e.a.a.b_2<Long> timeShoppingColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "timeShopping");

  public static final c.f.a.a.e.a.a.b_2<Long> timeHotelColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "timeHotel");

  public static final c.f.a.a.e.a.a.b_2<Long> timeHobbyColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "timeHobby");

  public static final c.f.a.a.e.a.a.b_2<Long> timeRecreationColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "timeRecreation");

  public static final c.f.a.a.e.a.a.b_2<Long> timeOthersColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "timeOthers");

  public static final c.f.a.a.e.a.a.c_2<Long, Date> dateColumn = new c.f.a.a.e.a.a.c_2<Long, Date>(MLocationDay.class, "date",
      true, new AdapterForClassLookup());

  public static final c.f.a.a.e.a.a.c_2<Long, Date> dateUTCColumn = new c.f.a.a.e.a.a.c_2<Long, Date>(MLocationDay.class, "dateUTC",
      true, new TableAdapterLookup());

  public static final c.f.a.a.e.a.a.b_2<Boolean> emptyColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "empty");

  public static final c.f.a.a.e.a.a.c_2<Long, Date> lastModifiedColumn = new c.f.a.a.e.a.a.c_2<Long, Date>(MLocationDay.class, "lastModified",
      true, new AdapterLookupByClass());

  public static final c.f.a.a.e.a.a.b_2<String> debugInfoColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "debugInfo");

  public static final c.f.a.a.e.a.a.b_2<Integer> statusFlagColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "statusFlag");

  public static final c.f.a.a.e.a.a.b_2<Long> userEditTsColumn = new c.f.a.a.e.a.a.b_2<>(MLocationDay.class, "userEditTs");

  /**
   * The order here is the same as the column order in s().
   */
  public static final a_2[] allColumnProperties = new a_2[]{idColumn,transmittedColumn,genuineDataColumn,timeHomeColumn,timeWorkColumn,timeSportsColumn,timeFamilyFriendsColumn,timeEatDrinkColumn,timeShoppingColumn,timeHotelColumn,timeHobbyColumn,timeRecreationColumn,timeOthersColumn,dateColumn,dateUTCColumn,emptyColumn,lastModifiedColumn,debugInfoColumn,statusFlagColumn,userEditTsColumn};

  public LocationDayAdapter(com.raizlabs.android.dbflow.config.d_2 flowConfig, com.raizlabs.android.dbflow.config.c_2 holder) {
    super(holder);
    // The cast expects the converter registered for Date to be a c.f.a.a.b.f_2. Any other type
    // makes building this adapter fail with ClassCastException.
    dateConverter = (c.f.a.a.b.f_2) flowConfig.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<MLocationDay> e() {
    return MLocationDay.class;
  }

  @Override
  public final String a() {
    // The backticks match the way the table name is quoted in the SQL strings below.
    return "`LocationDay`";
  }

  @Override
  public final MLocationDay j() {
    return new MLocationDay();
  }

  @Override
  public final void b(com.raizlabs.android.dbflow.structure.a.g_2 statement,
      MLocationDay model) {
    // Positions follow A(): 1-20 are the SET columns in table order and 21 is the WHERE `id`=?
    // placeholder. So model.id is bound twice, and the SET writes the same id back.
    statement.a(1, model.id);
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
    // A null Date is bound as null and is never passed to the converter. The same holds for
    // dateUTC and lastModified.
    statement.a(14, model.getDate() != null ? dateConverter.a(model.getDate()) : null);
    statement.a(15, model.getDateUTC() != null ? dateConverter.a(model.getDateUTC()) : null);
    // The test is written inverted, but the result is the plain encoding: empty true becomes 1 and
    // false becomes 0.
    statement.a(16, !model.isEmpty() ? 0L : 1L);
    statement.a(17, model.getLastModified() != null ? dateConverter.a(model.getLastModified()) : null);
    statement.b(18, model.getDebugInfo());
    statement.a(19, model.getStatusFlag());
    statement.a(20, model.getUserEditTs());
    statement.a(21, model.id);
  }

  @Override
  public final c.f.a.a.e.d.c_2<MLocationDay> p() {
    return new c.f.a.a.e.d.a_2<>();
  }

  @Override
  public final void a(ContentValues contentValues,
      MLocationDay model) {
    // `id` is left out so these values suit an insert where AUTOINCREMENT picks the key.
    // b(ContentValues, ...) adds it when it is wanted.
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
    contentValues.put("`date`", model.getDate() != null ? dateConverter.a(model.getDate()) : null);
    contentValues.put("`dateUTC`", model.getDateUTC() != null ? dateConverter.a(model.getDateUTC()) : null);
    contentValues.put("`empty`", !model.isEmpty() ? 0 : 1);
    contentValues.put("`lastModified`", model.getLastModified() != null ? dateConverter.a(model.getLastModified()) : null);
    contentValues.put("`debugInfo`", model.getDebugInfo());
    contentValues.put("`statusFlag`", model.getStatusFlag());
    contentValues.put("`userEditTs`", model.getUserEditTs());
  }

  @Override
  public final void b(ContentValues values, MLocationDay model) {
    // `id` goes in first because a(values, model) never sets it.
    values.put("`id`", model.id);
    a(values, model);
  }

  @Override
  public final void a(com.raizlabs.android.dbflow.structure.a.g_2 statement, MLocationDay model, int startIndex) {
    // Offsets run 1-19 and skip id. With startIndex 0 they fill the 19 placeholders of w(). With
    // startIndex 1 (from d) they fill positions 2-20 of r(), e.g. transmitted at 2 and userEditTs
    // at 20.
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
    statement.a(startIndex + 13, model.getDate() != null ? dateConverter.a(model.getDate()) : null);
    statement.a(startIndex + 14, model.getDateUTC() != null ? dateConverter.a(model.getDateUTC()) : null);
    statement.a(startIndex + 15, !model.isEmpty() ? 0L : 1L);
    statement.a(startIndex + 16, model.getLastModified() != null ? dateConverter.a(model.getLastModified()) : null);
    statement.b(startIndex + 17, model.getDebugInfo());
    statement.a(startIndex + 18, model.getStatusFlag());
    statement.a(startIndex + 19, model.getUserEditTs());
  }

  @Override
  public final void d(com.raizlabs.android.dbflow.structure.a.g_2 statement,
      MLocationDay model) {
    // Position 1 is `id` in r(), so the shared binder starts one place after it.
    statement.a(1, model.id);
    a(statement, model, 1);
  }

  @Override
  public final void a(MLocationDay model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number e(MLocationDay model) {
    return model.id;
  }

  @Override
  public final String s() {
    return "CREATE TABLE IF NOT EXISTS `LocationDay`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `genuineData` TEXT, `timeHome` INTEGER, `timeWork` INTEGER, `timeSports` INTEGER, `timeFamilyFriends` INTEGER, `timeEatDrink` INTEGER, `timeShopping` INTEGER, `timeHotel` INTEGER, `timeHobby` INTEGER, `timeRecreation` INTEGER, `timeOthers` INTEGER, `date` INTEGER, `dateUTC` INTEGER, `empty` INTEGER, `lastModified` INTEGER, `debugInfo` TEXT, `statusFlag` INTEGER, `userEditTs` INTEGER)";
  }

  @Override
  public final String r() {
    return "INSERT INTO `LocationDay`(`id`,`transmitted`,`genuineData`,`timeHome`,`timeWork`,`timeSports`,`timeFamilyFriends`,`timeEatDrink`,`timeShopping`,`timeHotel`,`timeHobby`,`timeRecreation`,`timeOthers`,`date`,`dateUTC`,`empty`,`lastModified`,`debugInfo`,`statusFlag`,`userEditTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String w() {
    return "INSERT INTO `LocationDay`(`transmitted`,`genuineData`,`timeHome`,`timeWork`,`timeSports`,`timeFamilyFriends`,`timeEatDrink`,`timeShopping`,`timeHotel`,`timeHobby`,`timeRecreation`,`timeOthers`,`date`,`dateUTC`,`empty`,`lastModified`,`debugInfo`,`statusFlag`,`userEditTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String A() {
    return "UPDATE `LocationDay` SET `id`=?,`transmitted`=?,`genuineData`=?,`timeHome`=?,`timeWork`=?,`timeSports`=?,`timeFamilyFriends`=?,`timeEatDrink`=?,`timeShopping`=?,`timeHotel`=?,`timeHobby`=?,`timeRecreation`=?,`timeOthers`=?,`date`=?,`dateUTC`=?,`empty`=?,`lastModified`=?,`debugInfo`=?,`statusFlag`=?,`userEditTs`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    return "DELETE FROM `LocationDay` WHERE `id`=?";
  }

  @Override
  public final boolean a(MLocationDay model, com.raizlabs.android.dbflow.structure.a.i wrapper) {
    // An id of 0 or below returns false without any query. SQLite AUTOINCREMENT only hands out
    // keys from 1, so such a row was never stored.
    return model.id > 0 && c.f.a.a.e.a.t.b().a(MLocationDay.class).a(new c.f.a.a.e.a.s[]{b(model)}).d(wrapper);
  }

  @Override
  public final c.f.a.a.e.a.q b(MLocationDay model) {
    c.f.a.a.e.a.q clause = c.f.a.a.e.a.q.n();
    clause.a(idColumn.b(model.id));
    return clause;
  }

  @Override
  public final void a(com.raizlabs.android.dbflow.structure.a.g_2 statement,
      MLocationDay model) {
    // Binds the only placeholder of u(), WHERE `id`=?.
    statement.a(1, model.id);
  }

  @Override
  public final void a(com.raizlabs.android.dbflow.structure.a.j reader, MLocationDay model) {
    model.id = reader.d("id");
    // getColumnIndex returns -1 when the cursor does not carry the column. A missing or NULL value
    // leaves transmitted false.
    int index_transmitted = reader.getColumnIndex("transmitted");
    if (index_transmitted != -1 && !reader.isNull(index_transmitted)) {
      model.transmitted = reader.a(index_transmitted);
    } else {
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
      model.setDate(dateConverter.a(reader.getLong(index_date)));
    } else {
      // The cast picks the Long overload of the converter. A bare null would also match the Date
      // overload used when binding.
      model.setDate(dateConverter.a((Long) null));
    }
    int index_dateUTC = reader.getColumnIndex("dateUTC");
    if (index_dateUTC != -1 && !reader.isNull(index_dateUTC)) {
      model.setDateUTC(dateConverter.a(reader.getLong(index_dateUTC)));
    } else {
      model.setDateUTC(dateConverter.a((Long) null));
    }
    // A missing or NULL `empty` reads as false, the same as a stored 0.
    int index_empty = reader.getColumnIndex("empty");
    if (index_empty != -1 && !reader.isNull(index_empty)) {
      model.setEmpty(reader.a(index_empty));
    } else {
      model.setEmpty(false);
    }
    int index_lastModified = reader.getColumnIndex("lastModified");
    if (index_lastModified != -1 && !reader.isNull(index_lastModified)) {
      model.setLastModified(dateConverter.a(reader.getLong(index_lastModified)));
    } else {
      model.setLastModified(dateConverter.a((Long) null));
    }
    model.setDebugInfo(reader.e("debugInfo"));
    model.setStatusFlag(reader.c("statusFlag"));
    model.setUserEditTs(reader.d("userEditTs"));
  }
}
