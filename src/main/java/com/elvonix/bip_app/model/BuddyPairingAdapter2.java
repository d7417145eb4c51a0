/*
 * Maps MBuddyPairing objects to rows of the BuddyPairing table and back, for DBFlow's ModelAdapter
 * machinery. The static Property fields name each column for building queries. The SQL string
 * methods give the table's create, insert, update and delete statements, and the binding methods
 * fill those statements' placeholders in the same column order the strings list. Reading a row
 * rebuilds the model and, when the sharedData column holds a row id, runs a second query against
 * BuddySharedData to load the linked MBuddySharedData. The id is an AUTOINCREMENT key, and the
 * adapter can store a returned key into the model's id.
 */
package com.elvonix.bip_app.model;

import android.content.ContentValues;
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

/**
 * Column order everywhere here is id, transmitted, buddy, phone, code, sharedTs, pairedTs,
 * validTs, codeType, revoked, patRevokedTs, buddyRevokedTs, paired, sharedData. The SQL strings
 * and each binding method depend on it, so a new column must go in at the same place in all of
 * them.
 */
public final class BuddyPairingAdapter2 extends ModelAdapter<MBuddyPairing> {
    public static final Property<Long> idColumn;
    /**
     * Holds all fourteen column properties in table order; it is filled in the static block after
     * every single column property exists, because it reads them.
     */
    public static final IProperty[] allColumns;
    public static final Property<Integer> codeTypeColumn;
    public static final Property<String> codeColumn;
    public static final Property<Boolean> pairedColumn;
    public static final Property<String> phoneColumn;
    public static final Property<Boolean> revokedColumn;
    public static final Property<Long> pairedTsColumn;
    public static final Property<Long> patRevokedTsColumn;
    public static final Property<Long> buddyRevokedTsColumn;
    public static final Property<Boolean> transmittedColumn;
    public static final Property<Long> sharedTsColumn;
    public static final Property<String> buddyColumn;
    public static final Property<Long> validTsColumn;
    /**
     * Typed Long because the column stores the id of the linked BuddySharedData row, not the
     * object itself.
     */
    public static final Property<Long> sharedDataColumn;

    public BuddyPairingAdapter2(final DatabaseDefinition database) {
        super(database);
    }

    /**
     * Fills the fifteen placeholders of the update statement from A(). Positions 1 to 14 are the
     * SET values in column order and position 15 is the WHERE id, so the id is bound twice.
     * Booleans become 1 or 0. For example, a pairing with id 7 that is revoked but not paired gets
     * 7 at 1 and 15, 1 at 10 and 0 at 13.
     */
    @Override
    public final void b(final DatabaseStatement statementBinder, final MBuddyPairing mBuddyPairing) {
        statementBinder.a(1, mBuddyPairing.id);
        statementBinder.a(2, mBuddyPairing.transmitted ? 1L : 0L);
        statementBinder.b(3, mBuddyPairing.getBuddy());
        statementBinder.b(4, mBuddyPairing.getPhone());
        statementBinder.b(5, mBuddyPairing.getCode());
        statementBinder.a(6, mBuddyPairing.getSharedTs());
        statementBinder.a(7, mBuddyPairing.getPairedTs());
        statementBinder.a(8, mBuddyPairing.getValidTs());
        statementBinder.a(9, mBuddyPairing.getCodeType());
        statementBinder.a(10, mBuddyPairing.isRevoked() ? 1L : 0L);
        statementBinder.a(11, mBuddyPairing.getPatRevokedTs());
        statementBinder.a(12, mBuddyPairing.getBuddyRevokedTs());
        statementBinder.a(13, mBuddyPairing.isPaired() ? 1L : 0L);
        // Position 14 takes the linked shared data object's key, read through the BiPAppBaseModel
        // id field; with no linked object, the one-argument call at 14 is used instead.
        if (mBuddyPairing.getSharedData() != null) {
            statementBinder.a(14, ((BiPAppBaseModel)mBuddyPairing.getSharedData()).id);
        }
        else {
            statementBinder.a(14);
        }
        statementBinder.a(15, mBuddyPairing.id);
    }

    /**
     * Saves go through an autoincrement saver, matching the AUTOINCREMENT id column in the create
     * statement.
     */
    @Override
    public final ModelSaver<MBuddyPairing> p() {
        return new AutoIncrementModelSaver<MBuddyPairing>();
    }

