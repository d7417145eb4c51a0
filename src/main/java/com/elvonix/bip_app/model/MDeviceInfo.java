package com.elvonix.bip_app.model;

import android.content.Context;
import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.VendorSettings;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Device related information. It can be attached to other Data.
 */
public class MDeviceInfo extends BiPAppBaseModel {
//----------------------------------------------------------------------------------------------------------------------
// region Declarations
//----------------------------------------------------------------------------------------------------------------------

    public static final String NAME = "DeviceInfo";
    public static final String TAG = "MDeviceInfo";

    /**
     * Corresponding android api level using {@link android.os.Build.VERSION#SDK_INT}
     */
    @SerializedName("android_api")
    @Expose
    private int androidApi;

    /**
     * Corresponding date and time of data fetch
     */
    @SerializedName("data_ts")
    @Expose
    private long dataTs;

    /**
     * Device name
     */
    @SerializedName("device_name")
    @Expose
    private String deviceName;

    /**
     * Version of this application
     */
    @SerializedName("app_version")
    @Expose
    private String appVersion;

    /**
     * Locale of the device
     */
    @SerializedName("locale")
    @Expose
    private String locale;

    /**
     * Suspected timezone of the device
     */
    @SerializedName("timezone")
    @Expose
    private String timezone;
// endregion
//----------------------------------------------------------------------------------------------------------------------
// region Statics, Getter and Setters
//----------------------------------------------------------------------------------------------------------------------

    /**
     * Create MDeviceInfo object using the default no-argument public constructor and populate it
     * using according setters.
     * @param context context used to read the app version
     * @return populated MDeviceInfo object
     */
    public static MDeviceInfo getDeviceInfo(Context context) {
            MDeviceInfo deviceInfo = new MDeviceInfo();
            deviceInfo.setDataTs(DateUtils.currentMillis());
            deviceInfo.setAndroidApi(android.os.Build.VERSION.SDK_INT);
            deviceInfo.setDeviceName(VendorSettings.getDeviceName());
            deviceInfo.setAppVersion(VendorSettings.getAppVersion(context));
            deviceInfo.setTimezone(TimeZone.getDefault().getID());
            deviceInfo.setLocale(Locale.getDefault().toLanguageTag());
            return deviceInfo;
    }

    /**
     * {@link android.os.Build.VERSION#SDK_INT}
     * @return value of property androidApi
     */
    public int getAndroidApi() {
        return androidApi;
    }

    /**
     * Version of this application
     * @return value of property appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Date and time of device upon creation of this Object
     * @return value of property dataTs
     */
    public long getDataTs() {
        return dataTs;
    }

    /**
     * Name of device, see {@link #deviceName} for details
     * @return value of property deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Locale of the device
     * @return value of property locale
     */
    public String getLocale() {
        return locale;
    }

    /**
     * (Suspected) Timezone of device
     * @return value of property timezone
     */
    public String getTimezone() {
        return timezone;
    }

    public void setAndroidApi(int androidApi) {
        this.androidApi = androidApi;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDataTs(long dataTs) {
        this.dataTs = dataTs;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public String toString() {
        return "" + DateUtils.formatDayTime(getDataTs())
                + " | " + getLocale() + ", " + getTimezone()
                + " | " + getDeviceName()
                + ", API" + getAndroidApi()
                + ", " + getAppVersion();
    }
// endregion
//----------------------------------------------------------------------------------------------------------------------
}
