/*
 * Maps MLogging entries to rows of the Logging table for DBFlow, in the same way as the other
 * model adapters. The Property constants name the columns, the string methods give the SQL, and
 * the paired methods move values between a model and statement placeholders, ContentValues or a
 * cursor. The id is an AUTOINCREMENT key handled by AutoIncrementModelSaver. There are no foreign
 * keys, so reading a row needs no extra query.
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

public final class LoggingAdapter extends ModelAdapter<MLogging> {
    public static final Property<Long> ID = new Property<>(MLogging.class, "id");

    public static final Property<Boolean> TRANSMITTED = new Property<>(MLogging.class, "transmitted");

    public static final Property<Long> TIMESTAMP = new Property<>(MLogging.class, "timestamp");

    public static final Property<String> SENDER = new Property<>(MLogging.class, "sender");

    public static final Property<String> TYPE = new Property<>(MLogging.class, "type");

    public static final Property<String> MESSAGE = new Property<>(MLogging.class, "message");

    /**
     * Kept in the same order as the table's columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {
            ID, TRANSMITTED, TIMESTAMP, SENDER, TYPE, MESSAGE
        };

    public LoggingAdapter(DatabaseDefinition holderDefinition) {
        super(holderDefinition);
    }

    // Binds all columns, then the id again for the WHERE clause of the update statement.
    @Override
    public final void b(DatabaseStatement wrapper, MLogging model) {
        wrapper.a(1, model.id);
        // Stored as 1 or 0, because SQLite has no boolean column type.
        wrapper.a(2, model.transmitted ? 1L : 0L);
        wrapper.a(3, model.getTimestamp());
        wrapper.b(4, model.getSender());
        wrapper.b(5, model.getType());
        wrapper.b(6, model.getMessage());

        wrapper.a(7, model.id);
    }

    @Override
    public final ModelSaver<MLogging> p() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Class<MLogging> e() {
        return MLogging.class;
    }

    @Override
    public final MLogging j() {
        return new MLogging();
    }

    @Override
    public final void a(ContentValues values,
            MLogging model) {
        // Covers every column except id; b(ContentValues, model) adds the id before calling this
        // method.
        values.put("`transmitted`", model.transmitted ? 1 : 0);
        values.put("`timestamp`", model.getTimestamp());
        values.put("`sender`", model.getSender());
        values.put("`type`", model.getType());
        values.put("`message`", model.getMessage());
    }

    @Override
    public final void a(MLogging model, Number id) {
        // The key arrives as a Number and is narrowed with longValue.
        model.id = id.longValue();
    }

    @Override
    public final Number e(MLogging model) {
        return model.id;
    }

    @Override
    public final void b(ContentValues values,
            MLogging model) {
        values.put("`id`", model.id);
        a(values, model);
    }

    @Override
    public final void d(DatabaseStatement wrapper,
            MLogging model) {
        // Index 1 takes the id, and the helper with start 1 fills 2 through 6, so all six
        // placeholders of r()'s INSERT are set.
        wrapper.a(1, model.id);
        a(wrapper, model, 1);
    }

    // Binds all columns except the id, starting after the given index.
    @Override
    public final void a(DatabaseStatement wrapper,
            MLogging model, int start) {
        // With start 0 the values would go to 1 through 5, the placeholders of w()'s INSERT
        // without id.
        wrapper.a(start + 1, model.transmitted ? 1L : 0L);
        wrapper.a(start + 2, model.getTimestamp());
        wrapper.b(start + 3, model.getSender());
        wrapper.b(start + 4, model.getType());
        wrapper.b(start + 5, model.getMessage());
    }

    @Override
    public final OperatorGroup b(
            MLogging model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }

    @Override
    public final void a(DatabaseStatement wrapper,
            MLogging model) {
        // Fills the single placeholder of u()'s DELETE.
        wrapper.a(1, model.id);
    }

    @Override
    public final void a(FlowCursor cursor, MLogging model) {
        // timestamp, sender, type and message are read through the model's setters, while id and
        // transmitted are written to fields directly.
        model.id = cursor.d("id");
        int index = cursor.getColumnIndex("transmitted");
        // A missing or NULL transmitted column reads as false.
        if (index != -1 && !cursor.isNull(index)) {
            model.transmitted = cursor.a(index);
        } else {
            model.transmitted = false;
        }
        model.setTimestamp(cursor.d("timestamp"));
        model.setSender(cursor.e("sender"));
        model.setType(cursor.e("type"));
        model.setMessage(cursor.e("message"));
    }

    @Override
    public final boolean a(MLogging model, DatabaseWrapper wrapper) {
        // An id of 0 or below counts as not stored, with no query; otherwise the existence check
        // counts the rows that match b(model).
        return model.id > 0 && SQLite.selectCountOf().from(MLogging.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
    }

    @Override
    public final String A() {
        // Seven placeholders, filled by b(statement, model), with the id both in SET and in WHERE.
        return "UPDATE `Logging` SET `id`=?,`transmitted`=?,`timestamp`=?,`sender`=?,`type`=?,`message`=? WHERE `id`=?";
    }

    @Override
    public final String a() {
        return "`Logging`";
    }

    @Override
    public final String r() {
        return "INSERT INTO `Logging`(`id`,`transmitted`,`timestamp`,`sender`,`type`,`message`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String s() {
        // IF NOT EXISTS makes a repeated create harmless.
        return "CREATE TABLE IF NOT EXISTS `Logging`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `timestamp` INTEGER, `sender` TEXT, `type` TEXT, `message` TEXT)";
    }

    @Override
    public final String u() {
        return "DELETE FROM `Logging` WHERE `id`=?";
    }

    @Override
    public final String w() {
        // Leaves out id so that SQLite assigns it.
        return "INSERT INTO `Logging`(`transmitted`,`timestamp`,`sender`,`type`,`message`) VALUES (?,?,?,?,?)";
    }
}
