/*
 * Model of one diary entry that bundles a day's readings (mood, warning signs, anxiety, energy
 * level, self-confidence, note and medication) with a timestamp and edit-status fields. It is
 * stored through the DBFlow-backed base model, mapped to JSON with Gson names, and passed between
 * Android components as a Parcel. Related scale entries are not held as a column: getScaleEntries
 * loads them on first use by querying rows whose diary entry id equals this id, and caches the
 * list in a field. Both delete overrides first remove those child rows in one transaction, reset
 * the cache, then delete the entry itself through the base class.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction.Builder;

import java.util.List;

public class MDiaryEntry extends BiPAppBaseModel implements Parcelable {

    public static final String TAG = MDiaryEntry.class.getSimpleName();
    public static final String NAME = "DiaryEntry";

    /**
     * Values for statusFlag; since that field is a nullable Integer it can also hold null, which
     * matches none of these constants.
     */
    public static final int STATUS_ACTIVE = 0;
    public static final int STATUS_EDITED = 1;
    public static final int STATUS_DELETED = -1;

    @SerializedName("entry_id")
    long id;

    @SerializedName("data_ts")
    @Expose
    private long timestamp;


    @SerializedName("mood")
    private MMood mood;


    @SerializedName("detected_warning_signs")
    private MDetectedWarningSignsEntry detectedWarningSignsEntry;


    @SerializedName("anxiety")
    private MAnxiety anxiety;


    @SerializedName("energy_level")
    private MEnergyLevel energyLevel;


    @SerializedName("self_confidence")
    private MSelfConfidence selfConfidence;


    @SerializedName("note")
    private MNote note;


    @SerializedName("medication_entry")
    private MMedicationEntry medication;


    /**
     * Cache for getScaleEntries, where null means not loaded yet. It is not written to the Parcel,
     * so an unparcelled entry loads it again from the database on first access.
     */
    List<MScaleEntry> scaleEntries;


    /**
     * Local flag kept apart from statusFlag; it travels through the Parcel as a single byte.
     */
    private boolean deleted = false;

    @SerializedName("status_flag")
    private Integer statusFlag;  // 0 = new/no change, 1 = edited, -1 = deleted

    @SerializedName("user_edit_ts")
    private Long userEditedTs;  // timestamp of last change by user

    public MDiaryEntry() {}

    @Override
    public boolean delete() {
        Log.i(TAG, "In overridden delete.");

        // call getScaleEntries() to be sure the collection variable is initialized, even if
        // they are not accessed before delete.
        getScaleEntries();
        // The first call has already filled the cache, so this returns the same list without a
        // second query; that list is what gets deleted below.
        List<MScaleEntry> scaleEntries = getScaleEntries();
        // An empty child list skips the transaction and goes straight to deleting the entry row.
        if ((scaleEntries != null) && (!scaleEntries.isEmpty())) {

            FastStoreModelTransaction.Builder builder =
                    FastStoreModelTransaction.deleteBuilder(
                            FlowManager
                                    .getModelAdapter(MScaleEntry.class)
                    );
            builder.addAll(scaleEntries);
            DatabaseUtils.executeTransaction(builder.build());

            // Reset so a later getScaleEntries queries again instead of returning rows that no
            // longer exist.
            this.scaleEntries = null;
        }
        return super.delete();
    }

    /**
     * Same order as delete(), but the children go through a process-model transaction whose step
     * calls each scale entry's delete with the transaction's own wrapper; only the final delete of
     * this entry uses the caller's wrapper.
     */
    @Override
    public boolean delete(DatabaseWrapper databaseWrapper) {
        Log.i(TAG, "In overridden delete with wrapper.");

        // call getScaleEntries() to be sure the collection variable is initialized, even if
        // they are not accessed before delete.
        getScaleEntries();
        List<MScaleEntry> scaleEntries = getScaleEntries();
        if ((scaleEntries != null) && (!scaleEntries.isEmpty())) {

            Builder<MScaleEntry> builder =
                    new Builder<MScaleEntry>((model, wrapper) -> model.delete(wrapper));
            builder.addAll(scaleEntries);
            DatabaseUtils.executeTransaction(builder.build());
            this.scaleEntries = null;
        }

        return super.delete(databaseWrapper);
    }


    public MAnxiety getAnxiety() {return anxiety;}

    public MDetectedWarningSignsEntry getDetectedWarningSignsEntry() {return detectedWarningSignsEntry;}

    public MEnergyLevel getEnergyLevel() {return energyLevel;}

    @Override
    public long getId() {
        return id;
    }

    public MMedicationEntry getMedication() {return medication;}

    public MMood getMood() {return mood;}

    public MNote getNote() {return note;}


    /**
     * The query runs only while the field is null; any returned list, empty or not, is kept, so
     * rows added later are not seen until the field is reset, as the delete overrides do.
     */
    public List<MScaleEntry> getScaleEntries() {
        // late load of the related scale entries
        if (scaleEntries == null) {
            scaleEntries = SQLite.select()
                    .from(MScaleEntry.class)
                    .where(ScaleEntryAdapter.diaryEntryIdProperty.eq(id))
                    .queryList();
        }
        return scaleEntries;
    }

    public MSelfConfidence getSelfConfidence() {return selfConfidence;}

    public Integer getStatusFlag() {
        return statusFlag;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Long getUserEditedTs() {
        return userEditedTs;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setAnxiety(MAnxiety anxiety) {this.anxiety = anxiety;}

    public void setDeleted(boolean deleted) { this.deleted = deleted;}

    public void setDetectedWarningSignsEntry (MDetectedWarningSignsEntry detectedWarningSignsEntry) {this.detectedWarningSignsEntry = detectedWarningSignsEntry;}
    public void setEnergyLevel(MEnergyLevel energyLevel) {this.energyLevel = energyLevel;}

    protected void setId(long id) { this.id = id; }

    public void setMedication(MMedicationEntry medication) {this.medication = medication;}
    public void setMood(MMood mood) { this.mood = mood; }
    public void setNote(MNote note) {this.note = note;}
    public void setSelfConfidence(MSelfConfidence selfConfidence) { this.selfConfidence = selfConfidence; }

    public void setStatusFlag(Integer statusFlag) {
        this.statusFlag = statusFlag;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserEditedTs(Long userEditedTs) { this.userEditedTs = userEditedTs;  }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the contract with MDiaryEntry(Parcel). Nullable statusFlag and
     * userEditedTs go through writeValue so null survives the trip, and id is written a second
     * time after them, in the slot the reader consumes in the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(timestamp);
        dest.writeParcelable(mood, flags);
        dest.writeParcelable(this.detectedWarningSignsEntry, flags);
        dest.writeParcelable(anxiety, flags);
        dest.writeParcelable(energyLevel, flags);
        dest.writeParcelable(selfConfidence, flags);
        dest.writeParcelable(note, flags);
        dest.writeParcelable(medication, flags);
        dest.writeByte(deleted ? (byte) 1 : (byte) 0);
        dest.writeValue(statusFlag);
        dest.writeValue(userEditedTs);
        dest.writeLong(id);
        dest.writeByte(transmitted ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the write order; the second id read overwrites the first with the same
     * value. Any change to the field order must be made on both sides at once.
     */
    protected MDiaryEntry(Parcel in) {
        id = in.readLong();
        timestamp = in.readLong();
        mood = in.readParcelable(MMood.class.getClassLoader());
        detectedWarningSignsEntry = in.readParcelable(MDetectedWarningSignsEntry.class.getClassLoader());
        anxiety = in.readParcelable(MAnxiety.class.getClassLoader());
        energyLevel = in.readParcelable(MEnergyLevel.class.getClassLoader());
        selfConfidence = in.readParcelable(MSelfConfidence.class.getClassLoader());
        note = in.readParcelable(MNote.class.getClassLoader());
        medication = in.readParcelable(MMedicationEntry.class.getClassLoader());
        deleted = in.readByte() != 0;
        statusFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        userEditedTs = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readLong();
        transmitted = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<MDiaryEntry> CREATOR = new DiaryEntryCreator();

}
