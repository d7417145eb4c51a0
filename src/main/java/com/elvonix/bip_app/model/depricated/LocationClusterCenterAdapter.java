/*
 * Maps MLocationClusterCenter objects to rows of LocationClusterCenter. Each row holds a longitude
 * and a latitude stored as REAL, several integer columns, a transmitted flag stored as 1 or 0, and
 * two nullable foreign-key ids pointing at the cluster run and location label tables. The binding
 * methods fill positions that must line up with the statement texts: the full-row INSERT r(), the
 * id-less INSERT w() and the keyed UPDATE A(). Reading a row builds the referenced objects from
 * their ids alone. No extra queries run, but the other fields of those objects stay unset until
 * they are loaded elsewhere.
 */
package com.elvonix.bip_app.model.depricated;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.elvonix.bip_app.model.MLocationLabel;
import com.raizlabs.android.dbflow.config.FlowManager;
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

public final class LocationClusterCenterAdapter extends ModelAdapter<MLocationClusterCenter> {
  /**
   * Column properties for typed queries; CurrentUserStatusAdapter uses ID to fetch a center by id,
   * and ALL_COLUMN_PROPERTIES follows the table's column order.
   */
  public static final Property<Long> ID = new Property<Long>(MLocationClusterCenter.class, "id");

  public static final Property<Boolean> TRANSMITTED = new Property<Boolean>(MLocationClusterCenter.class, "transmitted");

  public static final Property<Double> LONGITUDE = new Property<Double>(MLocationClusterCenter.class, "longitude");

  public static final Property<Double> LATITUDE = new Property<Double>(MLocationClusterCenter.class, "latitude");

  public static final Property<Integer> AUTO_TYPE = new Property<Integer>(MLocationClusterCenter.class, "autoType");

  public static final Property<Long> WEIGHT = new Property<Long>(MLocationClusterCenter.class, "weight");

  /**
   * LOCATION_LABEL is an integer column of its own, separate from the LOCATION_LABEL_ID foreign
   * key below it.
   */
  public static final Property<Integer> LOCATION_LABEL = new Property<Integer>(MLocationClusterCenter.class, "locationLabel");

  public static final Property<Long> CLUSTER_RUN_ID = new Property<Long>(MLocationClusterCenter.class, "clusterRunId");

