/*
 * Maps MAppUsageStatsTimeSpan objects to rows of the AppUsageStatsTimeSpan table for DBFlow. It
 * supplies the SQL text for create, insert, update and delete, copies model fields into
 * ContentValues or statement placeholders, and reads them back from cursor rows. Each SQL string's
 * placeholder order must match the indexes the bind methods use. Adding, removing or reordering a
 * column therefore means changing the SQL, the bind and ContentValues methods, the cursor reader
 * and the static properties together. The linked day is stored only as its id in appStatsDayId,
 * and reading a row runs a second query to load that MAppUsageStatsDay.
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

public final class AppUsageStatsTimeSpanAdapter extends ModelAdapter<MAppUsageStatsTimeSpan> {

    public static final Property<Long> ID;

    public static final Property<Boolean> TRANSMITTED;

    public static final Property<String> PACKAGE_NAME;

    public static final Property<Long> START_TIME;

    public static final Property<Long> END_TIME;

    public static final Property<Integer> GENRE;

    public static final Property<String> DEBUG_INFO;

    public static final Property<Long> APP_STATS_DAY_ID;

    /**
     * Holds the eight column properties in the same order as the columns of s() and r().
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        // The string given to each Property is the bare column name, so it must equal the name
        // used in s() and in the cursor reader.
        ID = new Property<>(MAppUsageStatsTimeSpan.class, "id");

        TRANSMITTED = new Property<>(MAppUsageStatsTimeSpan.class, "transmitted");

        PACKAGE_NAME = new Property<>(MAppUsageStatsTimeSpan.class, "packageName");

        START_TIME = new Property<>(MAppUsageStatsTimeSpan.class, "startTime");

        END_TIME = new Property<>(MAppUsageStatsTimeSpan.class, "endTime");

        GENRE = new Property<>(MAppUsageStatsTimeSpan.class, "genre");

        DEBUG_INFO = new Property<>(MAppUsageStatsTimeSpan.class, "debugInfo");

        APP_STATS_DAY_ID = new Property<>(MAppUsageStatsTimeSpan.class, "appStatsDayId");

        ALL_COLUMN_PROPERTIES = new IProperty[]{ID, TRANSMITTED, PACKAGE_NAME, START_TIME, END_TIME, GENRE, DEBUG_INFO, APP_STATS_DAY_ID};
    }

    // Model class handled by this adapter.
    @Override
    public final Class<MAppUsageStatsTimeSpan> e() {
        return MAppUsageStatsTimeSpan.class;
    }

    // Quoted table name.
    @Override
    public final String a() {
        return "`AppUsageStatsTimeSpan`";
    }

    public AppUsageStatsTimeSpanAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    // Puts the id, then every other column.
    @Override
    public final void b(ContentValues contentValues, MAppUsageStatsTimeSpan model) {
        // Keys carry backquotes like the SQL text, while the cursor reader looks columns up by
        // their bare names.
        contentValues.put("`id`", model.id);
        a(contentValues, model);
    }

    // Puts every column except the id.
    @Override
    public final void a(ContentValues contentValues, MAppUsageStatsTimeSpan model) {
        // The boolean is stored as 1 or 0 because the column is declared INTEGER; the reader turns
        // a missing or NULL value back into false.
        contentValues.put("`transmitted`", model.transmitted ? 1 : 0);
        contentValues.put("`packageName`", model.getPackageName());
        contentValues.put("`startTime`", model.getStart());
        contentValues.put("`endTime`", model.getEnd());
        contentValues.put("`genre`", model.getGenre());
        contentValues.put("`debugInfo`", model.getDebugInfo());
        BiPAppBaseModel appStatsDay = model.appStatsDay;
        // Only the linked day's id is written; a null day leaves appStatsDayId NULL instead of
        // failing on the appStatsDay.id access.
        if (appStatsDay != null) {
            contentValues.put("`appStatsDayId`", model.appStatsDay.id);
        } else {
            contentValues.putNull("`appStatsDayId`");
        }
    }

    // Binds every column, then the id of the WHERE clause, for the update statement.
    @Override
    public final void b(DatabaseStatement sqLiteStatement, MAppUsageStatsTimeSpan model) {
        // Indexes 1 to 8 follow the SET list of A(), and index 9 fills its WHERE `id`=?, so
        // model.id is bound twice.
        sqLiteStatement.a(1, model.id);
        sqLiteStatement.a(2, model.transmitted ? 1L : 0L);
        sqLiteStatement.b(3, model.getPackageName());
        sqLiteStatement.a(4, model.getStart());
        sqLiteStatement.a(5, model.getEnd());
        sqLiteStatement.a(6, model.getGenre());
        sqLiteStatement.b(7, model.getDebugInfo());
        BiPAppBaseModel appStatsDay = model.appStatsDay;
        if (appStatsDay != null) {
            sqLiteStatement.a(8, appStatsDay.id);
        } else {
            // With no day, the single-argument call at index 8 keeps the numbering, so the id
            // still lands at 9.
            sqLiteStatement.a(8);
        }
        sqLiteStatement.a(9, model.id);
    }

    // Binds the id of the WHERE clause for the delete statement.
    @Override
    public final void a(DatabaseStatement sqLiteStatement, MAppUsageStatsTimeSpan model) {
        sqLiteStatement.a(1, model.id);
    }

    // Whether a row with the model's id is stored.
    @Override
    public final boolean a(MAppUsageStatsTimeSpan model, DatabaseWrapper wrapper) {
        // The id > 0 test runs first, so a model with id 0 gives false without any query;
        // otherwise a COUNT query filtered by b(model) runs on the given wrapper.
        return model.id > 0L
                && SQLite.selectCountOf()
                    .from(MAppUsageStatsTimeSpan.class)
                    .where(new SQLOperator[]{b(model)})
                    .hasData(wrapper);
    }

    // Auto-incremented id of the model.
    @Override
    public final Number e(MAppUsageStatsTimeSpan model) {
        return model.id;
    }

    // Stores the id generated on insert.
    @Override
    public final void a(MAppUsageStatsTimeSpan model, Number id) {
        model.id = id.longValue();
    }

    // Fills the model from the current cursor row and loads the referenced day.
    @Override
    public final void a(FlowCursor reader, MAppUsageStatsTimeSpan model) {
        model.id = reader.d("id");
        int indexTransmitted = reader.getColumnIndex("transmitted");
        // Android's getColumnIndex gives -1 when the cursor lacks the column, so a projection
        // without transmitted, like a NULL value, yields false.
        if (indexTransmitted != -1 && !reader.isNull(indexTransmitted)) {
            model.transmitted = reader.a(indexTransmitted);
        } else {
            model.transmitted = false;
        }
        model.setPackageName(reader.e("packageName"));
        model.setStart(reader.d("startTime"));
        model.setEnd(reader.d("endTime"));
        model.setGenre(reader.c("genre"));
        model.setDebugInfo(reader.e("debugInfo"));
        int indexAppStatsDay = reader.getColumnIndex("appStatsDayId");
        if (indexAppStatsDay != -1 && !reader.isNull(indexAppStatsDay)) {
            // An empty where() is started and the id condition added with and(). For example, a
            // row with appStatsDayId 12 loads the day whose id is 12. Each row read costs one
            // extra query.
            Where query = SQLite.select().from(MAppUsageStatsDay.class).where(new SQLOperator[0]);
            query.and(AppUsageStatsDayAdapter.ID.eq(Long.valueOf(reader.getLong(indexAppStatsDay))));
            model.appStatsDay = (MAppUsageStatsDay) query.querySingle();
        } else {
            // Set explicitly so a model object that was filled before does not keep an earlier
            // day.
            model.appStatsDay = null;
        }
    }

    // Creates an empty model.
    @Override
    public final MAppUsageStatsTimeSpan j() {
        return new MAppUsageStatsTimeSpan();
    }

    // Binds the id, then every other column, for the insert statement with id.
    @Override
    public final void d(DatabaseStatement sqLiteStatement, MAppUsageStatsTimeSpan model) {
        // Index 1 takes the id, and offset 1 shifts the other columns to 2 to 8, the eight
        // placeholders of r().
        sqLiteStatement.a(1, model.id);
        a(sqLiteStatement, model, 1);
    }

    // Binds every column except the id, starting after the given index.
    @Override
    public final void a(DatabaseStatement sqLiteStatement, MAppUsageStatsTimeSpan model, int i) {
        // Each index is i plus the column's position after the id. With i = 0 the columns take 1
        // to 7, the placeholders of w(); with i = 1, as passed by d, they take 2 to 8.
        sqLiteStatement.a(i + 1, model.transmitted ? 1L : 0L);
        sqLiteStatement.b(i + 2, model.getPackageName());
        sqLiteStatement.a(i + 3, model.getStart());
        sqLiteStatement.a(i + 4, model.getEnd());
        sqLiteStatement.a(i + 5, model.getGenre());
        sqLiteStatement.b(i + 6, model.getDebugInfo());
        BiPAppBaseModel appStatsDay = model.appStatsDay;
        if (appStatsDay != null) {
            sqLiteStatement.a(i + 7, model.appStatsDay.id);
        } else {
            sqLiteStatement.a(i + 7);
        }
    }

    // Condition matching the model's primary key.
    @Override
    public final OperatorGroup b(MAppUsageStatsTimeSpan model) {
        // The group holds the single condition id = model.id; a(model, wrapper) uses it as the
        // WHERE of its COUNT query.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(AppUsageStatsTimeSpanAdapter.ID.eq(Long.valueOf(model.id)));
        return clause;
    }

    /**
     * Insert text without the id column, so SQLite assigns it through AUTOINCREMENT; its seven
     * placeholders follow a(statement, model, i) with i = 0.
     */
    @Override
    public final String w() {
        return "INSERT INTO `AppUsageStatsTimeSpan`(`transmitted`,`packageName`,`startTime`,`endTime`,`genre`,`debugInfo`,`appStatsDayId`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Update text whose nine placeholders are filled by b(statement, model); id appears in SET and
     * in WHERE.
     */
    @Override
    public final String A() {
        return "UPDATE `AppUsageStatsTimeSpan` SET `id`=?,`transmitted`=?,`packageName`=?,`startTime`=?,`endTime`=?,`genre`=?,`debugInfo`=?,`appStatsDayId`=? WHERE `id`=?";
    }

    /**
     * Insert text that writes the id explicitly; d(statement, model) fills its eight placeholders.
     */
    @Override
    public final String r() {
        return "INSERT INTO `AppUsageStatsTimeSpan`(`id`,`transmitted`,`packageName`,`startTime`,`endTime`,`genre`,`debugInfo`,`appStatsDayId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Its single placeholder is filled by a(statement, model).
     */
    @Override
    public final String u() {
        return "DELETE FROM `AppUsageStatsTimeSpan` WHERE `id`=?";
    }

    /**
     * The referenced table name is obtained from FlowManager when the text is built. No cascade is
     * declared, so time spans are not removed or changed along with their day row.
     */
    @Override
    public final String s() {
        return "CREATE TABLE IF NOT EXISTS `AppUsageStatsTimeSpan`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `packageName` TEXT, `startTime` INTEGER, `endTime` INTEGER, `genre` INTEGER, `debugInfo` TEXT, `appStatsDayId` INTEGER, FOREIGN KEY(`appStatsDayId`) REFERENCES " + FlowManager.getTableName(MAppUsageStatsDay.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Builds a new AutoIncrementModelSaver on every call instead of sharing one.
     */
    @Override
    public final ModelSaver<MAppUsageStatsTimeSpan> p() {
        return new AutoIncrementModelSaver<>();
    }

}
