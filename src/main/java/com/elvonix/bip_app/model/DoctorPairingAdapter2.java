/*
 * Maps MDoctorPairing objects to and from the SQLite table `DoctorPairing` for DBFlow. The static
 * Property fields name the thirteen columns, and the string methods supply the CREATE, INSERT,
 * UPDATE and DELETE statements. The remaining overrides copy model fields into ContentValues or
 * numbered statement positions, and read them back from a cursor. Positions are tied to the exact
 * column order of those SQL strings. Adding or reordering a column therefore means changing the
 * CREATE text, both INSERT texts, the UPDATE text, allColumnProperties and every filling and
 * reading method together. Booleans travel as 1 or 0.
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

/**
 * This class is used to generate the table for {@link MDoctorPairing},
 * and handle all the interactions and relations with it.
 */
public final class DoctorPairingAdapter2 extends ModelAdapter<MDoctorPairing> {
  /**
   * Primary key column, and the property b(model) uses to build the id clause that the existence
   * check and the DELETE and UPDATE rely on.
   */
  public static final Property<Long> idColumn = new Property<Long>(
      MDoctorPairing.class, "id");

  public static final Property<Boolean> transmittedColumn = new Property<Boolean>(
      MDoctorPairing.class, "transmitted");

  public static final Property<String> codeColumn = new Property<String>(
      MDoctorPairing.class, "code");

  public static final Property<String> nameColumn = new Property<String>(
      MDoctorPairing.class, "name");

  public static final Property<String> addressColumn = new Property<String>(
      MDoctorPairing.class, "address");

  public static final Property<String> phoneColumn = new Property<String>(
      MDoctorPairing.class, "phone");

  public static final Property<Long> pairedTsColumn = new Property<Long>(
      MDoctorPairing.class, "pairedTs");

  public static final Property<Integer> codeTypeColumn = new Property<Integer>(
      MDoctorPairing.class, "codeType");

  public static final Property<Boolean> revokedColumn = new Property<Boolean>(
      MDoctorPairing.class, "revoked");

  public static final Property<Boolean> pairedColumn = new Property<Boolean>(
      MDoctorPairing.class, "paired");

  public static final Property<Long> patRevokedTsColumn = new Property<Long>(
      MDoctorPairing.class, "patRevokedTs");

  public static final Property<Long> docRevokedTsColumn = new Property<Long>(
      MDoctorPairing.class, "docRevokedTs");

  public static final Property<Long> validTsColumn = new Property<Long>(
      MDoctorPairing.class, "validTs");

