/*
 * Persists diary entries and location labels on a background worker, fed by static helpers that
 * pack a model into an Intent and start the service. onHandleIntent dispatches on the action
 * string to one private handler per action. Diary saves and deletes write the entry and its linked
 * rows, post GammaMarker, ThetaMarker and ZetaMarker events on the default EventBus, and schedule
 * an upload. Label changes that affect geofences are wrapped in stopSensing and startSensing.
 * Those two calls block on a shared CountDownLatch until onTaskCompleted fires, so a
 * GeofenceManager must be assigned to sensingController before either is called.
 */
package com.elvonix.bip_app.processing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.elvonix.bip_app.c.a.ThetaMarker;
import com.elvonix.bip_app.c.a.ZetaMarker;
import com.elvonix.bip_app.c.a.GammaMarker;
import com.elvonix.bip_app.c.a.EpsilonMarker;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MAnxiety;
import com.elvonix.bip_app.model.MDetectedWarningSign;
import com.elvonix.bip_app.model.MDetectedWarningSignsEntry;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MEnergyLevel;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.model.MMedicationEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MNote;
import com.elvonix.bip_app.model.MScaleEntry;
import com.elvonix.bip_app.model.MSelfConfidence;
import com.elvonix.bip_app.sensing.GeofenceManager;
import com.elvonix.bip_app.sensing.TaskCompletedListener;
import com.elvonix.bip_app.sensing.TaskResult;
import com.elvonix.bip_app.sensing.permissions.LocationPermissionCheck;
import com.elvonix.bip_app.sensing.WorkScheduler;
import com.elvonix.bip_app.util.KeyBuilder;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the TaskCompletedListener of each GeofenceManager it creates. That is how
 * the start and stop calls report back to the waiting latch.
 */
public class DbIntentService extends IntentService implements TaskCompletedListener {
    public final static String logTag = DbIntentService.class.getSimpleName();
    /**
     * A new GeofenceManager is assigned on each location label request, with this service as
     * listener. Both sensing helpers read this field, so they may only run after it is set.
     */
    private GeofenceManager sensingController;

    /**
     * The action and extra key strings are derived from logTag through KeyBuilder. Each sender
     * helper and onHandleIntent must use the same constant for a request to be recognised.
     */
    private final static String saveDiaryEntryAction = KeyBuilder.actionName(logTag, "SAVE_DIARY_ENTRY");
    private final static String deleteDiaryEntryAction = KeyBuilder.actionName(logTag, "DELETE_DIARY_ENTRY");
    private final static String diaryEntryKey = KeyBuilder.keyName(logTag, "diary_entry");
    private final static String moodKey = KeyBuilder.keyName(logTag, "mood");
    private final static String medicationKey = KeyBuilder.keyName(logTag, "medication");
    private final static String scaleEntriesKey = KeyBuilder.keyName(logTag, "scale_entries");
    private final static String noteKey = KeyBuilder.keyName(logTag, "note");
    private static final String warningSignListKey = KeyBuilder.keyName(logTag, "warning_sign_list");
    private final static String dateKey = KeyBuilder.keyName(logTag, "date");
    private final static String deleteLocationLabelAction = KeyBuilder.actionName(logTag, "DELETE_LOCATION_LABEL");
    private final static String addEditLocationLabelAction = KeyBuilder.actionName(logTag, "ADD_EDIT_LABEL");
    private final static String locationLabelKey = KeyBuilder.keyName(logTag, "location_label");

    /**
     * Replaced before every start or stop call and counted down by onTaskCompleted. It holds one
     * pending geofence operation at a time.
     */
    private CountDownLatch latch;

    public DbIntentService() {
        super("DbIntentService");
    }

