/*
 * Holds one pairing code a patient shares with a buddy. It records when the code was shared,
 * paired and valid until, when either side revoked it, its code type, and an MBuddySharedData that
 * says which data the buddy may see. The exposed fields travel as JSON through Gson. The whole
 * object can also be passed between Android components as a Parcelable. Two pairings are equal
 * when their codes are equal, and hashCode follows the same field.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;

public class MBuddyPairing extends BiPAppBaseModel implements Parcelable {

    public static final String NAME = "BuddyPairing";
    public static final String TAG = MBuddyPairing.class.getSimpleName();

    // pairing code
    @Expose
    @SerializedName("code")
    private String code;

    // datetime when code was shared with buddy
    @Expose
    @SerializedName("shared_ts")
    private Long sharedTs;

    // datetime when pairing was established
    @Expose
    @SerializedName("pairing_ts")
    private Long pairedTs;

    // datetime until when pairing code is valid
    @Expose
    @SerializedName("valid_ts")
    private Long validTs;

    // type of code
    @Expose
    @SerializedName("code_type")
    private Integer codeType;

    // whether the pairing is revoked
    @Expose
    @SerializedName("is_revoked")
    private boolean revoked;

    // datetime when the pairing is revoked by patient
    @Expose
    @SerializedName("pat_revoked_ts")
    private Long patRevokedTs;

    // datetime when the pairing is revoked by buddy
    @Expose
    @SerializedName("buddy_revoked_ts")
    private Long buddyRevokedTs;

    // whether pairing is established
    @Expose
    @SerializedName("is_paired")
    private boolean paired;

    // data shared with buddy
    @Expose
    @SerializedName("shared_data")
    private MBuddySharedData sharedData;

    // The buddy's name and phone stay on the phone: transient keeps them out of the JSON sent.
    private transient String buddy;
    /**
     * Although they are kept out of the JSON, both transient fields are still written to and read
     * from the parcel, so they survive passing the object between components.
     */
    private transient String phone;

    /*
     *********************************************************************************************
     * Constructor
     *********************************************************************************************
     */
    public MBuddyPairing(){
        //default constructor
    }
    @Override
    public String toString() {
        return "MBuddyPairing{" +
            "buddy='" + buddy + '\'' +
            ", phone='" + phone + '\'' +
            ", code='" + code + '\'' +
            ", sharedTs=" + sharedTs +
            ", pairedTs=" + pairedTs +
            ", validTs=" + validTs +
            ", codeType=" + codeType +
            ", revoked=" + revoked +
            ", patRevokedTs=" + patRevokedTs +
            ", buddyRevokedTs=" + buddyRevokedTs +
            ", paired=" + paired +
            ", sharedData=" + sharedData +
            '}';
    }

    /*
     *********************************************************************************************
     * Public Methods
     *********************************************************************************************
     */

    public static MBuddyPairing getTestInstance(){
        // Builds a sample with a fixed code, shared now and sharing everything through setDefault.
        // buddy is the four-letter text null, not a null reference. validTs stays null, so
        // getValidTimeString shows a dash.
        MBuddyPairing bp = new MBuddyPairing();
        bp.setBuddy("null");
        bp.setCode("ABCD67GF");
        bp.setSharedTs(System.currentTimeMillis());

        MBuddySharedData sd = new MBuddySharedData();
        sd.setDefault();
        bp.setSharedData(sd);

        return bp;
    }

    @Override
    public boolean equals(Object obj){
        // Only the code is compared, so two pairings with the same code but different timestamps
        // or revoke state are equal.
        if (obj instanceof MBuddyPairing) {
            MBuddyPairing bp = (MBuddyPairing) obj;
            return bp.getCode().equals(getCode());
        } else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same single field as equals, and gives 0 when there is no code, so equal
        // pairings share a hash.
        return code == null ? 0 : code.hashCode();
    }

    public String getBuddy() {
        return buddy;
    }

    public Long getBuddyRevokedTs() {
        return buddyRevokedTs;
    }

    public String getCode() {
        return code;
    }

    public Integer getCodeType() {
        return codeType;
    }

    public Long getPairedTs() {
        return pairedTs;
    }

    public Long getPatRevokedTs() {
        return patRevokedTs;
    }

    public String getPhone() {
        return phone;
    }

    public MBuddySharedData getSharedData() {
        return sharedData;
    }

    public Long getSharedTs() {
        return sharedTs;
    }

    public String getValidTimeString(){

        // A null validity shows as a dash. Any other value, including 0, is formatted as day,
        // month and year.
        if(validTs == null){
            return "-";
        }

        return DateUtils.formatMillis(validTs, "dd.MM.yyyy");
    }

    public Long getValidTs() {
        return validTs;
    }

    public boolean isActive(){
        // Only the patient's revocation counts here. The pairing stays active while patRevokedTs
        // is null or 0, whatever buddyRevokedTs or the revoked flag hold.
        return patRevokedTs == null || patRevokedTs == 0;
    }

    public boolean isPaired() {
        return paired;
    }

    public boolean isRevoked() {
        return revoked;
    }

    public void setBuddy(String buddy) {
        this.buddy = buddy;
    }

    public void setBuddyRevokedTs(Long buddyRevokedTs) {
        this.buddyRevokedTs = buddyRevokedTs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeType(Integer codeType) {
        this.codeType = codeType;
    }

    public void setPaired(boolean paired) {
        this.paired = paired;
    }

    public void setPairedTs(Long pairedTs) {
        this.pairedTs = pairedTs;
    }

    public void setPatRevokedTs(Long patRevokedTs) {
        this.patRevokedTs = patRevokedTs;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRevoked(boolean revoked) {
        this.revoked = revoked;
    }

    public void setSharedData(MBuddySharedData sharedData) {
        this.sharedData = sharedData;
    }

    public void setSharedTs(Long sharedTs) {
        this.sharedTs = sharedTs;
    }

    public void setValidTs(Long validTs) {
        this.validTs = validTs;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object from a parcel.
     */
    public static final Parcelable.Creator<MBuddyPairing> CREATOR = new BuddyPairingCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in MBuddyPairing(Parcel); adding or moving a
        // field on one side only shifts every later value. writeValue carries the boxed timestamps
        // and code type, so null survives the round trip.
        dest.writeString(this.buddy);
        dest.writeString(this.phone);
        dest.writeString(this.code);
        dest.writeValue(this.sharedTs);
        dest.writeValue(this.pairedTs);
        dest.writeValue(this.validTs);
        dest.writeValue(this.codeType);
        // Each boolean goes as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.revoked ? (byte) 1 : (byte) 0);
        dest.writeValue(this.patRevokedTs);
        dest.writeValue(this.buddyRevokedTs);
        dest.writeByte(this.paired ? (byte) 1 : (byte) 0);
        // The shared settings are nested as their own parcelable, so MBuddySharedData's write and
        // read order becomes part of this layout.
        dest.writeParcelable(this.sharedData, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The casts assume each value
     * was written as the same boxed type.
     */
    protected MBuddyPairing(Parcel in) {
        this.buddy = in.readString();
        this.phone = in.readString();
        this.code = in.readString();
        this.sharedTs = (Long) in.readValue(Long.class.getClassLoader());
        this.pairedTs = (Long) in.readValue(Long.class.getClassLoader());
        this.validTs = (Long) in.readValue(Long.class.getClassLoader());
        this.codeType = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any nonzero byte reads as true.
        this.revoked = in.readByte() != 0;
        this.patRevokedTs = (Long) in.readValue(Long.class.getClassLoader());
        this.buddyRevokedTs = (Long) in.readValue(Long.class.getClassLoader());
        this.paired = in.readByte() != 0;
        this.sharedData = in.readParcelable(MBuddySharedData.class.getClassLoader());
    }

}
