/*
 * Maps MAppUsageStats objects to rows of the AppUsageStats table through DBFlow's ModelAdapter. It
 * supplies the SQL text for each statement, binds model fields to placeholders in the column order
 * of those texts, fills models from cursor rows and builds the primary-key condition that updates,
 * deletes and existence checks use. SQLite assigns the id through AUTOINCREMENT, so there is an
 * insert form without the id column, and the saver is an auto-increment one.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow adapter for the {@code AppUsageStats} table.
 */
public final class AppUsageStatsAdapter extends ModelAdapter<MAppUsageStats> {
    /**
     * Typed column handles for building queries; ALL_PROPERTIES lists them in the same order as
     * the columns in the CREATE TABLE text.
     */
    public static final Property<Long> ID = new Property<>(MAppUsageStats.class, "id");
    public static final Property<Boolean> TRANSMITTED = new Property<>(MAppUsageStats.class, "transmitted");
    public static final Property<String> PACKAGE_NAME = new Property<>(MAppUsageStats.class, "packageName");
    public static final Property<Long> TOTAL_TIME_IN_FOREGROUND = new Property<>(MAppUsageStats.class, "totalTimeInForeground");
    public static final IProperty[] ALL_PROPERTIES = {ID, TRANSMITTED, PACKAGE_NAME, TOTAL_TIME_IN_FOREGROUND};

    public AppUsageStatsAdapter(DatabaseDefinition appDb) {
        super(appDb);
    }

    @Override
    public final Class<MAppUsageStats> e() {
        return MAppUsageStats.class;
    }

    @Override
    public final Number e(MAppUsageStats m) {
        return m.id;
    }

    @Override
    public final void a(MAppUsageStats m, Number n) {
        // Narrows whatever Number arrives to the long id, so an Integer 7 becomes 7L.
        m.id = n.longValue();
    }

    // Condition matching the row by its primary key.
    @Override
    public final OperatorGroup b(MAppUsageStats m) {
        OperatorGroup cond = OperatorGroup.clause();
        cond.and(AppUsageStatsAdapter.ID.eq(Long.valueOf(m.id)));
        return cond;
    }

    @Override
    public final void a(FlowCursor reader, MAppUsageStats m) {
        m.id = reader.d("id");
        // When the transmitted column is absent the index is -1, and when it holds NULL it is not
        // read, so in both cases the flag falls back to false.
        int r = reader.getColumnIndex("transmitted");
        if (r != -1 && !reader.isNull(r)) {
            m.transmitted = reader.a(r);
        } else {
            m.transmitted = false;
        }
        m.setPackageName(reader.e("packageName"));
        m.setTotalTimeInForeground(reader.d("totalTimeInForeground"));
    }

    // Binds all columns, then the id for the WHERE clause of the update statement.
    @Override
    public final void b(DatabaseStatement dst, MAppUsageStats m) {
        // Placeholders 1 to 4 follow the SET list of A() and 5 is its WHERE id, which is why m.id
        // is bound twice; a true flag binds 1L.
        dst.a(1, m.id);
        dst.a(2, m.transmitted ? 1L : 0L);
        dst.b(3, m.getPackageName());
        dst.a(4, m.getTotalTimeInForeground());
        dst.a(5, m.id);
    }

    // Binds the id for the WHERE clause of the delete statement.
    @Override
    public final void a(DatabaseStatement dst, MAppUsageStats m) {
        dst.a(1, m.id);
    }

    // Binds the non-id columns starting after the given position.
    @Override
    public final void a(DatabaseStatement dst, MAppUsageStats m, int position) {
        // Positions are offsets: passing 0 fills placeholders 1 to 3 of the id-less insert from
        // w(), while d() passes 1 after binding the id, so the same values land on 2 to 4 of r().
        dst.a(position + 1, m.transmitted ? 1L : 0L);
        dst.b(position + 2, m.getPackageName());
        dst.a(position + 3, m.getTotalTimeInForeground());
    }

    @Override
    public final void d(DatabaseStatement dst, MAppUsageStats m) {
        dst.a(1, m.id);
        a(dst, m, 1);
    }

    @Override
    public final String w() {
        // Leaves id out so SQLite generates it.
        return "INSERT INTO `AppUsageStats`(`transmitted`,`packageName`,`totalTimeInForeground`) VALUES (?,?,?)";
    }

    @Override
    public final String r() {
        return "INSERT INTO `AppUsageStats`(`id`,`transmitted`,`packageName`,`totalTimeInForeground`) VALUES (?,?,?,?)";
    }

    @Override
    public final String A() {
        return "UPDATE `AppUsageStats` SET `id`=?,`transmitted`=?,`packageName`=?,`totalTimeInForeground`=? WHERE `id`=?";
    }

    @Override
    public final String u() {
        return "DELETE FROM `AppUsageStats` WHERE `id`=?";
    }

    @Override
    public final String s() {
        // Because packageName is UNIQUE ON CONFLICT IGNORE, SQLite silently skips an insert whose
        // package name already exists and keeps the old row with its old foreground time.
        return "CREATE TABLE IF NOT EXISTS `AppUsageStats`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `packageName` TEXT UNIQUE ON CONFLICT IGNORE, `totalTimeInForeground` INTEGER)";
    }

    @Override
    public final String a() {
        return "`AppUsageStats`";
    }

    @Override
    public final ModelSaver<MAppUsageStats> p() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void b(ContentValues values, MAppUsageStats m) {
        // Keys keep the backtick quoting of the SQL texts; the full set puts id first and then
        // reuses the id-less set from a(values, m).
        values.put("`id`", Long.valueOf(m.id));
        a(values, m);
    }

    @Override
    public final void a(ContentValues values, MAppUsageStats m) {
        // Stored as Integer 1 or 0 to match the INTEGER column and the 1L or 0L bound in
        // statements.
        values.put("`transmitted`", Integer.valueOf(m.transmitted ? 1 : 0));
        values.put("`packageName`", m.getPackageName());
        values.put("`totalTimeInForeground`", Long.valueOf(m.getTotalTimeInForeground()));
    }

    // A row exists only if it has an id and a matching record is found.
    @Override
    public final boolean a(MAppUsageStats m, DatabaseWrapper db) {
        // An id of 0 or less returns false without running the count query, because AUTOINCREMENT
        // ids start at 1 and such a model cannot match a row.
        return m.id > 0 && SQLite.selectCountOf().from(MAppUsageStats.class).where(b(m)).hasData(db);
    }

    @Override
    public final MAppUsageStats j() {
        return new MAppUsageStats();
    }
}
