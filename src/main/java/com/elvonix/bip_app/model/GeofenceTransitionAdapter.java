package com.elvonix.bip_app.model;

import android.content.ContentValues;

import c.f.a.a.e.a.a.a_2;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Maps MGeofenceTransition to the `GeofenceTransition` table. The column logic appears in
 * b(binder), a(binder, model, int) and a(ContentValues), so a column change must be made in all
 * three.
 */
public final class GeofenceTransitionAdapter
        extends com.raizlabs.android.dbflow.structure.h_2<MGeofenceTransition>
{
    public static final c.f.a.a.e.a.a.b_2<Long> idProperty = new c.f.a.a.e.a.a.b_2<>(MGeofenceTransition.class, "id");

    public static final c.f.a.a.e.a.a.b_2<Boolean> transmittedProperty = new c.f.a.a.e.a.a.b_2<>(MGeofenceTransition.class, "transmitted");

    public static final c.f.a.a.e.a.a.b_2<Long> timestampProperty = new c.f.a.a.e.a.a.b_2<>(MGeofenceTransition.class, "timestamp");

    public static final c.f.a.a.e.a.a.b_2<Integer> transitionTypeProperty = new c.f.a.a.e.a.a.b_2<>(MGeofenceTransition.class, "transitionType");

    public static final c.f.a.a.e.a.a.b_2<String> debugInfoProperty = new c.f.a.a.e.a.a.b_2<>(MGeofenceTransition.class, "debugInfo");

    public static final c.f.a.a.e.a.a.c_2<Integer, Boolean> processedProperty = new c.f.a.a.e.a.a.c_2<>(MGeofenceTransition.class, "processed", true, new ModelAdapterFinder());

    public static final c.f.a.a.e.a.a.b_2<Long> placeIdProperty = new c.f.a.a.e.a.a.b_2<>(MGeofenceTransition.class, "place_id");

    /**
     * Same column order as the CREATE and INSERT statements below.
     */
    public static final a_2[] allColumnProperties = { idProperty, transmittedProperty, timestampProperty, transitionTypeProperty, debugInfoProperty, processedProperty, placeIdProperty };
    final c.f.a.a.b.c_2 booleanConverter;

    public GeofenceTransitionAdapter(com.raizlabs.android.dbflow.config.d_2 paramDatabaseConfig, com.raizlabs.android.dbflow.config.c_2 paramDatabaseHolder)
    {
        super(paramDatabaseHolder);
        // Fetched once here and used to write and read the nullable `processed` column.
        this.booleanConverter = (c.f.a.a.b.c_2) paramDatabaseConfig.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final c.f.a.a.e.d.c_2<MGeofenceTransition> p()
    {
        return new c.f.a.a.e.d.a_2<>();
    }

    @Override
    public final String s()
    {
        // The name of the referenced label table is looked up at run time instead of being written
        // into the statement.
        return "CREATE TABLE IF NOT EXISTS `GeofenceTransition`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `timestamp` INTEGER, `transitionType` INTEGER, `debugInfo` TEXT, `processed` INTEGER, `place_id` INTEGER, FOREIGN KEY(`place_id`) REFERENCES " + FlowManager.f(MLocationLabel.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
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
        // Full insert with an explicit id. d() binds for this statement.
        return "INSERT INTO `GeofenceTransition`(`id`,`transmitted`,`timestamp`,`transitionType`,`debugInfo`,`processed`,`place_id`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String w() {
        // Insert without `id`, so SQLite assigns it through AUTOINCREMENT.
        return "INSERT INTO `GeofenceTransition`(`transmitted`,`timestamp`,`transitionType`,`debugInfo`,`processed`,`place_id`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String u()
    {
        return "DELETE FROM `GeofenceTransition` WHERE `id`=?";
    }

    @Override
    public final String A()
    {
        // Eight placeholders: seven column values, then the id again for the WHERE clause.
        return "UPDATE `GeofenceTransition` SET `id`=?,`transmitted`=?,`timestamp`=?,`transitionType`=?,`debugInfo`=?,`processed`=?,`place_id`=? WHERE `id`=?";
    }

    @Override
    public final void b(com.raizlabs.android.dbflow.structure.a.g_2 paramStatementBinder, MGeofenceTransition paramMGeofenceTransition) {
        int i = 1;
        paramStatementBinder.a(i, paramMGeofenceTransition.id);

        int j = 2;
        long l = 0L;
        // Stored as 0 or 1 directly, without the type converter.
        if (paramMGeofenceTransition.transmitted) {
            l = 1L;
        }
        paramStatementBinder.a(j, l);

        paramStatementBinder.a(3, paramMGeofenceTransition.timestamp);

        paramStatementBinder.a(4, paramMGeofenceTransition.transitionType);

        paramStatementBinder.b(5, paramMGeofenceTransition.debugInfo);

        Boolean localBoolean = paramMGeofenceTransition.processed;
        Integer localInteger = null;
        if (localBoolean != null) {
            localInteger = this.booleanConverter.a(localBoolean);
        }
        // A null `processed` is written as 0, so it reads back as the converter's value for 0 and
        // never as null.
        if (localInteger != null)
            paramStatementBinder.b(6, localInteger);
        else {
            paramStatementBinder.a(6, 0L);
        }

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
    public final void d(com.raizlabs.android.dbflow.structure.a.g_2 paramStatementBinder, MGeofenceTransition paramMGeofenceTransition) {
        paramStatementBinder.a(1, paramMGeofenceTransition.id);
        a(paramStatementBinder, paramMGeofenceTransition, 1);
    }

    @Override
    public final void a(com.raizlabs.android.dbflow.structure.a.g_2 paramStatementBinder, MGeofenceTransition paramMGeofenceTransition) {
        paramStatementBinder.a(1, paramMGeofenceTransition.id);
    }

    @Override
    public final void a(ContentValues paramContentValues, MGeofenceTransition paramMGeofenceTransition) {
        int i = 0;
        paramContentValues.put("`transmitted`", Integer.valueOf(paramMGeofenceTransition.transmitted ? 1 : 0));
        paramContentValues.put("`timestamp`", paramMGeofenceTransition.timestamp);
        paramContentValues.put("`transitionType`", Integer.valueOf(paramMGeofenceTransition.transitionType));
        paramContentValues.put("`debugInfo`", paramMGeofenceTransition.debugInfo);
        Boolean localBoolean = paramMGeofenceTransition.processed;
        Integer localInteger = null;
        if (localBoolean != null) {
            localInteger = this.booleanConverter.a(localBoolean);
        }
        // Same rule as the binders: a missing converted value is stored as 0.
        paramContentValues.put("`processed`", Integer.valueOf(localInteger != null ? localInteger.intValue() : i));
        MLocationLabel localMLocationLabel = paramMGeofenceTransition.place;
        if (localMLocationLabel != null)
            paramContentValues.put("`place_id`", Long.valueOf(localMLocationLabel.id));
        else
            paramContentValues.putNull("`place_id`");
    }

    @Override
    public final void a(MGeofenceTransition paramMGeofenceTransition, Number paramNumber)
    {
        // Copies a generated key into the model, for example a new row id of 42 becomes id = 42.
        paramMGeofenceTransition.id = paramNumber.longValue();
    }

    @Override
    public final Number e(MGeofenceTransition paramMGeofenceTransition)
    {
        return Long.valueOf(paramMGeofenceTransition.id);
    }

    @Override
    public final void b(ContentValues paramContentValues, MGeofenceTransition paramMGeofenceTransition) {
        paramContentValues.put("`id`", Long.valueOf(paramMGeofenceTransition.id));
        a(paramContentValues, paramMGeofenceTransition);
    }

    @Override
    public final void a(com.raizlabs.android.dbflow.structure.a.g_2 paramStatementBinder, MGeofenceTransition paramMGeofenceTransition, int paramInt) {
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
            localInteger = this.booleanConverter.a(localBoolean);
        }
        if (localInteger != null)
            paramStatementBinder.b(paramInt + 5, localInteger);
        else {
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
    public final c.f.a.a.e.a.q b(MGeofenceTransition paramMGeofenceTransition) {
        c.f.a.a.e.a.q localConditionGroup = c.f.a.a.e.a.q.n();
        localConditionGroup.a(idProperty.b(Long.valueOf(paramMGeofenceTransition.id)));
        return localConditionGroup;
    }

    @Override
    public final void a(com.raizlabs.android.dbflow.structure.a.j paramCursorReader, MGeofenceTransition paramMGeofenceTransition) {
        paramMGeofenceTransition.id = paramCursorReader.d("id");
        int j = paramCursorReader.getColumnIndex("transmitted");
        // A missing or NULL column reads as false.
        if ((j != -1) && (!paramCursorReader.isNull(j)))
            paramMGeofenceTransition.transmitted = paramCursorReader.a(j);
        else {
            paramMGeofenceTransition.transmitted = false;
        }

        paramMGeofenceTransition.timestamp = paramCursorReader.a("timestamp", (Long)null);

        paramMGeofenceTransition.transitionType = paramCursorReader.c("transitionType");

        paramMGeofenceTransition.debugInfo = paramCursorReader.e("debugInfo");

        int k = paramCursorReader.getColumnIndex("processed");
        // A NULL `processed` is read as if it were 0, which mirrors how it is written.
        if ((k != -1) && (!paramCursorReader.isNull(k))) {
            int m = paramCursorReader.getInt(k);
            Integer localInteger1 = Integer.valueOf(m);
            Boolean localBoolean = this.booleanConverter.a(localInteger1);
            paramMGeofenceTransition.processed = localBoolean;
        } else {
            Integer localInteger2 = Integer.valueOf(0);
            Boolean localBoolean = this.booleanConverter.a(localInteger2);
            paramMGeofenceTransition.processed = localBoolean;
        }

        int n = paramCursorReader.getColumnIndex("place_id");
        // Each row with a place_id runs one more query to load its MLocationLabel.
        if ((n != -1) && (!paramCursorReader.isNull(n)))
        {
            c.f.a.a.e.a.s[] arrayOfSQLCondition = new c.f.a.a.e.a.s[0];
            c.f.a.a.e.a.y localModelQueriable = c.f.a.a.e.a.t.a().a(MLocationLabel.class).a(arrayOfSQLCondition);
            long l = paramCursorReader.getLong(n);
            localModelQueriable.a(LocationLabelAdapter.idColumn.b(Long.valueOf(l)));
            paramMGeofenceTransition.place = ((MLocationLabel)localModelQueriable.j());
        } else {
            paramMGeofenceTransition.place = null;
        }
    }

    @Override
    public final boolean a(MGeofenceTransition paramMGeofenceTransition, com.raizlabs.android.dbflow.structure.a.i paramDatabaseWrapper)
    {
        boolean bool = false;

        long l = paramMGeofenceTransition.id;
        long l1 = 0L;
        // Ids of 0 or below skip the query and count as not existing, because AUTOINCREMENT ids
        // start at 1.
        if (l > l1) {
            c.f.a.a.e.a.s[] arrayOfSQLCondition = new c.f.a.a.e.a.s[1];
            c.f.a.a.e.a.q localSQLCondition = b(paramMGeofenceTransition);
            arrayOfSQLCondition[0] = localSQLCondition;
            bool = c.f.a.a.e.a.t.b().a(MGeofenceTransition.class).a(arrayOfSQLCondition).d(paramDatabaseWrapper);
        }

        return bool;
    }
}
