/*
 * Maps MCurrentUserStatus objects to rows of the CurrentUserStatus table for DBFlow. On writes,
 * each of three object references becomes a nullable foreign-key id column; on reads, each id
 * becomes an object again. Writes use one of three statement texts, and the binding methods must
 * fill their placeholders in the same order: r() carries an explicit id, w() leaves id out so
 * SQLite assigns it, and A() updates a row keyed on id. Existence checks and deletes both match on
 * id alone. Reading a row runs a separate select for each non-null reference, so one loaded row
 * can cost up to three extra queries.
 */
package com.elvonix.bip_app.model.depricated;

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

public final class CurrentUserStatusAdapter extends ModelAdapter<MCurrentUserStatus> {
  /**
   * Column properties for typed queries; ALL_COLUMN_PROPERTIES lists them in the same order as the
   * table's columns.
   */
  public static final Property<Long> ID = new Property<Long>(MCurrentUserStatus.class, "id");

  public static final Property<Long> CLUSTER_CENTER_ID = new Property<Long>(MCurrentUserStatus.class, "clusterCenterId");

  public static final Property<Long> LOCATION_ID = new Property<Long>(MCurrentUserStatus.class, "locationId");

  public static final Property<Long> ACTIVITY_ID = new Property<Long>(MCurrentUserStatus.class, "activityId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,CLUSTER_CENTER_ID,LOCATION_ID,ACTIVITY_ID};

  public CurrentUserStatusAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  /**
   * Positions 1 to 4 follow the SET list of A() and position 5 fills its WHERE. For example, a
   * model with id 7 and no activity sends 7, its cluster center's id, its location's id, the
   * one-argument form for position 4, and then 7 again.
   */
  @Override
  public final void b(DatabaseStatement statementBinder, MCurrentUserStatus mCurrentUserStatus) {
    statementBinder.a(1, mCurrentUserStatus.id);
    // A null reference is sent through the one-argument form and is never dereferenced, so a
    // status can be saved with any of its references unset.
    if (mCurrentUserStatus.clusterCenter != null) {
      statementBinder.a(2, mCurrentUserStatus.clusterCenter.id);
    } else {
      statementBinder.a(2);
    }

    if (mCurrentUserStatus.location != null) {
      statementBinder.a(3, mCurrentUserStatus.location.id);
    } else {
      statementBinder.a(3);
    }

    if (mCurrentUserStatus.activity != null) {
      statementBinder.a(4, mCurrentUserStatus.activity.id);
    } else {
      statementBinder.a(4);
    }

    // Bound again for the WHERE clause of the update.
    statementBinder.a(5, mCurrentUserStatus.id);
  }

  /**
   * Chooses DBFlow's auto-increment saver, which matches the AUTOINCREMENT primary key declared in
   * s().
   */
  @Override
  public final ModelSaver<MCurrentUserStatus> p() {
    return new AutoIncrementModelSaver<MCurrentUserStatus>();
  }

  /**
   * The referenced table names come from FlowManager each time this text is built. All three
   * foreign keys declare NO ACTION, so no cascade or set-null is applied here when a referenced
   * row changes.
   */
  @Override
  public final String s() {
    return "CREATE TABLE IF NOT EXISTS `CurrentUserStatus`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `clusterCenterId` INTEGER, `locationId` INTEGER, `activityId` INTEGER, FOREIGN KEY(`clusterCenterId`) REFERENCES " + FlowManager.getTableName(MLocationClusterCenter.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`locationId`) REFERENCES " + FlowManager.getTableName(MLocation.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`activityId`) REFERENCES " + FlowManager.getTableName(MActivity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final Class<MCurrentUserStatus> e() {
    return MCurrentUserStatus.class;
  }

  @Override
  public final MCurrentUserStatus j() {
    return new MCurrentUserStatus();
  }

  /**
   * Fills every column except id, putting in either the referenced object's id or an explicit
   * null; b(ContentValues, ...) adds id on top of this.
   */
  @Override
  public final void a(ContentValues contentValues,
      MCurrentUserStatus mCurrentUserStatus) {
    if (mCurrentUserStatus.clusterCenter != null) {
      contentValues.put("`clusterCenterId`", mCurrentUserStatus.clusterCenter.id);
    } else {
      contentValues.putNull("`clusterCenterId`");
    }

    if (mCurrentUserStatus.location != null) {
      contentValues.put("`locationId`", mCurrentUserStatus.location.id);
    } else {
      contentValues.putNull("`locationId`");
    }

    if (mCurrentUserStatus.activity != null) {
      contentValues.put("`activityId`", mCurrentUserStatus.activity.id);
    } else {
      contentValues.putNull("`activityId`");
    }

  }

  /**
   * Stores a key given as any Number by narrowing it to long; e(model) reads back the same field.
   */
  @Override
  public final void a(MCurrentUserStatus mCurrentUserStatus, Number number) {
    mCurrentUserStatus.id = number.longValue();
  }

  @Override
  public final Number e(MCurrentUserStatus mCurrentUserStatus) {
    return mCurrentUserStatus.id;
  }

  @Override
  public final void b(ContentValues contentValues,
      MCurrentUserStatus mCurrentUserStatus) {
    contentValues.put("`id`", mCurrentUserStatus.id);
    a(contentValues, mCurrentUserStatus);
  }

  /**
   * Binds the three foreign-key columns at offset+1 to offset+3. With offset 0 they take positions
   * 1 to 3 of w(); d() passes 1, so they land at 2 to 4, after the id in r().
   */
  @Override
  public final void a(DatabaseStatement statementBinder,
      MCurrentUserStatus mCurrentUserStatus, int offset) {
    if (mCurrentUserStatus.clusterCenter != null) {
      statementBinder.a(offset + 1, mCurrentUserStatus.clusterCenter.id);
    } else {
      statementBinder.a(offset + 1);
    }

    if (mCurrentUserStatus.location != null) {
      statementBinder.a(offset + 2, mCurrentUserStatus.location.id);
    } else {
      statementBinder.a(offset + 2);
    }

    if (mCurrentUserStatus.activity != null) {
      statementBinder.a(offset + 3, mCurrentUserStatus.activity.id);
    } else {
      statementBinder.a(offset + 3);
    }

  }

  /**
   * Fills the four placeholders of r(), with id first.
   */
  @Override
  public final void d(DatabaseStatement statementBinder,
      MCurrentUserStatus mCurrentUserStatus) {
    statementBinder.a(1, mCurrentUserStatus.id);
    a(statementBinder, mCurrentUserStatus, 1);
  }

  /**
   * Builds the condition id = model.id, which the existence check below reuses.
   */
  @Override
  public final OperatorGroup b(MCurrentUserStatus mCurrentUserStatus) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(CurrentUserStatusAdapter.ID.eq(mCurrentUserStatus.id));
    return clause;
  }

  /**
   * Supplies the single placeholder of the DELETE text from u().
   */
  @Override
  public final void a(DatabaseStatement statementBinder,
      MCurrentUserStatus mCurrentUserStatus) {
    statementBinder.a(1, mCurrentUserStatus.id);
  }

  @Override
  public final void a(FlowCursor cursorReader,
      MCurrentUserStatus mCurrentUserStatus) {
    mCurrentUserStatus.id = cursorReader.d("id");
    // Referenced rows are loaded from their own tables by id.
    int index_clusterCenter = cursorReader.getColumnIndex("clusterCenterId");
    // A column missing from the cursor gives index -1 and, like an SQL NULL, leaves the reference
    // null, so a row read with a partial projection still loads without error.
    if(index_clusterCenter != -1 && !cursorReader.isNull(index_clusterCenter)) {
      Where queryBuilderForclusterCenter = SQLite.select().from(MLocationClusterCenter.class).where(new SQLOperator[0]);
      // Each lookup keys on that table's own id property and runs once for every row read, so
      // reading many rows repeats these queries.
      queryBuilderForclusterCenter.and(LocationClusterCenterAdapter.ID.eq(cursorReader.getLong(index_clusterCenter)));
      mCurrentUserStatus.clusterCenter = (MLocationClusterCenter) queryBuilderForclusterCenter.querySingle();
    }
    else {
      mCurrentUserStatus.clusterCenter = null;
    }

    int index_location = cursorReader.getColumnIndex("locationId");
    if(index_location != -1 && !cursorReader.isNull(index_location)) {
      Where queryBuilderForlocation = SQLite.select().from(MLocation.class).where(new SQLOperator[0]);
      queryBuilderForlocation.and(LocationTable.idProperty.eq(cursorReader.getLong(index_location)));
      mCurrentUserStatus.location = (MLocation) queryBuilderForlocation.querySingle();
    }
    else {
      mCurrentUserStatus.location = null;
    }

    int index_activity = cursorReader.getColumnIndex("activityId");
    if(index_activity != -1 && !cursorReader.isNull(index_activity)) {
      Where queryBuilderForactivity = SQLite.select().from(MActivity.class).where(new SQLOperator[0]);
      queryBuilderForactivity.and(ActivityTable.idProperty.eq(cursorReader.getLong(index_activity)));
      mCurrentUserStatus.activity = (MActivity) queryBuilderForactivity.querySingle();
    }
    else {
      mCurrentUserStatus.activity = null;
    }

  }

  /**
   * An id of 0 or below is reported as missing without touching the database; otherwise the answer
   * is whether any row matches the clause from b(model).
   */
  @Override
  public final boolean a(MCurrentUserStatus mCurrentUserStatus,
      DatabaseWrapper databaseWrapper) {
    return mCurrentUserStatus.id > 0 && SQLite.selectCountOf().from(MCurrentUserStatus.class).where(new SQLOperator[]{b(mCurrentUserStatus)}).hasData(databaseWrapper);
  }

  /**
   * The SET list rewrites id with the value bound at position 1, and the WHERE uses the copy bound
   * at position 5.
   */
  @Override
  public final String A() {
    return "UPDATE `CurrentUserStatus` SET `id`=?,`clusterCenterId`=?,`locationId`=?,`activityId`=? WHERE `id`=?";
  }

  @Override
  public final String a() {
    return "`CurrentUserStatus`";
  }

  @Override
  public final String r() {
    return "INSERT INTO `CurrentUserStatus`(`id`,`clusterCenterId`,`locationId`,`activityId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String u() {
    return "DELETE FROM `CurrentUserStatus` WHERE `id`=?";
  }

  @Override
  public final String w() {
    // Leaves id out so SQLite generates it; its three placeholders match the offset binder called
    // with offset 0.
    return "INSERT INTO `CurrentUserStatus`(`clusterCenterId`,`locationId`,`activityId`) VALUES (?,?,?)";
  }
}
