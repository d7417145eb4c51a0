/*
 * Maps MAccessToken objects onto the SQLite table `MAccessToken` through DBFlow's ModelAdapter.
 * Static Property fields and the string-returning overrides describe seven columns in one fixed
 * order: the table name and the CREATE, INSERT, UPDATE and DELETE text. The binding and
 * ContentValues overrides write field values in that same order, and the cursor override copies a
 * row back into an object. The long id, an auto-increment primary key, fills every WHERE clause,
 * gates the existence check and can be set from a generated Number.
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

public final class AccessTokenTable extends ModelAdapter<MAccessToken> {
    /**
     * Each name string must match a column in the CREATE statement, or queries built from these
     * handles will name a column that does not exist.
     */
    public static final Property<Long> ACCESS_TOKEN_ID = new Property<>(MAccessToken.class, "id");
    public static final Property<Boolean> ACCESS_TOKEN_TRANSMITTED = new Property<>(MAccessToken.class, "transmitted");
    public static final Property<String> ACCESS_TOKEN_VALUE = new Property<>(MAccessToken.class, "accessToken");
    public static final Property<Long> ACCESS_TOKEN_EXPIRES_IN = new Property<>(MAccessToken.class, "expiresIn");
    public static final Property<String> ACCESS_TOKEN_REFRESH_TOKEN = new Property<>(MAccessToken.class, "refreshToken");
    public static final Property<String> ACCESS_TOKEN_TYPE = new Property<>(MAccessToken.class, "tokenType");
    public static final Property<String> ACCESS_TOKEN_SCOPE = new Property<>(MAccessToken.class, "scope");
    public static final IProperty[] ACCESS_TOKEN_ALL_COLUMN_PROPERTIES = new IProperty[]{ACCESS_TOKEN_ID, ACCESS_TOKEN_TRANSMITTED, ACCESS_TOKEN_VALUE, ACCESS_TOKEN_EXPIRES_IN, ACCESS_TOKEN_REFRESH_TOKEN, ACCESS_TOKEN_TYPE, ACCESS_TOKEN_SCOPE};

    @Override
    public final Class<MAccessToken> e() {
        return MAccessToken.class;
    }

    @Override
    public final String a() {
        return "`MAccessToken`";
    }

    @Override
    public final String s() {
        // IF NOT EXISTS lets this run against a database that already holds the table without
        // error; the boolean sits in an INTEGER column because SQLite has no boolean type.
        return "CREATE TABLE IF NOT EXISTS `MAccessToken`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `accessToken` TEXT, `expiresIn` INTEGER, `refreshToken` TEXT, `tokenType` TEXT, `scope` TEXT)";
    }

    @Override
    public final String r() {
        // Names id explicitly, so it fits a row whose key is already known; the next variant
        // leaves id out for SQLite to assign.
        return "INSERT INTO `MAccessToken`(`id`,`transmitted`,`accessToken`,`expiresIn`,`refreshToken`,`tokenType`,`scope`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String w() {
        return "INSERT INTO `MAccessToken`(`transmitted`,`accessToken`,`expiresIn`,`refreshToken`,`tokenType`,`scope`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String A() {
        // Eight placeholders: seven SET values followed by the id in WHERE, so the key is also
        // rewritten with its current value.
        return "UPDATE `MAccessToken` SET `id`=?,`transmitted`=?,`accessToken`=?,`expiresIn`=?,`refreshToken`=?,`tokenType`=?,`scope`=? WHERE `id`=?";
    }

    @Override
    public final String u() {
        return "DELETE FROM `MAccessToken` WHERE `id`=?";
    }

    public AccessTokenTable(DatabaseDefinition holder) {
        super(holder);
    }

    @Override
    public final void a(DatabaseStatement databaseStatement, MAccessToken mAccessToken) {
        databaseStatement.a(1, mAccessToken.id);
    }

    @Override
    public final void d(DatabaseStatement databaseStatement, MAccessToken mAccessToken) {
        databaseStatement.a(1, mAccessToken.id);
        // With offset 1 the shared helper fills positions 2 to 7, after the id at 1, giving the
        // seven values of the id-bearing INSERT.
        a(databaseStatement, mAccessToken, 1);
    }

    @Override
    public final void b(DatabaseStatement databaseStatement, MAccessToken mAccessToken) {
        databaseStatement.a(1, mAccessToken.id);
        databaseStatement.a(2, mAccessToken.transmitted ? 1L : 0L);
        databaseStatement.b(3, mAccessToken.getAccessToken());
        databaseStatement.a(4, mAccessToken.getExpiresIn());
        databaseStatement.b(5, mAccessToken.getRefreshToken());
        databaseStatement.b(6, mAccessToken.getTokenType());
        databaseStatement.b(7, mAccessToken.getScope());
        // The id appears twice, at 1 for SET `id` and at 8 for the WHERE match, so an unchanged id
        // updates its own row.
        databaseStatement.a(8, mAccessToken.id);
    }

    @Override
    public final void a(DatabaseStatement databaseStatement, MAccessToken mAccessToken, int i) {
        // Positions are relative to i: i = 0 gives 1 to 6, the placeholders of the INSERT without
        // id, and i = 1 gives 2 to 7.
        databaseStatement.a(i + 1, mAccessToken.transmitted ? 1L : 0L);
        databaseStatement.b(i + 2, mAccessToken.getAccessToken());
        databaseStatement.a(i + 3, mAccessToken.getExpiresIn());
        databaseStatement.b(i + 4, mAccessToken.getRefreshToken());
        databaseStatement.b(i + 5, mAccessToken.getTokenType());
        databaseStatement.b(i + 6, mAccessToken.getScope());
    }

    @Override
    public final void a(ContentValues contentValues, MAccessToken mAccessToken) {
        // This form leaves id out, and its keys keep the backticks used in the SQL text.
        contentValues.put("`transmitted`", Integer.valueOf(mAccessToken.transmitted ? 1 : 0));
        contentValues.put("`accessToken`", mAccessToken.getAccessToken());
        contentValues.put("`expiresIn`", Long.valueOf(mAccessToken.getExpiresIn()));
        contentValues.put("`refreshToken`", mAccessToken.getRefreshToken());
        contentValues.put("`tokenType`", mAccessToken.getTokenType());
        contentValues.put("`scope`", mAccessToken.getScope());
    }

    @Override
    public final void b(ContentValues contentValues, MAccessToken mAccessToken) {
        // id is put first and the other six columns come from the id-less variant, so both forms
        // stay in step when a column changes.
        contentValues.put("`id`", Long.valueOf(mAccessToken.id));
        a(contentValues, mAccessToken);
    }

    @Override
    public final void a(FlowCursor cursorReader, MAccessToken mAccessToken) {
        mAccessToken.id = cursorReader.d("id");
        int columnIndex = cursorReader.getColumnIndex("transmitted");
        // A missing column (index -1) or a NULL value makes the flag fall back to false instead of
        // being read.
        if (columnIndex != -1 && !cursorReader.isNull(columnIndex)) {
            mAccessToken.transmitted = cursorReader.a(columnIndex);
        } else {
            mAccessToken.transmitted = false;
        }
        mAccessToken.setAccessToken(cursorReader.e("accessToken"));
        mAccessToken.setExpiresIn(cursorReader.d("expiresIn"));
        mAccessToken.setRefreshToken(cursorReader.e("refreshToken"));
        mAccessToken.setTokenType(cursorReader.e("tokenType"));
        mAccessToken.setScope(cursorReader.e("scope"));
    }

    @Override
    public final OperatorGroup b(MAccessToken mAccessToken) {
        OperatorGroup conditions = OperatorGroup.clause();
        // A one-condition clause, id equal to the object's id, reused by the existence check
        // below.
        conditions.and(ACCESS_TOKEN_ID.eq(Long.valueOf(mAccessToken.id)));
        return conditions;
    }

    @Override
    public final MAccessToken j() {
        return new MAccessToken();
    }

    @Override
    public final ModelSaver<MAccessToken> p() {
        // Fits the AUTOINCREMENT key, where the database supplies the id on insert.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Number e(MAccessToken mAccessToken) {
        return Long.valueOf(mAccessToken.id);
    }

    @Override
    public final boolean a(MAccessToken mAccessToken, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less returns false with no query; otherwise a count query decides, so id 5
        // checks for a row with id 5.
        return mAccessToken.id > 0 && SQLite.selectCountOf().from(MAccessToken.class).where(new SQLOperator[]{b(mAccessToken)}).hasData(databaseWrapper);
    }

    @Override
    public final void a(MAccessToken mAccessToken, Number number) {
        // Any Number is narrowed to long, so an Integer 42 and a Long 42 both give id 42.
        mAccessToken.id = number.longValue();
    }
}
