/*
 * Holds one anxiety rating with its timestamp, serialized with Gson and passed between Android
 * components as a Parcelable built by AnxietyCreator. getDiaryEntryId finds the diary entry that
 * references this rating's id.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MAnxiety extends BiPAppBaseModel implements Parcelable {
    public final static String NAME = "Anxiety";
    public final static String TAG = "MAnxiety";

    @Expose
    @SerializedName("data_ts")
    private long timestamp;

    @Expose
    @SerializedName("value")
    private int value;

    public MAnxiety() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (timestamp, value, id, then
     * the transmitted byte), so both methods must change together.
     */
    protected MAnxiety(Parcel in) {
        this.timestamp = in.readLong();
        this.value = in.readInt();
        this.id = in.readLong();
        this.transmitted = in.readByte() != 0;
    }

    public long getDiaryEntryId(DatabaseWrapper wrapper) {
        // The try-with-resources closes the cursor on every path. The result is -1 when the cursor
        // is null or when no diary entry has this rating's id as its anxiety id.
        try (FlowCursor cursor = SQLite.select(DiaryEntryAdapter.idColumn)
                .from(MDiaryEntry.class).where(new SQLOperator[]{DiaryEntryAdapter.anxietyIdColumn.eq(Long.valueOf(this.id))}).query(wrapper)) {
            return cursor != null && cursor.moveToFirst() ? cursor.a("id", -1L) : -1L;
        }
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
        dest.writeLong(this.timestamp);
        dest.writeInt(this.value);
        dest.writeLong(this.id);
        // The boolean travels as one byte, 1 for true; the reading constructor treats any non-zero
        // byte as true.
        dest.writeByte(this.transmitted ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<MAnxiety> CREATOR = new AnxietyCreator();
}
