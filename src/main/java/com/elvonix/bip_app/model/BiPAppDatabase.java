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
import com.raizlabs.android.dbflow.structure.provider.BaseProviderModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds DBFlow content-provider models, schema lists and data migrations for the app database.
 * Each migration rewrites stored rows, so running one twice can duplicate or overwrite data unless
 * a guard inside it says otherwise.
 */
public class BiPAppDatabase {
    public static final String LOG_TAG = "BiPAppDatabase";

    private static Uri buildContentUri(String... paths) {
        // Every URI in this file shares this authority, and Android routes calls on a content URI
        // to the provider registered for its authority. Changing this string moves every model
        // below to a different provider.
        Uri.Builder builder = Uri.parse("content://com.elvonix.bip_app").buildUpon();
        for (String path : paths) {
            // appendPath encodes the segment. A value containing "/" therefore stays a single
            // encoded segment and does not become two path levels.
            builder.appendPath(path);
        }
        return builder.build();
    }

    /**
     * Insert, query, update and delete all resolve to the same URI, so every operation on this
     * model goes through one endpoint.
     */
    public static class MActivityProviderModel extends BaseProviderModel {
        public static final String ENDPOINT = "Activity";
        /**
         * Built once at class initialisation, with ENDPOINT as its only path segment. Renaming
         * ENDPOINT changes the URI every caller uses.
         */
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
     * Same single-URI pattern, with path segment ActivityTimeSpan.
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
     * Same single-URI pattern, with path segment LocationTimeSpan.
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
     * Same single-URI pattern, with path segment Mood.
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
     * Same single-URI pattern, with path segment PowerSupply.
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
     * Same single-URI pattern, with path segment AppUsageStats.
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
     * Same single-URI pattern, with path segment AppUsageEvent.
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
     * Its override has an empty body, so running it leaves every table and row as it was.
     */
    public static class EmptyMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
        }
    }

    /**
     * Copies each selected MActivity into a new MActivityTransition. The data timestamp, activity
     * type and debug info carry over.
     */
    public static class ActivityToTransitionMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            c.f.a.a.e.a.y<MActivity> actQuery = c.f.a.a.e.a.t.a().a(MActivity.class)
                    .a(new c.f.a.a.e.a.s[]{ActivityTable.processedProperty.e(Boolean.FALSE)});
            actQuery.a(ActivityTable.idProperty, true);
            List<MActivity> actList = actQuery.g(database);
            for (MActivity item : actList) {
                // The second constructor argument is 0 for every copied row, whatever the source
                // row held.
                MActivityTransition aTrans = new MActivityTransition(item.getDataTs(), 0, item.getActivityType());
                aTrans.setDebugInfo(item.getDebugInfo());
                // Source rows are neither changed nor removed. Nothing marks them as copied, so a
                // second run would create a second transition for each one.
                aTrans.save(database);
            }
        }
    }

    /**
     * Copies each selected deprecated activity time span into the current MActivityTimeSpan model.
     * Start, end, activity type and debug info carry over.
     */
    public static class ActivityTimeSpanDepricatedMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            c.f.a.a.e.a.y<MActivityTimeSpanDepricated> timeSpanQuery = c.f.a.a.e.a.t.a()
                    .a(MActivityTimeSpanDepricated.class)
                    .a(new c.f.a.a.e.a.s[]{ActivityTimeSpanTable.transmittedProperty.e(Boolean.FALSE)});
            timeSpanQuery.a(ActivityTimeSpanTable.idProperty, true);
            List<MActivityTimeSpanDepricated> oldTimeSpans = timeSpanQuery.g(database);
            for (MActivityTimeSpanDepricated timeSpan : oldTimeSpans) {
                MActivityTimeSpan newTimeSpan =
                        new MActivityTimeSpan(timeSpan.getStart(), timeSpan.getEnd(), timeSpan.getActivityType());
                newTimeSpan.setDebugInfo(timeSpan.getDebugInfo());
                // As in ActivityToTransitionMigration, the old rows stay untouched. Repeating the
                // migration repeats the copies.
                newTimeSpan.save(database);
            }
        }
    }

    public static class BuddyPairingTable extends c.f.a.a.e.b.a_2<MBuddyPairing> {

        public BuddyPairingTable(Class<MBuddyPairing> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "sharedData", "BuddySharedData");
        }
    }

    public static class DoctorPairingTable extends c.f.a.a.e.b.a_2<MDoctorPairing> {

        public DoctorPairingTable(Class<MDoctorPairing> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "patRevokedTs");
            a(c.f.a.a.e.g_2.INTEGER, "docRevokedTs");
            a(c.f.a.a.e.g_2.INTEGER, "validTs");
        }
    }

    /**
     * Names patRevokedTs for MBuddyPairing. DoctorPairingTable names a field of the same name for
     * MDoctorPairing, so the two models keep their revocation times under matching names.
     */
    public static class BuddyPairingRevocationTable extends c.f.a.a.e.b.a_2<MBuddyPairing> {

        public BuddyPairingRevocationTable(Class<MBuddyPairing> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "patRevokedTs");
            a(c.f.a.a.e.g_2.INTEGER, "buddyRevokedTs");
        }
    }

    /**
     * Names the two MDiaryEntry fields that DiaryEntryUpdateMigration fills.
     */
    public static class DiaryEntryTable extends c.f.a.a.e.b.a_2<MDiaryEntry> {

        public DiaryEntryTable(Class<MDiaryEntry> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "userEditedTs");
            a(c.f.a.a.e.g_2.INTEGER, "statusFlag");
        }
    }

    public static class DiaryEntryUpdateMigration extends c.f.a.a.e.b.b_2 {

        /**
         * Both statusFlag steps decide by the DELETED value, so they rely on that field still
         * holding its current contents. The userEditedTs step does not depend on either of them.
         */
        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // statusFlag 0 for entries that are not deleted
            c.f.a.a.e.a.y<MDiaryEntry> currentEntries = c.f.a.a.e.a.t.b(MDiaryEntry.class)
                    .a(DiaryEntryAdapter.statusFlagColumn.b(0))
                    .a(new c.f.a.a.e.a.s[]{DiaryEntryAdapter.deletedColumn.e(Boolean.FALSE)});
            currentEntries.b(DiaryEntryAdapter.deletedColumn.c());
            currentEntries.c(database);

            // statusFlag -1 for deleted entries
            c.f.a.a.e.a.t.b(MDiaryEntry.class).a(DiaryEntryAdapter.statusFlagColumn.b(-1))
                    .a(new c.f.a.a.e.a.s[]{DiaryEntryAdapter.deletedColumn.e(Boolean.TRUE)}).c(database);

            // userEditedTs defaults to 0
            c.f.a.a.e.a.t.b(MDiaryEntry.class).a(DiaryEntryAdapter.userEditedTsColumn.b(0L))
                    .a(new c.f.a.a.e.a.s[]{DiaryEntryAdapter.userEditedTsColumn.c()}).c(database);
        }
    }

    /**
     * Names the three MWarningSign fields that WarningSignUpdateMigration fills.
     */
    public static class WarningSignTable extends c.f.a.a.e.b.a_2<MWarningSign> {

        public WarningSignTable(Class<MWarningSign> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "createdTs");
            a(c.f.a.a.e.g_2.INTEGER, "userEditedTs");
            a(c.f.a.a.e.g_2.INTEGER, "statusFlag");
        }
    }

    public static class WarningSignUpdateMigration extends c.f.a.a.e.b.b_2 {

        /**
         * The two statusFlag steps are driven by ACTIVE and need its current values. The two
         * timestamp steps each name, in their condition, the same field they set.
         */
        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // statusFlag 0 for active signs
            c.f.a.a.e.a.t.b(MWarningSign.class).a(WarningSignTableAdapter.STATUS_FLAG.b(0))
                    .a(new c.f.a.a.e.a.s[]{WarningSignTableAdapter.ACTIVE.e(Boolean.TRUE)}).c(database);

            // statusFlag -1 for inactive signs
            c.f.a.a.e.a.t.b(MWarningSign.class).a(WarningSignTableAdapter.STATUS_FLAG.b(-1))
                    .a(new c.f.a.a.e.a.s[]{WarningSignTableAdapter.ACTIVE.e(Boolean.FALSE)}).c(database);

            // createdTs defaults to 0
            c.f.a.a.e.a.t.b(MWarningSign.class).a(WarningSignTableAdapter.CREATED_TS.b(0L))
                    .a(new c.f.a.a.e.a.s[]{WarningSignTableAdapter.CREATED_TS.c()}).c(database);

            // userEditedTs defaults to 0
            c.f.a.a.e.a.t.b(MWarningSign.class).a(WarningSignTableAdapter.USER_EDITED_TS.b(0L))
                    .a(new c.f.a.a.e.a.s[]{WarningSignTableAdapter.USER_EDITED_TS.c()}).c(database);
        }
    }

    /**
     * Names locationLabelId, the MLocationClusterCenter field that LocationClusterLabelMigration
     * sets.
     */
    public static class LocationClusterCenterTable extends c.f.a.a.e.b.a_2<MLocationClusterCenter> {

        public LocationClusterCenterTable(Class<MLocationClusterCenter> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "locationLabelId");
        }
    }

    public static class LocationClusterLabelMigration extends c.f.a.a.e.b.b_2 {

        /**
         * Builds MLocationLabel rows from cluster centers. Each center either joins the label of
         * the first already-handled center whose radius it falls inside, or starts a new label at
         * its own coordinates, typed by its locationLabel value. Example: with centers A, B and C,
         * where B lies inside A's radius and C near neither, two labels are made, one shared by A
         * and B and one for C. Empty input creates no labels.
         */
        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // labelled cluster centers, newest first
            c.f.a.a.e.a.y<MLocationClusterCenter> locCCQuery = c.f.a.a.e.a.t.a().a(MLocationClusterCenter.class)
                    .a(new c.f.a.a.e.a.s[]{LocationClusterCenterAdapter.LOCATION_LABEL.b()});
            locCCQuery.a(LocationClusterCenterAdapter.LOCATION_LABEL.h(0));
            locCCQuery.a(LocationClusterCenterAdapter.ID, false);
            List<MLocationClusterCenter> locClusterCenters = locCCQuery.g(database);
            List<MLocationLabel> locLabels = new ArrayList<>();
            List<MLocationClusterCenter> newLocClusterCenters = new ArrayList<>();
            for (MLocationClusterCenter locClusterCenter : locClusterCenters) {
                // Goes to false only when an earlier center matched. Still being true after the
                // inner loop is what causes a new label to be created below.
                boolean belongs = true;
                // The first center has nothing to compare with, so it always starts a label.
                if(newLocClusterCenters.size() == 0){
                    MLocationLabel locationLabel = new MLocationLabel();
                    locationLabel.setActive(true);
                    locationLabel.setLatitude(locClusterCenter.getLatitude());
                    locationLabel.setLongitude(locClusterCenter.getLongitude());
                    locationLabel.setType(locClusterCenter.getLocationLabel());
                    locationLabel.setAddress("");
                    locationLabel.setName("");
                    // The created time is the moment the migration runs, not when the cluster
                    // center was recorded. All labels from one run get nearly the same value.
                    locationLabel.setTimeStampCreated(System.currentTimeMillis());
                    locationLabel.setTimeStampEdited(0);
                    locationLabel.setTimeStampDeleted(0);
                    locationLabel.setTransmitted(false);
                    // save to save the id
                    locationLabel.save(database);
                    locLabels.add(locationLabel);
                    // Comes after the save above, so the reference stored here points at a label
                    // row that already exists.
                    locClusterCenter.setLocationLabelId(locationLabel);
                    newLocClusterCenters.add(locClusterCenter);
                }else{
                    // check to which cluster the new cluster center belongs
                    // if not matching => create new location label
                    for(MLocationClusterCenter newLocClusterCenter : newLocClusterCenters){
                        // Only the first match in list order counts. A center inside the radius of
                        // two earlier centers joins whichever of them was handled first.
                        if(locClusterCenter.isInsideRadius(newLocClusterCenter)){
                            // The label is taken from the matched center, which may itself have
                            // inherited it. A chain of nearby centers can therefore share one
                            // label even when its two ends lie outside each other's radius.
                            locClusterCenter.setLocationLabelId(newLocClusterCenter.getLocationLabelId
                                    (database));
                            locClusterCenter.save(database);
                            belongs = false;
                            break;
                        }
                    }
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
                    // Every center joins the comparison list, matched or not, so later centers can
                    // match against centers that only joined a label.
                    newLocClusterCenters.add(locClusterCenter);
                }
            }
            // A center that started a label is written only here. A matched center was already
            // saved inside the loop and is saved again here.
            for(MLocationClusterCenter locClusterCenter : newLocClusterCenters){
                locClusterCenter.save(database);
            }
        }
    }

    /**
     * Names the deleted field that DiaryEntryDeleteFlagMigration fills. DiaryEntryUpdateMigration
     * also reads it to derive statusFlag.
     */
    public static class DiaryEntryDeletedTable extends c.f.a.a.e.b.a_2<MDiaryEntry> {

        public DiaryEntryDeletedTable(Class<MDiaryEntry> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            a(c.f.a.a.e.g_2.INTEGER, "deleted");
        }
    }

    public static class DiaryEntryDeleteFlagMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            c.f.a.a.e.a.t.b(MDiaryEntry.class).a(DiaryEntryAdapter.deletedColumn.b(false))
                    .a(new c.f.a.a.e.a.s[]{DiaryEntryAdapter.deletedColumn.c()}).c(database);
        }
    }

    /**
     * Matches rows by their exact old text. A row holding any other text, including one a user
     * edited, stays as it is.
     */
    public static class WarningSignTranslationFixMigration extends c.f.a.a.e.b.b_2 {

        /**
         * The replacement strings equal the English title and description seeded for warning sign
         * ids 1 and 3 in WarningSignsAndTranslationsMigration. After this runs, both paths leave
         * the same text.
         */
        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // fix title
            c.f.a.a.e.a.t.b(MWarningSignTranslation.class)
                    .a(WarningSignTranslationAdapter.TITLE.b("Being center of interest."))
                    .a(new c.f.a.a.e.a.s[]{WarningSignTranslationAdapter.TITLE.b("Beeing center of interest.")})
                    .c(database);

            // fix description
            c.f.a.a.e.a.t.b(MWarningSignTranslation.class)
                    .a(WarningSignTranslationAdapter.DESCRIPTION.b("I drink more alcohol than usual and also more often."))
                    .a(new c.f.a.a.e.a.s[]{WarningSignTranslationAdapter.DESCRIPTION.b("I drinke more alcohol than usual and "
                            + "also more often.")})
                    .c(database);
        }
    }

    /**
     * Names deleted for MMood, which SleepMoodUpdateMigration fills.
     */
    public static class MoodDeletedTable extends c.f.a.a.e.b.a_2<MMood> {

        public MoodDeletedTable(Class<MMood> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            a(c.f.a.a.e.g_2.INTEGER, "deleted");
        }
    }

    /**
     * Names deleted for MSleepTimeSpan, which SleepMoodUpdateMigration fills.
     */
    public static class SleepTimeSpanDeletedTable extends c.f.a.a.e.b.a_2<MSleepTimeSpan> {

        public SleepTimeSpanDeletedTable(Class<MSleepTimeSpan> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            a(c.f.a.a.e.g_2.INTEGER, "deleted");
        }
    }

    public static class SleepMoodUpdateMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // default deleted flag for existing MSleepTimeSpan items
            c.f.a.a.e.a.t.b(MSleepTimeSpan.class).a(SleepTimeSpanAdapter.DELETED.b(false))
                    .a(new c.f.a.a.e.a.s[]{SleepTimeSpanAdapter.DELETED.c()}).c(database);

            // default deleted flag for existing MMood items
            c.f.a.a.e.a.t.b(MMood.class).a(MoodAdapter.deletedProperty.b(false))
                    .a(new c.f.a.a.e.a.s[]{MoodAdapter.deletedProperty.c()}).c(database);
        }
    }

    public static class MedicationEntryTable extends c.f.a.a.e.b.a_2<MMedicationEntry> {

        public MedicationEntryTable(Class<MMedicationEntry> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            a(c.f.a.a.e.g_2.INTEGER, "value");
        }
    }

    public static class DetectedWarningSignTable extends c.f.a.a.e.b.a_2<MDetectedWarningSign> {

        public DetectedWarningSignTable(Class<MDetectedWarningSign> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            a(c.f.a.a.e.g_2.INTEGER, "warningSignsEntryId");
        }
    }

    /**
     * Backfills MDiaryEntry rows for existing moods. It also groups existing detected warning
     * signs into MDetectedWarningSignsEntry rows, each with its own diary entry.
     */
    public static class DetectedWarningSignMigration extends c.f.a.a.e.b.b_2 {

        /**
         * Holds the signs of the group being built, shared between the loop and linkDetectedSigns.
         * It is created only in the grouping branch, so linkDetectedSigns must not run before that
         * point.
         */
        List<MDetectedWarningSign> signsHolder;

        /**
         * Each part runs only while its target is still empty: no diary entries for the mood part,
         * no sign entries for the grouping part. Once those tables have rows, a repeat run adds
         * nothing for that part.
         */
        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            List<MMood> moods = c.f.a.a.e.a.t.a().a(MMood.class)
                    .a(MoodAdapter.answeredTsProperty, true)
                    .g(database);
            List<MDetectedWarningSign> detectedSigns = c.f.a.a.e.a.t.a().a(MDetectedWarningSign.class)
                    .a(DetectedWarningSignAdapter.DETECTED_TS, true)
                    .g(database);
            List<MDetectedWarningSignsEntry> entries = c.f.a.a.e.a.t.a().a(MDetectedWarningSignsEntry.class)
                    .g(database);

            // The result column is named count, the same as the RowCount field read in the
            // check below. Renaming one without the other breaks the check.
            RowCount diaryCount = new c.f.a.a.e.c.g_2<>(RowCount.class,
                    "SELECT count(id)  AS \"count\" FROM DiaryEntry;")
                    .h(database);

            // Only a starting value. The size check at the group boundary stops it from flushing
            // an empty group, even when the first sign's detectedTs is not 0.
            long previousDetectedTs = 0;
            // one diary entry per mood if no diary entries exist yet
            if(moods.size() > 0 && diaryCount.count == 0){
                // diaryCount was read before these inserts. The grouping part below checks the
                // sign-entry list instead, so it still runs in the same pass after diary entries
                // are added here.
                for(MMood mood : moods){
                    c.f.a.a.e.a.j insertConditionalAction = c.f.a.a.e.a.t.a(MDiaryEntry.class);
                    insertConditionalAction.a(new c.f.a.a.e.a.a.a_2[]{DiaryEntryAdapter.timestampColumn,
                            DiaryEntryAdapter.moodIdColumn, DiaryEntryAdapter.transmittedColumn});
                    // The three values match, by position, the three properties listed just above:
                    // answered time, mood id, and false for transmitted.
                    insertConditionalAction.a(mood.getAnsweredTs(), mood.getId(), false);
                    insertConditionalAction.c(database);
                }
            }

            // group detected signs by detection time into entries
            if(detectedSigns.size() > 0 && entries.size() == 0){
                signsHolder = new ArrayList<>();
                for(MDetectedWarningSign sign : detectedSigns){
                    // A group closes whenever the timestamp changes. Example: detectedTs 100, 100,
                    // 250 gives two entries, one with two signs and one with one. Only
                    // neighbouring equal values merge, so 100, 250, 100 gives three groups.
                    if(previousDetectedTs != sign.getDetectedTs() && signsHolder.size() > 0){
                        linkDetectedSigns(database, previousDetectedTs);
                    }
                    signsHolder.add(sign);
                    previousDetectedTs = sign.getDetectedTs();
                }
                // Flushes the last group. Without this the signs with the final timestamp would
                // stay unlinked.
                if(signsHolder.size() > 0){
                    linkDetectedSigns(database, previousDetectedTs);
                }
            }
        }

        /**
         * For one group this inserts an entry, points every held sign at it, adds a diary entry
         * whose answered time is the group's detectedTs, then empties the holder.
         */
        private void linkDetectedSigns(com.raizlabs.android.dbflow.structure.a.i database, long detectedTs){
            // insert entry
            c.f.a.a.e.a.j insDetSignsEntry = c.f.a.a.e.a.t.a(MDetectedWarningSignsEntry.class);
            // Only the transmitted flag is supplied. The entry's id comes from the database and is
            // read back below.
            insDetSignsEntry.a(new c.f.a.a.e.a.a.a_2[]{DetectedWarningSignsEntryAdapter.TRANSMITTED});
            insDetSignsEntry.a(Boolean.FALSE);
            insDetSignsEntry.c(database);

            // query the newest detectedSignsEntry
            MDetectedWarningSignsEntry detSignsEntry = c.f.a.a.e.a.t.a().a(MDetectedWarningSignsEntry.class)
                    .a(DetectedWarningSignsEntryAdapter.ID, false).h(database);

            // Relies on the row read above being the one just inserted. If it were another row,
            // the signs and the diary entry would attach to that entry instead. Each sign is
            // updated on its own, matched by its id.
            for(MDetectedWarningSign sign : signsHolder){
                c.f.a.a.e.a.t.b(MDetectedWarningSign.class)
                        .a(DetectedWarningSignAdapter.WARNING_SIGNS_ENTRY_ID.b(detSignsEntry.getId()))
                        .a(new c.f.a.a.e.a.s[]{DetectedWarningSignAdapter.ID.b(sign.getId())}).c(database);
            }

            // insert diary entry
            c.f.a.a.e.a.j insertConditionalActionSigns = c.f.a.a.e.a.t.a(MDiaryEntry.class);
            // The values line up by position with the three properties: group timestamp, entry id,
            // and false.
            insertConditionalActionSigns.a(new c.f.a.a.e.a.a.a_2[]{DiaryEntryAdapter.timestampColumn,
                    DiaryEntryAdapter.detectedWarningSignsIdColumn, DiaryEntryAdapter.transmittedColumn});
            insertConditionalActionSigns.a(detectedTs, detSignsEntry.getId(), false);
            insertConditionalActionSigns.c(database);

            // Leaves the holder empty for the next group's first sign. Without it, earlier signs
            // would be linked again to every later entry.
            signsHolder.clear();
        }
    }

    /**
     * Matches only the exact misspelled German description. The replacement equals the German text
     * seeded for warning sign id 3.
     */
    public static class WarningSignTranslationGermanFixMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // fix description
            c.f.a.a.e.a.t.b(MWarningSignTranslation.class)
                    .a(WarningSignTranslationAdapter.DESCRIPTION.b("Ich trinke mehr und öfter als üblich Alkohol."))
                    .a(new c.f.a.a.e.a.s[]{WarningSignTranslationAdapter.DESCRIPTION.b("Ich drinke mehr und öfter als üblich Alkohol.")})
                    .c(database);
        }
    }

    /**
     * Names dateUTC for MLocationDay, which DayDateMigration derives from each row's date.
     * ActivityDayTable, AppUsageStatsDayTable and SleepDayTable list the same name for their
     * models.
     */
    public static class LocationDayTable extends c.f.a.a.e.b.a_2<MLocationDay> {

        public LocationDayTable(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            a(c.f.a.a.e.g_2.INTEGER, "dateUTC");
        }
    }

    public static class ActivityDayTable extends c.f.a.a.e.b.a_2<MActivityDay> {

        public ActivityDayTable(Class<MActivityDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            a(c.f.a.a.e.g_2.INTEGER, "dateUTC");
        }
    }

    public static class AppUsageStatsDayTable extends c.f.a.a.e.b.a_2<MAppUsageStatsDay> {

        public AppUsageStatsDayTable(Class<MAppUsageStatsDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            a(c.f.a.a.e.g_2.INTEGER, "dateUTC");
        }
    }

    public static class SleepDayTable extends c.f.a.a.e.b.a_2<MSleepDay> {

        public SleepDayTable(Class<MSleepDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            a(c.f.a.a.e.g_2.INTEGER, "dateUTC");
        }
    }

    public static class DayDateMigration extends c.f.a.a.e.b.b_2 {

        /**
         * For location, app usage and activity days, this writes one row at a time, matched by id,
         * with the value DateUtils.toUtc gives for that row's date.
         */
        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // set UTC dates
            for(MLocationDay oldDay : c.f.a.a.e.a.t.a().a(MLocationDay.class)
                    .a(new c.f.a.a.e.a.s[]{LocationDayAdapter.dateUTCColumn.c()}).g(database)){
                Date newDate = DateUtils.toUtc(oldDay.getDate());
                c.f.a.a.e.a.t.b(MLocationDay.class).a(LocationDayAdapter.dateUTCColumn.b(newDate))
                        .a(new c.f.a.a.e.a.s[]{LocationDayAdapter.idColumn.b(oldDay.getId())}).c(database);
            }

            for(MAppUsageStatsDay oldDay : c.f.a.a.e.a.t.a().a(MAppUsageStatsDay.class)
                    .a(new c.f.a.a.e.a.s[]{AppUsageStatsDayAdapter.DATE_UTC.c()}).g(database)){
                Date newDate = DateUtils.toUtc(oldDay.getDate());
                c.f.a.a.e.a.t.b(MAppUsageStatsDay.class).a(AppUsageStatsDayAdapter.DATE_UTC.b(newDate))
                        .a(new c.f.a.a.e.a.s[]{AppUsageStatsDayAdapter.ID.b(oldDay.getId())}).c(database);
            }

            for(MActivityDay oldDay : c.f.a.a.e.a.t.a().a(MActivityDay.class)
                    .a(new c.f.a.a.e.a.s[]{ActivityDayAdapter.dateUTCProperty.c()}).g(database)){
                Date newDate = DateUtils.toUtc(oldDay.getDate());
                c.f.a.a.e.a.t.b(MActivityDay.class).a(ActivityDayAdapter.dateUTCProperty.b(newDate))
                        .a(new c.f.a.a.e.a.s[]{ActivityDayAdapter.idProperty.b(oldDay.getId())}).c(database);
            }
        }
    }

    /**
     * Names the seven MLocationDay time fields that LocationDayTimeResetMigration sets to 0.
     */
    public static class LocationDayTimeCategoriesTable extends c.f.a.a.e.b.a_2<MLocationDay> {

        public LocationDayTimeCategoriesTable(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "timeHome");
            a(c.f.a.a.e.g_2.INTEGER, "timeWork");
            a(c.f.a.a.e.g_2.INTEGER, "timeSports");
            a(c.f.a.a.e.g_2.INTEGER, "timeFamilyFriends");
            a(c.f.a.a.e.g_2.INTEGER, "timeEatDrink");
            a(c.f.a.a.e.g_2.INTEGER, "timeShopping");
            a(c.f.a.a.e.g_2.INTEGER, "timeOthers");
        }
    }

    public static class LocationDayTimeResetMigration extends c.f.a.a.e.b.b_2 {

        /**
         * Neither step has a condition, unlike the default-filling migrations in this file. Every
         * location day loses its seven time values, and every cluster center's label goes to 0,
         * including rows that already held data.
         */
        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // reset all time categories of every location day
            c.f.a.a.e.a.t.b(MLocationDay.class).a(new c.f.a.a.e.a.s[]{
                    LocationDayAdapter.timeHomeColumn.b(0L),
                    LocationDayAdapter.timeWorkColumn.b(0L),
                    LocationDayAdapter.timeSportsColumn.b(0L),
                    LocationDayAdapter.timeFamilyFriendsColumn.b(0L),
                    LocationDayAdapter.timeEatDrinkColumn.b(0L),
                    LocationDayAdapter.timeShoppingColumn.b(0L),
                    LocationDayAdapter.timeOthersColumn.b(0L)}).c(database);
            // reset the label of every cluster center
            c.f.a.a.e.a.t.b(MLocationClusterCenter.class)
                    .a(LocationClusterCenterAdapter.LOCATION_LABEL.b(0)).c(database);
        }
    }

    public static class LocationProcessedTable extends c.f.a.a.e.b.a_2<MLocation> {

        public LocationProcessedTable(Class<MLocation> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "processed");
        }
    }

    /**
     * Names locationLabel for MLocationClusterCenter. LocationClusterLabelMigration reads it as a
     * label's type, and LocationDayTimeResetMigration sets it to 0.
     */
    public static class LocationClusterCenterLabelTable extends c.f.a.a.e.b.a_2<MLocationClusterCenter> {

        public LocationClusterCenterLabelTable(Class<MLocationClusterCenter> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "locationLabel");
        }
    }

    /**
     * This and the following twelve tables each name transmitted for one model. FlagResetMigration
     * covers the same thirteen models.
     */
    public static class ActivityTransmittedTable extends c.f.a.a.e.b.a_2<MActivity> {

        public ActivityTransmittedTable(Class<MActivity> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class ActivityDayTransmittedTable extends c.f.a.a.e.b.a_2<MActivityDay> {

        public ActivityDayTransmittedTable(Class<MActivityDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class ActivityTimeSpanTransmittedTable extends c.f.a.a.e.b.a_2<MActivityTimeSpanDepricated> {

        public ActivityTimeSpanTransmittedTable(Class<MActivityTimeSpanDepricated> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class AppUsageEventTransmittedTable extends c.f.a.a.e.b.a_2<MAppUsageEvent> {

        public AppUsageEventTransmittedTable(Class<MAppUsageEvent> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class AppUsageStatsTimeSpanTransmittedTable extends c.f.a.a.e.b.a_2<MAppUsageStatsTimeSpan> {

        public AppUsageStatsTimeSpanTransmittedTable(Class<MAppUsageStatsTimeSpan> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class AppUsageStatsDayTransmittedTable extends c.f.a.a.e.b.a_2<MAppUsageStatsDay> {

        public AppUsageStatsDayTransmittedTable(Class<MAppUsageStatsDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class LocationClusterCenterTransmittedTable extends c.f.a.a.e.b.a_2<MLocationClusterCenter> {

        public LocationClusterCenterTransmittedTable(Class<MLocationClusterCenter> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class LocationClusterRunTransmittedTable extends c.f.a.a.e.b.a_2<MLocationClusterRun> {

        public LocationClusterRunTransmittedTable(Class<MLocationClusterRun> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class LocationTransmittedTable extends c.f.a.a.e.b.a_2<MLocation> {

        public LocationTransmittedTable(Class<MLocation> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class LocationTimeSpanTransmittedTable extends c.f.a.a.e.b.a_2<MLocationTimeSpanDepricated> {

        public LocationTimeSpanTransmittedTable(Class<MLocationTimeSpanDepricated> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class LocationDayTransmittedTable extends c.f.a.a.e.b.a_2<MLocationDay> {

        public LocationDayTransmittedTable(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class SleepDayTransmittedTable extends c.f.a.a.e.b.a_2<MSleepDay> {

        public SleepDayTransmittedTable(Class<MSleepDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    public static class SleepTimeSpanTransmittedTable extends c.f.a.a.e.b.a_2<MSleepTimeSpan> {

        public SleepTimeSpanTransmittedTable(Class<MSleepTimeSpan> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "transmitted");
        }
    }

    /**
     * debugInfo is TEXT here, while the surrounding tables name INTEGER fields.
     */
    public static class SleepTimeSpanDebugInfoTable extends c.f.a.a.e.b.a_2<MSleepTimeSpan> {

        public SleepTimeSpanDebugInfoTable(Class<MSleepTimeSpan> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.TEXT, "debugInfo");
        }
    }

    public static class FlagResetMigration extends c.f.a.a.e.b.b_2 {

        /**
         * Thirteen steps, one per model that has a *TransmittedTable class above. A model added to
         * that set needs its own step here, or its flag is left as stored.
         */
        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // reset activityday
            c.f.a.a.e.a.t.b(MActivityDay.class).a(ActivityDayAdapter.transmittedProperty.b(false))
                    .a(new c.f.a.a.e.a.s[]{ActivityDayAdapter.transmittedProperty.c()}).c(database);
            // reset activity
            c.f.a.a.e.a.t.b(MActivity.class).a(ActivityTable.transmittedProperty.b(false))
                    .a(new c.f.a.a.e.a.s[]{ActivityTable.transmittedProperty.c()}).c(database);
            // reset activity time span
            c.f.a.a.e.a.t.b(MActivityTimeSpanDepricated.class).a(ActivityTimeSpanTable.transmittedProperty.b(false))
                    .a(new c.f.a.a.e.a.s[]{ActivityTimeSpanTable.transmittedProperty.c()}).c(database);
            // reset app usage stats day
            c.f.a.a.e.a.t.b(MAppUsageStatsDay.class).a(AppUsageStatsDayAdapter.TRANSMITTED.b(false))
                    .a(new c.f.a.a.e.a.s[]{AppUsageStatsDayAdapter.TRANSMITTED.c()}).c(database);
            // reset app usage event
            c.f.a.a.e.a.t.b(MAppUsageEvent.class).a(AppUsageEventAdapter.TRANSMITTED.b(false))
                    .a(new c.f.a.a.e.a.s[]{AppUsageEventAdapter.TRANSMITTED.c()}).c(database);
            // reset app usage stats time span
            c.f.a.a.e.a.t.b(MAppUsageStatsTimeSpan.class).a(AppUsageStatsTimeSpanAdapter.TRANSMITTED.b(false))
                    .a(new c.f.a.a.e.a.s[]{AppUsageStatsTimeSpanAdapter.TRANSMITTED.c()}).c(database);
            // reset location cluster center
            c.f.a.a.e.a.t.b(MLocationClusterCenter.class).a(LocationClusterCenterAdapter.TRANSMITTED.b(false))
                    .a(new c.f.a.a.e.a.s[]{LocationClusterCenterAdapter.TRANSMITTED.c()}).c(database);
            // reset location cluster run
            c.f.a.a.e.a.t.b(MLocationClusterRun.class).a(LocationClusterRunAdapter.TRANSMITTED.b(false))
                    .a(new c.f.a.a.e.a.s[]{LocationClusterRunAdapter.TRANSMITTED.c()}).c(database);
            // reset location
            c.f.a.a.e.a.t.b(MLocation.class).a(LocationTable.transmittedProperty.b(false))
                    .a(new c.f.a.a.e.a.s[]{LocationTable.transmittedProperty.c()}).c(database);
            // reset location time span
            c.f.a.a.e.a.t.b(MLocationTimeSpanDepricated.class).a(LocationTimeSpanDepricatedTable.transmittedProperty.b(false))
                    .a(new c.f.a.a.e.a.s[]{LocationTimeSpanDepricatedTable.transmittedProperty.c()}).c(database);
            // reset location day
            c.f.a.a.e.a.t.b(MLocationDay.class).a(LocationDayAdapter.transmittedColumn.b(false))
                    .a(new c.f.a.a.e.a.s[]{LocationDayAdapter.transmittedColumn.c()}).c(database);
            // reset sleep time span
            c.f.a.a.e.a.t.b(MSleepTimeSpan.class).a(SleepTimeSpanAdapter.TRANSMITTED.b(false))
                    .a(new c.f.a.a.e.a.s[]{SleepTimeSpanAdapter.TRANSMITTED.c()}).c(database);
            // reset sleep day
            c.f.a.a.e.a.t.b(MSleepDay.class).a(SleepDayAdapter.TRANSMITTED.b(false))
                    .a(new c.f.a.a.e.a.s[]{SleepDayAdapter.TRANSMITTED.c()}).c(database);
        }
    }

    /**
     * Names activitySensor for MSensorStatus, which SensorStatusUpdateMigration fills.
     */
    public static class ActivitySensorTable extends c.f.a.a.e.b.a_2<MSensorStatus> {

        public ActivitySensorTable(Class<MSensorStatus> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "activitySensor");
        }
    }

    public static class SensorStatusUpdateMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // activitySensor defaults to 0
            c.f.a.a.e.a.t.b(MSensorStatus.class).a(SensorStatusAdapter.activitySensorColumn.b(0))
                    .a(new c.f.a.a.e.a.s[]{SensorStatusAdapter.activitySensorColumn.c()}).c(database);
        }
    }

    /**
     * This table and the two after it name the same three fields for the activity, app usage and
     * location day models. SleepDayStatusTable does the same for MSleepDay.
     */
    public static class ActivityDayStatusTable extends c.f.a.a.e.b.a_2<MActivityDay> {

        public ActivityDayStatusTable(Class<MActivityDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "statusFlag");
            a(c.f.a.a.e.g_2.INTEGER, "userEditTs");
            a(c.f.a.a.e.g_2.TEXT, "debugInfo");
        }
    }

    public static class AppUsageStatsDayStatusTable extends c.f.a.a.e.b.a_2<MAppUsageStatsDay> {

        public AppUsageStatsDayStatusTable(Class<MAppUsageStatsDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "statusFlag");
            a(c.f.a.a.e.g_2.INTEGER, "userEditTs");
            a(c.f.a.a.e.g_2.TEXT, "debugInfo");
        }
    }

    public static class LocationDayStatusTable extends c.f.a.a.e.b.a_2<MLocationDay> {

        public LocationDayStatusTable(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "statusFlag");
            a(c.f.a.a.e.g_2.INTEGER, "userEditTs");
            a(c.f.a.a.e.g_2.TEXT, "debugInfo");
        }
    }

    /**
     * debugInfo is absent here because SleepTimeSpanDebugInfoTable already names it for
     * MSleepTimeSpan.
     */
    public static class SleepTimeSpanStatusTable extends c.f.a.a.e.b.a_2<MSleepTimeSpan> {

        public SleepTimeSpanStatusTable(Class<MSleepTimeSpan> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "statusFlag");
            a(c.f.a.a.e.g_2.INTEGER, "userEditTs");
        }
    }

    /**
     * Covers the five models whose status tables name statusFlag. Only statusFlag is set here.
     * userEditTs is left as it is.
     */
    public static class DayDefaultsMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // reset activityday
            c.f.a.a.e.a.t.b(MActivityDay.class).a(ActivityDayAdapter.statusFlagProperty.b(0))
                    .a(new c.f.a.a.e.a.s[]{ActivityDayAdapter.statusFlagProperty.c()}).c(database);
            // reset app usage stats day
            c.f.a.a.e.a.t.b(MAppUsageStatsDay.class).a(AppUsageStatsDayAdapter.STATUS_FLAG.b(0))
                    .a(new c.f.a.a.e.a.s[]{AppUsageStatsDayAdapter.STATUS_FLAG.c()}).c(database);
            // reset location day
            c.f.a.a.e.a.t.b(MLocationDay.class).a(LocationDayAdapter.statusFlagColumn.b(0))
                    .a(new c.f.a.a.e.a.s[]{LocationDayAdapter.statusFlagColumn.c()}).c(database);
            // reset sleep day
            c.f.a.a.e.a.t.b(MSleepDay.class).a(SleepDayAdapter.STATUS_FLAG.b(0))
                    .a(new c.f.a.a.e.a.s[]{SleepDayAdapter.STATUS_FLAG.c()}).c(database);
            // reset sleep time span
            c.f.a.a.e.a.t.b(MSleepTimeSpan.class).a(SleepTimeSpanAdapter.STATUS_FLAG.b(0))
                    .a(new c.f.a.a.e.a.s[]{SleepTimeSpanAdapter.STATUS_FLAG.c()}).c(database);
        }
    }

    public static class SleepDayStatusTable extends c.f.a.a.e.b.a_2<MSleepDay> {

        public SleepDayStatusTable(Class<MSleepDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "statusFlag");
            a(c.f.a.a.e.g_2.INTEGER, "userEditTs");
            a(c.f.a.a.e.g_2.TEXT, "debugInfo");
        }
    }

    /**
     * genuineData is TEXT. This table and the four after it name it for the location, activity,
     * app usage and sleep day models and for the sleep time span model.
     */
    public static class LocationDayGenuineDataTable extends c.f.a.a.e.b.a_2<MLocationDay> {

        public LocationDayGenuineDataTable(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.TEXT, "genuineData");
        }
    }

    public static class ActivityDayGenuineDataTable extends c.f.a.a.e.b.a_2<MActivityDay> {

        public ActivityDayGenuineDataTable(Class<MActivityDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.TEXT, "genuineData");
        }
    }

    public static class AppUsageStatsDayGenuineDataTable extends c.f.a.a.e.b.a_2<MAppUsageStatsDay> {

        public AppUsageStatsDayGenuineDataTable(Class<MAppUsageStatsDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.TEXT, "genuineData");
        }
    }

    public static class SleepDayGenuineDataTable extends c.f.a.a.e.b.a_2<MSleepDay> {

        public SleepDayGenuineDataTable(Class<MSleepDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.TEXT, "genuineData");
        }
    }

    public static class SleepTimeSpanGenuineDataTable extends c.f.a.a.e.b.a_2<MSleepTimeSpan> {

        public SleepTimeSpanGenuineDataTable(Class<MSleepTimeSpan> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.TEXT, "genuineData");
        }
    }

    /**
     * Names the three MLocationDay fields that LocationDayDefaultsMigration fills.
     */
    public static class LocationDayMigrationTimeHotel extends c.f.a.a.e.b.a_2<MLocationDay> {

        public LocationDayMigrationTimeHotel(Class<MLocationDay> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.INTEGER, "timeHotel");
            a(c.f.a.a.e.g_2.INTEGER, "timeHobby");
            a(c.f.a.a.e.g_2.INTEGER, "timeRecreation");
        }
    }

    public static class LocationDayDefaultsMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // reset location day
            c.f.a.a.e.a.t.b(MLocationDay.class).a(LocationDayAdapter.timeHotelColumn.b(0L))
                    .a(new c.f.a.a.e.a.s[]{LocationDayAdapter.timeHotelColumn.c()}).c(database);
            // Each update's condition names the same field it sets, so the three fields are
            // handled separately and a row can get any subset of them.
            c.f.a.a.e.a.t.b(MLocationDay.class).a(LocationDayAdapter.timeHobbyColumn.b(0L))
                    .a(new c.f.a.a.e.a.s[]{LocationDayAdapter.timeHobbyColumn.c()}).c(database);
            c.f.a.a.e.a.t.b(MLocationDay.class).a(LocationDayAdapter.timeRecreationColumn.b(0L))
                    .a(new c.f.a.a.e.a.s[]{LocationDayAdapter.timeRecreationColumn.c()}).c(database);
        }
    }

    /**
     * The copy runs first. The second step's condition names USERNAME, which the first step does
     * not change.
     */
    public static class UsernameCleanupMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // copy the username into usernamePlain where a username exists
            c.f.a.a.e.a.t.b(MUser.class).a(UserAdapter.USERNAME_PLAIN.a(UserAdapter.USERNAME))
                    .a(new c.f.a.a.e.a.s[]{UserAdapter.USERNAME.b()}).c(database);
            // empty usernamePlain where there is no username
            c.f.a.a.e.a.t.b(MUser.class).a(UserAdapter.USERNAME_PLAIN.b(""))
                    .a(new c.f.a.a.e.a.s[]{UserAdapter.USERNAME.c()}).c(database);
        }
    }

    /**
     * Names usernamePlain for MUser, which UsernameCleanupMigration fills.
     */
    public static class UserTable extends c.f.a.a.e.b.a_2<MUser> {

        public UserTable(Class<MUser> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();

            a(c.f.a.a.e.g_2.TEXT, "usernamePlain");
        }
    }

    /**
     * Seeds ten warning signs and thirty translations, ten sign ids in English, German and
     * Spanish. WarningSignsFixMigration inserts the same data and must stay identical to it.
     */
    public static class WarningSignsAndTranslationsMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            c.f.a.a.e.a.j warningSignInsertAction = c.f.a.a.e.a.t.a(MWarningSign.class);
            warningSignInsertAction.a(new c.f.a.a.e.a.a.a_2[]{WarningSignTableAdapter.ORDER,
                    WarningSignTableAdapter.TYPE, WarningSignTableAdapter.ACTIVE});
            // Values follow the property list: order, type, active. Orders 0 to 4 come first for
            // type 2, then orders 0 to 4 for type 1.
            warningSignInsertAction.a(0, 2, true);
            warningSignInsertAction.a(1, 2, true);
            warningSignInsertAction.a(2, 2, true);
            warningSignInsertAction.a(3, 2, true);
            warningSignInsertAction.a(4, 2, true);

            warningSignInsertAction.a(0, 1, true);
            warningSignInsertAction.a(1, 1, true);
            warningSignInsertAction.a(2, 1, true);
            warningSignInsertAction.a(3, 1, true);
            warningSignInsertAction.a(4, 1, true);
            warningSignInsertAction.c(database);


            // Sign ids 1 to 10 are literals. They line up with the rows above only if those rows
            // get ids 1 to 10 in insertion order: type 2, orders 0 to 4, as 1 to 5, then type 1,
            // orders 0 to 4, as 6 to 10.
            c.f.a.a.e.a.j warningSignInsertTranslationAction = c.f.a.a.e.a.t.a(MWarningSignTranslation.class);
            warningSignInsertTranslationAction.a(new c.f.a.a.e.a.a.a_2[]{
                    WarningSignTranslationAdapter.WARNING_SIGN_ID_ID, WarningSignTranslationAdapter.LANGUAGE_CODE,
                    WarningSignTranslationAdapter.TITLE, WarningSignTranslationAdapter.DESCRIPTION
            });
            // Values follow the property list: sign id, language code, title, description. Every
            // sign id appears once per language, in the order en, de, es.
            warningSignInsertTranslationAction.a(1, "en", "Being center of interest.",
                    "Feeling of being in the center of everyone's interest.");
            warningSignInsertTranslationAction.a(1, "de", "Im Mittelpunkt stehen.",
                    "Ich habe das Gefühl im Mittelpunkt des Interesses zu stehen.");
            warningSignInsertTranslationAction.a(1, "es", "Ser el centro de atención.",
                    "Sensación de ser el centro de interés de todos.");
            warningSignInsertTranslationAction.a(2, "en", "Being more outgoing.",
                    "I am much more outgoing and I actively search for new contacts.");
            warningSignInsertTranslationAction.a(2, "de", "Stärkere Kontaktbereitschaft.",
                    "Ich gehe offensiv auf Personen zu und versuche intensiv neue Bekanntschaften zu machen.");
            warningSignInsertTranslationAction.a(2, "es", "Ser más extrovertido.",
                    "Soy bastante más extrovertido y busco nuevos contactos constantemente.");
            warningSignInsertTranslationAction.a(3, "en", "Drinking more alcohol.",
                    "I drink more alcohol than usual and also more often.");
            warningSignInsertTranslationAction.a(3, "de", "Vermehrter Alkoholkonsum.",
                    "Ich trinke mehr und öfter als üblich Alkohol.");
            warningSignInsertTranslationAction.a(3, "es", "Beber más alcohol.",
                    "Bebo mas alcohol de lo normal y también más a menudo.");
            warningSignInsertTranslationAction.a(4, "en", "Spending more money.",
                    "I spend much more money than usually and I tend to buy things spontaneously.");
            warningSignInsertTranslationAction.a(4, "de", "Vermehrtes Geldausgeben.",
                    "Ich gebe deutlich mehr Geld aus als üblich. Ich tendiere dazu spontan, aus einem Impuls heraus teure " +
                            "Einkäufe zu tätigen.");
            warningSignInsertTranslationAction.a(4, "es", "Gastar más dinero.",
                    "Gasto bastante más dinero de lo normal y tiendo a comprar cosas espontáneamente.");
            warningSignInsertTranslationAction.a(5, "en", "I take my medication irregularly.",
                    "I often forget to take my medication or intentionally don't take my medication.");
            warningSignInsertTranslationAction.a(5, "de", "Ich nehme meine Medikamente unregelmäßig ein.",
                    "Ich vergesse öfters meine Medikamente einzunehmen oder nehme sie absichtlich nicht ein.");
            warningSignInsertTranslationAction.a(5, "es", "Tomo mi medicación de manera irregular.",
                    "Me suelo olvidar de tomar mi medicación o intencionalmente no la tomo.");
            warningSignInsertTranslationAction.a(6, "en", "I physically don't feel well.",
                    "I don't feel well physically. I cannot really tell what is wrong or why I feel this way.");
            warningSignInsertTranslationAction.a(6, "de", "Ich fühle mich körperlich unwohl.",
                    "Ich fühle mich körperlich unwohl, kann aber nicht genau sagen warum.");
            warningSignInsertTranslationAction.a(6, "es", "No me encuentro bien físicamente.",
                    "Físicamente No me encuentro bien. No sé por qué me siento así.");
            warningSignInsertTranslationAction.a(7, "en", "I feel tired, exhausted and weak.",
                    "I permanently feel tired and exhausted. I cannot find the energy to motivate myself.");
            warningSignInsertTranslationAction.a(7, "de", "Ich bin müde, erschöpft und energielos.",
                    "Ich bin anhaltend müde und erschöpft. Ich habe keine Energie mich selbst zu motivieren.");
            warningSignInsertTranslationAction.a(7, "es", "Me siento cansado, exhausto y débil.",
                    "Me siento permanentemente cansado y exhausto. No encuentro la energía para motivarme a mí mismo.");
            warningSignInsertTranslationAction.a(8, "en", "I am anxious and nervous.",
                    "I am more anxious and nervous than usual. Litte things can put me out of my comfort zone.");
            warningSignInsertTranslationAction.a(8, "de", "Ich bin ängstlich und nervös.",
                    "Ich bin deutlich ängstlicher und nervöser als üblich. Kleinigkeiten können mich schon aus meiner Komfortzone befördern.");
            warningSignInsertTranslationAction.a(8, "es", "Estoy ansioso y nervioso.",
                    "Estoy más ansioso y nervioso de lo normal. Pequeñas cosas pueden sacarme quicio.");
            warningSignInsertTranslationAction.a(9, "en", "My sexual longing is reduced.",
                    "My longing for sex is minimal.");
            warningSignInsertTranslationAction.a(9, "de", "Mein sexuelles Interesse ist vermindert.",
                    "Ich habe kaum noch sexuelles Interesse.");
            warningSignInsertTranslationAction.a(9, "es", "Mi apetito sexual es mínimo.",
                    "Mi anhelo sexual es mínimo.");
            warningSignInsertTranslationAction.a(10, "en", "My daily routines change.",
                    "I start to change my daily routines. I stop doing the things I usually do and I " +
                            "loose interest in my hobbies.");
            warningSignInsertTranslationAction.a(10, "de", "Mein Tagesablauf verändert sich.",
                    "Ich beginne meinen Tagesablauf zu ändern. Ich höre auf die Dinge zu tun die ich üblicherweise tue. "+
                            "Ich habe das Interesse an meinen Hobbies verloren.");
            warningSignInsertTranslationAction.a(10, "es", "Mis rutinas diarias cambian.",
                    "Empiezo a cambiar mi rutina diaria. Paro de hacer las cosas que hago normalmente y pierdo interés en mis hobbies.");
            warningSignInsertTranslationAction.c(database);
        }
    }

    /**
     * Inserts the same ten signs and thirty translations as WarningSignsAndTranslationsMigration.
     * Any change to that data belongs in both, or devices end up with different defaults depending
     * on which path ran.
     */
    public static class WarningSignsFixMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // only insert the defaults if no translations exist yet
            if (c.f.a.a.e.a.t.a().a(MWarningSignTranslation.class).h(database) == null) {
                Log.i(LOG_TAG, "Performing DB Update AddWarningSignsv152Fix");
                // Runs only inside the guard, so a database that already holds any translation
                // gets neither signs nor translations from here.
                c.f.a.a.e.a.j warningSignInsertAction = c.f.a.a.e.a.t.a(MWarningSign.class);
                warningSignInsertAction.a(new c.f.a.a.e.a.a.a_2[]{WarningSignTableAdapter.ORDER,
                        WarningSignTableAdapter.TYPE, WarningSignTableAdapter.ACTIVE});
                warningSignInsertAction.a(0, 2, true);
                warningSignInsertAction.a(1, 2, true);
                warningSignInsertAction.a(2, 2, true);
                warningSignInsertAction.a(3, 2, true);
                warningSignInsertAction.a(4, 2, true);

                warningSignInsertAction.a(0, 1, true);
                warningSignInsertAction.a(1, 1, true);
                warningSignInsertAction.a(2, 1, true);
                warningSignInsertAction.a(3, 1, true);
                warningSignInsertAction.a(4, 1, true);
                warningSignInsertAction.c(database);

                c.f.a.a.e.a.j warningSignInsertTranslationAction = c.f.a.a.e.a.t.a(MWarningSignTranslation.class);
                warningSignInsertTranslationAction.a(new c.f.a.a.e.a.a.a_2[]{
                        WarningSignTranslationAdapter.WARNING_SIGN_ID_ID, WarningSignTranslationAdapter.LANGUAGE_CODE,
                        WarningSignTranslationAdapter.TITLE, WarningSignTranslationAdapter.DESCRIPTION
                });
                warningSignInsertTranslationAction.a(1, "en", "Being center of interest.",
                        "Feeling of being in the center of everyone's interest.");
                warningSignInsertTranslationAction.a(1, "de", "Im Mittelpunkt stehen.",
                        "Ich habe das Gefühl im Mittelpunkt des Interesses zu stehen.");
                warningSignInsertTranslationAction.a(1, "es", "Ser el centro de atención.",
                        "Sensación de ser el centro de interés de todos.");
                warningSignInsertTranslationAction.a(2, "en", "Being more outgoing.",
                        "I am much more outgoing and I actively search for new contacts.");
                warningSignInsertTranslationAction.a(2, "de", "Stärkere Kontaktbereitschaft.",
                        "Ich gehe offensiv auf Personen zu und versuche intensiv neue Bekanntschaften zu machen.");
                warningSignInsertTranslationAction.a(2, "es", "Ser más extrovertido.",
                        "Soy bastante más extrovertido y busco nuevos contactos constantemente.");
                warningSignInsertTranslationAction.a(3, "en", "Drinking more alcohol.",
                        "I drink more alcohol than usual and also more often.");
                warningSignInsertTranslationAction.a(3, "de", "Vermehrter Alkoholkonsum.",
                        "Ich trinke mehr und öfter als üblich Alkohol.");
                warningSignInsertTranslationAction.a(3, "es", "Beber más alcohol.",
                        "Bebo mas alcohol de lo normal y también más a menudo.");
                warningSignInsertTranslationAction.a(4, "en", "Spending more money.",
                        "I spend much more money than usually and I tend to buy things spontaneously.");
                warningSignInsertTranslationAction.a(4, "de", "Vermehrtes Geldausgeben.",
                        "Ich gebe deutlich mehr Geld aus als üblich. Ich tendiere dazu spontan, aus einem Impuls heraus teure " +
                                "Einkäufe zu tätigen.");
                warningSignInsertTranslationAction.a(4, "es", "Gastar más dinero.",
                        "Gasto bastante más dinero de lo normal y tiendo a comprar cosas espontáneamente.");
                warningSignInsertTranslationAction.a(5, "en", "I take my medication irregularly.",
                        "I often forget to take my medication or intentionally don't take my medication.");
                warningSignInsertTranslationAction.a(5, "de", "Ich nehme meine Medikamente unregelmäßig ein.",
                        "Ich vergesse öfters meine Medikamente einzunehmen oder nehme sie absichtlich nicht ein.");
                warningSignInsertTranslationAction.a(5, "es", "Tomo mi medicación de manera irregular.",
                        "Me suelo olvidar de tomar mi medicación o intencionalmente no la tomo.");
                warningSignInsertTranslationAction.a(6, "en", "I physically don't feel well.",
                        "I don't feel well physically. I cannot really tell what is wrong or why I feel this way.");
                warningSignInsertTranslationAction.a(6, "de", "Ich fühle mich körperlich unwohl.",
                        "Ich fühle mich körperlich unwohl, kann aber nicht genau sagen warum.");
                warningSignInsertTranslationAction.a(6, "es", "No me encuentro bien físicamente.",
                        "Físicamente No me encuentro bien. No sé por qué me siento así.");
                warningSignInsertTranslationAction.a(7, "en", "I feel tired, exhausted and weak.",
                        "I permanently feel tired and exhausted. I cannot find the energy to motivate myself.");
                warningSignInsertTranslationAction.a(7, "de", "Ich bin müde, erschöpft und energielos.",
                        "Ich bin anhaltend müde und erschöpft. Ich habe keine Energie mich selbst zu motivieren.");
                warningSignInsertTranslationAction.a(7, "es", "Me siento cansado, exhausto y débil.",
                        "Me siento permanentemente cansado y exhausto. No encuentro la energía para motivarme a mí mismo.");
                warningSignInsertTranslationAction.a(8, "en", "I am anxious and nervous.",
                        "I am more anxious and nervous than usual. Litte things can put me out of my comfort zone.");
                warningSignInsertTranslationAction.a(8, "de", "Ich bin ängstlich und nervös.",
                        "Ich bin deutlich ängstlicher und nervöser als üblich. Kleinigkeiten können mich schon aus meiner Komfortzone befördern.");
                warningSignInsertTranslationAction.a(8, "es", "Estoy ansioso y nervioso.",
                        "Estoy más ansioso y nervioso de lo normal. Pequeñas cosas pueden sacarme quicio.");
                warningSignInsertTranslationAction.a(9, "en", "My sexual longing is reduced.",
                        "My longing for sex is minimal.");
                warningSignInsertTranslationAction.a(9, "de", "Mein sexuelles Interesse ist vermindert.",
                        "Ich habe kaum noch sexuelles Interesse.");
                warningSignInsertTranslationAction.a(9, "es", "Mi apetito sexual es mínimo.",
                        "Mi anhelo sexual es mínimo.");
                warningSignInsertTranslationAction.a(10, "en", "My daily routines change.",
                        "I start to change my daily routines. I stop doing the things I usually do and I " +
                                "loose interest in my hobbies.");
                warningSignInsertTranslationAction.a(10, "de", "Mein Tagesablauf verändert sich.",
                        "Ich beginne meinen Tagesablauf zu ändern. Ich höre auf die Dinge zu tun die ich üblicherweise tue. "+
                                "Ich habe das Interesse an meinen Hobbies verloren.");
                warningSignInsertTranslationAction.a(10, "es", "Mis rutinas diarias cambian.",
                        "Empiezo a cambiar mi rutina diaria. Paro de hacer las cosas que hago normalmente y pierdo interés en mis hobbies.");
                warningSignInsertTranslationAction.c(database);
            }
        }
    }

    /**
     * Creates three default MScale rows and copies the anxiety, energy level and self-confidence
     * rows into MScaleEntry rows linked to their diary entries.
     */
    public static class CreateDefaultScalesMigration extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // With the feature off, no scales or entries are created, and the old tables keep
            // their rows untouched.
            if (!FeatureUtils.isEnabled()) return;

            // #1 INSERT DEFAULT SCALES INTO <mscale>
            MScale anxietyScale = new MScale();
            // The server ids are 1 for anxiety, 2 for energy and 3 for self-confidence. Each
            // copied entry takes the scale matching its source table.
            anxietyScale.setServerId(1L);
            anxietyScale.setTitle("");
            // With min -2, max 2 and step 1, the scale has five points: -2, -1, 0, 1 and 2.
            anxietyScale.setValMin(-2);
            anxietyScale.setValMax(2);
            anxietyScale.setStepWidth(1);
            anxietyScale.setLabelMin("");
            anxietyScale.setLabelMax("");
            anxietyScale.setActive(true);
            anxietyScale.setFromUser(true);
            anxietyScale.setRequired(false);
            anxietyScale.setExtras(null);
            // Saved before any entry refers to it, so every copied entry references a scale that
            // already exists.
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
            List<MAnxiety> anxieties = c.f.a.a.e.a.t.a().a(MAnxiety.class).g(database);
            List<MEnergyLevel> energyLevels = c.f.a.a.e.a.t.a().a(MEnergyLevel.class).g(database);
            List<MSelfConfidence> selfConfidenceLevels = c.f.a.a.e.a.t.a().a(MSelfConfidence.class).g(database);

            // #3 INSERT THESE ENTRIES INTO <mscaleentry>
            List<MScaleEntry> entries = new ArrayList<>();

            // Each old row needs its own diary id lookup, so the work grows with the number of old
            // rows.
            for(MAnxiety anxiety: anxieties) {
                MScaleEntry entry = new MScaleEntry();
                long diaryEntryId = anxiety.getDiaryEntryId(database);
                // These no longer exists, so we silently drop them:
                if (diaryEntryId <= -1) continue;
                // Only the id is set on this object. It stands for the existing diary row, and no
                // other diary field is filled here.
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

            // All collected entries are written in one batch after the three loops. If every old
            // row was skipped or none exist, the list is empty.
            com.raizlabs.android.dbflow.structure.a.a.g_2.a_2 scaleEntryModelTransaction =
                    com.raizlabs.android.dbflow.structure.a.a.g_2.b(FlowManager.d(MScaleEntry.class));
            scaleEntryModelTransaction.a(entries);
            scaleEntryModelTransaction.a().a(database);
        }

    }

    /**
     * Its body matches CreateDefaultScalesMigration line for line. Changes to the scale defaults
     * or the copy rules belong in both.
     */
    public static class CreateDefaultScalesMigrationV2 extends c.f.a.a.e.b.b_2 {

        @Override
        public void a(com.raizlabs.android.dbflow.structure.a.i database) {
            // With the feature off, this returns before anything is written, exactly as in the
            // first version.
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
            List<MAnxiety> anxieties = c.f.a.a.e.a.t.a().a(MAnxiety.class).g(database);
            List<MEnergyLevel> energyLevels = c.f.a.a.e.a.t.a().a(MEnergyLevel.class).g(database);
            List<MSelfConfidence> selfConfidenceLevels = c.f.a.a.e.a.t.a().a(MSelfConfidence.class).g(database);

            // #3 INSERT THESE ENTRIES INTO <mscaleentry>
            List<MScaleEntry> entries = new ArrayList<>();

            for(MAnxiety anxiety: anxieties) {
                MScaleEntry entry = new MScaleEntry();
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

            com.raizlabs.android.dbflow.structure.a.a.g_2.a_2 scaleEntryModelTransaction =
                    com.raizlabs.android.dbflow.structure.a.a.g_2.b(FlowManager.d(MScaleEntry.class));
            scaleEntryModelTransaction.a(entries);
            scaleEntryModelTransaction.a().a(database);
        }

    }
}
