package com.elvonix.bip_app.model;

import android.content.ContentValues;

import c.f.a.a.e.a.q;
import c.f.a.a.e.a.a.a_2;
import c.f.a.a.e.a.a.b_2;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.a.g_2;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;

/**
 * Maps MActivityTimeSpan to the `ActivityTimeSpanV2` table. Class and table names differ, so every
 * SQL string must keep the V2 name.
 */
public final class ActivityTimeSpanAdapter extends ModelAdapter<MActivityTimeSpan> {

  public static final b_2<Long> idProperty = new b_2<Long>(MActivityTimeSpan.class, "id");
  public static final b_2<Boolean> transmittedProperty = new b_2<Boolean>(MActivityTimeSpan.class, "transmitted");
  public static final b_2<String> debugInfoProperty = new b_2<String>(MActivityTimeSpan.class, "debugInfo");
  public static final b_2<Long> startTimeProperty = new b_2<Long>(MActivityTimeSpan.class, "startTime");
  public static final b_2<Long> endTimeProperty = new b_2<Long>(MActivityTimeSpan.class, "endTime");
  public static final b_2<Integer> activityTypeProperty = new b_2<Integer>(MActivityTimeSpan.class, "activityType");

  /**
   * Order matches the column list in r() and in the CREATE TABLE statement, with id first.
   */
  public static final a_2[] allProperties = {idProperty, transmittedProperty, debugInfoProperty, startTimeProperty, endTimeProperty, activityTypeProperty};


  public ActivityTimeSpanAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MActivityTimeSpan> e() {
    return MActivityTimeSpan.class;
  }

  @Override
  public final String a() {
    return "`ActivityTimeSpanV2`";
  }

  @Override
  public final void a(g_2 wrapper, MActivityTimeSpan model, int start) {
    wrapper.a(start + 1, model.transmitted ? 1L : 0L);
    wrapper.b(start + 2, model.debugInfo);
    wrapper.a(start + 3, model.startTime);
    wrapper.a(start + 4, model.endTime);
    wrapper.a(start + 5, model.activityType);
  }

  @Override
  public final void d(g_2 wrapper, MActivityTimeSpan model) {
    wrapper.a(1, model.id);
    a(wrapper, model, 1);
  }


  @Override
  public final void b(g_2 wrapper, MActivityTimeSpan model) {
    wrapper.a(1, model.id);
    a(wrapper, model, 1);
    // 7 is the `id`=? placeholder of the WHERE clause in A(), after the six SET columns.
    wrapper.a(6 + 1, model.id);
  }

  @Override
  public final void a(g_2 wrapper, MActivityTimeSpan model) {
    wrapper.a(1, model.id);
  }

  @Override
  public final void a(ContentValues values, MActivityTimeSpan model) {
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
  public final q b(MActivityTimeSpan model) {
    q clause = q.n();
    clause.a(idProperty.b(model.id));
    return clause;
  }

  @Override
  public final void a(MActivityTimeSpan model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final void a(j cursor, MActivityTimeSpan model) {
    model.id = cursor.d("id");
    int index_Transmitted = cursor.getColumnIndex("transmitted");
    if (index_Transmitted != -1 && !cursor.isNull(index_Transmitted)) {
      model.transmitted = cursor.a(index_Transmitted);
    } else {
      // A missing column or NULL reads as not transmitted.
      model.transmitted = false;
    }
    model.debugInfo = cursor.e("debugInfo");
    model.startTime = cursor.a("startTime", (Long) null);
    model.endTime = cursor.a("endTime", (Long) null);
    model.activityType = cursor.c("activityType");
  }

  @Override
  public final boolean a(MActivityTimeSpan model, i wrapper) {
    // An id of 0 or below returns false without building a query.
    return model.id > 0 && c.f.a.a.e.a.t.b().a(MActivityTimeSpan.class).a(new c.f.a.a.e.a.s[]{b(model)}).d(wrapper);
  }

  @Override
  public final String r() {
    return "INSERT INTO `ActivityTimeSpanV2`(`id`,`transmitted`,`debugInfo`,`startTime`,`endTime`,`activityType`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String s() {
    return "CREATE TABLE IF NOT EXISTS `ActivityTimeSpanV2`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `debugInfo` TEXT, `startTime` INTEGER, `endTime` INTEGER, `activityType` INTEGER)";
  }

  @Override
  public final String u() {
    return "DELETE FROM `ActivityTimeSpanV2` WHERE `id`=?";
  }

  @Override
  public final String w() {
    // Omits `id` so SQLite assigns it through AUTOINCREMENT, leaving five placeholders for the
    // five non-key columns.
    return "INSERT INTO `ActivityTimeSpanV2`(`transmitted`,`debugInfo`,`startTime`,`endTime`,`activityType`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String A() {
    return "UPDATE `ActivityTimeSpanV2` SET `id`=?,`transmitted`=?,`debugInfo`=?,`startTime`=?,`endTime`=?,`activityType`=? WHERE `id`=?";
  }

  @Override
  public final MActivityTimeSpan j() {
    return new MActivityTimeSpan();
  }

  @Override
  public final c.f.a.a.e.d.c_2<MActivityTimeSpan> p() {
    return new c.f.a.a.e.d.a_2<MActivityTimeSpan>();
  }

}
