/*
 * Maps MDashboardInfoCard objects to the DashboardInfoCard table, whose twelve columns are an
 * auto-increment id, two flags, two timestamps, six text fields and an integer icon resource. The
 * two booleans, transmitted and canceled, are written as 1 or 0 on every write path and read back
 * with a fallback to false. Most fields go through getters and setters, but id and transmitted are
 * accessed as fields directly. The full insert, the id-less insert and the update must list
 * columns in the order the binding method uses, because every value is placed by position.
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

public final class DashboardInfoCardAdapter extends ModelAdapter<MDashboardInfoCard> {
  public static final Property<Long> idProperty =
      new Property<Long>(MDashboardInfoCard.class, "id");

  public static final Property<Boolean> transmittedProperty =
      new Property<Boolean>(MDashboardInfoCard.class, "transmitted");

  public static final Property<Long> scheduleTimestampProperty =
      new Property<Long>(MDashboardInfoCard.class, "scheduleTimestamp");

  public static final Property<Long> lastVisitTimeStampProperty =
      new Property<Long>(MDashboardInfoCard.class, "lastVisitTimeStamp");

  public static final Property<Boolean> canceledProperty =
      new Property<Boolean>(MDashboardInfoCard.class, "canceled");

  public static final Property<String> titleProperty =
      new Property<String>(MDashboardInfoCard.class, "title");

  public static final Property<String> descriptionProperty =
      new Property<String>(MDashboardInfoCard.class, "description");

  public static final Property<String> actionProperty =
      new Property<String>(MDashboardInfoCard.class, "action");

  public static final Property<String> activityClassTypeToLaunchProperty =
      new Property<String>(MDashboardInfoCard.class, "activityClassTypeToLaunch");

  public static final Property<String> idGenericInfoHeadingLongProperty =
      new Property<String>(MDashboardInfoCard.class, "idGenericInfoHeadingLong");

  public static final Property<String> idGenericInfoBodyLongProperty =
      new Property<String>(MDashboardInfoCard.class, "idGenericInfoBodyLong");

  public static final Property<Integer> resCardIconProperty =
      new Property<Integer>(MDashboardInfoCard.class, "resCardIcon");

  /**
   * Order matches the table's column order, from id first to resCardIcon last.
   */
  @SuppressWarnings("unchecked")
  public static final IProperty[] allColumnProperties = new IProperty[]{
      idProperty,transmittedProperty,scheduleTimestampProperty,lastVisitTimeStampProperty,canceledProperty,titleProperty,descriptionProperty,actionProperty,activityClassTypeToLaunchProperty,idGenericInfoHeadingLongProperty,idGenericInfoBodyLongProperty,resCardIconProperty};

  public DashboardInfoCardAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<MDashboardInfoCard> e() {
    return MDashboardInfoCard.class;
  }

  @Override
  public final String a() {
    return "`DashboardInfoCard`";
  }

  @Override
  public final MDashboardInfoCard j() {
    return new MDashboardInfoCard();
  }

  /**
   * Writes every column except id. Booleans become Integer 1 or 0, so a canceled card stores
   * canceled=1, and the six text values are put exactly as their getters return them.
   */
  @Override
  public final void a(ContentValues values, MDashboardInfoCard model) {
    values.put("`transmitted`", Integer.valueOf(model.transmitted ? 1 : 0));

    values.put("`scheduleTimestamp`", Long.valueOf(model.getScheduleTimestamp()));

    values.put("`lastVisitTimeStamp`", Long.valueOf(model.getLastVisitTimeStamp()));

    values.put("`canceled`", Integer.valueOf(model.isCanceled() ? 1 : 0));

    values.put("`title`", model.getTitle());

    values.put("`description`", model.getDescription());

    values.put("`action`", model.getAction());

    values.put("`activityClassTypeToLaunch`", model.getActivityClassTypeToLaunch());

    values.put("`idGenericInfoHeadingLong`", model.getIdGenericInfoHeadingLong());

    values.put("`idGenericInfoBodyLong`", model.getIdGenericInfoBodyLong());

    values.put("`resCardIcon`", Integer.valueOf(model.getResCardIcon()));
  }

  /**
   * Accepts an id as any Number and narrows it through longValue.
   */
  @Override
  public final void a(MDashboardInfoCard model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number e(MDashboardInfoCard model) {
    return model.id;
  }

  /**
   * Adds id ahead of the eleven other columns produced by the two-argument a.
   */
  @Override
  public final void b(ContentValues values, MDashboardInfoCard model) {
    values.put("`id`", Long.valueOf(model.id));

    a(values, model);
  }

  /**
   * Id at position 1 and the other eleven values at 2 through 12 via offset 1, the order of the
   * twelve placeholders in the full insert.
   */
  @Override
  public final void d(DatabaseStatement binder, MDashboardInfoCard model) {
    binder.a(1, model.id);

    a(binder, model, 1);
  }

  /**
   * Positions run from 1+offset to 11+offset in table order. Booleans are passed as 1L or 0L, the
   * six strings go through the binder's b, and the numbers through its a. With offset 0 the eleven
   * values line up with the id-less insert in w().
   */
  @Override
  public final void a(DatabaseStatement binder, MDashboardInfoCard model,
      int offset) {
    binder.a(1 + offset, model.transmitted ? 1L : 0L);

    binder.a(2 + offset, model.getScheduleTimestamp());

    binder.a(3 + offset, model.getLastVisitTimeStamp());

    binder.a(4 + offset, model.isCanceled() ? 1L : 0L);

    binder.b(5 + offset, model.getTitle());

    binder.b(6 + offset, model.getDescription());

    binder.b(7 + offset, model.getAction());

    binder.b(8 + offset, model.getActivityClassTypeToLaunch());

    binder.b(9 + offset, model.getIdGenericInfoHeadingLong());

    binder.b(10 + offset, model.getIdGenericInfoBodyLong());

    binder.a(11 + offset, model.getResCardIcon());
  }

  /**
   * The update needs thirteen values: id at 1, the eleven columns at 2 through 12, then id again
   * at 13 for WHERE. Adding a column shifts this last index by one.
   */
  @Override
  public final void b(DatabaseStatement binder, MDashboardInfoCard model) {
    binder.a(1, model.id);

    a(binder, model, 1);
    binder.a(13, model.id);
  }

  /**
   * One id for the single placeholder of the delete in u().
   */
  @Override
  public final void a(DatabaseStatement binder, MDashboardInfoCard model) {
    binder.a(1, model.id);

  }

  @Override
  public final void a(FlowCursor cursor, MDashboardInfoCard model) {
    model.id = cursor.d("id");

    // A missing column (index -1) or a NULL value leaves transmitted false instead of reading it,
    // and canceled below follows the same rule. The other columns are read by name without this
    // guard.
    int index_transmitted = cursor.getColumnIndex("transmitted");
    if(index_transmitted != -1  && !cursor.isNull(index_transmitted)) {
      model.transmitted = cursor.a(index_transmitted);
    } else  {
      model.transmitted = false;
    }

    model.setScheduleTimestamp(cursor.d("scheduleTimestamp"));

    model.setLastVisitTimeStamp(cursor.d("lastVisitTimeStamp"));

    int index_canceled = cursor.getColumnIndex("canceled");
    if(index_canceled != -1  && !cursor.isNull(index_canceled)) {
      model.setCanceled(cursor.a(index_canceled));
    } else  {
      model.setCanceled(false);
    }

    model.setTitle(cursor.e("title"));

    model.setDescription(cursor.e("description"));

    model.setAction(cursor.e("action"));

    model.setActivityClassTypeToLaunch(cursor.e("activityClassTypeToLaunch"));

    model.setIdGenericInfoHeadingLong(cursor.e("idGenericInfoHeadingLong"));

    model.setIdGenericInfoBodyLong(cursor.e("idGenericInfoBodyLong"));

    model.setResCardIcon(cursor.c("resCardIcon"));
  }

  /**
   * An id of 0 or below returns false with no query; only a positive id leads to a count filtered
   * by the primary-key clause from b.
   */
  @Override
  public final boolean a(MDashboardInfoCard model, DatabaseWrapper wrapper) {
    return model.id > 0
    && SQLite.selectCountOf()
    .from(MDashboardInfoCard.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup b(MDashboardInfoCard model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(Long.valueOf(model.id)));
    return clause;
  }

  @Override
  public final String s() {
    // Because title is UNIQUE ON CONFLICT IGNORE, SQLite skips without error an insert whose title
    // matches an existing row, so two cards cannot share a non-NULL title.
    return "CREATE TABLE IF NOT EXISTS `DashboardInfoCard`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `scheduleTimestamp` INTEGER, `lastVisitTimeStamp` INTEGER, `canceled` INTEGER, `title` TEXT UNIQUE ON CONFLICT IGNORE, `description` TEXT, `action` TEXT, `activityClassTypeToLaunch` TEXT, `idGenericInfoHeadingLong` TEXT, `idGenericInfoBodyLong` TEXT, `resCardIcon` INTEGER)";
  }

  @Override
  public final String r() {
    return "INSERT INTO `DashboardInfoCard`(`id`,`transmitted`,`scheduleTimestamp`,`lastVisitTimeStamp`,`canceled`,`title`,`description`,`action`,`activityClassTypeToLaunch`,`idGenericInfoHeadingLong`,`idGenericInfoBodyLong`,`resCardIcon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String w() {
    // Omits id so AUTOINCREMENT picks it; eleven placeholders in table order.
    return "INSERT INTO `DashboardInfoCard`(`transmitted`,`scheduleTimestamp`,`lastVisitTimeStamp`,`canceled`,`title`,`description`,`action`,`activityClassTypeToLaunch`,`idGenericInfoHeadingLong`,`idGenericInfoBodyLong`,`resCardIcon`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String A() {
    return "UPDATE `DashboardInfoCard` SET `id`=?,`transmitted`=?,`scheduleTimestamp`=?,`lastVisitTimeStamp`=?,`canceled`=?,`title`=?,`description`=?,`action`=?,`activityClassTypeToLaunch`=?,`idGenericInfoHeadingLong`=?,`idGenericInfoBodyLong`=?,`resCardIcon`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    return "DELETE FROM `DashboardInfoCard` WHERE `id`=?";
  }

  /**
   * Auto-increment saver, consistent with the AUTOINCREMENT id column.
   */
  @Override
  public final ModelSaver<MDashboardInfoCard> p() {
      return new AutoIncrementModelSaver<MDashboardInfoCard>();
  }
}
