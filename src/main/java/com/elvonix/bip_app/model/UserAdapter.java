/*
 * Maps MUser objects to rows of the User table through DBFlow's ModelAdapter. It provides the
 * create, insert, update and delete SQL, binds username, plain username, password and the
 * transmitted flag in the order those statements list them, reads the same columns back from a
 * cursor, and matches rows by their auto-incremented id. The id-less and id-bearing forms of
 * inserting, binding and ContentValues share one helper each, so the non-id columns are listed in
 * one place per form.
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
 * DBFlow adapter for the {@code User} table.
 */
public final class UserAdapter extends ModelAdapter<MUser> {
    /**
     * Column handles in table order; ALL_PROPERTIES holds all five.
     */
    public static final Property<Long> ID = new Property<>(MUser.class, "id");
    public static final Property<Boolean> TRANSMITTED = new Property<>(MUser.class, "transmitted");
    public static final Property<String> USERNAME = new Property<>(MUser.class, "username");
    public static final Property<String> USERNAME_PLAIN = new Property<>(MUser.class, "usernamePlain");
    public static final Property<String> PASSWORD = new Property<>(MUser.class, "password");
    public static final IProperty[] ALL_PROPERTIES = {ID, TRANSMITTED, USERNAME, USERNAME_PLAIN, PASSWORD};

    public UserAdapter(DatabaseDefinition appDb) {
        super(appDb);
    }

    @Override
    public final Class<MUser> e() {
        return MUser.class;
    }

    @Override
    public final Number e(MUser m) {
        return m.id;
    }

    @Override
    public final void a(MUser m, Number n) {
        // Any Number is stored as long, so a key reported as Integer 12 becomes 12L.
        m.id = n.longValue();
    }

    // Condition matching the row by its primary key.
    @Override
    public final OperatorGroup b(MUser m) {
        OperatorGroup cond = OperatorGroup.clause();
        cond.and(UserAdapter.ID.eq(Long.valueOf(m.id)));
        return cond;
    }

    @Override
    public final void a(FlowCursor reader, MUser m) {
        m.id = reader.d("id");
        // A missing column yields index -1, and a NULL cell is skipped; either way transmitted is
        // false.
        int r = reader.getColumnIndex("transmitted");
        if (r != -1 && !reader.isNull(r)) {
            m.transmitted = reader.a(r);
        } else {
            m.transmitted = false;
        }
        // String columns are passed straight to the setters, with no default applied here.
        m.setUsername(reader.e("username"));
        m.setUsernamePlain(reader.e("usernamePlain"));
        m.setPassword(reader.e("password"));
    }

    // Binds all columns, then the id for the WHERE clause of the update statement.
    @Override
    public final void b(DatabaseStatement dst, MUser m) {
        // Positions 1 to 5 match the SET order of A(), and 6 is the WHERE id, so an update can
        // also rewrite the id itself.
        dst.a(1, m.id);
        dst.a(2, m.transmitted ? 1L : 0L);
        dst.b(3, m.getUsername());
        dst.b(4, m.getUsernamePlain());
        dst.b(5, m.getPassword());
        dst.a(6, m.id);
    }

    // Binds the id for the WHERE clause of the delete statement.
    @Override
    public final void a(DatabaseStatement dst, MUser m) {
        dst.a(1, m.id);
    }

    // Binds the non-id columns starting after the given position.
    @Override
    public final void a(DatabaseStatement dst, MUser m, int position) {
        // With position 0 the four values fill placeholders 1 to 4 of w(); d() binds the id at 1
        // and passes 1, so they shift to 2 to 5 of r().
        dst.a(position + 1, m.transmitted ? 1L : 0L);
        dst.b(position + 2, m.getUsername());
        dst.b(position + 3, m.getUsernamePlain());
        dst.b(position + 4, m.getPassword());
    }

    @Override
    public final void d(DatabaseStatement dst, MUser m) {
        dst.a(1, m.id);
        a(dst, m, 1);
    }

    @Override
    public final String w() {
        // The insert without id lets AUTOINCREMENT pick the key.
        return "INSERT INTO `User`(`transmitted`,`username`,`usernamePlain`,`password`) VALUES (?,?,?,?)";
    }

    @Override
    public final String r() {
        return "INSERT INTO `User`(`id`,`transmitted`,`username`,`usernamePlain`,`password`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String A() {
        return "UPDATE `User` SET `id`=?,`transmitted`=?,`username`=?,`usernamePlain`=?,`password`=? WHERE `id`=?";
    }

    @Override
    public final String u() {
        return "DELETE FROM `User` WHERE `id`=?";
    }

    @Override
    public final String s() {
        // Apart from id, no column carries a constraint, so several rows may share the same
        // username.
        return "CREATE TABLE IF NOT EXISTS `User`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `username` TEXT, `usernamePlain` TEXT, `password` TEXT)";
    }

    @Override
    public final String a() {
        return "`User`";
    }

    @Override
    public final ModelSaver<MUser> p() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void b(ContentValues values, MUser m) {
        // Backtick-quoted keys match the column names used in the SQL texts; id is added first and
        // the rest comes from a(values, m).
        values.put("`id`", Long.valueOf(m.id));
        a(values, m);
    }

    @Override
    public final void a(ContentValues values, MUser m) {
        // The boolean is written as Integer 1 or 0 because the column is INTEGER.
        values.put("`transmitted`", Integer.valueOf(m.transmitted ? 1 : 0));
        values.put("`username`", m.getUsername());
        values.put("`usernamePlain`", m.getUsernamePlain());
        values.put("`password`", m.getPassword());
    }

    // A row exists only if it has an id and a matching record is found.
    @Override
    public final boolean a(MUser m, DatabaseWrapper db) {
        // Ids of 0 or below short-circuit to false before any database query is run.
        return m.id > 0 && SQLite.selectCountOf().from(MUser.class).where(b(m)).hasData(db);
    }

    @Override
    public final MUser j() {
        return new MUser();
    }
}
