/*
 * Maps MDiaryEntry objects to and from the `DiaryEntry` SQLite table through DBFlow's
 * ModelAdapter. The column properties at the top are used to build queries. The SQL strings near
 * the bottom fix the placeholder order, and the statement-filling methods write values in exactly
 * that order. A new column therefore has to be added to the properties, allColumns, every SQL
 * string, every filler, and the ContentValues and cursor methods together. Seven related objects
 * are stored as their id only and read back with one extra query each. Scale entries are not a
 * column: the overrides near the end pass the model's list to MScaleEntry's adapter after each
 * parent operation.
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

public final class DiaryEntryAdapter extends ModelAdapter<MDiaryEntry> {
  /**
   * Each Property names one column for typed query clauses; b(model) uses idColumn to build the
   * primary-key condition.
   */
  public static final Property<Long> idColumn = new Property<>(MDiaryEntry.class, "id");
  public static final Property<Boolean> transmittedColumn = new Property<>(MDiaryEntry.class, "transmitted");
  public static final Property<Long> timestampColumn = new Property<>(MDiaryEntry.class, "timestamp");
  public static final Property<Long> moodIdColumn = new Property<>(MDiaryEntry.class, "moodId");
  public static final Property<Long> detectedWarningSignsIdColumn = new Property<>(MDiaryEntry.class, "detectedWarningSignsId");
  public static final Property<Long> anxietyIdColumn = new Property<>(MDiaryEntry.class, "anxietyId");
  public static final Property<Long> energyLevelIdColumn = new Property<>(MDiaryEntry.class, "energyLevelId");
  public static final Property<Long> selfConfidenceIdColumn = new Property<>(MDiaryEntry.class, "selfConfidenceId");
  public static final Property<Long> noteIdColumn = new Property<>(MDiaryEntry.class, "noteId");
  public static final Property<Long> medicationIdColumn = new Property<>(MDiaryEntry.class, "medicationId");
  public static final Property<Boolean> deletedColumn = new Property<>(MDiaryEntry.class, "deleted");

	public static final Property<Integer> statusFlagColumn = new Property<Integer>((Class<com.elvonix.bip_app.model.MDiaryEntry>) MDiaryEntry.class, (String) "statusFlag");

	public static final Property<Long> userEditedTsColumn = new Property<>(MDiaryEntry.class, "userEditedTs");

  /**
   * Lists all 13 columns in the same order as the CREATE TABLE string in s(); keep the two in step
   * when adding a column.
   */
  public static final IProperty[] allColumns = {idColumn, transmittedColumn, timestampColumn, moodIdColumn, detectedWarningSignsIdColumn, anxietyIdColumn, energyLevelIdColumn, selfConfidenceIdColumn, noteIdColumn, medicationIdColumn, deletedColumn, statusFlagColumn, userEditedTsColumn};

  public DiaryEntryAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  /**
   * Returns the model class this adapter serves.
   */
  @Override
  public final Class<MDiaryEntry> e() {
    return MDiaryEntry.class;
  }

  /**
   * Table name with backticks, the same name used in every SQL string below.
   */
  @Override
  public final String a() {
    return "`DiaryEntry`";
  }

  /**
   * Fills all 14 placeholders of the UPDATE string returned by A(). Positions 1–13 follow its SET
   * list, starting with id, and position 14 repeats model.id for the WHERE clause. For example, an
   * entry with id 7 gets 7 at both position 1 and position 14, so the row keeps its key.
   */
  @Override
  public final void b(DatabaseStatement wrapper, MDiaryEntry model) {
    wrapper.a(1, model.id);
    wrapper.a(2, model.transmitted? 1L: 0L);
    wrapper.a(3, model.getTimestamp());
    // A null related object is written with the one-argument call, and the same pattern repeats
    // for positions 5 to 10. Otherwise only that object's id goes in, never the object's other
    // fields.
    if (model.getMood() != null) {
      wrapper.a(4, model.getMood().id);
    } else {
      wrapper.a(4);
    }

    if (model.getDetectedWarningSignsEntry() != null) {
      // The cast to BiPAppBaseModel reaches the id field; the same cast is used for each related
      // object below.
      wrapper.a(5, ((BiPAppBaseModel) model.getDetectedWarningSignsEntry()).id);
    } else {
      wrapper.a(5);
    }

    if (model.getAnxiety() != null) {
      wrapper.a(6, ((BiPAppBaseModel) model.getAnxiety()).id);
    } else {
      wrapper.a(6);
    }

    if (model.getEnergyLevel() != null) {
      wrapper.a(7, ((BiPAppBaseModel) model.getEnergyLevel()).id);
    } else {
      wrapper.a(7);
    }

    if (model.getSelfConfidence() != null) {
      wrapper.a(8, ((BiPAppBaseModel) model.getSelfConfidence()).id);
    } else {
      wrapper.a(8);
    }

    if (model.getNote() != null) {
      wrapper.a(9, ((BiPAppBaseModel) model.getNote()).id);
    } else {
      wrapper.a(9);
    }

    if (model.getMedication() != null) {
      wrapper.a(10, ((BiPAppBaseModel) model.getMedication()).id);
    } else {
      wrapper.a(10);
    }

    wrapper.a(11, model.isDeleted()? 1L: 0L);
    // Unlike the relations, a null status flag or edit timestamp is stored as 0, so a row read
    // back later holds 0 rather than null.
    if (model.getStatusFlag() != null) {
      wrapper.b(12, model.getStatusFlag());
    } else {
      wrapper.a(12, 0L);
    }

    if (model.getUserEditedTs() != null) {
      wrapper.b(13, model.getUserEditedTs());
    } else {
      wrapper.a(13, 0L);
    }

    wrapper.a(14, model.id);
  }

  /**
   * Fills the single placeholder of the DELETE string in u() with the entry's id.
   */
  @Override
  public final void a(DatabaseStatement wrapper, MDiaryEntry model) {
    wrapper.a(1, model.id);
  }

  /**
   * Writes id at position 1 and shifts the other twelve columns by one, giving the 13 positions of
   * the INSERT-with-id string in r().
   */
  @Override
  public final void d(DatabaseStatement wrapper, MDiaryEntry model) {
    wrapper.a(1, model.id);
    a(wrapper, model, 1);
  }

  /**
   * Writes every column except id at positions start+1 to start+12. With start 0 these are 1–12,
   * the twelve placeholders of w(); with start 1, as passed by d(), they are 2–13 after the id.
   * The column order must match both INSERT strings.
   */
  @Override
  public final void a(DatabaseStatement wrapper, MDiaryEntry model, int start) {
    wrapper.a(start + 1, model.transmitted? 1L: 0L);
    wrapper.a(start + 2, model.getTimestamp());
    if (model.getMood() != null) {
      wrapper.a(start + 3, model.getMood().id);
    } else {
      wrapper.a(start + 3);
    }

    if (model.getDetectedWarningSignsEntry() != null) {
      wrapper.a(start + 4, ((BiPAppBaseModel) model.getDetectedWarningSignsEntry()).id);
    } else {
      wrapper.a(start + 4);
    }

    if (model.getAnxiety() != null) {
      wrapper.a(start + 5, ((BiPAppBaseModel) model.getAnxiety()).id);
    } else {
      wrapper.a(start + 5);
    }

    if (model.getEnergyLevel() != null) {
      wrapper.a(start + 6, ((BiPAppBaseModel) model.getEnergyLevel()).id);
    } else {
      wrapper.a(start + 6);
    }

    if (model.getSelfConfidence() != null) {
      wrapper.a(start + 7, ((BiPAppBaseModel) model.getSelfConfidence()).id);
    } else {
      wrapper.a(start + 7);
    }

    if (model.getNote() != null) {
      wrapper.a(start + 8, ((BiPAppBaseModel) model.getNote()).id);
    } else {
      wrapper.a(start + 8);
    }

    if (model.getMedication() != null) {
      wrapper.a(start + 9, ((BiPAppBaseModel) model.getMedication()).id);
    } else {
      wrapper.a(start + 9);
    }

    wrapper.a(start + 10, model.isDeleted()? 1L: 0L);
    if (model.getStatusFlag() != null) {
      wrapper.b(start + 11, model.getStatusFlag());
    } else {
      wrapper.a(start + 11, 0L);
    }

    if (model.getUserEditedTs() != null) {
      wrapper.b(start + 12, model.getUserEditedTs());
    } else {
      wrapper.a(start + 12, 0L);
    }

  }

  /**
   * Puts the id and then every other column through a(values, model); keys carry the same
   * backticks as the SQL strings.
   */
  @Override
  public final void b(ContentValues values, MDiaryEntry model) {
    values.put("`id`", model.id);
    a(values, model);
  }

  /**
   * Unlike the statement fillers, a null related object here produces an explicit null value under
   * its key.
   */
  @Override
  public final void a(ContentValues values, MDiaryEntry model) {
    values.put("`transmitted`", model.transmitted? 1: 0);
    values.put("`timestamp`", model.getTimestamp());
    if (model.getMood() != null) {
      values.put("`moodId`", model.getMood().id);
    } else {
      values.putNull("`moodId`");
    }

    if (model.getDetectedWarningSignsEntry() != null) {
      values.put("`detectedWarningSignsId`", ((BiPAppBaseModel) model.getDetectedWarningSignsEntry()).id);
    } else {
      values.putNull("`detectedWarningSignsId`");
    }

    if (model.getAnxiety() != null) {
      values.put("`anxietyId`", ((BiPAppBaseModel) model.getAnxiety()).id);
    } else {
      values.putNull("`anxietyId`");
    }

    if (model.getEnergyLevel() != null) {
      values.put("`energyLevelId`", ((BiPAppBaseModel) model.getEnergyLevel()).id);
    } else {
      values.putNull("`energyLevelId`");
    }

    if (model.getSelfConfidence() != null) {
      values.put("`selfConfidenceId`", ((BiPAppBaseModel) model.getSelfConfidence()).id);
    } else {
      values.putNull("`selfConfidenceId`");
    }

    if (model.getNote() != null) {
      values.put("`noteId`", ((BiPAppBaseModel) model.getNote()).id);
    } else {
      values.putNull("`noteId`");
    }

    if (model.getMedication() != null) {
      values.put("`medicationId`", ((BiPAppBaseModel) model.getMedication()).id);
    } else {
      values.putNull("`medicationId`");
    }

    // Booleans become 1 or 0, and a null status flag or edit timestamp becomes 0, matching the
    // statement fillers.
    values.put("`deleted`", model.isDeleted() ? 1 : 0);
    values.put("`statusFlag`", model.getStatusFlag() != null ? model.getStatusFlag() : 0);
    values.put("`userEditedTs`", model.getUserEditedTs() != null ? model.getUserEditedTs() : 0L);
  }

  /**
   * Stores a key handed back as a Number; for example, an Integer 5 becomes id 5L.
   */
  @Override
  public final void a(MDiaryEntry model, Number id) {
    model.id = id.longValue();
  }

  /**
   * Rebuilds an entry from the cursor's current row. A column that is missing from the cursor
   * (getColumnIndex returns -1) or holds NULL gives false for a boolean and null for a related
   * object, so a partial projection still loads.
   */
  @Override
  public final void a(FlowCursor cursor, MDiaryEntry model) {
    model.id = cursor.d("id");
    int index_transmitted = cursor.getColumnIndex("transmitted");
    if (index_transmitted != -1 && !cursor.isNull(index_transmitted)) {
      model.transmitted = cursor.a(index_transmitted);
    } else {
      model.transmitted = false;
    }

    model.setTimestamp(cursor.d("timestamp"));
    int index_moodId = cursor.getColumnIndex("moodId");
    if (index_moodId != -1 && !cursor.isNull(index_moodId)) {
      // An empty operator array starts the WHERE clause and the id condition is added with and().
      // Each non-null relation costs one extra query, so loading a list of entries runs up to
      // seven more queries per row.
      Where where = SQLite.select().from(MMood.class).where(new SQLOperator[0]);
      where.and(MoodAdapter.idProperty.eq(cursor.getLong(index_moodId)));

      model.setMood((MMood) where.querySingle());
    } else {
      model.setMood(null);
    }

    int index_detectedWarningSignsId = cursor.getColumnIndex("detectedWarningSignsId");
    if (index_detectedWarningSignsId != -1 && !cursor.isNull(index_detectedWarningSignsId)) {
      Where where = SQLite.select().from(MDetectedWarningSignsEntry.class).where(new SQLOperator[0]);
      where.and(DetectedWarningSignsEntryAdapter.ID.eq(cursor.getLong(index_detectedWarningSignsId)));

      model.setDetectedWarningSignsEntry((MDetectedWarningSignsEntry) where.querySingle());
    } else {
      model.setDetectedWarningSignsEntry(null);
    }

    int index_anxietyId = cursor.getColumnIndex("anxietyId");
    if (index_anxietyId != -1 && !cursor.isNull(index_anxietyId)) {
      Where where = SQLite.select().from(MAnxiety.class).where(new SQLOperator[0]);
      where.and(AnxietyAdapter.idProperty.eq(cursor.getLong(index_anxietyId)));

      model.setAnxiety((MAnxiety) where.querySingle());
    } else {
      model.setAnxiety(null);
    }

    int index_energyLevelId = cursor.getColumnIndex("energyLevelId");
    if (index_energyLevelId != -1 && !cursor.isNull(index_energyLevelId)) {
      Where where = SQLite.select().from(MEnergyLevel.class).where(new SQLOperator[0]);
      where.and(EnergyLevelAdapter.idColumn.eq(cursor.getLong(index_energyLevelId)));

      model.setEnergyLevel((MEnergyLevel) where.querySingle());
    } else {
      model.setEnergyLevel(null);
    }

    int index_selfConfidenceId = cursor.getColumnIndex("selfConfidenceId");
    if (index_selfConfidenceId != -1 && !cursor.isNull(index_selfConfidenceId)) {
      Where where = SQLite.select().from(MSelfConfidence.class).where(new SQLOperator[0]);
      where.and(SelfConfidenceAdapter.idProperty.eq(cursor.getLong(index_selfConfidenceId)));

      model.setSelfConfidence((MSelfConfidence) where.querySingle());
    } else {
      model.setSelfConfidence(null);
    }

    int index_noteId = cursor.getColumnIndex("noteId");
    if (index_noteId != -1 && !cursor.isNull(index_noteId)) {
      Where where = SQLite.select().from(MNote.class).where(new SQLOperator[0]);
      where.and(NoteTable.NOTE_ID.eq(cursor.getLong(index_noteId)));

      model.setNote((MNote) where.querySingle());
    } else {
      model.setNote(null);
    }

    int index_medicationId = cursor.getColumnIndex("medicationId");
    if (index_medicationId != -1 && !cursor.isNull(index_medicationId)) {
      Where where = SQLite.select().from(MMedicationEntry.class).where(new SQLOperator[0]);
      where.and(MedicationEntryAdapter.idProperty.eq(cursor.getLong(index_medicationId)));

      model.setMedication((MMedicationEntry) where.querySingle());
    } else {
      model.setMedication(null);
    }

    int index_deleted = cursor.getColumnIndex("deleted");
    if (index_deleted != -1 && !cursor.isNull(index_deleted)) {
      model.setDeleted(cursor.a(index_deleted));
    } else {
      model.setDeleted(false);
    }

    // The 0 and 0L here match what the write methods store for a null flag or edit timestamp.
    model.setStatusFlag(cursor.a("statusFlag", 0));
    model.setUserEditedTs(cursor.a("userEditedTs", 0L));
    // The returned list is discarded; the call is kept only for what the getter does to the model.
    model.getScaleEntries();
  }

  @Override
  public final MDiaryEntry j() {
    return new MDiaryEntry();
  }

  /**
   * Returns false without any query when id is 0 or negative, as for an entry not yet inserted.
   * Otherwise it counts rows matching the id clause from b(model) on the given wrapper.
   */
  @Override
  public final boolean a(MDiaryEntry model, DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.selectCountOf().from(MDiaryEntry.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
  }

  /**
   * Primary-key condition, id equal to model.id, reused by the existence check above.
   */
  @Override
  public final OperatorGroup b(MDiaryEntry model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idColumn.eq(model.id));
    return clause;
  }

  /**
   * Returns the id boxed as a Long.
   */
  @Override
  public final Number e(MDiaryEntry model) {
    return model.id;
  }

  /**
   * Each override from here to the end calls the superclass first, then hands a non-null scale
   * entry list to MScaleEntry's adapter. The value returned always comes from the superclass call,
   * so the outcome for the scale entries does not change it.
   */
  @Override
  public final boolean i(MDiaryEntry model) {
    boolean successful = super.i(model);
    if (model.getScaleEntries() != null) {
      FlowManager.getModelAdapter(MScaleEntry.class).d(model.getScaleEntries());
    }
    return successful;
  }

  /**
   * After passing the list on, this method and c(model, wrapper) set model.scaleEntries to null,
   * so the model stops holding the entries it had. The other overrides leave the field as it is.
   */
  @Override
  public final boolean d(MDiaryEntry model) {
    boolean successful = super.d(model);
    if (model.getScaleEntries() != null) {
      FlowManager.getModelAdapter(MScaleEntry.class).a(model.getScaleEntries());
    }
    model.scaleEntries = null;
    return successful;
  }

  @Override
  public final boolean c(MDiaryEntry model, DatabaseWrapper wrapper) {
    boolean successful = super.c(model, wrapper);
    if (model.getScaleEntries() != null) {
      FlowManager.getModelAdapter(MScaleEntry.class).a(model.getScaleEntries(), wrapper);
    }
    model.scaleEntries = null;
    return successful;
  }

  @Override
  public final boolean h(MDiaryEntry model) {
    boolean successful = super.h(model);
    if (model.getScaleEntries() != null) {
      FlowManager.getModelAdapter(MScaleEntry.class).c(model.getScaleEntries());
    }
    return successful;
  }

  @Override
  public final boolean h(MDiaryEntry model, DatabaseWrapper wrapper) {
    boolean successful = super.h(model, wrapper);
    if (model.getScaleEntries() != null) {
      FlowManager.getModelAdapter(MScaleEntry.class).c(model.getScaleEntries(), wrapper);

    }
    return successful;
  }

  @Override
  public final boolean f(MDiaryEntry model, DatabaseWrapper wrapper) {
    boolean successful = super.f(model, wrapper);
    if (model.getScaleEntries() != null) {
      FlowManager.getModelAdapter(MScaleEntry.class).b(model.getScaleEntries(), wrapper);
    }
    return successful;
  }

  /**
   * Returns the long from the superclass call unchanged, after the scale entries are handed on.
   */
  @Override
  public final long g(MDiaryEntry model) {
    long id = super.g(model);
    if (model.getScaleEntries() != null) {
      FlowManager.getModelAdapter(MScaleEntry.class).b(model.getScaleEntries());
    }
    return id;
  }

  @Override
  public final long e(MDiaryEntry model, DatabaseWrapper wrapper) {
    long id = super.e(model, wrapper);
    if (model.getScaleEntries() != null) {
      FlowManager.getModelAdapter(MScaleEntry.class).d(model.getScaleEntries(), wrapper);
    }
    return id;
  }

  /**
   * Insert without id, so SQLite assigns the AUTOINCREMENT key. Its 12 placeholders line up with
   * a(wrapper, model, start) at start 0.
   */
  @Override
  public final String w() {
    return "INSERT INTO `DiaryEntry`(`transmitted`,`timestamp`,`moodId`,`detectedWarningSignsId`,`anxietyId`,`energyLevelId`,`selfConfidenceId`,`noteId`,`medicationId`,`deleted`,`statusFlag`,`userEditedTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Insert with an explicit id and 13 placeholders, the layout d(wrapper, model) fills.
   */
  @Override
  public final String r() {
    return "INSERT INTO `DiaryEntry`(`id`,`transmitted`,`timestamp`,`moodId`,`detectedWarningSignsId`,`anxietyId`,`energyLevelId`,`selfConfidenceId`,`noteId`,`medicationId`,`deleted`,`statusFlag`,`userEditedTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String u() {
    return "DELETE FROM `DiaryEntry` WHERE `id`=?";
  }

  /**
   * Has 13 SET placeholders plus the WHERE id, 14 in all, filled by b(wrapper, model). The id
   * column is set to its own value.
   */
  @Override
  public final String A() {
    return "UPDATE `DiaryEntry` SET `id`=?,`transmitted`=?,`timestamp`=?,`moodId`=?,`detectedWarningSignsId`=?,`anxietyId`=?,`energyLevelId`=?,`selfConfidenceId`=?,`noteId`=?,`medicationId`=?,`deleted`=?,`statusFlag`=?,`userEditedTs`=? WHERE `id`=?";
  }

  /**
   * IF NOT EXISTS lets the statement run on a database that already has the table. Referenced
   * table names come from FlowManager when the string is built. With NO ACTION, updating or
   * deleting a referenced mood, note or other row is not cascaded: the diary entry's id column is
   * neither changed nor cleared, and its row is not removed.
   */
  @Override
  public final String s() {
    return "CREATE TABLE IF NOT EXISTS `DiaryEntry`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `timestamp` INTEGER, `moodId` INTEGER, `detectedWarningSignsId` INTEGER, `anxietyId` INTEGER, `energyLevelId` INTEGER, `selfConfidenceId` INTEGER, `noteId` INTEGER, `medicationId` INTEGER, `deleted` INTEGER, `statusFlag` INTEGER, `userEditedTs` INTEGER, FOREIGN KEY(`moodId`) REFERENCES " + FlowManager.getTableName(MMood.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`detectedWarningSignsId`) REFERENCES " + FlowManager.getTableName(MDetectedWarningSignsEntry.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`anxietyId`) REFERENCES " + FlowManager.getTableName(MAnxiety.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`energyLevelId`) REFERENCES " + FlowManager.getTableName(MEnergyLevel.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`selfConfidenceId`) REFERENCES " + FlowManager.getTableName(MSelfConfidence.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`noteId`) REFERENCES " + FlowManager.getTableName(MNote.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`medicationId`) REFERENCES " + FlowManager.getTableName(MMedicationEntry.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Uses DBFlow's saver for auto-increment keys, matching the id-less insert in w().
   */
  @Override
  public final ModelSaver<MDiaryEntry> p() {
    return new AutoIncrementModelSaver<>();
  }
}
