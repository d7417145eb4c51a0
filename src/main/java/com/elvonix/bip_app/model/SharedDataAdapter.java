/*
 * Maps MBuddySharedData objects to rows of the BuddySharedData table, whose ids BuddyPairing rows
 * store in their sharedData column. Column properties, SQL strings and binding methods all follow
 * the order id, transmitted, mood, location, sleep, activity, appstats, detectedWarningSigns.
 * Unlike the pairing table, this one has no foreign key and no nested query. Its six integer
 * fields never reach the database as null: every write path turns a null field into 0, and reads
 * pass 0 as the fallback. The id is an AUTOINCREMENT key handled by an autoincrement saver.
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

public final class SharedDataAdapter extends ModelAdapter<MBuddySharedData> {
    public static final Property<Long> idColumn;
    /**
     * All eight column properties in table order, filled in the static block after each single
     * property exists.
     */
    public static final IProperty[] allColumns;
    public static final Property<Integer> activityColumn;
    public static final Property<Integer> appstatsColumn;
    public static final Property<Integer> detectedWarningSignsColumn;
    public static final Property<Integer> locationColumn;
    public static final Property<Integer> moodColumn;
    public static final Property<Boolean> transmittedColumn;
    public static final Property<Integer> sleepColumn;

    public SharedDataAdapter(final DatabaseDefinition database) {
        super(database);
    }

    /**
     * Fills the nine placeholders of the update from A(): SET values at 1 to 8, then the WHERE id
     * again at 9. Each null integer field is written as 0 rather than NULL. For example, a model
     * with id 3, mood 2 and no sleep value gets 3 at 1 and 9, 2 at 3, and 0 at 5.
     */
    @Override
    public final void b(final DatabaseStatement statementBinder, final MBuddySharedData mBuddySharedData) {
        statementBinder.a(1, mBuddySharedData.id);
        statementBinder.a(2, mBuddySharedData.transmitted ? 1L : 0L);
        if (mBuddySharedData.getMood() != null) {
            statementBinder.b(3, mBuddySharedData.getMood());
        }
        else {
            statementBinder.a(3, 0L);
        }
        if (mBuddySharedData.getLocation() != null) {
            statementBinder.b(4, mBuddySharedData.getLocation());
        }
        else {
            statementBinder.a(4, 0L);
        }
        if (mBuddySharedData.getSleep() != null) {
            statementBinder.b(5, mBuddySharedData.getSleep());
        }
        else {
            statementBinder.a(5, 0L);
        }
        if (mBuddySharedData.getActivity() != null) {
            statementBinder.b(6, mBuddySharedData.getActivity());
        }
        else {
            statementBinder.a(6, 0L);
        }
        if (mBuddySharedData.getAppstats() != null) {
            statementBinder.b(7, mBuddySharedData.getAppstats());
        }
        else {
            statementBinder.a(7, 0L);
        }
        if (mBuddySharedData.getDetectedWarningSigns() != null) {
            statementBinder.b(8, mBuddySharedData.getDetectedWarningSigns());
        }
        else {
            statementBinder.a(8, 0L);
        }
        statementBinder.a(9, mBuddySharedData.id);
    }

    @Override
    public final ModelSaver<MBuddySharedData> p() {
        // Autoincrement saver to match the AUTOINCREMENT id in the create statement.
        return new AutoIncrementModelSaver<MBuddySharedData>();
    }

    @Override
    public final String s() {
        return "CREATE TABLE IF NOT EXISTS `BuddySharedData`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `mood` INTEGER, `location` INTEGER, `sleep` INTEGER, `activity` INTEGER, `appstats` INTEGER, `detectedWarningSigns` INTEGER)";
    }

    @Override
    public final Class<MBuddySharedData> e() {
        return MBuddySharedData.class;
    }

    @Override
    public final MBuddySharedData j() {
        return new MBuddySharedData();
    }

    /**
     * Writes every column except id. Unlike the pairing adapter, no NULL reaches the
     * ContentValues: each integer is unboxed only after a null check, and 0 is used otherwise.
     */
    @Override
    public final void a(final ContentValues contentValues, final MBuddySharedData mBuddySharedData) {
        contentValues.put("`transmitted`", Integer.valueOf(mBuddySharedData.transmitted ? 1 : 0));
        int intValue;
        if (mBuddySharedData.getMood() != null) {
            intValue = mBuddySharedData.getMood();
        }
        else {
            intValue = 0;
        }
        contentValues.put("`mood`", Integer.valueOf(intValue));
        int intValue2;
        if (mBuddySharedData.getLocation() != null) {
            intValue2 = mBuddySharedData.getLocation();
        }
        else {
            intValue2 = 0;
        }
        contentValues.put("`location`", Integer.valueOf(intValue2));
        int intValue3;
        if (mBuddySharedData.getSleep() != null) {
            intValue3 = mBuddySharedData.getSleep();
        }
        else {
            intValue3 = 0;
        }
        contentValues.put("`sleep`", Integer.valueOf(intValue3));
        int intValue4;
        if (mBuddySharedData.getActivity() != null) {
            intValue4 = mBuddySharedData.getActivity();
        }
        else {
            intValue4 = 0;
        }
        contentValues.put("`activity`", Integer.valueOf(intValue4));
        int intValue5;
        if (mBuddySharedData.getAppstats() != null) {
            intValue5 = mBuddySharedData.getAppstats();
        }
        else {
            intValue5 = 0;
        }
        contentValues.put("`appstats`", Integer.valueOf(intValue5));
        int intValue6;
        if (mBuddySharedData.getDetectedWarningSigns() != null) {
            intValue6 = mBuddySharedData.getDetectedWarningSigns();
        }
        else {
            intValue6 = 0;
        }
        contentValues.put("`detectedWarningSigns`", Integer.valueOf(intValue6));
    }

    /**
     * Stores a key of any Number type into id as a long.
     */
    @Override
    public final void a(final MBuddySharedData mBuddySharedData, final Number n) {
        mBuddySharedData.id = n.longValue();
    }

    @Override
    public final Number e(final MBuddySharedData mBuddySharedData) {
        return mBuddySharedData.id;
    }

    /**
     * Puts the id before the other columns, for writes where the key is explicit.
     */
    @Override
    public final void b(final ContentValues contentValues, final MBuddySharedData mBuddySharedData) {
        contentValues.put("`id`", mBuddySharedData.id);
        this.a(contentValues, mBuddySharedData);
    }

    /**
     * Binds the seven non-id columns after offset n. With n = 0 they fill 1 to 7 of the id-less
     * insert from w(); with n = 1 they fill 2 to 8 after the id in the insert from r(). Null
     * fields become 0 here too.
     */
    @Override
    public final void a(final DatabaseStatement statementBinder, final MBuddySharedData mBuddySharedData, final int n) {
        statementBinder.a(1 + n, mBuddySharedData.transmitted ? 1L : 0L);
        if (mBuddySharedData.getMood() != null) {
            statementBinder.b(2 + n, mBuddySharedData.getMood());
        }
        else {
            statementBinder.a(2 + n, 0L);
        }
        if (mBuddySharedData.getLocation() != null) {
            statementBinder.b(3 + n, mBuddySharedData.getLocation());
        }
        else {
            statementBinder.a(3 + n, 0L);
        }
        if (mBuddySharedData.getSleep() != null) {
            statementBinder.b(4 + n, mBuddySharedData.getSleep());
        }
        else {
            statementBinder.a(4 + n, 0L);
        }
        if (mBuddySharedData.getActivity() != null) {
            statementBinder.b(5 + n, mBuddySharedData.getActivity());
        }
        else {
            statementBinder.a(5 + n, 0L);
        }
        if (mBuddySharedData.getAppstats() != null) {
            statementBinder.b(6 + n, mBuddySharedData.getAppstats());
        }
        else {
            statementBinder.a(6 + n, 0L);
        }
        if (mBuddySharedData.getDetectedWarningSigns() != null) {
            statementBinder.b(7 + n, mBuddySharedData.getDetectedWarningSigns());
        }
        else {
            statementBinder.a(7 + n, 0L);
        }
    }

    /**
     * Full insert binding: id at position 1, then the remaining columns shifted by one.
     */
    @Override
    public final void d(final DatabaseStatement statementBinder, final MBuddySharedData mBuddySharedData) {
        statementBinder.a(1, mBuddySharedData.id);
        this.a(statementBinder, mBuddySharedData, 1);
    }

    /**
     * Primary key condition id = model id, which the existence check uses.
     */
    @Override
    public final OperatorGroup b(final MBuddySharedData mBuddySharedData) {
        final OperatorGroup n = OperatorGroup.clause();
        n.and(SharedDataAdapter.idColumn.eq(mBuddySharedData.id));
        return n;
    }

    /**
     * Binds only the id, matching the one placeholder of the delete from u().
     */
    @Override
    public final void a(final DatabaseStatement statementBinder, final MBuddySharedData mBuddySharedData) {
        statementBinder.a(1, mBuddySharedData.id);
    }

    /**
     * Rebuilds a model from one cursor row. Transmitted falls back to false when its column is
     * missing or NULL. Each integer field is read with 0 passed as the fallback argument, where
     * the pairing adapter passes null.
     */
    @Override
    public final void a(final FlowCursor cursorReader, final MBuddySharedData mBuddySharedData) {
        mBuddySharedData.id = cursorReader.d("id");
        final int columnIndex = cursorReader.getColumnIndex("transmitted");
        if (columnIndex != -1 && !cursorReader.isNull(columnIndex)) {
            mBuddySharedData.transmitted = cursorReader.a(columnIndex);
        }
        else {
            mBuddySharedData.transmitted = false;
        }
        mBuddySharedData.setMood(cursorReader.a("mood", 0));
        mBuddySharedData.setLocation(cursorReader.a("location", 0));
        mBuddySharedData.setSleep(cursorReader.a("sleep", 0));
        mBuddySharedData.setActivity(cursorReader.a("activity", 0));
        mBuddySharedData.setAppstats(cursorReader.a("appstats", 0));
        mBuddySharedData.setDetectedWarningSigns(cursorReader.a("detectedWarningSigns", 0));
    }

    /**
     * A row counts as existing only if id is above 0 and a count query finds id = model id; an id
     * of 0 returns false with no query.
     */
    @Override
    public final boolean a(final MBuddySharedData mBuddySharedData, final DatabaseWrapper databaseWrapper) {
        return mBuddySharedData.id > 0L && SQLite.selectCountOf().from(MBuddySharedData.class).where(new SQLOperator[] { this.b(mBuddySharedData) }).hasData(databaseWrapper);
    }

    /**
     * Nine placeholders: eight SET values, including id, plus the WHERE id, bound in that order by
     * the first binding method.
     */
    @Override
    public final String A() {
        return "UPDATE `BuddySharedData` SET `id`=?,`transmitted`=?,`mood`=?,`location`=?,`sleep`=?,`activity`=?,`appstats`=?,`detectedWarningSigns`=? WHERE `id`=?";
    }

    @Override
    public final String a() {
        return "`BuddySharedData`";
    }

    /**
     * Insert with an explicit id and eight placeholders.
     */
    @Override
    public final String r() {
        return "INSERT INTO `BuddySharedData`(`id`,`transmitted`,`mood`,`location`,`sleep`,`activity`,`appstats`,`detectedWarningSigns`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String u() {
        return "DELETE FROM `BuddySharedData` WHERE `id`=?";
    }

    /**
     * Insert without id and with seven placeholders, so SQLite assigns the key.
     */
    @Override
    public final String w() {
        return "INSERT INTO `BuddySharedData`(`transmitted`,`mood`,`location`,`sleep`,`activity`,`appstats`,`detectedWarningSigns`) VALUES (?,?,?,?,?,?,?)";
    }

    static {
        // These must be set before allColumns below, which copies them.
        idColumn = new Property<Long>(MBuddySharedData.class, "id");
        transmittedColumn = new Property<Boolean>(MBuddySharedData.class, "transmitted");
        moodColumn = new Property<Integer>(MBuddySharedData.class, "mood");
        locationColumn = new Property<Integer>(MBuddySharedData.class, "location");
        sleepColumn = new Property<Integer>(MBuddySharedData.class, "sleep");
        activityColumn = new Property<Integer>(MBuddySharedData.class, "activity");
        appstatsColumn = new Property<Integer>(MBuddySharedData.class, "appstats");
        detectedWarningSignsColumn = new Property<Integer>(MBuddySharedData.class, "detectedWarningSigns");
        allColumns = new IProperty[] { SharedDataAdapter.idColumn, SharedDataAdapter.transmittedColumn, SharedDataAdapter.moodColumn, SharedDataAdapter.locationColumn, SharedDataAdapter.sleepColumn, SharedDataAdapter.activityColumn, SharedDataAdapter.appstatsColumn, SharedDataAdapter.detectedWarningSignsColumn };
    }
}
