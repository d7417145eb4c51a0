/*
 * Maps MLocation objects to and from a `Location` table. It supplies the table's SQL (create, two
 * insert forms, update, delete by id), fills ContentValues or bound statements from a model, and
 * rebuilds a model from a cursor row. The statement-binding methods share one column order, so
 * each helper's placeholder positions must line up with the SQL strings they serve. The id is an
 * autoincrement primary key, and an id of zero or less counts as never saved.
 */
package com.elvonix.bip_app.model.depricated;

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

// Adapter mapping MLocation to the `Location` table.
public final class LocationTable extends ModelAdapter<MLocation>
{
    /**
     * Column handles for queries, one per table column, named after the MLocation fields they map.
     */
    public static final Property<Long> idProperty = new Property<Long>(MLocation.class, "id");

    public static final Property<Boolean> transmittedProperty = new Property<Boolean>(MLocation.class, "transmitted");

    public static final Property<Double> longitudeProperty = new Property<Double>(MLocation.class, "longitude");

    public static final Property<Double> latitudeProperty = new Property<Double>(MLocation.class, "latitude");

    public static final Property<Double> altitudeProperty = new Property<Double>(MLocation.class, "altitude");

    public static final Property<Float> accuracyProperty = new Property<Float>(MLocation.class, "accuracy");

    public static final Property<Float> speedProperty = new Property<Float>(MLocation.class, "speed");

    public static final Property<String> debugInfoProperty = new Property<String>(MLocation.class, "debugInfo");

    public static final Property<Long> dataTsProperty = new Property<Long>(MLocation.class, "dataTs");

    public static final Property<Boolean> processedProperty = new Property<Boolean>(MLocation.class, "processed");

