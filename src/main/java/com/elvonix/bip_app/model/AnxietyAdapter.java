/*
 * Maps MAnxiety objects to rows of the SQLite table Anxiety for DBFlow. It provides the SQL for
 * creating the table and for inserting, updating and deleting rows, plus the code that copies the
 * four columns between a model, statement parameters, ContentValues and a cursor. Columns are
 * always bound in the order id, transmitted, timestamp, value, matching the column lists in the
 * SQL strings. timestamp and value go through the model's getters and setters, while id and
 * transmitted are accessed as fields. A row counts as existing when its id is positive and a count
 * query also finds it.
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

public final class AnxietyAdapter extends ModelAdapter<MAnxiety> {

    public static final Property<Long> idProperty
            = new Property<>(MAnxiety.class, "id");

    public static final Property<Boolean> transmittedProperty
            = new Property<>(MAnxiety.class, "transmitted");

    public static final Property<Long> timestampProperty
            = new Property<>(MAnxiety.class, "timestamp");

    public static final Property<Integer> valueProperty
            = new Property<>(MAnxiety.class, "value");

    /**
     * Lists the four column properties in CREATE TABLE order.
     */
    public static final IProperty[] allProperties = new IProperty[]{idProperty, transmittedProperty, timestampProperty, valueProperty};

    public AnxietyAdapter(DatabaseDefinition holder) {
        super(holder);
    }

    @Override
    public final Class<MAnxiety> e() {
        return MAnxiety.class;
    }

    @Override
    public final ModelSaver<MAnxiety> p() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String a() {
        return "`Anxiety`";
    }

    @Override
    public final String s() {
        // transmitted is stored as INTEGER and written as 1 or 0 by every binder below.
        return "CREATE TABLE IF NOT EXISTS `Anxiety`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `timestamp` INTEGER, `value` INTEGER)";
    }

    @Override
    public final String u() {
        return "DELETE FROM `Anxiety` WHERE `id`=?";
    }

    @Override
    public final String r() {
        // Four placeholders; d() binds the id at 1, and then the offset binder with offset 1 fills
        // transmitted, timestamp and value at 2 to 4.
        return "INSERT INTO `Anxiety`(`id`,`transmitted`,`timestamp`,`value`) VALUES (?,?,?,?)";
    }

    @Override
    public final String w() {
        // Omits the id so SQLite assigns the AUTOINCREMENT key; three placeholders.
        return "INSERT INTO `Anxiety`(`transmitted`,`timestamp`,`value`) VALUES (?,?,?)";
    }

    @Override
    public final void b(DatabaseStatement statementBinder, MAnxiety model) {
        statementBinder.a(1, model.id);
        statementBinder.a(2, model.transmitted ? 1L : 0L);
        statementBinder.a(3, model.getTimestamp());
        statementBinder.a(4, model.getValue());
        // the id is bound again for the WHERE clause of the update
        statementBinder.a(5, model.id);
    }

    @Override
    public final String A() {
        return "UPDATE `Anxiety` SET `id`=?,`transmitted`=?,`timestamp`=?,`value`=? WHERE `id`=?";
    }

    @Override
    public final void b(ContentValues values, MAnxiety model) {
        values.put("`id`", model.id);
        a(values, model);
    }

    @Override
    public final void d(DatabaseStatement statementBinder, MAnxiety model) {
        statementBinder.a(1, model.id);
        a(statementBinder, model, 1);
    }

    // binds every column except the id, starting after the given offset
    @Override
    public final void a(DatabaseStatement statementBinder, MAnxiety model, int offset) {
        statementBinder.a(1 + offset, model.transmitted ? 1L : 0L);
        statementBinder.a(2 + offset, model.getTimestamp());
        statementBinder.a(3 + offset, model.getValue());
    }

    @Override
    public final void a(ContentValues values, MAnxiety model) {
        values.put("`transmitted`", model.transmitted ? 1 : 0);
        values.put("`timestamp`", model.getTimestamp());
        values.put("`value`", model.getValue());
    }

    @Override
    public final void a(DatabaseStatement statementBinder, MAnxiety model) {
        statementBinder.a(1, model.id);
    }

    @Override
    public final void a(MAnxiety model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final Number e(MAnxiety model) {
        return model.id;
    }

    @Override
    public final void a(FlowCursor cursorReader, MAnxiety model) {
        model.id = cursorReader.d("id");
        int result = cursorReader.getColumnIndex("transmitted");
        model.transmitted = (result != -1 && !cursorReader.isNull(result)) ? cursorReader.a(result) : false;
        model.setTimestamp(cursorReader.d("timestamp"));
        model.setValue(cursorReader.c("value"));
    }

    @Override
    public final OperatorGroup b(MAnxiety model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(Long.valueOf(model.id)));
        return clause;
    }

    @Override
    public final MAnxiety j() {
        return new MAnxiety();
    }

    @Override
    public final boolean a(MAnxiety model, DatabaseWrapper wrapper) {
        return (model.id > 0 && SQLite.selectCountOf().from(MAnxiety.class)
        .where(new SQLOperator[]{b(model)}).hasData(wrapper));
    }
}