    /**
     * Packs a complete diary save into one Intent. selectedDay must be non-null because only its
     * epoch milliseconds are sent.
     */
    public static void saveDiaryEntry(Context context, MDiaryEntry diaryEntry, MMood mood,
                                      MMedicationEntry medication, MNote note,
                                      ArrayList<MScaleEntry> scaleEntries,
                                      Date selectedDay, ArrayList<MDetectedWarningSign> warningSignList) {
        Intent storeDiaryEntryIntent = new Intent(context, DbIntentService.class);
        storeDiaryEntryIntent.setAction(saveDiaryEntryAction);
        storeDiaryEntryIntent.putExtra(diaryEntryKey, diaryEntry);
        storeDiaryEntryIntent.putExtra(moodKey, mood);
        storeDiaryEntryIntent.putExtra(medicationKey, medication);
        storeDiaryEntryIntent.putExtra(noteKey, note);
        storeDiaryEntryIntent.putParcelableArrayListExtra(scaleEntriesKey, scaleEntries);
        storeDiaryEntryIntent.putExtra(dateKey, selectedDay.getTime());
        // A null list adds no extra, so the handler reads null and storeDiaryEntry keeps the
        // existing warning signs instead of creating new ones.
        if(warningSignList != null){
            storeDiaryEntryIntent.putParcelableArrayListExtra(warningSignListKey, warningSignList);
        }

        context.startService(storeDiaryEntryIntent);
    }