    /**
     * The referenced table name is asked from FlowManager at call time rather than written out, so
     * the foreign key follows whatever name MBuddySharedData's table is registered under. Both
     * update and delete use NO ACTION, so nothing cascades into pairing rows.
     */
    @Override
    public final String s() {
        return "CREATE TABLE IF NOT EXISTS `BuddyPairing`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transmitted` INTEGER, `buddy` TEXT, `phone` TEXT, `code` TEXT, `sharedTs` INTEGER, `pairedTs` INTEGER, `validTs` INTEGER, `codeType` INTEGER, `revoked` INTEGER, `patRevokedTs` INTEGER, `buddyRevokedTs` INTEGER, `paired` INTEGER, `sharedData` INTEGER, FOREIGN KEY(`sharedData`) REFERENCES " + FlowManager.getTableName(MBuddySharedData.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final Class<MBuddyPairing> e() {
        return MBuddyPairing.class;
    }

    @Override
    public final MBuddyPairing j() {
        return new MBuddyPairing();
    }

    /**
     * Puts every column except id into the ContentValues, with booleans as Integer 1 or 0. Each
     * null object field becomes an explicit SQL NULL instead of a missing key, so an update
     * through these values also clears fields the model no longer holds.
     */
    @Override
    public final void a(final ContentValues contentValues, final MBuddyPairing mBuddyPairing) {
        contentValues.put("`transmitted`", Integer.valueOf(mBuddyPairing.transmitted ? 1 : 0));
        if (mBuddyPairing.getBuddy() != null) {
            contentValues.put("`buddy`", mBuddyPairing.getBuddy());
        }
        else {
            contentValues.putNull("`buddy`");
        }
        if (mBuddyPairing.getPhone() != null) {
            contentValues.put("`phone`", mBuddyPairing.getPhone());
        }
        else {
            contentValues.putNull("`phone`");
        }
        if (mBuddyPairing.getCode() != null) {
            contentValues.put("`code`", mBuddyPairing.getCode());
        }
        else {
            contentValues.putNull("`code`");
        }
        if (mBuddyPairing.getSharedTs() != null) {
            contentValues.put("`sharedTs`", mBuddyPairing.getSharedTs());
        }
        else {
            contentValues.putNull("`sharedTs`");
        }
        if (mBuddyPairing.getPairedTs() != null) {
            contentValues.put("`pairedTs`", mBuddyPairing.getPairedTs());
        }
        else {
            contentValues.putNull("`pairedTs`");
        }
        if (mBuddyPairing.getValidTs() != null) {
            contentValues.put("`validTs`", mBuddyPairing.getValidTs());
        }
        else {
            contentValues.putNull("`validTs`");
        }
        if (mBuddyPairing.getCodeType() != null) {
            contentValues.put("`codeType`", mBuddyPairing.getCodeType());
        }
        else {
            contentValues.putNull("`codeType`");
        }
        contentValues.put("`revoked`", Integer.valueOf(mBuddyPairing.isRevoked() ? 1 : 0));
        if (mBuddyPairing.getPatRevokedTs() != null) {
            contentValues.put("`patRevokedTs`", mBuddyPairing.getPatRevokedTs());
        }
        else {
            contentValues.putNull("`patRevokedTs`");
        }
        if (mBuddyPairing.getBuddyRevokedTs() != null) {
            contentValues.put("`buddyRevokedTs`", mBuddyPairing.getBuddyRevokedTs());
        }
        else {
            contentValues.putNull("`buddyRevokedTs`");
        }
        contentValues.put("`paired`", Integer.valueOf(mBuddyPairing.isPaired() ? 1 : 0));
        // Only the linked object's id field is stored; this method does not save the shared data
        // object itself.
        if (mBuddyPairing.getSharedData() != null) {
            contentValues.put("`sharedData`", ((BiPAppBaseModel)mBuddyPairing.getSharedData()).id);
        }
        else {
            contentValues.putNull("`sharedData`");
        }
    }

    /**
     * Stores a key given as any Number into id as a long; for example, an Integer 12 becomes 12L.
     */
    @Override
    public final void a(final MBuddyPairing mBuddyPairing, final Number n) {
        mBuddyPairing.id = n.longValue();
    }

    @Override
    public final Number e(final MBuddyPairing mBuddyPairing) {
        return mBuddyPairing.id;
    }

    /**
     * Same as the ContentValues method above but with id put first, for writes where the key is
     * given explicitly.
     */
    @Override
    public final void b(final ContentValues contentValues, final MBuddyPairing mBuddyPairing) {
        contentValues.put("`id`", mBuddyPairing.id);
        this.a(contentValues, mBuddyPairing);
    }

    /**
     * Binds the thirteen non-id columns after offset n. With n = 0 they fill positions 1 to 13 of
     * the id-less insert from w(); with n = 1 they fill 2 to 14 after the id. Both insert strings
     * must keep this order.
     */
    @Override
    public final void a(final DatabaseStatement statementBinder, final MBuddyPairing mBuddyPairing, final int n) {
        statementBinder.a(1 + n, mBuddyPairing.transmitted ? 1L : 0L);
        statementBinder.b(2 + n, mBuddyPairing.getBuddy());
        statementBinder.b(3 + n, mBuddyPairing.getPhone());
        statementBinder.b(4 + n, mBuddyPairing.getCode());
        statementBinder.a(5 + n, mBuddyPairing.getSharedTs());
        statementBinder.a(6 + n, mBuddyPairing.getPairedTs());
        statementBinder.a(7 + n, mBuddyPairing.getValidTs());
        statementBinder.a(8 + n, mBuddyPairing.getCodeType());
        statementBinder.a(9 + n, mBuddyPairing.isRevoked() ? 1L : 0L);
        statementBinder.a(10 + n, mBuddyPairing.getPatRevokedTs());
        statementBinder.a(11 + n, mBuddyPairing.getBuddyRevokedTs());
        statementBinder.a(12 + n, mBuddyPairing.isPaired() ? 1L : 0L);
        if (mBuddyPairing.getSharedData() != null) {
            statementBinder.a(13 + n, ((BiPAppBaseModel)mBuddyPairing.getSharedData()).id);
        }
        else {
            statementBinder.a(13 + n);
        }
    }

    /**
     * Binds the full insert from r(): id at position 1, then the other thirteen columns at 2 to 14
     * through the offset method.
     */
    @Override
    public final void d(final DatabaseStatement statementBinder, final MBuddyPairing mBuddyPairing) {
        statementBinder.a(1, mBuddyPairing.id);
        this.a(statementBinder, mBuddyPairing, 1);
    }

    /**
     * Builds the primary key condition id = model id, which the existence check below uses.
     */
    @Override
    public final OperatorGroup b(final MBuddyPairing mBuddyPairing) {
        final OperatorGroup n = OperatorGroup.clause();
        n.and(BuddyPairingAdapter2.idColumn.eq(mBuddyPairing.id));
        return n;
    }

    /**
     * Binds only the id at position 1, matching the single placeholder of the delete statement
     * from u().
     */
    @Override
    public final void a(final DatabaseStatement statementBinder, final MBuddyPairing mBuddyPairing) {
        statementBinder.a(1, mBuddyPairing.id);
    }

    /**
     * Copies one cursor row into the given model. Booleans fall back to false when their column is
     * absent from the cursor (index -1) or holds NULL. The nullable Long and Integer fields are
     * read with null passed as the fallback argument.
     */
    @Override
    public final void a(final FlowCursor cursorReader, final MBuddyPairing mBuddyPairing) {
        mBuddyPairing.id = cursorReader.d("id");
        final int columnIndex = cursorReader.getColumnIndex("transmitted");
        if (columnIndex != -1 && !cursorReader.isNull(columnIndex)) {
            mBuddyPairing.transmitted = cursorReader.a(columnIndex);
        }
        else {
            mBuddyPairing.transmitted = false;
        }
        mBuddyPairing.setBuddy(cursorReader.e("buddy"));
        mBuddyPairing.setPhone(cursorReader.e("phone"));
        mBuddyPairing.setCode(cursorReader.e("code"));
        mBuddyPairing.setSharedTs(cursorReader.a("sharedTs", (Long)null));
        mBuddyPairing.setPairedTs(cursorReader.a("pairedTs", (Long)null));
        mBuddyPairing.setValidTs(cursorReader.a("validTs", (Long)null));
        mBuddyPairing.setCodeType(cursorReader.a("codeType", (Integer)null));
        final int columnIndex2 = cursorReader.getColumnIndex("revoked");
        if (columnIndex2 != -1 && !cursorReader.isNull(columnIndex2)) {
            mBuddyPairing.setRevoked(cursorReader.a(columnIndex2));
        }
        else {
            mBuddyPairing.setRevoked(false);
        }
        mBuddyPairing.setPatRevokedTs(cursorReader.a("patRevokedTs", (Long)null));
        mBuddyPairing.setBuddyRevokedTs(cursorReader.a("buddyRevokedTs", (Long)null));
        final int columnIndex3 = cursorReader.getColumnIndex("paired");
        if (columnIndex3 != -1 && !cursorReader.isNull(columnIndex3)) {
            mBuddyPairing.setPaired(cursorReader.a(columnIndex3));
        }
        else {
            mBuddyPairing.setPaired(false);
        }
        // sharedData is stored as a foreign key into BuddySharedData and loaded by that id
        final int columnIndex4 = cursorReader.getColumnIndex("sharedData");
        if (columnIndex4 != -1 && !cursorReader.isNull(columnIndex4)) {
            // Builds an empty where clause and adds the id condition. Because this runs inside the
            // per-row read, loading many pairings issues one extra query for each row that has a
            // linked id.
            final Where queryBuilder = SQLite.select().from(MBuddySharedData.class).where(new SQLOperator[0]);
            queryBuilder.and(SharedDataAdapter.idColumn.eq(cursorReader.getLong(columnIndex4)));
            mBuddyPairing.setSharedData((MBuddySharedData)queryBuilder.querySingle());
        }
        else {
            mBuddyPairing.setSharedData(null);
        }
    }

    /**
     * Reports whether the model already has a row. An id of 0 or below returns false without
     * touching the database; otherwise a count query on id = model id decides. For example, a
     * model with id 0 counts as new, and one with id 5 exists only if row 5 is found.
     */
    @Override
    public final boolean a(final MBuddyPairing mBuddyPairing, final DatabaseWrapper databaseWrapper) {
        return mBuddyPairing.id > 0L && SQLite.selectCountOf().from(MBuddyPairing.class).where(new SQLOperator[] { this.b(mBuddyPairing) }).hasData(databaseWrapper);
    }

    /**
     * Fifteen placeholders: fourteen SET values, including id itself, plus the WHERE id. The
     * fifteen-position binding method at the top of the class fills them.
     */
    @Override
    public final String A() {
        return "UPDATE `BuddyPairing` SET `id`=?,`transmitted`=?,`buddy`=?,`phone`=?,`code`=?,`sharedTs`=?,`pairedTs`=?,`validTs`=?,`codeType`=?,`revoked`=?,`patRevokedTs`=?,`buddyRevokedTs`=?,`paired`=?,`sharedData`=? WHERE `id`=?";
    }

    @Override
    public final String a() {
        return "`BuddyPairing`";
    }

    /**
     * Insert with an explicit id and fourteen placeholders, filled by the id-first binding method.
     */
    @Override
    public final String r() {
        return "INSERT INTO `BuddyPairing`(`id`,`transmitted`,`buddy`,`phone`,`code`,`sharedTs`,`pairedTs`,`validTs`,`codeType`,`revoked`,`patRevokedTs`,`buddyRevokedTs`,`paired`,`sharedData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String u() {
        return "DELETE FROM `BuddyPairing` WHERE `id`=?";
    }

    /**
     * Insert without id and with thirteen placeholders, leaving SQLite to assign the AUTOINCREMENT
     * key; the offset binding method with n = 0 fills it.
     */
    @Override
    public final String w() {
        return "INSERT INTO `BuddyPairing`(`transmitted`,`buddy`,`phone`,`code`,`sharedTs`,`pairedTs`,`validTs`,`codeType`,`revoked`,`patRevokedTs`,`buddyRevokedTs`,`paired`,`sharedData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    static {
        // Each Property ties a column name to MBuddyPairing for building queries; all of them must
        // be set before allColumns below, which copies them.
        idColumn = new Property<Long>(MBuddyPairing.class, "id");
        transmittedColumn = new Property<Boolean>(MBuddyPairing.class, "transmitted");
        buddyColumn = new Property<String>(MBuddyPairing.class, "buddy");
        phoneColumn = new Property<String>(MBuddyPairing.class, "phone");
        codeColumn = new Property<String>(MBuddyPairing.class, "code");
        sharedTsColumn = new Property<Long>(MBuddyPairing.class, "sharedTs");
        pairedTsColumn = new Property<Long>(MBuddyPairing.class, "pairedTs");
        validTsColumn = new Property<Long>(MBuddyPairing.class, "validTs");
        codeTypeColumn = new Property<Integer>(MBuddyPairing.class, "codeType");
        revokedColumn = new Property<Boolean>(MBuddyPairing.class, "revoked");
        patRevokedTsColumn = new Property<Long>(MBuddyPairing.class, "patRevokedTs");
        buddyRevokedTsColumn = new Property<Long>(MBuddyPairing.class, "buddyRevokedTs");
        pairedColumn = new Property<Boolean>(MBuddyPairing.class, "paired");
        sharedDataColumn = new Property<Long>(MBuddyPairing.class, "sharedData");
        allColumns = new IProperty[] { BuddyPairingAdapter2.idColumn, BuddyPairingAdapter2.transmittedColumn, BuddyPairingAdapter2.buddyColumn, BuddyPairingAdapter2.phoneColumn, BuddyPairingAdapter2.codeColumn, BuddyPairingAdapter2.sharedTsColumn, BuddyPairingAdapter2.pairedTsColumn, BuddyPairingAdapter2.validTsColumn, BuddyPairingAdapter2.codeTypeColumn, BuddyPairingAdapter2.revokedColumn, BuddyPairingAdapter2.patRevokedTsColumn, BuddyPairingAdapter2.buddyRevokedTsColumn, BuddyPairingAdapter2.pairedColumn, BuddyPairingAdapter2.sharedDataColumn };
    }
}
