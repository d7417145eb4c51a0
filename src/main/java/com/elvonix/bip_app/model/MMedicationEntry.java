package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MMedicationEntry extends BiPAppBaseModel implements Parcelable {

    public static final String NAME = "MedicationEntry";
    public static final String TAG = MMedicationEntry.class.getSimpleName();

    MMedication medication;

    /**
     * This field is boxed, so it can hold null. getValue and writeToParcel treat null as 0.
     */
    @SerializedName("value")
    @Expose
    Integer value;

    @SerializedName("data_ts")
    @Expose
    private long timestamp;

    public MMedicationEntry() {
        super();
    }

    /**
     *
     * @return
     * returns a MMedication object
     */
    public MMedication getMedication() {
        return medication;
    }

    /**
     *
     * @return
     * returns the timestmap as long
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     *
     * @return
     * returns the value
     */
    public int getValue() {
        return value != null ? value : 0;
    }

    /**
     *
     * @param medication
     * Set the medication
     */
    public void setMedication(MMedication medication) {
        this.medication = medication;
    }

    /**
     *
     * @param timestamp
     * Set the timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     *
     * @param value
     * Set the value
     */
    public void setValue(int value) {
        this.value = value;
    }

    // region parcel
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The medication is nested as its own Parcelable, and the constructor reads it back with
        // MMedication's class loader. A null medication round-trips as null.
        dest.writeParcelable(this.medication, flags);
        dest.writeInt(this.value != null ? this.value : 0);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.id);
        dest.writeByte(transmitted ? (byte) 1 : (byte) 0);
    }

    protected MMedicationEntry(Parcel in) {
        this.medication = in.readParcelable(com.elvonix.bip_app.model.MMedication.class.getClassLoader());
        this.value = in.readInt();
        this.timestamp = in.readLong();
        this.id = in.readLong();
        this.transmitted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MMedicationEntry> CREATOR = new MedicationEntryCreator();
    // endregion
}