  /**
   * Lists every column in the same order as the CREATE TABLE statement of s().
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{idColumn,transmittedColumn,codeColumn,nameColumn,addressColumn,phoneColumn,pairedTsColumn,codeTypeColumn,revokedColumn,pairedColumn,patRevokedTsColumn,docRevokedTsColumn,validTsColumn};

  public DoctorPairingAdapter2(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<MDoctorPairing> e() {
    return MDoctorPairing.class;
  }

  @Override
  public final String a() {
    return "`DoctorPairing`";
  }

  @Override
  public final ModelSaver<MDoctorPairing> p() {
    // Paired with the INTEGER PRIMARY KEY AUTOINCREMENT key declared in s(), where SQLite can
    // assign the id.
    return new AutoIncrementModelSaver<MDoctorPairing>();
  }

  @Override
  public final MDoctorPairing j() {
    return new MDoctorPairing();
  }

  @Override
  public final void b(ContentValues values, MDoctorPairing model) {
    // The id is written here and the other twelve columns are delegated to a(values, model), so
    // the id-less variant and this one cannot drift apart.
    values.put("`id`", Long.valueOf(model.id));
    a(values, model);
  }

  @Override
  public final void a(ContentValues values, MDoctorPairing model) {
    // transmitted is read as a field directly and the rest through getters; each boolean becomes 1
    // or 0 to fit its INTEGER column.
    values.put("`transmitted`", Integer.valueOf(model.transmitted ? 1 : 0));
    values.put("`code`", model.getCode());
    values.put("`name`", model.getName());
    values.put("`address`", model.getAddress());
    values.put("`phone`", model.getPhone());
    values.put("`pairedTs`", Long.valueOf(model.getPairedTs()));
    values.put("`codeType`", Integer.valueOf(model.getCodeType()));
    values.put("`revoked`", Integer.valueOf(model.isRevoked() ? 1 : 0));
    values.put("`paired`", Integer.valueOf(model.isPaired() ? 1 : 0));
    // Unlike pairedTs, these three values are not wrapped with Long.valueOf, and a null value goes
    // into the ContentValues as null.
    values.put("`patRevokedTs`", model.getPatRevokedTs());
    values.put("`docRevokedTs`", model.getDocRevokedTs());
    values.put("`validTs`", model.getValidTs());
  }

  @Override
  public final void d(DatabaseStatement sqLiteStatement, MDoctorPairing model) {
    // Position 1 takes the id, then a(statement, model, 1) fills positions 2 to 13, matching the
    // thirteen placeholders of the INSERT returned by r().
    sqLiteStatement.a(1, model.id);
    a(sqLiteStatement, model, 1);
  }

  /** Binds all columns followed by the id for the WHERE clause of the update statement. */
  @Override
  public final void b(DatabaseStatement sqLiteStatement, MDoctorPairing model) {
    // Positions 1 to 13 follow the SET list of A(), and position 14 repeats the id for its WHERE
    // clause. For example, a row with id 7 gets 7 at both position 1 and position 14, so the
    // update keeps its key.
    sqLiteStatement.a(1, model.id);
    sqLiteStatement.a(2, model.transmitted ? 1L : 0L);
    sqLiteStatement.b(3, model.getCode());
    sqLiteStatement.b(4, model.getName());
    sqLiteStatement.b(5, model.getAddress());
    sqLiteStatement.b(6, model.getPhone());
    sqLiteStatement.a(7, model.getPairedTs());
    sqLiteStatement.a(8, model.getCodeType());
    sqLiteStatement.a(9, model.isRevoked() ? 1L : 0L);
    sqLiteStatement.a(10, model.isPaired() ? 1L : 0L);
    sqLiteStatement.a(11, model.getPatRevokedTs());
    sqLiteStatement.a(12, model.getDocRevokedTs());
    sqLiteStatement.a(13, model.getValidTs());
    sqLiteStatement.a(14, model.id);
  }

  @Override
  public final void a(DatabaseStatement sqLiteStatement, MDoctorPairing model, int start) {
    // Every position is start plus an offset from 1 to 12. Start 1 gives positions 2 to 13 for
    // r(), and start 0 gives 1 to 12, the twelve placeholders of w().
    sqLiteStatement.a(start + 1, model.transmitted ? 1L : 0L);
    sqLiteStatement.b(start + 2, model.getCode());
    sqLiteStatement.b(start + 3, model.getName());
    sqLiteStatement.b(start + 4, model.getAddress());
    sqLiteStatement.b(start + 5, model.getPhone());
    sqLiteStatement.a(start + 6, model.getPairedTs());
    sqLiteStatement.a(start + 7, model.getCodeType());
    sqLiteStatement.a(start + 8, model.isRevoked() ? 1L : 0L);
    sqLiteStatement.a(start + 9, model.isPaired() ? 1L : 0L);
    sqLiteStatement.a(start + 10, model.getPatRevokedTs());
    sqLiteStatement.a(start + 11, model.getDocRevokedTs());
    sqLiteStatement.a(start + 12, model.getValidTs());
  }

  @Override
  public final void a(MDoctorPairing model, Number id) {
    // Stores the key as a long; id must not be null, since longValue is called on it.
    model.id = id.longValue();
  }

  @Override
  public final Number e(MDoctorPairing model) {
    return model.id;
  }

