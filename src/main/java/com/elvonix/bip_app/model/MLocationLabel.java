package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLocationLabel extends BiPAppBaseModel implements Parcelable {

    public static final String NAME = "LocationLabel";
    public static final String TAG = MLocationLabel.class.getSimpleName();

    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    /**
     * The type uses the same numbering as MLocationDay.addTimespanToCategory. There, 0 adds no
     * time and each of 1 to 10 picks one total.
     */
    @SerializedName("location_label")
    @Expose
    private int type;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("created_ts")
    @Expose
    private long timeStampCreated;

    @SerializedName("edited_ts")
    @Expose
    private long timeStampEdited;

    @SerializedName("deleted_ts")
    @Expose
    private long timeStampDeleted;

    @SerializedName("active")
    @Expose
    private boolean active;

    /**
     * getId returns this field, not the id of the base model.
     */
    @SerializedName("local_id")
    @Expose
    public long id;

    public MLocationLabel() {
        super();
    }

    /**
     * @return
     * The address
     */
    public String getAddress() {
        return address;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     *
     * @return
     * The latitude
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * @return
     * The location object for google maps
     */
    public LatLng getLocation() {
        // A new LatLng is built on each call. LatLng clamps latitude to [-90, 90] and wraps
        // longitude, so the result can differ from the stored fields.
        return new LatLng(latitude, longitude);
    }

    /**
     * @return
     * The longitude
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return
     * The timeStamp - time when this place was created
     */
    public long getTimeStampCreated() {
        return timeStampCreated;
    }


    /**
     * @return
     * The timeStamp - time when this place was deleted
     */
    public long getTimeStampDeleted() {
        return timeStampDeleted;
    }


    /**
     * @return
     * The timeStamp - time when this place was modified
     */
    public long getTimeStampEdited() {
        return timeStampEdited;
    }

    /**
     * @return
     * The type
     */
    public int getType() {
        return type;
    }

    /**
     * @return
     * whether the label is active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Delegates to the static check with this label's own type.
     */
    public boolean isSleepingLocation() {
        return this.isSleepingLocation(type);
    };

    /**
     *
     * @param active
     * Sets whether the current label is active
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     *
     * @param address
     * Set the address for a MLocationLabel
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     *
     * @param latitude
     * Set the latitude for a label
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     *
     * @param location
     * Set the location as a tuple
     */
    public void setLocation(LatLng location) {
        // A null location leaves both coordinates unchanged.
        if (location != null) {
            this.setLongitude(location.longitude);
            this.setLatitude(location.latitude);
        }
    }

    /**
     *
     * @param longitude
     * Set the longitude for a label
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     *
     * @param name
     * Sets the name of a place label
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @param timeStampCreated
     * Sets the timestamp for when the object was created
     */
    public void setTimeStampCreated(long timeStampCreated) {
        this.timeStampCreated = timeStampCreated;
    }

    /**
     *
     * @param timeStampDeleted
     * Sets timeStampDeleted
     */
    public void setTimeStampDeleted(long timeStampDeleted) {
        this.timeStampDeleted = timeStampDeleted;
    }

    /**
     *
     * @param timeStampEdited
     * Sets the timestamp for when object was edited
     */
    public void setTimeStampEdited(long timeStampEdited) {
        this.timeStampEdited = timeStampEdited;
    }

    /**
     *
     * @param type
     * Set the type for a MLocationLabel
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * True only for types 2 and 8, which MLocationDay adds to home and hotel time respectively.
     */
    public static boolean isSleepingLocation(int label) {
        return (label == 2 || label == 8);
    }

    // region parcel
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. Reordering one side
        // without the other shifts every later value.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeLong(this.timeStampCreated);
        dest.writeLong(this.timeStampEdited);
        dest.writeLong(this.timeStampDeleted);
        // The flag travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        // transmitted comes from the base model and is written last, after this class's own id.
        dest.writeByte(transmitted ? (byte) 1 : (byte) 0);
    }

    protected MLocationLabel(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.type = in.readInt();
        this.name = in.readString();
        this.address = in.readString();
        this.timeStampCreated = in.readLong();
        this.timeStampEdited = in.readLong();
        this.timeStampDeleted = in.readLong();
        this.active = in.readByte() != 0;
        this.id = in.readLong();
        this.transmitted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MLocationLabel> CREATOR = new LocationLabelCreator();
    // endregion
}
