/*
 * Maps MWarningSignTranslation objects to the WarningSignTranslation table through DBFlow's
 * ModelAdapter, with one row per sign and language holding a title and description. The linked
 * sign is kept only as the foreign-key column warningSignId_id: binding writes the referenced
 * sign's id or NULL, and reading rebuilds just an id-bearing MWarningSign without loading its
 * other fields. The create statement asks DBFlow for the sign table's name at call time, so the
 * reference matches however that model's table is named. Ids are auto-incremented by SQLite, so
 * the auto-increment saver and the id-less insert apply.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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
 * DBFlow adapter for the {@code WarningSignTranslation} table.
 */
public final class WarningSignTranslationAdapter extends ModelAdapter<MWarningSignTranslation> {
    /**
     * Typed column handles; WARNING_SIGN_ID_ID addresses the foreign-key column rather than a
     * field of the sign.
     */
    public static final Property<Long> ID = new Property<>(MWarningSignTranslation.class, "id");
    public static final Property<Boolean> TRANSMITTED = new Property<>(MWarningSignTranslation.class, "transmitted");
    public static final Property<Long> WARNING_SIGN_ID_ID = new Property<>(MWarningSignTranslation.class, "warningSignId_id");
    public static final Property<String> LANGUAGE_CODE = new Property<>(MWarningSignTranslation.class, "languageCode");
    public static final Property<String> TITLE = new Property<>(MWarningSignTranslation.class, "title");
    public static final Property<String> DESCRIPTION = new Property<>(MWarningSignTranslation.class, "description");
    public static final IProperty[] ALL_PROPERTIES = {ID, TRANSMITTED, WARNING_SIGN_ID_ID, LANGUAGE_CODE, TITLE, DESCRIPTION};

    public WarningSignTranslationAdapter(DatabaseDefinition appDb) {
        super(appDb);
    }

    @Override
    public final Class<MWarningSignTranslation> e() {
        return MWarningSignTranslation.class;
    }

    @Override
    public final Number e(MWarningSignTranslation m) {
        return m.id;
    }

    @Override
    public final void a(MWarningSignTranslation m, Number n) {
        // Converts any Number to the long id, e.g. Integer 3 to 3L.
        m.id = n.longValue();
    }

    // Condition matching the row by its primary key.
    @Override
    public final OperatorGroup b(MWarningSignTranslation m) {
        OperatorGroup cond = OperatorGroup.clause();
        cond.and(WarningSignTranslationAdapter.ID.eq(Long.valueOf(m.id)));
        return cond;
    }

    @Override
    public final void a(FlowCursor reader, MWarningSignTranslation m) {
        m.id = reader.d("id");
        // A missing or NULL transmitted column leaves the flag false.
        int r = reader.getColumnIndex("transmitted");
        if (r != -1 && !reader.isNull(r)) {
            m.transmitted = reader.a(r);
        } else {
            m.transmitted = false;
        }
        r = reader.getColumnIndex("warningSignId_id");
        // A NULL or absent key gives a null reference, not a sign with id 0, so later code must
        // check warningSignId for null.
        if (r == -1 || reader.isNull(r)) {
            m.warningSignId = null;
        } else {
            // Only the foreign key is loaded; the referenced sign stays a stub.
            m.warningSignId = new MWarningSign();
            // Callers that need the sign's title or other data must load it separately, since only
            // id is set on this object.
            m.warningSignId.id = reader.getLong(r);
        }
        m.setLanguageCode(reader.e("languageCode"));
        m.setTitle(reader.e("title"));
        m.setDescription(reader.e("description"));
    }

    // Binds all columns, then the id for the WHERE clause of the update statement.
    @Override
    public final void b(DatabaseStatement dst, MWarningSignTranslation m) {
        // Placeholders 1 to 6 follow the SET list of A() and 7 is the WHERE id; the foreign key
        // sits at 3.
        dst.a(1, m.id);
        dst.a(2, m.transmitted ? 1L : 0L);
        BiPAppBaseModel obj = m.warningSignId;
        // With no linked sign, the key placeholder goes through the one-argument call rather than
        // receiving an id.
        if (obj != null) {
            dst.a(3, obj.id);
        } else {
            dst.a(3);
        }
        dst.b(4, m.getLanguageCode());
        dst.b(5, m.getTitle());
        dst.b(6, m.getDescription());
        dst.a(7, m.id);
    }

