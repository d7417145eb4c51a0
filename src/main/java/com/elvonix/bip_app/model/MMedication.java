/*
 * Holds one medication definition: a type code, a name, an amount and a unit. The Gson annotations
 * map it to JSON, and as a Parcelable it can be passed between Android components. writeToParcel
 * and the protected Parcel constructor must keep the same field order (type, name, amount, unit,
 * id, transmitted flag), or values are read into the wrong fields.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MMedication extends BiPAppBaseModel implements Parcelable {

    public static final String NAME = "Medication";
    public static final String TAG = MMedication.class.getSimpleName();

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("amount")
    @Expose
    private int amount;

    @SerializedName("unit")
    @Expose
    private String unit;

    public MMedication() {
        super();
    }

    /**
     * @return
     * The amount
     */
    public int getAmount() {
        return this.amount;
    }

    /**
     * @return
     * The name
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return
     * The unit
     */
    public String getUnit() {
        return this.unit;
    }

    /**
     * @return
     * The type
     */
    public int getType() {
        return this.type;
    }

    /**
     * @param amount
     * The amount
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param type
     * The unit
     */
    public void setUnit(String type) {
        // The parameter is named type, but its value is stored in the unit field. The type code is
        // set only through setType.
        this.unit = type;
    }

    /**
     * @param type
     * The type
     */
    public void setType(int type) {
        this.type = type;
    }

    // region parcel
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.amount);
        dest.writeString(this.unit);
        // id and transmitted are fields of the base model, carried along so a round trip keeps the
        // stored identity and sync state.
        dest.writeLong(this.id);
        // The boolean goes out as byte 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        dest.writeByte(transmitted ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must match writeToParcel one for one in order and type. Adding a field means changing
     * both methods at the same position.
     */
    protected MMedication(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.amount = in.readInt();
        this.unit = in.readString();
        this.id = in.readLong();
        this.transmitted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MMedication> CREATOR = new MedicationCreator();
    // endregion
}
