/*
 * Maps MScale objects to and from the `Scale` SQLite table through a DBFlow ModelAdapter. Static
 * properties name each column for building queries. The string methods supply the create, insert,
 * update and delete SQL, and the binding methods fill those statements' placeholders in the order
 * that SQL lists the columns. Reading runs the other way, copying each cursor column into an
 * MScale. The id is an auto-increment primary key, so one insert form leaves it out and every row
 * lookup matches on id alone.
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

public final class ScaleAdapter extends ModelAdapter<MScale> {
  /**
   * Primary Key
   */
  public static final Property<Long> idProperty =
      new Property<Long>(MScale.class, "id");

  public static final Property<Long> serverIdProperty =
      new Property<Long>(MScale.class, "serverId");

  public static final Property<String> titleProperty =
      new Property<String>(MScale.class, "title");

  public static final Property<Integer> valMinProperty =
      new Property<Integer>(MScale.class, "valMin");

  public static final Property<Integer> valMaxProperty =
      new Property<Integer>(MScale.class, "valMax");

  public static final Property<Integer> stepWidthProperty =
      new Property<Integer>(MScale.class, "stepWidth");

  public static final Property<String> labelMinProperty =
      new Property<String>(MScale.class, "labelMin");

  public static final Property<String> labelMaxProperty =
      new Property<String>(MScale.class, "labelMax");

  public static final Property<Integer> positionProperty =
      new Property<Integer>(MScale.class, "position");

  public static final Property<Integer> typeProperty =
      new Property<Integer>(MScale.class, "type");

  public static final Property<Boolean> activeProperty =
      new Property<Boolean>(MScale.class, "active");

  public static final Property<Boolean> requiredProperty =
      new Property<Boolean>(MScale.class, "required");

  public static final Property<Boolean> fromUserProperty =
      new Property<Boolean>(MScale.class, "fromUser");

  public static final Property<String> extrasProperty =
      new Property<String>(MScale.class, "extras");

  /**
   * Lists the fourteen columns in the same order as the CREATE TABLE and the full INSERT, with id
   * first.
   */
  public static final IProperty[] allColumnProperties = { idProperty, serverIdProperty, titleProperty, valMinProperty, valMaxProperty, stepWidthProperty, labelMinProperty, labelMaxProperty, positionProperty, typeProperty, activeProperty, requiredProperty, fromUserProperty, extrasProperty };

  public ScaleAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<MScale> e() {
    // Returns the model class this adapter serves, the same class each static property was built
    // with.
    return MScale.class;
  }

  @Override
  public final String a() {
    return "`Scale`";
  }

  @Override
  public final MScale j() {
    // Produces an MScale with no column values applied; the cursor method below fills one from a
    // row.
    return new MScale();
  }

  @Override
  public final String w() {
    // Insert without `id` has 13 placeholders. The three-argument binder with start 0 fills
    // indexes 1 through 13, so the database chooses the id.
    return "INSERT INTO `Scale`(`serverId`,`title`,`valMin`,`valMax`,`stepWidth`,`labelMin`,`labelMax`,`position`,`type`,`active`,`required`,`fromUser`,`extras`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String r() {
    // Insert with an explicit `id` has 14 placeholders. d puts the id at index 1 and then calls
    // the binder with start 1, so the other columns land on 2 through 14.
    return "INSERT INTO `Scale`(`id`,`serverId`,`title`,`valMin`,`valMax`,`stepWidth`,`labelMin`,`labelMax`,`position`,`type`,`active`,`required`,`fromUser`,`extras`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String A() {
    // There are fourteen SET placeholders plus one for WHERE, 15 in all. b fills 1 to 14 with the
    // column values and 15 with the id again to pick the row.
    return "UPDATE `Scale` SET `id`=?,`serverId`=?,`title`=?,`valMin`=?,`valMax`=?,`stepWidth`=?,`labelMin`=?,`labelMax`=?,`position`=?,`type`=?,`active`=?,`required`=?,`fromUser`=?,`extras`=? WHERE `id`=?";
  }

  @Override
  public final String u() {
    return "DELETE FROM `Scale` WHERE `id`=?";
  }

  @Override
  public final String s() {
    // Because serverId is UNIQUE ON CONFLICT REPLACE, inserting a row whose serverId already
    // exists makes SQLite delete the old row first, so the new row replaces it rather than
    // failing. Null serverIds never conflict with each other. Booleans are stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `Scale`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT REPLACE, `title` TEXT, `valMin` INTEGER, `valMax` INTEGER, `stepWidth` INTEGER, `labelMin` TEXT, `labelMax` TEXT, `position` INTEGER, `type` INTEGER, `active` INTEGER, `required` INTEGER, `fromUser` INTEGER, `extras` TEXT)";
  }

  @Override
  public final void d(DatabaseStatement sqLiteStatement, MScale model) {
    // Requires a non-null id, since longValue() is called on it; the 13 other columns follow at
    // offset 1.
    sqLiteStatement.a(1, model.getId().longValue());
    a(sqLiteStatement, model, 1);
  }

  @Override
  public final void b(DatabaseStatement sqLiteStatement, MScale model) {
    sqLiteStatement.a(1, model.getId().longValue());
    sqLiteStatement.a(2, model.getServerId());
    sqLiteStatement.b(3, model.getTitle());
    sqLiteStatement.a(4, model.getValMin());
    sqLiteStatement.a(5, model.getValMax());
    // A missing step width is stored as 1
    if (model.getStepWidth() != null) {
      sqLiteStatement.b(6, model.getStepWidth());
    } else {
      sqLiteStatement.a(6, 1L);
    }
    sqLiteStatement.b(7, model.getLabelMin());
    sqLiteStatement.b(8, model.getLabelMax());
    sqLiteStatement.a(9, model.getPosition());
    sqLiteStatement.a(10, model.getType());
    // Booleans are written as 1 or 0, never null, which is why the reader only falls back to false
    // when a column is missing or NULL.
    sqLiteStatement.a(11, model.isActive() ? 1L : 0L);
    sqLiteStatement.a(12, model.isRequired() ? 1L : 0L);
    sqLiteStatement.a(13, model.isFromUser() ? 1L : 0L);
    sqLiteStatement.b(14, model.getExtras());
    // Index 15 is the update's WHERE `id`=?, so the row is selected by the same id written into
    // the SET list.
    sqLiteStatement.a(15, model.getId().longValue());
  }

  @Override
  public final void a(DatabaseStatement sqLiteStatement, MScale model,
      int start) {
    // Index start + k holds the k-th non-id column. With start 0 this matches the 13 placeholders
    // of the id-less insert; with start 1 the same columns shift to follow the id.
    sqLiteStatement.a(start + 1, model.getServerId());
    sqLiteStatement.b(start + 2, model.getTitle());
    sqLiteStatement.a(start + 3, model.getValMin());
    sqLiteStatement.a(start + 4, model.getValMax());
    // A null step width is written as 1 here as well, the same substitution b and the
    // ContentValues path make, so all three write paths agree.
    if (model.getStepWidth() != null) {
      sqLiteStatement.b(start + 5, model.getStepWidth());
    } else {
      sqLiteStatement.a(start + 5, 1L);
    }
    sqLiteStatement.b(start + 6, model.getLabelMin());
    sqLiteStatement.b(start + 7, model.getLabelMax());
    sqLiteStatement.a(start + 8, model.getPosition());
    sqLiteStatement.a(start + 9, model.getType());
    sqLiteStatement.a(start + 10, model.isActive() ? 1L : 0L);
    sqLiteStatement.a(start + 11, model.isRequired() ? 1L : 0L);
    sqLiteStatement.a(start + 12, model.isFromUser() ? 1L : 0L);
    sqLiteStatement.b(start + 13, model.getExtras());
  }

  @Override
  public final void a(FlowCursor cursor, MScale model) {
    model.setId(cursor.d("id"));
    model.setServerId(cursor.a("serverId", (Long) null));
    model.setTitle(cursor.e("title"));
    model.setValMin(cursor.a("valMin", (Integer) null));
    model.setValMax(cursor.a("valMax", (Integer) null));
    // Passes 1 as the second argument, the same value every write path stores for a null step
    // width.
    model.setStepWidth(cursor.a("stepWidth", 1));
    model.setLabelMin(cursor.e("labelMin"));
    model.setLabelMax(cursor.e("labelMax"));
    model.setPosition(cursor.a("position", (Integer) null));
    model.setType(cursor.a("type", (Integer) null));
    // getColumnIndex returns -1 when the cursor lacks the column. So a result without `active`, or
    // a NULL value, leaves the flag false instead of failing.
    int indexactive = cursor.getColumnIndex("active");
    if (indexactive != -1 && !cursor.isNull(indexactive)) {
      model.setActive(cursor.a(indexactive));
    } else {
      model.setActive(false);
    }
    int indexrequired = cursor.getColumnIndex("required");
    if (indexrequired != -1 && !cursor.isNull(indexrequired)) {
      model.setRequired(cursor.a(indexrequired));
    } else {
      model.setRequired(false);
    }
    int indexfromUser = cursor.getColumnIndex("fromUser");
    if (indexfromUser != -1 && !cursor.isNull(indexfromUser)) {
      model.setFromUser(cursor.a(indexfromUser));
    } else {
      model.setFromUser(false);
    }
    model.setExtras(cursor.e("extras"));
  }

  @Override
  public final boolean a(MScale model, DatabaseWrapper wrapper) {
    // The id is unboxed first, so an id of 0 or below answers false without running a query.
    // Otherwise it counts rows matching the id clause from b. For example, id 5 with a stored row
    // 5 gives true.
    return model.getId() > 0L && SQLite.selectCountOf().from(MScale.class).where(new SQLOperator[]{ b(model) }).hasData(wrapper);
  }

  @Override
  public final OperatorGroup b(MScale model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.getId()));
    return clause;
  }

  @Override
  public final void b(ContentValues contentValues, MScale model) {
    // Builds the same values as the id-less ContentValues fill plus the `id` key, mirroring how d
    // extends the id-less statement binder.
    contentValues.put("`id`", model.getId());
    a(contentValues, model);
  }

  @Override
  public final void a(ContentValues contentValues, MScale model) {
    contentValues.put("`serverId`", model.getServerId());
    contentValues.put("`title`", model.getTitle());
    contentValues.put("`valMin`", model.getValMin());
    contentValues.put("`valMax`", model.getValMax());
    // The null-step-width-to-1 rule holds here too, and the booleans below become the ints 1 or 0.
    contentValues.put("`stepWidth`", model.getStepWidth() != null ? model.getStepWidth() : 1);
    contentValues.put("`labelMin`", model.getLabelMin());
    contentValues.put("`labelMax`", model.getLabelMax());
    contentValues.put("`position`", model.getPosition());
    contentValues.put("`type`", model.getType());
    contentValues.put("`active`", model.isActive() ? 1 : 0);
    contentValues.put("`required`", model.isRequired() ? 1 : 0);
    contentValues.put("`fromUser`", model.isFromUser() ? 1 : 0);
    contentValues.put("`extras`", model.getExtras());
  }

  @Override
  public final void a(DatabaseStatement sqLiteStatement, MScale model) {
    // Fills only index 1, the single placeholder of the delete-by-id SQL.
    sqLiteStatement.a(1, model.getId().longValue());
  }

  @Override
  public final ModelSaver<MScale> p() {
    return new AutoIncrementModelSaver<MScale>();
  }

  @Override
  public final void a(MScale model, Number id) {
    // Narrows any Number to long; for example, an Integer 7 becomes the id 7L.
    model.setId(id.longValue());
  }

  @Override
  public final Number e(MScale model) {
    return model.getId();
  }
}
