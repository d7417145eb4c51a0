/*
 * Maps MScaleEntry objects to the `ScaleEntry` table. Each row links one scale and one diary entry
 * by id and carries a value and a secondary value. Writes replace each linked object with its id,
 * or with null when the link is absent, using the same placeholder layout as the scale adapter:
 * the id-less insert at start 0, the full insert with the id at index 1, and the update with the
 * id repeated last. Reads rebuild the links unevenly: the scale is fetched in full by a separate
 * query, while the diary entry becomes an object carrying only its id.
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

public final class ScaleEntryAdapter extends ModelAdapter<MScaleEntry> {
  /**
   * Primary Key
   */
  public static final Property<Long> idProperty =
      new Property<Long>(MScaleEntry.class, "id");

  public static final Property<Long> scaleIdProperty =
      new Property<Long>(MScaleEntry.class, "scale_id");

  public static final Property<Long> diaryEntryIdProperty =
      new Property<Long>(MScaleEntry.class, "diaryEntry_id");

  public static final Property<Integer> valueProperty =
      new Property<Integer>(MScaleEntry.class, "value");

  public static final Property<Integer> secondaryValueProperty =
      new Property<Integer>(MScaleEntry.class, "secondaryValue");

  /**
   * The column order is id, scale_id, diaryEntry_id, value, secondaryValue, matching the full
   * insert.
   */
  public static final IProperty[] allColumnProperties = { idProperty, scaleIdProperty, diaryEntryIdProperty, valueProperty, secondaryValueProperty };

  public ScaleEntryAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<MScaleEntry> e() {
    return MScaleEntry.class;
  }

  @Override
  public final String a() {
    return "`ScaleEntry`";
  }

  @Override
  public final MScaleEntry j() {
    return new MScaleEntry();
  }

  @Override
  public final String w() {
    // Four placeholders for the non-id columns, filled by the three-argument binder at start 0.
    return "INSERT INTO `ScaleEntry`(`scale_id`,`diaryEntry_id`,`value`,`secondaryValue`) VALUES (?,?,?,?)";
  }

  @Override
  public final String r() {
    return "INSERT INTO `ScaleEntry`(`id`,`scale_id`,`diaryEntry_id`,`value`,`secondaryValue`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String A() {
    // Six placeholders: five in SET and the id again for WHERE, filled in that order by b.
    return "UPDATE `ScaleEntry` SET `id`=?,`scale_id`=?,`diaryEntry_id`=?,`value`=?,`secondaryValue`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    return "DELETE FROM `ScaleEntry` WHERE `id`=?";
  }

  @Override
  public final String s() {
    // The foreign keys reference the `id` of the tables FlowManager resolves for MScale and
    // MDiaryEntry when this string is built. Deleting a diary entry cascades to its scale entries,
    // while the scale key uses NO ACTION. In SQLite these clauses take effect only when
    // foreign-key enforcement is on.
    return "CREATE TABLE IF NOT EXISTS `ScaleEntry`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `scale_id` INTEGER, `diaryEntry_id` INTEGER, `value` INTEGER, `secondaryValue` INTEGER, FOREIGN KEY(`scale_id`) REFERENCES " + FlowManager.getTableName(MScale.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`diaryEntry_id`) REFERENCES " + FlowManager.getTableName(MDiaryEntry.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
  }

  @Override
  public final void d(DatabaseStatement sqLiteStatement, MScaleEntry model) {
    sqLiteStatement.a(1, model.getId().longValue());
    a(sqLiteStatement, model, 1);
  }

  @Override
  public final void b(DatabaseStatement sqLiteStatement, MScaleEntry model) {
    sqLiteStatement.a(1, model.getId().longValue());
    if (model.getScale() != null) {
      // The linked scale must carry a non-null id, since longValue() is called on it; a scale with
      // a null id throws NullPointerException here.
      sqLiteStatement.a(2, model.getScale().getId().longValue());
    } else {
      // With no scale linked, the one-argument form is called at this index, the statement
      // counterpart of putNull in the ContentValues path.
      sqLiteStatement.a(2);
    }
    if (model.getDiaryEntry() != null) {
      // The diary entry's id is read from its public id field rather than through a getter.
      sqLiteStatement.a(3, model.getDiaryEntry().id);
    } else {
      sqLiteStatement.a(3);
    }
    sqLiteStatement.a(4, model.getValue());
    sqLiteStatement.a(5, model.getSecondaryValue());
    // Index 6 is the update's WHERE `id`=?.
    sqLiteStatement.a(6, model.getId().longValue());
  }

  @Override
  public final void a(DatabaseStatement sqLiteStatement,
      MScaleEntry model, int start) {
    // Uses the same null handling as b, shifted by start: the scale goes at start + 1 and the
    // diary entry at start + 2.
    if (model.getScale() != null) {
      sqLiteStatement.a(start + 1, model.getScale().getId().longValue());
    } else {
      sqLiteStatement.a(start + 1);
    }
    if (model.getDiaryEntry() != null) {
      sqLiteStatement.a(start + 2, model.getDiaryEntry().id);
    } else {
      sqLiteStatement.a(start + 2);
    }
    sqLiteStatement.a(start + 3, model.getValue());
    sqLiteStatement.a(start + 4, model.getSecondaryValue());
  }

  @Override
  public final void a(FlowCursor cursor, MScaleEntry model) {
    model.setId(cursor.d("id"));
    int indexscale_id = cursor.getColumnIndex("scale_id");
    // An index of -1 means the cursor has no scale_id column; that case and a NULL value both
    // leave the scale null.
    if (indexscale_id != -1 && !cursor.isNull(indexscale_id)) {
      // Loads the referenced scale by its id
      Where where = SQLite.select().from(MScale.class).where(new SQLOperator[0]);
      where.and(ScaleAdapter.idProperty.eq(Long.valueOf(cursor.getLong(indexscale_id))));
      // Each row read with a non-null scale_id costs one extra select on the Scale table, so
      // reading many entries issues one such query per entry.
      model.setScale((MScale) where.querySingle());
    } else {
      model.setScale(null);
    }
    int indexdiaryEntry_id = cursor.getColumnIndex("diaryEntry_id");
    if (indexdiaryEntry_id != -1 && !cursor.isNull(indexdiaryEntry_id)) {
      // Only the id is set on this new diary entry; none of its other fields are loaded from the
      // database here.
      model.setDiaryEntry(new MDiaryEntry());
      model.getDiaryEntry().id = (cursor.getLong(indexdiaryEntry_id));
    } else {
      model.setDiaryEntry(null);
    }
    model.setValue(cursor.a("value", (Integer) null));
    model.setSecondaryValue(cursor.a("secondaryValue", (Integer) null));
  }

  @Override
  public final boolean a(MScaleEntry model, DatabaseWrapper wrapper) {
    // As with scales, an id of 0 or below answers false without a query. Otherwise a row with the
    // same id must exist.
    return model.getId() > 0L && SQLite.selectCountOf().from(MScaleEntry.class).where(new SQLOperator[]{ b(model) }).hasData(wrapper);
  }

  @Override
  public final OperatorGroup b(MScaleEntry model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.getId()));
    return clause;
  }

  @Override
  public final void b(ContentValues contentValues, MScaleEntry model) {
    contentValues.put("`id`", model.getId());
    a(contentValues, model);
  }

  @Override
  public final void a(ContentValues contentValues, MScaleEntry model) {
    if (model.getScale() != null) {
      // Writes the scale's boxed id, so a linked scale with a null id gives a null column here
      // instead of the exception the statement binders raise.
      contentValues.put("`scale_id`", model.getScale().getId());
    } else {
      contentValues.putNull("`scale_id`");
    }
    if (model.getDiaryEntry() != null) {
      contentValues.put("`diaryEntry_id`", Long.valueOf(model.getDiaryEntry().id));
    } else {
      contentValues.putNull("`diaryEntry_id`");
    }
    contentValues.put("`value`", model.getValue());
    contentValues.put("`secondaryValue`", model.getSecondaryValue());
  }

  @Override
  public final void a(DatabaseStatement sqLiteStatement, MScaleEntry model) {
    // Fills only index 1, the id placeholder of the delete-by-id SQL.
    sqLiteStatement.a(1, model.getId().longValue());
  }

  @Override
  public final ModelSaver<MScaleEntry> p() {
    return new AutoIncrementModelSaver<MScaleEntry>();
  }

  @Override
  public final void a(MScaleEntry model, Number id) {
    // Narrows any Number to long; for example, an Integer 3 becomes the id 3L.
    model.setId(id.longValue());
  }

  @Override
  public final Number e(MScaleEntry model) {
    return model.getId();
  }
}
