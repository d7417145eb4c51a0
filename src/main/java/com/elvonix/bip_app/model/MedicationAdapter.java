/*
 * Maps MMedication objects to and from the Medication SQLite table for DBFlow. Static Property
 * fields name the columns for typed queries. The overrides supply the table's SQL texts and copy
 * fields into ContentValues, into numbered statement parameters, or back from a cursor. Statement
 * binders share one numbering: the full-update binder fills seven positions, the id-plus-columns
 * binder fills six, and the offset binder fills the five data columns after a caller-chosen start.
 * The id is an autoincrement primary key, exposed and set as a Number.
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

public final class MedicationAdapter extends ModelAdapter<MMedication> {

    public static final Property<Long> idProperty = new Property<>(MMedication.class, "id");

    public static final Property<Boolean> transmittedProperty = new Property<>(MMedication.class, "transmitted");

    public static final Property<Integer> typeProperty = new Property<>(MMedication.class, "type");

    public static final Property<String> nameProperty = new Property<>(MMedication.class, "name");

    public static final Property<Integer> amountProperty = new Property<>(MMedication.class, "amount");

    public static final Property<String> unitProperty = new Property<>(MMedication.class, "unit");

    /**
     * Lists every column property in the same order as the columns in the CREATE TABLE text.
     */
    public static final IProperty[] allProperties = new IProperty[]{idProperty, transmittedProperty, typeProperty, nameProperty, amountProperty, unitProperty};

    @Override
    public final Class<MMedication> e() {
        return MMedication.class;
    }

    @Override
    public final String a() {
        return "`Medication`";
    }

    @Override
    public final void b(ContentValues contentValues, MMedication medication) {
        contentValues.put("`id`", medication.id);
        a(contentValues, medication);
    }

    @Override
    public final void a(DatabaseStatement statementBinder, MMedication medication) {
        // Fills only position 1 with the id, which matches the single placeholder of the DELETE
        // text.
        statementBinder.a(1, medication.id);
    }

    @Override
    public final void d(DatabaseStatement statementBinder, MMedication medication) {
        // The id goes to position 1, then the offset binder with start 1 fills positions 2 to 6,
        // matching the six placeholders of the INSERT that lists id.
        statementBinder.a(1, medication.id);
        a(statementBinder, medication, 1);
    }

    @Override public final void b(DatabaseStatement statementBinder, MMedication medication) {

        // Positions 1 to 6 follow the SET columns of the UPDATE text, and position 7 repeats the
        // id for its WHERE clause; the boolean goes in as 1 or 0.
        statementBinder.a(1, medication.id);
        statementBinder.a(2, medication.transmitted ? 1L : 0L);
        statementBinder.a(3, medication.getType());
        statementBinder.b(4, medication.getName());
        statementBinder.a(5, medication.getAmount());
        statementBinder.b(6, medication.getUnit());
        statementBinder.a(7, medication.id);
    }


    @Override
    public final boolean a(MMedication medication, DatabaseWrapper wrapper) {
        // An id of zero or below returns false without querying; otherwise it counts Medication
        // rows matching the id condition built by the method below.
        return medication.id > 0 && SQLite.selectCountOf().from(MMedication.class).where(new SQLOperator[]{b(medication)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup b(MMedication medication) {
        // Matches on the primary key alone, so at most one row can satisfy it.
        OperatorGroup conditions = OperatorGroup.clause();
        conditions.and(idProperty.eq(medication.id));
        return conditions;
    }

    @Override
    public final String u() {
        return "DELETE FROM `Medication` WHERE `id`=?";
    }

    public MedicationAdapter(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final String s() {
        return "CREATE TABLE IF NOT EXISTS `Medication`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `type` INTEGER, `name` TEXT, `amount` INTEGER, `unit` TEXT)";
    }

    @Override
    public final String A() {
        return "UPDATE `Medication` SET `id`=?,`transmitted`=?,`type`=?,`name`=?,`amount`=?,`unit`=? WHERE `id`=?";
    }

    @Override
    public final String r() {
        return "INSERT INTO `Medication`(`id`,`transmitted`,`type`,`name`,`amount`,`unit`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String w() {
        return "INSERT INTO `Medication`(`transmitted`,`type`,`name`,`amount`,`unit`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final ModelSaver<MMedication> p() {
        // The saver type pairs with the AUTOINCREMENT primary key in the CREATE text.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void a(FlowCursor cursorReader, MMedication medication) {

        medication.id = cursorReader.d("id");

        // A transmitted column that is absent (index -1) or SQL NULL reads as false rather than
        // failing.
        int index_transmitted = cursorReader.getColumnIndex("transmitted");
        if (index_transmitted != -1 && !cursorReader.isNull(index_transmitted)) {
            medication.transmitted = cursorReader.a(index_transmitted);
        } else {
            medication.transmitted = false;
        }
        medication.setType(cursorReader.c("type"));
        medication.setName(cursorReader.e("name"));
        medication.setAmount(cursorReader.c("amount"));
        medication.setUnit(cursorReader.e("unit"));
    }

    @Override
    public final MMedication j() {
        return new MMedication();
    }

    @Override public final void a(ContentValues contentValues, MMedication medication) {

        // Fills the five data columns without id; the boolean is stored as 1 or 0 because its
        // column is INTEGER.
        contentValues.put("`transmitted`", medication.transmitted ? 1 : 0);
        contentValues.put("`type`", medication.getType());
        contentValues.put("`name`", medication.getName());
        contentValues.put("`amount`", medication.getAmount());
        contentValues.put("`unit`", medication.getUnit());
    }

    @Override public final void a(DatabaseStatement statementBinder, MMedication medication, int start) {

        // Positions are offset by start: with start 0 they are 1 to 5, matching the five
        // placeholders of the INSERT that omits id; with start 1 they are 2 to 6.
        statementBinder.a(1 + start, medication.transmitted ? 1L : 0L);
        statementBinder.a(2 + start, medication.getType());
        statementBinder.b(3 + start, medication.getName());
        statementBinder.a(4 + start, medication.getAmount());
        statementBinder.b(5 + start, medication.getUnit());
    }

    @Override
    public final Number e(MMedication medication) {
        return medication.id;
    }

    @Override
    public final void a(MMedication medication, Number number) {
        // longValue truncates any fractional part, so a Double 3.7 would give id 3.
        medication.id = number.longValue();
    }
}