  @Override
  public final String s() {
    // This column order is the reference order for every positional method in this class.
    return "CREATE TABLE IF NOT EXISTS `DoctorPairing`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `code` TEXT, `name` TEXT, `address` TEXT, `phone` TEXT, `pairedTs` INTEGER, `codeType` INTEGER, `revoked` INTEGER, `paired` INTEGER, `patRevokedTs` INTEGER, `docRevokedTs` INTEGER, `validTs` INTEGER)";
  }

  @Override
  public final String r() {
    // Lists the id explicitly, so whatever id the model holds is inserted as its key.
    return "INSERT INTO `DoctorPairing`(`id`,`transmitted`,`code`,`name`,`address`,`phone`,`pairedTs`,`codeType`,`revoked`,`paired`,`patRevokedTs`,`docRevokedTs`,`validTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String w() {
    // Leaves the id out, so SQLite picks the key through AUTOINCREMENT.
    return "INSERT INTO `DoctorPairing`(`transmitted`,`code`,`name`,`address`,`phone`,`pairedTs`,`codeType`,`revoked`,`paired`,`patRevokedTs`,`docRevokedTs`,`validTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String A() {
    // The id appears both in SET and in WHERE, so the same id is expected at positions 1 and 14.
    return "UPDATE `DoctorPairing` SET `id`=?,`transmitted`=?,`code`=?,`name`=?,`address`=?,`phone`=?,`pairedTs`=?,`codeType`=?,`revoked`=?,`paired`=?,`patRevokedTs`=?,`docRevokedTs`=?,`validTs`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    // Its single placeholder is filled with the id at position 1 by a(statement, model) below.
    return "DELETE FROM `DoctorPairing` WHERE `id`=?";
  }

  @Override
  public final void a(DatabaseStatement sqLiteStatement, MDoctorPairing model) {
    sqLiteStatement.a(1, model.id);
  }

  @Override
  public final void a(FlowCursor cursor, MDoctorPairing model) {
    // The id and the text and number columns are read by name without any check here; only the
    // three boolean columns get an explicit fallback.
    model.id = cursor.d("id");
    int index_transmitted = cursor.getColumnIndex("transmitted");
    // A column missing from the cursor gives index -1, and both that and an SQL NULL lead to
    // false, so partial projections still produce a usable model.
    if(index_transmitted != -1 && !cursor.isNull(index_transmitted)) {
      model.transmitted = cursor.a(index_transmitted);
    } else {
      model.transmitted = false;
    }
    model.setCode(cursor.e("code"));
    model.setName(cursor.e("name"));
    model.setAddress(cursor.e("address"));
    model.setPhone(cursor.e("phone"));
    model.setPairedTs(cursor.d("pairedTs"));
    model.setCodeType(cursor.c("codeType"));
    int index_revoked = cursor.getColumnIndex("revoked");
    if(index_revoked != -1 && !cursor.isNull(index_revoked)) {
      model.setRevoked(cursor.a(index_revoked));
    } else {
      model.setRevoked(false);
    }
    int index_paired = cursor.getColumnIndex("paired");
    if(index_paired != -1 && !cursor.isNull(index_paired)) {
      model.setPaired(cursor.a(index_paired));
    } else {
      model.setPaired(false);
    }
    // The nullable timestamp columns are read with null passed as the second argument, unlike
    // pairedTs above.
    model.setPatRevokedTs(cursor.a("patRevokedTs", (Long)null));
    model.setDocRevokedTs(cursor.a("docRevokedTs", (Long)null));
    model.setValidTs(cursor.a("validTs", (Long)null));
  }

  @Override
  public final boolean a(MDoctorPairing model, DatabaseWrapper wrapper) {
    // A model whose id is 0 or negative counts as not stored without touching the database.
    // Otherwise a count query filtered by b(model) decides.
    return model.id > 0L && SQLite.selectCountOf().from(MDoctorPairing.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup b(MDoctorPairing model) {
    // Builds a clause matching only the model's id; for example, id 7 gives `id`=7.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idColumn.eq(Long.valueOf(model.id)));
    return clause;
  }
}
