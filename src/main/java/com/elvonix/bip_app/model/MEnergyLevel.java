/*
 * Stores one energy-level reading: a timestamp and an int value, both exposed to JSON. It is
 * parcelled as timestamp, value, then the inherited id and transmitted flag. getDiaryEntryId finds
 * the owning diary entry by asking the diary entry table which row points at this reading's id.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MEnergyLevel extends BiPAppBaseModel implements Parcelable {

    public static final String TAG = MEnergyLevel.class.getSimpleName();
    public static final String NAME = "EnergyLevel";

    @Expose
    @SerializedName("data_ts")
    private long timestamp;

    @Expose
    @SerializedName("value")
    private int value;

    public MEnergyLevel() {}

    /**
     * Runs on the given wrapper, so it can take part in a caller's open transaction. The cursor is
     * closed by try-with-resources on every path. The result is -1 when the cursor is null or has
     * no first row.
     */
    public long getDiaryEntryId(DatabaseWrapper databaseWrapper) {
        try (FlowCursor cursor = SQLite.select(DiaryEntryAdapter.idColumn)
         .from(MDiaryEntry.class)
         .where(DiaryEntryAdapter.energyLevelIdColumn.eq(this.id))
         .query(databaseWrapper)) {
            if ( (cursor != null) && cursor.moveToFirst() ) {
                // Only the first matching diary row is used, if several refer to the same reading.
                return cursor.a("id", -1L);
            }
        }
        return -1;
    }

    public long getTimestamp() {return timestamp;}

    public int getValue() {
        return value;
    }

    public void setTimestamp(long timestamp) {this.timestamp = timestamp;}

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The reading order in MEnergyLevel(Parcel) must stay the same as this write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        dest.writeInt(this.value);
        dest.writeLong(this.id);
        dest.writeByte(transmitted ? (byte) 1 : (byte) 0);
    }

    protected MEnergyLevel(Parcel in) {
        this.timestamp = in.readLong();
        this.value = in.readInt();
        this.id = in.readLong();
        transmitted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MEnergyLevel> CREATOR = new EnergyLevelCreator();
}
