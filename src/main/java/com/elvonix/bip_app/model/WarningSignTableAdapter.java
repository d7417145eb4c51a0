/*
 * Maps MWarningSign objects to the WarningSign SQLite table for DBFlow. It declares column
 * properties and supplies the CREATE, INSERT, UPDATE and DELETE text. It copies model fields into
 * ContentValues or statement positions in the column order those statements use, and fills a model
 * from a cursor row. Booleans are written as 1 or 0, and null timestamps or status flags as 0. The
 * overrides that touch the translation list first call the same-named inherited method, then pass
 * the model's MWarningSignTranslation list, when not null, to the translation adapter.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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

public final class WarningSignTableAdapter extends ModelAdapter<MWarningSign> {

    /**
     * Column handles tied to MWarningSign for building queries; each string is a WarningSign
     * column name, and ID.eq(model.id) in b(model) matches a row by key.
     */
    public static final Property<Long> ID =
            new Property<Long>(MWarningSign.class, "id");

    public static final Property<Boolean> TRANSMITTED =
            new Property<Boolean>(MWarningSign.class, "transmitted");

    public static final Property<Integer> TYPE =
            new Property<Integer>(MWarningSign.class, "type");

    /**
     * order is an SQL keyword, so every SQL string and ContentValues key here wraps column names
     * in backticks.
     */
    public static final Property<Integer> ORDER =
            new Property<Integer>(MWarningSign.class, "order");

    public static final Property<Long> CREATED_TS =
            new Property<Long>(MWarningSign.class, "createdTs");

    public static final Property<Long> USER_EDITED_TS =
            new Property<Long>(MWarningSign.class, "userEditedTs");

    public static final Property<Integer> STATUS_FLAG =
            new Property<Integer>(MWarningSign.class, "statusFlag");

    public static final Property<Boolean> ACTIVE =
            new Property<Boolean>(MWarningSign.class, "active");

    /**
     * Same order as the column lists in the explicit-id INSERT and the CREATE TABLE text below.
     */
    public static final IProperty[] ALL_PROPERTIES = { ID, TRANSMITTED, TYPE, ORDER, CREATED_TS, USER_EDITED_TS, STATUS_FLAG, ACTIVE };

    public WarningSignTableAdapter(DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final ModelSaver<MWarningSign> p() {
        // Pairs with the AUTOINCREMENT id column declared in s().
        return new AutoIncrementModelSaver<MWarningSign>();
    }

    @Override
    public final Class<MWarningSign> e() {
        return MWarningSign.class;
    }

    @Override
    public final Number e(MWarningSign model) {
        // The same key field that b(model) matches and a(model, id) writes back.
        return model.id;
    }

    @Override
    public final OperatorGroup b(MWarningSign model) {
        // Since id is the table's primary key, this clause matches at most one row; the existence
        // check below builds its WHERE from it.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }

    @Override
    public final String a() {
        return "`WarningSign`";
    }

    @Override
    public final void b(ContentValues contentValues, MWarningSign model) {
        // The id goes in first; the other seven columns come from a(contentValues, model), which
        // never writes id.
        contentValues.put("`id`", model.id);
        a(contentValues, model);
    }

    @Override
    public final void b(DatabaseStatement sqLiteStatement, MWarningSign model) {
        // Positions 1 to 8 follow the SET list of the UPDATE text from A(), and position 9 repeats
        // the id for its WHERE clause.
        sqLiteStatement.a(1, model.id);
        boolean transmitted = model.transmitted;
        sqLiteStatement.a(2, transmitted ? 1L : 0L);
        sqLiteStatement.a(3, model.type);
        sqLiteStatement.a(4, model.order);
        Long timestamp = model.createdTs;
        // A null createdTs is written as 0, not SQL NULL, and userEditedTs and statusFlag below do
        // the same; a model never given a createdTs stores 0 at position 5.
        if (timestamp != null) {
            sqLiteStatement.b(5, timestamp);
        } else {
            sqLiteStatement.a(5, 0L);
        }

        timestamp = model.userEditedTs;
        if (timestamp != null) {
            sqLiteStatement.b(6, timestamp);
        } else {
            sqLiteStatement.a(6, 0L);
        }

        Integer statusFlag = model.statusFlag;
        if (statusFlag != null) {
            sqLiteStatement.b(7, statusFlag);
        } else {
            sqLiteStatement.a(7, 0L);
        }

        boolean active = model.active;
        sqLiteStatement.a(8, active ? 1L : 0L);
        sqLiteStatement.a(9, model.id);
    }

    @Override
    public final void d(DatabaseStatement sqLiteStatement, MWarningSign model) {
        // Eight positions, matching the INSERT from r(): the id at 1, then the other seven columns
        // at 2 to 8 through the offset method with start 1.
        sqLiteStatement.a(1, model.id);
        a(sqLiteStatement, model, 1);
    }

    // Binds only the primary key
    @Override
    public final void a(DatabaseStatement sqLiteStatement, MWarningSign model) {
        sqLiteStatement.a(1, model.id);
    }

    @Override
    public final void a(ContentValues contentValues, MWarningSign model) {
        boolean transmitted = model.transmitted;
        // The table declares these columns INTEGER, so booleans are stored as 1 or 0.
        contentValues.put("`transmitted`", transmitted ? 1 : 0);
        contentValues.put("`type`", model.type);
        contentValues.put("`order`", model.order);
        Long timestamp = model.createdTs;
        if (timestamp != null) {
            contentValues.put("`createdTs`", timestamp);
        } else {
            contentValues.put("`createdTs`", (Long) 0L);
        }

        timestamp = model.userEditedTs;
        if (timestamp != null) {
            contentValues.put("`userEditedTs`", timestamp);
        } else {
            contentValues.put("`userEditedTs`", (Long) 0L);
        }

        Integer statusFlag = model.statusFlag;
        if (statusFlag != null) {
            contentValues.put("`statusFlag`", statusFlag);
        } else {
            // An Integer 0 here, where the statement writers use 0L for the same null case.
            contentValues.put("`statusFlag`", 0);
        }

        boolean active = model.active;
        contentValues.put("`active`", active ? 1 : 0);
    }

    /**
     * start shifts every position. With 0, the seven non-key columns land at 1 to 7, the
     * placeholders of the id-less INSERT from w(). With 1, as d(statement, model) passes, they
     * land at 2 to 8 after the id.
     */
    @Override
    public final void a(DatabaseStatement sqLiteStatement, MWarningSign model, int start) {
        boolean transmitted = model.transmitted;
        sqLiteStatement.a(start + 1, transmitted ? 1L : 0L);
        sqLiteStatement.a(start + 2, model.type);
        sqLiteStatement.a(start + 3, model.order);
        Long timestamp = model.createdTs;
        if (timestamp != null) {
            sqLiteStatement.b(start + 4, timestamp);
        } else {
            sqLiteStatement.a(start + 4, 0L);
        }

        timestamp = model.userEditedTs;
        if (timestamp != null) {
            sqLiteStatement.b(start + 5, timestamp);
        } else {
            sqLiteStatement.a(start + 5, 0L);
        }

        Integer statusFlag = model.statusFlag;
        if (statusFlag != null) {
            sqLiteStatement.b(start + 6, statusFlag);
        } else {
            sqLiteStatement.a(start + 6, 0L);
        }

        boolean active = model.active;
        sqLiteStatement.a(start + 7, active ? 1L : 0L);
    }

    @Override
    public final void a(MWarningSign model, Number id) {
        // id must not be null, because longValue is called on it.
        model.id = id.longValue();
    }

    @Override
    public final String r() {
        // Explicit-id insert with eight placeholders, filled by d(statement, model).
        return "INSERT INTO `WarningSign`(`id`,`transmitted`,`type`,`order`,`createdTs`,`userEditedTs`,`statusFlag`,`active`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String A() {
        // Nine placeholders, eight SET values then the WHERE id, all filled by b(statement,
        // model).
        return "UPDATE `WarningSign` SET `id`=?,`transmitted`=?,`type`=?,`order`=?,`createdTs`=?,`userEditedTs`=?,`statusFlag`=?,`active`=? WHERE `id`=?";
    }

    @Override
    public final String s() {
        // IF NOT EXISTS makes repeated creation harmless; with AUTOINCREMENT, SQLite gives new
        // rows ids above any used before when none is supplied.
        return "CREATE TABLE IF NOT EXISTS `WarningSign`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `type` INTEGER, `order` INTEGER, `createdTs` INTEGER, `userEditedTs` INTEGER, `statusFlag` INTEGER, `active` INTEGER)";
    }

    @Override
    public final String w() {
        // Omits id so the database assigns it; its seven placeholders match a(statement, model,
        // 0).
        return "INSERT INTO `WarningSign`(`transmitted`,`type`,`order`,`createdTs`,`userEditedTs`,`statusFlag`,`active`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String u() {
        // One placeholder, the key, as set by the key-only statement method above.
        return "DELETE FROM `WarningSign` WHERE `id`=?";
    }

    @Override
    public final MWarningSign j() {
        return new MWarningSign();
    }

    @Override
    public final void a(FlowCursor cursor, MWarningSign model) {
        model.id = cursor.d("id");
        int transmittedIndex = cursor.getColumnIndex("transmitted");
        // A boolean column gets false when the cursor lacks it (index -1) or holds NULL, so rows
        // read with fewer columns still load; active below follows the same rule.
        if (transmittedIndex != -1 && !cursor.isNull(transmittedIndex)) {
            model.transmitted = cursor.a(transmittedIndex);
        } else {
            model.transmitted = false;
        }

        model.type = cursor.c("type");
        model.order = cursor.c("order");
        model.createdTs = cursor.a("createdTs", 0L);
        model.userEditedTs = cursor.a("userEditedTs", 0L);
        model.statusFlag = cursor.a("statusFlag", 0);
        int activeIndex = cursor.getColumnIndex("active");
        if (activeIndex != -1 && !cursor.isNull(activeIndex)) {
            model.active = cursor.a(activeIndex);
        } else {
            model.active = false;
        }

        // Called with the translation table's writable database while the row loads; its return
        // value is not kept.
        model.getTranslations(FlowManager.getWritableDatabaseForTable(MWarningSignTranslation.class));
    }

    @Override
    public final boolean a(MWarningSign model, DatabaseWrapper wrapper) {
        // Returns false without querying when id is 0 or below, as for a new model with id 0.
        // Otherwise it counts rows matching b(model) and reports whether the count query has data.
        return model.id > 0L && SQLite.selectCountOf().from(MWarningSign.class).where(new SQLOperator[]{this.b(model)}).hasData(wrapper);
    }

    @Override
    public final long e(MWarningSign model, DatabaseWrapper wrapper) {
        // The inherited result is taken before the translations are handled, so the returned value
        // belongs to the warning sign, not to translation rows.
        long id = super.e(model, wrapper);

        if (model.getTranslations(wrapper) != null) {
            FlowManager.getModelAdapter(MWarningSignTranslation.class).d(model.getTranslations(wrapper), wrapper);
        }
        return id;
    }

    @Override
    public final long g(MWarningSign model) {
        long id = super.g(model);

        // Without a wrapper argument, the translation table's writable database is looked up and
        // given to getTranslations.
        DatabaseWrapper translationWrapper = FlowManager.getWritableDatabaseForTable(MWarningSignTranslation.class);
        if (model.getTranslations(translationWrapper) != null) {
            FlowManager.getModelAdapter(MWarningSignTranslation.class).b(model.getTranslations(translationWrapper));
        }
        return id;
    }

    @Override
    public final boolean h(MWarningSign model, DatabaseWrapper wrapper) {
        boolean update = super.h(model, wrapper);

        if (model.getTranslations(wrapper) != null) {
            FlowManager.getModelAdapter(MWarningSignTranslation.class).c(model.getTranslations(wrapper), wrapper);
        }
        return update;
    }

    @Override
    public final boolean h(MWarningSign model) {
        boolean update = super.h(model);

        DatabaseWrapper translationWrapper = FlowManager.getWritableDatabaseForTable(MWarningSignTranslation.class);
        if (model.getTranslations(translationWrapper) != null) {
            FlowManager.getModelAdapter(MWarningSignTranslation.class).c(model.getTranslations(translationWrapper));
        }
        return update;
    }

    @Override
    public final boolean f(MWarningSign model, DatabaseWrapper wrapper) {
        boolean insert = super.f(model, wrapper);

        if (model.getTranslations(wrapper) != null) {
            FlowManager.getModelAdapter(MWarningSignTranslation.class).b(model.getTranslations(wrapper), wrapper);
        }
        return insert;
    }

    @Override
    public final boolean i(MWarningSign model) {
        boolean insert = super.i(model);

        DatabaseWrapper translationWrapper = FlowManager.getWritableDatabaseForTable(MWarningSignTranslation.class);
        if (model.getTranslations(translationWrapper) != null) {
            FlowManager.getModelAdapter(MWarningSignTranslation.class).d(model.getTranslations(translationWrapper));
        }
        return insert;
    }

    @Override
    public final boolean c(MWarningSign model, DatabaseWrapper wrapper) {
        // The inherited call comes first, then the translations go to the translation adapter with
        // the same wrapper. Last, the field is cleared so the model stops holding that list.
        boolean delete = super.c(model, wrapper);

        if (model.getTranslations(wrapper) != null) {
            FlowManager.getModelAdapter(MWarningSignTranslation.class).a(model.getTranslations(wrapper), wrapper);
        }

        model.translations = null;
        return delete;
    }

    @Override
    public final boolean d(MWarningSign model) {
        // Same order as the wrapper variant, using the translation table's writable database
        // instead.
        boolean delete = super.d(model);

        DatabaseWrapper translationWrapper = FlowManager.getWritableDatabaseForTable(MWarningSignTranslation.class);
        if (model.getTranslations(translationWrapper) != null) {
            FlowManager.getModelAdapter(MWarningSignTranslation.class).a(model.getTranslations(translationWrapper));
        }

        model.translations = null;
        return delete;
    }
}
