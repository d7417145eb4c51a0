package com.elvonix.bip_app.model;

import android.content.ContentValues;

import c.f.a.a.b.f_2;
import c.f.a.a.e.a.a.a_2;
import c.f.a.a.e.a.a.b_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.structure.h_2;
import com.raizlabs.android.dbflow.structure.a.g_2;

import java.util.Date;

/**
 * Model adapter for the {@code SleepDay} table; Date columns are stored as Long via the database's Date converter.
 */
public final class SleepDayAdapter extends h_2<MSleepDay> {
  public final static b_2<Long> ID = new b_2<Long>((Class<?>)MSleepDay.class, "id");

  public final static b_2<Boolean> TRANSMITTED = new b_2<Boolean>((Class<?>)MSleepDay.class, "transmitted");

  public final static b_2<String> GENUINE_DATA = new b_2<String>((Class<?>)MSleepDay.class, "genuineData");

  public final static c.f.a.a.e.a.a.c_2<Long, Date> DATE = new c.f.a.a.e.a.a.c_2<Long, Date>((Class<?>)MSleepDay.class, "date", true,
    new AdapterLookup());

  /**
   * Held as a Long in the table; DateUtcAdapterLookup hands back this adapter's dateConverter.
   */
  public final static c.f.a.a.e.a.a.c_2<Long, Date> DATE_UTC = new c.f.a.a.e.a.a.c_2<Long, Date>((Class<?>)MSleepDay.class, "dateUTC", true,
    new DateUtcAdapterLookup());

  public final static b_2<Boolean> EMPTY = new b_2<Boolean>((Class<?>)MSleepDay.class, "empty");

  public final static c.f.a.a.e.a.a.c_2<Long, Date> LAST_MODIFIED = new c.f.a.a.e.a.a.c_2<Long, Date>((Class<?>)MSleepDay.class, "lastModified", true,
    new LastModifiedAdapterLookup());

  public final static b_2<String> DEBUG_INFO = new b_2<String>((Class<?>)MSleepDay.class, "debugInfo");

  public final static b_2<Integer> STATUS_FLAG = new b_2<Integer>((Class<?>)MSleepDay.class, "statusFlag");

  public final static b_2<Long> USER_EDIT_TS = new b_2<Long>((Class<?>)MSleepDay.class, "userEditTs");

  public final static a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{ID,TRANSMITTED,GENUINE_DATA,DATE,DATE_UTC,EMPTY,LAST_MODIFIED,DEBUG_INFO,STATUS_FLAG,USER_EDIT_TS};

  /**
   * One converter serves date, dateUTC and lastModified on every write and read, and the lookup
   * classes also reach it.
   */
  final f_2 dateConverter;

  public SleepDayAdapter(d_2 databaseDefinition,
      com.raizlabs.android.dbflow.config.c_2 holder) {
    super(holder);
    // Resolved once per adapter from the database definition's Date converter.
    dateConverter = (f_2)databaseDefinition.getTypeConverterForClass(Date.class);
  }

  /**
   * Binds the eleven placeholders of A(): ten columns in table order, then id for WHERE.
   */
  @Override
  public final void b(g_2 statement, MSleepDay model) {
    statement.a(1, model.id);
    statement.a(2, (model).transmitted ? 1L : 0L);
    statement.b(3, model.genuineData);
    // A null Date is passed as null and never reaches the converter.
    statement.a(4, model.getDate() != null ? dateConverter.a(model.getDate()) : null);
    statement.a(5, model.getDateUTC() != null ? dateConverter.a(model.getDateUTC()) : null);
    // The inverted test still maps empty true to 1L and false to 0L.
    statement.a(6, !model.isEmpty() ? 0L : 1L);
    statement.a(7, model.getLastModified() != null ? dateConverter.a(model.getLastModified()) : null);
    statement.b(8, model.getDebugInfo());
    statement.a(9, model.getStatusFlag());
    statement.a(10, model.getUserEditTs());
    // Index 11 is the WHERE `id`=? placeholder and must stay last.
    statement.a(11, model.id);
  }

