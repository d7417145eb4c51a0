/*
 * Groups detected warning signs under one database id. The signs are not kept as a field; they are
 * queried through DBFlow by matching their entry id. prefetchList runs that query once and caches
 * the result so it can be read later without another query. Parceling carries only the id and the
 * transmitted flag, so a parceled copy starts with no cached list.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * Mutable POJO for DetectedWarningSignsEntry class. Holds list of MDetectedWarningSigns.
 */
public class MDetectedWarningSignsEntry extends BiPAppBaseModel implements Parcelable {
//----------------------------------------------------------------------------------------------------------------------
// region Declarations
//----------------------------------------------------------------------------------------------------------------------

    public static final String NAME = "DetectedWarningSignsEntry";
    public static final String TAG = "MDetectedWarningSignsEntry";

// endregion
//----------------------------------------------------------------------------------------------------------------------
// region Statics, Getter and Setters
//----------------------------------------------------------------------------------------------------------------------

    private List<MDetectedWarningSign> mPrefetchedList;

    /**
     * Reads id and then transmitted, the same order writeToParcel uses.
     */
    protected MDetectedWarningSignsEntry(Parcel in) {
        this.id = in.readLong();
        this.transmitted = in.readByte() != 0;
    }

    public MDetectedWarningSignsEntry() {
        super();
    }

    /**
     * Query the detected warning signs that belong to this entry
     * @return List of MDetectedWarningSign
     */
    public List<com.elvonix.bip_app.model.MDetectedWarningSign> getList() {return SQLite.select()
                                                                                                   .from(MDetectedWarningSign.class)
                                                                                                   .where(new SQLOperator[]{DetectedWarningSignAdapter.WARNING_SIGNS_ENTRY_ID.eq(this.id)})
                                                                                                   .queryList(); }

    /**
     * use {@link #prefetchList()} to fill this with information
     * @return prefetched list or null if nothing is prefetched
     */
    public List<com.elvonix.bip_app.model.MDetectedWarningSign> getPrefetchedList() {
        // Returns null until prefetchList has been called. After that it returns a snapshot that
        // is not refreshed when rows change.
        return mPrefetchedList;
    }

    /**
     * Each call runs the query again and replaces any earlier cached list.
     */
    public void prefetchList() {mPrefetchedList = getList();}
// endregion
//----------------------------------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The cached list is not written, so a copy rebuilt from a Parcel must call prefetchList
        // again.
        dest.writeLong(this.id);
        dest.writeByte(this.transmitted ? (byte) 1 : (byte) 0);
    }

    public static final Creator<MDetectedWarningSignsEntry> CREATOR = new Creator<MDetectedWarningSignsEntry>() {
        @Override
        public MDetectedWarningSignsEntry createFromParcel(Parcel in) {
            return new MDetectedWarningSignsEntry(in);
        }

        @Override
        public MDetectedWarningSignsEntry[] newArray(int size) {
            return new MDetectedWarningSignsEntry[size];
        }
    };
}
