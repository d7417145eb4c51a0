/*
 * Maps MNote objects onto the SQLite table `Note`, whose name differs from the class, through
 * DBFlow's ModelAdapter. The Property fields and SQL strings name four columns in one order, the
 * binding and ContentValues overrides write fields in that order, and the cursor override reads a
 * row back. The long id, an auto-increment key, drives the WHERE clauses and the existence check.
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

public final class NoteTable extends ModelAdapter<MNote> {
    public static final Property<Long> NOTE_ID = new Property<>(MNote.class, "id");
    public static final Property<Boolean> NOTE_TRANSMITTED = new Property<>(MNote.class, "transmitted");
    public static final Property<Long> NOTE_TIMESTAMP = new Property<>(MNote.class, "timestamp");
    public static final Property<String> NOTE_CONTENT = new Property<>(MNote.class, "content");
    public static final IProperty[] NOTE_ALL_COLUMN_PROPERTIES = new IProperty[]{NOTE_ID, NOTE_TRANSMITTED, NOTE_TIMESTAMP, NOTE_CONTENT};

    @Override
    public final Class<MNote> e() {
        return MNote.class;
    }

    @Override
    public final String a() {
        return "`Note`";
    }

    @Override
    public final String s() {
        // Raw queries must use the table name `Note`; IF NOT EXISTS makes repeated creation
        // harmless.
        return "CREATE TABLE IF NOT EXISTS `Note`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `timestamp` INTEGER, `content` TEXT)";
    }

    @Override
    public final String r() {
        return "INSERT INTO `Note`(`id`,`transmitted`,`timestamp`,`content`) VALUES (?,?,?,?)";
    }

    @Override
    public final String w() {
        return "INSERT INTO `Note`(`transmitted`,`timestamp`,`content`) VALUES (?,?,?)";
    }

    @Override
    public final String A() {
        // Five placeholders: four SET values, then the id for WHERE.
        return "UPDATE `Note` SET `id`=?,`transmitted`=?,`timestamp`=?,`content`=? WHERE `id`=?";
    }

    @Override
    public final String u() {
        return "DELETE FROM `Note` WHERE `id`=?";
    }

    public NoteTable(DatabaseDefinition holder) {
        super(holder);
    }

    @Override
    public final void a(DatabaseStatement databaseStatement, MNote mNote) {
        databaseStatement.a(1, mNote.id);
    }

    @Override
    public final void d(DatabaseStatement databaseStatement, MNote mNote) {
        databaseStatement.a(1, mNote.id);
        // Offset 1 places transmitted, timestamp and content at positions 2 to 4 after the id,
        // matching the four-column INSERT.
        a(databaseStatement, mNote, 1);
    }

    @Override
    public final void b(DatabaseStatement databaseStatement, MNote mNote) {
        databaseStatement.a(1, mNote.id);
        databaseStatement.a(2, mNote.transmitted ? 1L : 0L);
        databaseStatement.a(3, mNote.getTimestamp());
        databaseStatement.b(4, mNote.getContent());
        // Position 5 repeats the id for WHERE, so the row is found by its current key.
        databaseStatement.a(5, mNote.id);
    }

    @Override
    public final void a(DatabaseStatement databaseStatement, MNote mNote, int i) {
        // With i = 0 the three values land at 1 to 3, the placeholders of the INSERT that omits
        // id.
        databaseStatement.a(i + 1, mNote.transmitted ? 1L : 0L);
        databaseStatement.a(i + 2, mNote.getTimestamp());
        databaseStatement.b(i + 3, mNote.getContent());
    }

    @Override
    public final void a(ContentValues contentValues, MNote mNote) {
        // The flag is stored as integer 1 or 0, the same encoding the statement bindings use.
        contentValues.put("`transmitted`", Integer.valueOf(mNote.transmitted ? 1 : 0));
        contentValues.put("`timestamp`", Long.valueOf(mNote.getTimestamp()));
        contentValues.put("`content`", mNote.getContent());
    }

    @Override
    public final void b(ContentValues contentValues, MNote mNote) {
        // id goes in ahead of the shared columns, which come from the id-less variant.
        contentValues.put("`id`", Long.valueOf(mNote.id));
        a(contentValues, mNote);
    }

    @Override
    public final void a(FlowCursor cursorReader, MNote mNote) {
        mNote.id = cursorReader.d("id");
        int columnIndex = cursorReader.getColumnIndex("transmitted");
        // A missing column (index -1) or a NULL value leaves transmitted false rather than being
        // read.
        if (columnIndex != -1 && !cursorReader.isNull(columnIndex)) {
            mNote.transmitted = cursorReader.a(columnIndex);
        } else {
            mNote.transmitted = false;
        }
        mNote.setTimestamp(cursorReader.d("timestamp"));
        mNote.setContent(cursorReader.e("content"));
    }

    @Override
    public final OperatorGroup b(MNote mNote) {
        OperatorGroup conditions = OperatorGroup.clause();
        conditions.and(NOTE_ID.eq(Long.valueOf(mNote.id)));
        return conditions;
    }

    @Override
    public final MNote j() {
        return new MNote();
    }

    @Override
    public final ModelSaver<MNote> p() {
        // Pairs with the AUTOINCREMENT key so the database assigns ids on insert.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Number e(MNote mNote) {
        return Long.valueOf(mNote.id);
    }

    @Override
    public final boolean a(MNote mNote, DatabaseWrapper databaseWrapper) {
        // Non-positive ids short-circuit to false without touching the database; a positive id
        // such as 7 is checked with a count query on id = 7.
        return mNote.id > 0 && SQLite.selectCountOf().from(MNote.class).where(new SQLOperator[]{b(mNote)}).hasData(databaseWrapper);
    }

    @Override
    public final void a(MNote mNote, Number number) {
        // Narrows any Number to long before storing it as the id.
        mNote.id = number.longValue();
    }
}
