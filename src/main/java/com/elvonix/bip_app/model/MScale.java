/*
 * Describes one rating scale. DBFlow persists it, Gson maps it from JSON, and it travels between
 * Android components as a Parcelable. Gson fills the fields through the JSON_* keys. The Parcel
 * path writes every field in a fixed order in writeToParcel and reads them back in the same order
 * in the protected constructor, so the two must always change together. valMin, valMax, stepWidth,
 * position, type and the two labels are boxed or String fields, so any of them may be left unset.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class MScale extends BaseModel implements Parcelable {

    public static final String NAME = "Scale";
    public static final String TAG = "MScale";
	
	public static final String JSON_SERVER_ID = "server_id";
	public static final String JSON_TITLE = "title";
	public static final String JSON_POSITION = "pos";
	public static final String JSON_TYPE = "type";
	public static final String JSON_ACTIVE = "active";
	public static final String JSON_REQUIRED = "required";
	public static final String JSON_FROM_USER = "from_user";
	
	public static final String JSON_EXTRAS = "extras";
	public static final String JSON_VAL_MIN = "val_min";
	public static final String JSON_VAL_MAX = "val_max";
	public static final String JSON_STEP_WIDTH = "step_width";
	public static final String JSON_LABEL_MIN = "label_min";
	public static final String JSON_LABEL_MAX = "label_max";

    /**
     * Codes stored in type, each checked by one is*Scale method; any other value makes all four
     * checks return false.
     */
    public static final int TYPE_YES_NO = 0;
    public static final int TYPE_RANGE = 1;
    public static final int TYPE_URGE = 2;
    public static final int TYPE_COUNTER = 3;

    private long id;
    @SerializedName(JSON_SERVER_ID)
    private Long serverId;
    @SerializedName(JSON_TITLE)
    private String title;
    @SerializedName(JSON_VAL_MIN)
    private Integer valMin;
    @SerializedName(JSON_VAL_MAX)
    private Integer valMax;
    @SerializedName(JSON_STEP_WIDTH)
    private Integer stepWidth;
    @SerializedName(JSON_LABEL_MIN)
    private String labelMin;
    @SerializedName(JSON_LABEL_MAX)
    private String labelMax;
    @SerializedName(JSON_POSITION)
    private Integer position;
    @SerializedName(JSON_TYPE)
    private Integer type;
    @SerializedName(JSON_ACTIVE)
    private boolean active;
    @SerializedName(JSON_REQUIRED)
    private boolean required;
    @SerializedName(JSON_FROM_USER)
    private boolean fromUser;
    @SerializedName(JSON_EXTRAS)
    private String extras;

    public MScale() {
    }

    public String getExtras() {
        return extras;
    }

    /**
     * Boxes the primitive id, so this never returns null; a scale whose id was never set reports
     * 0.
     */
    public Long getId() {
        return id;
    }

    public String getLabelMax() {
        return labelMax;
    }

    public String getLabelMin() {
        return labelMin;
    }

    public Integer getPosition() {
        return position;
    }

    public Long getServerId() {
        return serverId;
    }

    public Integer getStepWidth() {
        return stepWidth;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public Integer getValMax() {
        return valMax;
    }

    public Integer getValMin() {
        return valMin;
    }

    /**
     * Returns the primitive flag boxed, so the result is never null; isFromUser and isRequired
     * behave the same way.
     */
    public Boolean isActive() {
        return active;
    }

    /**
     * The Integer type is unboxed for the comparison, so calling this or any other is*Scale check
     * before type is set throws NullPointerException.
     */
    public boolean isCounterScale() {
        return type == TYPE_COUNTER;
    }

    public Boolean isFromUser() {
        return fromUser;
    }

    public boolean isRangeScale() {
        return type == TYPE_RANGE;
    }

    public Boolean isRequired() {
        return required;
    }

    public boolean isUrgeScale() { return type == TYPE_URGE; }

    public boolean isYesNoScale() {
        return type == TYPE_YES_NO;
    }


    public void setActive(boolean active) {
        this.active = active;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setFromUser(boolean fromUser) {
        this.fromUser = fromUser;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLabelMax(String labelMax) {
        this.labelMax = labelMax;
    }

    public void setLabelMin(String labelMin) {
        this.labelMin = labelMin;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setStepWidth(Integer stepWidth) {
        this.stepWidth = stepWidth;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setValMax(Integer valMax) {
        this.valMax = valMax;
    }

    public void setValMin(Integer valMin) {
        this.valMin = valMin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue is used for the boxed numbers because it records a type tag and so can carry
     * null; writeString also carries null strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeValue(this.serverId);
        dest.writeString(this.title);
        dest.writeValue(this.valMin);
        dest.writeValue(this.valMax);
        dest.writeValue(this.stepWidth);
        dest.writeString(this.labelMin);
        dest.writeString(this.labelMax);
        dest.writeValue(this.position);
        dest.writeValue(this.type);
        // Each boolean goes over as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fromUser ? (byte) 1 : (byte) 0);
        dest.writeString(this.extras);
    }

    /**
     * Mirrors writeToParcel step for step; reordering one side without the other shifts every
     * later field and misreads the data.
     */
    protected MScale(Parcel in) {
        this.id = in.readLong();
        this.serverId = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.valMin = (Integer) in.readValue(Integer.class.getClassLoader());
        this.valMax = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stepWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.labelMin = in.readString();
        this.labelMax = in.readString();
        this.position = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.active = in.readByte() != 0;
        this.required = in.readByte() != 0;
        this.fromUser = in.readByte() != 0;
        this.extras = in.readString();
    }

    /**
     * Android rebuilds parcelled MScale objects through this public static field, which the
     * Parcelable contract requires.
     */
    public static final Parcelable.Creator<MScale> CREATOR = new ScaleCreator();
}
