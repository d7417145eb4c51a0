package com.elvonix.bip_app.model.depricated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.model.BiPAppBaseModel;

/**
 * Event recording the status change of a sensor or device
 */
public class MSensorStatus
    extends BiPAppBaseModel {

  public static final String NAME = "SensorStatus";

  /**
   * The ACTION_ codes below are not contiguous: 0 to 3 describe the sensor state, 10 and 11 the
   * location modes, and 20 a missing permission. A new code must not reuse any of these values.
   */
  public static final String TAG = "MSensorStatus";

  /**
   * Sensor is off
   */
  public final static int ACTION_OFF = 0;

  /**
   * Sensor is on, no additional infos available
   */
  public final static int ACTION_ON = 1;

  /**
   * Sensor has been started by watchdog
   */
  public final static int ACTION_STARTED_BY_WATCHDOG = 3;

  /**
   * Sensor is starting
   */
  public final static int ACTION_STARTING = 2;

  /**
   * Location has been started in Google Location mode "Balanced Power Accuracy"
   */
  public final static int ACTION_LOCATION_BALANCED_ACCURACY = 10;

  /**
   * Location has been started in Google Location mode "High Accuracy"
   */
  public final static int ACTION_LOCATION_HIGH_ACCURACY = 11;

  /**
   * Permission was not granted
   */
  public final static int ACTION_PERMISSION_NOT_AVAILABLE = 20;

  /**
   * Google Services
   */
  @Expose
  @SerializedName("google_services")
  private int googleServices = 0;

  /**
   * Activity recording is running
   */
  @Expose
  @SerializedName("activity_sensor")
  private int activitySensor = 0;

  /**
   * GPS is running
   */
  @Expose
  @SerializedName("gps")
  private int gps = 0;

  /**
   * Location permissions exist
   */
  @Expose
  @SerializedName("permission_location")
  private int permissionLocation = 0;

  /**
   * Location running (GPS/Network)
   */
  @Expose
  @SerializedName("location_sensor")
  private int locationSensor;

  /**
   * Wifi is connected
   */
  @Expose
  @SerializedName("wifi_connection")
  private int wifiConnection = 0;

  /**
   * Gsm connection available
   */
  @Expose
  @SerializedName("gsm_connection")
  private int gsmConnection = 0;

  /**
   * Debug Infos
   */
  @Expose
  @SerializedName("debug_info")
  private String debugInfo;

  /**
   * The default of -1 marks a record whose time has not been set yet. Unlike the other fields,
   * this one is protected, so subclasses can read it directly.
   */
  @Expose
  @SerializedName("data_ts")
  protected long dataTs = -1;

  /**
   * Getter for activitySensor
   */
  public int getActivitySensor() {
    return activitySensor;
  }

  /**
   * Getter for debugInfo
   */
  public String getDebugInfo() {
    return debugInfo;
  }

  /**
   * Getter for googleServices
   */
  public int getGoogleServices() {
    return googleServices;
  }

  /**
   * Getter for gps
   */
  public int getGps() {
    return gps;
  }

  /**
   * Getter for gsmConnection
   */
  public int getGsmConnection() {
    return gsmConnection;
  }

  /**
   * Getter for locationSensor
   */
  public int getLocationSensor() {
    // locationSensor has no initializer, but as an int field it still starts at 0 like the others.
    return locationSensor;
  }

  /**
   * Getter for permissionLocation
   */
  public int getPermissionLocation() {
    return permissionLocation;
  }

  /**
   * Getter for timestamp
   */
  public long getTimestamp() {
    // The timestamp accessors read and write dataTs. There is no field named timestamp, so the
    // JSON key stays data_ts.
    return dataTs;
  }

  /**
   * Getter for wifiConnection
   */
  public int getWifiConnection() {
    return wifiConnection;
  }

  /**
   * Setter for activitySensor
   */
  public void setActivitySensor(int activitySensor) {
    this.activitySensor = activitySensor;
  }

  /**
   * Setter for debugInfo
   */
  public void setDebugInfo(String debugInfo) {
    this.debugInfo = debugInfo;
  }

  /**
   * Setter for googleServices
   */
  public void setGoogleServices(int googleServices) {
    this.googleServices = googleServices;
  }

  /**
   * Setter for gps
   */
  public void setGps(int gps) {
    this.gps = gps;
  }

  /**
   * Setter for gsmConnection
   */
  public void setGsmConnection(int gsmConnection) {
    this.gsmConnection = gsmConnection;
  }

  /**
   * Setter for locationSensor
   */
  public void setLocationSensor(int locationSensor) {
    this.locationSensor = locationSensor;
  }

  /**
   * Setter for permissionLocation
   */
  public void setPermissionLocation(int permissionLocation) {
    this.permissionLocation = permissionLocation;
  }

  /**
   * Setter for timestamp
   */
  public void setTimestamp(long dataTs) {
    this.dataTs = dataTs;
  }

  /**
   * Setter for wifiConnection
   */
  public void setWifiConnection(int wifiConnection) {
    this.wifiConnection = wifiConnection;

  }
}
