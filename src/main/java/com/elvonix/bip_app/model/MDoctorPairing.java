/*
 * Holds one pairing between the patient and a doctor: the pairing code and its type, pairing and
 * revocation state with their timestamps, and the doctor's name, address and phone. Exposed fields
 * map to JSON under their serialized names. Name, address and phone still travel through the
 * Parcel, which writes every field plus the inherited id and transmitted flag in a fixed order
 * that the Parcel constructor reads back in the same order. isActive decides activity only from
 * the patient's revocation timestamp, independent of the revoked and paired booleans.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;

public class MDoctorPairing extends BiPAppBaseModel implements Parcelable{

    public static final String TAG = MDoctorPairing.class.getSimpleName();

    public static final String NAME = "DoctorPairing";


    /**
     * Sent and received as "code"; it is the only text field that goes into JSON.
     */
    @Expose
    @SerializedName("code")
    private String code;  // Magic code

    // Name, address and phone stay on the phone: transient keeps them out of the JSON sent.
    private transient String name;  // full name

    private transient String address; //  multiple lines

    private transient String phone;

    @Expose
    @SerializedName("pairing_ts")
    private long pairedTs;

    @Expose
    @SerializedName("code_type")
    private int codeType;

    @Expose
    @SerializedName("is_revoked")
    private boolean revoked;

    @Expose
    @SerializedName("is_paired")
    private boolean paired;

    /** Timestamp, when pairing was revoked by the patient.
     * null if not revoked. */
    @Expose
    @SerializedName("pat_revoked_ts")
    private Long patRevokedTs;

    /** Timestamp, when pairing was revoked by the doctor.
     * null if not revoked. */
    @Expose
    @SerializedName("doc_revoked_ts")
    private Long docRevokedTs;

    /** Timestamp, when the pairing code becomes invalid.
     * May be null.
     */
    @Expose
    @SerializedName("valid_ts")
    private Long validTs;


    public MDoctorPairing() {}

    /**
     * Builds an unsaved sample with only code, name, address and phone set; pairedTs and codeType
     * stay 0, both booleans stay false, and all three nullable timestamps stay null.
     */
    public static MDoctorPairing getTestInstance() {
        MDoctorPairing med = new MDoctorPairing();
        med.setCode("ABCD67GF");
        med.setName("Dr. No");
        med.setAddress("Beispielgasse 1,\n 0000 Musterstadt");
        med.setPhone("0000 00000000000");
        return med;
    }

    public String getAddress() {return address;}

    public String getCode() {
        return code;
    }

    public int getCodeType() {
        return codeType;
    }

    public Long getDocRevokedTs() {
        return docRevokedTs;
    }

    public String getName() {return name;}

    public long getPairedTs() {
        return pairedTs;
    }

    public Long getPatRevokedTs() {
        return patRevokedTs;
    }

    public String getPhone() {return phone;}

    /** return the formatted valid_to date or "-" if validTs == null
     * @return date as readable String "dd.MM.yyyy"
     * @see com.elvonix.bip_app.util.DateUtils#formatMillis */
    public String getValidTimeString() {
        // For example, a null validTs gives "-" without calling DateUtils; any other value is
        // formatted by DateUtils.formatMillis.
        if (validTs == null)
            return "-";
        return DateUtils.formatMillis(validTs, "dd.MM.yyyy");
    }



    public Long getValidTs() {
        return validTs;
    }


    /** Return true, if the pairing is not revoked by the patient.
     * Ignores the value of docRevoked.
     */
    public boolean isActive() {
        // The null check must come first, because comparing a null Long with 0 would unbox it and
        // throw. Both null and 0 count as not revoked, while any other value, e.g. 5, makes this
        // return false.
        return (patRevokedTs == null || patRevokedTs == 0);
    }


    public boolean isPaired() {
        return paired;
    }

    public boolean isRevoked() {
        return revoked;
    }

    public void setAddress(String address) {this.address = address;}

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setDocRevokedTs(Long docRevokedTs) {
        this.docRevokedTs = docRevokedTs;
    }

    public void setName(String name) {this.name = name;}

    public void setPaired(boolean paired) {
        this.paired = paired;
    }

    public void setPairedTs(long pairedTs) {
        this.pairedTs = pairedTs;
    }

    public void setPatRevokedTs(Long patRevokedTs) {
        this.patRevokedTs = patRevokedTs;
    }

    public void setPhone(String phone) {this.phone = phone;}

    public void setRevoked(boolean revoked) {
        this.revoked = revoked;
    }

    public void setValidTs(Long validTs) {
        this.validTs = validTs;
    }


    /**
     * Prints every field, including the transient name, address and phone that JSON leaves out.
     */
    @Override
    public String toString() {
        return "MDoctorPairing{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", phone='" + phone + '\'' +
                ", pairedTs=" + pairedTs +
                ", codeType=" + codeType +
                ", revoked=" + revoked +
                ", paired=" + paired +
                ", patRevoked=" + (patRevokedTs == null ? "null" : patRevokedTs) +
                ", docRevoked=" + (docRevokedTs == null ? "null" : docRevokedTs) +
                ", validTs=" + (validTs == null ? "null" : validTs) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString and the three nullable timestamps through writeValue, so null
     * values come back as null rather than as 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeLong(this.pairedTs);
        dest.writeInt(this.codeType);
        dest.writeByte(this.revoked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.paired ? (byte) 1 : (byte) 0);
        dest.writeValue(this.patRevokedTs);
        dest.writeValue(this.docRevokedTs);
        dest.writeValue(this.validTs);
        // id and transmitted are inherited from the base model and are written last; the
        // constructor must read them last as well.
        dest.writeLong(this.id);
        dest.writeByte(this.transmitted ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field by field. Adding a field means inserting it at the same position
     * on both sides.
     */
    protected MDoctorPairing(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.pairedTs = in.readLong();
        this.codeType = in.readInt();
        this.revoked = in.readByte() != 0;
        this.paired = in.readByte() != 0;
        this.patRevokedTs = (Long) in.readValue(Long.class.getClassLoader());
        this.docRevokedTs = (Long) in.readValue(Long.class.getClassLoader());
        this.validTs = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readLong();
        this.transmitted = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<MDoctorPairing> CREATOR = new DoctorPairingCreator();
}