  public static final Property<Long> LOCATION_LABEL_ID = new Property<Long>(MLocationClusterCenter.class, "locationLabelId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,TRANSMITTED,LONGITUDE,LATITUDE,AUTO_TYPE,WEIGHT,LOCATION_LABEL,CLUSTER_RUN_ID,LOCATION_LABEL_ID};

  public LocationClusterCenterAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  /**
   * Positions 1 to 9 follow the SET list of A() and position 10 fills its WHERE. For example, a
   * transmitted center with id 12 binds 12, then 1L, then longitude, latitude and the remaining
   * columns, and 12 again at the end.
   */
  @Override
  public final void b(DatabaseStatement statementBinder, MLocationClusterCenter mLocationClusterCenter) {
    statementBinder.a(1, mLocationClusterCenter.id);
    statementBinder.a(2, (mLocationClusterCenter.transmitted ? 1L : 0L));
    statementBinder.a(3, mLocationClusterCenter.longitude);
    statementBinder.a(4, mLocationClusterCenter.latitude);
    statementBinder.a(5, mLocationClusterCenter.autoType);
    statementBinder.a(6, mLocationClusterCenter.weight);
    statementBinder.a(7, mLocationClusterCenter.locationLabel);
    // Each reference contributes only its id, so a referenced object needs no other field set
    // before a center is saved, and a null one goes out through the one-argument form.
    if (mLocationClusterCenter.clusterRun != null) {
      statementBinder.a(8, mLocationClusterCenter.clusterRun.id);
    } else {
      statementBinder.a(8);
    }

    if (mLocationClusterCenter.locationLabelId != null) {
      statementBinder.a(9, mLocationClusterCenter.locationLabelId.id);
    } else {
      statementBinder.a(9);
    }

    // Bound again for the WHERE clause of the update.
    statementBinder.a(10, mLocationClusterCenter.id);
  }

  /**
   * Chooses DBFlow's auto-increment saver, which matches the AUTOINCREMENT id declared in s().
   */
  @Override
  public final ModelSaver<MLocationClusterCenter> p() {
    return new AutoIncrementModelSaver<MLocationClusterCenter>();
  }

  /**
   * Both foreign keys are plain INTEGER columns declaring NO ACTION, so changes to a run or a
   * label are not cascaded into this table.
   */
  @Override
  public final String s() {
    return "CREATE TABLE IF NOT EXISTS `LocationClusterCenter`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `longitude` REAL, `latitude` REAL, `autoType` INTEGER, `weight` INTEGER, `locationLabel` INTEGER, `clusterRunId` INTEGER, `locationLabelId` INTEGER, FOREIGN KEY(`clusterRunId`) REFERENCES " + FlowManager.getTableName(MLocationClusterRun.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`locationLabelId`) REFERENCES " + FlowManager.getTableName(MLocationLabel.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final Class<MLocationClusterCenter> e() {
    return MLocationClusterCenter.class;
  }

  @Override
  public final MLocationClusterCenter j() {
    return new MLocationClusterCenter();
  }

  /**
   * Fills every column except id. The transmitted flag becomes the int 1 or 0, the same value the
   * statement binders send as 1L or 0L.
   */
  @Override
  public final void a(ContentValues contentValues,
      MLocationClusterCenter mLocationClusterCenter) {
    contentValues.put("`transmitted`", mLocationClusterCenter.transmitted ? 1 : 0);
    contentValues.put("`longitude`", mLocationClusterCenter.longitude);
    contentValues.put("`latitude`", mLocationClusterCenter.latitude);
    contentValues.put("`autoType`", mLocationClusterCenter.autoType);
    contentValues.put("`weight`", mLocationClusterCenter.weight);
    contentValues.put("`locationLabel`", mLocationClusterCenter.locationLabel);
    if (mLocationClusterCenter.clusterRun != null) {
      contentValues.put("`clusterRunId`", mLocationClusterCenter.clusterRun.id);
    } else {
      contentValues.putNull("`clusterRunId`");
    }

    if (mLocationClusterCenter.locationLabelId != null) {
      contentValues.put("`locationLabelId`", mLocationClusterCenter.locationLabelId.id);
    } else {
      contentValues.putNull("`locationLabelId`");
    }

  }

  /**
   * Stores a key given as any Number by narrowing it to long; e(model) reads back the same field.
   */
  @Override
  public final void a(MLocationClusterCenter mLocationClusterCenter,
      Number number) {
    mLocationClusterCenter.id = number.longValue();
  }

  @Override
  public final Number e(MLocationClusterCenter mLocationClusterCenter) {
    return mLocationClusterCenter.id;
  }

  @Override
  public final void b(ContentValues contentValues,
      MLocationClusterCenter mLocationClusterCenter) {
    contentValues.put("`id`", mLocationClusterCenter.id);
    a(contentValues, mLocationClusterCenter);
  }

  /**
   * Binds eight columns at offset+1 to offset+8. With offset 0 they fill positions 1 to 8 of w();
   * d() passes 1, so they fill 2 to 9, after the id in r().
   */
  @Override
  public final void a(DatabaseStatement statementBinder,
      MLocationClusterCenter mLocationClusterCenter, int offset) {
    statementBinder.a(offset + 1, (mLocationClusterCenter.transmitted ? 1L : 0L));
    statementBinder.a(offset + 2, mLocationClusterCenter.longitude);
    statementBinder.a(offset + 3, mLocationClusterCenter.latitude);
    statementBinder.a(offset + 4, mLocationClusterCenter.autoType);
    statementBinder.a(offset + 5, mLocationClusterCenter.weight);
    statementBinder.a(offset + 6, mLocationClusterCenter.locationLabel);
    if (mLocationClusterCenter.clusterRun != null) {
      statementBinder.a(offset + 7, mLocationClusterCenter.clusterRun.id);
    } else {
      statementBinder.a(offset + 7);
    }

    if (mLocationClusterCenter.locationLabelId != null) {
      statementBinder.a(offset + 8, mLocationClusterCenter.locationLabelId.id);
    } else {
      statementBinder.a(offset + 8);
    }

  }

  @Override
  public final void d(DatabaseStatement statementBinder,
      MLocationClusterCenter mLocationClusterCenter) {
    statementBinder.a(1, mLocationClusterCenter.id);
    a(statementBinder, mLocationClusterCenter, 1);
  }

  /**
   * Builds the condition id = model.id, which the existence check reuses.
   */
  @Override
  public final OperatorGroup b(MLocationClusterCenter mLocationClusterCenter) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(LocationClusterCenterAdapter.ID.eq(mLocationClusterCenter.id));
    return clause;
  }

