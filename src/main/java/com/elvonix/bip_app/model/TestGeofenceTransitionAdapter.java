/*
 * Maps MTestGeofenceTransition objects to rows of the TestGeofenceTransition table for DBFlow. It
 * supplies the SQL text for each operation and copies fields into ContentValues or statement
 * placeholders, and back from a cursor row. The linked MLocationLabel is stored only as its id in
 * place_id, which is declared a foreign key to the location label table. Reading a row issues a
 * second query to load that label. Bind indexes must stay aligned with the placeholder order of
 * the SQL strings, so any column change touches every method together.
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

public final class TestGeofenceTransitionAdapter extends ModelAdapter<MTestGeofenceTransition> {

    public static final Property<Long> ID;

    public static final Property<Long> TIMESTAMP;

    public static final Property<Integer> TRANSITION_TYPE;

    public static final Property<Long> PLACE_ID;

    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        ID = new Property<>(MTestGeofenceTransition.class, "id");

        TIMESTAMP = new Property<>(MTestGeofenceTransition.class, "timestamp");

        TRANSITION_TYPE = new Property<>(MTestGeofenceTransition.class, "transitionType");

        // The column is named place_id, matching the SQL text and the cursor lookup, while the
        // model field is named place.
        PLACE_ID = new Property<>(MTestGeofenceTransition.class, "place_id");

        ALL_COLUMN_PROPERTIES = new IProperty[]{ID, TIMESTAMP, TRANSITION_TYPE, PLACE_ID};
    }

    // Model class handled by this adapter.
    @Override
    public final Class<MTestGeofenceTransition> e() {
        return MTestGeofenceTransition.class;
    }

    // Quoted table name.
    @Override
    public final String a() {
        return "`TestGeofenceTransition`";
    }

    public TestGeofenceTransitionAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    // Puts the id, then every other column.
    @Override
    public final void b(ContentValues contentValues, MTestGeofenceTransition model) {
        // Keys are backquoted like the SQL text, while the cursor reader uses bare column names.
        contentValues.put("`id`", model.id);
        a(contentValues, model);
    }

    // Puts every column except the id.
    @Override
    public final void a(ContentValues contentValues, MTestGeofenceTransition model) {
        contentValues.put("`timestamp`", model.timestamp);
        contentValues.put("`transitionType`", model.transitionType);
        // Only the label's id is stored; a null place leaves place_id NULL instead of failing on
        // the model.place.id access.
        MLocationLabel place = model.place;
        if (place != null) {
            contentValues.put("`place_id`", model.place.id);
        } else {
            contentValues.putNull("`place_id`");
        }
    }

    // Binds every column, then the id of the WHERE clause, for the update statement.
    @Override
    public final void b(DatabaseStatement sqLiteStatement, MTestGeofenceTransition model) {
        // Indexes 1 to 4 follow the SET list of A(), and index 5 fills WHERE `id`=?, both from
        // model.id.
        sqLiteStatement.a(1, model.id);
        sqLiteStatement.a(2, model.timestamp);
        sqLiteStatement.a(3, model.transitionType);
        MLocationLabel place = model.place;
        if (place != null) {
            sqLiteStatement.a(4, model.place.id);
        } else {
            // With no place, the single-argument call at index 4 keeps the numbering, so the id
            // still lands at 5.
            sqLiteStatement.a(4);
        }
        sqLiteStatement.a(5, model.id);
    }

    // Binds the id of the WHERE clause for the delete statement.
    @Override
    public final void a(DatabaseStatement sqLiteStatement, MTestGeofenceTransition model) {
        sqLiteStatement.a(1, model.id);
    }

    // Whether a row with the model's id is stored.
    @Override
    public final boolean a(MTestGeofenceTransition model, DatabaseWrapper wrapper) {
        // The id > 0 test runs first, so a model with id 0 gives false without running the count
        // query.
        return model.id > 0L
                && SQLite.selectCountOf()
                    .from(MTestGeofenceTransition.class)
                    .where(new SQLOperator[]{b(model)})
                    .hasData(wrapper);
    }

    // Auto-incremented id of the model.
    @Override
    public final Number e(MTestGeofenceTransition model) {
        return model.id;
    }

    // Stores the id generated on insert.
    @Override
    public final void a(MTestGeofenceTransition model, Number id) {
        model.id = id.longValue();
    }

    // Fills the model from the current cursor row and loads the referenced place.
    @Override
    public final void a(FlowCursor reader, MTestGeofenceTransition model) {
        model.id = reader.d("id");
        // timestamp is read with an explicit null second argument through the Long overload, while
        // transitionType uses a single-argument call.
        model.timestamp = reader.a("timestamp", (Long) null);
        model.transitionType = reader.c("transitionType");
        int indexPlace = reader.getColumnIndex("place_id");
        // -1 means the cursor lacks place_id; in that case, as for a NULL value, place is set to
        // null.
        if (indexPlace != -1 && !reader.isNull(indexPlace)) {
            // Builds a select on the label table and adds the condition idColumn = stored
            // place_id. For example, a row with place_id 7 loads the label whose id is 7. Each row
            // read costs one more query.
            Where query = SQLite.select().from(MLocationLabel.class).where(new SQLOperator[0]);
            query.and(LocationLabelAdapter.idColumn.eq(Long.valueOf(reader.getLong(indexPlace))));
            model.place = (MLocationLabel) query.querySingle();
        } else {
            model.place = null;
        }
    }

    // Creates an empty model.
    @Override
    public final MTestGeofenceTransition j() {
        return new MTestGeofenceTransition();
    }

    // Binds the id, then every other column, for the insert statement with id.
    @Override
    public final void d(DatabaseStatement sqLiteStatement, MTestGeofenceTransition model) {
        sqLiteStatement.a(1, model.id);
        // The id goes at 1, and offset 1 shifts the other columns to 2 to 4, matching r().
        a(sqLiteStatement, model, 1);
    }

    // Binds every column except the id, starting after the given index.
    @Override
    public final void a(DatabaseStatement sqLiteStatement, MTestGeofenceTransition model, int i) {
        // With i = 0 the columns take 1 to 3 for w(); with i = 1 they take 2 to 4.
        sqLiteStatement.a(i + 1, model.timestamp);
        sqLiteStatement.a(i + 2, model.transitionType);
        MLocationLabel place = model.place;
        if (place != null) {
            sqLiteStatement.a(i + 3, model.place.id);
        } else {
            sqLiteStatement.a(i + 3);
        }
    }

    // Condition matching the model's primary key.
    @Override
    public final OperatorGroup b(MTestGeofenceTransition model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Single condition id = model.id, used as the WHERE of the existence count.
        clause.and(TestGeofenceTransitionAdapter.ID.eq(Long.valueOf(model.id)));
        return clause;
    }

    @Override
    public final String w() {
        // Id-less insert; place_id is the third placeholder, as in a(statement, model, i) with i =
        // 0.
        return "INSERT INTO `TestGeofenceTransition`(`timestamp`,`transitionType`,`place_id`) VALUES (?,?,?)";
    }

    @Override
    public final String A() {
        // Its five placeholders are filled by b(statement, model).
        return "UPDATE `TestGeofenceTransition` SET `id`=?,`timestamp`=?,`transitionType`=?,`place_id`=? WHERE `id`=?";
    }

    @Override
    public final String r() {
        // Its four placeholders are filled by d(statement, model).
        return "INSERT INTO `TestGeofenceTransition`(`id`,`timestamp`,`transitionType`,`place_id`) VALUES (?,?,?,?)";
    }

    @Override
    public final String u() {
        return "DELETE FROM `TestGeofenceTransition` WHERE `id`=?";
    }

    @Override
    public final String s() {
        // The label table name is obtained from FlowManager when the text is built. No cascade is
        // declared, so a transition row is not removed or changed along with its label.
        return "CREATE TABLE IF NOT EXISTS `TestGeofenceTransition`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER, `transitionType` INTEGER, `place_id` INTEGER, FOREIGN KEY(`place_id`) REFERENCES " + FlowManager.getTableName(MLocationLabel.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final ModelSaver<MTestGeofenceTransition> p() {
        // Builds a new saver object on every call.
        return new AutoIncrementModelSaver<>();
    }

}