    // Binds the id for the WHERE clause of the delete statement.
    @Override
    public final void a(DatabaseStatement dst, MWarningSignTranslation m) {
        dst.a(1, m.id);
    }

    // Binds the non-id columns starting after the given position.
    @Override
    public final void a(DatabaseStatement dst, MWarningSignTranslation m, int position) {
        // Offsets: position 0 fills 1 to 5 of w(), and position 1, as used by d(), fills 2 to 6 of
        // r() after the id; the key always sits at position + 2.
        dst.a(position + 1, m.transmitted ? 1L : 0L);
        BiPAppBaseModel obj = m.warningSignId;
        if (obj != null) {
            dst.a(position + 2, obj.id);
        } else {
            dst.a(position + 2);
        }
        dst.b(position + 3, m.getLanguageCode());
        dst.b(position + 4, m.getTitle());
        dst.b(position + 5, m.getDescription());
    }

    @Override
    public final void d(DatabaseStatement dst, MWarningSignTranslation m) {
        dst.a(1, m.id);
        a(dst, m, 1);
    }

    @Override
    public final String w() {
        // Omits id so SQLite assigns it.
        return "INSERT INTO `WarningSignTranslation`(`transmitted`,`warningSignId_id`,`languageCode`,`title`,`description`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String r() {
        return "INSERT INTO `WarningSignTranslation`(`id`,`transmitted`,`warningSignId_id`,`languageCode`,`title`,`description`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String A() {
        return "UPDATE `WarningSignTranslation` SET `id`=?,`transmitted`=?,`warningSignId_id`=?,`languageCode`=?,`title`=?,`description`=? WHERE `id`=?";
    }

    @Override
    public final String u() {
        return "DELETE FROM `WarningSignTranslation` WHERE `id`=?";
    }

    @Override
    public final String s() {
        StringBuilder builder = new StringBuilder();
        // The REFERENCES target is appended from FlowManager instead of being written literally,
        // and the statement ends with ");" where the other create texts end with ")".
        builder.append("CREATE TABLE IF NOT EXISTS `WarningSignTranslation`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `warningSignId_id` INTEGER, `languageCode` TEXT, `title` TEXT, `description` TEXT, FOREIGN KEY(`warningSignId_id`) REFERENCES ");
        builder.append(FlowManager.getTableName(MWarningSign.class));
        // NO ACTION on both update and delete means a change to a referenced sign is not cascaded
        // into its translations.
        builder.append("(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);");
        return builder.toString();
    }

    @Override
    public final String a() {
        return "`WarningSignTranslation`";
    }

    @Override
    public final ModelSaver<MWarningSignTranslation> p() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void b(ContentValues values, MWarningSignTranslation m) {
        // id comes first, then the shared non-id values, with keys in the backtick-quoted form of
        // the SQL.
        values.put("`id`", Long.valueOf(m.id));
        a(values, m);
    }

    @Override
    public final void a(ContentValues values, MWarningSignTranslation m) {
        values.put("`transmitted`", Integer.valueOf(m.transmitted ? 1 : 0));
        // The key is taken from the linked sign's id; putNull makes the column NULL when no sign
        // is set, matching what the cursor reader maps back to null.
        BiPAppBaseModel obj = m.warningSignId;
        if (obj != null) {
            values.put("`warningSignId_id`", Long.valueOf(obj.id));
        } else {
            values.putNull("`warningSignId_id`");
        }
        values.put("`languageCode`", m.getLanguageCode());
        values.put("`title`", m.getTitle());
        values.put("`description`", m.getDescription());
    }

    // A row exists only if it has an id and a matching record is found.
    @Override
    public final boolean a(MWarningSignTranslation m, DatabaseWrapper db) {
        // Any id of 0 or below gives false without a query, since AUTOINCREMENT keys start at 1.
        return m.id > 0 && SQLite.selectCountOf().from(MWarningSignTranslation.class).where(b(m)).hasData(db);
    }

    @Override
    public final MWarningSignTranslation j() {
        // Returns an empty model with warningSignId unset until a cursor read or caller fills it.
        return new MWarningSignTranslation();
    }
}
