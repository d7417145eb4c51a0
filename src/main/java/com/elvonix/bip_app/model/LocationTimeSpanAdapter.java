/*
 * Maps MLocationTimeSpan objects to rows of the LocationTimeSpanV2 table for DBFlow. The Property
 * constants name the columns for queries, and the string methods give the CREATE, INSERT, UPDATE
 * and DELETE SQL. The paired methods fill statement placeholders or ContentValues from a model,
 * and fill a model back from a cursor. The id is an autoincrement key, so AutoIncrementModelSaver
 * is used. The place is stored only as place_id, a foreign key to MLocationLabel's table, and it
 * is reloaded with a second query whenever a row is read.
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

/**
 * Adapter class for location time span
 *
 */
public final class LocationTimeSpanAdapter extends ModelAdapter<MLocationTimeSpan> {
    public static final Property<Long> ID = new Property<>(MLocationTimeSpan.class, "id");

    public static final Property<Boolean> TRANSMITTED = new Property<>(MLocationTimeSpan.class, "transmitted");

    public static final Property<String> DEBUG_INFO = new Property<>(MLocationTimeSpan.class, "debugInfo");

    public static final Property<Long> START_TIME = new Property<>(MLocationTimeSpan.class, "startTime");

    public static final Property<Long> END_TIME = new Property<>(MLocationTimeSpan.class, "endTime");

    /**
     * The Foreign key Database name: place_id
     */
    public static final Property<Long> PLACE_ID = new Property<>(MLocationTimeSpan.class, "place_id");

