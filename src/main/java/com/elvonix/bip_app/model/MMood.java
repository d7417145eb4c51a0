package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MMood extends BiPAppBaseModel implements Parcelable {

    public static final String NAME = "Mood";
    public static final String TAG = MMood.class.getSimpleName();

    @SerializedName("value")
    @Expose
    private int value;

    @SerializedName("asked_ts")
    @Expose
    private long askedTs;

    @SerializedName("answered_ts")
    @Expose
    private long answeredTs;

    @SerializedName("answered")
    @Expose
    private boolean answered;

    @SerializedName("delayed_cnt")
    @Expose
    private int delayedCnt;

    /**
     * getId returns this field, not the id of the base model.
     */
    @SerializedName("local_id")
    @Expose
    long id;

    /**
     * deleted has no JSON annotation; it travels only through the Parcel, as the last byte.
     */
    private boolean deleted;

    public MMood() {
        super();
        this.deleted = false;
    }

    /**
     * @return
     * The answeredTs
     */
    public long getAnsweredTs() {
        return answeredTs;
    }

    /**
     *
     * @return
     * The askedTs
     */
    public long getAskedTs() {
        return askedTs;
    }

    /**
     *
     * @return
     * The delayedCnt
     */
    public int getDelayedCnt() {
        return delayedCnt;
    }

    /**
     *
     * @return
     * The Id
     */
    @Override
    public long getId() {
        return this.id;
    }

    /**
     *
     * @return
     * the value
     */
    public int getValue() {
        return value;
    }

    /**
     * @return
     * The answered
     */
    public boolean isAnswered() {
        return this.answered;
    }

    /**
     *
     * @return
     * A flag indicating whether this mood has been deleted by the user
     */
    public boolean isDeleted() {
        return this.deleted;
    }

    /**
     * @return true if the value is out of range [-1,1] (aka pathological)
     */
    public boolean isPathological() {
        // Stored values are clamped to [-3, 3]. Within that range this is true for -3, -2, 2 and
        // 3, and false for -1, 0 and 1.
        return this.value < -1 || this.value > 1;
    }

    /**
     * @param answered
     * Set whether it has been answered or not
     */
    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    /**
     *
     * @param answeredTs
     * Set ts when has been answered
     */
    public void setAnsweredTs(long answeredTs) {
        this.answeredTs = answeredTs;
    }

    /**
     *
     * @param askedTs
     * Time when the mood has been asked
     */
    public void setAskedTs(long askedTs) {
        this.askedTs = askedTs;
    }


    /**
     *
     * @param delayedCnt
     * Set the delayed ampunt
     */
    public void setDelayedCnt(int delayedCnt) {
        this.delayedCnt = delayedCnt;
    }

    /**
     *
     * @param deleted
     * Sets whether mood is deleted or not.
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     *
     * @param value
     * Sets the mood value between -3 and 3
     */
    public void setValue(int value) {
        // Clamps to [-3, 3]: -5 is stored as -3, and 7 as 3.
        if (value < -3) {
            value = -3;
        }
        this.value = value > 3 ? 3 : value;
    }

    // region parcel
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor. deleted is written after transmitted.
        dest.writeInt(this.value);
        dest.writeLong(this.askedTs);
        dest.writeLong(this.answeredTs);
        dest.writeByte(answered ? (byte) 1 : (byte) 0);
        dest.writeInt(this.delayedCnt);
        dest.writeLong(this.id);
        dest.writeByte(transmitted ? (byte) 1 : (byte) 0);
        dest.writeByte(deleted ? (byte) 1 : (byte) 0);
    }

    protected MMood(Parcel in) {
        // The value is read straight into the field, so a parcelled value skips the clamping in
        // setValue.
        this.value = in.readInt();
        this.askedTs = in.readLong();
        this.answeredTs = in.readLong();
        this.answered = in.readByte() != 0;
        this.delayedCnt = in.readInt();
        this.id = in.readLong();
        this.transmitted = in.readByte() != 0;
        this.deleted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MMood> CREATOR = new MoodCreator();
    // endregion
}