  @Override
  public final c.f.a.a.e.d.c_2<MSleepDay> p() {
    return new c.f.a.a.e.d.a_2<MSleepDay>();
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
    values.put("`transmitted`", (model).transmitted ? 1 : 0);
    values.put("`genuineData`", model.genuineData);
    values.put("`date`", model.getDate() != null ? dateConverter.a(model.getDate()) : null);
    values.put("`dateUTC`", model.getDateUTC() != null ? dateConverter.a(model.getDateUTC()) : null);
    values.put("`empty`", !model.isEmpty() ? 0 : 1);
    values.put("`lastModified`", model.getLastModified() != null ? dateConverter.a(model.getLastModified()) : null);
    values.put("`debugInfo`", model.getDebugInfo());
    values.put("`statusFlag`", model.getStatusFlag());
    values.put("`userEditTs`", model.getUserEditTs());
  }

  @Override
  public final void a(MSleepDay model, Number id) {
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

  /**
   * Binds the nine non-key columns from start + 1; start 0 fills indices 1–9 of w(), and start 1
   * fills 2–10 of r().
   */
  @Override
  public final void a(g_2 statement,
      MSleepDay model, int start) {
    statement.a(1 + start, (model).transmitted ? 1L : 0L);
    statement.b(2 + start, model.genuineData);
    statement.a(3 + start, model.getDate() != null ? dateConverter.a(model.getDate()) : null);
    statement.a(4 + start, model.getDateUTC() != null ? dateConverter.a(model.getDateUTC()) : null);
    statement.a(5 + start, !model.isEmpty() ? 0L : 1L);
    statement.a(6 + start, model.getLastModified() != null ? dateConverter.a(model.getLastModified()) : null);
    statement.b(7 + start, model.getDebugInfo());
    statement.a(8 + start, model.getStatusFlag());
    statement.a(9 + start, model.getUserEditTs());
  }

  @Override
  public final void d(g_2 statement,
      MSleepDay model) {
    // Id goes first so the shifted columns line up with r()'s ten placeholders.
    statement.a(1, model.id);
    a(statement, model, 1);
  }

  @Override
  public final c.f.a.a.e.a.q b(MSleepDay model) {
    c.f.a.a.e.a.q clause = c.f.a.a.e.a.q.n();
    clause.a(ID.b(model.id));
    return clause;
  }

  @Override
  public final void a(g_2 statement,
      MSleepDay model) {
    // Binds the single id placeholder of the DELETE in u().
    statement.a(1, model.id);
  }

  @Override
  public final void a(com.raizlabs.android.dbflow.structure.a.j cursor, MSleepDay model) {
    model.id = cursor.d("id");
    int index_transmitted = cursor.getColumnIndex("transmitted");
    if(index_transmitted != -1 && !cursor.isNull(index_transmitted)) {
      model.transmitted = cursor.a(index_transmitted); }
    else {
      (model).transmitted = false;
    }
    model.genuineData = cursor.e("genuineData");
    // A missing or NULL date column still goes through the converter as a null Long, and whatever
    // it returns for null is stored.
    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1 && !cursor.isNull(index_date)) {
      model.setDate(dateConverter.a(Long.valueOf(cursor.getLong(index_date)))); }
    else {
      model.setDate(dateConverter.a((Long)null));
    }
    int index_dateUTC = cursor.getColumnIndex("dateUTC");
    if(index_dateUTC != -1 && !cursor.isNull(index_dateUTC)) {
      model.setDateUTC(dateConverter.a(Long.valueOf(cursor.getLong(index_dateUTC)))); }
    else {
      model.setDateUTC(dateConverter.a((Long)null));
    }
    // An absent or NULL empty flag reads as false, as transmitted does.
    int index_empty = cursor.getColumnIndex("empty");
    if(index_empty != -1 && !cursor.isNull(index_empty)) {
      model.setEmpty(cursor.a(index_empty)); }
    else {
      model.setEmpty(false);
    }
    int index_lastModified = cursor.getColumnIndex("lastModified");
    if(index_lastModified != -1 && !cursor.isNull(index_lastModified)) {
      model.setLastModified(dateConverter.a(Long.valueOf(cursor.getLong(index_lastModified)))); }
    else {
      model.setLastModified(dateConverter.a((Long)null));
    }
    model.setDebugInfo(cursor.e("debugInfo"));
    model.setStatusFlag(cursor.c("statusFlag"));
    model.setUserEditTs(cursor.d("userEditTs"));
  }

  @Override
  public final boolean a(MSleepDay model, com.raizlabs.android.dbflow.structure.a.i wrapper) {
    // Ids of 0 or less are treated as unsaved and never queried.
    return model.id > 0
    && c.f.a.a.e.a.t.b().a(MSleepDay.class).a(new c.f.a.a.e.a.s[]{b(model)}).d(wrapper);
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
    // The date columns are INTEGER because the converter writes them as Long.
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
