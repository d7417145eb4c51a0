/*
 * Maps MSleepTimeSpan objects to and from the SleepTimeSpan table, which links each span to an
 * MSleepDay row through the sleepDayId foreign key. Eleven Property constants name the columns,
 * and the SQL strings at the end define the table, its inserts, update and delete. The bind and
 * ContentValues methods write fields in the order those strings list. The span's sleepDay
 * reference is stored only as that MSleepDay's id, or as NULL when the reference is absent.
 * Reading a row loads the related MSleepDay again through its own select query.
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

public final class SleepTimeSpanAdapter extends ModelAdapter<MSleepTimeSpan> {
    public static final Property<Long> ID = new Property<Long>(MSleepTimeSpan.class, "id");
    public static final Property<Boolean> TRANSMITTED = new Property<Boolean>(MSleepTimeSpan.class, "transmitted");
    public static final Property<String> DEBUG_INFO = new Property<String>(MSleepTimeSpan.class, "debugInfo");
    public static final Property<Long> START_TIME = new Property<Long>(MSleepTimeSpan.class, "startTime");
    public static final Property<Long> END_TIME = new Property<Long>(MSleepTimeSpan.class, "endTime");
    public static final Property<Integer> STATUS_FLAG = new Property<Integer>(MSleepTimeSpan.class, "statusFlag");
    public static final Property<Long> USER_EDIT_TS = new Property<Long>(MSleepTimeSpan.class, "userEditTs");
    public static final Property<Integer> CONFIDENCE = new Property<Integer>(MSleepTimeSpan.class, "confidence");
    public static final Property<String> GENUINE_DATA = new Property<String>(MSleepTimeSpan.class, "genuineData");
    /**
     * Holds the related MSleepDay's id, not the day object itself; the cursor method turns it back
     * into an object with a separate query.
     */
    public static final Property<Long> SLEEP_DAY_ID = new Property<Long>(MSleepTimeSpan.class, "sleepDayId");
    public static final Property<Boolean> DELETED = new Property<Boolean>(MSleepTimeSpan.class, "deleted");
    /**
     * Same column order as the CREATE TABLE statement in s().
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;
    
    static {
        ALL_COLUMN_PROPERTIES = new IProperty[] { SleepTimeSpanAdapter.ID, SleepTimeSpanAdapter.TRANSMITTED, SleepTimeSpanAdapter.DEBUG_INFO, SleepTimeSpanAdapter.START_TIME, SleepTimeSpanAdapter.END_TIME, SleepTimeSpanAdapter.STATUS_FLAG, SleepTimeSpanAdapter.USER_EDIT_TS, SleepTimeSpanAdapter.CONFIDENCE, SleepTimeSpanAdapter.GENUINE_DATA, SleepTimeSpanAdapter.SLEEP_DAY_ID, SleepTimeSpanAdapter.DELETED };
    }
    
    /**
     * No type converter is fetched, since no column here needs one.
     */
    public SleepTimeSpanAdapter(final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
    
    /**
     * Positions 1 to 11 follow the SET list of A(), and position 12 fills the WHERE `id`=?
     * placeholder, so the id is passed twice.
     */
    @Override
    public final void b(final DatabaseStatement statement, final MSleepTimeSpan mSleepTimeSpan) {
        statement.a(1, (long)mSleepTimeSpan.id);
        statement.a(2, (long)(mSleepTimeSpan.transmitted ? 1 : 0));
        statement.b(3, mSleepTimeSpan.debugInfo);
        statement.a(4, mSleepTimeSpan.startTime);
        statement.a(5, mSleepTimeSpan.endTime);
        statement.a(6, (long)mSleepTimeSpan.statusFlag);
        statement.a(7, mSleepTimeSpan.userEditTs);
        statement.a(8, (long)mSleepTimeSpan.getConfidence());
        statement.b(9, mSleepTimeSpan.genuineData);
        // A span with no sleepDay uses the one-argument call at position 10 instead of passing an
        // id; the ContentValues method writes NULL in the same case.
        if (mSleepTimeSpan.sleepDay != null) {
            statement.a(10, mSleepTimeSpan.sleepDay.id);
        }
        else {
            statement.a(10);
        }
        statement.a(11, (long)(mSleepTimeSpan.isDeleted() ? 1 : 0));
        statement.a(12, mSleepTimeSpan.id);
    }
    
    @Override
    public final ModelSaver<MSleepTimeSpan> p() {
        return new AutoIncrementModelSaver<MSleepTimeSpan>();
    }
    
    /**
     * The referenced table name comes from FlowManager at call time. NO ACTION on update and
     * delete means spans are not changed or removed along with their MSleepDay.
     */
    @Override
    public final String s() {
        return "CREATE TABLE IF NOT EXISTS `SleepTimeSpan`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `debugInfo` TEXT, `startTime` INTEGER, `endTime` INTEGER, `statusFlag` INTEGER, `userEditTs` INTEGER, `confidence` INTEGER, `genuineData` TEXT, `sleepDayId` INTEGER, `deleted` INTEGER, FOREIGN KEY(`sleepDayId`) REFERENCES " + FlowManager.getTableName(MSleepDay.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }
    
    @Override
    public final Class<MSleepTimeSpan> e() {
        return MSleepTimeSpan.class;
    }
    
    @Override
    public final MSleepTimeSpan j() {
        return new MSleepTimeSpan();
    }
    
    /**
     * Leaves the id out for inserts where the database assigns it. The `sleepDayId` key is always
     * present, either with the day's id or as an explicit null.
     */
    @Override
    public final void a(final ContentValues contentValues, final MSleepTimeSpan mSleepTimeSpan) {
        contentValues.put("`transmitted`", mSleepTimeSpan.transmitted ? 1 : 0);
        contentValues.put("`debugInfo`", mSleepTimeSpan.debugInfo);
        contentValues.put("`startTime`", mSleepTimeSpan.startTime);
        contentValues.put("`endTime`", mSleepTimeSpan.endTime);
        contentValues.put("`statusFlag`", mSleepTimeSpan.statusFlag);
        contentValues.put("`userEditTs`", mSleepTimeSpan.userEditTs);
        contentValues.put("`confidence`", mSleepTimeSpan.getConfidence());
        contentValues.put("`genuineData`", mSleepTimeSpan.genuineData);
        if (mSleepTimeSpan.sleepDay != null) {
            contentValues.put("`sleepDayId`", mSleepTimeSpan.sleepDay.id);
        }
        else {
            contentValues.putNull("`sleepDayId`");
        }
        contentValues.put("`deleted`", mSleepTimeSpan.isDeleted() ? 1 : 0);
    }
    
    @Override
    public final void a(final MSleepTimeSpan mSleepTimeSpan, final Number number) {
        mSleepTimeSpan.id = number.longValue();
    }
    
    @Override
    public final Number e(final MSleepTimeSpan mSleepTimeSpan) {
        return mSleepTimeSpan.id;
    }
    
    /**
     * The id is put before the other columns, then the id-free method fills in the remaining ten.
     */
    @Override
    public final void b(final ContentValues contentValues, final MSleepTimeSpan mSleepTimeSpan) {
        contentValues.put("`id`", mSleepTimeSpan.id);
        this.a(contentValues, mSleepTimeSpan);
    }
    
    /**
     * Writes the ten non-id columns at start+1 through start+10. With a start of 0 they match the
     * ten placeholders of w(). With a start of 1, as d() uses, they match positions 2 to 11 of
     * r().
     */
    @Override
    public final void a(final DatabaseStatement statement, final MSleepTimeSpan mSleepTimeSpan, final int start) {
        statement.a(start + 1, (long)(mSleepTimeSpan.transmitted ? 1 : 0));
        statement.b(start + 2, mSleepTimeSpan.debugInfo);
        statement.a(start + 3, mSleepTimeSpan.startTime);
        statement.a(start + 4, mSleepTimeSpan.endTime);
        statement.a(start + 5, (long)mSleepTimeSpan.statusFlag);
        statement.a(start + 6, mSleepTimeSpan.userEditTs);
        statement.a(start + 7, (long)mSleepTimeSpan.getConfidence());
        statement.b(start + 8, mSleepTimeSpan.genuineData);
        if (mSleepTimeSpan.sleepDay != null) {
            statement.a(start + 9, mSleepTimeSpan.sleepDay.id);
        }
        else {
            statement.a(start + 9);
        }
        statement.a(start + 10, (long)(mSleepTimeSpan.isDeleted() ? 1 : 0));
    }
    
    /**
     * The id at position 1 plus the offset-1 columns fill the eleven placeholders of r().
     */
    @Override
    public final void d(final DatabaseStatement statement, final MSleepTimeSpan mSleepTimeSpan) {
        statement.a(1, (long)mSleepTimeSpan.id);
        this.a(statement, mSleepTimeSpan, 1);
    }
    
    /**
     * Primary-key condition on id, used by the existence check below.
     */
    @Override
    public final OperatorGroup b(final MSleepTimeSpan mSleepTimeSpan) {
        final OperatorGroup group = OperatorGroup.clause();
        group.and(SleepTimeSpanAdapter.ID.eq((long)mSleepTimeSpan.id));
        return group;
    }
    
    /**
     * Passes only the id, for the single placeholder of the DELETE in u().
     */
    @Override
    public final void a(final DatabaseStatement statement, final MSleepTimeSpan mSleepTimeSpan) {
        statement.a(1, mSleepTimeSpan.id);
    }
    
    @Override
    public final void a(final FlowCursor cursor, final MSleepTimeSpan mSleepTimeSpan) {
        mSleepTimeSpan.id = cursor.d("id");
        // A missing or NULL transmitted column reads as false instead of failing.
        final int columnIndex = cursor.getColumnIndex("transmitted");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            mSleepTimeSpan.transmitted = cursor.a(columnIndex);
        }
        else {
            mSleepTimeSpan.transmitted = false;
        }
        mSleepTimeSpan.debugInfo = cursor.e("debugInfo");
        mSleepTimeSpan.startTime = cursor.a("startTime", (Long)null);
        mSleepTimeSpan.endTime = cursor.a("endTime", (Long)null);
        mSleepTimeSpan.statusFlag = cursor.c("statusFlag");
        mSleepTimeSpan.userEditTs = cursor.d("userEditTs");
        mSleepTimeSpan.setConfidence((int)cursor.c("confidence"));
        mSleepTimeSpan.genuineData = cursor.e("genuineData");
        // Each row with a non-NULL sleepDayId runs one more select for its MSleepDay, so reading n
        // spans can cost n extra queries. querySingle leaves sleepDay null when no MSleepDay has
        // that id.
        final int columnIndex2 = cursor.getColumnIndex("sleepDayId");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            final Where where = SQLite.select().from(MSleepDay.class).where(new SQLOperator[0]);
            where.and(SleepDayAdapter.ID.eq(cursor.getLong(columnIndex2)));
            mSleepTimeSpan.sleepDay = (MSleepDay)where.querySingle();
        }
        else {
            mSleepTimeSpan.sleepDay = null;
        }
        final int columnIndex3 = cursor.getColumnIndex("deleted");
        // A missing or NULL deleted column reads as false; the early return skips that default.
        if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
            mSleepTimeSpan.setDeleted(cursor.a(columnIndex3));
            return;
        }
        mSleepTimeSpan.setDeleted(false);
    }
    
    /**
     * An id of 0 or less counts as absent without a query; otherwise a count query on the id
     * decides.
     */
    @Override
    public final boolean a(final MSleepTimeSpan mSleepTimeSpan, final DatabaseWrapper databaseWrapper) {
        return mSleepTimeSpan.id > 0L && SQLite.selectCountOf().from(MSleepTimeSpan.class).where(this.b(mSleepTimeSpan)).hasData(databaseWrapper);
    }
    
    @Override
    public final String A() {
        // Twelve placeholders, eleven in SET and one in WHERE, as supplied by b(DatabaseStatement,
        // ...).
        return "UPDATE `SleepTimeSpan` SET `id`=?,`transmitted`=?,`debugInfo`=?,`startTime`=?,`endTime`=?,`statusFlag`=?,`userEditTs`=?,`confidence`=?,`genuineData`=?,`sleepDayId`=?,`deleted`=? WHERE `id`=?";
    }
    
    @Override
    public final String a() {
        return "`SleepTimeSpan`";
    }
    
    @Override
    public final String r() {
        // Insert with an explicit id, bound by d().
        return "INSERT INTO `SleepTimeSpan`(`id`,`transmitted`,`debugInfo`,`startTime`,`endTime`,`statusFlag`,`userEditTs`,`confidence`,`genuineData`,`sleepDayId`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
    
    @Override
    public final String u() {
        return "DELETE FROM `SleepTimeSpan` WHERE `id`=?";
    }
    
    @Override
    public final String w() {
        // Insert without an id, whose ten placeholders match the offset bind method with a start
        // of 0.
        return "INSERT INTO `SleepTimeSpan`(`transmitted`,`debugInfo`,`startTime`,`endTime`,`statusFlag`,`userEditTs`,`confidence`,`genuineData`,`sleepDayId`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
