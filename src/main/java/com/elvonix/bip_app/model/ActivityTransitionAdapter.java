/*
 * Maps MActivityTransition objects to rows of the SQLite table ActivityTransition for DBFlow. It
 * supplies the table's CREATE, INSERT, UPDATE and DELETE SQL, plus code that binds model fields to
 * statement parameters or ContentValues and reads them back from a cursor. Every binder writes
 * columns in one fixed order (id, transmitted, activityType, debugInfo, timestamp, transitionType,
 * processed), and that order has to match the column lists in the SQL strings. The processed flag
 * passes through the BooleanConverter taken from the database config in the constructor, and a
 * null flag is written as 0. A row counts as existing only when the id is positive and a count
 * query on that id finds data.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ActivityTransitionAdapter extends ModelAdapter<MActivityTransition> {

    public static final Property<Long> idProperty
            = new Property<>(MActivityTransition.class, "id");

    public static final Property<Boolean> transmittedProperty
            = new Property<>(MActivityTransition.class, "transmitted");

    public static final Property<Integer> activityTypeProperty
            = new Property<>(MActivityTransition.class, "activityType");

    public static final Property<String> debugInfoProperty
            = new Property<>(MActivityTransition.class, "debugInfo");

    public static final Property<Long> timestampProperty
            = new Property<>(MActivityTransition.class, "timestamp");

    public static final Property<Integer> transitionTypeProperty
            = new Property<>(MActivityTransition.class, "transitionType");

    /**
     * processed is typed Integer in the database and Boolean in the model. The property looks up
     * its converter through the ModelAdapterProvider passed here, while the binders below use
     * booleanConverter directly.
     */
    public static final TypeConvertedProperty<Integer, Boolean> processedProperty
            = new TypeConvertedProperty<>(MActivityTransition.class, "processed", true, new ModelAdapterProvider());

    /**
     * Holds the seven column properties in the same order as the CREATE TABLE columns.
     */
    public static final IProperty[] allProperties = new IProperty[]{idProperty, transmittedProperty, activityTypeProperty, debugInfoProperty, timestampProperty, transitionTypeProperty, processedProperty};

    /**
     * Set once in the constructor, then used for the processed column by the three write paths and
     * by the cursor load.
     */
    final BooleanConverter booleanConverter;

    public ActivityTransitionAdapter(DatabaseHolder config, DatabaseDefinition holder) {
        super(holder);
        // The cast needs the converter registered for Boolean in config to be a BooleanConverter. Any other
        // type throws ClassCastException when the adapter is built.
        booleanConverter = (BooleanConverter) config.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final Class<MActivityTransition> e() {
        return MActivityTransition.class;
    }

    @Override
    public final ModelSaver<MActivityTransition> p() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String a() {
        return "`ActivityTransition`";
    }

    @Override
    public final String s() {
        return "CREATE TABLE IF NOT EXISTS `ActivityTransition`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `activityType` INTEGER, `debugInfo` TEXT, `timestamp` INTEGER, `transitionType` INTEGER, `processed` INTEGER)";
    }

    @Override
    public final String u() {
        return "DELETE FROM `ActivityTransition` WHERE `id`=?";
    }

    @Override
    public final String r() {
        // Seven placeholders with the id first; d() fills them by binding the id at 1 and then
        // calling the offset binder with offset 1 for indices 2 to 7.
        return "INSERT INTO `ActivityTransition`(`id`,`transmitted`,`activityType`,`debugInfo`,`timestamp`,`transitionType`,`processed`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String w() {
        // Leaves out the id so the AUTOINCREMENT column assigns it; its six placeholders match the
        // offset binder's layout at offset 0, indices 1 to 6.
        return "INSERT INTO `ActivityTransition`(`transmitted`,`activityType`,`debugInfo`,`timestamp`,`transitionType`,`processed`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void b(DatabaseStatement statementBinder, MActivityTransition model) {
        statementBinder.a(1, model.id);
        statementBinder.a(2, model.transmitted ? 1L : 0L);
        statementBinder.a(3, model.activityType);
        statementBinder.b(4, model.debugInfo);
        statementBinder.a(5, model.timestamp);
        statementBinder.a(6, model.getTransitionType());
        // A null processed skips the converter, and the else branch binds 0, so this path never
        // writes NULL to the column; a non-null value is bound as the converter's Integer result.
        Integer valueProcessed = model.processed != null ? booleanConverter.getDBValue(model.processed) : null;
        if (valueProcessed != null) {
            statementBinder.b(7, valueProcessed);
        } else {
            statementBinder.a(7, 0L);
        }
        // the id is bound again for the WHERE clause of the update
        statementBinder.a(8, model.id);
    }

    @Override
    public final String A() {
        return "UPDATE `ActivityTransition` SET `id`=?,`transmitted`=?,`activityType`=?,`debugInfo`=?,`timestamp`=?,`transitionType`=?,`processed`=? WHERE `id`=?";
    }

    @Override
    public final void b(ContentValues values, MActivityTransition model) {
        values.put("`id`", model.id);
        a(values, model);
    }

    @Override
    public final void d(DatabaseStatement statementBinder, MActivityTransition model) {
        statementBinder.a(1, model.id);
        a(statementBinder, model, 1);
    }

    // binds every column except the id, starting after the given offset
    @Override
    public final void a(DatabaseStatement statementBinder, MActivityTransition model, int offset) {
        statementBinder.a(1 + offset, model.transmitted ? 1L : 0L);
        statementBinder.a(2 + offset, model.activityType);
        statementBinder.b(3 + offset, model.debugInfo);
        statementBinder.a(4 + offset, model.timestamp);
        statementBinder.a(5 + offset, model.getTransitionType());
        Integer valueProcessed = model.processed != null ? booleanConverter.getDBValue(model.processed) : null;
        if (valueProcessed != null) {
            statementBinder.b(6 + offset, valueProcessed);
        } else {
            statementBinder.a(6 + offset, 0L);
        }
    }

    @Override
    public final void a(ContentValues values, MActivityTransition model) {
        // The boolean transmitted is stored as 1 or 0, the same encoding the statement binders use
        // with 1L and 0L.
        values.put("`transmitted`", model.transmitted ? 1 : 0);
        values.put("`activityType`", model.activityType);
        values.put("`debugInfo`", model.debugInfo);
        values.put("`timestamp`", model.timestamp);
        values.put("`transitionType`", model.getTransitionType());
        Integer valueProcessed = model.processed != null ? booleanConverter.getDBValue(model.processed) : null;
        // As in the statement binders, a null processed or a null converter result is stored as 0.
        values.put("`processed`", valueProcessed != null ? valueProcessed : 0);
    }

    @Override
    public final void a(DatabaseStatement statementBinder, MActivityTransition model) {
        statementBinder.a(1, model.id);
    }

    @Override
    public final void a(MActivityTransition model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final Number e(MActivityTransition model) {
        return model.id;
    }

    @Override
    public final void a(FlowCursor cursorReader, MActivityTransition model) {
        model.id = cursorReader.d("id");
        int result = cursorReader.getColumnIndex("transmitted");
        model.transmitted = (result != -1 && !cursorReader.isNull(result)) ? cursorReader.a(result) : false;
        model.activityType = cursorReader.c("activityType");
        model.debugInfo = cursorReader.e("debugInfo");
        model.timestamp = cursorReader.a("timestamp", (Long) null);
        model.setTransitionType(cursorReader.c("transitionType"));
        int result1 = cursorReader.getColumnIndex("processed");
        // A missing or NULL processed column is read as 0 before conversion, so the converter
        // always receives a non-null Integer.
        model.processed = booleanConverter.getModelValue(Integer.valueOf((result1 != -1 && !cursorReader.isNull(result1)) ? cursorReader.getInt(result1) : 0));
    }

    @Override
    public final OperatorGroup b(MActivityTransition model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(Long.valueOf(model.id)));
        return clause;
    }

    @Override
    public final MActivityTransition j() {
        return new MActivityTransition();
    }

    @Override
    public final boolean a(MActivityTransition model, DatabaseWrapper wrapper) {
        return (model.id > 0 && SQLite.selectCountOf().from(MActivityTransition.class)
        .where(new SQLOperator[]{b(model)}).hasData(wrapper));
    }
}
