/*
 * Maps MLocationTimeSpanDepricated objects to and from a `LocationTimeSpan` table. The table holds
 * position fields, a start/end time and two optional foreign keys to a location day and a cluster
 * center. Writes store only the referenced rows' ids, using NULL when a reference is absent. Reads
 * rebuild the model from a cursor and load each referenced object with a separate query. All
 * statement helpers share one column order, so placeholder positions must stay aligned with the
 * SQL strings.
 */
package com.elvonix.bip_app.model.depricated;

import android.content.ContentValues;

import com.elvonix.bip_app.model.LocationDayAdapter;
import com.elvonix.bip_app.model.MLocationDay;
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

// Adapter mapping MLocationTimeSpanDepricated to the `LocationTimeSpan` table.
public final class LocationTimeSpanDepricatedTable extends ModelAdapter<MLocationTimeSpanDepricated>
{
    /**
     * Column handles for queries, one per table column. The last two hold ids of referenced rows,
     * not the objects themselves.
     */
    public static final Property<Long> idProperty = new Property<Long>(MLocationTimeSpanDepricated.class, "id");

    public static final Property<Boolean> transmittedProperty = new Property<Boolean>(MLocationTimeSpanDepricated.class, "transmitted");

    public static final Property<Double> longitudeProperty = new Property<Double>(MLocationTimeSpanDepricated.class, "longitude");

    public static final Property<Double> latitudeProperty = new Property<Double>(MLocationTimeSpanDepricated.class, "latitude");

    public static final Property<Double> altitudeProperty = new Property<Double>(MLocationTimeSpanDepricated.class, "altitude");

    public static final Property<Float> accuracyProperty = new Property<Float>(MLocationTimeSpanDepricated.class, "accuracy");

    public static final Property<Float> speedProperty = new Property<Float>(MLocationTimeSpanDepricated.class, "speed");

    public static final Property<String> debugInfoProperty = new Property<String>(MLocationTimeSpanDepricated.class, "debugInfo");

    public static final Property<Long> startTimeProperty = new Property<Long>(MLocationTimeSpanDepricated.class, "startTime");

    public static final Property<Long> endTimeProperty = new Property<Long>(MLocationTimeSpanDepricated.class, "endTime");

    public static final Property<Long> locationDayIdProperty = new Property<Long>(MLocationTimeSpanDepricated.class, "locationDayId");

    public static final Property<Long> clusterCenterIdProperty = new Property<Long>(MLocationTimeSpanDepricated.class, "clusterCenterId");

