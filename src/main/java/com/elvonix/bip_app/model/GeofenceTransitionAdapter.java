/*
 * Maps MGeofenceTransition objects to rows of the GeofenceTransition table for DBFlow. The static
 * properties name the seven columns for building queries. The SQL strings and the binding methods
 * share one column order: id, transmitted, timestamp, transitionType, debugInfo, processed,
 * place_id. transmitted is turned into 0 or 1 inline, while processed goes through the
 * BooleanConverter taken from the database holder. The place link is stored only as place_id, a
 * foreign key to the MLocationLabel table. On each read, a separate query loads the matching
 * label.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class GeofenceTransitionAdapter
        extends ModelAdapter<MGeofenceTransition>
{
    public static final Property<Long> idProperty = new Property<>(MGeofenceTransition.class, "id");

    public static final Property<Boolean> transmittedProperty = new Property<>(MGeofenceTransition.class, "transmitted");

    public static final Property<Long> timestampProperty = new Property<>(MGeofenceTransition.class, "timestamp");

    public static final Property<Integer> transitionTypeProperty = new Property<>(MGeofenceTransition.class, "transitionType");

    public static final Property<String> debugInfoProperty = new Property<>(MGeofenceTransition.class, "debugInfo");

    /**
     * processed is declared as Integer in the database and Boolean in the model, which matches the
     * booleanConverter used when binding and reading it.
     */
    public static final TypeConvertedProperty<Integer, Boolean> processedProperty = new TypeConvertedProperty<>(MGeofenceTransition.class, "processed", true, new ModelAdapterFinder());

    public static final Property<Long> placeIdProperty = new Property<>(MGeofenceTransition.class, "place_id");

    /**
     * The order here follows the table's column order from id through place_id.
     */
    public static final IProperty[] allColumnProperties = { idProperty, transmittedProperty, timestampProperty, transitionTypeProperty, debugInfoProperty, processedProperty, placeIdProperty };
    /**
     * Used only for processed; transmitted is converted by hand in each binding method.
     */
    final BooleanConverter booleanConverter;

    /**
     * The holder is asked for the converter registered for Boolean; the cast fails if that
     * converter is not a BooleanConverter.
     */
    public GeofenceTransitionAdapter(DatabaseHolder paramDatabaseConfig, DatabaseDefinition paramDatabaseHolder)
    {
        super(paramDatabaseHolder);
        this.booleanConverter = (BooleanConverter) paramDatabaseConfig.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final ModelSaver<MGeofenceTransition> p()
    {
        // An auto-increment saver fits the id column, which SQLite fills through AUTOINCREMENT
        // when the id-less insert is used.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String s()
    {
        // The referenced table name is looked up from FlowManager at runtime, and ON DELETE NO
        // ACTION means deleting a label does not touch transitions that point to it.
        return "CREATE TABLE IF NOT EXISTS `GeofenceTransition`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `timestamp` INTEGER, `transitionType` INTEGER, `debugInfo` TEXT, `processed` INTEGER, `place_id` INTEGER, FOREIGN KEY(`place_id`) REFERENCES " + FlowManager.getTableName(MLocationLabel.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final Class<MGeofenceTransition> e()
    {
        return MGeofenceTransition.class;
    }

    @Override
    public final String a()
    {
        return "`GeofenceTransition`";
    }

    @Override
    public final MGeofenceTransition j()
    {
        return new MGeofenceTransition();
    }

    @Override
    public final String r() {
        // This insert has seven placeholders and includes id, so the caller's id value is stored
        // as is.
        return "INSERT INTO `GeofenceTransition`(`id`,`transmitted`,`timestamp`,`transitionType`,`debugInfo`,`processed`,`place_id`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String w() {
        // This insert leaves out id, so SQLite assigns the next AUTOINCREMENT value; its six
        // placeholders are filled by positions 1 to 6.
        return "INSERT INTO `GeofenceTransition`(`transmitted`,`timestamp`,`transitionType`,`debugInfo`,`processed`,`place_id`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String u()
    {
        // Its single placeholder is filled by the id-only binder further down.
        return "DELETE FROM `GeofenceTransition` WHERE `id`=?";
    }

    @Override
    public final String A()
    {
        // The statement has eight placeholders: seven SET values, then id again for the WHERE
        // clause.
        return "UPDATE `GeofenceTransition` SET `id`=?,`transmitted`=?,`timestamp`=?,`transitionType`=?,`debugInfo`=?,`processed`=?,`place_id`=? WHERE `id`=?";
    }

    @Override
    public final void b(DatabaseStatement paramStatementBinder, MGeofenceTransition paramMGeofenceTransition) {
        // Fills all eight update placeholders in column order, so a change to the UPDATE string
        // has to be matched here.
        int i = 1;
        paramStatementBinder.a(i, paramMGeofenceTransition.id);

        int j = 2;
        long l = 0L;
        // transmitted is a primitive flag stored as 1 for true and 0 for false.
        if (paramMGeofenceTransition.transmitted) {
            l = 1L;
        }
        paramStatementBinder.a(j, l);

        paramStatementBinder.a(3, paramMGeofenceTransition.timestamp);

        paramStatementBinder.a(4, paramMGeofenceTransition.transitionType);

        paramStatementBinder.b(5, paramMGeofenceTransition.debugInfo);

        // A null processed is never converted; 0L is passed for position 6 instead, so the column
        // is not left empty by this path.
        Boolean localBoolean = paramMGeofenceTransition.processed;
        Integer localInteger = null;
        if (localBoolean != null) {
            localInteger = this.booleanConverter.getDBValue(localBoolean);
        }
        if (localInteger != null)
            paramStatementBinder.b(6, localInteger);
        else {
            paramStatementBinder.a(6, 0L);
        }

        // Only the label's id is written; the label row itself is not saved here. With no place,
        // the one-argument call is made for position 7 instead.
        MLocationLabel localMLocationLabel = paramMGeofenceTransition.place;
        if (localMLocationLabel != null) {
            long l1 = localMLocationLabel.id;
            paramStatementBinder.a(7, l1);
        } else {
            paramStatementBinder.a(7);
        }

        // the id is bound a second time for the WHERE clause of the update statement
        paramStatementBinder.a(8, paramMGeofenceTransition.id);
    }

    @Override
    public final void d(DatabaseStatement paramStatementBinder, MGeofenceTransition paramMGeofenceTransition) {
        // The id goes to position 1, and the offset helper with offset 1 fills positions 2 to 7,
        // giving all seven placeholders of the insert that includes id.
        paramStatementBinder.a(1, paramMGeofenceTransition.id);
        a(paramStatementBinder, paramMGeofenceTransition, 1);
    }

    @Override
    public final void a(DatabaseStatement paramStatementBinder, MGeofenceTransition paramMGeofenceTransition) {
        // Only the id is passed, matching the one placeholder of the DELETE statement.
        paramStatementBinder.a(1, paramMGeofenceTransition.id);
    }

    @Override
    public final void a(ContentValues paramContentValues, MGeofenceTransition paramMGeofenceTransition) {
        // i is the fallback stored for processed when it is null or the converter yields null.
        int i = 0;
        paramContentValues.put("`transmitted`", Integer.valueOf(paramMGeofenceTransition.transmitted ? 1 : 0));
        paramContentValues.put("`timestamp`", paramMGeofenceTransition.timestamp);
        paramContentValues.put("`transitionType`", Integer.valueOf(paramMGeofenceTransition.transitionType));
        paramContentValues.put("`debugInfo`", paramMGeofenceTransition.debugInfo);
        Boolean localBoolean = paramMGeofenceTransition.processed;
        Integer localInteger = null;
        if (localBoolean != null) {
            localInteger = this.booleanConverter.getDBValue(localBoolean);
        }
        // For example, processed = null stores 0, and processed = true stores whatever the
        // converter returns for true.
        paramContentValues.put("`processed`", Integer.valueOf(localInteger != null ? localInteger.intValue() : i));
        MLocationLabel localMLocationLabel = paramMGeofenceTransition.place;
        // A missing place is written as SQL NULL here, not as 0.
        if (localMLocationLabel != null)
            paramContentValues.put("`place_id`", Long.valueOf(localMLocationLabel.id));
        else
            paramContentValues.putNull("`place_id`");
    }

    @Override
    public final void a(MGeofenceTransition paramMGeofenceTransition, Number paramNumber)
    {
        // Copies the generated key back into the model after an insert, narrowing any Number to
        // long.
        paramMGeofenceTransition.id = paramNumber.longValue();
    }

    @Override
    public final Number e(MGeofenceTransition paramMGeofenceTransition)
    {
        return Long.valueOf(paramMGeofenceTransition.id);
    }

    @Override
    public final void b(ContentValues paramContentValues, MGeofenceTransition paramMGeofenceTransition) {
        // id goes in first, then the shared method adds the remaining six columns.
        paramContentValues.put("`id`", Long.valueOf(paramMGeofenceTransition.id));
        a(paramContentValues, paramMGeofenceTransition);
    }

    @Override
    public final void a(DatabaseStatement paramStatementBinder, MGeofenceTransition paramMGeofenceTransition, int paramInt) {
        // Positions are offset by paramInt. With offset 0, the six values land on 1 to 6, which
        // fits the id-less insert. With offset 1, they land on 2 to 7 after the id.
        long l = 0L;
        if (paramMGeofenceTransition.transmitted) {
            l = 1L;
        }
        paramStatementBinder.a(paramInt + 1, l);

        paramStatementBinder.a(paramInt + 2, paramMGeofenceTransition.timestamp);

        paramStatementBinder.a(paramInt + 3, paramMGeofenceTransition.transitionType);

        paramStatementBinder.b(paramInt + 4, paramMGeofenceTransition.debugInfo);

        Boolean localBoolean = paramMGeofenceTransition.processed;
        Integer localInteger = null;
        if (localBoolean != null) {
            localInteger = this.booleanConverter.getDBValue(localBoolean);
        }
        if (localInteger != null)
            paramStatementBinder.b(paramInt + 5, localInteger);
        else {
            // Same rule as the full binder: a null processed becomes 0.
            paramStatementBinder.a(paramInt + 5, 0L);
        }

        MLocationLabel localMLocationLabel = paramMGeofenceTransition.place;
        if (localMLocationLabel != null) {
            long l1 = localMLocationLabel.id;
            paramStatementBinder.a(paramInt + 6, l1);
        } else {
            paramStatementBinder.a(paramInt + 6);
        }
    }

    @Override
    public final OperatorGroup b(MGeofenceTransition paramMGeofenceTransition) {
        // The condition matches a single row by primary key, and the existence check below relies
        // on it.
        OperatorGroup localConditionGroup = OperatorGroup.clause();
        localConditionGroup.and(idProperty.eq(Long.valueOf(paramMGeofenceTransition.id)));
        return localConditionGroup;
    }

    @Override
    public final void a(FlowCursor paramCursorReader, MGeofenceTransition paramMGeofenceTransition) {
        // id is read by column name with no null check, unlike the other columns below.
        paramMGeofenceTransition.id = paramCursorReader.d("id");
        int j = paramCursorReader.getColumnIndex("transmitted");
        // A missing transmitted column or a NULL value reads as false.
        if ((j != -1) && (!paramCursorReader.isNull(j)))
            paramMGeofenceTransition.transmitted = paramCursorReader.a(j);
        else {
            paramMGeofenceTransition.transmitted = false;
        }

        // timestamp falls back to null when the column is absent or empty.
        paramMGeofenceTransition.timestamp = paramCursorReader.a("timestamp", (Long)null);

        paramMGeofenceTransition.transitionType = paramCursorReader.c("transitionType");

        paramMGeofenceTransition.debugInfo = paramCursorReader.e("debugInfo");

        // A missing or NULL processed column is handled as if 0 were stored, so the model gets the
        // converter's value for 0 rather than null.
        int k = paramCursorReader.getColumnIndex("processed");
        if ((k != -1) && (!paramCursorReader.isNull(k))) {
            int m = paramCursorReader.getInt(k);
            Integer localInteger1 = Integer.valueOf(m);
            Boolean localBoolean = this.booleanConverter.getModelValue(localInteger1);
            paramMGeofenceTransition.processed = localBoolean;
        } else {
            Integer localInteger2 = Integer.valueOf(0);
            Boolean localBoolean = this.booleanConverter.getModelValue(localInteger2);
            paramMGeofenceTransition.processed = localBoolean;
        }

        // When place_id is set, a separate select on MLocationLabel by that id runs for each
        // loaded row, so reading many transitions issues one extra query per row.
        int n = paramCursorReader.getColumnIndex("place_id");
        if ((n != -1) && (!paramCursorReader.isNull(n)))
        {
            // The query starts with no conditions, and the id condition is added by the and() call
            // below.
            SQLOperator[] arrayOfSQLCondition = new SQLOperator[0];
            Where localModelQueriable = SQLite.select().from(MLocationLabel.class).where(arrayOfSQLCondition);
            long l = paramCursorReader.getLong(n);
            localModelQueriable.and(LocationLabelAdapter.idColumn.eq(Long.valueOf(l)));
            paramMGeofenceTransition.place = ((MLocationLabel)localModelQueriable.querySingle());
        } else {
            paramMGeofenceTransition.place = null;
        }
    }

    @Override
    public final boolean a(MGeofenceTransition paramMGeofenceTransition, DatabaseWrapper paramDatabaseWrapper)
    {
        boolean bool = false;

        // Any id of 0 or below counts as not saved, and no query is made. Only a positive id leads
        // to a count query on the primary key.
        long l = paramMGeofenceTransition.id;
        long l1 = 0L;
        if (l > l1) {
            SQLOperator[] arrayOfSQLCondition = new SQLOperator[1];
            OperatorGroup localSQLCondition = b(paramMGeofenceTransition);
            arrayOfSQLCondition[0] = localSQLCondition;
            bool = SQLite.selectCountOf().from(MGeofenceTransition.class).where(arrayOfSQLCondition).hasData(paramDatabaseWrapper);
        }

        return bool;
    }
}