    /**
     * Same order as the columns in the full insert and the update SET list.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, transmittedProperty, longitudeProperty, latitudeProperty, altitudeProperty, accuracyProperty, speedProperty, debugInfoProperty, dataTsProperty, processedProperty};

    @Override
    public final Class<MLocation> e()
    {
        return MLocation.class;
    }

    // Quoted table name.
    @Override
    public final String a()
    {
        return "`Location`";
    }

    // Insert including the id column.
    @Override
    public final String r()
    {
        // Ten placeholders, filled by d() with the id at 1 and the other columns at 2 to 10.
        return "INSERT INTO `Location`(`id`,`transmitted`,`longitude`,`latitude`,`altitude`,`accuracy`,`speed`,`debugInfo`,`dataTs`,`processed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String s()
    {
        // Booleans are stored as INTEGER 0/1 and timestamps as INTEGER. Float and double fields
        // both map to REAL.
        return "CREATE TABLE IF NOT EXISTS `Location`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `longitude` REAL, `latitude` REAL, `altitude` REAL, `accuracy` REAL, `speed` REAL, `debugInfo` TEXT, `dataTs` INTEGER, `processed` INTEGER)";
    }

    @Override
    public final String u()
    {
        return "DELETE FROM `Location` WHERE `id`=?";
    }

    // Insert without the id column, letting it autoincrement.
    @Override
    public final String w()
    {
        // Nine placeholders. With start 0, the offset binder fills exactly positions 1 to 9.
        return "INSERT INTO `Location`(`transmitted`,`longitude`,`latitude`,`altitude`,`accuracy`,`speed`,`debugInfo`,`dataTs`,`processed`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String A()
    {
        // Eleven placeholders: ten SET values and the id in the WHERE clause at position 11, as
        // bound by b().
        return "UPDATE `Location` SET `id`=?,`transmitted`=?,`longitude`=?,`latitude`=?,`altitude`=?,`accuracy`=?,`speed`=?,`debugInfo`=?,`dataTs`=?,`processed`=? WHERE `id`=?";
    }

    @Override
    public final void a(ContentValues contentValues, MLocation model)
    {
        // true is written as 1 and false as 0, which the cursor reader turns back into booleans.
        contentValues.put("`transmitted`", model.transmitted ?(Integer) 1: 0);
        contentValues.put("`longitude`", model.longitude);
        contentValues.put("`latitude`", model.latitude);
        contentValues.put("`altitude`", model.altitude);
        contentValues.put("`accuracy`", model.accuracy);
        contentValues.put("`speed`", model.speed);
        contentValues.put("`debugInfo`", model.debugInfo);
        // The timestamp and processed flag go through accessors, unlike the public fields above.
        contentValues.put("`dataTs`", model.getDataTs());
        contentValues.put("`processed`", model.isProcessed() ?(Integer) 1: 0);
    }

    @Override
    public final void b(ContentValues contentValues, MLocation model)
    {
        // The id is added first, then the shared column writer supplies the rest, so both
        // ContentValues forms list the same non-id columns.
        contentValues.put("`id`", model.id);
        a(contentValues, model);
    }

    // Binds all columns except the id, starting after the given offset.
    @Override
    public final void a(DatabaseStatement statementBinder, MLocation model, int start)
    {
        // Every position is start plus a fixed step. With start 1 (as in b() and d()), transmitted
        // lands at 2 and processed at 10.
        statementBinder.a(start + 1, model.transmitted ?(long) 1: 0);
        statementBinder.a(start + 2, model.longitude);
        statementBinder.a(start + 3, model.latitude);
        statementBinder.a(start + 4, model.altitude);
        statementBinder.a(start + 5, model.accuracy);
        statementBinder.a(start + 6, model.speed);
        statementBinder.b(start + 7, model.debugInfo);
        statementBinder.a(start + 8, model.getDataTs());
        statementBinder.a(start + 9, model.isProcessed() ? (long) 1 : 0);
    }

    // Binds all columns followed by the id for the WHERE clause of the update statement.
    @Override
    public final void b(DatabaseStatement statementBinder, MLocation model)
    {
        statementBinder.a(1, model.id);
        a(statementBinder, model, 1);
        // The eleventh placeholder is the WHERE `id`=? of the update.
        statementBinder.a(11, model.id);
    }

    public LocationTable(DatabaseDefinition databaseDefinition)
    {
        super(databaseDefinition);
    }

    @Override
    public final void d(DatabaseStatement statementBinder, MLocation model)
    {
        // Fills the full insert: id at position 1, then the remaining nine columns at 2 to 10 via
        // start 1.
        statementBinder.a(1, model.id);
        a(statementBinder, model, 1);
    }

    @Override
    public final void a(DatabaseStatement statementBinder, MLocation model)
    {
        // The only placeholder in the delete-by-id statement.
        statementBinder.a(1, model.id);
    }

    // A row exists if the id is set and a matching row is found.
    @Override
    public final boolean a(MLocation model, DatabaseWrapper wrapper)
    {
        // The id check short-circuits: an unsaved model with id 0 returns false without querying
        // the database.
        return model.id > 0 && SQLite.selectCountOf().from(MLocation.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup b(MLocation model)
    {
        OperatorGroup clause = OperatorGroup.clause();
        // The single id equality clause used by the existence check above.
        clause.and(idProperty.eq(Long.valueOf(model.id)));
        return clause;
    }

    @Override
    public final void a(MLocation model, Number id)
    {
        // Takes a generated id as any Number and stores it as a long.
        model.id = id.longValue();
    }

    @Override
    public final Number e(MLocation model)
    {
        return model.id;
    }

    @Override
    public final MLocation j()
    {
        // Blank instance that the cursor reader then fills.
        return new MLocation();
    }

    @Override
    public final void a(FlowCursor cursorReader, MLocation model)
    {
        model.id = cursorReader.d("id");
        // A column missing from the result (index -1) or holding NULL yields false instead of
        // failing. This lets partial projections still load.
        int index = cursorReader.getColumnIndex("transmitted");
        if (index != -1 && !cursorReader.isNull(index)) {
            model.transmitted = cursorReader.a(index);
        } else {
            model.transmitted = false;
        }
        // The remaining columns are read by name.
        model.longitude = cursorReader.a("longitude");
        model.latitude = cursorReader.a("latitude");
        model.altitude = cursorReader.a("altitude");
        model.accuracy = cursorReader.b("accuracy");
        model.speed = cursorReader.b("speed");
        model.debugInfo = cursorReader.e("debugInfo");
        model.setDataTs(cursorReader.d("dataTs"));
        // Same missing-or-NULL guard as for transmitted, applied through the setter.
        index = cursorReader.getColumnIndex("processed");
        if (index != -1 && !cursorReader.isNull(index)) {
            model.setProcessed(cursorReader.a(index));
        } else {
            model.setProcessed(false);
        }
    }

    @Override
    public final ModelSaver<MLocation> p()
    {
        // Saver paired with the autoincrement primary key declared in s().
        return new AutoIncrementModelSaver<>();
    }
}
