/*
 * Maps MAppUsageStatsDay objects to and from the AppUsageStatsDay table for DBFlow's ModelAdapter.
 * The static Property constants name the fourteen columns, and the SQL strings at the end define
 * the table, its two inserts, its update and its delete. The bind and ContentValues methods write
 * the model's fields in the column order those strings list. Along the way they turn booleans into
 * 1 or 0 and the three Date fields into Long values through the DateConverter taken from the
 * DatabaseHolder when the adapter is built. The cursor method reads a row back, and the existence
 * check pairs the id-based where clause with a count query.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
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

import java.util.Date;

public final class AppUsageStatsDayAdapter extends ModelAdapter<MAppUsageStatsDay> {
    /**
     * Each constant ties a column name to MAppUsageStatsDay, so query code can refer to columns
     * through typed properties instead of raw strings.
     */
    public static final Property<Long> ID = new Property<Long>(MAppUsageStatsDay.class, "id");
    public static final Property<Boolean> TRANSMITTED = new Property<Boolean>(MAppUsageStatsDay.class, "transmitted");
    public static final Property<String> GENUINE_DATA = new Property<String>(MAppUsageStatsDay.class, "genuineData");
    public static final Property<Long> TIME_PHONE = new Property<Long>(MAppUsageStatsDay.class, "timePhone");
    public static final Property<Long> TIME_SOCIAL = new Property<Long>(MAppUsageStatsDay.class, "timeSocial");
    public static final Property<Long> TIME_MESSENGER = new Property<Long>(MAppUsageStatsDay.class, "timeMessenger");
    public static final Property<Long> TIME_OVERALL = new Property<Long>(MAppUsageStatsDay.class, "timeOverall");
    /**
     * The Long/Date type pair marks a column that is stored as a Long in SQLite but held as a Date
     * on the model; dateUTC and lastModified below follow the same pattern.
     */
    public static final TypeConvertedProperty<Long, Date> DATE = new TypeConvertedProperty<Long, Date>(MAppUsageStatsDay.class, "date", true, new SecondaryAdapterLookup());
    public static final TypeConvertedProperty<Long, Date> DATE_UTC = new TypeConvertedProperty<Long, Date>(MAppUsageStatsDay.class, "dateUTC", true, new SecondaryAdapterLookupAlt());
    public static final Property<Boolean> EMPTY = new Property<Boolean>(MAppUsageStatsDay.class, "empty");
    public static final TypeConvertedProperty<Long, Date> LAST_MODIFIED = new TypeConvertedProperty<Long, Date>(MAppUsageStatsDay.class, "lastModified", true, new SecondaryAdapterLookupB());
    public static final Property<String> DEBUG_INFO = new Property<String>(MAppUsageStatsDay.class, "debugInfo");
    public static final Property<Integer> STATUS_FLAG = new Property<Integer>(MAppUsageStatsDay.class, "statusFlag");
    public static final Property<Long> USER_EDIT_TS = new Property<Long>(MAppUsageStatsDay.class, "userEditTs");
    /**
     * Lists every column in the same order as the CREATE TABLE statement in s(), starting with id;
     * keep the two in step when a column is added.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;
    /**
     * One converter serves all three date columns for both writing and reading; it is set once in
     * the constructor and never replaced.
     */
    final DateConverter dateConverter;
    
    static {
        ALL_COLUMN_PROPERTIES = new IProperty[] { AppUsageStatsDayAdapter.ID, AppUsageStatsDayAdapter.TRANSMITTED, AppUsageStatsDayAdapter.GENUINE_DATA, AppUsageStatsDayAdapter.TIME_PHONE, AppUsageStatsDayAdapter.TIME_SOCIAL, AppUsageStatsDayAdapter.TIME_MESSENGER, AppUsageStatsDayAdapter.TIME_OVERALL, AppUsageStatsDayAdapter.DATE, AppUsageStatsDayAdapter.DATE_UTC, AppUsageStatsDayAdapter.EMPTY, AppUsageStatsDayAdapter.LAST_MODIFIED, AppUsageStatsDayAdapter.DEBUG_INFO, AppUsageStatsDayAdapter.STATUS_FLAG, AppUsageStatsDayAdapter.USER_EDIT_TS };
    }
    
    public AppUsageStatsDayAdapter(final DatabaseHolder databaseHolder, final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast requires the holder's converter for Date to be a DateConverter, otherwise
        // construction fails with a ClassCastException; a null converter would pass the cast and
        // only fail later, when a non-null date is converted.
        this.dateConverter = (DateConverter)databaseHolder.getTypeConverterForClass(Date.class);
    }
    
    /**
     * Positions 1 to 14 follow the SET list of A(), and position 15 fills its WHERE `id`=?
     * placeholder, so the id is passed twice; a row with id 7 gets 7 at positions 1 and 15.
     */
    @Override
    public final void b(final DatabaseStatement statement, final MAppUsageStatsDay mAppUsageStatsDay) {
        statement.a(1, (long)mAppUsageStatsDay.id);
        // The column is INTEGER, so true is stored as 1 and false as 0; the cursor method turns it
        // back into a boolean.
        statement.a(2, (long)(mAppUsageStatsDay.transmitted ? 1 : 0));
        statement.b(3, mAppUsageStatsDay.genuineData);
        statement.a(4, (long)mAppUsageStatsDay.getTimePhone());
        statement.a(5, (long)mAppUsageStatsDay.getTimeSocial());
        statement.a(6, (long)mAppUsageStatsDay.getTimeMessenger());
        statement.a(7, (long)mAppUsageStatsDay.getTimeOverall());
        Long dateValue;
        // A null date skips the converter, and null is passed for position 8 as it stands; the
        // same guard repeats for dateUTC and lastModified.
        if (mAppUsageStatsDay.getDate() != null) {
            dateValue = this.dateConverter.getDBValue(mAppUsageStatsDay.getDate());
        }
        else {
            dateValue = null;
        }
        statement.a(8, dateValue);
        Long dateUtcValue;
        if (mAppUsageStatsDay.getDateUTC() != null) {
            dateUtcValue = this.dateConverter.getDBValue(mAppUsageStatsDay.getDateUTC());
        }
        else {
            dateUtcValue = null;
        }
        statement.a(9, dateUtcValue);
        statement.a(10, (long)(mAppUsageStatsDay.isEmpty() ? 1 : 0));
        Long lastModifiedValue;
        if (mAppUsageStatsDay.getLastModified() != null) {
            lastModifiedValue = this.dateConverter.getDBValue(mAppUsageStatsDay.getLastModified());
        }
        else {
            lastModifiedValue = null;
        }
        statement.a(11, lastModifiedValue);
        statement.b(12, mAppUsageStatsDay.getDebugInfo());
        statement.a(13, (long)mAppUsageStatsDay.getStatusFlag());
        statement.a(14, mAppUsageStatsDay.getUserEditTs());
        // This second id feeds the WHERE clause of the update, not a column value.
        statement.a(15, mAppUsageStatsDay.id);
    }
    
    /**
     * An auto-increment saver fits the `id` INTEGER PRIMARY KEY AUTOINCREMENT column declared in
     * s().
     */
    @Override
    public final ModelSaver<MAppUsageStatsDay> p() {
        return new AutoIncrementModelSaver<MAppUsageStatsDay>();
    }
    
    @Override
    public final Class<MAppUsageStatsDay> e() {
        return MAppUsageStatsDay.class;
    }
    
    @Override
    public final MAppUsageStatsDay j() {
        return new MAppUsageStatsDay();
    }
    
    /**
     * Leaves the id out so the database can assign it; b(ContentValues, ...) below adds the id
     * first and then delegates here. Keys carry the same back-quoted names used in the SQL
     * strings.
     */
    @Override
    public final void a(final ContentValues contentValues, final MAppUsageStatsDay mAppUsageStatsDay) {
        contentValues.put("`transmitted`", mAppUsageStatsDay.transmitted ? 1 : 0);
        contentValues.put("`genuineData`", mAppUsageStatsDay.genuineData);
        contentValues.put("`timePhone`", mAppUsageStatsDay.getTimePhone());
        contentValues.put("`timeSocial`", mAppUsageStatsDay.getTimeSocial());
        contentValues.put("`timeMessenger`", mAppUsageStatsDay.getTimeMessenger());
        contentValues.put("`timeOverall`", mAppUsageStatsDay.getTimeOverall());
        Long dateValue;
        if (mAppUsageStatsDay.getDate() != null) {
            dateValue = this.dateConverter.getDBValue(mAppUsageStatsDay.getDate());
        }
        else {
            dateValue = null;
        }
        contentValues.put("`date`", dateValue);
        Long dateUtcValue;
        if (mAppUsageStatsDay.getDateUTC() != null) {
            dateUtcValue = this.dateConverter.getDBValue(mAppUsageStatsDay.getDateUTC());
        }
        else {
            dateUtcValue = null;
        }
        contentValues.put("`dateUTC`", dateUtcValue);
        contentValues.put("`empty`", mAppUsageStatsDay.isEmpty() ? 1 : 0);
        Long lastModifiedValue;
        if (mAppUsageStatsDay.getLastModified() != null) {
            lastModifiedValue = this.dateConverter.getDBValue(mAppUsageStatsDay.getLastModified());
        }
        else {
            lastModifiedValue = null;
        }
        contentValues.put("`lastModified`", lastModifiedValue);
        contentValues.put("`debugInfo`", mAppUsageStatsDay.getDebugInfo());
        contentValues.put("`statusFlag`", mAppUsageStatsDay.getStatusFlag());
        contentValues.put("`userEditTs`", mAppUsageStatsDay.getUserEditTs());
    }
    
    /**
     * Stores a new key on the model as a long; longValue() drops any fraction if a non-integer
     * Number is passed.
     */
    @Override
    public final void a(final MAppUsageStatsDay mAppUsageStatsDay, final Number number) {
        mAppUsageStatsDay.id = number.longValue();
    }
    
    @Override
    public final Number e(final MAppUsageStatsDay mAppUsageStatsDay) {
        return mAppUsageStatsDay.id;
    }
    
    /**
     * The id is put before the other columns, then the id-free method fills in the remaining
     * thirteen.
     */
    @Override
    public final void b(final ContentValues contentValues, final MAppUsageStatsDay mAppUsageStatsDay) {
        contentValues.put("`id`", mAppUsageStatsDay.id);
        this.a(contentValues, mAppUsageStatsDay);
    }
    
    /**
     * Writes the thirteen non-id columns at start+1 through start+13. With a start of 0 they fill
     * the thirteen placeholders of w(). With a start of 1, as d() uses, they fill positions 2 to
     * 14 of r().
     */
    @Override
    public final void a(final DatabaseStatement statement, final MAppUsageStatsDay mAppUsageStatsDay, final int start) {
        statement.a(start + 1, (long)(mAppUsageStatsDay.transmitted ? 1 : 0));
        statement.b(start + 2, mAppUsageStatsDay.genuineData);
        statement.a(start + 3, (long)mAppUsageStatsDay.getTimePhone());
        statement.a(start + 4, (long)mAppUsageStatsDay.getTimeSocial());
        statement.a(start + 5, (long)mAppUsageStatsDay.getTimeMessenger());
        statement.a(start + 6, (long)mAppUsageStatsDay.getTimeOverall());
        Long dateValue;
        if (mAppUsageStatsDay.getDate() != null) {
            dateValue = this.dateConverter.getDBValue(mAppUsageStatsDay.getDate());
        }
        else {
            dateValue = null;
        }
        statement.a(start + 7, dateValue);
        Long dateUtcValue;
        if (mAppUsageStatsDay.getDateUTC() != null) {
            dateUtcValue = this.dateConverter.getDBValue(mAppUsageStatsDay.getDateUTC());
        }
        else {
            dateUtcValue = null;
        }
        statement.a(start + 8, dateUtcValue);
        statement.a(start + 9, (long)(mAppUsageStatsDay.isEmpty() ? 1 : 0));
        Long lastModifiedValue;
        if (mAppUsageStatsDay.getLastModified() != null) {
            lastModifiedValue = this.dateConverter.getDBValue(mAppUsageStatsDay.getLastModified());
        }
        else {
            lastModifiedValue = null;
        }
        statement.a(start + 10, lastModifiedValue);
        statement.b(start + 11, mAppUsageStatsDay.getDebugInfo());
        statement.a(start + 12, (long)mAppUsageStatsDay.getStatusFlag());
        statement.a(start + 13, mAppUsageStatsDay.getUserEditTs());
    }
    
    /**
     * Putting the id at position 1 and the rest at offset 1 matches the fourteen placeholders of
     * r(), which inserts with an explicit id.
     */
    @Override
    public final void d(final DatabaseStatement statement, final MAppUsageStatsDay mAppUsageStatsDay) {
        statement.a(1, (long)mAppUsageStatsDay.id);
        this.a(statement, mAppUsageStatsDay, 1);
    }
    
    /**
     * Builds the primary-key condition `id` = model id; the existence check below uses it as its
     * where clause.
     */
    @Override
    public final OperatorGroup b(final MAppUsageStatsDay mAppUsageStatsDay) {
        final OperatorGroup group = OperatorGroup.clause();
        group.and(AppUsageStatsDayAdapter.ID.eq((long)mAppUsageStatsDay.id));
        return group;
    }
    
    /**
     * Passes only the id, matching the single placeholder of the DELETE statement in u().
     */
    @Override
    public final void a(final DatabaseStatement statement, final MAppUsageStatsDay mAppUsageStatsDay) {
        statement.a(1, mAppUsageStatsDay.id);
    }
    
    /**
     * For transmitted, empty and the three date columns, a missing column (index -1) or a SQL NULL
     * falls back to a default. The booleans become false, and the dates become whatever the
     * converter returns for null.
     */
    @Override
    public final void a(final FlowCursor cursor, final MAppUsageStatsDay mAppUsageStatsDay) {
        mAppUsageStatsDay.id = cursor.d("id");
        final int columnIndex = cursor.getColumnIndex("transmitted");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            mAppUsageStatsDay.transmitted = cursor.a(columnIndex);
        }
        else {
            mAppUsageStatsDay.transmitted = false;
        }
        mAppUsageStatsDay.genuineData = cursor.e("genuineData");
        mAppUsageStatsDay.setTimePhone(cursor.d("timePhone"));
        mAppUsageStatsDay.setTimeSocial(cursor.d("timeSocial"));
        mAppUsageStatsDay.setTimeMessenger(cursor.d("timeMessenger"));
        mAppUsageStatsDay.setTimeOverall(cursor.d("timeOverall"));
        final int columnIndex2 = cursor.getColumnIndex("date");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            mAppUsageStatsDay.setDate(this.dateConverter.getModelValue(cursor.getLong(columnIndex2)));
        }
        else {
            mAppUsageStatsDay.setDate(this.dateConverter.getModelValue((Long)null));
        }
        final int columnIndex3 = cursor.getColumnIndex("dateUTC");
        if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
            mAppUsageStatsDay.setDateUTC(this.dateConverter.getModelValue(cursor.getLong(columnIndex3)));
        }
        else {
            mAppUsageStatsDay.setDateUTC(this.dateConverter.getModelValue((Long)null));
        }
        final int columnIndex4 = cursor.getColumnIndex("empty");
        if (columnIndex4 != -1 && !cursor.isNull(columnIndex4)) {
            mAppUsageStatsDay.setEmpty(cursor.a(columnIndex4));
        }
        else {
            mAppUsageStatsDay.setEmpty(false);
        }
        final int columnIndex5 = cursor.getColumnIndex("lastModified");
        if (columnIndex5 != -1 && !cursor.isNull(columnIndex5)) {
            mAppUsageStatsDay.setLastModified(this.dateConverter.getModelValue(cursor.getLong(columnIndex5)));
        }
        else {
            mAppUsageStatsDay.setLastModified(this.dateConverter.getModelValue((Long)null));
        }
        mAppUsageStatsDay.setDebugInfo(cursor.e("debugInfo"));
        mAppUsageStatsDay.setStatusFlag(cursor.c("statusFlag"));
        mAppUsageStatsDay.setUserEditTs(cursor.d("userEditTs"));
    }
    
    /**
     * An id of 0 or less returns false without touching the database, so a model that has never
     * been given a key counts as absent; otherwise a count query on its id decides.
     */
    @Override
    public final boolean a(final MAppUsageStatsDay mAppUsageStatsDay, final DatabaseWrapper databaseWrapper) {
        return mAppUsageStatsDay.id > 0L && SQLite.selectCountOf().from(MAppUsageStatsDay.class).where(this.b(mAppUsageStatsDay)).hasData(databaseWrapper);
    }
    
    /**
     * Fifteen placeholders in all, fourteen in SET plus one in WHERE, all supplied by
     * b(DatabaseStatement, ...) above.
     */
    @Override
    public final String A() {
        return "UPDATE `AppUsageStatsDay` SET `id`=?,`transmitted`=?,`genuineData`=?,`timePhone`=?,`timeSocial`=?,`timeMessenger`=?,`timeOverall`=?,`date`=?,`dateUTC`=?,`empty`=?,`lastModified`=?,`debugInfo`=?,`statusFlag`=?,`userEditTs`=? WHERE `id`=?";
    }
    
    @Override
    public final String a() {
        return "`AppUsageStatsDay`";
    }
    
    /**
     * Inserts with an explicit id, bound by d().
     */
    @Override
    public final String r() {
        return "INSERT INTO `AppUsageStatsDay`(`id`,`transmitted`,`genuineData`,`timePhone`,`timeSocial`,`timeMessenger`,`timeOverall`,`date`,`dateUTC`,`empty`,`lastModified`,`debugInfo`,`statusFlag`,`userEditTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    
    @Override
    public final String s() {
        // Column order here matches ALL_COLUMN_PROPERTIES and the position order of every bind
        // method in this class.
        return "CREATE TABLE IF NOT EXISTS `AppUsageStatsDay`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `genuineData` TEXT, `timePhone` INTEGER, `timeSocial` INTEGER, `timeMessenger` INTEGER, `timeOverall` INTEGER, `date` INTEGER, `dateUTC` INTEGER, `empty` INTEGER, `lastModified` INTEGER, `debugInfo` TEXT, `statusFlag` INTEGER, `userEditTs` INTEGER)";
    }
    
    @Override
    public final String u() {
        return "DELETE FROM `AppUsageStatsDay` WHERE `id`=?";
    }
    
    @Override
    public final String w() {
        // Insert without an id, so the AUTOINCREMENT column assigns it; its thirteen placeholders
        // match the offset bind method called with a start of 0.
        return "INSERT INTO `AppUsageStatsDay`(`transmitted`,`genuineData`,`timePhone`,`timeSocial`,`timeMessenger`,`timeOverall`,`date`,`dateUTC`,`empty`,`lastModified`,`debugInfo`,`statusFlag`,`userEditTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