  /**
   * Supplies the single placeholder of the DELETE text from u().
   */
  @Override
  public final void a(DatabaseStatement statementBinder,
      MLocationClusterCenter mLocationClusterCenter) {
    statementBinder.a(1, mLocationClusterCenter.id);
  }

  @Override
  public final void a(FlowCursor cursorReader,
      MLocationClusterCenter mLocationClusterCenter) {
    mLocationClusterCenter.id = cursorReader.d("id");
    int index_transmitted = cursorReader.getColumnIndex("transmitted");
    // Only transmitted and the two references are guarded against a missing or NULL column, with a
    // missing transmitted reading as false; the numeric columns below are read by name without
    // that check.
    if(index_transmitted != -1 && !cursorReader.isNull(index_transmitted)) {
      mLocationClusterCenter.transmitted = cursorReader.a(index_transmitted);
    }
    else {
      mLocationClusterCenter.transmitted = false;
    }

    mLocationClusterCenter.longitude = cursorReader.a("longitude");
    mLocationClusterCenter.latitude = cursorReader.a("latitude");
    mLocationClusterCenter.autoType = cursorReader.c("autoType");
    mLocationClusterCenter.weight = cursorReader.d("weight");
    mLocationClusterCenter.locationLabel = cursorReader.c("locationLabel");
    // Referenced rows are only stubbed with their id, not loaded.
    int index_clusterRun = cursorReader.getColumnIndex("clusterRunId");
    // The stub sets only id, so saving this center again writes the same clusterRunId back, while
    // the stub's other fields keep whatever values a new MLocationClusterRun starts with.
    if(index_clusterRun != -1 && !cursorReader.isNull(index_clusterRun)) {
      mLocationClusterCenter.clusterRun = new MLocationClusterRun();
      mLocationClusterCenter.clusterRun.id = cursorReader.getLong(index_clusterRun);
    }
    else {
      mLocationClusterCenter.clusterRun = null;
    }

    int index_locationLabel = cursorReader.getColumnIndex("locationLabelId");
    if(index_locationLabel != -1 && !cursorReader.isNull(index_locationLabel)) {
      // The field locationLabelId holds an MLocationLabel object rather than a number; only that
      // object's id is filled from the column.
      mLocationClusterCenter.locationLabelId = new MLocationLabel();
      mLocationClusterCenter.locationLabelId.id = cursorReader.getLong(index_locationLabel);
    }
    else {
      mLocationClusterCenter.locationLabelId = null;
    }

  }

  /**
   * An id of 0 or below is reported as missing without a query; otherwise the result is whether
   * any row matches the clause from b(model).
   */
  @Override
  public final boolean a(MLocationClusterCenter mLocationClusterCenter,
      DatabaseWrapper databaseWrapper) {
    return mLocationClusterCenter.id > 0 && SQLite.selectCountOf().from(MLocationClusterCenter.class).where(new SQLOperator[]{b(mLocationClusterCenter)}).hasData(databaseWrapper);
  }

  /**
   * The SET list rewrites id with the value bound at position 1, and the WHERE uses the copy bound
   * at position 10.
   */
  @Override
  public final String A() {
    return "UPDATE `LocationClusterCenter` SET `id`=?,`transmitted`=?,`longitude`=?,`latitude`=?,`autoType`=?,`weight`=?,`locationLabel`=?,`clusterRunId`=?,`locationLabelId`=? WHERE `id`=?";
  }

  @Override
  public final String a() {
    return "`LocationClusterCenter`";
  }

  @Override
  public final String r() {
    return "INSERT INTO `LocationClusterCenter`(`id`,`transmitted`,`longitude`,`latitude`,`autoType`,`weight`,`locationLabel`,`clusterRunId`,`locationLabelId`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String u() {
    return "DELETE FROM `LocationClusterCenter` WHERE `id`=?";
  }

  /**
   * Leaves id out so SQLite generates it; its eight placeholders match the offset binder called
   * with offset 0.
   */
  @Override
  public final String w() {
    return "INSERT INTO `LocationClusterCenter`(`transmitted`,`longitude`,`latitude`,`autoType`,`weight`,`locationLabel`,`clusterRunId`,`locationLabelId`) VALUES (?,?,?,?,?,?,?,?)";
  }
}
