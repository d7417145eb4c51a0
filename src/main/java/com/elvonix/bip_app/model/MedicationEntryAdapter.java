/*
 * Maps MMedicationEntry objects to and from the MedicationEntry SQLite table for DBFlow, following
 * the same pattern as the medication adapter. The entry's medication reference is stored only as
 * the medication_id foreign key column. When a row is read, that reference is rebuilt by a
 * separate select on the Medication table, so each loaded entry with a medication id costs one
 * extra query. A null value field is written as 0 and a null medication as a NULL foreign key. The
 * binders fill six positions for the full update, five for the id insert and four after the offset
 * binder's start.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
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
import com.raizlabs.android.dbflow.config.FlowManager;

public final class MedicationEntryAdapter extends ModelAdapter<MMedicationEntry> {

    public static final Property<Long> idProperty = new Property<>(MMedicationEntry.class, "id");

    public static final Property<Boolean> transmittedProperty = new Property<>(MMedicationEntry.class, "transmitted");

    public static final Property<Long> medicationIdProperty = new Property<>(MMedicationEntry.class, "medication_id");

    public static final Property<Integer> valueProperty = new Property<>(MMedicationEntry.class, "value");

    public static final Property<Long> timestampProperty = new Property<>(MMedicationEntry.class, "timestamp");

    /**
     * Column properties in CREATE TABLE order; medication_id holds the referenced MMedication's
     * id.
     */
    public static final IProperty[] allProperties = new IProperty[]{idProperty, transmittedProperty, medicationIdProperty, valueProperty, timestampProperty};

    @Override
    public final Class<MMedicationEntry> e() {
        return MMedicationEntry.class;
    }

    @Override
    public final String a() {
        return "`MedicationEntry`";
    }

    @Override
    public final void b(ContentValues contentValues, MMedicationEntry entry) {
        contentValues.put("`id`", entry.id);
        a(contentValues, entry);
    }

    @Override
    public final void a(DatabaseStatement statementBinder, MMedicationEntry entry) {
        statementBinder.a(1, entry.id);
    }

    @Override
    public final void d(DatabaseStatement statementBinder, MMedicationEntry entry) {
        // Position 1 is the id; the offset binder with start 1 then fills 2 to 5, matching the
        // five placeholders of the INSERT that names id.
        statementBinder.a(1, entry.id);
        a(statementBinder, entry, 1);
    }

    @Override public final void b(DatabaseStatement statementBinder, MMedicationEntry entry) {

        statementBinder.a(1, entry.id);
        statementBinder.a(2, entry.transmitted ? 1L : 0L);
        // Only the referenced medication's id is stored; a null medication takes the branch that
        // passes position 3 alone.
        if (entry.medication != null) {
            statementBinder.a(3, entry.medication.id);
        } else {
            statementBinder.a(3);
        }
        Integer __value__ = entry.value;
        // A null value is written as 0, so a stored 0 cannot be told apart from a missing value
        // when it is read back.
        if (__value__ != null){
            statementBinder.b(4, __value__);
        } else {
            statementBinder.a(4, 0L);
        }
        statementBinder.a(5, entry.getTimestamp());
        // Position 6 repeats the id for the WHERE clause of the UPDATE text, after the five SET
        // columns.
        statementBinder.a(6, entry.id);
    }


    @Override
    public final boolean a(MMedicationEntry entry, DatabaseWrapper wrapper) {
        // Returns false for ids of zero or below without a query; otherwise checks for a
        // MedicationEntry row with this id.
        return entry.id > 0 && SQLite.selectCountOf().from(MMedicationEntry.class).where(new SQLOperator[]{b(entry)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup b(MMedicationEntry entry) {
        OperatorGroup conditions = OperatorGroup.clause();
        conditions.and(idProperty.eq(entry.id));
        return conditions;
    }

    @Override
    public final String u() {
        return "DELETE FROM `MedicationEntry` WHERE `id`=?";
    }

    public MedicationEntryAdapter(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final String s() {
        // The referenced table name comes from FlowManager when this text is built. The foreign
        // key uses NO ACTION, so updating or deleting a medication does not cascade to its
        // entries.
        return "CREATE TABLE IF NOT EXISTS `MedicationEntry`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `medication_id` INTEGER, `value` INTEGER, `timestamp` INTEGER, FOREIGN KEY(`medication_id`) REFERENCES " + FlowManager.getTableName(MMedication.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String A() {
        return "UPDATE `MedicationEntry` SET `id`=?,`transmitted`=?,`medication_id`=?,`value`=?,`timestamp`=? WHERE `id`=?";
    }

    @Override
    public final String r() {
        return "INSERT INTO `MedicationEntry`(`id`,`transmitted`,`medication_id`,`value`,`timestamp`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String w() {
        return "INSERT INTO `MedicationEntry`(`transmitted`,`medication_id`,`value`,`timestamp`) VALUES (?,?,?,?)";
    }

    @Override
    public final ModelSaver<MMedicationEntry> p() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void a(FlowCursor cursorReader, MMedicationEntry entry) {

        entry.id = cursorReader.d("id");

        int index_transmitted = cursorReader.getColumnIndex("transmitted");
        if (index_transmitted != -1 && !cursorReader.isNull(index_transmitted)) {
            entry.transmitted = cursorReader.a(index_transmitted);
        } else {
            entry.transmitted = false;
        }

        int index_medication_id = cursorReader.getColumnIndex("medication_id");
        // Loads the referenced medication only when the column exists (index not -1) and is not
        // SQL NULL; otherwise the reference is cleared to null.
        if (index_medication_id != -1 && !cursorReader.isNull(index_medication_id)) {
            // Load the referenced medication by its id
            Where factoryConditions = SQLite.select().from(MMedication.class).where(new SQLOperator[0]);
            factoryConditions.and(MedicationAdapter.idProperty.eq(cursorReader.getLong(index_medication_id)));
            // querySingle returns one medication with that id, or null when the referenced id has
            // no row.
            entry.medication = (MMedication) factoryConditions.querySingle();
        } else {
            entry.medication = null;
        }

        entry.value = cursorReader.a("value", 0);

        entry.setTimestamp(cursorReader.d("timestamp"));
    }

    @Override
    public final MMedicationEntry j() {
        return new MMedicationEntry();
    }

    @Override public final void a(ContentValues contentValues, MMedicationEntry entry) {

        contentValues.put("`transmitted`", entry.transmitted ? 1 : 0);
        if (entry.medication != null) {
            contentValues.put("`medication_id`", entry.medication.id);
        } else {
            // A missing medication becomes SQL NULL in the foreign key column rather than an id.
            contentValues.putNull("`medication_id`");
        }
        Object __value__ = entry.value;
        // Applies the same null-to-0 rule as the statement binders, so inserts through
        // ContentValues and through statements store the same value.
        contentValues.put("`value`", __value__ != null ? (Integer) __value__ : 0);
        contentValues.put("`timestamp`", entry.getTimestamp());
    }

    @Override public final void a(DatabaseStatement statementBinder, MMedicationEntry entry, int start) {

        // With start 0, positions run 1 to 4, matching the four placeholders of the INSERT that
        // omits id.
        statementBinder.a(1 + start, entry.transmitted ? 1L : 0L);
        if (entry.medication != null) {
            statementBinder.a(2 + start, entry.medication.id);
        } else {
            statementBinder.a(2 + start);
        }
        Integer __value__ = entry.value;
        if (__value__ != null) {
            statementBinder.b(3 + start, __value__);
        } else {
            statementBinder.a(3 + start, 0L);
        }
        statementBinder.a(4 + start, entry.getTimestamp());
    }

    @Override
    public final Number e(MMedicationEntry entry) {
        return entry.id;
    }

    @Override
    public final void a(MMedicationEntry entry, Number number) {
        // Sets the id from the given number; longValue truncates fractions, so 7.9 becomes 7.
        entry.id = number.longValue();
    }
}
