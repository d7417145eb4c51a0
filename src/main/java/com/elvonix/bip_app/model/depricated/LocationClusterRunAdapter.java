/*
 * Maps MLocationClusterRun objects to LocationClusterRun rows. Each row has an auto-increment id,
 * a transmitted flag stored as 1 or 0, and three INTEGER columns: fromDate, toDate and
 * clusteringTs. The table declares no foreign keys of its own; LocationClusterCenter rows point at
 * it through clusterRunId. The binders fill the placeholders of r(), w() and A() in the column
 * order of ALL_COLUMN_PROPERTIES.
 */
package com.elvonix.bip_app.model.depricated;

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

public final class LocationClusterRunAdapter extends ModelAdapter<MLocationClusterRun> {
  public static final Property<Long> ID = new Property<Long>(MLocationClusterRun.class, "id");

  public static final Property<Boolean> TRANSMITTED = new Property<Boolean>(MLocationClusterRun.class, "transmitted");

  public static final Property<Long> FROM_DATE = new Property<Long>(MLocationClusterRun.class, "fromDate");

  public static final Property<Long> TO_DATE = new Property<Long>(MLocationClusterRun.class, "toDate");

  public static final Property<Long> CLUSTERING_TS = new Property<Long>(MLocationClusterRun.class, "clusteringTs");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,TRANSMITTED,FROM_DATE,TO_DATE,CLUSTERING_TS};

  public LocationClusterRunAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  /**
   * Positions 1 to 5 follow the SET list of A() and position 6 fills its WHERE. For example, an
   * untransmitted run with id 3 binds 3, 0L, fromDate, toDate, clusteringTs and then 3 again.
   */
  @Override
  public final void b(DatabaseStatement statementBinder, MLocationClusterRun mLocationClusterRun) {
    statementBinder.a(1, mLocationClusterRun.id);
    statementBinder.a(2, (mLocationClusterRun.transmitted ? 1L : 0L));
    statementBinder.a(3, mLocationClusterRun.fromDate);
    statementBinder.a(4, mLocationClusterRun.toDate);
    statementBinder.a(5, mLocationClusterRun.clusteringTs);
    // Bound again for the WHERE clause of the update.
    statementBinder.a(6, mLocationClusterRun.id);
  }

  /**
   * Chooses DBFlow's auto-increment saver, which matches the AUTOINCREMENT id declared in s().
   */
  @Override
  public final ModelSaver<MLocationClusterRun> p() {
    return new AutoIncrementModelSaver<MLocationClusterRun>();
  }

  @Override
  public final Class<MLocationClusterRun> e() {
    return MLocationClusterRun.class;
  }

  @Override
  public final MLocationClusterRun j() {
    return new MLocationClusterRun();
  }

  /**
   * Fills every column except id, with the flag turned into the int 1 or 0; b(ContentValues, ...)
   * adds id first and then delegates here.
   */
  @Override
  public final void a(ContentValues contentValues,
      MLocationClusterRun mLocationClusterRun) {
    contentValues.put("`transmitted`", mLocationClusterRun.transmitted ? 1 : 0);
    contentValues.put("`fromDate`", mLocationClusterRun.fromDate);
    contentValues.put("`toDate`", mLocationClusterRun.toDate);
    contentValues.put("`clusteringTs`", mLocationClusterRun.clusteringTs);
  }

  /**
   * Stores a key given as any Number by narrowing it to long; e(model) reads back the same field.
   */
  @Override
  public final void a(MLocationClusterRun mLocationClusterRun, Number number) {
    mLocationClusterRun.id = number.longValue();
  }

  @Override
  public final Number e(MLocationClusterRun mLocationClusterRun) {
    return mLocationClusterRun.id;
  }

  /**
   * Fills r(): id goes at position 1, and the offset binder, called with 1, puts transmitted at 2
   * through clusteringTs at 5.
   */
  @Override
  public final void d(DatabaseStatement statementBinder,
      MLocationClusterRun mLocationClusterRun) {
    statementBinder.a(1, mLocationClusterRun.id);
    a(statementBinder, mLocationClusterRun, 1);
  }

  @Override
  public final void b(ContentValues contentValues,
      MLocationClusterRun mLocationClusterRun) {
    contentValues.put("`id`", mLocationClusterRun.id);
    a(contentValues, mLocationClusterRun);
  }

  /**
   * Builds the condition id = model.id, which the existence check reuses.
   */
  @Override
  public final OperatorGroup b(MLocationClusterRun mLocationClusterRun) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(LocationClusterRunAdapter.ID.eq(mLocationClusterRun.id));
    return clause;
  }

  /**
   * With offset 0 these four columns take positions 1 to 4 of w().
   */
  @Override
  public final void a(DatabaseStatement statementBinder,
      MLocationClusterRun mLocationClusterRun, int offset) {
    statementBinder.a(offset + 1, (mLocationClusterRun.transmitted ? 1L : 0L));
    statementBinder.a(offset + 2, mLocationClusterRun.fromDate);
    statementBinder.a(offset + 3, mLocationClusterRun.toDate);
    statementBinder.a(offset + 4, mLocationClusterRun.clusteringTs);
  }

  @Override
  public final void a(DatabaseStatement statementBinder,
      MLocationClusterRun mLocationClusterRun) {
    statementBinder.a(1, mLocationClusterRun.id);
  }

  /**
   * A missing or NULL transmitted column reads as false; the three date columns below are read by
   * name without that guard.
   */
  @Override
  public final void a(FlowCursor cursorReader,
      MLocationClusterRun mLocationClusterRun) {
    mLocationClusterRun.id = cursorReader.d("id");
    int index_transmitted = cursorReader.getColumnIndex("transmitted");
    if(index_transmitted != -1 && !cursorReader.isNull(index_transmitted)) {
      mLocationClusterRun.transmitted = cursorReader.a(index_transmitted);
    }
    else {
      mLocationClusterRun.transmitted = false;
    }

    mLocationClusterRun.fromDate = cursorReader.d("fromDate");
    mLocationClusterRun.toDate = cursorReader.d("toDate");
    mLocationClusterRun.clusteringTs = cursorReader.d("clusteringTs");
  }

  /**
   * An id of 0 or below is reported as missing without a query; otherwise the result is whether
   * any row matches the clause from b(model).
   */
  @Override
  public final boolean a(MLocationClusterRun mLocationClusterRun,
      DatabaseWrapper databaseWrapper) {
    return mLocationClusterRun.id > 0 && SQLite.selectCountOf().from(MLocationClusterRun.class).where(new SQLOperator[]{b(mLocationClusterRun)}).hasData(databaseWrapper);
  }

  /**
   * The SET list rewrites id with the value bound at position 1, and the WHERE uses the copy bound
   * at position 6.
   */
  @Override
  public final String A() {
    return "UPDATE `LocationClusterRun` SET `id`=?,`transmitted`=?,`fromDate`=?,`toDate`=?,`clusteringTs`=? WHERE `id`=?";
  }

  @Override
  public final String a() {
    return "`LocationClusterRun`";
  }

  @Override
  public final String r() {
    return "INSERT INTO `LocationClusterRun`(`id`,`transmitted`,`fromDate`,`toDate`,`clusteringTs`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String s() {
    return "CREATE TABLE IF NOT EXISTS `LocationClusterRun`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `fromDate` INTEGER, `toDate` INTEGER, `clusteringTs` INTEGER)";
  }

  @Override
  public final String u() {
    return "DELETE FROM `LocationClusterRun` WHERE `id`=?";
  }

  /**
   * Leaves id out so SQLite generates it; its four placeholders match the offset binder called
   * with offset 0.
   */
  @Override
  public final String w() {
    return "INSERT INTO `LocationClusterRun`(`transmitted`,`fromDate`,`toDate`,`clusteringTs`) VALUES (?,?,?,?)";
  }
}