    /**
     * Kept in the same order as the table's columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {
            ID, TRANSMITTED, DEBUG_INFO, START_TIME, END_TIME, PLACE_ID
        };

    public LocationTimeSpanAdapter(DatabaseDefinition holderDefinition) {
        super(holderDefinition);
    }

    // Binds all columns, then the id again for the WHERE clause of the update statement.
    @Override
    public final void b(DatabaseStatement wrapper, MLocationTimeSpan model) {
        wrapper.a(1, model.id);
        // SQLite has no boolean column type, so the flag is stored as 1 or 0.
        wrapper.a(2, model.transmitted ? 1L : 0L);
        wrapper.b(3, model.debugInfo);
        wrapper.a(4, model.startTime);
        wrapper.a(5, model.endTime);
        // A time span without a place stores NULL in place_id instead of failing.
        if (model.getPlace() != null) {
            wrapper.a(6, model.getPlace().id);
        } else {
            wrapper.a(6);
        }

        wrapper.a(7, model.id);
    }

    @Override
    public final ModelSaver<MLocationTimeSpan> p() {
        // Chosen to match the AUTOINCREMENT id in the table definition.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String s() {
        // IF NOT EXISTS makes a repeated create harmless. The referenced table name is taken from
        // FlowManager each time this string is built.
        return "CREATE TABLE IF NOT EXISTS `LocationTimeSpanV2`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `debugInfo` TEXT, `startTime` INTEGER, `endTime` INTEGER, `place_id` INTEGER, FOREIGN KEY(`place_id`) REFERENCES " + FlowManager.getTableName(MLocationLabel.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final Class<MLocationTimeSpan> e() {
        return MLocationTimeSpan.class;
    }

    @Override
    public final MLocationTimeSpan j() {
        return new MLocationTimeSpan();
    }

    @Override
    public final void a(ContentValues values,
            MLocationTimeSpan model) {
        // Holds every column except id. b(ContentValues, model) puts the id first and then calls
        // this method.
        values.put("`transmitted`", model.transmitted ? 1 : 0);
        values.put("`debugInfo`", model.debugInfo);
        values.put("`startTime`", model.startTime);
        values.put("`endTime`", model.endTime);
        if (model.getPlace() != null) {
            values.put("`place_id`", model.getPlace().id);
        } else {
            values.putNull("`place_id`");
        }
    }

    @Override
    public final void a(MLocationTimeSpan model, Number id) {
        // The key arrives as a Number and is narrowed with longValue.
        model.id = id.longValue();
    }

    @Override
    public final Number e(MLocationTimeSpan model) {
        return model.id;
    }

    @Override
    public final void b(ContentValues values,
            MLocationTimeSpan model) {
        values.put("`id`", model.id);
        a(values, model);
    }

    // Binds all columns except the id, starting after the given index.
    @Override
    public final void a(DatabaseStatement wrapper,
            MLocationTimeSpan model, int start) {
        // The offsets are relative to start. With start 1, as d passes, the values go to indices 2
        // through 6. With start 0 they would go to 1 through 5, the five placeholders of w()'s
        // INSERT.
        wrapper.a(start + 1, model.transmitted ? 1L : 0L);
        wrapper.b(start + 2, model.debugInfo);
        wrapper.a(start + 3, model.startTime);
        wrapper.a(start + 4, model.endTime);
        if (model.getPlace() != null) {
            wrapper.a(start + 5, model.getPlace().id);
        } else {
            wrapper.a(start + 5);
        }
    }

    @Override
    public final void d(DatabaseStatement wrapper,
            MLocationTimeSpan model) {
        // Index 1 takes the id, and the helper fills 2 through 6; together these are the six
        // placeholders of the INSERT from r().
        wrapper.a(1, model.id);
        a(wrapper, model, 1);
    }

    @Override
    public final OperatorGroup b(
            MLocationTimeSpan model) {
        // This id-equality condition is also used by the existence check below.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }

    @Override
    public final void a(DatabaseStatement wrapper,
            MLocationTimeSpan model) {
        // Only one index is set, matching the single placeholder in u()'s DELETE.
        wrapper.a(1, model.id);
    }

    @Override
    public final void a(FlowCursor cursor, MLocationTimeSpan model) {
        // Reads one row into the model. transmitted falls back to false when the column is absent
        // from the cursor or is NULL.
        model.id = cursor.d("id");
        int index = cursor.getColumnIndex("transmitted");
        if (index != -1 && !cursor.isNull(index)) {
            model.transmitted = cursor.a(index);
        } else {
            model.transmitted = false;
        }
        model.debugInfo = cursor.e("debugInfo");
        model.startTime = cursor.a("startTime", (Long) null);
        model.endTime = cursor.a("endTime", (Long) null);
        int id = cursor.getColumnIndex("place_id");
        if (id != -1 && !cursor.isNull(id)) {
            // Every row with a place_id costs one more query, so reading N rows can run up to N
            // extra label lookups. When no label has the stored id, querySingle returns null and
            // the place ends up null.
            Where label = SQLite.select().from(MLocationLabel.class).where(new SQLOperator[0]);
            label.and(LocationLabelAdapter.idColumn.eq(cursor.getLong(id)));
            model.setPlace((MLocationLabel)label.querySingle());
        } else {
            model.setPlace(null);
        }
    }

    @Override
    public final boolean a(MLocationTimeSpan model, DatabaseWrapper wrapper) {
        // An id of 0 or below counts as not stored, with no query run; otherwise the rows with
        // this id are counted through b(model).
        return model.id > 0 && SQLite.selectCountOf().from(MLocationTimeSpan.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
    }

    @Override
    public final String A() {
        // Sets id as well. Its seven placeholders are filled by b(statement, model), which ends
        // with the WHERE id.
        return "UPDATE `LocationTimeSpanV2` SET `id`=?,`transmitted`=?,`debugInfo`=?,`startTime`=?,`endTime`=?,`place_id`=? WHERE `id`=?";
    }

    @Override
    public final String a() {
        return "`LocationTimeSpanV2`";
    }

    @Override
    public final String r() {
        // Six placeholders, filled by d.
        return "INSERT INTO `LocationTimeSpanV2`(`id`,`transmitted`,`debugInfo`,`startTime`,`endTime`,`place_id`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String u() {
        return "DELETE FROM `LocationTimeSpanV2` WHERE `id`=?";
    }

    @Override
    public final String w() {
        // Leaves out id so that SQLite assigns it; five placeholders.
        return "INSERT INTO `LocationTimeSpanV2`(`transmitted`,`debugInfo`,`startTime`,`endTime`,`place_id`) VALUES (?,?,?,?,?)";
    }
}
