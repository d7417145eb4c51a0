/*
 * Maps MCurrentUserStatusV2 objects to the CurrentUserStatusV2 table. Each row holds an
 * auto-increment id and two nullable foreign keys that point at geofence and activity transition
 * rows. On write, the model's location and activity objects are reduced to their ids, or to NULL
 * when absent. On read, each non-NULL key leads to a separate select that loads the referenced
 * object back into the model. The SQL strings and the binding methods must stay in step, because
 * every value is placed by position.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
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

public final class CurrentUserStatusV2Adapter extends ModelAdapter<MCurrentUserStatusV2> {
  /**
   * Column handles for building queries; idProperty also builds the primary-key clause in
   * b(model), which the existence check relies on.
   */
  public static final Property<Long> idProperty =
      new Property<Long>(MCurrentUserStatusV2.class, "id");

  public static final Property<Long> locationIdProperty =
      new Property<Long>(MCurrentUserStatusV2.class, "locationId");

  public static final Property<Long> activityIdProperty =
      new Property<Long>(MCurrentUserStatusV2.class, "activityId");

  /**
   * Order matches the column order of the CREATE TABLE and of the full insert: id, locationId,
   * activityId.
   */
  @SuppressWarnings("unchecked")
  public static final IProperty[] allColumnProperties = new IProperty[]{
      idProperty,locationIdProperty,activityIdProperty};

  public CurrentUserStatusV2Adapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<MCurrentUserStatusV2> e() {
    return MCurrentUserStatusV2.class;
  }

  @Override
  public final String a() {
    return "`CurrentUserStatusV2`";
  }

  @Override
  public final MCurrentUserStatusV2 j() {
    return new MCurrentUserStatusV2();
  }

  /**
   * Only the two relation columns are filled here; the two-argument b puts the id first and then
   * calls this. A status whose location has id 7 and no activity yields locationId=7 and
   * activityId NULL.
   */
  @Override
  public final void a(ContentValues values, MCurrentUserStatusV2 model) {
    if(model.location != null) {
      values.put("`locationId`", Long.valueOf(model.location.id));
    } else {
      values.putNull("`locationId`");
    }

    if(model.activity != null) {
      values.put("`activityId`", Long.valueOf(model.activity.id));
    } else {
      values.putNull("`activityId`");
    }
  }

  @Override
  public final void a(MCurrentUserStatusV2 model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number e(MCurrentUserStatusV2 model) {
    return model.id;
  }

  @Override
  public final void b(ContentValues values, MCurrentUserStatusV2 model) {
    values.put("`id`", Long.valueOf(model.id));

    a(values, model);
  }

  /**
   * Puts the id at position 1 and, through offset 1, the relation values at 2 and 3, the order of
   * the three placeholders in the full insert.
   */
  @Override
  public final void d(DatabaseStatement binder, MCurrentUserStatusV2 model) {
    binder.a(1, model.id);

    a(binder, model, 1);
  }

  /**
   * Relation values go to positions 1+offset and 2+offset; an absent relation takes the
   * one-argument call at that position instead of an id. With offset 0 the positions are 1 and 2,
   * the order of the id-less insert in w().
   */
  @Override
  public final void a(DatabaseStatement binder, MCurrentUserStatusV2 model,
      int offset) {
    if(model.location != null) {
      binder.a(1 + offset, model.location.id);
    } else {
      binder.a( 1 + offset);
    }

    if(model.activity != null) {
      binder.a(2 + offset, model.activity.id);
    } else {
      binder.a( 2 + offset);
    }
  }

  /**
   * Fills all four placeholders of the update in A(): id at 1, locationId and activityId at 2 and
   * 3 via offset 1, and the id again at 4 for the WHERE clause, so adding a column moves that last
   * index.
   */
  @Override
  public final void b(DatabaseStatement binder, MCurrentUserStatusV2 model) {
    binder.a(1, model.id);

    a(binder, model, 1);
    binder.a(4, model.id);
  }

  /**
   * One position for the single placeholder of the delete in u().
   */
  @Override
  public final void a(DatabaseStatement binder, MCurrentUserStatusV2 model) {
    binder.a(1, model.id);

  }

  /**
   * A foreign key is followed only when its column exists in the cursor (getColumnIndex gives -1
   * otherwise) and is not NULL. Each such key costs one extra select by id against the referenced
   * table, so reading a row can issue up to two further queries.
   */
  @Override
  public final void a(FlowCursor cursor, MCurrentUserStatusV2 model) {
    model.id = cursor.d("id");
    int index_location = cursor.getColumnIndex("locationId");
    if(index_location != -1  && !cursor.isNull(index_location)) {
      Where where = SQLite.select()
          .from(MGeofenceTransition.class).where(new SQLOperator[0]);
      where.and(GeofenceTransitionAdapter.idProperty.eq(Long.valueOf(cursor.getLong(index_location))));
      model.location = (MGeofenceTransition) where.querySingle();
    } else  {
      model.location = null;
    }

    int index_activity = cursor.getColumnIndex("activityId");
    if(index_activity != -1  && !cursor.isNull(index_activity)) {
      Where where = SQLite.select()
          .from(MActivityTransition.class).where(new SQLOperator[0]);
      where.and(ActivityTransitionAdapter.idProperty.eq(Long.valueOf(cursor.getLong(index_activity))));
      model.activity = (MActivityTransition) where.querySingle();
    } else  {
      model.activity = null;
    }
  }

  /**
   * The id test short-circuits: with an id of 0 or below the result is false and no query runs.
   * With a positive id, a count query filtered by the clause from b decides.
   */
  @Override
  public final boolean a(MCurrentUserStatusV2 model, DatabaseWrapper wrapper) {
    return model.id > 0
    && SQLite.selectCountOf()
    .from(MCurrentUserStatusV2.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup b(MCurrentUserStatusV2 model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(Long.valueOf(model.id)));
    return clause;
  }

  @Override
  public final String s() {
    // Referenced table names come from FlowManager when the string is built; both keys declare NO
    // ACTION on update and delete, so no cascading change is defined.
    return "CREATE TABLE IF NOT EXISTS `CurrentUserStatusV2`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `locationId` INTEGER, `activityId` INTEGER, FOREIGN KEY(`locationId`) REFERENCES "+ FlowManager.getTableName(MGeofenceTransition.class)+"(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`activityId`) REFERENCES "+ FlowManager.getTableName(MActivityTransition.class)+"(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String r() {
    return "INSERT INTO `CurrentUserStatusV2`(`id`,`locationId`,`activityId`) VALUES (?,?,?)";
  }

  @Override
  public final String w() {
    // Leaves out id so the AUTOINCREMENT column assigns it; two placeholders.
    return "INSERT INTO `CurrentUserStatusV2`(`locationId`,`activityId`) VALUES (?,?)";
  }

  @Override
  public final String A() {
    return "UPDATE `CurrentUserStatusV2` SET `id`=?,`locationId`=?,`activityId`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    return "DELETE FROM `CurrentUserStatusV2` WHERE `id`=?";
  }

  /**
   * Auto-increment saver, consistent with the AUTOINCREMENT primary key in the table definition.
   */
  @Override
  public final ModelSaver<MCurrentUserStatusV2> p() {
      return new AutoIncrementModelSaver<MCurrentUserStatusV2>();
  }
}
