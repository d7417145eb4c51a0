/*
 * Stores a user note: its text content and a timestamp. The Gson annotations map it to JSON, and
 * it implements Parcelable, writing and reading the timestamp, content, id and transmitted flag in
 * one fixed order. A null content survives the parcel round trip, since Parcel.writeString and
 * readString carry null.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MNote extends BiPAppBaseModel implements Parcelable {

    public static final String NAME = "Note";
    public static final String TAG = MNote.class.getSimpleName();

    @SerializedName("data_ts")
    @Expose
    private long timestamp;

    @SerializedName("content")
    @Expose
    private String content;

    public MNote() {
        super();
    }

    /**
     *
     * @return
     * returns the note
     */
    public String getContent() {
        return content;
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
     * @param content
     * Set the note
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * @param timestamp
     * Set the timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    // region parcel
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        dest.writeString(this.content);
        dest.writeLong(this.id);
        // transmitted comes from the base model and is encoded as byte 1 or 0; any nonzero byte
        // reads back as true.
        dest.writeByte(transmitted ? (byte) 1 : (byte) 0);
    }

    /**
     * The read order must mirror writeToParcel exactly, or the timestamp and id longs would be
     * swapped.
     */
    protected MNote(Parcel in) {
        this.timestamp = in.readLong();
        this.content = in.readString();
        this.id = in.readLong();
        this.transmitted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MNote> CREATOR = new NoteCreator();
    // endregion
}
