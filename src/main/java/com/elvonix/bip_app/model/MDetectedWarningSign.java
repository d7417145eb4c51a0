/*
 * Holds one detected warning sign as a Gson-serializable record that can also be passed between
 * Android components as a Parcelable. fromPojoWarningSign builds one from a BuddyStatus and stamps
 * the detection time at the moment of conversion. The Parcel constructor and writeToParcel must
 * handle the fields in exactly the same order, including the inherited id and transmitted flag.
 * The owning entry is nested in the parcel as its own Parcelable. Equality depends only on the
 * inherited id.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;

/**
 * Mutable POJO for a detected warning sign
 */
public class MDetectedWarningSign extends BiPAppBaseModel implements Parcelable {
//----------------------------------------------------------------------------------------------------------------------
// region Declarations
//----------------------------------------------------------------------------------------------------------------------

    public static final String NAME = "DetectedWarningSign";
    public static final String TAG = "MDetectedWarningSign";

    /**
     * Id of the warning sign
     */
    @SerializedName("warning_sign_id")
    @Expose
    private long warningSignId;

    /**
     * Type of warning sign
     */
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * timestamp when warning sign was detected
     */
    @SerializedName("detected_ts")
    @Expose
    private long detectedTs;

    @SerializedName("title")
    @Expose
    private String title;


    @SerializedName("description")
    @Expose
    private String description;


    /**
     * a reference to {@link MDetectedWarningSignsEntry} this warning sign belongs to
     */
    @SerializedName("warning_signs_entry")
    private MDetectedWarningSignsEntry warningSignsEntry;


    public MDetectedWarningSign() {}

    /**
     * Reads the fields in the same order that writeToParcel writes them. Reordering either side
     * shifts every later value, so for example the type int would be read from the bytes of a
     * long.
     */
    protected MDetectedWarningSign(Parcel in) {
        warningSignId = in.readLong();
        type = in.readInt();
        detectedTs = in.readLong();
        title = in.readString();
        description = in.readString();
        // The entry is rebuilt through its own CREATOR, which restores only its id and transmitted
        // flag, so the entry's prefetched list does not survive the trip.
        warningSignsEntry = in.readParcelable(MDetectedWarningSignsEntry.class.getClassLoader());
        this.id = in.readLong();
        // Turns the single byte written for transmitted back into a boolean. Any nonzero byte
        // counts as true.
        this.transmitted = in.readByte() != 0;
    }

// endregion
//----------------------------------------------------------------------------------------------------------------------
// region Statics, Getter and Setters
//----------------------------------------------------------------------------------------------------------------------

    /* #############################################
     * STATIC METHODS
     * #############################################
     */
    /**
     * Create a detected warning sign from the specified {@link BuddyStatus}
     * @param wsOriginal
     */
    public static MDetectedWarningSign fromPojoWarningSign(BuddyStatus wsOriginal) {
        MDetectedWarningSign result = new MDetectedWarningSign();
        // The BuddyStatus timestamp becomes warningSignId, so two statuses with the same timestamp
        // produce the same warningSignId.
        result.setWarningSignId(wsOriginal.getTimestamp());
        result.setTitle(wsOriginal.getLabel());
        result.setDescription(wsOriginal.getNote());
        // The status level is stored as the warning sign type without any mapping.
        result.setType(wsOriginal.getLevel());
        // The detection time is when this conversion runs, not any time carried by the
        // BuddyStatus.
        result.setDetectedTs(DateUtils.currentMillis());// set detected now
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof MDetectedWarningSign) {
            // Only the inherited id is compared. Two signs that differ in title, type or
            // timestamps are still equal if their ids match.
            if (this.getId() == ((MDetectedWarningSign) other).getId()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /* #############################################
     * GETTERS
     * #############################################
     */

    public String getDescription() {
        return description;
    }

    public long getDetectedTs() {
        return detectedTs;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Type of warning sign, see {@link #type}
     */
    public int getType() {
        return type;
    }

    /**
     * Id of the warning sign, see {@link #warningSignId}
     */
    public long getWarningSignId() {
        return warningSignId;
    }

    public MDetectedWarningSignsEntry getWarningSignsEntry() {
        return this.warningSignsEntry;
    }

    /* #############################################
     * SETTERS
     * #############################################
     */

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetectedTs(long detectedTs) {
        this.detectedTs = detectedTs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWarningSignId(long warningSignId) {
        this.warningSignId = warningSignId;
    }

    public void setWarningSignsEntry(MDetectedWarningSignsEntry warningSignsEntry) { this.warningSignsEntry = warningSignsEntry; }

// endregion
//----------------------------------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(warningSignId);
        dest.writeInt(type);
        dest.writeLong(detectedTs);
        dest.writeString(title);
        dest.writeString(description);
        // The nested entry is written with its class name so that the reader can rebuild it. A
        // null entry is written as null and reads back as null.
        dest.writeParcelable(warningSignsEntry, flags);
        dest.writeLong(this.id);
        // A boolean is stored as one byte, 1 or 0, and decoded by the Parcel constructor.
        dest.writeByte(this.transmitted ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel, and it delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<MDetectedWarningSign> CREATOR = new Creator<MDetectedWarningSign>() {
        @Override
        public MDetectedWarningSign createFromParcel(Parcel in) {
            return new MDetectedWarningSign(in);
        }

        @Override
        public MDetectedWarningSign[] newArray(int size) {
            return new MDetectedWarningSign[size];
        }
    };
}
