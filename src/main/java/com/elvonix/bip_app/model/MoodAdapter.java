/*
 * Maps MMood objects to and from the eight-column Mood SQLite table for DBFlow. The columns are
 * id, transmitted, value, askedTs, answeredTs, answered, delayedCnt and deleted. Static Property
 * fields name the columns for typed queries. The overrides provide the SQL texts and copy fields
 * into ContentValues, into numbered statement parameters, or back from a cursor. All three boolean
 * fields are written as 1 or 0 and read back as false when their column is missing or NULL. The
 * full-update binder fills nine positions, the id insert eight, and the offset binder seven after
 * its start.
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

public final class MoodAdapter extends ModelAdapter<MMood> {

    public static final Property<Long> idProperty = new Property<>(MMood.class, "id");

    public static final Property<Boolean> transmittedProperty = new Property<>(MMood.class, "transmitted");

    public static final Property<Integer> valueProperty = new Property<>(MMood.class, "value");

    public static final Property<Long> askedTsProperty = new Property<>(MMood.class, "askedTs");

    public static final Property<Long> answeredTsProperty = new Property<>(MMood.class, "answeredTs");

    public static final Property<Boolean> answeredProperty = new Property<>(MMood.class, "answered");

    public static final Property<Integer> delayedCntProperty = new Property<>(MMood.class, "delayedCnt");

    public static final Property<Boolean> deletedProperty = new Property<>(MMood.class, "deleted");

    /**
     * Properties listed in CREATE TABLE column order.
     */
    public static final IProperty[] allProperties = new IProperty[]{idProperty, transmittedProperty, valueProperty, askedTsProperty, answeredTsProperty, answeredProperty, delayedCntProperty, deletedProperty};

    @Override
    public final Class<MMood> e() {
        return MMood.class;
    }

    @Override
    public final String a() {
        return "`Mood`";
    }

    @Override
    public final void b(ContentValues contentValues, MMood mood) {
        // Writes id first, then the id-less filler adds the seven remaining columns, keeping both
        // fillers in step.
        contentValues.put("`id`", mood.id);
        a(contentValues, mood);
    }

    @Override
    public final void a(DatabaseStatement statementBinder, MMood mood) {
        // Fills only position 1, matching the one placeholder of the DELETE text.
        statementBinder.a(1, mood.id);
    }

    @Override
    public final void d(DatabaseStatement statementBinder, MMood mood) {
        // The id goes to position 1, then the offset binder with start 1 fills 2 to 8 for the
        // eight-placeholder INSERT that names id.
        statementBinder.a(1, mood.id);
        a(statementBinder, mood, 1);
    }

    @Override public final void b(DatabaseStatement statementBinder, MMood mood) {

        // Positions 1 to 8 follow the UPDATE text's SET list, and position 9 repeats the id for
        // its WHERE clause.
        statementBinder.a(1, mood.id);
        statementBinder.a(2, mood.transmitted ? 1L : 0L);
        statementBinder.a(3, mood.getValue());
        statementBinder.a(4, mood.getAskedTs());
        statementBinder.a(5, mood.getAnsweredTs());
        statementBinder.a(6, mood.isAnswered() ? 1L : 0L);
        statementBinder.a(7, mood.getDelayedCnt());
        statementBinder.a(8, mood.isDeleted() ? 1L : 0L);
        statementBinder.a(9, mood.id);
    }


    @Override
    public final boolean a(MMood mood, DatabaseWrapper wrapper) {
        // Ids of zero or below short-circuit to false with no query; otherwise checks for a Mood
        // row with this id.
        return mood.id > 0 && SQLite.selectCountOf().from(MMood.class).where(new SQLOperator[]{b(mood)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup b(MMood mood) {
        // The condition holds only the id equality, so the primary key makes it match at most one
        // row.
        OperatorGroup conditions = OperatorGroup.clause();
        conditions.and(idProperty.eq(mood.id));
        return conditions;
    }

    @Override
    public final String u() {
        return "DELETE FROM `Mood` WHERE `id`=?";
    }

    public MoodAdapter(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final String s() {
        return "CREATE TABLE IF NOT EXISTS `Mood`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `value` INTEGER, `askedTs` INTEGER, `answeredTs` INTEGER, `answered` INTEGER, `delayedCnt` INTEGER, `deleted` INTEGER)";
    }

    @Override
    public final String A() {
        return "UPDATE `Mood` SET `id`=?,`transmitted`=?,`value`=?,`askedTs`=?,`answeredTs`=?,`answered`=?,`delayedCnt`=?,`deleted`=? WHERE `id`=?";
    }

    @Override
    public final String r() {
        return "INSERT INTO `Mood`(`id`,`transmitted`,`value`,`askedTs`,`answeredTs`,`answered`,`delayedCnt`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String w() {
        return "INSERT INTO `Mood`(`transmitted`,`value`,`askedTs`,`answeredTs`,`answered`,`delayedCnt`,`deleted`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final ModelSaver<MMood> p() {
        // The autoincrement saver pairs with the AUTOINCREMENT id column in the CREATE text.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void a(FlowCursor cursorReader, MMood mood) {

        mood.id = cursorReader.d("id");

        // Each boolean column follows the same rule: an absent column (index -1) or SQL NULL reads
        // as false.
        int index_transmitted = cursorReader.getColumnIndex("transmitted");
        if (index_transmitted != -1 && !cursorReader.isNull(index_transmitted)) {
            mood.transmitted = cursorReader.a(index_transmitted);
        } else {
            mood.transmitted = false;
        }
        mood.setValue(cursorReader.c("value"));
        mood.setAskedTs(cursorReader.d("askedTs"));
        mood.setAnsweredTs(cursorReader.d("answeredTs"));
        int index_answered = cursorReader.getColumnIndex("answered");
        if (index_answered != -1 && !cursorReader.isNull(index_answered)) {
            mood.setAnswered(cursorReader.a(index_answered));
        } else {
            mood.setAnswered(false);
        }
        mood.setDelayedCnt(cursorReader.c("delayedCnt"));
        // Reading a row does not skip deleted ones; the flag is just copied into the object, with
        // NULL or a missing column as false.
        int index_deleted = cursorReader.getColumnIndex("deleted");
        if (index_deleted != -1 && !cursorReader.isNull(index_deleted)) {
            mood.setDeleted(cursorReader.a(index_deleted));
        } else {
            mood.setDeleted(false);
        }
    }

    @Override
    public final MMood j() {
        return new MMood();
    }

    @Override public final void a(ContentValues contentValues, MMood mood) {

        // Fills seven columns without id; transmitted, answered and deleted become 1 or 0 in their
        // INTEGER columns.
        contentValues.put("`transmitted`", mood.transmitted ? 1 : 0);
        contentValues.put("`value`", mood.getValue());
        contentValues.put("`askedTs`", mood.getAskedTs());
        contentValues.put("`answeredTs`", mood.getAnsweredTs());
        contentValues.put("`answered`", mood.isAnswered() ? 1 : 0);
        contentValues.put("`delayedCnt`", mood.getDelayedCnt());
        contentValues.put("`deleted`", mood.isDeleted() ? 1 : 0);
    }

    @Override public final void a(DatabaseStatement statementBinder, MMood mood, int start) {

        // With start 0, positions are 1 to 7, matching the seven placeholders of the INSERT that
        // omits id; with start 1 they shift to 2 to 8.
        statementBinder.a(1 + start, mood.transmitted ? 1L : 0L);
        statementBinder.a(2 + start, mood.getValue());
        statementBinder.a(3 + start, mood.getAskedTs());
        statementBinder.a(4 + start, mood.getAnsweredTs());
        statementBinder.a(5 + start, mood.isAnswered() ? 1L : 0L);
        statementBinder.a(6 + start, mood.getDelayedCnt());
        statementBinder.a(7 + start, mood.isDeleted() ? 1L : 0L);
    }

    @Override
    public final Number e(MMood mood) {
        return mood.id;
    }

    @Override
    public final void a(MMood mood, Number number) {
        // longValue truncates, so a number of 12.5 would set id 12.
        mood.id = number.longValue();
    }
}
