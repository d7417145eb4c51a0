/*
 * Holds one recorded value, plus an optional second value, for a scale within a diary entry;
 * DBFlow persists it and it can be parcelled. Writing an entry to a Parcel stores its MScale and
 * MDiaryEntry in full inside its own data. The protected constructor then reads the same five
 * items back in the same order.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class MScaleEntry extends BaseModel implements Parcelable {

    public static final String NAME = "ScaleEntry";
    public static final String TAG = "MScaleEntry";
	
	public static final String JSON_VALUE = "value";
	public static final String JSON_SECONDARY_VALUE = "secondary_value";
	public static final String JSON_SCALE = "scale";
	public static final String JSON_DIARY_ENTRY = "diary_entry";

    private long id;
    @SerializedName(JSON_VALUE)
    private Integer value;
    @SerializedName(JSON_SECONDARY_VALUE)
    private Integer secondaryValue;
    /**
     * These links are held as whole objects rather than ids, both in memory and in the Parcel.
     */
    private MScale scale;
    private MDiaryEntry diaryEntry;

    public MScaleEntry() {
    }

    public MDiaryEntry getDiaryEntry() {
        return diaryEntry;
    }

    public Long getId() {
        return id;
    }

    public MScale getScale() {
        return scale;
    }

    public Integer getSecondaryValue() {
        return secondaryValue;
    }

    public Integer getValue() {
        return value;
    }

    public void setDiaryEntry(MDiaryEntry diaryEntry) {
        this.diaryEntry = diaryEntry;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setScale(MScale scale) {
        this.scale = scale;
    }

    public void setSecondaryValue(Integer secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // writeParcelable records the object's class before its data and accepts null, so an entry
        // with no scale or diary entry still round-trips. The reader must pass a class loader that
        // can find those classes.
        dest.writeParcelable(this.scale, flags);
        dest.writeParcelable(this.diaryEntry, flags);
        dest.writeValue(this.value);
        dest.writeValue(this.secondaryValue);
    }

    protected MScaleEntry(Parcel in) {
        this.id = in.readLong();
        this.scale = in.readParcelable(MScale.class.getClassLoader());
        this.diaryEntry = in.readParcelable(MDiaryEntry.class.getClassLoader());
        // The boxed values come back as Integer or null, matching writeValue on the writing side.
        this.value = (Integer) in.readValue(Integer.class.getClassLoader());
        this.secondaryValue = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<MScaleEntry> CREATOR = new ScaleEntryCreator();
}
