/*
 * Maps MTestActivityTransition objects to rows of a four-column TestActivityTransition table for
 * DBFlow. It supplies the SQL text for each operation and copies the id, timestamp, transitionType
 * and activityType fields into ContentValues or statement placeholders, and back from a cursor
 * row. No other table is referenced, so reading a row runs no further query. The bind indexes must
 * stay aligned with the placeholder order of the SQL strings, so a column change touches every
 * method together.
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

public final class TestActivityTransitionAdapter extends ModelAdapter<MTestActivityTransition> {

    public static final Property<Long> ID;

    public static final Property<Long> TIMESTAMP;

    public static final Property<Integer> TRANSITION_TYPE;

    public static final Property<Integer> ACTIVITY_TYPE;

    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        ID = new Property<>(MTestActivityTransition.class, "id");

        TIMESTAMP = new Property<>(MTestActivityTransition.class, "timestamp");

        TRANSITION_TYPE = new Property<>(MTestActivityTransition.class, "transitionType");

        ACTIVITY_TYPE = new Property<>(MTestActivityTransition.class, "activityType");

        // Same order as the columns of s() and of the insert-with-id text r().
        ALL_COLUMN_PROPERTIES = new IProperty[]{ID, TIMESTAMP, TRANSITION_TYPE, ACTIVITY_TYPE};
    }

    // Model class handled by this adapter.
    @Override
    public final Class<MTestActivityTransition> e() {
        return MTestActivityTransition.class;
    }

    // Quoted table name.
    @Override
    public final String a() {
        return "`TestActivityTransition`";
    }

    public TestActivityTransitionAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    // Puts the id, then every other column.
    @Override
    public final void b(ContentValues contentValues, MTestActivityTransition model) {
        // Keys are backquoted like the SQL text, while the cursor reader uses bare column names.
        contentValues.put("`id`", model.id);
        a(contentValues, model);
    }

    // Puts every column except the id.
    @Override
    public final void a(ContentValues contentValues, MTestActivityTransition model) {
        contentValues.put("`timestamp`", model.timestamp);
        contentValues.put("`transitionType`", model.transitionType);
        contentValues.put("`activityType`", model.activityType);
    }

    // Binds every column, then the id of the WHERE clause, for the update statement.
    @Override
    public final void b(DatabaseStatement sqLiteStatement, MTestActivityTransition model) {
        // Indexes 1 to 4 follow the SET list of A(), and index 5 is its WHERE `id`=?; both take
        // model.id.
        sqLiteStatement.a(1, model.id);
        sqLiteStatement.a(2, model.timestamp);
        sqLiteStatement.a(3, model.transitionType);
        sqLiteStatement.a(4, model.activityType);
        sqLiteStatement.a(5, model.id);
    }

    // Binds the id of the WHERE clause for the delete statement.
    @Override
    public final void a(DatabaseStatement sqLiteStatement, MTestActivityTransition model) {
        sqLiteStatement.a(1, model.id);
    }

    // Whether a row with the model's id is stored.
    @Override
    public final boolean a(MTestActivityTransition model, DatabaseWrapper wrapper) {
        // The id > 0 check comes first, so a model with id 0 gives false with no database query.
        return model.id > 0L
                && SQLite.selectCountOf()
                    .from(MTestActivityTransition.class)
                    .where(new SQLOperator[]{b(model)})
                    .hasData(wrapper);
    }

    // Auto-incremented id of the model.
    @Override
    public final Number e(MTestActivityTransition model) {
        return model.id;
    }

    // Stores the id generated on insert.
    @Override
    public final void a(MTestActivityTransition model, Number id) {
        model.id = id.longValue();
    }

    // Fills the model from the current cursor row.
    @Override
    public final void a(FlowCursor reader, MTestActivityTransition model) {
        model.id = reader.d("id");
        // timestamp and activityType are read through calls given an explicit null second
        // argument, with casts picking the Long and Integer overloads, while transitionType uses a
        // single-argument call.
        model.timestamp = reader.a("timestamp", (Long) null);
        model.transitionType = reader.c("transitionType");
        model.activityType = reader.a("activityType", (Integer) null);
    }

    // Creates an empty model.
    @Override
    public final MTestActivityTransition j() {
        return new MTestActivityTransition();
    }

    // Binds the id, then every other column, for the insert statement with id.
    @Override
    public final void d(DatabaseStatement sqLiteStatement, MTestActivityTransition model) {
        sqLiteStatement.a(1, model.id);
        // Offset 1 moves the other columns to indexes 2 to 4 after the id at 1, the four
        // placeholders of r().
        a(sqLiteStatement, model, 1);
    }

    // Binds every column except the id, starting after the given index.
    @Override
    public final void a(DatabaseStatement sqLiteStatement, MTestActivityTransition model, int i) {
        // With i = 0 the columns take 1 to 3, the placeholders of w(); with i = 1 they take 2 to
        // 4.
        sqLiteStatement.a(i + 1, model.timestamp);
        sqLiteStatement.a(i + 2, model.transitionType);
        sqLiteStatement.a(i + 3, model.activityType);
    }

    // Condition matching the model's primary key.
    @Override
    public final OperatorGroup b(MTestActivityTransition model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Single condition id = model.id, used as the WHERE of the existence count in a(model,
        // wrapper).
        clause.and(TestActivityTransitionAdapter.ID.eq(Long.valueOf(model.id)));
        return clause;
    }

    /**
     * Id-less insert; the AUTOINCREMENT declared in s() lets SQLite assign the id.
     */
    @Override
    public final String w() {
        return "INSERT INTO `TestActivityTransition`(`timestamp`,`transitionType`,`activityType`) VALUES (?,?,?)";
    }

    /**
     * Its five placeholders are filled by b(statement, model).
     */
    @Override
    public final String A() {
        return "UPDATE `TestActivityTransition` SET `id`=?,`timestamp`=?,`transitionType`=?,`activityType`=? WHERE `id`=?";
    }

    /**
     * Its four placeholders are filled by d(statement, model).
     */
    @Override
    public final String r() {
        return "INSERT INTO `TestActivityTransition`(`id`,`timestamp`,`transitionType`,`activityType`) VALUES (?,?,?,?)";
    }

    /**
     * Its one placeholder is filled by a(statement, model).
     */
    @Override
    public final String u() {
        return "DELETE FROM `TestActivityTransition` WHERE `id`=?";
    }

    /**
     * Declares no foreign key, so the table stands alone, and no column carries a NOT NULL
     * constraint.
     */
    @Override
    public final String s() {
        return "CREATE TABLE IF NOT EXISTS `TestActivityTransition`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER, `transitionType` INTEGER, `activityType` INTEGER)";
    }

    /**
     * Builds a new saver object on every call.
     */
    @Override
    public final ModelSaver<MTestActivityTransition> p() {
        return new AutoIncrementModelSaver<>();
    }

}
