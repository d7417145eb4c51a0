/*
 * Converts MSelfConfidence objects to and from rows of the SQLite table SelfConfidence for DBFlow.
 * It holds the table's CREATE, INSERT, UPDATE and DELETE SQL. It binds id, transmitted, timestamp
 * and value, always in that order, to statement parameters and ContentValues, and loads them from
 * a cursor by column name. The fields id and transmitted are accessed directly, while timestamp
 * and value go through the model's accessors. A new AutoIncrementModelSaver is returned for
 * saving, and a row counts as existing only when the id is positive and a count query on it finds
 * data.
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

public final class SelfConfidenceAdapter extends ModelAdapter<MSelfConfidence> {

    public static final Property<Long> idProperty
            = new Property<>(MSelfConfidence.class, "id");

    public static final Property<Boolean> transmittedProperty
            = new Property<>(MSelfConfidence.class, "transmitted");

    public static final Property<Long> timestampProperty
            = new Property<>(MSelfConfidence.class, "timestamp");

    public static final Property<Integer> valueProperty
            = new Property<>(MSelfConfidence.class, "value");

    /**
     * Same four properties as the table's columns, in CREATE TABLE order.
     */
    public static final IProperty[] allProperties = new IProperty[]{idProperty, transmittedProperty, timestampProperty, valueProperty};

    public SelfConfidenceAdapter(DatabaseDefinition holder) {
        super(holder);
    }

    @Override
    public final Class<MSelfConfidence> e() {
        return MSelfConfidence.class;
    }

    @Override
    public final ModelSaver<MSelfConfidence> p() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String a() {
        return "`SelfConfidence`";
    }

    @Override
    public final String s() {
        // The boolean transmitted has no column type of its own and is kept as INTEGER 1 or 0.
        return "CREATE TABLE IF NOT EXISTS `SelfConfidence`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `timestamp` INTEGER, `value` INTEGER)";
    }

    @Override
    public final String u() {
        return "DELETE FROM `SelfConfidence` WHERE `id`=?";
    }

    @Override
    public final String r() {
        // Four placeholders, id first; d() binds the id at 1 and hands indices 2 to 4 to the
        // offset binder with offset 1.
        return "INSERT INTO `SelfConfidence`(`id`,`transmitted`,`timestamp`,`value`) VALUES (?,?,?,?)";
    }

    @Override
    public final String w() {
        // Without the id column, so the AUTOINCREMENT key is chosen by SQLite; the three
        // placeholders match the offset binder at offset 0.
        return "INSERT INTO `SelfConfidence`(`transmitted`,`timestamp`,`value`) VALUES (?,?,?)";
    }

    @Override
    public final void b(DatabaseStatement statementBinder, MSelfConfidence model) {
        statementBinder.a(1, model.id);
        statementBinder.a(2, model.transmitted ? 1L : 0L);
        statementBinder.a(3, model.getTimestamp());
        statementBinder.a(4, model.getValue());
        // the id is bound again for the WHERE clause of the update
        statementBinder.a(5, model.id);
    }

    @Override
    public final String A() {
        return "UPDATE `SelfConfidence` SET `id`=?,`transmitted`=?,`timestamp`=?,`value`=? WHERE `id`=?";
    }

    @Override
    public final void b(ContentValues values, MSelfConfidence model) {
        values.put("`id`", model.id);
        a(values, model);
    }

    @Override
    public final void d(DatabaseStatement statementBinder, MSelfConfidence model) {
        statementBinder.a(1, model.id);
        a(statementBinder, model, 1);
    }

    // binds every column except the id, starting after the given offset
    @Override
    public final void a(DatabaseStatement statementBinder, MSelfConfidence model, int offset) {
        statementBinder.a(1 + offset, model.transmitted ? 1L : 0L);
        statementBinder.a(2 + offset, model.getTimestamp());
        statementBinder.a(3 + offset, model.getValue());
    }

    @Override
    public final void a(ContentValues values, MSelfConfidence model) {
        values.put("`transmitted`", model.transmitted ? 1 : 0);
        values.put("`timestamp`", model.getTimestamp());
        values.put("`value`", model.getValue());
    }

    @Override
    public final void a(DatabaseStatement statementBinder, MSelfConfidence model) {
        statementBinder.a(1, model.id);
    }

    @Override
    public final void a(MSelfConfidence model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final Number e(MSelfConfidence model) {
        return model.id;
    }

    @Override
    public final void a(FlowCursor cursorReader, MSelfConfidence model) {
        model.id = cursorReader.d("id");
        int result = cursorReader.getColumnIndex("transmitted");
        model.transmitted = (result != -1 && !cursorReader.isNull(result)) ? cursorReader.a(result) : false;
        model.setTimestamp(cursorReader.d("timestamp"));
        model.setValue(cursorReader.c("value"));
    }

    @Override
    public final OperatorGroup b(MSelfConfidence model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(Long.valueOf(model.id)));
        return clause;
    }

    @Override
    public final MSelfConfidence j() {
        return new MSelfConfidence();
    }

    @Override
    public final boolean a(MSelfConfidence model, DatabaseWrapper wrapper) {
        return (model.id > 0 && SQLite.selectCountOf().from(MSelfConfidence.class)
        .where(new SQLOperator[]{b(model)}).hasData(wrapper));
    }
}
