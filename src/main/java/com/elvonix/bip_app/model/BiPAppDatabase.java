/*
 * Holds the app's DBFlow database support code: content URIs for eight provider-backed tables, and
 * the migration steps that move the stored schema and data forward. Each provider model returns
 * one CONTENT_URI, built by buildContentUri, for delete, insert, query and update alike. The
 * AlterTableMigration subclasses queue ADD COLUMN definitions in onPreMigrate, which leaves
 * existing rows with NULL in the new columns. The BaseMigration subclasses then run updates that
 * fill defaults, copy rows from older tables into newer ones, link related rows, or seed fixed
 * data. Every migration works only through the DatabaseWrapper it is handed, and the only
 * per-object state is the signsHolder list that DetectedWarningSignMigration shares between
 * migrate and linkDetectedSigns.
 */
package com.elvonix.bip_app.model;

import android.net.Uri;
import android.util.Log;

import com.elvonix.bip_app.model.depricated.ActivityTable;
import com.elvonix.bip_app.model.depricated.ActivityTimeSpanTable;
import com.elvonix.bip_app.model.depricated.LocationClusterCenterAdapter;
import com.elvonix.bip_app.model.depricated.LocationClusterRunAdapter;
import com.elvonix.bip_app.model.depricated.LocationTable;
import com.elvonix.bip_app.model.depricated.LocationTimeSpanDepricatedTable;
import com.elvonix.bip_app.model.depricated.MActivity;
import com.elvonix.bip_app.model.depricated.MActivityTimeSpanDepricated;
import com.elvonix.bip_app.model.depricated.MLocation;
import com.elvonix.bip_app.model.depricated.MLocationClusterCenter;
import com.elvonix.bip_app.model.depricated.MLocationClusterRun;
import com.elvonix.bip_app.model.depricated.MLocationTimeSpanDepricated;
import com.elvonix.bip_app.model.depricated.MSensorStatus;
import com.elvonix.bip_app.model.depricated.SensorStatusAdapter;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.FeatureUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.Insert;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.provider.BaseProviderModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BiPAppDatabase {
    /**
     * Log tag for this class; in the shown code it is used only by WarningSignsFixMigration, when
     * that migration finds no translations and seeds them.
     */
    public static final String LOG_TAG = "BiPAppDatabase";

    private static Uri buildContentUri(String... paths) {
        Uri.Builder builder = Uri.parse("content://com.elvonix.bip_app").buildUpon();
        for (String path : paths) {
            builder.appendPath(path);
        }
        return builder.build();
    }

    /**
     * Content-provider model for the Activity endpoint. Delete, insert, query and update all
     * resolve to the same CONTENT_URI, so the endpoint is changed through ENDPOINT alone and the
     * four operations stay in step.
     */
    public static class MActivityProviderModel extends BaseProviderModel {
        public static final String ENDPOINT = "Activity";
        /**
         * Computed once when the class loads, from ENDPOINT. The getters below return this same
         * instance rather than building a new URI per call.
         */
        public static final Uri CONTENT_URI = buildContentUri(ENDPOINT);

        /**
         * Each getter returns the shared static URI, so every instance of this model points at one
         * endpoint.
         */
        @Override
        public Uri getDeleteUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getInsertUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getQueryUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getUpdateUri() {
            return CONTENT_URI;
        }
    }

    /**
     * Provider model for the Location endpoint, built the same way as the Activity one: one URI
     * serves every operation.
     */
    public static class MLocationProviderModel extends BaseProviderModel {
        public static final String ENDPOINT = "Location";
        public static final Uri CONTENT_URI = buildContentUri(ENDPOINT);

        @Override
        public Uri getDeleteUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getInsertUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getQueryUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getUpdateUri() {
            return CONTENT_URI;
        }
    }

    /**
     * Provider model for ActivityTimeSpan; the endpoint string is a single path segment, so the
     * URI ends in /ActivityTimeSpan.
     */
    public static class MActivityTimeSpanProviderModel extends BaseProviderModel {
        public static final String ENDPOINT = "ActivityTimeSpan";
        public static final Uri CONTENT_URI = buildContentUri(ENDPOINT);

        @Override
        public Uri getDeleteUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getInsertUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getQueryUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getUpdateUri() {
            return CONTENT_URI;
        }
    }

    /**
     * Provider model for LocationTimeSpan, again returning one shared URI for all four operations.
     */
    public static class MLocationTimeSpanProviderModel extends BaseProviderModel {
        public static final String ENDPOINT = "LocationTimeSpan";
        public static final Uri CONTENT_URI = buildContentUri(ENDPOINT);

        @Override
        public Uri getDeleteUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getInsertUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getQueryUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getUpdateUri() {
            return CONTENT_URI;
        }
    }

    /**
     * Provider model for the Mood endpoint; MMood rows are also changed by the mood and diary
     * migrations further down.
     */
    public static class MMoodProviderModel extends BaseProviderModel {
        public static final String ENDPOINT = "Mood";
        public static final Uri CONTENT_URI = buildContentUri(ENDPOINT);

        @Override
        public Uri getDeleteUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getInsertUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getQueryUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getUpdateUri() {
            return CONTENT_URI;
        }
    }

    /**
     * Provider model for PowerSupply; none of the migrations in this class reads or alters that
     * table.
     */
    public static class MPowerSupplyProviderModel extends BaseProviderModel {
        public static final String ENDPOINT = "PowerSupply";
        public static final Uri CONTENT_URI = buildContentUri(ENDPOINT);

        @Override
        public Uri getDeleteUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getInsertUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getQueryUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getUpdateUri() {
            return CONTENT_URI;
        }
    }

    /**
     * Provider model for AppUsageStats; its URI differs from the AppUsageEvent one below only in
     * the last path segment.
     */
    public static class MAppUsageStatsProviderModel extends BaseProviderModel {
        public static final String ENDPOINT = "AppUsageStats";
        public static final Uri CONTENT_URI = buildContentUri(ENDPOINT);

        @Override
        public Uri getDeleteUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getInsertUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getQueryUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getUpdateUri() {
            return CONTENT_URI;
        }
    }

    /**
     * Provider model for AppUsageEvent; AppUsageEventTransmittedTable and FlagResetMigration act
     * on the same MAppUsageEvent table.
     */
    public static class MAppUsageEventProviderModel extends BaseProviderModel {
        public static final String ENDPOINT = "AppUsageEvent";
        public static final Uri CONTENT_URI = buildContentUri(ENDPOINT);

        @Override
        public Uri getDeleteUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getInsertUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getQueryUri() {
            return CONTENT_URI;
        }

        @Override
        public Uri getUpdateUri() {
            return CONTENT_URI;
        }
    }

    /**
     * Runs no statements at all, so any database version step that uses it changes neither schema
     * nor data.
     */
    public static class EmptyMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
        }
    }

    /**
     * Copies each unprocessed MActivity row into a new MActivityTransition, lowest id first. The
     * source rows are left as they were, since nothing here sets processed or deletes them, so a
     * second run would copy them again.
     */
    public static class ActivityToTransitionMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // Only rows whose processed column equals false are picked; a row with processed NULL
            // fails the SQL comparison and is not copied.
            Where<MActivity> actQuery = SQLite.select().from(MActivity.class)
                    .where(new SQLOperator[]{ActivityTable.processedProperty.is(Boolean.FALSE)});
            // true means ascending, so transitions are saved in the same order as the original
            // ids.
            actQuery.orderBy(ActivityTable.idProperty, true);
            List<MActivity> actList = actQuery.queryList(database);
            for (MActivity item : actList) {
                // The transition takes the activity's data timestamp and activity type; the middle
                // argument is 0 for every copied row.
                MActivityTransition aTrans = new MActivityTransition(item.getDataTs(), 0, item.getActivityType());
                aTrans.setDebugInfo(item.getDebugInfo());
                // Passing database keeps the write on the same connection the migration runs on.
                aTrans.save(database);
            }
        }
    }

    /**
     * Copies every untransmitted row of the MActivityTimeSpanDepricated table into
     * MActivityTimeSpan, keeping start, end, activity type and debug info; the source rows stay in
     * place.
     */
    public static class ActivityTimeSpanDepricatedMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // transmitted = false excludes both transmitted rows and rows whose flag is NULL, so
            // spans that never had the flag filled are skipped.
            Where<MActivityTimeSpanDepricated> timeSpanQuery = SQLite.select()
                    .from(MActivityTimeSpanDepricated.class)
                    .where(new SQLOperator[]{ActivityTimeSpanTable.transmittedProperty.is(Boolean.FALSE)});
            // Ascending id order, so the new table receives spans in the order they were first
            // stored.
            timeSpanQuery.orderBy(ActivityTimeSpanTable.idProperty, true);
            List<MActivityTimeSpanDepricated> oldTimeSpans = timeSpanQuery.queryList(database);
            for (MActivityTimeSpanDepricated timeSpan : oldTimeSpans) {
                // The old row's id is not passed to the constructor, so the new row's key comes
                // from MActivityTimeSpan itself.
                MActivityTimeSpan newTimeSpan =
                        new MActivityTimeSpan(timeSpan.getStart(), timeSpan.getEnd(), timeSpan.getActivityType());
                newTimeSpan.setDebugInfo(timeSpan.getDebugInfo());
                newTimeSpan.save(database);
            }
        }
    }

    /**
     * Adds the sharedData column to the MBuddyPairing table as an INTEGER declared to refer to the
     * BuddySharedData table; existing pairings get NULL there.
     */
    public static class BuddyPairingTable extends AlterTableMigration<MBuddyPairing> {

        public BuddyPairingTable(Class<MBuddyPairing> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The base class's onPreMigrate runs first, then the new columns are queued; every
            // alter-table migration in this class keeps that order.
            super.onPreMigrate();

            // addForeignKeyColumn takes the SQL type, the new column name and the referenced table
            // name, in that order.
            addForeignKeyColumn(SQLiteType.INTEGER, "sharedData", "BuddySharedData");
        }
    }

    /**
     * Adds three INTEGER timestamp columns to the doctor pairing table; rows present before the
     * upgrade hold NULL in each until something writes them.
     */
    public static class DoctorPairingTable extends AlterTableMigration<MDoctorPairing> {

        public DoctorPairingTable(Class<MDoctorPairing> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            // Column names here are plain strings rather than generated properties, so the
            // compiler cannot catch a mismatch with the model's own column names.
            addColumn(SQLiteType.INTEGER, "patRevokedTs");
            addColumn(SQLiteType.INTEGER, "docRevokedTs");
            addColumn(SQLiteType.INTEGER, "validTs");
        }
    }

    /**
     * Adds revocation timestamps for the patient and buddy sides of a buddy pairing, alongside the
     * patRevokedTs column given to doctor pairings.
     */
    public static class BuddyPairingRevocationTable extends AlterTableMigration<MBuddyPairing> {

        public BuddyPairingRevocationTable(Class<MBuddyPairing> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "patRevokedTs");
            addColumn(SQLiteType.INTEGER, "buddyRevokedTs");
        }
    }

    /**
     * Adds userEditedTs and statusFlag to DiaryEntry; DiaryEntryUpdateMigration then replaces the
     * NULLs these leave in existing rows.
     */
    public static class DiaryEntryTable extends AlterTableMigration<MDiaryEntry> {

        public DiaryEntryTable(Class<MDiaryEntry> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "userEditedTs");
            addColumn(SQLiteType.INTEGER, "statusFlag");
        }
    }

    /**
     * Fills the two columns DiaryEntryTable adds, deriving statusFlag from the deleted flag. It
     * writes statusFlag and userEditedTs, so it can only run once those columns exist.
     */
    public static class DiaryEntryUpdateMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // statusFlag 0 for entries that are not deleted
            Where<MDiaryEntry> currentEntries = SQLite.update(MDiaryEntry.class)
                    .set(DiaryEntryAdapter.statusFlagColumn.eq(0))
                    .where(new SQLOperator[]{DiaryEntryAdapter.deletedColumn.is(Boolean.FALSE)});
            // Adds OR deleted IS NULL to the WHERE, so the statement becomes deleted = false OR
            // deleted IS NULL; an entry never given a deleted value is treated as not deleted and
            // gets 0.
            currentEntries.or(DiaryEntryAdapter.deletedColumn.isNull());
            // Together with the next update, every row whose deleted is false, true or NULL
            // receives a statusFlag: deleted NULL gives 0, deleted true gives -1.
            currentEntries.execute(database);

            // statusFlag -1 for deleted entries
            SQLite.update(MDiaryEntry.class).set(DiaryEntryAdapter.statusFlagColumn.eq(-1))
                    .where(new SQLOperator[]{DiaryEntryAdapter.deletedColumn.is(Boolean.TRUE)}).execute(database);

            // userEditedTs defaults to 0
            SQLite.update(MDiaryEntry.class).set(DiaryEntryAdapter.userEditedTsColumn.eq(0L))
                    .where(new SQLOperator[]{DiaryEntryAdapter.userEditedTsColumn.isNull()}).execute(database);
        }
    }

    /**
     * Adds creation, user-edit and status columns to warning signs; WarningSignUpdateMigration
     * fills them afterwards.
     */
    public static class WarningSignTable extends AlterTableMigration<MWarningSign> {

        public WarningSignTable(Class<MWarningSign> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "createdTs");
            addColumn(SQLiteType.INTEGER, "userEditedTs");
            addColumn(SQLiteType.INTEGER, "statusFlag");
        }
    }

    /**
     * Fills the three columns WarningSignTable adds: statusFlag comes from the active flag, and
     * both timestamps become 0 where they are NULL. A sign whose active value is NULL matches
     * neither of the first two updates and keeps a NULL statusFlag.
     */
    public static class WarningSignUpdateMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // statusFlag 0 for active signs
            SQLite.update(MWarningSign.class).set(WarningSignTableAdapter.STATUS_FLAG.eq(0))
                    .where(new SQLOperator[]{WarningSignTableAdapter.ACTIVE.is(Boolean.TRUE)}).execute(database);

            // statusFlag -1 for inactive signs
            SQLite.update(MWarningSign.class).set(WarningSignTableAdapter.STATUS_FLAG.eq(-1))
                    .where(new SQLOperator[]{WarningSignTableAdapter.ACTIVE.is(Boolean.FALSE)}).execute(database);

            // createdTs defaults to 0
            SQLite.update(MWarningSign.class).set(WarningSignTableAdapter.CREATED_TS.eq(0L))
                    .where(new SQLOperator[]{WarningSignTableAdapter.CREATED_TS.isNull()}).execute(database);

            // userEditedTs defaults to 0
            SQLite.update(MWarningSign.class).set(WarningSignTableAdapter.USER_EDITED_TS.eq(0L))
                    .where(new SQLOperator[]{WarningSignTableAdapter.USER_EDITED_TS.isNull()}).execute(database);
        }
    }

    /**
     * Adds locationLabelId to cluster centers as a plain INTEGER; LocationClusterLabelMigration
     * then fills it by creating MLocationLabel rows.
     */
    public static class LocationClusterCenterTable extends AlterTableMigration<MLocationClusterCenter> {

        public LocationClusterCenterTable(Class<MLocationClusterCenter> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "locationLabelId");
        }
    }

    /**
     * Turns each cluster center's label type into MLocationLabel rows, merging nearby centers.
     * Centers are visited newest first; each one either reuses the label of an already visited
     * center for which isInsideRadius holds, or gets a new label at its own coordinates. Example:
     * A, B, C in that order, with B inside A's radius and C inside neither. A creates label L1, B
     * takes L1, and C creates L2, so three centers share two labels.
     */
    public static class LocationClusterLabelMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // labelled cluster centers, newest first
            Where<MLocationClusterCenter> locCCQuery = SQLite.select().from(MLocationClusterCenter.class)
                    .where(new SQLOperator[]{LocationClusterCenterAdapter.LOCATION_LABEL.isNotNull()});
            // A label of 0 is excluded as well as NULL; 0 is the same value
            // LocationDayTimeResetMigration writes when it resets every center's label.
            locCCQuery.and(LocationClusterCenterAdapter.LOCATION_LABEL.notEq(0));
            // false means descending, so the highest id is visited first and creates the first
            // label.
            locCCQuery.orderBy(LocationClusterCenterAdapter.ID, false);
            List<MLocationClusterCenter> locClusterCenters = locCCQuery.queryList(database);
            List<MLocationLabel> locLabels = new ArrayList<>();
            // Centers already given a label. Later centers are compared against this list, so a
            // center can match one that itself reused another center's label.
            List<MLocationClusterCenter> newLocClusterCenters = new ArrayList<>();
            for (MLocationClusterCenter locClusterCenter : locClusterCenters) {
                // Stays true until a match is found in the radius loop; still true afterwards
                // means a new label is needed.
                boolean belongs = true;
                // The first visited center has nothing to compare against, so it always creates a
                // label.
                if(newLocClusterCenters.size() == 0){
                    MLocationLabel locationLabel = new MLocationLabel();
                    locationLabel.setActive(true);
                    locationLabel.setLatitude(locClusterCenter.getLatitude());
                    locationLabel.setLongitude(locClusterCenter.getLongitude());
                    // The label's type is copied from the center's locationLabel value, so the
                    // integer category carries over unchanged.
                    locationLabel.setType(locClusterCenter.getLocationLabel());
                    locationLabel.setAddress("");
                    locationLabel.setName("");
                    // Created time is the wall-clock time of the migration run, not the time the
                    // center was recorded; edited and deleted stay 0.
                    locationLabel.setTimeStampCreated(System.currentTimeMillis());
                    locationLabel.setTimeStampEdited(0);
                    locationLabel.setTimeStampDeleted(0);
                    locationLabel.setTransmitted(false);
                    // save to save the id
                    locationLabel.save(database);
                    locLabels.add(locationLabel);
                    // Linking happens after the label save, so the center refers to a label that
                    // already has its id.
                    locClusterCenter.setLocationLabelId(locationLabel);
                    newLocClusterCenters.add(locClusterCenter);
                }else{
                    // check to which cluster the new cluster center belongs
                    // if not matching => create new location label
                    for(MLocationClusterCenter newLocClusterCenter : newLocClusterCenters){
                        // Stops at the first match in visit order, so a center inside the radius
                        // of several earlier centers takes the label of the newest of them.
                        if(locClusterCenter.isInsideRadius(newLocClusterCenter)){
                            // The label is read back through getLocationLabelId using the
                            // migration's database connection.
                            locClusterCenter.setLocationLabelId(newLocClusterCenter.getLocationLabelId
                                    (database));
                            locClusterCenter.save(database);
                            belongs = false;
                            break;
                        }
                    }
                    // Reached with belongs still true only when no earlier center was in range;
                    // the new label is placed at this center's own coordinates.
                    if(belongs){
                        MLocationLabel locationLabel = new MLocationLabel();
                        locationLabel.setActive(true);
                        locationLabel.setLatitude(locClusterCenter.getLatitude());
                        locationLabel.setLongitude(locClusterCenter.getLongitude());
                        locationLabel.setType(locClusterCenter.getLocationLabel());
                        locationLabel.setAddress("");
                        locationLabel.setName("");
                        locationLabel.setTimeStampCreated(System.currentTimeMillis());
                        locationLabel.setTimeStampEdited(0);
                        locationLabel.setTimeStampDeleted(0);
                        locationLabel.setTransmitted(false);
                        // save to save the id
                        locationLabel.save(database);
                        locLabels.add(locationLabel);
                        locClusterCenter.setLocationLabelId(locationLabel);
                    }
                    // Added whether it matched or not, so it can serve as a match target for later
                    // centers.
                    newLocClusterCenters.add(locClusterCenter);
                }
            }
            // Writes every visited center with its locationLabelId; the first center and unmatched
            // ones are saved only here.
            for(MLocationClusterCenter locClusterCenter : newLocClusterCenters){
                locClusterCenter.save(database);
            }
        }
    }

    /**
     * Adds the deleted flag to DiaryEntry; DiaryEntryDeleteFlagMigration then turns its NULLs into
     * false.
     */
    public static class DiaryEntryDeletedTable extends AlterTableMigration<MDiaryEntry> {

        public DiaryEntryDeletedTable(Class<MDiaryEntry> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "deleted");
        }
    }

    /**
     * Sets deleted to false on every diary entry that has no value, leaving rows already true or
     * false alone.
     */
    public static class DiaryEntryDeleteFlagMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            SQLite.update(MDiaryEntry.class).set(DiaryEntryAdapter.deletedColumn.eq(false))
                    .where(new SQLOperator[]{DiaryEntryAdapter.deletedColumn.isNull()}).execute(database);
        }
    }

    /**
     * Rewrites the English title and description of warning sign translations whose stored text
     * equals the older wording exactly. Text that differs in any way, including case, matches
     * nothing under SQLite's default comparison and is left as is. The new strings match the
     * English texts that the seeding migrations below insert.
     */
    public static class WarningSignTranslationFixMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // fix title
            SQLite.update(MWarningSignTranslation.class)
                    .set(WarningSignTranslationAdapter.TITLE.eq("Being center of interest."))
                    .where(new SQLOperator[]{WarningSignTranslationAdapter.TITLE.eq("Beeing center of interest.")})
                    .execute(database);

            // fix description
            SQLite.update(MWarningSignTranslation.class)
                    .set(WarningSignTranslationAdapter.DESCRIPTION.eq("I drink more alcohol than usual and also more often."))
                    .where(new SQLOperator[]{WarningSignTranslationAdapter.DESCRIPTION.eq("I drinke more alcohol than usual and "
                            + "also more often.")})
                    .execute(database);
        }
    }

    /**
     * Adds the deleted flag to MMood; SleepMoodUpdateMigration later sets the NULLs it leaves to
     * false.
     */
    public static class MoodDeletedTable extends AlterTableMigration<MMood> {

        public MoodDeletedTable(Class<MMood> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "deleted");
        }
    }

    /**
     * Adds the deleted flag to sleep time spans; SleepMoodUpdateMigration fills it as well.
     */
    public static class SleepTimeSpanDeletedTable extends AlterTableMigration<MSleepTimeSpan> {

        public SleepTimeSpanDeletedTable(Class<MSleepTimeSpan> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "deleted");
        }
    }

    /**
     * Defaults the deleted flag to false for sleep spans and moods that have none. It needs
     * MoodDeletedTable and SleepTimeSpanDeletedTable to have added the columns first.
     */
    public static class SleepMoodUpdateMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // default deleted flag for existing MSleepTimeSpan items
            SQLite.update(MSleepTimeSpan.class).set(SleepTimeSpanAdapter.DELETED.eq(false))
                    .where(new SQLOperator[]{SleepTimeSpanAdapter.DELETED.isNull()}).execute(database);

            // default deleted flag for existing MMood items
            SQLite.update(MMood.class).set(MoodAdapter.deletedProperty.eq(false))
                    .where(new SQLOperator[]{MoodAdapter.deletedProperty.isNull()}).execute(database);
        }
    }

    /**
     * Adds an INTEGER value column to medication entries; no migration in this class fills it, so
     * existing entries keep NULL.
     */
    public static class MedicationEntryTable extends AlterTableMigration<MMedicationEntry> {

        public MedicationEntryTable(Class<MMedicationEntry> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "value");
        }
    }

    /**
     * Adds warningSignsEntryId, which DetectedWarningSignMigration fills to link each detected
     * sign to its grouping entry.
     */
    public static class DetectedWarningSignTable extends AlterTableMigration<MDetectedWarningSign> {

        public DetectedWarningSignTable(Class<MDetectedWarningSign> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "warningSignsEntryId");
        }
    }

    /**
     * Backfills diary entries and sign groups. If there are moods but no diary entries, it inserts
     * one diary entry per mood. If there are detected signs but no MDetectedWarningSignsEntry
     * rows, it groups signs that share a detectedTs, gives each group one entry, links the signs
     * to it and adds a diary entry for the group. Either half is skipped when its condition fails.
     */
    public static class DetectedWarningSignMigration extends BaseMigration {

        /**
         * Signs of the group being built, filled by migrate and emptied by linkDetectedSigns after
         * each group is written. It is created only inside the grouping branch, so
         * linkDetectedSigns cannot run before that branch starts.
         */
        List<MDetectedWarningSign> signsHolder;

        @Override
        public void migrate(DatabaseWrapper database) {
            // Moods in ascending answeredTs order, so diary entries are inserted with the oldest
            // answer first.
            List<MMood> moods = SQLite.select().from(MMood.class)
                    .orderBy(MoodAdapter.answeredTsProperty, true)
                    .queryList(database);
            // Ascending detectedTs order is what makes the grouping work: equal timestamps sit
            // next to each other, so one pass can close a group whenever the timestamp changes.
            List<MDetectedWarningSign> detectedSigns = SQLite.select().from(MDetectedWarningSign.class)
                    .orderBy(DetectedWarningSignAdapter.DETECTED_TS, true)
                    .queryList(database);
            // Only its size is used, to tell whether any grouping entries already exist.
            List<MDetectedWarningSignsEntry> entries = SQLite.select().from(MDetectedWarningSignsEntry.class)
                    .queryList(database);

            // The result column is named count, the same as the RowCount field read in the
            // check below. Renaming one without the other breaks the check.
            RowCount diaryCount = new StringQuery<>(RowCount.class,
                    "SELECT count(id)  AS \"count\" FROM DiaryEntry;")
                    .querySingle(database);

            // Starts at 0 and is set from each sign as the loop runs; the check that closes a
            // group also requires a non-empty holder, so the first sign never closes one.
            long previousDetectedTs = 0;
            // one diary entry per mood if no diary entries exist yet
            if(moods.size() > 0 && diaryCount.count == 0){
                // Each insert sets only timestamp, moodId and transmitted; SQLite gives the other
                // DiaryEntry columns their default or NULL.
                for(MMood mood : moods){
                    Insert insertConditionalAction = SQLite.insert(MDiaryEntry.class);
                    insertConditionalAction.columns(new IProperty[]{DiaryEntryAdapter.timestampColumn,
                            DiaryEntryAdapter.moodIdColumn, DiaryEntryAdapter.transmittedColumn});
                    // Values follow the column order given above: answeredTs becomes the diary
                    // timestamp, the mood id becomes the link, and transmitted starts false.
                    insertConditionalAction.values(mood.getAnsweredTs(), mood.getId(), false);
                    insertConditionalAction.executeInsert(database);
                }
            }

            // group detected signs by detection time into entries
            if(detectedSigns.size() > 0 && entries.size() == 0){
                // Created fresh here, only when grouping is needed.
                signsHolder = new ArrayList<>();
                for(MDetectedWarningSign sign : detectedSigns){
                    // Closes the previous group when the timestamp changes. Trace for detectedTs
                    // 100, 100, 200: the first sign finds an empty holder, the second matches, and
                    // the third differs while two signs are held, so linkDetectedSigns(100) writes
                    // those two. The sign with 200 is then held alone.
                    if(previousDetectedTs != sign.getDetectedTs() && signsHolder.size() > 0){
                        linkDetectedSigns(database, previousDetectedTs);
                    }
                    // The current sign goes into the holder after any close, so it starts or
                    // extends the group for its own timestamp.
                    signsHolder.add(sign);
                    previousDetectedTs = sign.getDetectedTs();
                }
                // The loop never closes the last group, so it is written here; in the trace above
                // this call writes the single sign with timestamp 200.
                if(signsHolder.size() > 0){
                    linkDetectedSigns(database, previousDetectedTs);
                }
            }
        }

        /**
         * Writes one group: inserts a new MDetectedWarningSignsEntry, points every held sign at
         * it, inserts a diary entry that refers to it with the group's timestamp, and empties the
         * holder for the next group.
         */
        private void linkDetectedSigns(DatabaseWrapper database, long detectedTs){
            // insert entry
            Insert insDetSignsEntry = SQLite.insert(MDetectedWarningSignsEntry.class);
            // Only transmitted is given, as false; the row id comes from the insert itself.
            insDetSignsEntry.columns(new IProperty[]{DetectedWarningSignsEntryAdapter.TRANSMITTED});
            insDetSignsEntry.values(Boolean.FALSE);
            // The row id this returns is not kept; the query below finds the entry again by taking
            // the highest id, which is the new row only while nothing else inserts into that table
            // during the migration.
            insDetSignsEntry.executeInsert(database);

            // query the newest detectedSignsEntry
            MDetectedWarningSignsEntry detSignsEntry = SQLite.select().from(MDetectedWarningSignsEntry.class)
                    .orderBy(DetectedWarningSignsEntryAdapter.ID, false).querySingle(database);

            // Each held sign is updated by its own id, one statement per sign, so a group of three
            // signs takes three updates.
            for(MDetectedWarningSign sign : signsHolder){
                SQLite.update(MDetectedWarningSign.class)
                        .set(DetectedWarningSignAdapter.WARNING_SIGNS_ENTRY_ID.eq(detSignsEntry.getId()))
                        .where(new SQLOperator[]{DetectedWarningSignAdapter.ID.eq(sign.getId())}).execute(database);
            }

            // insert diary entry
            Insert insertConditionalActionSigns = SQLite.insert(MDiaryEntry.class);
            insertConditionalActionSigns.columns(new IProperty[]{DiaryEntryAdapter.timestampColumn,
                    DiaryEntryAdapter.detectedWarningSignsIdColumn, DiaryEntryAdapter.transmittedColumn});
            // The diary entry gets the group's shared detectedTs as its timestamp and the new
            // entry's id in detectedWarningSignsId.
            insertConditionalActionSigns.values(detectedTs, detSignsEntry.getId(), false);
            insertConditionalActionSigns.executeInsert(database);

            // Clearing here lets migrate reuse the same list for the next group; without it, signs
            // from earlier groups would be relinked to later entries.
            signsHolder.clear();
        }
    }

    /**
     * Rewrites one German warning sign description where it equals the older text exactly, so it
     * matches the German text the seeding migrations insert for sign 3.
     */
    public static class WarningSignTranslationGermanFixMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // fix description
            SQLite.update(MWarningSignTranslation.class)
                    .set(WarningSignTranslationAdapter.DESCRIPTION.eq("Ich trinke mehr und öfter als üblich Alkohol."))
                    .where(new SQLOperator[]{WarningSignTranslationAdapter.DESCRIPTION.eq("Ich drinke mehr und öfter als üblich Alkohol.")})
                    .execute(database);
        }
    }

    /**
     * Adds dateUTC to location days; DayDateMigration fills it from each row's date.
     */
    public static class LocationDayTable extends AlterTableMigration<MLocationDay> {

        public LocationDayTable(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "dateUTC");
        }
    }

    /**
     * Adds dateUTC to activity days, also filled by DayDateMigration.
     */
    public static class ActivityDayTable extends AlterTableMigration<MActivityDay> {

        public ActivityDayTable(Class<MActivityDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "dateUTC");
        }
    }

    /**
     * Adds dateUTC to app usage stats days, also filled by DayDateMigration.
     */
    public static class AppUsageStatsDayTable extends AlterTableMigration<MAppUsageStatsDay> {

        public AppUsageStatsDayTable(Class<MAppUsageStatsDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "dateUTC");
        }
    }

    /**
     * Adds dateUTC to sleep days; DayDateMigration does not touch this table, so existing sleep
     * days keep NULL there.
     */
    public static class SleepDayTable extends AlterTableMigration<MSleepDay> {

        public SleepDayTable(Class<MSleepDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "dateUTC");
        }
    }

    /**
     * Fills dateUTC for location, app usage and activity days where it is NULL, using
     * DateUtils.toUtc on each row's date. Rows are read first and then updated one at a time by
     * id. Rows that already have a dateUTC are not selected, so a second run changes nothing.
     */
    public static class DayDateMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // set UTC dates
            for(MLocationDay oldDay : SQLite.select().from(MLocationDay.class)
                    .where(new SQLOperator[]{LocationDayAdapter.dateUTCColumn.isNull()}).queryList(database)){
                // The conversion is done in Java, not SQL, which is why every row is loaded and
                // then updated by id instead of with one UPDATE.
                Date newDate = DateUtils.toUtc(oldDay.getDate());
                SQLite.update(MLocationDay.class).set(LocationDayAdapter.dateUTCColumn.eq(newDate))
                        .where(new SQLOperator[]{LocationDayAdapter.idColumn.eq(oldDay.getId())}).execute(database);
            }

            for(MAppUsageStatsDay oldDay : SQLite.select().from(MAppUsageStatsDay.class)
                    .where(new SQLOperator[]{AppUsageStatsDayAdapter.DATE_UTC.isNull()}).queryList(database)){
                Date newDate = DateUtils.toUtc(oldDay.getDate());
                SQLite.update(MAppUsageStatsDay.class).set(AppUsageStatsDayAdapter.DATE_UTC.eq(newDate))
                        .where(new SQLOperator[]{AppUsageStatsDayAdapter.ID.eq(oldDay.getId())}).execute(database);
            }

            for(MActivityDay oldDay : SQLite.select().from(MActivityDay.class)
                    .where(new SQLOperator[]{ActivityDayAdapter.dateUTCProperty.isNull()}).queryList(database)){
                Date newDate = DateUtils.toUtc(oldDay.getDate());
                SQLite.update(MActivityDay.class).set(ActivityDayAdapter.dateUTCProperty.eq(newDate))
                        .where(new SQLOperator[]{ActivityDayAdapter.idProperty.eq(oldDay.getId())}).execute(database);
            }
        }
    }

    /**
     * Adds seven per-category time columns to location days; LocationDayTimeResetMigration sets
     * all of them.
     */
    public static class LocationDayTimeCategoriesTable extends AlterTableMigration<MLocationDay> {

        public LocationDayTimeCategoriesTable(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "timeHome");
            addColumn(SQLiteType.INTEGER, "timeWork");
            addColumn(SQLiteType.INTEGER, "timeSports");
            addColumn(SQLiteType.INTEGER, "timeFamilyFriends");
            addColumn(SQLiteType.INTEGER, "timeEatDrink");
            addColumn(SQLiteType.INTEGER, "timeShopping");
            addColumn(SQLiteType.INTEGER, "timeOthers");
        }
    }

    /**
     * Sets all seven time categories to 0 on every location day and the label to 0 on every
     * cluster center. Neither update has a WHERE clause, so values already stored are overwritten
     * too, not just NULLs.
     */
    public static class LocationDayTimeResetMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // reset all time categories of every location day
            SQLite.update(MLocationDay.class).set(new SQLOperator[]{
                    LocationDayAdapter.timeHomeColumn.eq(0L),
                    LocationDayAdapter.timeWorkColumn.eq(0L),
                    LocationDayAdapter.timeSportsColumn.eq(0L),
                    LocationDayAdapter.timeFamilyFriendsColumn.eq(0L),
                    LocationDayAdapter.timeEatDrinkColumn.eq(0L),
                    LocationDayAdapter.timeShoppingColumn.eq(0L),
                    LocationDayAdapter.timeOthersColumn.eq(0L)}).execute(database);
            // reset the label of every cluster center
            SQLite.update(MLocationClusterCenter.class)
                    .set(LocationClusterCenterAdapter.LOCATION_LABEL.eq(0)).execute(database);
        }
    }

    /**
     * Adds processed to the MLocation table; no migration in this class fills it, so existing rows
     * hold NULL.
     */
    public static class LocationProcessedTable extends AlterTableMigration<MLocation> {

        public LocationProcessedTable(Class<MLocation> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "processed");
        }
    }

    /**
     * Adds the locationLabel column that LocationClusterLabelMigration reads and
     * LocationDayTimeResetMigration sets to 0.
     */
    public static class LocationClusterCenterLabelTable extends AlterTableMigration<MLocationClusterCenter> {

        public LocationClusterCenterLabelTable(Class<MLocationClusterCenter> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "locationLabel");
        }
    }

    /**
     * Adds transmitted to the MActivity table; FlagResetMigration replaces its NULLs with false,
     * as it does for each transmitted column added below.
     */
    public static class ActivityTransmittedTable extends AlterTableMigration<MActivity> {

        public ActivityTransmittedTable(Class<MActivity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for activity days, defaulted by FlagResetMigration.
     */
    public static class ActivityDayTransmittedTable extends AlterTableMigration<MActivityDay> {

        public ActivityDayTransmittedTable(Class<MActivityDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for the MActivityTimeSpanDepricated table; while it is still NULL,
     * ActivityTimeSpanDepricatedMigration does not copy that row.
     */
    public static class ActivityTimeSpanTransmittedTable extends AlterTableMigration<MActivityTimeSpanDepricated> {

        public ActivityTimeSpanTransmittedTable(Class<MActivityTimeSpanDepricated> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for app usage events.
     */
    public static class AppUsageEventTransmittedTable extends AlterTableMigration<MAppUsageEvent> {

        public AppUsageEventTransmittedTable(Class<MAppUsageEvent> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for app usage stats time spans.
     */
    public static class AppUsageStatsTimeSpanTransmittedTable extends AlterTableMigration<MAppUsageStatsTimeSpan> {

        public AppUsageStatsTimeSpanTransmittedTable(Class<MAppUsageStatsTimeSpan> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for app usage stats days.
     */
    public static class AppUsageStatsDayTransmittedTable extends AlterTableMigration<MAppUsageStatsDay> {

        public AppUsageStatsDayTransmittedTable(Class<MAppUsageStatsDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for location cluster centers.
     */
    public static class LocationClusterCenterTransmittedTable extends AlterTableMigration<MLocationClusterCenter> {

        public LocationClusterCenterTransmittedTable(Class<MLocationClusterCenter> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for location cluster runs.
     */
    public static class LocationClusterRunTransmittedTable extends AlterTableMigration<MLocationClusterRun> {

        public LocationClusterRunTransmittedTable(Class<MLocationClusterRun> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for the MLocation table.
     */
    public static class LocationTransmittedTable extends AlterTableMigration<MLocation> {

        public LocationTransmittedTable(Class<MLocation> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for the MLocationTimeSpanDepricated table.
     */
    public static class LocationTimeSpanTransmittedTable extends AlterTableMigration<MLocationTimeSpanDepricated> {

        public LocationTimeSpanTransmittedTable(Class<MLocationTimeSpanDepricated> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for location days.
     */
    public static class LocationDayTransmittedTable extends AlterTableMigration<MLocationDay> {

        public LocationDayTransmittedTable(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for sleep days.
     */
    public static class SleepDayTransmittedTable extends AlterTableMigration<MSleepDay> {

        public SleepDayTransmittedTable(Class<MSleepDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Transmitted flag for sleep time spans.
     */
    public static class SleepTimeSpanTransmittedTable extends AlterTableMigration<MSleepTimeSpan> {

        public SleepTimeSpanTransmittedTable(Class<MSleepTimeSpan> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "transmitted");
        }
    }

    /**
     * Adds a TEXT debugInfo column to sleep time spans; no migration in this class writes to it.
     */
    public static class SleepTimeSpanDebugInfoTable extends AlterTableMigration<MSleepTimeSpan> {

        public SleepTimeSpanDebugInfoTable(Class<MSleepTimeSpan> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, "debugInfo");
        }
    }

    /**
     * Sets transmitted to false wherever it is NULL, across the thirteen tables that gained the
     * flag above. Rows already marked true or false keep their value, so running it again changes
     * nothing.
     */
    public static class FlagResetMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // reset activityday
            SQLite.update(MActivityDay.class).set(ActivityDayAdapter.transmittedProperty.eq(false))
                    .where(new SQLOperator[]{ActivityDayAdapter.transmittedProperty.isNull()}).execute(database);
            // reset activity
            SQLite.update(MActivity.class).set(ActivityTable.transmittedProperty.eq(false))
                    .where(new SQLOperator[]{ActivityTable.transmittedProperty.isNull()}).execute(database);
            // reset activity time span
            SQLite.update(MActivityTimeSpanDepricated.class).set(ActivityTimeSpanTable.transmittedProperty.eq(false))
                    .where(new SQLOperator[]{ActivityTimeSpanTable.transmittedProperty.isNull()}).execute(database);
            // reset app usage stats day
            SQLite.update(MAppUsageStatsDay.class).set(AppUsageStatsDayAdapter.TRANSMITTED.eq(false))
                    .where(new SQLOperator[]{AppUsageStatsDayAdapter.TRANSMITTED.isNull()}).execute(database);
            // reset app usage event
            SQLite.update(MAppUsageEvent.class).set(AppUsageEventAdapter.TRANSMITTED.eq(false))
                    .where(new SQLOperator[]{AppUsageEventAdapter.TRANSMITTED.isNull()}).execute(database);
            // reset app usage stats time span
            SQLite.update(MAppUsageStatsTimeSpan.class).set(AppUsageStatsTimeSpanAdapter.TRANSMITTED.eq(false))
                    .where(new SQLOperator[]{AppUsageStatsTimeSpanAdapter.TRANSMITTED.isNull()}).execute(database);
            // reset location cluster center
            SQLite.update(MLocationClusterCenter.class).set(LocationClusterCenterAdapter.TRANSMITTED.eq(false))
                    .where(new SQLOperator[]{LocationClusterCenterAdapter.TRANSMITTED.isNull()}).execute(database);
            // reset location cluster run
            SQLite.update(MLocationClusterRun.class).set(LocationClusterRunAdapter.TRANSMITTED.eq(false))
                    .where(new SQLOperator[]{LocationClusterRunAdapter.TRANSMITTED.isNull()}).execute(database);
            // reset location
            SQLite.update(MLocation.class).set(LocationTable.transmittedProperty.eq(false))
                    .where(new SQLOperator[]{LocationTable.transmittedProperty.isNull()}).execute(database);
            // reset location time span
            SQLite.update(MLocationTimeSpanDepricated.class).set(LocationTimeSpanDepricatedTable.transmittedProperty.eq(false))
                    .where(new SQLOperator[]{LocationTimeSpanDepricatedTable.transmittedProperty.isNull()}).execute(database);
            // reset location day
            SQLite.update(MLocationDay.class).set(LocationDayAdapter.transmittedColumn.eq(false))
                    .where(new SQLOperator[]{LocationDayAdapter.transmittedColumn.isNull()}).execute(database);
            // reset sleep time span
            SQLite.update(MSleepTimeSpan.class).set(SleepTimeSpanAdapter.TRANSMITTED.eq(false))
                    .where(new SQLOperator[]{SleepTimeSpanAdapter.TRANSMITTED.isNull()}).execute(database);
            // reset sleep day
            SQLite.update(MSleepDay.class).set(SleepDayAdapter.TRANSMITTED.eq(false))
                    .where(new SQLOperator[]{SleepDayAdapter.TRANSMITTED.isNull()}).execute(database);
        }
    }

    /**
     * Adds activitySensor to sensor status rows; SensorStatusUpdateMigration then sets the NULLs
     * to 0.
     */
    public static class ActivitySensorTable extends AlterTableMigration<MSensorStatus> {

        public ActivitySensorTable(Class<MSensorStatus> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "activitySensor");
        }
    }

    /**
     * Only NULL values are replaced, so sensor rows written after the column existed keep their
     * stored value.
     */
    public static class SensorStatusUpdateMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // activitySensor defaults to 0
            SQLite.update(MSensorStatus.class).set(SensorStatusAdapter.activitySensorColumn.eq(0))
                    .where(new SQLOperator[]{SensorStatusAdapter.activitySensorColumn.isNull()}).execute(database);
        }
    }

    /**
     * Adds statusFlag, userEditTs and debugInfo to activity days; DayDefaultsMigration fills
     * statusFlag, and the other two stay NULL.
     */
    public static class ActivityDayStatusTable extends AlterTableMigration<MActivityDay> {

        public ActivityDayStatusTable(Class<MActivityDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "statusFlag");
            addColumn(SQLiteType.INTEGER, "userEditTs");
            addColumn(SQLiteType.TEXT, "debugInfo");
        }
    }

    /**
     * Same three status columns for app usage stats days.
     */
    public static class AppUsageStatsDayStatusTable extends AlterTableMigration<MAppUsageStatsDay> {

        public AppUsageStatsDayStatusTable(Class<MAppUsageStatsDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "statusFlag");
            addColumn(SQLiteType.INTEGER, "userEditTs");
            addColumn(SQLiteType.TEXT, "debugInfo");
        }
    }

    /**
     * Same three status columns for location days.
     */
    public static class LocationDayStatusTable extends AlterTableMigration<MLocationDay> {

        public LocationDayStatusTable(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "statusFlag");
            addColumn(SQLiteType.INTEGER, "userEditTs");
            addColumn(SQLiteType.TEXT, "debugInfo");
        }
    }

    /**
     * Sleep time spans get statusFlag and userEditTs only; SleepTimeSpanDebugInfoTable adds
     * debugInfo to this table instead.
     */
    public static class SleepTimeSpanStatusTable extends AlterTableMigration<MSleepTimeSpan> {

        public SleepTimeSpanStatusTable(Class<MSleepTimeSpan> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "statusFlag");
            addColumn(SQLiteType.INTEGER, "userEditTs");
        }
    }

    /**
     * Sets statusFlag to 0 where it is NULL on four day tables and on sleep time spans; flags
     * already stored, such as -1, are kept.
     */
    public static class DayDefaultsMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // reset activityday
            SQLite.update(MActivityDay.class).set(ActivityDayAdapter.statusFlagProperty.eq(0))
                    .where(new SQLOperator[]{ActivityDayAdapter.statusFlagProperty.isNull()}).execute(database);
            // reset app usage stats day
            SQLite.update(MAppUsageStatsDay.class).set(AppUsageStatsDayAdapter.STATUS_FLAG.eq(0))
                    .where(new SQLOperator[]{AppUsageStatsDayAdapter.STATUS_FLAG.isNull()}).execute(database);
            // reset location day
            SQLite.update(MLocationDay.class).set(LocationDayAdapter.statusFlagColumn.eq(0))
                    .where(new SQLOperator[]{LocationDayAdapter.statusFlagColumn.isNull()}).execute(database);
            // reset sleep day
            SQLite.update(MSleepDay.class).set(SleepDayAdapter.STATUS_FLAG.eq(0))
                    .where(new SQLOperator[]{SleepDayAdapter.STATUS_FLAG.isNull()}).execute(database);
            // reset sleep time span
            SQLite.update(MSleepTimeSpan.class).set(SleepTimeSpanAdapter.STATUS_FLAG.eq(0))
                    .where(new SQLOperator[]{SleepTimeSpanAdapter.STATUS_FLAG.isNull()}).execute(database);
        }
    }

    /**
     * Same three status columns for sleep days; DayDefaultsMigration fills statusFlag.
     */
    public static class SleepDayStatusTable extends AlterTableMigration<MSleepDay> {

        public SleepDayStatusTable(Class<MSleepDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "statusFlag");
            addColumn(SQLiteType.INTEGER, "userEditTs");
            addColumn(SQLiteType.TEXT, "debugInfo");
        }
    }

    /**
     * Adds a TEXT genuineData column to location days; the same column goes to the other day
     * tables and sleep spans below, and none of these migrations writes to it.
     */
    public static class LocationDayGenuineDataTable extends AlterTableMigration<MLocationDay> {

        public LocationDayGenuineDataTable(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, "genuineData");
        }
    }

    /**
     * genuineData column for activity days.
     */
    public static class ActivityDayGenuineDataTable extends AlterTableMigration<MActivityDay> {

        public ActivityDayGenuineDataTable(Class<MActivityDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, "genuineData");
        }
    }

    /**
     * genuineData column for app usage stats days.
     */
    public static class AppUsageStatsDayGenuineDataTable extends AlterTableMigration<MAppUsageStatsDay> {

        public AppUsageStatsDayGenuineDataTable(Class<MAppUsageStatsDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, "genuineData");
        }
    }

    /**
     * genuineData column for sleep days.
     */
    public static class SleepDayGenuineDataTable extends AlterTableMigration<MSleepDay> {

        public SleepDayGenuineDataTable(Class<MSleepDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, "genuineData");
        }
    }

    /**
     * genuineData column for sleep time spans.
     */
    public static class SleepTimeSpanGenuineDataTable extends AlterTableMigration<MSleepTimeSpan> {

        public SleepTimeSpanGenuineDataTable(Class<MSleepTimeSpan> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, "genuineData");
        }
    }

    /**
     * Adds three more time categories to location days; LocationDayDefaultsMigration sets their
     * NULLs to 0.
     */
    public static class LocationDayMigrationTimeHotel extends AlterTableMigration<MLocationDay> {

        public LocationDayMigrationTimeHotel(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "timeHotel");
            addColumn(SQLiteType.INTEGER, "timeHobby");
            addColumn(SQLiteType.INTEGER, "timeRecreation");
        }
    }

    /**
     * Fills only NULLs, unlike LocationDayTimeResetMigration, so time already stored in the three
     * new columns survives.
     */
    public static class LocationDayDefaultsMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // reset location day
            SQLite.update(MLocationDay.class).set(LocationDayAdapter.timeHotelColumn.eq(0L))
                    .where(new SQLOperator[]{LocationDayAdapter.timeHotelColumn.isNull()}).execute(database);
            // One statement per column, so a row with only one NULL column has just that column
            // changed.
            SQLite.update(MLocationDay.class).set(LocationDayAdapter.timeHobbyColumn.eq(0L))
                    .where(new SQLOperator[]{LocationDayAdapter.timeHobbyColumn.isNull()}).execute(database);
            SQLite.update(MLocationDay.class).set(LocationDayAdapter.timeRecreationColumn.eq(0L))
                    .where(new SQLOperator[]{LocationDayAdapter.timeRecreationColumn.isNull()}).execute(database);
        }
    }

    /**
     * Copies username into usernamePlain for users that have one, and sets usernamePlain to an
     * empty string for the rest; it needs the column that UserTable adds. The first update assigns
     * column to column, so each row gets its own username.
     */
    public static class UsernameCleanupMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // copy the username into usernamePlain where a username exists
            SQLite.update(MUser.class).set(UserAdapter.USERNAME_PLAIN.eq(UserAdapter.USERNAME))
                    .where(new SQLOperator[]{UserAdapter.USERNAME.isNotNull()}).execute(database);
            // empty usernamePlain where there is no username
            SQLite.update(MUser.class).set(UserAdapter.USERNAME_PLAIN.eq(""))
                    .where(new SQLOperator[]{UserAdapter.USERNAME.isNull()}).execute(database);
        }
    }

    /**
     * Adds the TEXT usernamePlain column that UsernameCleanupMigration fills.
     */
    public static class UserTable extends AlterTableMigration<MUser> {

        public UserTable(Class<MUser> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, "usernamePlain");
        }
    }

    /**
     * Seeds ten warning signs and thirty translations without checking what is already stored, so
     * on tables that already have rows it adds more beside them. WarningSignsFixMigration inserts
     * the same data, but only into an empty translation table.
     */
    public static class WarningSignsAndTranslationsMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            Insert warningSignInsertAction = SQLite.insert(MWarningSign.class);
            // Each following values call lists order, type and active in this column order.
            warningSignInsertAction.columns(new IProperty[]{WarningSignTableAdapter.ORDER,
                    WarningSignTableAdapter.TYPE, WarningSignTableAdapter.ACTIVE});
            // Five signs of type 2 with orders 0 to 4.
            warningSignInsertAction.values(0, 2, true);
            warningSignInsertAction.values(1, 2, true);
            warningSignInsertAction.values(2, 2, true);
            warningSignInsertAction.values(3, 2, true);
            warningSignInsertAction.values(4, 2, true);

            // Then five of type 1, again with orders 0 to 4; the order restarts for each type.
            warningSignInsertAction.values(0, 1, true);
            warningSignInsertAction.values(1, 1, true);
            warningSignInsertAction.values(2, 1, true);
            warningSignInsertAction.values(3, 1, true);
            warningSignInsertAction.values(4, 1, true);
            // All ten rows are written by this single insert.
            warningSignInsertAction.executeInsert(database);


            // Translations refer to signs by the fixed ids 1 to 10, with one en, one de and one es
            // row each, 30 in all; the ids are not read back from the insert above.
            Insert warningSignInsertTranslationAction = SQLite.insert(MWarningSignTranslation.class);
            warningSignInsertTranslationAction.columns(new IProperty[]{
                    WarningSignTranslationAdapter.WARNING_SIGN_ID_ID, WarningSignTranslationAdapter.LANGUAGE_CODE,
                    WarningSignTranslationAdapter.TITLE, WarningSignTranslationAdapter.DESCRIPTION
            });
            // Values follow the column order set above: sign id, language code, title,
            // description.
            warningSignInsertTranslationAction.values(1, "en", "Being center of interest.",
                    "Feeling of being in the center of everyone's interest.");
            warningSignInsertTranslationAction.values(1, "de", "Im Mittelpunkt stehen.",
                    "Ich habe das Gefühl im Mittelpunkt des Interesses zu stehen.");
            warningSignInsertTranslationAction.values(1, "es", "Ser el centro de atención.",
                    "Sensación de ser el centro de interés de todos.");
            warningSignInsertTranslationAction.values(2, "en", "Being more outgoing.",
                    "I am much more outgoing and I actively search for new contacts.");
            warningSignInsertTranslationAction.values(2, "de", "Stärkere Kontaktbereitschaft.",
                    "Ich gehe offensiv auf Personen zu und versuche intensiv neue Bekanntschaften zu machen.");
            warningSignInsertTranslationAction.values(2, "es", "Ser más extrovertido.",
                    "Soy bastante más extrovertido y busco nuevos contactos constantemente.");
            warningSignInsertTranslationAction.values(3, "en", "Drinking more alcohol.",
                    "I drink more alcohol than usual and also more often.");
            warningSignInsertTranslationAction.values(3, "de", "Vermehrter Alkoholkonsum.",
                    "Ich trinke mehr und öfter als üblich Alkohol.");
            warningSignInsertTranslationAction.values(3, "es", "Beber más alcohol.",
                    "Bebo mas alcohol de lo normal y también más a menudo.");
            warningSignInsertTranslationAction.values(4, "en", "Spending more money.",
                    "I spend much more money than usually and I tend to buy things spontaneously.");
            warningSignInsertTranslationAction.values(4, "de", "Vermehrtes Geldausgeben.",
                    "Ich gebe deutlich mehr Geld aus als üblich. Ich tendiere dazu spontan, aus einem Impuls heraus teure " +
                            "Einkäufe zu tätigen.");
            warningSignInsertTranslationAction.values(4, "es", "Gastar más dinero.",
                    "Gasto bastante más dinero de lo normal y tiendo a comprar cosas espontáneamente.");
            warningSignInsertTranslationAction.values(5, "en", "I take my medication irregularly.",
                    "I often forget to take my medication or intentionally don't take my medication.");
            warningSignInsertTranslationAction.values(5, "de", "Ich nehme meine Medikamente unregelmäßig ein.",
                    "Ich vergesse öfters meine Medikamente einzunehmen oder nehme sie absichtlich nicht ein.");
            warningSignInsertTranslationAction.values(5, "es", "Tomo mi medicación de manera irregular.",
                    "Me suelo olvidar de tomar mi medicación o intencionalmente no la tomo.");
            warningSignInsertTranslationAction.values(6, "en", "I physically don't feel well.",
                    "I don't feel well physically. I cannot really tell what is wrong or why I feel this way.");
            warningSignInsertTranslationAction.values(6, "de", "Ich fühle mich körperlich unwohl.",
                    "Ich fühle mich körperlich unwohl, kann aber nicht genau sagen warum.");
            warningSignInsertTranslationAction.values(6, "es", "No me encuentro bien físicamente.",
                    "Físicamente No me encuentro bien. No sé por qué me siento así.");
            warningSignInsertTranslationAction.values(7, "en", "I feel tired, exhausted and weak.",
                    "I permanently feel tired and exhausted. I cannot find the energy to motivate myself.");
            warningSignInsertTranslationAction.values(7, "de", "Ich bin müde, erschöpft und energielos.",
                    "Ich bin anhaltend müde und erschöpft. Ich habe keine Energie mich selbst zu motivieren.");
            warningSignInsertTranslationAction.values(7, "es", "Me siento cansado, exhausto y débil.",
                    "Me siento permanentemente cansado y exhausto. No encuentro la energía para motivarme a mí mismo.");
            warningSignInsertTranslationAction.values(8, "en", "I am anxious and nervous.",
                    "I am more anxious and nervous than usual. Litte things can put me out of my comfort zone.");
            warningSignInsertTranslationAction.values(8, "de", "Ich bin ängstlich und nervös.",
                    "Ich bin deutlich ängstlicher und nervöser als üblich. Kleinigkeiten können mich schon aus meiner Komfortzone befördern.");
            warningSignInsertTranslationAction.values(8, "es", "Estoy ansioso y nervioso.",
                    "Estoy más ansioso y nervioso de lo normal. Pequeñas cosas pueden sacarme quicio.");
            warningSignInsertTranslationAction.values(9, "en", "My sexual longing is reduced.",
                    "My longing for sex is minimal.");
            warningSignInsertTranslationAction.values(9, "de", "Mein sexuelles Interesse ist vermindert.",
                    "Ich habe kaum noch sexuelles Interesse.");
            warningSignInsertTranslationAction.values(9, "es", "Mi apetito sexual es mínimo.",
                    "Mi anhelo sexual es mínimo.");
            warningSignInsertTranslationAction.values(10, "en", "My daily routines change.",
                    "I start to change my daily routines. I stop doing the things I usually do and I " +
                            "loose interest in my hobbies.");
            warningSignInsertTranslationAction.values(10, "de", "Mein Tagesablauf verändert sich.",
                    "Ich beginne meinen Tagesablauf zu ändern. Ich höre auf die Dinge zu tun die ich üblicherweise tue. "+
                            "Ich habe das Interesse an meinen Hobbies verloren.");
            warningSignInsertTranslationAction.values(10, "es", "Mis rutinas diarias cambian.",
                    "Empiezo a cambiar mi rutina diaria. Paro de hacer las cosas que hago normalmente y pierdo interés en mis hobbies.");
            // One insert writes all thirty translation rows.
            warningSignInsertTranslationAction.executeInsert(database);
        }
    }

    /**
     * Seeds the same ten signs and thirty translations as WarningSignsAndTranslationsMigration,
     * but only when the translation table has no row at all. If even one translation exists,
     * nothing is inserted, including the signs.
     */
    public static class WarningSignsFixMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // only insert the defaults if no translations exist yet
            if (SQLite.select().from(MWarningSignTranslation.class).querySingle(database) == null) {
                // Logged only when the seeding branch runs, so the line appears in the log only if
                // the table was empty.
                Log.i(LOG_TAG, "Performing DB Update AddWarningSignsv152Fix");
                // Inside the empty-table branch the sign rows are inserted exactly as in the
                // unconditional seeding migration: type 2 and then type 1, orders 0 to 4 each.
                Insert warningSignInsertAction = SQLite.insert(MWarningSign.class);
                warningSignInsertAction.columns(new IProperty[]{WarningSignTableAdapter.ORDER,
                        WarningSignTableAdapter.TYPE, WarningSignTableAdapter.ACTIVE});
                warningSignInsertAction.values(0, 2, true);
                warningSignInsertAction.values(1, 2, true);
                warningSignInsertAction.values(2, 2, true);
                warningSignInsertAction.values(3, 2, true);
                warningSignInsertAction.values(4, 2, true);

                warningSignInsertAction.values(0, 1, true);
                warningSignInsertAction.values(1, 1, true);
                warningSignInsertAction.values(2, 1, true);
                warningSignInsertAction.values(3, 1, true);
                warningSignInsertAction.values(4, 1, true);
                warningSignInsertAction.executeInsert(database);

                // Translation columns and rows match the earlier seeding migration one for one,
                // again with fixed sign ids 1 to 10.
                Insert warningSignInsertTranslationAction = SQLite.insert(MWarningSignTranslation.class);
                warningSignInsertTranslationAction.columns(new IProperty[]{
                        WarningSignTranslationAdapter.WARNING_SIGN_ID_ID, WarningSignTranslationAdapter.LANGUAGE_CODE,
                        WarningSignTranslationAdapter.TITLE, WarningSignTranslationAdapter.DESCRIPTION
                });
                warningSignInsertTranslationAction.values(1, "en", "Being center of interest.",
                        "Feeling of being in the center of everyone's interest.");
                warningSignInsertTranslationAction.values(1, "de", "Im Mittelpunkt stehen.",
                        "Ich habe das Gefühl im Mittelpunkt des Interesses zu stehen.");
                warningSignInsertTranslationAction.values(1, "es", "Ser el centro de atención.",
                        "Sensación de ser el centro de interés de todos.");
                warningSignInsertTranslationAction.values(2, "en", "Being more outgoing.",
                        "I am much more outgoing and I actively search for new contacts.");
                warningSignInsertTranslationAction.values(2, "de", "Stärkere Kontaktbereitschaft.",
                        "Ich gehe offensiv auf Personen zu und versuche intensiv neue Bekanntschaften zu machen.");
                warningSignInsertTranslationAction.values(2, "es", "Ser más extrovertido.",
                        "Soy bastante más extrovertido y busco nuevos contactos constantemente.");
                warningSignInsertTranslationAction.values(3, "en", "Drinking more alcohol.",
                        "I drink more alcohol than usual and also more often.");
                warningSignInsertTranslationAction.values(3, "de", "Vermehrter Alkoholkonsum.",
                        "Ich trinke mehr und öfter als üblich Alkohol.");
                warningSignInsertTranslationAction.values(3, "es", "Beber más alcohol.",
                        "Bebo mas alcohol de lo normal y también más a menudo.");
                warningSignInsertTranslationAction.values(4, "en", "Spending more money.",
                        "I spend much more money than usually and I tend to buy things spontaneously.");
                warningSignInsertTranslationAction.values(4, "de", "Vermehrtes Geldausgeben.",
                        "Ich gebe deutlich mehr Geld aus als üblich. Ich tendiere dazu spontan, aus einem Impuls heraus teure " +
                                "Einkäufe zu tätigen.");
                warningSignInsertTranslationAction.values(4, "es", "Gastar más dinero.",
                        "Gasto bastante más dinero de lo normal y tiendo a comprar cosas espontáneamente.");
                warningSignInsertTranslationAction.values(5, "en", "I take my medication irregularly.",
                        "I often forget to take my medication or intentionally don't take my medication.");
                warningSignInsertTranslationAction.values(5, "de", "Ich nehme meine Medikamente unregelmäßig ein.",
                        "Ich vergesse öfters meine Medikamente einzunehmen oder nehme sie absichtlich nicht ein.");
                warningSignInsertTranslationAction.values(5, "es", "Tomo mi medicación de manera irregular.",
                        "Me suelo olvidar de tomar mi medicación o intencionalmente no la tomo.");
                warningSignInsertTranslationAction.values(6, "en", "I physically don't feel well.",
                        "I don't feel well physically. I cannot really tell what is wrong or why I feel this way.");
                warningSignInsertTranslationAction.values(6, "de", "Ich fühle mich körperlich unwohl.",
                        "Ich fühle mich körperlich unwohl, kann aber nicht genau sagen warum.");
                warningSignInsertTranslationAction.values(6, "es", "No me encuentro bien físicamente.",
                        "Físicamente No me encuentro bien. No sé por qué me siento así.");
                warningSignInsertTranslationAction.values(7, "en", "I feel tired, exhausted and weak.",
                        "I permanently feel tired and exhausted. I cannot find the energy to motivate myself.");
                warningSignInsertTranslationAction.values(7, "de", "Ich bin müde, erschöpft und energielos.",
                        "Ich bin anhaltend müde und erschöpft. Ich habe keine Energie mich selbst zu motivieren.");
                warningSignInsertTranslationAction.values(7, "es", "Me siento cansado, exhausto y débil.",
                        "Me siento permanentemente cansado y exhausto. No encuentro la energía para motivarme a mí mismo.");
                warningSignInsertTranslationAction.values(8, "en", "I am anxious and nervous.",
                        "I am more anxious and nervous than usual. Litte things can put me out of my comfort zone.");
                warningSignInsertTranslationAction.values(8, "de", "Ich bin ängstlich und nervös.",
                        "Ich bin deutlich ängstlicher und nervöser als üblich. Kleinigkeiten können mich schon aus meiner Komfortzone befördern.");
                warningSignInsertTranslationAction.values(8, "es", "Estoy ansioso y nervioso.",
                        "Estoy más ansioso y nervioso de lo normal. Pequeñas cosas pueden sacarme quicio.");
                warningSignInsertTranslationAction.values(9, "en", "My sexual longing is reduced.",
                        "My longing for sex is minimal.");
                warningSignInsertTranslationAction.values(9, "de", "Mein sexuelles Interesse ist vermindert.",
                        "Ich habe kaum noch sexuelles Interesse.");
                warningSignInsertTranslationAction.values(9, "es", "Mi apetito sexual es mínimo.",
                        "Mi anhelo sexual es mínimo.");
                warningSignInsertTranslationAction.values(10, "en", "My daily routines change.",
                        "I start to change my daily routines. I stop doing the things I usually do and I " +
                                "loose interest in my hobbies.");
                warningSignInsertTranslationAction.values(10, "de", "Mein Tagesablauf verändert sich.",
                        "Ich beginne meinen Tagesablauf zu ändern. Ich höre auf die Dinge zu tun die ich üblicherweise tue. "+
                                "Ich habe das Interesse an meinen Hobbies verloren.");
                warningSignInsertTranslationAction.values(10, "es", "Mis rutinas diarias cambian.",
                        "Empiezo a cambiar mi rutina diaria. Paro de hacer las cosas que hago normalmente y pierdo interés en mis hobbies.");
                // Both inserts run only inside the branch, so with translations present the method
                // returns with no writes.
                warningSignInsertTranslationAction.executeInsert(database);
            }
        }
    }

    /**
     * Moves the anxiety, energy level and self-confidence entries into the generic scale tables.
     * It creates one MScale for each kind, then builds an MScaleEntry for every entry whose diary
     * entry id is valid, pointing at the matching scale and diary entry. All scale entries are
     * inserted together at the end. Nothing is written when FeatureUtils.isEnabled() returns
     * false.
     */
    public static class CreateDefaultScalesMigration extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // Returning here leaves the database exactly as before, with no scales and no copied
            // entries.
            if (!FeatureUtils.isEnabled()) return;

            // #1 INSERT DEFAULT SCALES INTO <mscale>
            MScale anxietyScale = new MScale();
            // Server ids 1, 2 and 3 tell the three scales apart; titles and labels are empty
            // strings.
            anxietyScale.setServerId(1L);
            anxietyScale.setTitle("");
            // The range -2 to 2 with step width 1 allows five values: -2, -1, 0, 1 and 2.
            anxietyScale.setValMin(-2);
            anxietyScale.setValMax(2);
            anxietyScale.setStepWidth(1);
            anxietyScale.setLabelMin("");
            anxietyScale.setLabelMax("");
            anxietyScale.setActive(true);
            anxietyScale.setFromUser(true);
            anxietyScale.setRequired(false);
            anxietyScale.setExtras(null);
            // Saved before any entry is built, so the scale already has its id when setScale
            // refers to it.
            anxietyScale.save(database);

            MScale energyScale = new MScale();
            energyScale.setServerId(2L);
            energyScale.setTitle("");
            energyScale.setValMin(-2);
            energyScale.setValMax(2);
            energyScale.setStepWidth(1);
            energyScale.setLabelMin("");
            energyScale.setLabelMax("");
            energyScale.setActive(true);
            energyScale.setFromUser(true);
            energyScale.setRequired(false);
            energyScale.setExtras(null);
            energyScale.save(database);

            MScale selfConfidenceScale = new MScale();
            selfConfidenceScale.setServerId(3L);
            selfConfidenceScale.setTitle("");
            selfConfidenceScale.setValMin(-2);
            selfConfidenceScale.setValMax(2);
            selfConfidenceScale.setStepWidth(1);
            selfConfidenceScale.setLabelMin("");
            selfConfidenceScale.setLabelMax("");
            selfConfidenceScale.setActive(true);
            selfConfidenceScale.setFromUser(true);
            selfConfidenceScale.setRequired(false);
            selfConfidenceScale.setExtras(null);
            selfConfidenceScale.save(database);

            // #2 READ ENTRIES FROM THE OLD SCALE TABLES (MAnxiety, MEnergyLevel, MSelfConfidence)
            List<MAnxiety> anxieties = SQLite.select().from(MAnxiety.class).queryList(database);
            List<MEnergyLevel> energyLevels = SQLite.select().from(MEnergyLevel.class).queryList(database);
            List<MSelfConfidence> selfConfidenceLevels = SQLite.select().from(MSelfConfidence.class).queryList(database);

            // #3 INSERT THESE ENTRIES INTO <mscaleentry>
            List<MScaleEntry> entries = new ArrayList<>();

            // Each anxiety row becomes one scale entry on the anxiety scale, carrying the same
            // value.
            for(MAnxiety anxiety: anxieties) {
                MScaleEntry entry = new MScaleEntry();
                // Looked up through the migration's database; a value of -1 or less means there is
                // no diary entry, and the row is skipped.
                long diaryEntryId = anxiety.getDiaryEntryId(database);
                // These no longer exists, so we silently drop them:
                if (diaryEntryId <= -1) continue;
                // A bare MDiaryEntry with only its id set serves as the reference; no diary row is
                // loaded or written here.
                MDiaryEntry diaryEntry = new MDiaryEntry();
                diaryEntry.setId(diaryEntryId);
                entry.setDiaryEntry(diaryEntry);
                entry.setScale(anxietyScale);
                entry.setValue(anxiety.getValue());
                entries.add(entry);
            }

            // Same conversion for energy levels, attached to the energy scale.
            for(MEnergyLevel energyLevel: energyLevels) {
                MScaleEntry entry = new MScaleEntry();
                long diaryEntryId = energyLevel.getDiaryEntryId(database);
                // These no longer exists, so we silently drop them:
                if (diaryEntryId <= -1) continue;
                MDiaryEntry diaryEntry = new MDiaryEntry();
                diaryEntry.setId(diaryEntryId);
                entry.setDiaryEntry(diaryEntry);
                entry.setScale(energyScale);
                entry.setValue(energyLevel.getValue());
                entries.add(entry);
            }

            // Same conversion for self-confidence levels, attached to the third scale.
            for(MSelfConfidence selfConfidenceLevel: selfConfidenceLevels) {
                MScaleEntry entry = new MScaleEntry();
                long diaryEntryId = selfConfidenceLevel.getDiaryEntryId(database);
                // These no longer exists, so we silently drop them:
                if (diaryEntryId <= -1) continue;
                MDiaryEntry diaryEntry = new MDiaryEntry();
                diaryEntry.setId(diaryEntryId);
                entry.setDiaryEntry(diaryEntry);
                entry.setScale(selfConfidenceScale);
                entry.setValue(selfConfidenceLevel.getValue());
                entries.add(entry);
            }

            // An insert-only batch built on MScaleEntry's model adapter, so the entries are
            // inserted, never updated.
            FastStoreModelTransaction.Builder scaleEntryModelTransaction =
                    FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(MScaleEntry.class));
            scaleEntryModelTransaction.addAll(entries);
            // Runs on the migration's DatabaseWrapper; if every list is empty or every row was
            // skipped, the batch has nothing to insert.
            scaleEntryModelTransaction.build().execute(database);
        }

    }

    /**
     * Runs the same steps as CreateDefaultScalesMigration: three scales with server ids 1 to 3,
     * then a copy of every anxiety, energy and self-confidence row that has a diary entry.
     */
    public static class CreateDefaultScalesMigrationV2 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // With the feature check returning false, this step writes nothing.
            if (!FeatureUtils.isEnabled()) return;

            // #1 INSERT DEFAULT SCALES INTO <mscale>
            MScale anxietyScale = new MScale();
            anxietyScale.setServerId(1L);
            anxietyScale.setTitle("");
            anxietyScale.setValMin(-2);
            anxietyScale.setValMax(2);
            anxietyScale.setStepWidth(1);
            anxietyScale.setLabelMin("");
            anxietyScale.setLabelMax("");
            anxietyScale.setActive(true);
            anxietyScale.setFromUser(true);
            anxietyScale.setRequired(false);
            anxietyScale.setExtras(null);
            // Saved first, as in the earlier scale migration, so the entries built below can refer
            // to it.
            anxietyScale.save(database);

            MScale energyScale = new MScale();
            energyScale.setServerId(2L);
            energyScale.setTitle("");
            energyScale.setValMin(-2);
            energyScale.setValMax(2);
            energyScale.setStepWidth(1);
            energyScale.setLabelMin("");
            energyScale.setLabelMax("");
            energyScale.setActive(true);
            energyScale.setFromUser(true);
            energyScale.setRequired(false);
            energyScale.setExtras(null);
            energyScale.save(database);

            MScale selfConfidenceScale = new MScale();
            selfConfidenceScale.setServerId(3L);
            selfConfidenceScale.setTitle("");
            selfConfidenceScale.setValMin(-2);
            selfConfidenceScale.setValMax(2);
            selfConfidenceScale.setStepWidth(1);
            selfConfidenceScale.setLabelMin("");
            selfConfidenceScale.setLabelMax("");
            selfConfidenceScale.setActive(true);
            selfConfidenceScale.setFromUser(true);
            selfConfidenceScale.setRequired(false);
            selfConfidenceScale.setExtras(null);
            selfConfidenceScale.save(database);

            // #2 READ ENTRIES FROM THE OLD SCALE TABLES (MAnxiety, MEnergyLevel, MSelfConfidence)
            List<MAnxiety> anxieties = SQLite.select().from(MAnxiety.class).queryList(database);
            List<MEnergyLevel> energyLevels = SQLite.select().from(MEnergyLevel.class).queryList(database);
            List<MSelfConfidence> selfConfidenceLevels = SQLite.select().from(MSelfConfidence.class).queryList(database);

            // #3 INSERT THESE ENTRIES INTO <mscaleentry>
            List<MScaleEntry> entries = new ArrayList<>();

            for(MAnxiety anxiety: anxieties) {
                MScaleEntry entry = new MScaleEntry();
                // Rows with a diary entry id of -1 or below are skipped here too.
                long diaryEntryId = anxiety.getDiaryEntryId(database);
                // These no longer exists, so we silently drop them:
                if (diaryEntryId <= -1) continue;
                MDiaryEntry diaryEntry = new MDiaryEntry();
                diaryEntry.setId(diaryEntryId);
                entry.setDiaryEntry(diaryEntry);
                entry.setScale(anxietyScale);
                entry.setValue(anxiety.getValue());
                entries.add(entry);
            }

            for(MEnergyLevel energyLevel: energyLevels) {
                MScaleEntry entry = new MScaleEntry();
                long diaryEntryId = energyLevel.getDiaryEntryId(database);
                // These no longer exists, so we silently drop them:
                if (diaryEntryId <= -1) continue;
                MDiaryEntry diaryEntry = new MDiaryEntry();
                diaryEntry.setId(diaryEntryId);
                entry.setDiaryEntry(diaryEntry);
                entry.setScale(energyScale);
                entry.setValue(energyLevel.getValue());
                entries.add(entry);
            }

            for(MSelfConfidence selfConfidenceLevel: selfConfidenceLevels) {
                MScaleEntry entry = new MScaleEntry();
                long diaryEntryId = selfConfidenceLevel.getDiaryEntryId(database);
                // These no longer exists, so we silently drop them:
                if (diaryEntryId <= -1) continue;
                MDiaryEntry diaryEntry = new MDiaryEntry();
                diaryEntry.setId(diaryEntryId);
                entry.setDiaryEntry(diaryEntry);
                entry.setScale(selfConfidenceScale);
                entry.setValue(selfConfidenceLevel.getValue());
                entries.add(entry);
            }

            // All collected entries go in through one insert batch on the migration's connection.
            FastStoreModelTransaction.Builder scaleEntryModelTransaction =
                    FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(MScaleEntry.class));
            scaleEntryModelTransaction.addAll(entries);
            scaleEntryModelTransaction.build().execute(database);
        }

    }
}