    public static void sendDeleteLocationLabel(Context context, MLocationLabel locationLabel) {
        Intent deleteLabelIntent = new Intent(context, DbIntentService.class);
        deleteLabelIntent.setAction(deleteLocationLabelAction);
        deleteLabelIntent.putExtra(locationLabelKey, locationLabel);
        context.startService(deleteLabelIntent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is skipped without logging.
        if(intent != null){
            final String action = intent.getAction();
            if(saveDiaryEntryAction.equals(action)){
                final MDiaryEntry diaryEntry = intent.getParcelableExtra(diaryEntryKey);
                final MMood mood = intent.getParcelableExtra(moodKey);
                final MMedicationEntry medication = intent.getParcelableExtra(medicationKey);
                final MNote note = intent.getParcelableExtra(noteKey);
                final ArrayList<MScaleEntry> scaleEntries = intent.getParcelableArrayListExtra(scaleEntriesKey);
                // If the date extra is absent, the entry is stamped with the current time.
                final long selectedDayMs = intent.getLongExtra(dateKey, System.currentTimeMillis());
                final ArrayList<MDetectedWarningSign> warningSignList = intent.getParcelableArrayListExtra(warningSignListKey);
                storeDiaryEntry(diaryEntry, mood, medication, note, scaleEntries, selectedDayMs, warningSignList);
            } else if (deleteDiaryEntryAction.equals(action)) {
                final MDiaryEntry diaryEntry = intent.getParcelableExtra(diaryEntryKey);
                // The delete is skipped when no diary entry was sent.
                if(diaryEntry != null){
                    deleteDiaryEntry(diaryEntry);
                }
            } else if (deleteLocationLabelAction.equals(action)){
                final MLocationLabel label = intent.getParcelableExtra(locationLabelKey);
                // No null check is made here, so a label must always be sent with this action.
                deleteLocationLabel(label);
            } else if (addEditLocationLabelAction.equals(action)) {
                final MLocationLabel label = intent.getParcelableExtra(locationLabelKey);
                addOrEditLocationLabel(label);
            } else {
                // An action string that matches none of the four constants is only logged.
                Log.e(logTag, "Unknown action: " + action);
            }
        }
    }

    /**
     * Stops geofence sensing and blocks until onTaskCompleted counts the latch down or 20 seconds
     * pass. After the wait it continues either way. An interruption is logged to Crashlytics and
     * the method returns normally.
     */
    private void stopSensing(){
        try{
            // The latch is created before stop() so that a completion callback arriving during
            // stop() has a latch to count down.
            latch = new CountDownLatch(1);
            sensingController.prepare();
            sensingController.stop();
            latch.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Soft-deletes a label: it is marked inactive, given a deletion timestamp and flagged as not
     * transmitted, then saved. The save happens between stopSensing and startSensing, so sensing
     * restarts only after the label change is stored.
     */
    private void deleteLocationLabel(MLocationLabel locationLabel) {
        locationLabel.setActive(false);
        locationLabel.setTimeStampDeleted(System.currentTimeMillis());
        locationLabel.setTransmitted(false);
        // prepare() is called here and again inside each sensing helper before start or stop.
        sensingController = new GeofenceManager(this, new LocationPermissionCheck(this), this);
        sensingController.prepare();
        stopSensing();
        DatabaseUtils.save(locationLabel);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EpsilonMarker());
        startSensing();
    }

    public static void sendDeleteDiaryEntry(Context context, MDiaryEntry diaryEntry) {
        Intent deleteDiaryEntryIntent = new Intent(context, DbIntentService.class);
        deleteDiaryEntryIntent.setAction(deleteDiaryEntryAction);
        deleteDiaryEntryIntent.putExtra(diaryEntryKey, diaryEntry);
        context.startService(deleteDiaryEntryIntent);
    }

    public static void sendAddEditLocationLabel(Context context, MLocationLabel locationLabel) {
        Intent addOrEditLocationLabel = new Intent(context, DbIntentService.class);
        addOrEditLocationLabel.setAction(addEditLocationLabelAction);
        addOrEditLocationLabel.putExtra(locationLabelKey, locationLabel);
        context.startService(addOrEditLocationLabel);
    }

    /**
     * Handles both a new label and an edit of a stored one. For an edit, a changed location or
     * type deactivates the stored row, saves a fresh copy and restarts sensing. A change of name
     * only updates the stored row in place and leaves sensing running.
     */
    private void addOrEditLocationLabel(MLocationLabel addEditLabel) {
        sensingController = new GeofenceManager(this, new LocationPermissionCheck(this), this);
        sensingController.prepare();
        if(addEditLabel.exists()){
            // Copies the incoming values into a new label before load() replaces them on
            // addEditLabel. This copy is what the edit is compared against and, if needed, saved
            // as the new row.
            final MLocationLabel newLabel = new MLocationLabel();
            newLabel.setLatitude(addEditLabel.getLatitude());
            newLabel.setLongitude(addEditLabel.getLongitude());
            newLabel.setTimeStampEdited(0);
            newLabel.setTimeStampDeleted(0);
            newLabel.setType(addEditLabel.getType());
            newLabel.setName(addEditLabel.getName());
            newLabel.setAddress(addEditLabel.getAddress());
            newLabel.setTransmitted(false);
            newLabel.setActive(true);

            // Reloads the stored values into addEditLabel. From here on it holds the database
            // state rather than the user's edit.
            addEditLabel.load();

            // The stored record gets an edit timestamp and is marked untransmitted in both
            // branches below.
            addEditLabel.setTimeStampEdited(System.currentTimeMillis());
            addEditLabel.setTransmitted(false);

            // Example: moving a label to new coordinates, or changing its type, takes this branch.
            // Only renaming it from one name to another at the same place takes the else branch.
            if(!addEditLabel.getLocation().equals(newLabel.getLocation())
                    || addEditLabel.getType() != newLabel.getType()){

                // The old row is kept but deactivated, and the edit becomes a separate active row
                // saved while sensing is stopped.
                addEditLabel.setActive(false);

                stopSensing();
                DatabaseUtils.save(newLabel);
                DatabaseUtils.save(addEditLabel);
                org.greenrobot.eventbus.EventBus.getDefault().post(new EpsilonMarker());
                startSensing();
            } else {
                // Only the name is carried over from the edit, so an unchanged location and type
                // never trigger a sensing restart.
                addEditLabel.setName(newLabel.getName());
                DatabaseUtils.save(addEditLabel);
                org.greenrobot.eventbus.EventBus.getDefault().post(new EpsilonMarker());
            }

        } else {
            // A label not yet in the database is saved as it arrives, bracketed by a sensing stop
            // and start like the other geofence-affecting paths.
            addEditLabel.setTransmitted(false);
            stopSensing();
            DatabaseUtils.save(addEditLabel);
            org.greenrobot.eventbus.EventBus.getDefault().post(new EpsilonMarker());
            startSensing();
        }
    }

    /**
     * Mirrors stopSensing: a fresh latch, then prepare and start, then a wait of at most 20
     * seconds for onTaskCompleted.
     */
    private void startSensing(){
        try{
            latch = new CountDownLatch(1);

            sensingController.prepare();
            sensingController.start();
            latch.await(20, TimeUnit.SECONDS);

        } catch (InterruptedException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Soft-deletes a diary entry and its mood rather than removing the rows. The entry must carry
     * a mood, because getMood() is used without a null check.
     */
    private void deleteDiaryEntry(MDiaryEntry diaryEntry) {
        final MMood mood = diaryEntry.getMood();
        mood.setDeleted(true);
        DatabaseUtils.save(mood);

        // Sets status flag -1, a user-edit timestamp and the deleted flag. It then saves, notifies
        // listeners and schedules the upload, as storeDiaryEntry does.
        diaryEntry.setStatusFlag(-1);
        diaryEntry.setUserEditedTs(System.currentTimeMillis());
        diaryEntry.setDeleted(true);
        DatabaseUtils.save(diaryEntry);
        org.greenrobot.eventbus.EventBus.getDefault().post(new GammaMarker());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ThetaMarker());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ZetaMarker());
        WorkScheduler.scheduleDiaryEntriesUpload();
    }

    /**
     * Writes a diary entry and all its parts, stamped with timestampMs. Each optional part that is
     * present is saved and linked. Each optional part that is absent has its previously linked row
     * deleted and unlinked. Scale entries are replaced as a whole, and anxiety, energy and
     * self-confidence are derived from them.
     */
    private void storeDiaryEntry(final MDiaryEntry diaryEntry, final MMood mood,
                                 final MMedicationEntry medication, final MNote note,
                                 final List<MScaleEntry> scaleEntries, final long timestampMs,
                                 final ArrayList<MDetectedWarningSign> warningSignList){
        MAnxiety anxiety = null;
        MEnergyLevel energyLevel = null;
        MSelfConfidence confidence = null;
        // mood is used without a null check, so every save needs one.
        mood.setAnsweredTs(timestampMs);
        mood.setAnswered(true);
        DatabaseUtils.save(mood);
        diaryEntry.setMood(mood);

        // When medication is absent, any medication already linked to the entry is deleted, not
        // just left in place. The note block below follows the same rule.
        if(medication != null){
            medication.setTimestamp(timestampMs);
            DatabaseUtils.save(medication);
            diaryEntry.setMedication(medication);
        } else {
            final MMedicationEntry oldMedication = diaryEntry.getMedication();
            if(oldMedication != null) {
                DatabaseUtils.delete(oldMedication);
                diaryEntry.setMedication(null);
            }
        }

        if(note != null){
            note.setTimestamp(timestampMs);
            DatabaseUtils.save(note);
            diaryEntry.setNote(note);
        } else {
            final MNote oldNote = diaryEntry.getNote();
            if(oldNote != null){
                DatabaseUtils.delete(oldNote);
                diaryEntry.setNote(null);
            }
        }

        // A non-empty list gets a new MDetectedWarningSignsEntry, saved first, to group the signs.
        // Each sign is then linked to it and stamped with the diary time.
        if(warningSignList!= null && warningSignList.size() > 0){
            MDetectedWarningSignsEntry signsEntry = new MDetectedWarningSignsEntry();
            DatabaseUtils.save(signsEntry);
            diaryEntry.setDetectedWarningSignsEntry(signsEntry);
            for(MDetectedWarningSign sign : warningSignList){
                sign.setWarningSignsEntry(signsEntry);
                sign.setDetectedTs(timestampMs);
                DatabaseUtils.save(sign);
            }
        } else {
            // With no new signs, the signs already linked are kept and only re-stamped with
            // timestampMs, so they follow a changed diary date.
            final MDetectedWarningSignsEntry oldSignsEntry = diaryEntry.getDetectedWarningSignsEntry();
            if(oldSignsEntry != null){
                for(MDetectedWarningSign sign : oldSignsEntry.getList()){
                    sign.setDetectedTs(timestampMs);
                    DatabaseUtils.save(sign);
                }
            }
        }

        // The entry is saved before the scale entries are handled, so it is already stored when
        // they are linked to it below.
        diaryEntry.setTimestamp(timestampMs);
        diaryEntry.setTransmitted(false);
        DatabaseUtils.save(diaryEntry);

        final List<MScaleEntry> oldEntries = diaryEntry.getScaleEntries();
        // All scale entries currently linked to the entry are deleted in one DBFlow transaction
        // before the new list is saved, so an edit replaces the list rather than adding to it.
        final ProcessModelTransaction.Builder<MScaleEntry> processModelTransaction =
                new ProcessModelTransaction.Builder<>(
                        (scaleEntry, databaseWrapper) -> scaleEntry.delete(databaseWrapper));
        processModelTransaction.addAll(oldEntries);
        DatabaseUtils.executeTransaction(processModelTransaction.build());

        if (scaleEntries != null) {
            for(MScaleEntry scaleEntry : scaleEntries){
                scaleEntry.setDiaryEntry(diaryEntry);
                DatabaseUtils.save(scaleEntry);
                // Scale server ids 1, 2 and 3 produce an anxiety, energy level and self-confidence
                // value. If two entries share an id, the later one in the list wins. Other ids are
                // saved only as scale entries.
                if(scaleEntry.getScale().getServerId() == 1){
                    anxiety = new MAnxiety();
                    anxiety.setValue(scaleEntry.getValue());
                    anxiety.setTimestamp(timestampMs);
                } else if (scaleEntry.getScale().getServerId() == 2){
                    energyLevel = new MEnergyLevel();
                    energyLevel.setValue(scaleEntry.getValue());
                    energyLevel.setTimestamp(timestampMs);
                } else if (scaleEntry.getScale().getServerId() == 3){
                    confidence = new MSelfConfidence();
                    confidence.setValue(scaleEntry.getValue());
                    confidence.setTimestamp(timestampMs);
                }
            }
        }

        // As with medication and note, a derived value missing from this save removes the one
        // stored earlier.
        if(anxiety != null){
            DatabaseUtils.save(anxiety);
            diaryEntry.setAnxiety(anxiety);
        } else {
            final MAnxiety oldAnxiety = diaryEntry.getAnxiety();
            if(oldAnxiety != null){
                DatabaseUtils.delete(oldAnxiety);
                diaryEntry.setAnxiety(null);
            }
        }

        if(energyLevel != null){
            DatabaseUtils.save(energyLevel);
            diaryEntry.setEnergyLevel(energyLevel);
        } else {
            final MEnergyLevel oldEnergyLevel = diaryEntry.getEnergyLevel();
            if(oldEnergyLevel != null){
                DatabaseUtils.delete(oldEnergyLevel);
                diaryEntry.setEnergyLevel(null);
            }
        }

        if(confidence != null){
            DatabaseUtils.save(confidence);
            diaryEntry.setSelfConfidence(confidence);
        } else {
            final MSelfConfidence oldConfidence = diaryEntry.getSelfConfidence();
            if(oldConfidence != null){
                DatabaseUtils.delete(oldConfidence);
                diaryEntry.setSelfConfidence(null);
            }
        }

        // A final update stores the links to the derived values set after the earlier save.
        DatabaseUtils.update(diaryEntry);
        org.greenrobot.eventbus.EventBus.getDefault().post(new GammaMarker());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ThetaMarker());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ZetaMarker());
        WorkScheduler.scheduleDiaryEntriesUpload();

    }

    @Override
    public void onTaskCompleted(TaskResult result) {
        // Called by the GeofenceManager when a start or stop finishes. It releases the thread
        // waiting in startSensing or stopSensing.
        latch.countDown();
    }
}
