/*
 * Stores one self-confidence rating with its time. DBFlow persists it, the @Expose fields carry it
 * as JSON, and it can be parcelled. getDiaryEntryId finds which diary entry points at this rating
 * through its id.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class MSelfConfidence extends BiPAppBaseModel implements Parcelable {

    public static final String NAME = "SelfConfidence";
    public static final String TAG = "MSelfConfidence";

    @Expose
    @SerializedName("data_ts")
    private long timestamp;
    @Expose
    @SerializedName("value")
    private int value;

    public MSelfConfidence() {

    }

    /**
     * Selects the id column from diary entries whose self-confidence column equals this object's
     * id and returns the first row's value, or -1 when no entry refers to it. Try-with-resources
     * closes the cursor on both paths.
     */
    public long getDiaryEntryId(DatabaseWrapper db) {
        try (FlowCursor cursor = SQLite.select(DiaryEntryAdapter.idColumn).from(MDiaryEntry.class)
                .where(new SQLOperator[]{DiaryEntryAdapter.selfConfidenceIdColumn.eq(Long.valueOf(id))}).query(db)) {
            if(cursor != null && cursor.moveToFirst()) {
                return cursor.getLongOrDefault("id", -1L);
            }
        }
        return -1;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getValue() {
        return value;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor. id and transmitted are inherited from
        // BiPAppBaseModel and are written after this class's own two fields.
        dest.writeLong(this.timestamp);
        dest.writeInt(this.value);
        dest.writeLong(this.id);
        dest.writeByte(this.transmitted ? (byte) 1 : (byte) 0);
    }

    protected MSelfConfidence(Parcel in) {
        this.timestamp = in.readLong();
        this.value = in.readInt();
        this.id = in.readLong();
        this.transmitted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MSelfConfidence> CREATOR = new SelfConfidenceCreator();
}
