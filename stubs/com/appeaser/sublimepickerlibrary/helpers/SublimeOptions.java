// Stands in for SublimePicker's SublimeOptions: which pickers show and their start values.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class SublimeOptions implements Parcelable {
    public static final int ACTIVATE_DATE_PICKER = 1, ACTIVATE_TIME_PICKER = 2;

    public enum Picker { DATE_PICKER, TIME_PICKER }

    public Picker picker = Picker.DATE_PICKER;
    public int displayOptions = ACTIVATE_DATE_PICKER | ACTIVATE_TIME_PICKER, hour = -1, minute = -1;
    public boolean is24HourView, canPickDateRange;
    public Calendar date = Calendar.getInstance();

    public SublimeOptions() { }

    public void setPickerToShow(Picker picker) { this.picker = picker; }
    /**
     * Any value is stored unchecked and nothing is returned, where the library's setter rejects
     * options that turn on no picker and returns the options.
     */
    public void setDisplayOptions(int options) { displayOptions = options; }
    public void setTimeParams(int hour, int minute, boolean is24HourView) { this.hour = hour; this.minute = minute; this.is24HourView = is24HourView; }
    public void setDateParams(Calendar date) { this.date = date; }
    public void setCanPickDateRange(boolean canPickDateRange) { this.canPickDateRange = canPickDateRange; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(picker.ordinal());
        out.writeIntArray(new int[]{displayOptions, hour, minute, is24HourView ? 1 : 0, canPickDateRange ? 1 : 0});
        out.writeSerializable(date);
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            SublimeOptions o = new SublimeOptions();
            o.picker = Picker.values()[in.readInt()];
            int[] v = in.createIntArray();
            o.setTimeParams(v[1], v[2], v[3] == 1);
            o.displayOptions = v[0];
            o.canPickDateRange = v[4] == 1;
            o.date = (Calendar) in.readSerializable();
            return o;
        }

        @Override
        public SublimeOptions[] newArray(int size) { return new SublimeOptions[size]; }
    };
}
