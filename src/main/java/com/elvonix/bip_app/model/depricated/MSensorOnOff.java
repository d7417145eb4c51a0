/*
 * Models a service start or stop event: a timestamp, an action code and debug text, serialized
 * with Gson. isValidData decides whether a timestamp falls inside a running session by looking at
 * the stored events nearest to it on each side.
 */
package com.elvonix.bip_app.model.depricated;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.model.BiPAppBaseModel;

public class MSensorOnOff
    extends BiPAppBaseModel {

  public static final String NAME = "SensorOnOff";

  public static final String TAG = "MSensorOnOff";

  // services are stopped
  public static final int ACTION_STOP = 0;
  // services have been started
  public static final int ACTION_START = 1;
  // services have been started by the watchdog
  public static final int ACTION_START_BY_WATCHDOG = 3;

  @Expose
  @SerializedName("data_ts")
  private long timestamp;

  /**
   * Holds one of the ACTION_ codes, but isValidData only compares it against ACTION_START.
   */
  @Expose
  @SerializedName("started")
  private int action;

  @Expose
  @SerializedName("debug_info")
  private String debugInfo;

  public MSensorOnOff(long t, int action, String debugInfo) {
    super();
    this.timestamp = t;
    this.action = action;
    this.debugInfo = debugInfo;
  }

  public MSensorOnOff() {
  }

  public int getAction() {
    return action;
  }

  public String getDebugInfo() {
    return debugInfo;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setAction(int action) {
    this.action = action;
  }

  public void setDebugInfo(String debugInfo) {
    this.debugInfo = debugInfo;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Returns true only when the nearest earlier event is ACTION_START and there is no later event
   * or it is not ACTION_START. For example, with START at 100 and STOP at 200, ts 150 gives true
   * and ts 250 gives false. A nearest earlier event of ACTION_START_BY_WATCHDOG also gives false.
   */
  public static boolean isValidData(long ts) {
    {
      // check timestamp before
      Where query =
          SQLite.select().from(MSensorOnOff.class)
              .where(new SQLOperator[]{SensorOnOffAdapter.timestampColumn.lessThan(ts)});
      // Descending order, so querySingle returns the latest event strictly before ts. An event
      // exactly at ts is excluded.
      query.orderBy(SensorOnOffAdapter.timestampColumn, false);
      MSensorOnOff sensorBefore = (MSensorOnOff) query.querySingle();

      // check timestamp after
      Where query2 =
          SQLite.select().from(MSensorOnOff.class)
              .where(new SQLOperator[]{SensorOnOffAdapter.timestampColumn.greaterThan(ts)});
      // Ascending order, so querySingle returns the earliest event strictly after ts.
      query2.orderBy(SensorOnOffAdapter.timestampColumn, true);
      MSensorOnOff sensorAfter = (MSensorOnOff) query2.querySingle();

      if (sensorBefore != null && sensorBefore.getAction() == ACTION_START) {
        // previous session has not ended

        if (sensorAfter == null || sensorAfter.getAction() != ACTION_START) {
          // ... and no new one began
          return true;
        }
      }
    }
    return false;
  }


}
