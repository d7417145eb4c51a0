/*
 * Maps MPowerOnOff objects onto the SQLite table `PowerOnOff` through DBFlow's ModelAdapter, with
 * five columns: id, transmitted, timestamp, action and debugInfo. The SQL strings, Property
 * fields, positional bindings, ContentValues fillers and cursor reader all use that same column
 * order, so adding a column means changing each of them together. The long id is an auto-increment
 * key that fills every WHERE clause and gates the existence check.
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

public final class PowerOnOffTable extends ModelAdapter<MPowerOnOff> {
    public static final Property<Long> POWER_ON_OFF_ID = new Property<>(MPowerOnOff.class, "id");
    public static final Property<Boolean> POWER_ON_OFF_TRANSMITTED = new Property<>(MPowerOnOff.class, "transmitted");
    public static final Property<Long> POWER_ON_OFF_TIMESTAMP = new Property<>(MPowerOnOff.class, "timestamp");
    /**
     * action is typed Integer and goes into ContentValues through Integer.valueOf, while timestamp
     * is typed Long.
     */
    public static final Property<Integer> POWER_ON_OFF_ACTION = new Property<>(MPowerOnOff.class, "action");
    public static final Property<String> POWER_ON_OFF_DEBUG_INFO = new Property<>(MPowerOnOff.class, "debugInfo");
    /**
     * Same order as the CREATE columns, id first.
     */
    public static final IProperty[] POWER_ON_OFF_ALL_COLUMN_PROPERTIES = new IProperty[]{POWER_ON_OFF_ID, POWER_ON_OFF_TRANSMITTED, POWER_ON_OFF_TIMESTAMP, POWER_ON_OFF_ACTION, POWER_ON_OFF_DEBUG_INFO};

    @Override
    public final Class<MPowerOnOff> e() {
        return MPowerOnOff.class;
    }

    @Override
    public final String a() {
        return "`PowerOnOff`";
    }

    @Override
    public final String s() {
        // IF NOT EXISTS avoids an error when the table is already there; transmitted and action
        // both sit in INTEGER columns.
        return "CREATE TABLE IF NOT EXISTS `PowerOnOff`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `timestamp` INTEGER, `action` INTEGER, `debugInfo` TEXT)";
    }

    @Override
    public final String r() {
        return "INSERT INTO `PowerOnOff`(`id`,`transmitted`,`timestamp`,`action`,`debugInfo`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String w() {
        // Leaves id out so AUTOINCREMENT can pick it, leaving four placeholders.
        return "INSERT INTO `PowerOnOff`(`transmitted`,`timestamp`,`action`,`debugInfo`) VALUES (?,?,?,?)";
    }

    @Override
    public final String A() {
        // Six placeholders: five SET values, then the id for WHERE.
        return "UPDATE `PowerOnOff` SET `id`=?,`transmitted`=?,`timestamp`=?,`action`=?,`debugInfo`=? WHERE `id`=?";
    }

    @Override
    public final String u() {
        return "DELETE FROM `PowerOnOff` WHERE `id`=?";
    }

    public PowerOnOffTable(DatabaseDefinition holder) {
        super(holder);
    }

    @Override
    public final void a(DatabaseStatement databaseStatement, MPowerOnOff mPowerOnOff) {
        // The single value fills the one placeholder of the DELETE text.
        databaseStatement.a(1, mPowerOnOff.id);
    }

    @Override
    public final void d(DatabaseStatement databaseStatement, MPowerOnOff mPowerOnOff) {
        databaseStatement.a(1, mPowerOnOff.id);
        // With offset 1 the helper fills 2 to 5 behind the id, matching the five-column INSERT.
        a(databaseStatement, mPowerOnOff, 1);
    }

    @Override
    public final void b(DatabaseStatement databaseStatement, MPowerOnOff mPowerOnOff) {
        databaseStatement.a(1, mPowerOnOff.id);
        databaseStatement.a(2, mPowerOnOff.transmitted ? 1L : 0L);
        databaseStatement.a(3, mPowerOnOff.getTimestamp());
        databaseStatement.a(4, mPowerOnOff.getAction());
        databaseStatement.b(5, mPowerOnOff.getDebugInfo());
        // Position 6 repeats the id so the WHERE clause finds the row being updated.
        databaseStatement.a(6, mPowerOnOff.id);
    }

    @Override
    public final void a(DatabaseStatement databaseStatement, MPowerOnOff mPowerOnOff, int i) {
        // Positions are i + 1 to i + 4; i = 0 gives 1 to 4 for the id-less INSERT.
        databaseStatement.a(i + 1, mPowerOnOff.transmitted ? 1L : 0L);
        databaseStatement.a(i + 2, mPowerOnOff.getTimestamp());
        databaseStatement.a(i + 3, mPowerOnOff.getAction());
        databaseStatement.b(i + 4, mPowerOnOff.getDebugInfo());
    }

    @Override
    public final void a(ContentValues contentValues, MPowerOnOff mPowerOnOff) {
        // transmitted becomes integer 1 or 0, as in the statement bindings.
        contentValues.put("`transmitted`", Integer.valueOf(mPowerOnOff.transmitted ? 1 : 0));
        contentValues.put("`timestamp`", Long.valueOf(mPowerOnOff.getTimestamp()));
        contentValues.put("`action`", Integer.valueOf(mPowerOnOff.getAction()));
        contentValues.put("`debugInfo`", mPowerOnOff.getDebugInfo());
    }

    @Override
    public final void b(ContentValues contentValues, MPowerOnOff mPowerOnOff) {
        // id is added first, then the four other columns via the id-less variant.
        contentValues.put("`id`", Long.valueOf(mPowerOnOff.id));
        a(contentValues, mPowerOnOff);
    }

    @Override
    public final void a(FlowCursor cursorReader, MPowerOnOff mPowerOnOff) {
        mPowerOnOff.id = cursorReader.d("id");
        int columnIndex = cursorReader.getColumnIndex("transmitted");
        // Guards against a missing column (index -1) or a NULL value; either case leaves
        // transmitted false.
        if (columnIndex != -1 && !cursorReader.isNull(columnIndex)) {
            mPowerOnOff.transmitted = cursorReader.a(columnIndex);
        } else {
            mPowerOnOff.transmitted = false;
        }
        mPowerOnOff.setTimestamp(cursorReader.d("timestamp"));
        mPowerOnOff.setAction(cursorReader.c("action"));
        mPowerOnOff.setDebugInfo(cursorReader.e("debugInfo"));
    }

    @Override
    public final OperatorGroup b(MPowerOnOff mPowerOnOff) {
        OperatorGroup conditions = OperatorGroup.clause();
        // One condition, id equal to this object's id, used by the existence check.
        conditions.and(POWER_ON_OFF_ID.eq(Long.valueOf(mPowerOnOff.id)));
        return conditions;
    }

    @Override
    public final MPowerOnOff j() {
        return new MPowerOnOff();
    }

    @Override
    public final ModelSaver<MPowerOnOff> p() {
        // Matches the AUTOINCREMENT key, letting the database assign ids.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Number e(MPowerOnOff mPowerOnOff) {
        return Long.valueOf(mPowerOnOff.id);
    }

    @Override
    public final boolean a(MPowerOnOff mPowerOnOff, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less answers false with no query; id 3 runs a count query for id = 3.
        return mPowerOnOff.id > 0 && SQLite.selectCountOf().from(MPowerOnOff.class).where(new SQLOperator[]{b(mPowerOnOff)}).hasData(databaseWrapper);
    }

    @Override
    public final void a(MPowerOnOff mPowerOnOff, Number number) {
        // Any Number is narrowed with longValue before becoming the id.
        mPowerOnOff.id = number.longValue();
    }
}
