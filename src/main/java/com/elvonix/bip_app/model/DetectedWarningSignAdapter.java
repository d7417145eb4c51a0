/*
 * Maps MDetectedWarningSign objects to and from rows of the DetectedWarningSign table for DBFlow.
 * It supplies the table's create, insert, update and delete SQL, and fills statements,
 * ContentValues and models column by column. The position helpers must follow the placeholder
 * order of those SQL strings: r() lists id first, w() leaves it out, and A() adds a trailing id
 * for its WHERE clause. Each row points at one MDetectedWarningSignsEntry through
 * warningSignsEntryId. Only that entry's id is written or read, and a missing entry maps to NULL
 * in both directions.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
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

public final class DetectedWarningSignAdapter extends ModelAdapter<MDetectedWarningSign> {
  public static final Property<Long> ID = new Property<>(MDetectedWarningSign.class, "id");

  public static final Property<Boolean> TRANSMITTED = new Property<>(MDetectedWarningSign.class, "transmitted");

  public static final Property<Long> WARNING_SIGN_ID = new Property<>(MDetectedWarningSign.class, "warningSignId");

  public static final Property<Integer> TYPE = new Property<>(MDetectedWarningSign.class, "type");

  public static final Property<Long> DETECTED_TS = new Property<>(MDetectedWarningSign.class, "detectedTs");

  public static final Property<String> TITLE = new Property<>(MDetectedWarningSign.class, "title");

  public static final Property<String> DESCRIPTION = new Property<>(MDetectedWarningSign.class, "description");

  public static final Property<Long> WARNING_SIGNS_ENTRY_ID = new Property<>(MDetectedWarningSign.class, "warningSignsEntryId");

  /**
   * Holds the eight column properties in the same order as the columns of the CREATE statement in
   * s().
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,TRANSMITTED,WARNING_SIGN_ID,TYPE,DETECTED_TS,TITLE,DESCRIPTION,WARNING_SIGNS_ENTRY_ID};

  public DetectedWarningSignAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final String s() {
    // The referenced table name is looked up from FlowManager for the entry class, so the foreign
    // key follows that class's table name rather than a fixed literal.
    final String name = FlowManager.getTableName(MDetectedWarningSignsEntry.class);
    StringBuilder sb = new StringBuilder();
    sb.append("CREATE TABLE IF NOT EXISTS `DetectedWarningSign`(");
    sb.append("`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `warningSignId` INTEGER, `type` INTEGER, `detectedTs` INTEGER, `title` TEXT, `description` TEXT, `warningSignsEntryId` INTEGER, ");
    sb.append("FOREIGN KEY(`warningSignsEntryId`) REFERENCES ");
    sb.append(name);
    // When SQLite enforces foreign keys, deleting an entry row also deletes the sign rows that
    // reference it, while changes to the entry id are not carried over to those rows.
    sb.append("(`id`) ON UPDATE NO ACTION ON DELETE CASCADE");
    sb.append(");");
    return sb.toString();
  }

  @Override
  public final Class<MDetectedWarningSign> e() {
    return MDetectedWarningSign.class;
  }

  @Override
  public final String a() {
    return "`DetectedWarningSign`";
  }

  @Override
  public final void a(ContentValues values, MDetectedWarningSign model) {
    // SQLite has no boolean type, so transmitted is stored as 1 for true and 0 for false; the
    // cursor read further down turns NULL back into false.
    values.put("`transmitted`", model.transmitted ? 1 : 0);
    values.put("`warningSignId`", model.getWarningSignId());
    values.put("`type`", model.getType());
    values.put("`detectedTs`", model.getDetectedTs());
    values.put("`title`", model.getTitle());
    values.put("`description`", model.getDescription());
    // A sign without an entry gets a NULL foreign key instead of dereferencing the null reference.
    if (model.getWarningSignsEntry() != null) {
      values.put("`warningSignsEntryId`", model.getWarningSignsEntry().id);
    } else {
      values.putNull("`warningSignsEntryId`");
    }
  }

  @Override
  public final void b(ContentValues values, MDetectedWarningSign model) {
    values.put("`id`", model.id);
    // Puts id first and then reuses the shared column mapping, so the two ContentValues variants
    // cannot drift apart.
    a(values, model);
  }

  @Override
  public final void a(DatabaseStatement statement, MDetectedWarningSign model, int start) {
    // Positions are offsets from start. With start 0, transmitted lands on the first placeholder
    // of w(); with start 1, it lands on the second placeholder of r(), right after id.
    statement.a(start + 1, model.transmitted ? 1L : 0L);
    statement.a(start + 2, model.getWarningSignId());
    statement.a(start + 3, model.getType());
    statement.a(start + 4, model.getDetectedTs());
    statement.b(start + 5, model.getTitle());
    statement.b(start + 6, model.getDescription());
    if (model.getWarningSignsEntry() != null) {
      statement.a(start + 7, model.getWarningSignsEntry().id);
    } else {
      // The one-argument call at start + 7 is the path for a sign without an entry, mirroring
      // putNull in the ContentValues mapping.
      statement.a(start + 7);
    }
  }

  @Override
  public final void d(DatabaseStatement statement, MDetectedWarningSign model) {
    // Position 1 is the id column of r(), and passing start 1 shifts the other seven values to
    // positions 2 through 8.
    statement.a(1, model.id);
    a(statement, model, 1);
  }

  @Override
  public final void a(DatabaseStatement statement, MDetectedWarningSign model) {
    statement.a(1, model.id);
  }

  @Override
  public final String r() {
    StringBuilder sb = new StringBuilder();
    // Includes id, so the model's own id value is stored as given.
    sb.append("INSERT INTO `DetectedWarningSign`(`id`,`transmitted`,`warningSignId`,`type`,`detectedTs`,`title`,`description`,`warningSignsEntryId`) VALUES (?,?,?,?,?,?,?,?)");
    return sb.toString();
  }

  @Override
  public final String A() {
    StringBuilder sb = new StringBuilder();
    // Has nine placeholders: eight SET values and then the row's own id in WHERE, all filled by
    // b(statement, model).
    sb.append("UPDATE `DetectedWarningSign` SET `id`=?,`transmitted`=?,`warningSignId`=?,`type`=?,`detectedTs`=?,`title`=?,`description`=?,`warningSignsEntryId`=? WHERE `id`=?");
    return sb.toString();
  }

  @Override
  public final String u() {
    StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM `DetectedWarningSign` WHERE `id`=?");
    return sb.toString();
  }

  @Override
  public final void a(MDetectedWarningSign model, Number id) {
    // Copies the numeric key into model.id, converting any Number type to long.
    model.id = id.longValue();
  }

  @Override
  public final Number e(MDetectedWarningSign model) {
    return model.id;
  }

  @Override
  public final void b(DatabaseStatement statement, MDetectedWarningSign model) {
    statement.a(1, model.id);
    statement.a(2, model.transmitted ? 1L : 0L);
    statement.a(3, model.getWarningSignId());
    statement.a(4, model.getType());
    statement.a(5, model.getDetectedTs());
    statement.b(6, model.getTitle());
    statement.b(7, model.getDescription());
    if (model.getWarningSignsEntry() != null) {
      statement.a(8, model.getWarningSignsEntry().id);
    } else {
      statement.a(8);
    }
    // Position 9 repeats model.id for the WHERE clause of A(). With id 42, positions 1 and 9 both
    // get 42, so the update rewrites id to its own value.
    statement.a(9, model.id);
  }

  @Override
  public final boolean a(MDetectedWarningSign model, DatabaseWrapper wrapper) {
    // Ids of zero or below return false without any query. Otherwise a count query filtered by the
    // id clause from b(model) decides the result.
    return model.id > 0 && SQLite.selectCountOf().from(MDetectedWarningSign.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  @Override
  public final ModelSaver<MDetectedWarningSign> p() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final MDetectedWarningSign j() {
    return new MDetectedWarningSign();
  }

  @Override
  public final OperatorGroup b(MDetectedWarningSign model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on the primary key id alone.
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void a(FlowCursor cursor, MDetectedWarningSign model) {
    model.id = cursor.d("id");
    int index;
    index = cursor.getColumnIndex("transmitted");
    // A missing column (index -1) or an SQL NULL leaves transmitted false instead of reading the
    // cursor.
    if (index != -1 && !cursor.isNull(index)) {
      model.transmitted = cursor.a(index);
    } else {
      model.transmitted = false;
    }
    model.setWarningSignId(cursor.d("warningSignId"));
    model.setType(cursor.c("type"));
    model.setDetectedTs(cursor.d("detectedTs"));
    model.setTitle(cursor.e("title"));
    model.setDescription(cursor.e("description"));
    index = cursor.getColumnIndex("warningSignsEntryId");
    // Only the foreign key id is restored, into a fresh entry object whose other fields are not
    // loaded here. A missing or NULL column clears the reference.
    if (index != -1 && !cursor.isNull(index)) {
      model.setWarningSignsEntry(new MDetectedWarningSignsEntry());
      model.getWarningSignsEntry().id = cursor.getLong(index);
    } else {
      model.setWarningSignsEntry(null);
    }
  }

  @Override
  public final String w() {
    StringBuilder sb = new StringBuilder();
    // Omits id so that SQLite's AUTOINCREMENT assigns a new one.
    sb.append("INSERT INTO `DetectedWarningSign`(`transmitted`,`warningSignId`,`type`,`detectedTs`,`title`,`description`,`warningSignsEntryId`) VALUES (?,?,?,?,?,?,?)");
    return sb.toString();
  }
}