    /**
     * Order matches the full insert and the update SET list.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, transmittedProperty, longitudeProperty, latitudeProperty, altitudeProperty, accuracyProperty, speedProperty, debugInfoProperty, startTimeProperty, endTimeProperty, locationDayIdProperty, clusterCenterIdProperty};

    @Override
    public final Class<MLocationTimeSpanDepricated> e()
    {
        return MLocationTimeSpanDepricated.class;
    }

    // Quoted table name.
    @Override
    public final String a()
    {
        return "`LocationTimeSpan`";
    }

    // Insert including the id column.
    @Override
    public final String r()
    {
        // Twelve placeholders, filled by d() with the id at 1 and the other eleven columns at 2 to
        // 12.
        return "INSERT INTO `LocationTimeSpan`(`id`,`transmitted`,`longitude`,`latitude`,`altitude`,`accuracy`,`speed`,`debugInfo`,`startTime`,`endTime`,`locationDayId`,`clusterCenterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String s()
    {
        // The referenced table names are looked up at runtime through FlowManager. Both foreign
        // keys use NO ACTION, so deleting or updating a referenced day or cluster center row does
        // not cascade into this table.
        return "CREATE TABLE IF NOT EXISTS `LocationTimeSpan`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `longitude` REAL, `latitude` REAL, `altitude` REAL, `accuracy` REAL, `speed` REAL, `debugInfo` TEXT, `startTime` INTEGER, `endTime` INTEGER, `locationDayId` INTEGER, `clusterCenterId` INTEGER, FOREIGN KEY(`locationDayId`) REFERENCES " + FlowManager.getTableName(MLocationDay.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`clusterCenterId`) REFERENCES " + FlowManager.getTableName(MLocationClusterCenter.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION" + ");";
    }

    @Override
    public final String u()
    {
        return "DELETE FROM `LocationTimeSpan` WHERE `id`=?";
    }

    // Insert without the id column, letting it autoincrement.
    @Override
    public final String w()
    {
        // Eleven placeholders. With start 0, the offset binder fills positions 1 to 11.
        return "INSERT INTO `LocationTimeSpan`(`transmitted`,`longitude`,`latitude`,`altitude`,`accuracy`,`speed`,`debugInfo`,`startTime`,`endTime`,`locationDayId`,`clusterCenterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String A()
    {
        // Thirteen placeholders: twelve SET values and the WHERE id at 13, matching b().
        return "UPDATE `LocationTimeSpan` SET `id`=?,`transmitted`=?,`longitude`=?,`latitude`=?,`altitude`=?,`accuracy`=?,`speed`=?,`debugInfo`=?,`startTime`=?,`endTime`=?,`locationDayId`=?,`clusterCenterId`=? WHERE `id`=?";
    }

    @Override
    public final void a(ContentValues contentValues, MLocationTimeSpanDepricated model)
    {
        // Booleans are stored as 1/0, matching how the cursor reader decodes them.
        contentValues.put("`transmitted`", model.transmitted ?(Integer) 1: 0);
        contentValues.put("`longitude`", model.longitude);
        contentValues.put("`latitude`", model.latitude);
        contentValues.put("`altitude`", model.altitude);
        contentValues.put("`accuracy`", model.accuracy);
        contentValues.put("`speed`", model.speed);
        contentValues.put("`debugInfo`", model.debugInfo);
        // Start and end times come from accessors but are stored in the startTime and endTime
        // columns.
        contentValues.put("`startTime`", model.getStart());
        contentValues.put("`endTime`", model.getEnd());

        // Only the referenced object's id is persisted. A null reference becomes an explicit NULL
        // so the foreign key column is cleared, not left out.
        if(model.locationDay != null)
        {
            contentValues.put("`locationDayId`", model.locationDay.id);
        }
        else {
            contentValues.putNull("`locationDayId`");
        }

        if(model.clusterCenter != null)
        {
            contentValues.put("`clusterCenterId`", model.clusterCenter.id);
        }
        else {
            contentValues.putNull("`clusterCenterId`");
        }
    }

    @Override
    public final void b(ContentValues contentValues, MLocationTimeSpanDepricated model)
    {
        // The id is prepended, then the shared writer adds the rest, keeping both forms in step.
        contentValues.put("`id`", model.id);
        a(contentValues, model);
    }

    // Binds all columns except the id, starting after the given offset.
    @Override
    public final void a(DatabaseStatement statementBinder, MLocationTimeSpanDepricated model, int start)
    {
        // Positions are start plus a fixed step. With start 1, transmitted lands at 2 and
        // clusterCenterId at 12.
        statementBinder.a(start + 1, model.transmitted ?(long) 1: 0);
        statementBinder.a(start + 2, model.longitude);
        statementBinder.a(start + 3, model.latitude);
        statementBinder.a(start + 4, model.altitude);
        statementBinder.a(start + 5, model.accuracy);
        statementBinder.a(start + 6, model.speed);
        statementBinder.b(start + 7, model.debugInfo);
        statementBinder.a(start + 8, model.getStart());
        statementBinder.a(start + 9, model.getEnd());
        // When a reference is null, the one-argument call is used for that position instead of an
        // id.
        if (model.locationDay != null) {
            statementBinder.a(start + 10, model.locationDay.id);
        } else {
            statementBinder.a(start + 10);
        }
        if (model.clusterCenter != null) {
            statementBinder.a(start + 11, model.clusterCenter.id);
        } else {
            statementBinder.a(start + 11);
        }
    }

    // Binds all columns followed by the id for the WHERE clause of the update statement.
    @Override
    public final void b(DatabaseStatement statementBinder, MLocationTimeSpanDepricated model)
    {
        statementBinder.a(1, model.id);
        a(statementBinder, model, 1);
        // Position 13 is the WHERE `id`=? of the update, after twelve SET values.
        statementBinder.a(13, model.id);
    }

    public LocationTimeSpanDepricatedTable(DatabaseDefinition databaseDefinition)
    {
        super(databaseDefinition);
    }

    @Override
    public final void d(DatabaseStatement statementBinder, MLocationTimeSpanDepricated model)
    {
        // Fills the full insert: id at 1, then the other eleven columns at 2 to 12.
        statementBinder.a(1, model.id);
        a(statementBinder, model, 1);
    }

    @Override
    public final void a(DatabaseStatement statementBinder, MLocationTimeSpanDepricated model)
    {
        // The only placeholder in the delete-by-id statement.
        statementBinder.a(1, model.id);
    }

    // A row exists if the id is set and a matching row is found.
    @Override
    public final boolean a(MLocationTimeSpanDepricated model, DatabaseWrapper wrapper)
    {
        // An id of zero or less returns false without a query, so unsaved models never hit the
        // database.
        return model.id > 0 && SQLite.selectCountOf().from(MLocationTimeSpanDepricated.class).where(new SQLOperator[]{b(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup b(MLocationTimeSpanDepricated model)
    {
        OperatorGroup clause = OperatorGroup.clause();
        // The id equality clause used by the existence check.
        clause.and(idProperty.eq(Long.valueOf(model.id)));
        return clause;
    }

    @Override
    public final void a(MLocationTimeSpanDepricated model, Number id)
    {
        // Stores a generated id, given as any Number, as a long.
        model.id = id.longValue();
    }

    @Override
    public final Number e(MLocationTimeSpanDepricated model)
    {
        return model.id;
    }

    @Override
    public final MLocationTimeSpanDepricated j()
    {
        // Blank instance that the cursor reader fills.
        return new MLocationTimeSpanDepricated();
    }

    @Override
    public final void a(FlowCursor cursorReader, MLocationTimeSpanDepricated model)
    {
        model.id = cursorReader.d("id");
        int index = cursorReader.getColumnIndex("transmitted");
        // A missing (-1) or NULL column gives false instead of an error.
        if (index != -1 && !cursorReader.isNull(index)) {
            model.transmitted = cursorReader.a(index);
        } else {
            model.transmitted = false;
        }
        model.longitude = cursorReader.a("longitude");
        model.latitude = cursorReader.a("latitude");
        model.altitude = cursorReader.a("altitude");
        model.accuracy = cursorReader.b("accuracy");
        model.speed = cursorReader.b("speed");
        model.debugInfo = cursorReader.e("debugInfo");

        // Both times are read as stored numbers and passed through setters.
        model.setStart(cursorReader.d("startTime"));    model.setEnd(cursorReader.d("endTime"));

        // Foreign keys are resolved by loading the referenced rows.
        index = cursorReader.getColumnIndex("locationDayId");
        // Each present foreign key triggers its own SELECT by id. Loading N rows can therefore run
        // up to 2N extra queries, and the referenced object is fetched again for every row.
        if (index != -1 && !cursorReader.isNull(index)) {
            Where where = SQLite.select().from(MLocationDay.class).where(new SQLOperator[0]);
            where.and(LocationDayAdapter.idColumn.eq(Long.valueOf(cursorReader.getLong(index))));
            // The referenced day is loaded as a full object rather than kept as a bare id.
            model.locationDay = (MLocationDay) where.querySingle();
        } else {
            model.locationDay = null;
        }
        index = cursorReader.getColumnIndex("clusterCenterId");
        // Same lookup pattern for the cluster center, keyed on that adapter's id column.
        if (index != -1 && !cursorReader.isNull(index)) {
            Where where = SQLite.select().from(MLocationClusterCenter.class).where(new SQLOperator[0]);
            where.and(LocationClusterCenterAdapter.ID.eq(Long.valueOf(cursorReader.getLong(index))));
            model.clusterCenter = (MLocationClusterCenter) where.querySingle();
            // Returning here skips the null assignment below, which runs only when the column is
            // missing or NULL.
            return;
        }
        model.clusterCenter = null;
    }

    @Override
    public final ModelSaver<MLocationTimeSpanDepricated> p()
    {
        return new AutoIncrementModelSaver<>();
    }
}
